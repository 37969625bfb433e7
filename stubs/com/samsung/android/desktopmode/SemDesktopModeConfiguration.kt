// Stand-in for the Samsung-only field Configuration.semDesktopModeEnabled (1 while DeX desktop mode
// runs). Stock Android has no DeX; a configuration whose UI mode type is "desk" counts as desktop mode.
package com.samsung.android.desktopmode

import android.content.res.Configuration

val Configuration.semDesktopModeEnabled: Int
    get() = if ((uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK) 1 else 0
