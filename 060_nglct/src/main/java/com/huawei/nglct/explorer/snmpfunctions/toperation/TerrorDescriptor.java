package com.huawei.nglct.explorer.snmpfunctions.toperation;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class TerrorDescriptor.
 */
public class TerrorDescriptor extends ErrorTypeDescriptor {

    /** Field nsPrefix. */
    private String nsPrefix;

    /** Field nsURI. */
    private String nsURI;

    /** Field xmlName. */
    private String xmlName;

    /** Field identity. */
    private XMLFieldDescriptor identity;

    /**
     * Constructor TerrorDescriptor.
     */
    public TerrorDescriptor() {
        super();
        // Links the parent descriptor without copying its fields in, so inherited fields are still
        // handled through ErrorTypeDescriptor.
        this.setExtendsWithoutFlatten(new ErrorTypeDescriptor());
        // Element name used by both marshal and unmarshal; changing it breaks reading XML that was
        // written earlier.
        this.xmlName = "terror";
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
        // The local identity is never assigned here, so this always defers to the parent
        // descriptor.
        return identity != null ? identity : super.getIdentity();
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass() {
        return com.huawei.nglct.explorer.snmpfunctions.toperation.Terror.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix() {
        // Never assigned, so null: the element is written without a namespace prefix.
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
