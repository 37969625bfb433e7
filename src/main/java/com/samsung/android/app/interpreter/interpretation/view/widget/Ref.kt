package com.samsung.android.app.interpreter.interpretation.view.widget

/** A mutable holder kept across recompositions (e.g. a composition counter). */
class Ref<T>(var value: T)
