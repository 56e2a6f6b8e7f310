/*
 * Declares the abstract binding for the welcome showcase screen. It keeps the skip, confirm and
 * next buttons and one bindable ShowcaseWelcomeViewModel, which a subclass sets through
 * setViewModel; inflate builds it from fragment_showcase_welcome.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.showcase.welcome.ShowcaseWelcomeViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ShowcaseWelcomeBinding extends ViewDataBinding {

	public ShowcaseWelcomeBinding(Object bindingComponent, View root, 
			MaterialButton skip, MaterialButton confirm, 
			MaterialButton next) {
		super(bindingComponent, root, 0);
		this.skipButton = skip;
		this.confirmButton = confirm;
		this.nextButton = next;
	}
	
	public static final int includeIndex = 0;
	
	/**
	 * Holds the current view model; the concrete subclass reads it when a button is clicked, so it
	 * may be null until set.
	 */
	public ShowcaseWelcomeViewModel viewModel;
	
	public final MaterialButton skipButton;
	public final MaterialButton confirmButton;
	public final MaterialButton nextButton;
	
	public abstract void setViewModel(ShowcaseWelcomeViewModel value);

    public static ShowcaseWelcomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_showcase_welcome, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
