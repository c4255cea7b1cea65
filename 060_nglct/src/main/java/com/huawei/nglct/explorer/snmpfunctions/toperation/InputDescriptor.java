/*
 * Castor class descriptor for Input, naming its XML element "input". It defers field handling to
 * InputTypeDescriptor and returns this descriptor as its own validator.
 */
package com.huawei.nglct.explorer.snmpfunctions.toperation;

public class InputDescriptor extends InputTypeDescriptor {


  /** Field identity. */
  private org.exolab.castor.xml.XMLFieldDescriptor identity;

  /** Field nsPrefix. */
  private java.lang.String nsPrefix;

  /** Field nsURI. */
  private java.lang.String nsURI;

  /** Field xmlName. */
  private java.lang.String xmlName;


  public InputDescriptor() {
    super();
    // InputTypeDescriptor is linked as the parent without flattening, so the inherited Tparam list
    // stays described there.
    this.setExtendsWithoutFlatten(new InputTypeDescriptor());
    xmlName = "input";
  }

  @Override
  public org.exolab.castor.mapping.AccessMode getAccessMode() {
    return null;
  }

  @Override
  public org.exolab.castor.mapping.ClassDescriptor getExtends() {
    return super.getExtends();
  }

  @Override
  public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
    // identity is never assigned in this class, so callers always get the parent descriptor's
    // identity.
    return identity == null ? super.getIdentity() : identity;
  }

  @Override
  public java.lang.Class getJavaClass() {
    return com.huawei.nglct.explorer.snmpfunctions.toperation.Input.class;
  }

  @Override
  public java.lang.String getNameSpacePrefix() {
    return nsPrefix;
  }

  @Override
  public java.lang.String getNameSpaceURI() {
    // Neither nsPrefix nor nsURI is set here, so both namespace getters return null.
    return nsURI;
  }

  @Override
  public org.exolab.castor.xml.TypeValidator getValidator() {
    // The descriptor itself acts as the TypeValidator used during validation.
    return this;
  }

  @Override
  public java.lang.String getXMLName() {
    return xmlName;
  }
}
