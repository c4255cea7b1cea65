package com.huawei.nglct.nelist.snmpparams;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class SnmpparamDescriptor.
 */
public class SnmpparamDescriptor extends SnmpparamTypeDescriptor {

    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

    /**
     * Constructor SnmpparamDescriptor.
     */
    public SnmpparamDescriptor() {
        super();
        // Sets SnmpparamTypeDescriptor as parent without flattening. The many fields declared on
        // SnmpparamType therefore stay described by the parent rather than copied here.
        setExtendsWithoutFlatten(new SnmpparamTypeDescriptor());
        // The root element name for a single profile, both written and expected.
        xmlName = "snmpparam";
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
        // identity is never assigned here, so the parent descriptor's identity is always returned.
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
        // This must name the concrete Snmpparam, because SnmpparamType is abstract and cannot be
        // created while unmarshalling.
        return com.huawei.nglct.nelist.snmpparams.Snmpparam.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override()
    public String getNameSpacePrefix() {
        // nsPrefix and nsURI stay null because nothing assigns them, so no namespace is used.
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
        // The descriptor acts as its own TypeValidator, so validation applies the rules this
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
