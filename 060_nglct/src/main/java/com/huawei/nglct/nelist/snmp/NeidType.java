package com.huawei.nglct.nelist.snmp;

import java.io.Serializable;

/**
 * Class NeidType.
 */
public abstract class NeidType implements Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The IP address
     */
    private String _ip;

    /**
     * the Device Name
     */
    private String _name;

    /**
     * the template id
     */
    private int _templateid;

    /**
     * keeps track of state for field: _templateid
     */
    private boolean _has_templateid;

    /**
     * the information of person who take charge
     *  of the device
     */
    private String _contactinfo;

    /**
     * the information describe the device.
     */
    private String _memo;


      //----------------/
     //- Constructors -/
    //----------------/

    public NeidType() {
        // The strings start null, and _templateid starts at 0 with _has_templateid false. An unset
        // template id and an explicit 0 can only be told apart through hasTemplateid.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'contactinfo'. The field
     * 'contactinfo' has the following description: the
     * information of person who take charge of the device
     * 
     * @return String
     * @return the value of field 'Contactinfo'.
     */
    public String getContactinfo(
    ) {
        return this._contactinfo;
    }

    /**
     * Returns the value of field 'ip'. The field 'ip' has the
     * following description: The IP address
     * 
     * @return String
     * @return the value of field 'Ip'.
     */
    public String getIp(
    ) {
        return this._ip;
    }

    /**
     * Returns the value of field 'memo'. The field 'memo' has the
     * following description: the information describe the device.
     * 
     * @return String
     * @return the value of field 'Memo'.
     */
    public String getMemo(
    ) {
        return this._memo;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: the Device Name
     * 
     * @return String
     * @return the value of field 'Name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'templateid'.
     * 
     * @return int
     * @return the value of field 'Templateid'.
     */
    public int getTemplateid(
    ) {
        // Returns 0 when setTemplateid was never called. Check hasTemplateid first wherever 0
        // could be a real id.
        return this._templateid;
    }

    /**
     * Method hasTemplateid.
     * 
     * @return true if at least one Templateid has been added
     */
    public boolean hasTemplateid(
    ) {
        // No method in this class resets the flag. Once a template id is set it cannot be made
        // absent again, only overwritten.
        return this._has_templateid;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A failed validate() becomes false here. The ValidationException with its detail is
        // dropped.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public abstract void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public abstract void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

    /**
     * Sets the value of field 'contactinfo'. The field
     * 'contactinfo' has the following description: the
     * information of person who take charge of the device
     * 
     * @param contactinfo the value of field 'contactinfo'.
     */
    public void setContactinfo(
            final java.lang.String contactinfo) {
        this._contactinfo = contactinfo;
    }

    /**
     * Sets the value of field 'ip'. The field 'ip' has the
     * following description: The IP address
     * 
     * @param ip the value of field 'ip'.
     */
    public void setIp(
            final java.lang.String ip) {
        // The address is stored exactly as given. Nothing here checks its format, and null is
        // accepted.
        this._ip = ip;
    }

    /**
     * Sets the value of field 'memo'. The field 'memo' has the
     * following description: the information describe the device.
     * 
     * @param memo the value of field 'memo'.
     */
    public void setMemo(
            final java.lang.String memo) {
        this._memo = memo;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: the Device Name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'templateid'.
     * 
     * @param templateid the value of field 'templateid'.
     */
    public void setTemplateid(
            final int templateid) {
        this._templateid = templateid;
        // The flag is set together with the value, so hasTemplateid reports true even after
        // setTemplateid(0).
        this._has_templateid = true;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
