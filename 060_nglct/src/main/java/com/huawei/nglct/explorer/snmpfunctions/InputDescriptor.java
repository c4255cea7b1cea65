package com.huawei.nglct.explorer.snmpfunctions;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class InputDescriptor.
 */
public class InputDescriptor extends InputTypeDescriptor
{

    // ----------------/
    // - Variables -/
    // ----------------/

    /**
     * Field nsPrefix
     */
    private String nsPrefix;

    /**
     * Field nsURI
     */
    private String nsURI;

    /**
     * Field xmlName
     */
    private String xmlName;

    /**
     * Field identity
     */
    private XMLFieldDescriptor identity;

    // ----------------/
    // - Constructors -/
    // ----------------/

    /**
     * Constructor InputDescriptor
     */
    public InputDescriptor()
    {
        super();
        // The base type descriptor is linked without flattening, so the inherited fields come from
        // the InputType descriptor.
        setExtendsWithoutFlatten(new InputTypeDescriptor());
        // This is the XML element name that Castor reads and writes for this class.
        xmlName = "input";

    } // -----------------/
      // - Methods -/
      // -----------------/

    /**
     * Method getAccessMode
     * 
     * @return AccessMode.
     */
    @Override
    public AccessMode getAccessMode()
    {
        // When null is returned, Castor uses its default access mode.
        return null;
    }

    /**
     * Method getExtends
     * 
     * @return ClassDescriptor.
     */
    @Override
    public ClassDescriptor getExtends()
    {
        return super.getExtends();
    }

    /**
     * Method getIdentity
     * 
     * @return FieldDescriptor.
     */
    @Override
    public FieldDescriptor getIdentity()
    {
        // No identity is ever set here, so the one from the base descriptor is always used.
        if (identity == null)
        {
            return super.getIdentity();
        }
        return identity;
    }

    /**
     * Method getJavaClass
     * 
     * @return Class.
     */
    @Override
    public Class getJavaClass()
    {
        return com.huawei.nglct.explorer.snmpfunctions.Input.class;
    }

    /**
     * Method getNameSpacePrefix
     * 
     * @return String.
     */
    @Override
    public String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     * 
     * @return String.
     */
    @Override
    public String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * Method getValidator
     * 
     * @return TypeValidator.
     */
    @Override
    public TypeValidator getValidator()
    {
        // The descriptor itself acts as the validator of this type.
        return this;
    }

    /**
     * Method getXMLName
     * 
     * @return String.
     */
    @Override
    public String getXMLName()
    {
        return xmlName;
    }

}
