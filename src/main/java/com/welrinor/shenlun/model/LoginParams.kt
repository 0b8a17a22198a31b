/*
 * Carries the mobile number and verification code for a login request.
 */
package com.welrinor.shenlun.model

data class LoginParams(val mobile: String, val verifyCode: String)
