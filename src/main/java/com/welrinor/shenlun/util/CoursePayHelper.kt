/*
 * Declares a singleton object with no members, state or behavior.
 */
package com.welrinor.shenlun.util

object CoursePayHelper
