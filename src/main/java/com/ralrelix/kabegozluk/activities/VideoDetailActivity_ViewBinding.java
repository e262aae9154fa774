/*
 * Connects VideoDetailActivity's annotated view fields, click handlers and string fields to a view
 * tree, and later undoes that connection. The one-argument constructor binds against the
 * activity's decor view. The two-argument one looks up each id, casts it to the field's type and
 * fails with the quoted field description if the view is missing or of another type. The three
 * clickable views are kept in private fields so unbind can detach their listeners. unbind works
 * once: it nulls target and the activity's view fields.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelix.kabegozluk.R;

public class VideoDetailActivity_ViewBinding  implements Unbinder {
    private VideoDetailActivity target;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        // The decor view is the window's root, so every id in the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailImage'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'titleTv'", TextView.class);
        target.totalDurationTv = Utils.findRequiredViewAsType(source, R.id.detail_total_duration, "field 'totalDurationTv'", TextView.class);
        target.etaTv = Utils.findRequiredViewAsType(source, R.id.detail_eta_tv, "field 'etaTv'", TextView.class);
        target.downloadSpeedTv = Utils.findRequiredViewAsType(source, R.id.detail_download_speed, "field 'downloadSpeedTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
        // The view is looked up once and used both for the field and for the click handler that
        // calls downloadButtonClicked.
        View view = Utils.findRequiredView(source, R.id.detail_download_btn, "field 'downloadBtn' and method 'downloadButtonClicked'");
        target.downloadBtn = Utils.castView(view, R.id.detail_download_btn, "field 'downloadBtn'", Button.class);
        // Kept so unbind can remove this listener after the target is cleared.
        downloadBtnView = view;
        // DebouncingOnClickListener lets only one click through until the next frame, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.download_cancel_btn, "field 'cancelBtn' and method 'cancelClicked'");
        target.cancelBtn = Utils.castView(view, R.id.download_cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
        target.videoTypeTv = Utils.findRequiredViewAsType(source, R.id.video_type_tv, "field 'videoTypeTv'", TextView.class);
        target.footerText = Utils.findRequiredViewAsType(source, R.id.detail_footer, "field 'footerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'deleteClicked'");
        target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
        deleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClicked();
            }
        });

        // The four strings are resolved from the source view's context resources at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.watchStr = res.getString(R.string.watch_text);
        target.downloadStr = res.getString(R.string.dl_start);
        target.accessDownloadSettingsStr = res.getString(R.string.access_download_settings_text);
        target.deleteDownloadedStr = res.getString(R.string.delete_downloaded_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.toolbar = null;
        target.detailImage = null;
        target.titleTv = null;
        target.totalDurationTv = null;
        target.etaTv = null;
        target.downloadSpeedTv = null;
        target.progressBar = null;
        target.progressTv = null;
        target.downloadBtn = null;
        target.cancelBtn = null;
        target.videoTypeTv = null;
        target.footerText = null;
        target.deleteBtn = null;

        // Removing the listeners drops the views' references to the old target.
        downloadBtnView.setOnClickListener(null);
        downloadBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
    }

    private View downloadBtnView;
    private View cancelBtnView;
    private View deleteBtnView;
}
