package com.zennenor.empoweredtls.utils;

/**
 * Adds nothing of its own; all behaviour comes from com.bumptech.glide.module.AppGlideModule.
 */
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
