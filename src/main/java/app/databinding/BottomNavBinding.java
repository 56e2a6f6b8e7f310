/*
 * Wraps a layout's BottomNavigationView as a typed field; the zero passed to the superclass means
 * no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding  {

		  public final BottomNavigationView navigation;

    public BottomNavBinding(Object bindingComponent, View root, 
	    BottomNavigationView navigation
	  ) {

		super(bindingComponent, root, 0);
	this.navigation = navigation;
    }
}
