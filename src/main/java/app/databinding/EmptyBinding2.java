/*
 * Abstract binding that holds only the root view, with no child views, variables or observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {

	public EmptyBinding2(Object bindingComponent, View root) {
		super(bindingComponent, root, 0);
	}
	
	public static final int includeIndex = 0;
}
