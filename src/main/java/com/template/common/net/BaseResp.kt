/*
 * Generic wrapper pairing an integer status with a content payload of any type T.
 */
package com.template.common.net

data class BaseResp<T> (var status: Int,
                          var content: T
                        )
