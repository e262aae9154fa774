/*
 * Shows one video passed in through the intent, downloads the file matching the stored video type
 * into a local directory, plays it once it is on disk, and deletes it on request. onCreate picks
 * the directory and reads the VideoItem. It then derives url, fileName and fileLocalPath from the
 * session's video type, and sets the button and footer by whether that file already exists. The
 * download button steps through the downloader's status for downloadId: pause when running, open
 * the player when the file exists, resume when paused, otherwise start a new download whose
 * listeners drive the progress views. The url, path and id fields are shared by all click
 * handlers, so setUpUrlAndPaths must run before any click is handled.
 */
package com.ralrelix.kabegozluk.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.classes.VideoItem;
import com.ralrelix.kabegozluk.util.ConstantsHelper;
import com.ralrelix.kabegozluk.util.MethodsMisc;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;

import javax.inject.Inject;

public class VideoDetailActivity extends DaggerAppCompatActivity
{


    /**
     * Log tag for the file-existence checks and download errors below.
     */
    private static final String TAG ="VideoDetailDl";

    /**
     * Request code for the storage permission request; the grant is checked again on every
     * download click instead of being remembered.
     */
    private static final int REQUEST_WRITE_PERMISSION  =   78;
    private static final String [] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    SessionManager sessionManager;

