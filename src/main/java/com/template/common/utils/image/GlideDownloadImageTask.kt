/*
 * Fetches the image named by the first argument through Glide on a background thread, then passes
 * the downloaded file or a failure to the listener.
 */
package com.template.common.utils.image

import android.content.Context
import android.os.AsyncTask

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import java.io.File

class GlideDownloadImageTask(private val context: Context, private val mListener: FileListener) :

    AsyncTask<String, Void, File>() {

    override fun doInBackground(vararg params: String?): File? {
        var result: File? = null
        try {

            // get() blocks this worker thread until Glide finishes, and SIZE_ORIGINAL keeps the
            // source dimensions.
            result = Glide.with(context).downloadOnly().load(params[0])
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()

        } catch (e: Exception) {
        }
        return result

    }


    override fun onPostExecute(file: File?) {
        // A null file means the download threw.
        if (null == file) {
            mListener.onFail()
        } else {
            mListener.onSuccess(file)
        }
    }

}
