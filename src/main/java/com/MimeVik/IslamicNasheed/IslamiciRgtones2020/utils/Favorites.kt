/*
 * Every call re-reads or rewrites the whole stored array, with nothing cached, so a toggle on one
 * screen shows at once on any other. Ringtones match by url, not by title.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

import android.content.Context
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Ringtone
import com.google.gson.Gson

/** The liked ringtones, kept on the device as JSON in SharedPreferences. */
object Favorites {
    private const val KEY = "favorites"

    /**
     * With nothing stored yet the default "[]" yields an empty list.
     */
    fun getAll(context: Context): ArrayList<Ringtone> =
        Gson().fromJson(prefs(context).getString(KEY, "[]"), Array<Ringtone>::class.java)
            .toCollection(ArrayList())

    fun isFavorite(context: Context, ringtone: Ringtone) = getAll(context).any { it.url == ringtone.url }

    fun toggle(context: Context, ringtone: Ringtone) {
        val all = getAll(context)
        // removeAll reports whether an entry with that url went, which makes this call an unlike;
        // otherwise the ringtone is added. E.g. stored [A], toggle(A) writes [], toggling again
        // writes [A].
        if (!all.removeAll { it.url == ringtone.url }) all.add(ringtone)
        prefs(context).edit().putString(KEY, Gson().toJson(all)).apply()
    }

    /**
     * KEY also names the preferences file.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
}
