/*
 * Connects EntercodeActivity's annotated fields and its send handler to views in its layout. The
 * one-argument constructor searches the window's decor view. The binding constructor looks up the
 * toolbar, the code input and the progress layout by id, and fails when any of them is absent.
 * Clicks on the send button go through a debouncing listener to sendClicked. unbind nulls those
 * fields and the listener.
 */
package com.ralrelix.kabegozluk.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelix.kabegozluk.R;

public class EntercodeActivity_ViewBinding implements Unbinder {
  private EntercodeActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same button.
   */
  private View sendBtnView;

  @UiThread
  public EntercodeActivity_ViewBinding(EntercodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntercodeActivity_ViewBinding(final EntercodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", EditText.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.the_progress_layout, "field 'progressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'sendClicked'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntercodeActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.codeInput = null;
    target.progressLayout = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
