package com.qualevan.wsdl.extensions.j2c.qualevan;

import javax.wsdl.extensions.ExtensionRegistry;

public class QualeVanExtensionRegistry extends ExtensionRegistry {

  /**
   * Loaded on first use and kept in static fields, so later instances reuse the Class objects
   * instead of looking them up again.
   */
  static Class bindingClass, bindingOperationClass, portClass;

  public QualeVanExtensionRegistry() {
    super();

    // One serializer instance is registered for all three element types, covering both writing and
    // reading.
    QualeVanBindingSerializer ts = new QualeVanBindingSerializer();

    // QualeVan Binding element
    this.registerSerializer(
        (bindingClass != null)
            ? bindingClass
            : (bindingClass = QualeVanExtensionRegistry.loadClass("javax.wsdl.Binding")),
        QualeVanBindingConstants.Q_ELEM_BINDING,
        ts);
    this.registerDeserializer(
        (bindingClass != null)
            ? bindingClass
            : (bindingClass = QualeVanExtensionRegistry.loadClass("javax.wsdl.Binding")),
        QualeVanBindingConstants.Q_ELEM_BINDING,
        ts);

    // QualeVan Operation element
    this.registerSerializer(
        (bindingOperationClass != null)
            ? bindingOperationClass
            : (bindingOperationClass =
                QualeVanExtensionRegistry.loadClass("javax.wsdl.BindingOperation")),
        QualeVanBindingConstants.Q_ELEM_OPERATION,
        ts);
    this.registerDeserializer(
        (bindingOperationClass != null)
            ? bindingOperationClass
            : (bindingOperationClass =
                QualeVanExtensionRegistry.loadClass("javax.wsdl.BindingOperation")),
        QualeVanBindingConstants.Q_ELEM_OPERATION,
        ts);

    // QualeVan Address element
    this.registerSerializer(
        (portClass != null) ? portClass : (portClass = loadClass("javax.wsdl.Port")),
        QualeVanBindingConstants.Q_ELEM_ADDRESS,
        ts);
    this.registerDeserializer(
        (portClass != null) ? portClass : (portClass = loadClass("javax.wsdl.Port")),
        QualeVanBindingConstants.Q_ELEM_ADDRESS,
        ts);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
   * constructor's registration expressions need no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cfe) {
      throw new NoClassDefFoundError(cfe.getMessage());
    }
  }
}