    //views
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.detail_image) ImageView detailImage;

    @BindView(R.id.detail_title) TextView titleTv;

    @BindView(R.id.detail_total_duration) TextView totalDurationTv;

    @BindView(R.id.detail_eta_tv) TextView etaTv;
    @BindView(R.id.detail_download_speed) TextView downloadSpeedTv;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.progress_tv) TextView progressTv;

    @BindView(R.id.detail_download_btn) Button downloadBtn;
    @BindView(R.id.download_cancel_btn) Button cancelBtn;
    @BindView(R.id.video_type_tv) TextView videoTypeTv;
    @BindView(R.id.detail_footer) TextView footerText;
    @BindView(R.id.delete_btn) TextView deleteBtn;

    /**
     * Read from the "VideoToDetail" extra; onCreate finishes the activity when it is missing, so
     * later methods treat it as non-null.
     */
    private VideoItem videoDetails;
    /**
     * Stream URL chosen by video type; it stays empty when the stored type is outside 1 to 4.
     */
    String url = "";

    /**
     * Built as dirPath + separator + fileName, the same two values handed to the downloader, so
     * the existence check and the player intent point at the file the download writes.
     */
    String fileLocalPath = "";
    String fileName = "";

    /**
     * Downloader id of the current task; it starts at 0 and is set back to 0 on cancel or error,
     * and its status decides what a download click does.
     */
    int downloadId;
    private String dirPath;

    @BindString(R.string.watch_text) String watchStr;
    @BindString(R.string.dl_start) String downloadStr;
    @BindString(R.string.access_download_settings_text) String accessDownloadSettingsStr;
    @BindString(R.string.delete_downloaded_text) String deleteDownloadedStr;

    //whether to write to external storage. If so the dir will be: ext_storage/kabegozluk
    private boolean writeToExternal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(MethodsMisc.isConnectedMobile(this)){
            showConnectionMobileWarning();
        }
        // writeToExternal is always false here, so the app root directory from MethodsMisc is
        // used.
        if(!writeToExternal) {
            dirPath = MethodsMisc.getRootDirPath(getApplicationContext());
        }
        else{
            dirPath = Environment.getExternalStorageDirectory() + "/kabegozluk";
        }

        //get the intent bundle
        if (getIntent() != null) {
            videoDetails = getIntent().getParcelableExtra("VideoToDetail");
        }
        // Without an item there is no URL or title to show, so the activity closes before touching
        // any view.
        if(videoDetails == null){finish(); return;}

        // The permission is requested but not waited for; onCreate carries on whether or not it is
        // granted.
        if(!hasWritePermission()) {askWritePermission();}


        videoTypeTv.setText(getTypeText());
        // Order matters: setUpUrlAndPaths fills fileLocalPath, which setUpAlreadyDownloadedStuff
        // then checks on disk.
        setUpUrlAndPaths();
        setUpAlreadyDownloadedStuff();
        setTitleView(url);

        Picasso.get().load(videoDetails.getCoverImageUrl())
                .placeholder(R.color.image_place_holder)
                .fit().centerCrop()
                .into(detailImage);

        titleTv.setText(videoDetails.getTitle());
        totalDurationTv.setText(videoDetails.getVideoLength());
    }

    /**
     * Returns the video type string.
     */
    public String getTypeText() {
        // Any stored value outside 1 to 4 falls back to the 1080p label, while setUpUrlAndPaths
        // picks no URL for such values.
        switch (sessionManager.getVideoType()){

            case ConstantsHelper.TYPE_1080p: return ConstantsHelper.TYPE_1080p_STR;
            case ConstantsHelper.TYPE_4K: return ConstantsHelper.TYPE_4K_STR;
            case ConstantsHelper.TYPE_ACCESSIBILITY: return ConstantsHelper.TYPE_ACCESSIBILITY_STR;
            case ConstantsHelper.TYPE_ACCESSIBILITY_DEAF: return ConstantsHelper.TYPE_ACCESSIBILITY_DEAF_STR;
            default: return ConstantsHelper.TYPE_1080p_STR;
        }
    }

    /**
     * Picks the URL for the stored type (1: 1080p URL, 2: getVideoUrl, labelled 4K, 3 and 4: the
     * two accessibility URLs). It derives the file name from the URL's last path segment with
     * every '-' and '_' removed, e.g. ".../my-video_1.mp4" becomes "myvideo1.mp4".
     */
    private void setUpUrlAndPaths() {
        switch (sessionManager.getVideoType()){

            case ConstantsHelper.TYPE_1080p: url = videoDetails.getVideoUrl1080p();break;
            case ConstantsHelper.TYPE_4K: url = videoDetails.getVideoUrl();break;
            case ConstantsHelper.TYPE_ACCESSIBILITY: url= videoDetails.getVideoAccesibilityUrl(); break;
            case ConstantsHelper.TYPE_ACCESSIBILITY_DEAF: url=videoDetails.getVideoAccessibilityDeafUrl(); break;
        }
        if(Uri.parse(url).getLastPathSegment()==null){
            fileName = Uri.parse(url).getLastPathSegment();
        }
        else {
            fileName = Uri.parse(url).getLastPathSegment().replaceAll("-", "").replaceAll("_", "");
        }

        fileLocalPath = dirPath +File.separator+fileName;
    }

    /**
     * Sets the screen from disk state alone: an existing file gives the watch label, the delete
     * footer and a visible delete button; otherwise the start label, the settings footer and a
     * hidden delete button. It is called again after a delete and on download completion so the UI
     * follows the file.
     */
    private void setUpAlreadyDownloadedStuff() {

        if(fileDownloaded(fileLocalPath)){
            downloadBtn.setText(watchStr);
            footerText.setText(deleteDownloadedStr);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        else{
            downloadBtn.setText(downloadStr);
            footerText.setText(accessDownloadSettingsStr);
            deleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside; only the positive button
     * deletes.
     */
    private void showConfirmDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("İndirilmiş dosyayı silmek istediğinizden emin misiniz?")
                .setPositiveButton("Evet",(dialogInterface, i) -> deleteFileAndDoStuffAfter())
                .setNegativeButton("Vazgeç",(dialogInterface, i) -> {})
                .setCancelable(false)
                .show();
    }

    /**
     * The buttons are refreshed only when File.delete reports success; on failure a toast is shown
     * and the screen stays in the downloaded state.
     */
    private void deleteFileAndDoStuffAfter() {
        if(!writeToExternal) {
        if(new File(fileLocalPath).delete()) {
            setUpAlreadyDownloadedStuff();
        }
        else {
            Toast.makeText(this, "Bir sorunla karşılaşıldı", Toast.LENGTH_LONG).show();
        }
        }
        else{
            if (new File(fileLocalPath).delete()) {
                setUpAlreadyDownloadedStuff();
            }
            else{
                Toast.makeText(this, "Bir sorunla karşılaşıldı", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Without storage permission a click only shows a dialog; with it, downloadStuff decides what
     * the click does.
     */
    @OnClick(R.id.detail_download_btn) public void  downloadButtonClicked(){
        if(hasWritePermission())
        downloadStuff();
        else
        MethodsMisc.showDialog(this, "Uygulamaya Depolama iznini sağlamalısınız!");
    }

    /**
     * Cancelling the task for downloadId fires its cancel listener, which resets the button, the
     * progress and the id.
     */
    @OnClick(R.id.download_cancel_btn)
    public void cancelClicked(){
        PRDownloader.cancel(downloadId);
        deleteFile(fileName);
    }

    @OnClick(R.id.delete_btn) public void deleteClicked(){
        showConfirmDeleteDialog();
    }

    /**
     * Reports existence only; the file's size or content is not checked.
     */
    private boolean fileDownloaded(String filePath){
        boolean exists = false;

        File file = new File(filePath);
        if(file.exists()){
            exists = true;
            Log.d(TAG, "file exists");
        }
        else{
            Log.d(TAG, "file not found");
        }

        return exists;
    }

    private void askWritePermission() {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_WRITE_PERMISSION);
    }

    private boolean hasWritePermission(){
    // Below API 23 (M), storage permission is granted at install time, so it counts as granted;
    // from M on, the runtime check decides.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ActivityCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;

}

    private void setTitleView(@NonNull String url){
        titleTv.setText(videoDetails.getTitle());
    }

    /**
     * One button, four outcomes in this order: running pauses, an existing file plays, paused
     * resumes, anything else starts a new download.
     */
    private void downloadStuff(){
        // The pause listener then switches the button label to resume.
        if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
            PRDownloader.pause(downloadId);
            return;
        }

         // A file already on disk opens in VideoPlayerActivity through the "FilePath" extra
         // instead of downloading again.
         if(fileDownloaded(fileLocalPath)) {
            Intent i = new Intent(this, VideoPlayerActivity.class);
            i.putExtra("FilePath", fileLocalPath);
            startActivity(i);
            return;
        }


        // The blue indeterminate spinner shows until the start/resume listener sees the task
        // begin.
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

        // A paused task resumes under the same id; no new request is made.
        if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
            PRDownloader.resume(downloadId);
            return;
        }

        // The returned id is stored so later clicks and cancel address this task.
        downloadId = PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(() -> {
                    progressBar.setVisibility(View.VISIBLE);
                    progressTv.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(false);
                    downloadBtn.setText(R.string.dl_pause);
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        downloadBtn.setText(R.string.dl_resume);
                    }
                })
                .setOnCancelListener(() -> {
                    downloadBtn.setText(R.string.dl_start);
                    progressBar.setProgress(0);
                    progressTv.setText("");
                    downloadId = 0;
                    progressBar.setIndeterminate(false);
                })
                .setOnProgressListener(progress -> {
                    // Integer percent computed as long: 2,500,000 of 10,000,000 bytes gives
                    // 250,000,000 / 10,000,000 = 25; multiplying before dividing keeps the
                    // fraction from truncating to 0.
                    long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                    progressBar.setProgress((int) progressPercent);
                    progressTv.setText(MethodsMisc.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                    progressBar.setIndeterminate(false);
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        // The file now exists, so this switches the button to watch and shows the
                        // delete button.
                        setUpAlreadyDownloadedStuff();
                        progressBar.setVisibility(View.GONE);
                        progressTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.i(TAG, "error: url: "+url+" dirPath: "+dirPath+" fileName: "+fileName);

                        downloadBtn.setText(R.string.dl_start);
                        Toast.makeText(VideoDetailActivity.this,
                                getResources().getString(R.string.some_error_occurred)+" 1",
                                Toast.LENGTH_SHORT).show();
                        progressTv.setText("");
                        progressBar.setProgress(0);
                        // Clears the id of the failed task, as the cancel listener does.
                        downloadId = 0;
                        progressBar.setIndeterminate(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The task's listeners hold this screen, so its download ends with it.
        PRDownloader.cancel(downloadId);
        super.onDestroy();
    }

    /**
     * Shown on every open while on mobile data, unlike the list screen, which honours the
     * don't-warn-again choice.
     */
    private void showConnectionMobileWarning() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(R.string.warning_body))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.got_it), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // do nothing
                    }
                }).show();
    }
}
