package com.evberio.fitsw.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (in this package) from
 * it; the default Glide set-up is kept.
 */
@GlideModule
public final class FitswGlideModule extends AppGlideModule {
}
