/*
 * Callback pair that receives a downloaded image file, or a failure with no details.
 */
package com.template.common.utils.image

import java.io.File

interface FileListener {

    fun onSuccess(file: File)
    fun onFail()

}
