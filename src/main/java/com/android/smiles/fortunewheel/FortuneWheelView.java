/*
 * Composite wheel widget. The constructor inflates a layout, finds the PielView and the spin icon,
 * registers itself as the pie's rotate listener and prepares a pulsing animation for the icon.
 * Data, labels, round count and first selection are forwarded to the PielView. The item-selected
 * listener is only stored here and handed back through getItemSelectedListener. setCanSpin toggles
 * the icon and starts or ends the pulse, and detaching from the window cancels the animator and
 * drops it for good.
 */
package com.android.smiles.fortunewheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.AnimatorUpdateDispatcher;
import app.drawable.IconInfo;

import com.smilesbitcoin.smiles.R;

import java.util.List;

public class FortuneWheelView extends ConstraintLayout implements PielView.PieRotateListener {
    public static final int INITIAL_INDEX = 0;
    public ItemSelectedListener itemSelectedListener;
    public PielView pieView;
    public View spinIcon;
    public ValueAnimator spinAnimator;

    public FortuneWheelView(final Context context, final AttributeSet set) {
        super(context, set);
        View.inflate(this.getContext(), R.layout.fortune_wheel, this);
        this.pieView = (PielView)this.findViewById(R.id.pieView);
        this.spinIcon = this.findViewById(R.id.smiles_spin_icon);
        this.pieView.setPieRotateListener(this);
        (this.spinAnimator = ValueAnimator.ofFloat(new float[] { 1.0f, 1.2f, 1.0f })).setDuration(1000L);
        this.spinAnimator.setRepeatCount(-1);
        this.spinAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
        }
        // The animator is created only in the constructor, so after detachment setCanSpin just
        // toggles the icon's enabled state.
        this.spinAnimator = null;
    }

    public void setCanSpin(final boolean enabled) {
        this.spinIcon.setEnabled(enabled);
        // end() rather than cancel() jumps the animator to its final value, 1.0, so the pulse
        // stops at rest.
        if (this.spinAnimator != null && enabled) {
            this.spinAnimator.start();
        }
        else if (this.spinAnimator != null) {
            this.spinAnimator.end();
        }
    }

    public void setData(final List<IconInfo> data) {
        this.pieView.setData(data);
    }

    public void setFirstSelectedItem(final int firstSelectedItem) {
        this.pieView.setFirstSelectedItem(firstSelectedItem);
    }

    public void setItemSelectedListener(final ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setLabels(final Boolean labels) {
        this.pieView.setLabels(labels);
    }

    public void setOnSpinClickListener(final OnClickListener onClickListener) {
        this.spinIcon.setOnClickListener(onClickListener);
    }

    public void setRound(final int round) {
        this.pieView.setRound(round);
    }

    /**
     * Lets PielView, through PieRotateListener, reach the listener set here; returns null until
     * setItemSelectedListener is called.
     */
    @Override
    public ItemSelectedListener getItemSelectedListener() {
        return this.itemSelectedListener;
    }

    public interface ItemSelectedListener {
        void onItemSelected(int index);
    }
}
