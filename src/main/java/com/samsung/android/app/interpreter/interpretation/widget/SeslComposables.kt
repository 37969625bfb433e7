/*
 * Provides Compose building blocks for preference rows: a flat rounded card container, plus a seek
 * bar and a switch that are classic Android views embedded with AndroidView. The seek bar view is
 * created once and then given the caller's value on every recomposition. User moves are reported
 * back through a callback in the caller's units. The switch only displays state: taps are
 * disabled, and its checked value comes solely from the parameter.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import androidx.appcompat.widget.SeslSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.interpretation.R

/**
 * Stretches to full width with zero elevation, and wraps the content in a full-width Box so
 * children can align against the card's width.
 */
@Composable
fun PreferenceCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(26.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.interpret_widget_preference_card_bg)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth(1.0f)) {
            content()
        }
    }
}

@Composable
fun SeslSeekBar(
    modifier: Modifier = Modifier,
    isForVOS: Boolean = DeviceInfoUtils.getOneUiVersion() > 60101,
    value: Int,
    onProgressChanged: (Int) -> Unit
) {
    val context = LocalContext.current
    // In VOS mode the bar has steps of 5 units each
    val step = if (isForVOS) value / 5 else value
    // remember has no keys, so the listener keeps the isForVOS and onProgressChanged values from
    // the first composition.
    val seekBar = remember {
        val bar = SeslSeekBar(context, null, R.style.SeslSeekBarStyle)
        // VOS mode has three positions (0, 1, 2), which map to caller values 0, 5 and 10. Integer
        // division truncates, so a value of 7 gives step 1.
        bar.setMax(if (!isForVOS) 10 else 2)
        bar.setMin(0)
        bar.setMode(8)
        bar.setProgress(step)
        bar.setOnSeekBarChangeListener(object : SeslSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so every progress callback is forwarded. In VOS mode,
                // progress 2 is reported as 10.
                onProgressChanged.invoke(if (isForVOS) progress * 5 else progress)
            }

            override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}
        })
        bar
    }
    // Re-applies the current value on each recomposition, because the remembered view would
    // otherwise keep its first progress.
    seekBar.setProgress(step)
    Box(modifier = modifier) {
        AndroidView(
            factory = { _: Context -> seekBar },
            modifier = Modifier.fillMaxSize().clickable(onClick = {})
        )
    }
}

@Composable
fun SeslSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean
) {
    val context = LocalContext.current
    // The caller's modifier goes to the AndroidView, not to this Box, which always adds a 16dp
    // start inset.
    Box(
        modifier = Modifier.padding(start = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        val factory: (Context) -> SwitchCompat = {
            val compat = SwitchCompat(context, null)
            compat.setChecked(checked)
            compat.setClickable(false)
            compat
        }
        // The factory runs once, so later checked values reach the view only through this update.
        val update: (SwitchCompat) -> Unit = { it.setChecked(checked) }
        AndroidView(
            factory = factory,
            modifier = modifier.wrapContentSize().padding(horizontal = 4.dp),
            update = update
        )
    }
}
