/*
 * Holds the BlurView of a layout and the label and count variables whose setters subclasses
 * implement; the base class tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

public abstract class BlurBinding2 extends ViewDataBinding {
  public final BlurView blurView;

  public String mLabel;

  public int mCount;

  public BlurBinding2(Object _bindingComponent, View _root,
      BlurView blurView) {
    super(_bindingComponent, _root, 0);
    this.blurView = blurView;
  }

  public abstract void setLabel(String label);

  public abstract void setCount(int count);
}
