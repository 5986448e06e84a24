package com.nortato.resourcecoach.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen whose content lies outside this program; it shows its title.
 */
public class MiniCertificationDetailActivity extends AppCompatActivity {
}
