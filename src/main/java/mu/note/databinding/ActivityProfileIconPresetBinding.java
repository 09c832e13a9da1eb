/*
 * Declares the profile icon preset screen's binding: the profile image, the included progress and
 * toolbar bindings, the preset list, and the view model that the implementing subclass reads when
 * binding.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.creator.ProfileIconPresetViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

 public abstract class ActivityProfileIconPresetBinding extends ViewDataBinding {
        public final ImageView profileImage;
        public final MainProgressBinding progress;
        public final IncludeToolbarBinding toolbar;
        public final NonScrollRecyclerView presetList;
        protected ProfileIconPresetViewModel viewModel;
        public ProfileIconPresetViewModel getViewModel() { return viewModel; }
        /**
         * Setting the view model calls invalidateAll, which in the implementation marks the
         * binding dirty, invalidates both included bindings and schedules a rebind.
         */
        public void setViewModel(ProfileIconPresetViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

        /**
         * The 5 passed to the superclass is the number of local observable slots, matching the
         * five cases of the implementation's onFieldChange.
         */
        public ActivityProfileIconPresetBinding(Object _bindingComponent, View _root, ImageView profileImage, MainProgressBinding progress, IncludeToolbarBinding toolbar, NonScrollRecyclerView presetList) { super(_bindingComponent, _root, 5); this.profileImage = profileImage; this.progress = progress; this.toolbar = toolbar; this.presetList = presetList; }
    }
