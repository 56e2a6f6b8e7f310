/*
 * Binds a SocialLinksViewModel to a section listing Twitter, Instagram, Telegram and website
 * links, each with a display row, an empty placeholder and an edit input. Model property changes,
 * setter calls and invalidateAll all record work as bits in mDirtyFlags, and requestRebind later
 * runs executeBindings, which takes those bits and updates only the affected views. The model's
 * locked flag switches between viewing mode (text rows, edit button for the own user) and editing
 * mode (inputs and save button). Clicks come back through onClick: rows open links through the
 * LinkOpener, the edit button sets locked, and the save button hands the model's user to the
 * NameField handler.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.binding2.ViewBindings;
import callback.OnClickListener;
import app.model.LinkOpener;
import app.model.NameField;
import app.model.SocialLinksViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so each of the six OnClickListener instances calls back into
 * onClick with its own id.
 */
public final class SocialLinksEditBinding extends FormBinding implements OnClickListener.Listener {
    /**
     * Views that carry no binding expression but are still wanted as fields, keyed to their index
     * in the mapBindings result: title at 19 and collapse_arrow at 20.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x100 mark changed variables and model fields, 0x200 a full rebind;
    // higher bits remember which branch each binding expression takes.
    public long mDirtyFlags = -1L;
    /**
     * Each listener wraps this binding with a fixed id; executeBindings attaches id 1 to the
     * Twitter row, 2 to the Instagram row, 3 to the Telegram row, 4 to the website row, 5 to the
     * edit button and 6 to the save button.
     */
    public final OnClickListener mCallback30;
    public final OnClickListener mCallback26;
    public final OnClickListener mCallback27;
    public final OnClickListener mCallback28;
    public final OnClickListener mCallback29;
    public final OnClickListener mCallback25;

