package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model

/** A category of ringtones. */
data class Slide(val name: String, val ringtones: List<Ringtone>)
