/*
 * Gives the namespace and three element QNames of the QualeVan WSDL extension; the serializer and
 * the registry test compare elements against these values.
 */
package com.qualevan.wsdl.extensions.j2c.qualevan;

import javax.xml.namespace.QName;

/**
 * Namespace and element names of the QualeVan binding.
 */
public class QualeVanBindingConstants {

  public static final String NS_URI_QUALEVAN = "http://schemas.qualevan.com/wsdl/j2c/qualevan/";

  public static final QName Q_ELEM_BINDING = new QName(NS_URI_QUALEVAN, "binding");
  public static final QName Q_ELEM_OPERATION = new QName(NS_URI_QUALEVAN, "operation");
  public static final QName Q_ELEM_ADDRESS = new QName(NS_URI_QUALEVAN, "address");
}
