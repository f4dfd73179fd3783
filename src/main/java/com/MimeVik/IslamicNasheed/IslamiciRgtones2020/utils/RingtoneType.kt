/*
 * Which sound a file is set as; MainActivity picks its success text by it.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

enum class RingtoneType {
    DEFAULT, ALARM, NOTIFICATION, CONTACT
}
