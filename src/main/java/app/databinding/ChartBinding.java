/*
 * Holds typed references to the views of a chart screen: header and balance views (a
 * MaterialCardView with a TickerView and text), a chart MaterialCardView holding a LineChartView,
 * a ChartDatePopup and an icon, dividers, a RecyclerView history list with an empty-state text,
 * price and change texts, an action button, an info icon and footer texts. A generated subclass
 * locates the views and passes them to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.view.ChartDatePopup;
import com.android.smiles.view.LineChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

public abstract class ChartBinding extends ViewDataBinding  {

		  public final TextView headerText;
		  public final MaterialCardView balanceCard;
		  public final TickerView balanceTicker;
		  public final TextView balanceText;
		  public final MaterialCardView chartCard;
		  public final LineChartView chartView;
		  public final ChartDatePopup datePopup;
		  public final ImageView chartIcon;
		  public final View dividerTop;
		  public final View dividerMiddle;
		  public final View dividerBottom;
		  public final RecyclerView historyList;
		  public final TextView emptyText;
		  public final TextView priceText;
		  public final TextView changeText;
		  public final MaterialButton actionButton;
		  public final ImageView infoIcon;
		  public final TextView footerText;
		  public final TextView footerValue;
		  public final TextView footerLabel;

    /**
     * Twenty views arrive by position and several share a type (eight TextViews, three plain
     * Views, two MaterialCardViews, two ImageViews), so a subclass that swaps two same-typed
     * arguments still compiles but binds each field to the wrong view.
     */
    public ChartBinding(Object bindingComponent, View root, 
	    TextView headerText
	  , MaterialCardView balanceCard
	  , TickerView balanceTicker
	  , TextView balanceText
	  , MaterialCardView chartCard
	  , LineChartView chartView
	  , ChartDatePopup datePopup
	  , ImageView chartIcon
	  , View dividerTop
	  , View dividerMiddle
	  , View dividerBottom
	  , RecyclerView historyList
	  , TextView emptyText
	  , TextView priceText
	  , TextView changeText
	  , MaterialButton actionButton
	  , ImageView infoIcon
	  , TextView footerText
	  , TextView footerValue
	  , TextView footerLabel
	  ) {

		// Zero observable fields: this class declares no variables, so the superclass tracks
		// nothing.
		super(bindingComponent, root, 0);
	this.headerText = headerText;
	this.balanceCard = balanceCard;
	this.balanceTicker = balanceTicker;
	this.balanceText = balanceText;
	this.chartCard = chartCard;
	this.chartView = chartView;
	this.datePopup = datePopup;
	this.chartIcon = chartIcon;
	this.dividerTop = dividerTop;
	this.dividerMiddle = dividerMiddle;
	this.dividerBottom = dividerBottom;
	this.historyList = historyList;
	this.emptyText = emptyText;
	this.priceText = priceText;
	this.changeText = changeText;
	this.actionButton = actionButton;
	this.infoIcon = infoIcon;
	this.footerText = footerText;
	this.footerValue = footerValue;
	this.footerLabel = footerLabel;
    }

    public static final int resourceId = 0;
}
