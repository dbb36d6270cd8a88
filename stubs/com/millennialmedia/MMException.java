/* Stand-in for Millennial Media's checked SDK exception. */
package com.millennialmedia;

public class MMException extends Exception {

  public MMException(String message) {
    super(message);
  }
}
