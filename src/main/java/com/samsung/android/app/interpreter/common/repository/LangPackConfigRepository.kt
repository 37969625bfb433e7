/*
 * Contract for obtaining the available language-pack configurations.
 */
package com.samsung.android.app.interpreter.common.repository

import com.samsung.android.app.interpreter.common.repository.vo.LangPackConfig

interface LangPackConfigRepository {
    fun getLangPackConfigs(): List<LangPackConfig>
}
