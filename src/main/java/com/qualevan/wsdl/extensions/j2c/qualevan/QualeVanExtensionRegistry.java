/*
 * An extension registry that wires one shared serializer to three extension elements. Each element
 * is keyed by its element QName and by the parent WSDL type it may appear in: Binding,
 * BindingOperation or Port.
 */
package com.qualevan.wsdl.extensions.j2c.qualevan;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Port;
import javax.wsdl.extensions.ExtensionRegistry;

public class QualeVanExtensionRegistry extends ExtensionRegistry {

  public QualeVanExtensionRegistry() {
    super();

    // One instance is registered as both serializer and deserializer for all three elements, so
    // this class must implement both roles for these registrations to compile.
    QualeVanBindingSerializer serializer = new QualeVanBindingSerializer();

    // QualeVan Binding element
    this.registerSerializer(Binding.class, QualeVanBindingConstants.Q_ELEM_BINDING, serializer);
    this.registerDeserializer(Binding.class, QualeVanBindingConstants.Q_ELEM_BINDING, serializer);

    // QualeVan Operation element
    this.registerSerializer(
        BindingOperation.class, QualeVanBindingConstants.Q_ELEM_OPERATION, serializer);
    this.registerDeserializer(
        BindingOperation.class, QualeVanBindingConstants.Q_ELEM_OPERATION, serializer);

    // QualeVan Address element
    this.registerSerializer(Port.class, QualeVanBindingConstants.Q_ELEM_ADDRESS, serializer);
    this.registerDeserializer(Port.class, QualeVanBindingConstants.Q_ELEM_ADDRESS, serializer);
  }
}
