// Stand-in for WSIF (the Web Services Invocation Framework), which no registry here serves: only
// what this project calls.
package org.apache.wsif.providers.jca.toolplugin;

import java.util.Hashtable;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import org.apache.wsif.WSIFException;

/** Generates format handler sources, keyed by class name, for a binding's types. */
public interface FormatHandlerGenerator {

  Object createGenerationContext();

  Hashtable generate(String packageName, String connFactoryName, Definition def, Binding binding,
      String encoding, String ns, QName inOut, int frameCnt, Object gencontext)
      throws WSIFException;
}
