/*
 * Copies the Parcelable Brand stored under the "brand" intent extra into the brand property of a
 * BrandDetailActivity whenever ARouter calls inject on that activity.
 */
package com.syrifen.template.ui.brand

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.json.Brand

class `BrandDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // BrandDetailActivity.
        val substitute = target as BrandDetailActivity
        substitute.brand =
            substitute.intent.getParcelableExtra<Brand>("brand")
    }
}
