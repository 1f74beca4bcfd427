package com.zennenor.empoweredtls.utils;

/**
 * Adds nothing of its own; all behaviour comes from x2.a_2.
 */
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
