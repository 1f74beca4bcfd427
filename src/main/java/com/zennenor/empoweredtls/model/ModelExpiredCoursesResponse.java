/*
 * Gson holder that keeps the JSON value key as an unparsed String in isCourseExpired; the field is
 * null when that key is absent.
 */
package com.zennenor.empoweredtls.model;

import com.google.gson.annotations.SerializedName;

public class ModelExpiredCoursesResponse {

  @SerializedName("value")
  private String isCourseExpired;

  public String getIsCourseExpired() {
    return isCourseExpired;
  }

  public void setIsCourseExpired(String isCourseExpired) {
    this.isCourseExpired = isCourseExpired;
  }
}
