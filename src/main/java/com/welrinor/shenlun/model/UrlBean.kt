package com.welrinor.shenlun.model

/**
 * A link the server hands out, e.g. the e-sign page of a course protocol. url is null when the
 * server has none.
 */
data class UrlBean(val url: String?)
