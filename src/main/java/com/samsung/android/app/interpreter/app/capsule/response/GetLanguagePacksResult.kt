/*
 * Holds the list of language packs returned as an action result.
 */
package com.samsung.android.app.interpreter.app.capsule.response

class GetLanguagePacksResult(
        var languagePacks: List<LanguagePack>,
) : ActionResult()
