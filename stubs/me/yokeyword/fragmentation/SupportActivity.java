// Replacement for the Fragmentation library's SupportActivity, written from the app's calls: only its AppCompatActivity base is used.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
