// Stand-in for WSIF (the Web Services Invocation Framework), which no registry here serves: only
// what this project calls.
package org.apache.wsif;

public class WSIFException extends Exception {

  public WSIFException(String message, Throwable cause) {
    super(message, cause);
  }
}
