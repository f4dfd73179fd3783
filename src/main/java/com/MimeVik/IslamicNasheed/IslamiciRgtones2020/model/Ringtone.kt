/*
 * A ringtone's list title and the url it is played and saved from, which Favorites also matches
 * by.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model

data class Ringtone(val title: String, val url: String)
