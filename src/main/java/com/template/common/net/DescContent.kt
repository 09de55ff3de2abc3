/*
 * Pairs a sellerId string with a pcDescContent string; both are mutable properties.
 */
package com.template.common.net

data class DescContent(var sellerId: String,
                       var pcDescContent: String)
