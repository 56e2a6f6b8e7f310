/*
 * Binds a FortNakamotoViewModel to a screen of twenty view slots, one of which is an included
 * timer layout held as a BlurBinding. The constructor maps the views and schedules a first full
 * bind. setViewModel, property-change callbacks and invalidateAll set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes and clears that mask, reads
 * only the view-model getters whose bits are set, and pushes text, images, visibility and margins
 * into the matching views. The included binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoViewModel;
import com.android.smiles.model.response.Sponsor;
import com.android.smiles.view.FortNakamotoCoinsAnimationContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FortNakamotoBinding2 extends FortNakamotoBinding {

  /**
   * Describes which slot holds an included layout, so mapBindings can inflate a nested binding
   * there instead of returning a plain view.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots for views that have an id but no binding expression. mapBindings finds
   * these by id rather than by binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as -1 so every bit counts as dirty until the first executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  /**
   * This field hides the inherited sponsorLogo. Here the name refers to the view in slot 4, while
   * super.sponsorLogo is the view the base constructor stored.
   */
  public final ImageView sponsorLogo;

  static {
    // Sized to the same 20 slots that mapBindings fills in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    String[] includedLayouts = {
        "layout_fort_nakamoto_timer"
    };
    // The view in slot 1 contains the include. Its nested binding is placed in slot 13, which the
    // private constructor casts to BlurBinding.
    sIncludes.setIncludes(1, includedLayouts,
        new int[] {
            13
        },
        new int[] {
            com.smilesbitcoin.smiles.R.layout.layout_fort_nakamoto_timer
        });
    // Ids map to slots 14 through 19, right after the tagged and included slots 0 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 14);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.fort_nakamoto, 15);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.coins_container, 16);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.disclaimer, 17);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.progressBar, 18);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.barrier4, 19);
  }

  public FortNakamotoBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the inflated tree once and returns an array of 20 entries, indexed by the
    // slot numbers used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FortNakamotoBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                               final Object[] views) {
    // Each cast must match the view type actually inflated in that slot, or a ClassCastException
    // is thrown here.
    super(bindingComponent, root,
        (TextView) views[2],
        (FortNakamotoCoinsAnimationContainer) views[16],
        (TextView) views[17],
        (ImageView) views[7],
        (ImageView) views[10],
        (TextView) views[8],
        (TextView) views[11],
        (MaterialCardView) views[6],
        (ImageView) views[15],
        (FrameLayout) views[1],
        (BlurBinding) views[13],
        (MaterialCardView) views[9],
        (FrameLayout) views[3],
        (MaterialButton) views[5],
        (FrameLayout) views[12]);
    final Barrier barrier = (Barrier) views[19];
    final ProgressBar progressBar = (ProgressBar) views[18];
    final TextView title = (TextView) views[14];
    // Clears the binding tag that mapBindings used to locate each view, so the tag slot is free
    // for other uses.
    this.title.setTag(null);
    super.sponsorLogo.setTag(null);
    this.infoIcon.setTag(null);
    this.sponsorName.setTag(null);
    this.errorText.setTag(null);
    this.playCard.setTag(null);
    this.loadingContainer.setTag(null);
    // Registering the included binding as contained lets its lifecycle owner and rebind scheduling
    // follow this binding.
    ViewDataBinding containedBinding = this.blurLayout;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    ((NestedScrollView) views[0]).setTag(null);
    // Assigned after super returns, because a final field of this subclass cannot be set before
    // the base constructor finishes.
    this.sponsorLogo = (ImageView) views[4];
    this.sponsorLogo.setTag(null);
    this.resultCard.setTag(null);
    this.resultContainer.setTag(null);
    this.playButton.setTag(null);
    this.pausedContainer.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding on the root can find it later.
    root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
    // Sets the full-refresh bit so the first executeBindings populates every view.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (blurLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x8000L;
    }
    // The included binding is invalidated as well, because its variables are re-pushed during the
    // next pass.
    blurLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            changed = true;
        }
    }
    return changed;
  }

  /**
   * Gives each view-model property id its own bit, which the masks in executeBindings combine with
   * 0x2 and 0x8000. For example, fieldId 144 sets 0x4, and mask 0x8006 then re-reads
   * isTimerRunning. fieldId 0 sets 0x2, which is in every view-model mask, so all view-model views
   * refresh. Unknown ids return false, and nothing is rebound.
   */
  public final boolean onChangeViewModel(final int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
    }
    else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
    }
    else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
    }
    else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
    }
    else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
    }
    else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
    }
    else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
    }
    else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
    }
    else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
    }
    else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
    }
    else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
    }
    else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
    }
    else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
    }
    else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(final FortNakamotoViewModel ViewModel) {
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 155 is the same variable id that setVariable accepts, so observers of this binding learn
    // that its view model changed.
    notifyPropertyChanged(155);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FortNakamotoViewModel viewModel = this.mViewModel;
    float layoutMarginBottomAction = 0.0F;
    java.lang.String label = null;
    int infoCardVisibility = 0;
    float layoutMarginBottomInfoCard;
    int sponsorCardVisibility;
    int timerVisibility;
    java.lang.String timeLeft;
    java.lang.String iconUrl;
    java.lang.String sponsorName;
    java.lang.String sponsorLogoUrl;
    boolean isTimerRunning;
    int bottomContainerVisibility;
    java.lang.String content;
    int progress;
    Sponsor defaultSponsor;

    // 0xfffe covers every bit except 0x1. When only 0x1 or nothing is set, the else branch below
    // leaves the defaults, and every update step is skipped because each of their masks lies
    // within 0xfffe.
    if ((dirtyFlags & 0xfffeL) != 0) {
            if ((dirtyFlags & 0x8202L) != 0) {
                    // read viewModel.isPaused()
                    boolean isPaused = ((viewModel != null) ? viewModel.isPaused() : false);
                if((dirtyFlags & 0x8202L) != 0) {
                    if(isPaused) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Paused uses the margin_15 dimension as the play card's bottom margin, and not
                // paused uses margin_36.
                layoutMarginBottomInfoCard = playCard.getResources().getDimension(
                        (isPaused) ? com.smilesbitcoin.smiles.R.dimen.margin_15 : com.smilesbitcoin.smiles.R.dimen.margin_36);
                // When the paused bit is not dirty, the zero placeholders in the else branch are
                // never applied, because the matching update step tests the same mask.
                sponsorCardVisibility = ((isPaused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                sponsorCardVisibility = 0;
                layoutMarginBottomInfoCard = 0.0F;
            }
            if ((dirtyFlags & 0x8022L) != 0) {
                    // read viewModel.isLoading()
                    boolean isLoading = ((viewModel != null) ? viewModel.isLoading() : false);
                if((dirtyFlags & 0x8022L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Loading shows the title, the result container and the play button, and not
                // loading sets all three to GONE.
                timerVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                timerVisibility = 0;
            }
            // Each getter is called only when its own bit, 0x2 or 0x8000 is set. A null view model
            // yields null, 0 or false, so the views are cleared rather than left stale. For
            // example, dirtyFlags 0x8 reads getTimeLeft, and dirtyFlags 0x4 leaves timeLeft null
            // but does not apply it either.
            timeLeft = (((dirtyFlags & 0x800aL) != 0 && viewModel != null) ? viewModel.getTimeLeft() : null);
            progress = (((dirtyFlags & 0x8012L) != 0 && viewModel != null) ? viewModel.getProgress() : 0);
            // The value from getRequestId is later loaded as an image URL into the inherited
            // sponsorLogo view.
            iconUrl = (((dirtyFlags & 0x8402L) != 0 && viewModel != null) ? viewModel.getRequestId() : null);
            sponsorName = (((dirtyFlags & 0xa002L) != 0 && viewModel != null) ? viewModel.getSponsorName() : null);
            sponsorLogoUrl = (((dirtyFlags & 0x9002L) != 0 && viewModel != null) ? viewModel.getSponsorLogo() : null);
            isTimerRunning = (((dirtyFlags & 0x8006L) != 0 && viewModel != null) ? viewModel.isTimerRunning() : false);
            content = (((dirtyFlags & 0x8102L) != 0 && viewModel != null) ? viewModel.getCaptchaToken() : null);
            if ((dirtyFlags & 0xc002L) != 0) {
                if((dirtyFlags & 0xc002L) != 0) {
                        dirtyFlags |= 0x10000L;
                }
                // the bottom container is always hidden once bound
                bottomContainerVisibility = android.view.View.GONE;
            }
            else {
                bottomContainerVisibility = 0;
            }
            defaultSponsor = (((dirtyFlags & 0x8042L) != 0 && viewModel != null) ? viewModel.getDefaultSponsor() : null);
            // label stays null unless its mask is dirty and the view model exists.
            if ((dirtyFlags & 0x8802L) != 0 && viewModel != null) {
                    label = viewModel.getSessionId();
            }
            // With isError false, the play card is set to GONE and the play button's bottom margin
            // becomes margin_16. With isError true, infoCardVisibility keeps its initial 0, which
            // equals View.VISIBLE, and the margin becomes margin_24.
            if ((dirtyFlags & 0x8082L) != 0) {
                    // read viewModel.isError()
                    boolean isError = ((viewModel != null) ? viewModel.isError() : false);
                if((dirtyFlags & 0x8082L) != 0) {
                    if(isError) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                Resources resources = playButton.getResources();
                layoutMarginBottomAction = resources.getDimension(
                        (isError) ? com.smilesbitcoin.smiles.R.dimen.margin_24 : com.smilesbitcoin.smiles.R.dimen.margin_16);
                if (!isError) {
                    infoCardVisibility = android.view.View.GONE;
                }
            }
    }
    else {
        defaultSponsor = null;
        label = null;
        iconUrl = null;
        sponsorName = null;
        sponsorLogoUrl = null;
        timeLeft = null;
        content = null;
        layoutMarginBottomAction = 0.0F;
        sponsorCardVisibility = 0;
        layoutMarginBottomInfoCard = 0.0F;
        infoCardVisibility = 0;
        timerVisibility = 0;
        isTimerRunning = false;
        progress = 0;
        bottomContainerVisibility = 0;
    }

        // Each update step repeats the mask of its read, so a view is touched only in a pass where
        // its source value was read.
        if ((dirtyFlags & 0x8022L) != 0) {
            this.title.setVisibility(timerVisibility);
            this.resultContainer.setVisibility(timerVisibility);
            this.playButton.setVisibility(timerVisibility);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            ViewBindings.loadImage(super.sponsorLogo, iconUrl);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            ViewBindings.loadImage(this.infoIcon, sponsorLogoUrl);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            TextViewBindingAdapter.setText(this.sponsorName, label);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, sponsorName);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            ViewBindings.setBottomMargin(this.playCard, layoutMarginBottomInfoCard);
            this.resultCard.setVisibility(sponsorCardVisibility);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            this.playCard.setVisibility(infoCardVisibility);
            ViewBindings.setBottomMargin(this.playButton, layoutMarginBottomAction);
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            // The blur view inside the included layout is visible only while isTimerRunning is
            // true.
            ViewBindings.setVisible(this.blurLayout.blurView, isTimerRunning);
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            // These setters store values in the included binding and mark it dirty. Its views
            // change only when it executes.
            this.blurLayout.setBlurKey(timeLeft);
        }
        if ((dirtyFlags & 0x8012L) != 0) {
            this.blurLayout.setBlurRadius(progress);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            ViewBindings.loadSponsorImage(this.sponsorLogo, defaultSponsor);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            TextViewBindingAdapter.setText(this.playButton, content);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.pausedContainer.setVisibility(bottomContainerVisibility);
        }
        // Called on every pass, after visibility, time left and progress have been pushed into
        // blurLayout.
        executeBindingsOn(blurLayout);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setViewModel((FortNakamotoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
