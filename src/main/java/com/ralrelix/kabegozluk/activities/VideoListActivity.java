/*
 * Loads the video list from Firestore and shows it in a vertical RecyclerView, with a toolbar text
 * that opens settings. The injected session decides the collection: premium users read "posts",
 * others "intro". The progress layout is shown while the query runs and hidden on both outcomes,
 * and the adapter is created only after a successful result. A mobile-data warning appears on
 * launch unless the user chose not to be warned again, a choice kept in Hawk.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.adapters.VideosRecyclerAdapter;
import com.ralrelix.kabegozluk.classes.VideoItem;
import com.ralrelix.kabegozluk.util.MethodsMisc;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.orhanobut.hawk.Hawk;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoListActivity extends DaggerAppCompatActivity
{
    //firestore reference
    private FirebaseFirestore firebaseDB;

    //views
    RecyclerView recyclerView;
    private LinearLayout progressLayout;
    private TextView settingsText;

    //adapter
    VideosRecyclerAdapter recyclerAdapter;

    //data
    ArrayList<VideoItem> videoList;

    @Inject
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        //init hawk, needed for the warning preference below
        Hawk.init(this).build();

        //init views
        recyclerView = findViewById(R.id.videos_recycler);
        progressLayout = findViewById(R.id.the_progress_layout);
        settingsText = findViewById(R.id.toolbar_settings_text);

        // Defaults to false until the neutral button stores true, so the first launch on mobile
        // data shows the warning.
        boolean dontWarnAgainSelected = Hawk.get("IsDontWarnAgainSelected", false);
        if(MethodsMisc.isConnectedMobile(this) &&
                !dontWarnAgainSelected){
            showConnectionMobileWarning();
        }

        settingsText.setOnClickListener(view -> {
            //open settings activity
            this.startActivity(new Intent(this, SettingsActivity.class));
        });

        //firestore instance
        firebaseDB = FirebaseFirestore.getInstance();

        //initialize data
        videoList = new ArrayList<>();

        //also, get data into list
        getVideoList(sessionManager.isPremium());

        //layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The query is already started, but its callback runs on the main thread after onCreate
        // returns, so the layout manager is in place before the adapter is attached.
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Shows the progress layout, queries the collection for the premium flag, and on completion
     * hides the progress and either fills the list or logs the error.
     */
    private void getVideoList(boolean isPremium){
        MethodsMisc.showProgress(progressLayout, true);

        firebaseDB.collection(isPremium ? "posts" : "intro")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Each document is mapped to a VideoItem and appended; videoList is not
                        // cleared here, so each call adds to what is already there.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            videoList.add(document.toObject(VideoItem.class));
                        }

                        MethodsMisc.showProgress(progressLayout, false);
                        // The adapter is attached only on success; on failure the RecyclerView
                        // keeps no adapter and shows nothing.
                        recyclerAdapter= new VideosRecyclerAdapter(this, videoList);
                        recyclerView.setAdapter(recyclerAdapter);
                    } else {
                        MethodsMisc.showProgress(progressLayout, false);
                        System.out.println("Error getting documents: " + task.getException());
                    }
                });
    }

    private void showConnectionMobileWarning() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(R.string.warning_body))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.got_it), (dialog, id) ->
                {
                    // do nothing
                })
                .setNeutralButton(getString(R.string.dont_show_again), (dialog, id) ->
                {
                    // Stores the flag read in onCreate, so later launches skip the warning; the
                    // positive button and cancelling leave it unset.
                    Hawk.put("IsDontWarnAgainSelected", true);
                }).show();
    }
}
