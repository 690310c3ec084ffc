/*
 * Acts as an entry activity that only initializes the platform SDK, then waits for its
 * privacy-agreement result before the game starts.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.Q1Callback;

import sshg.MainActivity;

public class LauncherActivity extends Activity {

    //隐私协议回调：同意则进入游戏，否则退出
    private Q1Callback mCallback = new DefaultCallback() {
        @Override
        public void onAgreePriCallback(boolean isAgreePri) {
            super.onAgreePriCallback(isAgreePri);
            if (isAgreePri) {
                initGame();
            } else {
                System.exit(0);
            }
        }
    };

    private void initGame() {

        // Opens MainActivity and finishes this launcher, which removes it from the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the SDK with this activity and mCallback; nothing else happens until
        // onAgreePriCallback runs.
        Q1SdkHelper.init(this, mCallback);
    }
}
