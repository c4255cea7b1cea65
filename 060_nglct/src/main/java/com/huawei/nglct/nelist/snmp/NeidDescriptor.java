package com.huawei.nglct.nelist.snmp;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class NeidDescriptor.
 */
public class NeidDescriptor extends NeidTypeDescriptor {

    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

    /**
     * Constructor NeidDescriptor.
     */
    public NeidDescriptor() {
        super();
        // Sets the NeidTypeDescriptor as parent without flattening. The fields declared on
        // NeidType then belong to the parent descriptor and are not copied into this one.
        setExtendsWithoutFlatten(new NeidTypeDescriptor());
        // This name is written for the root element when a Neid is marshalled, and expected when
        // one is unmarshalled.
        xmlName = "neid";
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
        // identity is never assigned in this class, so this always falls back to the parent
        // descriptor.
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
        // This must name the concrete Neid and not NeidType, because the unmarshaller creates
        // instances of this class and NeidType is abstract.
        return com.huawei.nglct.nelist.snmp.Neid.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public String getNameSpacePrefix() {
        // nsPrefix and nsURI are never assigned, so both stay null and the element carries no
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
        // The descriptor serves as its own TypeValidator, so validation uses the rules this
        // descriptor holds.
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
