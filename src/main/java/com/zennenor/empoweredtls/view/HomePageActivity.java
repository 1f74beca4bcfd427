/*
 * Declares a home page activity that adds nothing to AppCompatActivity.
 */
package com.zennenor.empoweredtls.view;

public class HomePageActivity extends androidx.appcompat.app.AppCompatActivity {}
