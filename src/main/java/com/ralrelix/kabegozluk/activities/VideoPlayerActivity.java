/*
 * Plays one video file: onCreate inflates the layout, then points its VideoView at the path
 * carried in the launching intent's "FilePath" extra and starts playback straight away.
 */
package com.ralrelix.kabegozluk.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.ralrelix.kabegozluk.R;

/**
 * Plays the downloaded file whose path VideoDetailActivity passes as the "FilePath" extra.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        VideoView videoView = findViewById(R.id.video_view);
        // The path is set before start() so the view has a source when playback begins.
        videoView.setVideoPath(getIntent().getStringExtra("FilePath"));
        videoView.start();
    }
}
