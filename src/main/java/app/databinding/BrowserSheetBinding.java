/*
 * Declares the abstract binding for the browser bottom sheet. It keeps the sheet's views as final
 * fields taken from the root: the bottom bar, the close, back, reload, open and share icons, the
 * title text and its backdrop, and the ObservableWebView. Two bindable variables, mode and
 * outlineProvider, are held in public fields and applied by a subclass through the abstract
 * setters. inflate builds a concrete binding from the fragment_browser layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ClipOutlineProvider;
import com.android.smiles.dialog.bottomsheet.BrowserFragment;
import com.android.smiles.view.ObservableWebView;

public abstract class BrowserSheetBinding extends ViewDataBinding {
	
	public BrowserSheetBinding(Object bindingComponent, View root, 
			FrameLayout bottomBar, ImageView close, ImageView back, TextView title, 
			View titleBg, ImageView reload, ImageView open, 
			ImageView share, ObservableWebView webView) {
		// The zero tells ViewDataBinding that this binding watches no observable fields, so a
		// subclass's onFieldChange never has anything to react to.
		super(bindingComponent, root, 0);
		this.bottomBar = bottomBar;
		this.close = close;
		this.back = back;
		this.titleText = title;
		this.titleBackground = titleBg;
		this.reload = reload;
		this.open = open;
		this.share = share;
		this.webView = webView;
	}

	public static final int includeIndex = 0;
	
	public final FrameLayout bottomBar;
	public final ImageView close;
	public final ImageView back;
	public final TextView titleText;
	public final View titleBackground;
	public final ImageView reload;
	public final ImageView open;
	public final ImageView share;
	public final ObservableWebView webView;
	
	public BrowserFragment.Mode mode;

	public ClipOutlineProvider outlineProvider;

	public abstract void setMode(BrowserFragment.Mode value);
	public abstract void setOutlineProvider(ClipOutlineProvider value);

    public static BrowserSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_browser, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
