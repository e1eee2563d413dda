/*
 * Holds one parsed error object with an id, status, title, detail and numeric code, and renders it
 * as a single string through toString.
 */
package com.qm.calendar.app.network;

/**
 * 错误解析
 */
public class ApiResponse {

  public ApiError errors;

  public ApiError getErrors() {
    return errors;
  }

  /**
   * Non-static inner class, so every ApiError instance is tied to an enclosing ApiResponse.
   */
  public class ApiError {

    public String id;

    public String status;

    public String title;

    public String detail;

    public int code;

    @Override
    public String toString() {
      // A null string field is printed as null inside its quotes, for example id='null'.
      return "Errors{" +
          "id='" + id + '\'' +
          ", status='" + status + '\'' +
          ", title='" + title + '\'' +
          ", detail='" + detail + '\'' +
          ", code=" + code +
          '}';
    }
  }
}
