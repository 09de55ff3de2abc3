package com.template.common.ext

import android.content.res.Resources
import android.util.TypedValue

// sp value to pixels
fun Float.getSp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
