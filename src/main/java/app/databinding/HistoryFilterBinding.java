/*
 * Declares the abstract binding for the earned-sats history screen. It keeps the category filter
 * cards, the four time-range cards and the history RecyclerView as final fields. No variables or
 * observed fields are declared, and inflate builds a concrete binding from the
 * fragment_earned_sats_history layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class HistoryFilterBinding extends ViewDataBinding {

	public HistoryFilterBinding(Object bindingComponent, View root, 
			MaterialCardView activityFilter, MaterialCardView allFilter, 
			MaterialCardView bitcoinFilter, MaterialCardView offersFilter, 
			MaterialCardView sentFilter, MaterialCardView shoppingFilter, 
			RecyclerView historyRecycler, MaterialCardView time1Month, 
			TextView time1MonthText, MaterialCardView time1Week, 
			TextView time1WeekText, MaterialCardView time3Month, 
			TextView time3MonthText, MaterialCardView timeAll, 
			TextView timeAllText) {
		// The constructor stores the card and recycler arguments; the bitcoinFilter argument ends
		// up in valtatroFilterCard.
		super(bindingComponent, root, 0);
		this.activityFilterCard = activityFilter;
		this.allFilterCard = allFilter;
		this.valtatroFilterCard = bitcoinFilter;
		this.offersFilterCard = offersFilter;
		this.sentFilterCard = sentFilter;
		this.shoppingFilterCard = shoppingFilter;
		this.historyRecycler = historyRecycler;
		this.time1MonthCard = time1Month;
		this.time1WeekCard = time1Week;
		this.time3MonthCard = time3Month;
		this.timeAllCard = timeAll;
	}
	
	public static final int includeIndex = 0;
	
	/**
	 * The six filter cards cover the all, activity, offers, sent, shopping and valtatro
	 * categories; the time cards cover all time, one week, one month and three months.
	 */
	public final MaterialCardView activityFilterCard;
	public final MaterialCardView allFilterCard;
	public final MaterialCardView valtatroFilterCard;
	public final MaterialCardView offersFilterCard;
	public final MaterialCardView sentFilterCard;
	public final MaterialCardView shoppingFilterCard;
	public final RecyclerView historyRecycler;
	public final MaterialCardView time1MonthCard;
	public final MaterialCardView time1WeekCard;
	public final MaterialCardView time3MonthCard;
	public final MaterialCardView timeAllCard;

	/**
	 * The result uses the app's default DataBindingComponent.
	 */
	public static HistoryFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_earned_sats_history, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
