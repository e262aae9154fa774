/*
 * Fills SettingsActivity's @BindView fields from a view tree and routes clicks on the
 * promotional-code view to codeClicked. unbind reverses this by nulling every field and removing
 * that listener. Calling unbind a second time fails.
 */
package com.ralrelix.kabegozluk.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelix.kabegozluk.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View promotionalCodeView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type,
    // and the quoted field description goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_settings, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.video_settings_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.fhdBtn = Utils.findRequiredViewAsType(source, R.id.standart_fhd_radiobtn, "field 'fhdBtn'", RadioButton.class);
    target.uhdBtn = Utils.findRequiredViewAsType(source, R.id.standart_uhd_radiobtn, "field 'uhdBtn'", RadioButton.class);
    target.blindBtn = Utils.findRequiredViewAsType(source, R.id.blind_radiobtn, "field 'blindBtn'", RadioButton.class);
    target.deafBtn = Utils.findRequiredViewAsType(source, R.id.deaf_radiobtn, "field 'deafBtn'", RadioButton.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    // The promotional-code view is looked up once and used both for the field and for the click.
    // It is kept in promotionalCodeView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.promotional_code, "field 'promotionalCode' and method 'codeClicked'");
    target.promotionalCode = Utils.castView(view, R.id.promotional_code, "field 'promotionalCode'", TextView.class);
    promotionalCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one burst of taps calls
    // codeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.fhdBtn = null;
    target.uhdBtn = null;
    target.blindBtn = null;
    target.deafBtn = null;
    target.aboutUs = null;
    target.share = null;
    target.promotionalCode = null;

    promotionalCodeView.setOnClickListener(null);
    promotionalCodeView = null;
  }
}
