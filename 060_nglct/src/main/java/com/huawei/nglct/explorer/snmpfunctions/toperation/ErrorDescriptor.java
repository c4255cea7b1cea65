/*
 * Castor class descriptor for Error, naming its XML element "error". It defers field handling to
 * ErrorTypeDescriptor and returns this descriptor as its own validator.
 */
package com.huawei.nglct.explorer.snmpfunctions.toperation;

public class ErrorDescriptor extends ErrorTypeDescriptor {


  /** Field identity. */
  private org.exolab.castor.xml.XMLFieldDescriptor identity;

  /** Field nsPrefix. */
  private java.lang.String nsPrefix;

  /** Field nsURI. */
  private java.lang.String nsURI;

  /** Field xmlName. */
  private java.lang.String xmlName;


  public ErrorDescriptor() {
    super();
    // ErrorTypeDescriptor is linked as the parent without flattening, so the inherited fields stay
    // described there.
    this.setExtendsWithoutFlatten(new ErrorTypeDescriptor());
    xmlName = "error";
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
    return com.huawei.nglct.explorer.snmpfunctions.toperation.Error.class;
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
