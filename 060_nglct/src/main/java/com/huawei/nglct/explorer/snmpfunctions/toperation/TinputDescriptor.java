package com.huawei.nglct.explorer.snmpfunctions.toperation;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class TinputDescriptor.
 */
public class TinputDescriptor extends InputTypeDescriptor {

    /** Field nsPrefix. */
    private String nsPrefix;

    /** Field nsURI. */
    private String nsURI;

    /** Field xmlName. */
    private String xmlName;

    /** Field identity. */
    private XMLFieldDescriptor identity;

    /**
     * Constructor TinputDescriptor.
     */
    public TinputDescriptor() {
        super();
        // Links InputTypeDescriptor as the parent without flattening, so inherited fields are
        // handled there.
        this.setExtendsWithoutFlatten(new InputTypeDescriptor());
        // Element name shared by marshal and unmarshal; changing it breaks reading existing XML.
        this.xmlName = "tinput";
    }

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Null means no access mode is specified for this class.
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
        // The local identity is never assigned, so this always falls back to the parent's
        // identity.
        return identity != null ? identity : super.getIdentity();
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass() {
        return com.huawei.nglct.explorer.snmpfunctions.toperation.Tinput.class;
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
