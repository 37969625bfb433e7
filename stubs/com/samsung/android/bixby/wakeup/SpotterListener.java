// Stand-in for Samsung's Bixby wake-up service interface (com.samsung.android.bixby.wakeup), which no
// registry serves: told when the wake-up keyword was heard.
package com.samsung.android.bixby.wakeup;

import android.os.Bundle;

public interface SpotterListener {
    void onSpotted(String keyword, Bundle extras);
}
