/*
 * Declares an abstract binding that keeps one BlurView taken from the root layout, plus a blur
 * radius and key that a subclass applies through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class BlurBinding extends ViewDataBinding {

	public BlurBinding(Object bindingComponent, View root, BlurView view) {
		super(bindingComponent, root, 0);
		this.blurView = view;
	}
	
	public final BlurView blurView;
	public int blurRadius;
	public String blurKey;

	public abstract void setBlurRadius(int radius);
	public abstract void setBlurKey(String factory);
}
