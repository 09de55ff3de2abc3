/*
 * Carries the status codes and text fields of one SMS error.
 */
package com.template.user.data

data class SMSError  constructor(
    var httpStatus:Int,
    var description:String,
    var detail: String,
    var error:String,
    var status:Int
)
