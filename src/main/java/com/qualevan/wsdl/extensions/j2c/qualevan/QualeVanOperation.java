/*
 * A WSDL binding-operation extensibility element holding a function name and an optional required
 * flag. Its QName is the operation-element constant assigned when the field is initialized.
 */
package com.qualevan.wsdl.extensions.j2c.qualevan;

import java.io.Serializable;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

public class QualeVanOperation implements ExtensibilityElement, Serializable {

  private QName fieldElementType = QualeVanBindingConstants.Q_ELEM_OPERATION;

  // required attribute
  private Boolean required = null;

  // Operation properties
  private String fieldFunctionName = null;

  public QualeVanOperation() {
    super();
  }

  public QName getElementType() {
    return fieldElementType;
  }

  public String getFunctionName() {
    return fieldFunctionName;
  }

  public Boolean getRequired() {
    return required;
  }

  public void setElementType(QName elementType) {}

  public void setFunctionName(String functionName) {
    fieldFunctionName = functionName;
  }

  public void setRequired(Boolean required) {
    this.required = required;
  }
}
