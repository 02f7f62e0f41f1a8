/*
 * Signals a failed HTTP request as an IOException carrying its status code, which is also appended
 * to the message: HttpException(404) reads "Http request failed, status code: 404".
 */
package app.image;

import java.io.IOException;

public final class HttpException extends IOException {

  private final int statusCode;

  public HttpException(final int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(final String message, final int statusCode) {
    this(message, statusCode, null);
  }

  public HttpException(final String message, final int statusCode, final Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }

}
