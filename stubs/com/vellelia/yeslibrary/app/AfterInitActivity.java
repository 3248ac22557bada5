// Stand-in for the forms platform's base activity.
package com.vellelia.yeslibrary.app;

import androidx.appcompat.app.AppCompatActivity;

public class AfterInitActivity extends AppCompatActivity {
}
