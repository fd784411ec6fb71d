/*
 * Generic mutable wrapper holding a list of events of any type.
 */
package com.evberio.fitsw.model.revamped

data class EventsList<T>(var events: List<T>)
