// Stand-in for the Facebook SDK's activity-result router (the Facebook services can't be had
// here). The stand-in sign-in starts no activity, so no result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Whether the result belonged to a Facebook request. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
