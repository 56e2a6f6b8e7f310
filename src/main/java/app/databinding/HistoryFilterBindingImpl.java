/*
 * Concrete history filter binding. The constructor maps 23 views of the layout, hands the cards,
 * their time labels and the recycler to the base class, and schedules a first bind. The screen
 * binds no data, so each bind pass only clears the dirty flag, and setVariable declines every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class HistoryFilterBindingImpl extends HistoryFilterBinding {

	public HistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// viewIdMap covers slots 1 to 22 and puts each card's label text right after the card (for
		// example time_all at 1, time_all_text at 2); slot 0, the root LinearLayout, is found
		// through its binding tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
	}

	private HistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		// The arguments follow the base constructor's order, not slot order: os[11] is
		// filter_activity, os[9] filter_all, os[19] filter_valtatro and os[22] the recycler.
		super(bindingComponent, root, (MaterialCardView) os[11], (MaterialCardView) os[9],
				(MaterialCardView) os[19], (MaterialCardView) os[13], (MaterialCardView) os[15],
				(MaterialCardView) os[17], (RecyclerView) os[22], (MaterialCardView) os[5], (TextView) os[6],
				(MaterialCardView) os[3], (TextView) os[4], (MaterialCardView) os[7], (TextView) os[8],
				(MaterialCardView) os[1], (TextView) os[2]);
		
		// The category label texts and the history title are mapped but not exposed as fields.
		TextView activityText = (TextView) os[12];
		TextView allText = (TextView) os[10];
		TextView valtatroText = (TextView) os[20];
		TextView offersText = (TextView) os[14];
		TextView sentText = (TextView) os[16];
		TextView shoppingText = (TextView) os[18];
		TextView historyTitle = (TextView) os[21];
		
		((LinearLayout) os[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object Object, int fieldId) {
		switch(index) {
			default: return false;
		}
	}

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.time_all, 1);
		viewIdMap.put(R.id.time_all_text, 2);
		viewIdMap.put(R.id.time_1_week, 3);
		viewIdMap.put(R.id.time_1_week_text, 4);
		viewIdMap.put(R.id.time_1_month, 5);
		viewIdMap.put(R.id.time_1_month_text, 6);
		viewIdMap.put(R.id.time_3_month, 7);
		viewIdMap.put(R.id.time_3_month_text, 8);
		viewIdMap.put(R.id.filter_all, 9);
		viewIdMap.put(R.id.filter_all_text, 10);
		viewIdMap.put(R.id.filter_activity, 11);
		viewIdMap.put(R.id.filter_activity_text, 12);
		viewIdMap.put(R.id.filter_offers, 13);
		viewIdMap.put(R.id.filter_offers_text, 14);
		viewIdMap.put(R.id.filter_sent, 15);
		viewIdMap.put(R.id.filter_sent_text, 16);
		viewIdMap.put(R.id.filter_shopping, 17);
		viewIdMap.put(R.id.filter_shopping_text, 18);
		viewIdMap.put(R.id.filter_valtatro, 19);
		viewIdMap.put(R.id.filter_valtatro_text, 20);
		viewIdMap.put(R.id.history_title, 21);
		viewIdMap.put(R.id.history_recycler, 22);
	}

	/**
	 * Starts at -1, but the constructor's invalidateAll sets it to 0x1, and executeBindings resets
	 * it to 0.
	 */
	public long dirtyFlags = -1L;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
