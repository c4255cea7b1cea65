package com.huawei.nglct.explorer.snmpfunctions.toperation;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class TparamDescriptor.
 */
public class TparamDescriptor extends ParamTypeDescriptor {

    /** Field nsPrefix. */
    private String nsPrefix;

    /** Field nsURI. */
    private String nsURI;

    /** Field xmlName. */
    private String xmlName;

    /** Field identity. */
    private XMLFieldDescriptor identity;

    /**
     * Constructor TparamDescriptor.
     */
    public TparamDescriptor() {
        super();
        // Links ParamTypeDescriptor as the parent without flattening, so inherited fields are
        // handled there.
        this.setExtendsWithoutFlatten(new ParamTypeDescriptor());
        // Element name shared by marshal and unmarshal; changing it breaks reading existing XML.
        this.xmlName = "tparam";
    }

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Null means no access mode is specified.
        return null;
    }

    /**
     * Method getExtends.
     *
     * @return the extends XML descriptor if there are any.
     */
    @Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this always falls back to the parent's identity.
        return identity != null ? identity : super.getIdentity();
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass() {
        return com.huawei.nglct.explorer.snmpfunctions.toperation.Tparam.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix() {
        // Never assigned, so null: no namespace prefix is written.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    @Override
	public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName() {
        return xmlName;
    }
}
