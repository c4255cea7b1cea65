package com.huawei.nglct.nelist.snmp;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class NelistDescriptor.
 */
public class NelistDescriptor extends NelistTypeDescriptor {

    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

    /**
     * Constructor NelistDescriptor.
     */
    public NelistDescriptor() {
        super();
        // Sets NelistTypeDescriptor as parent without flattening. The neid collection declared on
        // NelistType then stays described by the parent.
        setExtendsWithoutFlatten(new NelistTypeDescriptor());
        // The root element name, used both when writing a Nelist and when reading one back.
        xmlName = "nelist";
    }

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    @Override()
    public AccessMode getAccessMode() {
        // No access mode is given for this class, so null is returned.
        return null;
    }

    /**
     * Method getExtends.
     *
     * @return the extends super class for this class.
     */
    @Override()
    public ClassDescriptor getExtends() {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no identity.
     */
    @Override()
    public FieldDescriptor getIdentity() {
        // identity is never assigned here, so the parent descriptor's identity is always used.
        if (identity == null) {
            return super.getIdentity();
        } else {
            return identity;
        }
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java Class represented by this descriptor.
     */
    @Override()
    public Class getJavaClass() {
        // This must stay the concrete Nelist, because NelistType is abstract and cannot be
        // instantiated by the unmarshaller.
        return com.huawei.nglct.nelist.snmp.Nelist.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public String getNameSpacePrefix() {
        // nsPrefix and nsURI are never assigned, so the element is written and read with no
        // namespace.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override()
    public String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described
     * by this ClassDescriptor.
     */
    @Override()
    public TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, so validation uses the rules this descriptor
        // holds.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    @Override()
    public String getXMLName() {
        return xmlName;
    }

}
