package models

/** One row of the language list: flag drawable, the name shown, the locale code. */
data class LanguageItem(val flagRes: Int, val label: String, val code: String)
