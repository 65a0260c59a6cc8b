package models

/**
 * One row of the language list (also named app.dataclasses.LanguageItem and
 * dataclasses.ModelClasLanguges at its call sites): flag drawable, the name shown, the locale code.
 */
data class LanguageItem(val flagRes: Int, val label: String, val code: String)
