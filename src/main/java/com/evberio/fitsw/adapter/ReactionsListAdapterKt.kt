@file:JvmName("ReactionsListAdapterKt")

package com.evberio.fitsw.adapter

import com.evberio.fitsw.R

/**
 * Top-level so ReactionsListAdapter can pass it to its superclass constructor.
 */
const val resource = R.layout.reactions_list_item