    static {
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 19);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.collapse_arrow, 20);
    }

    /**
     * Finds the layout's 21 views in one pass; indexes 19 and 20 come from sViewsWithIds, the rest
     * from the layout's binding tags, with index 0 being the root ConstraintLayout.
     */
    public SocialLinksEditBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private SocialLinksEditBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Each index is cast to the type the superclass constructor expects at that position, so
        // the index-to-argument pairing here decides which view each inherited field refers to.
        super(bindingComponent, root, (ImageView) objects[20], (MaterialButton) objects[17], (TextView) objects[6], (LinearLayout) objects[5], (EditText) objects[8], (TextView) objects[7], (MaterialButton) objects[18], (TextView) objects[10], (LinearLayout) objects[9], (EditText) objects[12], (TextView) objects[11], (TextView) objects[19], (TextView) objects[2], (LinearLayout) objects[1], (EditText) objects[4], (TextView) objects[3], (TextView) objects[14], (LinearLayout) objects[13], (EditText) objects[16], (TextView) objects[15]);
        this.editButton.setTag(null);
        this.instagramText.setTag(null);
        this.instagramRow.setTag(null);
        this.instagramInput.setTag(null);
        this.instagramEmptyText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.saveButton.setTag(null);
        this.telegramText.setTag(null);
        this.telegramRow.setTag(null);
        this.telegramInput.setTag(null);
        this.telegramEmptyText.setTag(null);
        this.twitterText.setTag(null);
        this.twitterRow.setTag(null);
        this.twitterInput.setTag(null);
        this.twitterEmptyText.setTag(null);
        this.websiteText.setTag(null);
        this.websiteRow.setTag(null);
        this.websiteInput.setTag(null);
        this.websiteEmptyText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up again from the view.
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // The ids given here are the case labels onClick switches on; changing one requires
        // changing the matching case.
        this.mCallback30 = new OnClickListener(this, 6);
        this.mCallback28 = new OnClickListener(this, 4);
        this.mCallback26 = new OnClickListener(this, 2);
        this.mCallback29 = new OnClickListener(this, 5);
        this.mCallback27 = new OnClickListener(this, 3);
        this.mCallback25 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, replacing the initial -1
        // flags with the full-rebind bit alone.
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int viewId) {
        LinkOpener opener;
        String url;
        switch (viewId) {
            case 1: {
                opener = this.mEditHandler;
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (opener != null && model != null) {
                    // Handles are appended to a fixed profile prefix; a socialLink1 of abc yields
                    // the Twitter prefix followed by abc.
                    url = "https://twitter.com/" + model.socialLink1;
                    break;
                }
                return;
            }
            case 2: {
                opener = this.mEditHandler;
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (opener != null && model != null) {
                    url = "https://www.instagram.com/" + model.socialLink2;
                    break;
                }
                return;
            }
            case 3: {
                opener = this.mEditHandler;
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (opener != null && model != null) {
                    url = "https://t.me/" + model.socialLink3;
                    break;
                }
                return;
            }
            case 4: {
                opener = this.mEditHandler;
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (opener != null && model != null) {
                    // The website is opened exactly as stored, with no prefix added.
                    url = model.website;
                    break;
                }
                return;
            }
            case 5: {
                // The edit button only needs the model: it switches to editing mode and notifies
                // property 62, which onFieldChange maps to bit 0x10, so the inputs and the save
                // button become visible on the next binding pass.
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (model != null) {
                    model.locked = true;
                    model.notifyPropertyChanged(62);
                }
                return;
            }
            case 6: {
                final NameField blockHandler = this.mBlockHandler;
                final SocialLinksViewModel model = this.mPhotoHandler;
                if (blockHandler != null && model != null) {
                    // Saving passes the model's user to the NameField handler; no view state is
                    // changed here.
                    blockHandler.onUserInfoUpdated(model.user);
                }
                return;
            }
            default:
                return;
        }
        // Reached only through the break in cases 1 to 4, with both opener and url set.
        opener.open(url);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits and are bound on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SocialLinksViewModel model = this.mPhotoHandler;
        String instagram;
        boolean instagramEmpty;
        boolean locked;
        boolean notLocked;
        boolean ownUser;
        boolean hasInstagram;
        boolean hasTwitter;
        boolean hasTelegram;
        boolean telegramEmpty;
        boolean hasWebsite;
        String website;
        boolean websiteEmpty;
        String twitter;
        boolean twitterEmpty;
        String telegram;
        // 0x3f9 is the union of every model-related bit plus the rebind bit; if none is set, for
        // example when only a handler setter ran and set 0x2 or 0x4, no model value is read at
        // all.
        if ((dirtyFlags & 0x3f9L) != 0L) {
            // The Instagram value is read only when the model bit, the socialLink2 bit 0x40 or a
            // full rebind is dirty; null and empty both count as empty.
            if ((dirtyFlags & 0x241L) != 0L) {
                if (model != null) {
                    instagram = model.socialLink2;
                } else {
                    instagram = null;
                }
                instagramEmpty = TextUtils.isEmpty(instagram);
                hasInstagram = !instagramEmpty;
            } else {
                instagram = null;
                instagramEmpty = false;
                hasInstagram = false;
            }
            // 0x3f1 differs from 0x3f9 only by the isOwnUser bit 0x8, so a pass where only
            // isOwnUser changed skips this read and gets locked in the second step instead.
            if ((dirtyFlags & 0x3f1L) != 0L) {
                if (model != null) {
                    locked = model.locked;
                } else {
                    locked = false;
                }
                notLocked = !locked;
                if ((dirtyFlags & 0x251L) != 0L) {
                    // Records which side of each notLocked ternary applies. For example, with the
                    // model dirty (0x1) and notLocked true, 0x8000 and 0x80000 are set, and the
                    // socialLink2 block further down (mask 0x50000088000) then recomputes
                    // instagramEmpty and hasInstagram.
                    if (notLocked) {
                        dirtyFlags |= 0x8000L | 524288L;
                    } else {
                        dirtyFlags |= 0x4000L | 262144L;
                    }
                }
                if ((dirtyFlags & 0x311L) != 0L) {
                    if (notLocked) {
                        dirtyFlags |= 0x20000L | 2097152L;
                    } else {
                        dirtyFlags |= 0x10000L | 1048576L;
                    }
                }
                if ((dirtyFlags & 0x291L) != 0L) {
                    if (notLocked) {
                        dirtyFlags |= 0x800000L | 549755813888L;
                    } else {
                        dirtyFlags |= 0x400000L | 274877906944L;
                    }
                }
                if ((dirtyFlags & 0x231L) != 0L) {
                    if (notLocked) {
                        dirtyFlags |= 0x800000000L | 9007199254740992L;
                    } else {
                        dirtyFlags |= 0x400000000L | 4503599627370496L;
                    }
                }
            } else {
                locked = false;
                notLocked = false;
            }
            // isOwnUser is read whenever any model bit is dirty, because the row, text and
            // edit-button expressions all branch on it.
            if (model != null) {
                ownUser = model.isOwnUser;
            } else {
                ownUser = false;
            }
            // Own-user bits, for example 0x200000000 for the Instagram text under mask 0x249, make
            // the second step test the link for null and fall back to a hint string; the other
            // side uses the raw link.
            if ((dirtyFlags & 0x249L) != 0L) {
                if (ownUser) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x229L) != 0L) {
                if (ownUser) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x289L) != 0L) {
                if (ownUser) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x219L) != 0L) {
                if (ownUser) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x3f9L) != 0L) {
                // This bit pair decides how showAll is evaluated: for another user,
                // 0x1000000000000 makes the second step read locked.
                dirtyFlags |= ownUser ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 0x309L) != 0L) {
                if (ownUser) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            // The Twitter, Telegram and website values follow the same pattern as Instagram, each
            // gated by its own field bit: 0x20, 0x80 and 0x100.
            if ((dirtyFlags & 0x221L) != 0L) {
                if (model != null) {
                    twitter = model.socialLink1;
                } else {
                    twitter = null;
                }
                twitterEmpty = TextUtils.isEmpty(twitter);
                hasTwitter = !twitterEmpty;
            } else {
                twitter = null;
                twitterEmpty = false;
                hasTwitter = false;
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                if (model != null) {
                    telegram = model.socialLink3;
                } else {
                    telegram = null;
                }
                telegramEmpty = TextUtils.isEmpty(telegram);
                hasTelegram = !telegramEmpty;
            } else {
                telegram = null;
                telegramEmpty = false;
                hasTelegram = false;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (model != null) {
                    website = model.website;
                } else {
                    website = null;
                }
                websiteEmpty = TextUtils.isEmpty(website);
                hasWebsite = !websiteEmpty;
            } else {
                website = null;
                websiteEmpty = false;
                hasWebsite = false;
            }
        } else {
            // Nothing model-related is dirty, so every value keeps its default and none of the
            // views below are touched.
            telegram = null;
            instagram = null;
            twitter = null;
            telegramEmpty = false;
            instagramEmpty = false;
            locked = false;
            notLocked = false;
            ownUser = false;
            hasInstagram = false;
            twitterEmpty = false;
            hasTwitter = false;
            hasTelegram = false;
            website = null;
            websiteEmpty = false;
            hasWebsite = false;
        }
        boolean instagramNull;
        boolean twitterNull;
        boolean telegramNull;
        boolean websiteNull;
        // Second step: reads model fields again where a branch bit from the first step needs them.
        // This covers passes where only isOwnUser (0x8) changed, since the first step then skipped
        // the link and locked reads whose masks lack 0x8.
        if ((dirtyFlags & 0xdb03300000000L) != 0L) {
            if ((dirtyFlags & 0x300000000L) != 0L) {
                if (model != null) {
                    instagram = model.socialLink2;
                }
                final long ownInstagramFlag = dirtyFlags & 0x200000000L;
                if (ownInstagramFlag != 0L) {
                    // Only null selects the hint, so an empty socialLink2 is shown as empty text;
                    // the result sets 0x20000000000 for null or 0x10000000000 for a present value.
                    instagramNull = instagram == null;
                    if (ownInstagramFlag != 0L) {
                        dirtyFlags |= instagramNull ? 2199023255552L : 1099511627776L;
                    }
                } else {
                    instagramNull = false;
                }
            } else {
                instagramNull = false;
            }
            // Two expressions need locked here: showAll for another user (0x1000000000000) and the
            // edit button for the own user (0x800000000000), which also recomputes notLocked and
            // its branch bits.
            if ((dirtyFlags & 0x1800000000000L) != 0L) {
                if (model != null) {
                    locked = model.locked;
                }
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    notLocked = !locked;
                    if ((dirtyFlags & 0x251L) != 0L) {
                        if (notLocked) {
                            dirtyFlags |= 0x8000L | 524288L;
                        } else {
                            dirtyFlags |= 0x4000L | 262144L;
                        }
                    }
                    if ((dirtyFlags & 0x311L) != 0L) {
                        if (notLocked) {
                            dirtyFlags |= 0x20000L | 2097152L;
                        } else {
                            dirtyFlags |= 0x10000L | 1048576L;
                        }
                    }
                    if ((dirtyFlags & 0x291L) != 0L) {
                        if (notLocked) {
                            dirtyFlags |= 0x800000L | 549755813888L;
                        } else {
                            dirtyFlags |= 0x400000L | 274877906944L;
                        }
                    }
                    if ((dirtyFlags & 0x231L) != 0L) {
                        if (notLocked) {
                            dirtyFlags |= 0x800000000L | 9007199254740992L;
                        } else {
                            dirtyFlags |= 0x400000000L | 4503599627370496L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x3000000000L) != 0L) {
                if (model != null) {
                    twitter = model.socialLink1;
                }
                final long ownTwitterFlag = dirtyFlags & 0x2000000000L;
                if (ownTwitterFlag != 0L) {
                    twitterNull = twitter == null;
                    if (ownTwitterFlag != 0L) {
                        dirtyFlags |= twitterNull ? 8192L : 4096L;
                    }
                } else {
                    twitterNull = false;
                }
            } else {
                twitterNull = false;
            }
            if ((dirtyFlags & 0x300000000000L) != 0L) {
                if (model != null) {
                    telegram = model.socialLink3;
                }
                final long ownTelegramFlag = dirtyFlags & 0x200000000000L;
                if (ownTelegramFlag != 0L) {
                    telegramNull = telegram == null;
                    if (ownTelegramFlag != 0L) {
                        dirtyFlags |= telegramNull ? 536870912L : 268435456L;
                    }
                } else {
                    telegramNull = false;
                }
            } else {
                telegramNull = false;
            }
            if ((dirtyFlags & 0xc000000000000L) != 0L) {
                if (model != null) {
                    website = model.website;
                }
                final long ownWebsiteFlag = dirtyFlags & 0x8000000000000L;
                if (ownWebsiteFlag != 0L) {
                    websiteNull = website == null;
                    if (ownWebsiteFlag != 0L) {
                        dirtyFlags |= websiteNull ? 2048L : 1024L;
                    }
                } else {
                    websiteNull = false;
                }
            } else {
                websiteNull = false;
            }
        } else {
            twitterNull = false;
            telegramNull = false;
            instagramNull = false;
            websiteNull = false;
        }
        // The edit button shows only for the own user in viewing mode; for example ownUser true
        // and locked false gives true, while a locked model or another user's data hides it.
        final boolean editButtonVisible = (dirtyFlags & 0x219L) != 0L && ownUser && notLocked;
        boolean showAll;
        // showAll is true for the own user or while locked; rows then stay visible even with an
        // empty link, otherwise a row shows only when its link is non-empty.
        if ((dirtyFlags & 0x3f9L) != 0L) {
            if (ownUser) {
                showAll = true;
            } else {
                showAll = locked;
            }
            // A false showAll sets the low bit of each pair, and that bit is what makes the blocks
            // below compute the has flags. For example, with 0x299 dirty and showAll false,
            // 0x1000000 is set and the socialLink3 block (inner mask 0x8001000000) computes
            // hasTelegram.
            if ((dirtyFlags & 0x299L) != 0L) {
                dirtyFlags |= showAll ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x239L) != 0L) {
                dirtyFlags |= showAll ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x319L) != 0L) {
                dirtyFlags |= showAll ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x259L) != 0L) {
                dirtyFlags |= showAll ? 8796093022208L : 4398046511104L;
            }
        } else {
            showAll = false;
        }
        // Third step: fills in emptiness flags only for branches the first two steps recorded,
        // rereading the link if it was not read above.
        if ((dirtyFlags & 0x50000088000L) != 0L) {
            if (model != null) {
                instagram = model.socialLink2;
            }
            if ((dirtyFlags & 0x40000088000L) != 0L) {
                instagramEmpty = TextUtils.isEmpty(instagram);
                if ((dirtyFlags & 0x40000080000L) != 0L) {
                    hasInstagram = !instagramEmpty;
                }
            }
        }
        if ((dirtyFlags & 0x20000804001000L) != 0L) {
            if (model != null) {
                twitter = model.socialLink1;
            }
            if ((dirtyFlags & 0x20000804000000L) != 0L) {
                twitterEmpty = TextUtils.isEmpty(twitter);
                if ((dirtyFlags & 0x20000004000000L) != 0L) {
                    hasTwitter = !twitterEmpty;
                }
            }
        }
        if ((dirtyFlags & 0x8011800000L) != 0L) {
            if (model != null) {
                telegram = model.socialLink3;
            }
            if ((dirtyFlags & 0x8001800000L) != 0L) {
                telegramEmpty = TextUtils.isEmpty(telegram);
                if ((dirtyFlags & 0x8001000000L) != 0L) {
                    hasTelegram = !telegramEmpty;
                }
            }
        }
        if ((dirtyFlags & 0x40220400L) != 0L) {
            if (model != null) {
                website = model.website;
            }
            if ((dirtyFlags & 0x40220000L) != 0L) {
                websiteEmpty = TextUtils.isEmpty(website);
                if ((dirtyFlags & 0x40020000L) != 0L) {
                    hasWebsite = !websiteEmpty;
                }
            }
        }
        String websiteShown;
        // For the own user, a null website is replaced by the website_hint resource; for other
        // users the value is overwritten below.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (websiteNull) {
                websiteShown = this.websiteText.getResources().getString(com.smilesbitcoin.smiles.R.string.website_hint);
            } else {
                websiteShown = website;
            }
        } else {
            websiteShown = null;
        }
        String twitterOrHint;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (twitterNull) {
                twitterOrHint = this.twitterText.getResources().getString(com.smilesbitcoin.smiles.R.string.twitter_hint);
            } else {
                twitterOrHint = twitter;
            }
        } else {
            twitterOrHint = null;
        }
        // In editing mode the empty placeholder is forced hidden; in viewing mode the placeholder
        // shows exactly when the link is empty, and the link text shows when it is not.
        final long instagramTextMask = dirtyFlags & 0x251L;
        boolean instagramTextVisible;
        if (instagramTextMask != 0L) {
            if (!notLocked) {
                instagramEmpty = false;
            }
            instagramTextVisible = notLocked && hasInstagram;
        } else {
            instagramTextVisible = false;
            instagramEmpty = false;
        }
        final long websiteTextMask = dirtyFlags & 0x311L;
        boolean websiteTextVisible;
        if (websiteTextMask != 0L) {
            websiteTextVisible = notLocked && hasWebsite;
            if (!notLocked) {
                websiteEmpty = false;
            }
        } else {
            websiteTextVisible = false;
            websiteEmpty = false;
        }
        final long telegramTextMask = dirtyFlags & 0x291L;
        boolean telegramTextVisible;
        boolean telegramEmptyVisible;
        if (telegramTextMask != 0L) {
            telegramTextVisible = notLocked && hasTelegram;
            // Written as notLocked && telegramEmpty, this gives the same forced-false rule used
            // for the other three placeholders.
            telegramEmptyVisible = notLocked && telegramEmpty;
        } else {
            telegramTextVisible = false;
            telegramEmptyVisible = false;
        }
        // Each row mask combines the model, ownUser, locked and the link's own bit, matching the
        // inputs of showAll || hasTelegram.
        final long telegramRowMask = dirtyFlags & 0x299L;
        boolean telegramRowVisible;
        if (telegramRowMask != 0L) {
            telegramRowVisible = showAll || hasTelegram;
        } else {
            telegramRowVisible = false;
        }
        final long twitterRowMask = dirtyFlags & 0x239L;
        boolean twitterRowVisible;
        if (twitterRowMask != 0L) {
            twitterRowVisible = showAll || hasTwitter;
        } else {
            twitterRowVisible = false;
        }
        String telegramOrHint;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (telegramNull) {
                telegramOrHint = this.telegramText.getResources().getString(com.smilesbitcoin.smiles.R.string.telegram_hint);
            } else {
                telegramOrHint = telegram;
            }
        } else {
            telegramOrHint = null;
        }
        final long websiteRowMask = dirtyFlags & 0x319L;
        boolean websiteRowVisible;
        if (websiteRowMask != 0L) {
            websiteRowVisible = showAll || hasWebsite;
        } else {
            websiteRowVisible = false;
        }
        final long twitterTextMask = dirtyFlags & 0x231L;
        boolean twitterTextVisible;
        if (twitterTextMask != 0L) {
            if (!notLocked) {
                twitterEmpty = false;
            }
            if (notLocked) {
                twitterTextVisible = hasTwitter;
            } else {
                twitterTextVisible = false;
            }
        } else {
            twitterEmpty = false;
            twitterTextVisible = false;
        }
        String instagramOrHint;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (instagramNull) {
                instagramOrHint = this.instagramText.getResources().getString(com.smilesbitcoin.smiles.R.string.instagram_hint);
            } else {
                instagramOrHint = instagram;
            }
        } else {
            instagramOrHint = null;
        }
        final long instagramRowMask = dirtyFlags & 0x259L;
        boolean instagramRowVisible;
        if (instagramRowMask != 0L) {
            instagramRowVisible = showAll || hasInstagram;
        } else {
            instagramRowVisible = false;
        }
        final long instagramShownMask = dirtyFlags & 0x249L;
        String instagramShown;
        if (instagramShownMask != 0L) {
            // Other users see the raw link, possibly null; the own user sees the link or, if it is
            // null, the hint.
            instagramShown = !ownUser ? instagram : instagramOrHint;
        } else {
            instagramShown = null;
        }
        final long twitterShownMask = dirtyFlags & 0x229L;
        final String twitterShown = twitterShownMask != 0L ? !ownUser ? twitter : twitterOrHint : null;
        final long telegramShownMask = dirtyFlags & 0x289L;
        String telegramShown;
        if (telegramShownMask != 0L) {
            telegramShown = !ownUser ? telegram : telegramOrHint;
        } else {
            telegramShown = null;
        }
        final long websiteShownMask = dirtyFlags & 0x309L;
        // websiteShown already holds the own-user value from above; only other users replace it
        // with the raw website.
        if (websiteShownMask != 0L) {
            if (!ownUser) {
                websiteShown = website;
            }
        } else {
            websiteShown = null;
        }
        if ((dirtyFlags & 0x219L) != 0L) {
            ViewBindings.setVisible(this.editButton, editButtonVisible);
        }
        // Listeners are attached only on a full rebind, since the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.editButton.setOnClickListener(this.mCallback29);
            this.instagramRow.setOnClickListener(this.mCallback26);
            this.saveButton.setOnClickListener(this.mCallback30);
            this.telegramRow.setOnClickListener(this.mCallback27);
            this.twitterRow.setOnClickListener(this.mCallback25);
            this.websiteRow.setOnClickListener(this.mCallback28);
        }
        // View updates happen only for masks that were dirty, so views this pass does not affect
        // keep their current state.
        if (instagramShownMask != 0L) {
            TextViewBindingAdapter.setText(this.instagramText, instagramShown);
        }
        if (instagramTextMask != 0L) {
            ViewBindings.setVisible(this.instagramText, instagramTextVisible);
            ViewBindings.setVisible(this.instagramEmptyText, instagramEmpty);
        }
        if (instagramRowMask != 0L) {
            ViewBindings.setVisible(this.instagramRow, instagramRowVisible);
        }
        // A row is clickable only when its link is non-empty, and the edit input always receives
        // the raw link, so editing starts from the stored value.
        if ((dirtyFlags & 0x241L) != 0L) {
            this.instagramRow.setEnabled(hasInstagram);
            TextViewBindingAdapter.setText(this.instagramInput, instagram);
        }
        // The inputs and the save button follow locked alone: visible in editing mode and hidden
        // otherwise, for own and other users alike.
        if ((0x211L & dirtyFlags) != 0L) {
            ViewBindings.setVisible(this.instagramInput, locked);
            ViewBindings.setVisible(this.saveButton, locked);
            ViewBindings.setVisible(this.telegramInput, locked);
            ViewBindings.setVisible(this.twitterInput, locked);
            ViewBindings.setVisible(this.websiteInput, locked);
        }
        if (telegramTextMask != 0L) {
            ViewBindings.setVisible(this.telegramText, telegramTextVisible);
            ViewBindings.setVisible(this.telegramEmptyText, telegramEmptyVisible);
        }
        if (telegramShownMask != 0L) {
            TextViewBindingAdapter.setText(this.telegramText, telegramShown);
        }
        if (telegramRowMask != 0L) {
            ViewBindings.setVisible(this.telegramRow, telegramRowVisible);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            this.telegramRow.setEnabled(hasTelegram);
            TextViewBindingAdapter.setText(this.telegramInput, telegram);
        }
        if (twitterTextMask != 0L) {
            ViewBindings.setVisible(this.twitterText, twitterTextVisible);
            ViewBindings.setVisible(this.twitterEmptyText, twitterEmpty);
        }
        if (twitterShownMask != 0L) {
            TextViewBindingAdapter.setText(this.twitterText, twitterShown);
        }
        if (twitterRowMask != 0L) {
            ViewBindings.setVisible(this.twitterRow, twitterRowVisible);
        }
        if ((0x221L & dirtyFlags) != 0L) {
            this.twitterRow.setEnabled(hasTwitter);
            TextViewBindingAdapter.setText(this.twitterInput, twitter);
        }
        if (websiteShownMask != 0L) {
            TextViewBindingAdapter.setText(this.websiteText, websiteShown);
        }
        if (websiteTextMask != 0L) {
            ViewBindings.setVisible(this.websiteText, websiteTextVisible);
            ViewBindings.setVisible(this.websiteEmptyText, websiteEmpty);
        }
        if (websiteRowMask != 0L) {
            ViewBindings.setVisible(this.websiteRow, websiteRowVisible);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.websiteRow.setEnabled(hasWebsite);
            TextViewBindingAdapter.setText(this.websiteInput, website);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 151) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else {
            if (fieldId != 156) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    @Override
    public final void setBlockHandler(final NameField blockHandler) {
        this.mBlockHandler = blockHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(93);
        this.requestRebind();
    }

    @Override
    public final void setEditHandler(final LinkOpener editHandler) {
        this.mEditHandler = editHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(96);
        this.requestRebind();
    }

    @Override
    public final void setPhotoHandler(final SocialLinksViewModel photoHandler) {
        this.updateRegistration(0, photoHandler);
        this.mPhotoHandler = photoHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (93 == variableId) {
            setBlockHandler((NameField) variable);
        } else if (96 == variableId) {
            setEditHandler((LinkOpener) variable);
        } else if (155 == variableId) {
            setPhotoHandler((SocialLinksViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
