/*
 * Fetches JSON arrays from the server and posts them as LiveData: ringtone pages and the category
 * list, with isLoading and isError alongside. Requests run on OkHttp's threads, so every update
 * uses postValue and reaches observers later on the main thread. One OkHttpClient in the companion
 * serves all instances, and serverUrl is read at each request, so changing it affects the next
 * call.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Ringtone
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Loads the ringtones page by page and the categories from the ringtone server at [serverUrl]. */
class MainViewModel : ViewModel() {
    val itemListData = MutableLiveData<List<Ringtone?>?>()
    val categoryItemListData = MutableLiveData<List<Slide?>?>()
    val isLoading = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()

    fun getItems(page: Int) = load("ringtones?page=$page", Array<Ringtone?>::class.java, itemListData)

    fun getCategoryItems() = load("categories", Array<Slide?>::class.java, categoryItemListData)

    /**
     * Example: getItems(2) requests serverUrl followed by ringtones?page=2 and posts the parsed
     * array to itemListData.
     */
    private fun <T> load(path: String, type: Class<Array<T>>, data: MutableLiveData<List<T>?>) {
        isLoading.postValue(true)
        client.newCall(Request.Builder().url(serverUrl + path).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                isLoading.postValue(false)
                isError.postValue(true)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-2xx status, a missing body or unparsable JSON all end in the catch
                        // below and are reported like a network failure: loading off, error on,
                        // and the data left as it was.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        data.postValue(Gson().fromJson(it.body!!.charStream(), type).toList())
                    }
                    isLoading.postValue(false)
                } catch (e: Exception) {
                    onFailure(call, IOException(e))
                }
            }
        })
    }

    companion object {
        /** The ringtone server's address: stubs/RingtoneServer.java on this machine by default. */
        var serverUrl = "http://localhost:8080/"
        private val client = OkHttpClient()
    }
}
