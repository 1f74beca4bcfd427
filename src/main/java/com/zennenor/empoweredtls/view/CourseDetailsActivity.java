/*
 * Declares an activity with no members that relies entirely on AppCompatActivity.
 */
package com.zennenor.empoweredtls.view;

import androidx.appcompat.app.AppCompatActivity;

public class CourseDetailsActivity extends AppCompatActivity {
}
