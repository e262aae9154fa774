/*
 * Settings screen whose views are filled by ButterKnife. On open, it hides the promotional-code
 * entry for premium users and pre-checks the radio button that matches the stored video type (1 to
 * 4). Listeners are attached after that initial check, so opening the screen writes nothing. Later
 * selections store the new type in both Hawk and sessionManager. The about, share and
 * promotional-code entries each leave for another activity or a share chooser.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.util.ConstantsHelper;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.orhanobut.hawk.Hawk;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class SettingsActivity extends DaggerAppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    //ui
    @BindView(R.id.toolbar_settings)
    Toolbar toolbar;
    @BindView(R.id.video_settings_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.standart_fhd_radiobtn)
    RadioButton fhdBtn;
    @BindView(R.id.standart_uhd_radiobtn)
    RadioButton uhdBtn;
    @BindView(R.id.blind_radiobtn)
    RadioButton blindBtn;
    @BindView(R.id.deaf_radiobtn)
    RadioButton deafBtn;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.promotional_code)
    TextView promotionalCode;


    @Inject
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must run before any bound field is touched; it fills the @BindView fields and wires
        // codeClicked through SettingsActivity_ViewBinding.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Hawk.init(SettingsActivity.this).build();

        if (sessionManager.isPremium()){
            promotionalCode.setVisibility(View.GONE);
        } else {
            promotionalCode.setVisibility(View.VISIBLE);
        }

        // A stored value outside 1 to 4 falls through the switch and leaves every button
        // unchecked.
        radioGroup.clearCheck();
        switch (sessionManager.getVideoType()) {
            case ConstantsHelper.TYPE_1080p:
                fhdBtn.setChecked(true);
                break;
            case ConstantsHelper.TYPE_4K:
                uhdBtn.setChecked(true);
                break;
            case ConstantsHelper.TYPE_ACCESSIBILITY:
                blindBtn.setChecked(true);
                break;
            case ConstantsHelper.TYPE_ACCESSIBILITY_DEAF:
                deafBtn.setChecked(true);
                break;
        }
        // Registered only after the initial setChecked call, so restoring the saved choice does
        // not trigger a write.
        fhdBtn.setOnCheckedChangeListener(this);
        uhdBtn.setOnCheckedChangeListener(this);
        blindBtn.setOnCheckedChangeListener(this);
        deafBtn.setOnCheckedChangeListener(this);
        aboutUs.setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
        share.setOnClickListener(v -> share());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves the same as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void share() {
        // Sends a plain-text subject and message through the system chooser, which is titled with
        // the app name.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Kabe Gözlük");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "KABE'DEYMİŞ GİBİ HİSSETTİREN, KÂBE GÖZLÜK SETİNİ İNCELEMENİ TAVSİYE EDERİM. www.vr-set.example");
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
    }

    /**
     * Switching buttons calls this twice, once for the button being unchecked and once for the one
     * being checked. Only the call with isChecked true writes, so each switch stores one value. An
     * unmatched id falls back to type 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = ConstantsHelper.TYPE_1080p;
        switch (compoundButton.getId()) {
            case R.id.standart_fhd_radiobtn:
                type = ConstantsHelper.TYPE_1080p;
                break;
            case R.id.standart_uhd_radiobtn:
                type = ConstantsHelper.TYPE_4K;
                break;
            case R.id.blind_radiobtn:
                type = ConstantsHelper.TYPE_ACCESSIBILITY;
                break;
            case R.id.deaf_radiobtn:
                type = ConstantsHelper.TYPE_ACCESSIBILITY_DEAF;
                break;
        }
        if (isChecked) {
            Hawk.put("VideoType", type);
            sessionManager.setVideoType(type);
        }
    }

    /**
     * Only delegates to the superclass; the result from the code screen started with request code
     * 112 is not read here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.promotional_code)
    public void codeClicked() {
        Intent intent = new Intent(SettingsActivity.this, EntercodeActivity.class);
        startActivityForResult(intent, 112);
    }
}
