/*
 * Wraps the progress overlay layout. bind finds the progress bar and the overlap area under a
 * given root, both of them required, and throws a NullPointerException naming the first one that
 * is absent. ActivityPriceScanBinding passes it the view with ID advance_progress_dialog, so that
 * view must be this layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import caltelin.qburst.com.caltelin.R;

import androidx.viewbinding.ViewBindings;

/**
 * ProgressOverlay Layout애 대한 Binding 클래스
 */
public final class ProgressOverlayBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as a plain View, so any view class under this ID is accepted.
     */
    @NonNull
    public final View progressBarOverlapArea;

    private ProgressOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull View progressBarOverlapArea) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressBarOverlapArea = progressBarOverlapArea;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error below can name the missing view.
        int id;
        missingId: {
            // Lookups run in this order, so if both views are missing, progress_bar is the one
            // reported.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarOverlapArea;
            View progressBarOverlapArea = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOverlapArea == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ProgressOverlayBinding((RelativeLayout) rootView, progressBar,
                    progressBarOverlapArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
