/*
 * Update parameters whose single optional name defaults to null, so ProfileUpdateParams() needs no
 * arguments.
 */
package com.welrinor.shenlun.model

data class ProfileUpdateParams(val preferredName: String? = null)
