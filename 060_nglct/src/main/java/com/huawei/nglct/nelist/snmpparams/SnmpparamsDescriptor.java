package com.huawei.nglct.nelist.snmpparams;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class SnmpparamsDescriptor.
 */
public class SnmpparamsDescriptor extends SnmpparamsTypeDescriptor {

    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

    /**
     * Constructor SnmpparamsDescriptor.
     */
    public SnmpparamsDescriptor() {
        super();
        // Sets SnmpparamsTypeDescriptor as parent without flattening. The snmpparam collection
        // declared on SnmpparamsType stays described by the parent.
        setExtendsWithoutFlatten(new SnmpparamsTypeDescriptor());
        // The root element name for the whole profile list, used when writing and when reading.
        xmlName = "snmpparams";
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
        // identity is never assigned here, so the lookup always goes to the parent descriptor.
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
        // This must be the concrete Snmpparams, because SnmpparamsType is abstract and the
        // unmarshaller has to create this class.
        return com.huawei.nglct.nelist.snmpparams.Snmpparams.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public String getNameSpacePrefix() {
        // nsPrefix and nsURI are never assigned, so the document carries no namespace for this
        // element.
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
