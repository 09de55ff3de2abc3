/*
 * Fills a ProductDetailActivity's product property from the activity's own launch intent, reading
 * the Parcelable Product stored under the "product" key when ARouter calls inject.
 */
package com.syrifen.template.ui.discover

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.net.Product

class `ProductDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProductDetailActivity
        // The result is null when the intent has no "product" extra, so the activity gets null
        // rather than an error.
        substitute.product =
            substitute.intent.getParcelableExtra<Product>("product")
    }
}
