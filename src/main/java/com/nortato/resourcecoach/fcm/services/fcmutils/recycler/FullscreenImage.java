/*
 * Shows one image full screen from a URL passed in the launching intent, with a close button that
 * hides itself and a download button. onCreate reads the URL into img_url, loads it with Glide and
 * wires three click listeners; the download listener reads img_url again to queue the file with
 * the system DownloadManager. HideLayout drives the close button's visibility and keeps at most
 * one pending hide task in hideTimer. Tapping the image shows the button and restarts that task.
 */
package com.nortato.resourcecoach.fcm.services.fcmutils.recycler;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nortato.resourcecoach.R;
import com.bumptech.glide.Glide;

import java.io.File;

public class FullscreenImage extends AppCompatActivity {
    ImageView fullscreen_close;
    ImageButton download;
    ImageView fullscreen_img;
    String img_url;
    String nameOfFile;
    /**
     * Pending hide task, kept in a field so the next HideLayout call can cancel it by reference
     * before it posts a new one.
     */
    Runnable hideTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate and setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_fullscreen);
        Bundle receivedBundle = getIntent().getExtras();
        // The intent must carry extras with the URL under "img_address"; without extras, getExtras
        // returns null and this line throws.
        img_url= receivedBundle.getString("img_address");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Lifts all StrictMode checks on this thread, so disk or network calls made on it,
            // such as the mkdir in the download handler, are not reported.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        fullscreen_img=findViewById(R.id.fullscreen_img);
        fullscreen_close=findViewById(R.id.fullscreen_close);
        download=findViewById(R.id.download);
        HideLayout();
        // centerCrop fills the view and trims the edges that overflow; if loading fails, the
        // fallback drawable is shown instead.
        Glide.with(this).load(img_url).centerCrop().error(R.drawable.ic_profile_article_details).into(fullscreen_img);
        fullscreen_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullscreenImage.this.finish();

            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the target folder under the public Downloads directory, ending in
                // "ResourceCoach Image".
                File myDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)+"/ResourceCoach Image");
                if (!myDir.exists())
                {
                    myDir.mkdir();
                }
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(img_url));
                request.setDescription("File is being download....");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                // For a URL ending in /photos/cat.jpg the extension is "jpg", and guessFileName
                // then yields "cat.jpg" from the last path segment.
                String fileExt_name = MimeTypeMap.getFileExtensionFromUrl(img_url);

                nameOfFile = URLUtil.guessFileName(img_url, null, fileExt_name);

                // This subfolder must match the one built in myDir above, or the file lands
                // outside the folder that was created. It goes in the sub path: from Android 10 the
                // directory type must be one of the standard ones, or the call throws.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ResourceCoach Image/" + nameOfFile);
                // enqueue hands the request to the system service and returns an id that is not
                // kept here, so progress is visible only through the system notification.
                DownloadManager manager = (DownloadManager)FullscreenImage.this.getSystemService(getApplicationContext().DOWNLOAD_SERVICE);
                manager.enqueue(request);


            }
        });

        fullscreen_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap brings the close button back and restarts its three-second countdown.
                fullscreen_close.setVisibility(View.VISIBLE);
                HideLayout();
            }
        });

    }

    /**
     * Hides the close button three seconds after it is shown. If the button is pressed at that
     * moment, the check runs again three seconds later. Each tap on the image replaces the check
     * still waiting with a new one.
     */
    private void HideLayout(){

        fullscreen_close.removeCallbacks(hideTimer);
        hideTimer = new Runnable() {
            @Override
            public void run() {
                if(!fullscreen_close.isPressed())
                    fullscreen_close.setVisibility(View.GONE);
                else HideLayout();
            }
        };
        fullscreen_close.postDelayed(hideTimer, 3000);
    }


}
