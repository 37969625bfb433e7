package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.samsung.android.app.interpreter.common.utils.PackageUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.model.Response
import com.samsung.android.app.interpreter.interpretation.view.widget.sec600
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel

/**
 * The about page: app name and version (tapping it counts towards the debug screen), the update
 * state from the view model (Success(2) offers the store update, Success(1) says it is the latest),
 * and the open-source licence button.
 */
@Composable
fun AboutScreen(
    viewModel: InterpretationAboutViewModel,
    onUpdateClicked: () -> Unit,
    onOpenSourceLicensesClicked: () -> Unit,
) {
    val updateStatus by viewModel.updateStatus.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppInfo(viewModel)
        when (val status = updateStatus) {
            is Response.Loading -> CircularProgressIndicator()
            is Response.Success<*> ->
                if (status.value == 2) {
                    Text(stringResource(R.string.interpretation_settings_about_new_version_text))
                    Button(onClick = onUpdateClicked) {
                        ComposableSingletonsInterpretationAboutView.lambda_1(this)
                    }
                } else {
                    Text(stringResource(R.string.interpretation_settings_about_latest_version_text))
                }
            is Response.Error -> Text(status.message)
        }
        OutlinedButton(onClick = onOpenSourceLicensesClicked) {
            Text(stringResource(R.string.interpretation_settings_about_open_source_licenses))
        }
    }
}

@Composable
private fun AppInfo(viewModel: InterpretationAboutViewModel) {
    Column(
        modifier = Modifier.clickable { viewModel.debugCount() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(com.samsung.android.app.interpreter.common.R.string.interpreter_app_name),
            fontSize = 24.sp,
            fontFamily = sec600,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(
                R.string.interpretation_settings_about_version_text,
                PackageUtils.getVersionName()
            ),
        )
    }
}
