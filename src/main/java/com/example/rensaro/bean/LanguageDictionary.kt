/*
 * Groups five nullable, mutable LanguageDictionaryMS references, all of one type, with no
 * defaults, so every constructor call passes all five.
 */
package com.example.rensaro.bean

data class LanguageDictionary(
    var languageDictionaryEN:LanguageDictionaryMS?,
    var languageDictionaryId:LanguageDictionaryMS?,
    var languageDictionaryVI:LanguageDictionaryMS?,
    var languageDictionaryTh:LanguageDictionaryMS?,
    var languageDictionaryMS:LanguageDictionaryMS?
)
