// Stand-in for WSIF (the Web Services Invocation Framework), which no registry here serves: only
// what this project calls.
package org.apache.wsif.providers.jca;

import javax.resource.cci.Streamable;

/** A message part that streams to and from the EIS and gives itself as an object or a Source. */
public interface WSIFFormatHandler_JCA extends Streamable {

  Object getObjectPart();

  Object getObjectPart(Class sourceClass);
}
