/*
 * Abstract base holding two MaterialCardView references that a subclass finds and passes in, in
 * first-then-second order. It reserves one local observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DualCardBinding extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public final MaterialCardView firstCard;
	public final MaterialCardView secondCard;

	// ===========================================================
	// Constructors
	// ===========================================================

	public DualCardBinding(final Object bindingComponent, final View view, final MaterialCardView materialCardView, final MaterialCardView materialCardView2){
		// The 1 reserves one local observable slot, index 0, for updateRegistration calls.
		super(bindingComponent, view, 1);
		// The first card argument goes to firstCard and the second to secondCard, so the argument
		// order decides which card each name means.
		this.firstCard = materialCardView;
		this.secondCard = materialCardView2;
	}
}
