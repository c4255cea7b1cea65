/*
 * Castor XML class descriptor that binds Rowstatus to the element name "rowstatus" and takes its
 * field descriptors from RowstatusTypeDescriptor.
 */
package com.huawei.nglct.explorer.mibsdef;

@SuppressWarnings("all")
public class RowstatusDescriptor extends RowstatusTypeDescriptor {

    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


    public RowstatusDescriptor() {
        super();
        // Records a RowstatusTypeDescriptor as the parent descriptor, which getExtends then
        // returns through super.
        setExtendsWithoutFlatten(new RowstatusTypeDescriptor());
        xmlName = "rowstatus";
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
        // The local identity wins when set; when it is null, the parent descriptor's identity is
        // used.
        return identity == null ? super.getIdentity() : identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return com.huawei.nglct.explorer.mibsdef.Rowstatus.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

}
