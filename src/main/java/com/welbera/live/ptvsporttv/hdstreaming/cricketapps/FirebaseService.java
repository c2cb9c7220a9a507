/*
 * Logs when Firebase issues a new instance-ID token, recording only whether a token came back,
 * never the token itself.
 */
package com.welbera.live.ptvsporttv.hdstreaming.cricketapps;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        String token = FirebaseInstanceId.getInstance().getToken();

        Log.d("ContentValues", "Refreshed token received: " + (token != null));
    }
}
