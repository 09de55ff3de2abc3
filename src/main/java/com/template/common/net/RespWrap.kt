/*
 * Wraps a payload of any type T in a single mutable data property.
 */
package com.template.common.net

data class RespWrap<T> (
    var data: T
)
