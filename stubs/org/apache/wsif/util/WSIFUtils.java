// Stand-in for WSIF (the Web Services Invocation Framework), which no registry here serves: only
// what this project calls.
package org.apache.wsif.util;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WSIFUtils {

  /** The host name's parts reversed, then the path's segments: http://a.b.com/x/ gives com.b.a.x. */
  public static String getPackageNameFromNamespaceURI(String namespaceURI) {
    URI uri = URI.create(namespaceURI);
    List<String> parts = new ArrayList<>(Arrays.asList(uri.getHost().split("\\.")));
    Collections.reverse(parts);
    for (String segment : uri.getPath().split("/")) {
      if (!segment.isEmpty()) {
        parts.add(segment);
      }
    }
    return String.join(".", parts);
  }
}
