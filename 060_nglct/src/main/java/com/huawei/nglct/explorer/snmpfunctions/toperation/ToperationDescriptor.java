package com.huawei.nglct.explorer.snmpfunctions.toperation;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class ToperationDescriptor.
 */

public class ToperationDescriptor extends OperationTypeDescriptor {

    /** Field nsPrefix. */
    private String nsPrefix;

    /** Field nsURI. */
    private String nsURI;

    /**
     * Set once in the constructor and read by getXMLName.
     */
    private String xmlName;

    /** Field identity. */
    private XMLFieldDescriptor identity;

    /**
     * Registers OperationTypeDescriptor as the parent without flattening and fixes the element
     * name.
     */
    public ToperationDescriptor() {
        super();
        // Not flattened, so inherited fields are still described by the parent descriptor.
        setExtendsWithoutFlatten(new OperationTypeDescriptor());
        // Shared by marshal and unmarshal; renaming it breaks reading XML that already exists.
        this.xmlName = "toperation";
    }

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    @Override
    public AccessMode getAccessMode() {
        // Null means no access mode is specified.
        return null;
    }

    /**
     * Method getExtends.
     *
     * @return the extends XML descriptor if there are any.
     */
    @Override
    public ClassDescriptor getExtends() {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no identity.
     */
    @Override
    public FieldDescriptor getIdentity() {
        // identity is never assigned, so this always defers to the parent.
        return identity != null ? identity : super.getIdentity();
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    @Override
    public Class getJavaClass() {
        return Toperation.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public String getNameSpacePrefix() {
        // Never assigned, so null: no namespace prefix is written.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    @Override
    public String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    @Override
    public TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    @Override
    public String getXMLName() {
        return xmlName;
    }
}
