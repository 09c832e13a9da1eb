/*
 * Binds one NotePicture to an editor row: the caption text and its colour, the picture background,
 * and the uploading and upload-failed overlays. The constructors map the inflated views, store
 * this binding on the root view, and call invalidateAll. setPicture and invalidateAll set dirty
 * bits and request a rebind. executeBindings then takes and clears mDirtyFlags under the object
 * lock, works out each display value from the picture, and writes all five views only when bit 0x1
 * or 0x2 was set. Higher bits are set during that pass to choose which values get fetched.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.note.NotePicture;

public class RowImageNoteEditorBindingImpl extends RowImageNoteEditorBinding {

    public RowImageNoteEditorBindingImpl(View root) {
        // mapBindings fills an 8-slot array. Slots 5 to 7 come from the ids in sViewsWithIds and
        // are never handed to the view fields.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private RowImageNoteEditorBindingImpl(View root, Object[] bindings) {
        // Slot order for the view fields is 4 caption, 0 content, 1 picture, 2 uploading overlay,
        // 3 upload-failed overlay.
        this(null, root, (TextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[3]);
        // invalidateAll further down replaces this all-bits value with 2, so the first pass runs
        // with only bit 0x2 set.
        this.mDirtyFlags = -1L;
        ((TextView) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        // The binding is stored on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Maps the layout ids image_layer, picture_image and sort to array slots 5, 6 and 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized(this), except in the constructor.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_layer, 5);
        sViewsWithIds.put(R.id.picture_image, 6);
        sViewsWithIds.put(R.id.sort, 7);
    }

    public RowImageNoteEditorBindingImpl(Object bindingComponent, View root, TextView captionText,
            ConstraintLayout contentLayout, ImageView pictureView, FrameLayout uploadingLayout,
            FrameLayout uploadFailedLayout) {
        super(bindingComponent, root, captionText, contentLayout, pictureView, uploadingLayout, uploadFailedLayout);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear in one locked step. A setPicture that runs during the pass sets flags
        // for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotePicture picture = mPicture;
        // bits 0x1 and 0x2 request a rebind; the higher bits record which branch each value takes
        long pictureChanged = dirtyFlags & 3L;
        String url;
        boolean notUploading;
        boolean captionEmpty;
        boolean urlEmpty;
        int uploadingVisibility;
        String caption;
        if (pictureChanged != 0L) {
            boolean uploading;
            // With a null picture, uploading is false and caption and url are null. Both then
            // count as empty, so the caption shows the hint and displayUrl stays null.
            if (picture != null) {
                uploading = picture.isUploading();
                caption = picture.getCaption();
                url = picture.getUrl();
            } else {
                uploading = false;
                caption = null;
                url = null;
            }
            if (pictureChanged != 0L) {
                dirtyFlags |= uploading ? 8192L : 4096L;
            }
            notUploading = !uploading;
            // 0 is View.VISIBLE and 8 is View.GONE, so the uploading overlay shows only while the
            // picture is uploading.
            uploadingVisibility = uploading ? 0 : 8;
            captionEmpty = TextUtils.isEmpty(caption);
            urlEmpty = TextUtils.isEmpty(url);
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x200 allows isUploadFailed to be read only when the picture is not
                // uploading.
                if (notUploading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 2056 is 0x800|0x8, which selects the secondary colour and the hint string for an
                // empty caption. 1028 is 0x400|0x4, which selects the primary colour.
                dirtyFlags |= captionEmpty ? 2056L : 1028L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x80 marks an empty url, so getUploadUrl is used as the fallback.
                if (urlEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            // These placeholders are never written to views, because the view writes below use the
            // same bits 0x1/0x2 test.
            notUploading = false;
            uploadingVisibility = 0;
            caption = null;
            url = null;
            captionEmpty = false;
            urlEmpty = false;
        }
        // The colour resource is looked up only when bit 0x800 (empty caption) is set. Otherwise
        // it is 0 until primaryColor replaces it.
        int captionColor = (dirtyFlags & 0x800L) != 0L ? getRoot().getContext().getColor(R.color.text_secondary) : 0;
        boolean uploadFailed;
        if ((0x200L & dirtyFlags) != 0L && picture != null) {
            uploadFailed = picture.isUploadFailed();
        } else {
            uploadFailed = false;
        }
        String displayUrl = (0x80L & dirtyFlags) != 0L && picture != null ? picture.getUploadUrl() : null;
        String captionHint = (8L & dirtyFlags) != 0L ? getRoot().getContext().getString(R.string.picture_caption_hint) : null;
        int primaryColor = (dirtyFlags & 0x400L) != 0L ? getRoot().getContext().getColor(R.color.text_primary) : 0;
        long bindFlags = dirtyFlags & 3L;
        int uploadFailedVisibility;
        // Example: caption "" gives the hint in text_secondary. A url "a" gives displayUrl "a".
        // With uploading true, uploadFailed is forced false, so the failed overlay is GONE and the
        // uploading overlay is VISIBLE.
        if (bindFlags != 0L) {
            if (captionEmpty) {
                caption = captionHint;
            }
            if (!urlEmpty) {
                displayUrl = url;
            }
            if (!notUploading) {
                uploadFailed = false;
            }
            if (!captionEmpty) {
                captionColor = primaryColor;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= uploadFailed ? 32L : 16L;
            }
            uploadFailedVisibility = uploadFailed ? 0 : 8;
        } else {
            displayUrl = null;
            uploadFailedVisibility = 0;
            caption = null;
            captionColor = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(captionText, caption);
            captionText.setTextColor(captionColor);
            DataBindingAttribute.loadPictureBackground(pictureView, displayUrl);
            uploadingLayout.setVisibility(uploadingVisibility);
            uploadFailedLayout.setVisibility(uploadFailedVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every dirty bit, so the next pass recomputes all values. It then notifies BR.picture
     * and schedules a rebind.
     */
    public void setPicture(NotePicture picture) {
        this.mPicture = picture;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.picture);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
