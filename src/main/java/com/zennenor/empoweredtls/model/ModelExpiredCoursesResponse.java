package com.zennenor.empoweredtls.model;

import u9.c_2;

public class ModelExpiredCoursesResponse {

  /**
   * The key "value" is held as a String rather than a boolean, so callers must compare text.
   */
  @c_2("value")
  private String isCourseExpired;

  public String getIsCourseExpired() {
    return isCourseExpired;
  }

  public void setIsCourseExpired(String isCourseExpired) {
    this.isCourseExpired = isCourseExpired;
  }
}
