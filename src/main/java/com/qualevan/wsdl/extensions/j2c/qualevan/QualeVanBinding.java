/*
 * A WSDL extensibility element that carries its element QName and an optional required flag, as
 * the javax.wsdl ExtensibilityElement contract needs. The QName starts as the binding-element
 * constant.
 */
package com.qualevan.wsdl.extensions.j2c.qualevan;

import java.io.Serializable;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

public class QualeVanBinding implements ExtensibilityElement, Serializable {

  // The QName of this extensibility element type.
  private QName fieldElementType = QualeVanBindingConstants.Q_ELEM_BINDING;

  // required attribute
  private Boolean required = null;

  public QualeVanBinding() {
    super();
  }

  public QName getElementType() {
    return fieldElementType;
  }

  /**
   * Returns null when the attribute was never set, which keeps "absent" distinct from false.
   */
  public Boolean getRequired() {
    return required;
  }

  public void setElementType(QName elementType) {
    fieldElementType = elementType;
  }

  public void setRequired(Boolean required) {
    this.required = required;
  }
}
