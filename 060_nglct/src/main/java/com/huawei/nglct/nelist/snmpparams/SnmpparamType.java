package com.huawei.nglct.nelist.snmpparams;

import java.io.Serializable;

/**
 * Class SnmpparamType.
 */
public abstract class SnmpparamType implements Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * ID of snmpparam
     */
    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    /**
     * Name of the profile.
     */
    private String _name;

    /**
     * the version
     */
    private int _version;

    /**
     * keeps track of state for field: _version
     */
    private boolean _has_version;

    /**
     * ReadCommunity.
     */
    private String _readcommunity;

    /**
     * WriteCommunity.
     */
    private String _writecommunity;

    /**
     * SNMP requests retry times.
     */
    private int _retries;

    /**
     * keeps track of state for field: _retries
     */
    private boolean _has_retries;

    /**
     * The timeout field
     */
    private int _timeout;

    /**
     * keeps track of state for field: _timeout
     */
    private boolean _has_timeout;

    /**
     * SNMP port.
     */
    private int _port;

    /**
     * keeps track of state for field: _port
     */
    private boolean _has_port;

    /**
     * the security name
     */
    private String _securityname;

    /**
     * the authentication passphrase
     */
    private String _authenticationPassphrase;

    /**
     * the privacy passphrase
     */
    private String _privacyPassphrase;

    /**
     * the authentication protocol
     */
    private String _authenticationProtocol;

    /**
     * the privacy protocol
     */
    private String _privacyProtocol;

    /**
     * the localization engine ID
     */
    private String _localizationEngineID;

    /**
     * the context name
     */
    private String _contextName;

    /**
     * the context ID
     */
    private String _contextID;


      //----------------/
     //- Constructors -/
    //----------------/

    public SnmpparamType() {
        // Every string starts null, and every int starts at 0 with its has-flag false. hasIndex,
        // hasVersion, hasRetries, hasTimeout and hasPort are the only way to tell an unset value
        // from an explicit 0.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'authenticationPassphrase'.
     * 
     * @return String
     * @return the value of field 'AuthenticationPassphrase'.
     */
    public String getAuthenticationPassphrase(
    ) {
        // The passphrase is kept and returned as a plain String, exactly as it was set.
        return this._authenticationPassphrase;
    }

    /**
     * Returns the value of field 'authenticationProtocol'.
     * 
     * @return String
     * @return the value of field 'AuthenticationProtocol'.
     */
    public String getAuthenticationProtocol(
    ) {
        return this._authenticationProtocol;
    }

    /**
     * Returns the value of field 'contextID'.
     * 
     * @return String
     * @return the value of field 'ContextID'.
     */
    public String getContextID(
    ) {
        return this._contextID;
    }

    /**
     * Returns the value of field 'contextName'.
     * 
     * @return String
     * @return the value of field 'ContextName'.
     */
    public String getContextName(
    ) {
        return this._contextName;
    }

    /**
     * Returns the value of field 'index'. The field 'index' has
     * the following description: ID of snmpparam
     * 
     * @return int
     * @return the value of field 'Index'.
     */
    public int getIndex(
    ) {
        // Returns 0 when setIndex was never called. Check hasIndex wherever 0 could be a real id.
        return this._index;
    }

    /**
     * Returns the value of field 'localizationEngineID'.
     * 
     * @return String
     * @return the value of field 'LocalizationEngineID'.
     */
    public String getLocalizationEngineID(
    ) {
        return this._localizationEngineID;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Name of the profile.
     * 
     * @return String
     * @return the value of field 'Name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'port'. The field 'port' has the
     * following description: SNMP port.
     * 
     * @return int
     * @return the value of field 'Port'.
     */
    public int getPort(
    ) {
        // Returns 0 when no port was set. Nothing in this class limits the value to the 0 to 65535
        // range of a port number.
        return this._port;
    }

    /**
     * Returns the value of field 'privacyPassphrase'.
     * 
     * @return String
     * @return the value of field 'PrivacyPassphrase'.
     */
    public String getPrivacyPassphrase(
    ) {
        return this._privacyPassphrase;
    }

    /**
     * Returns the value of field 'privacyProtocol'.
     * 
     * @return String
     * @return the value of field 'PrivacyProtocol'.
     */
    public String getPrivacyProtocol(
    ) {
        return this._privacyProtocol;
    }

    /**
     * Returns the value of field 'readcommunity'. The field
     * 'readcommunity' has the following description: ReadCommunity
     * 
     * @return String
     * @return the value of field 'Readcommunity'.
     */
    public String getReadcommunity(
    ) {
        return this._readcommunity;
    }

    /**
     * Returns the value of field 'retries'. The field 'retries'
     * has the following description: SNMP requests retry times.
     * 
     * @return int
     * @return the value of field 'Retries'.
     */
    public int getRetries(
    ) {
        // Returns 0 both when unset and when zero retries were set. hasRetries tells the two
        // apart.
        return this._retries;
    }

    /**
     * Returns the value of field 'securityname'.
     * 
     * @return String
     * @return the value of field 'Securityname'.
     */
    public String getSecurityname(
    ) {
        return this._securityname;
    }

    /**
     * Returns the value of field 'timeout'. The field 'timeout'
     * has the following description: The timeout field
     * 
     * @return int
     * @return the value of field 'Timeout'.
     */
    public int getTimeout(
    ) {
        // The unit is not fixed by this class. 0 is also the unset value, so check hasTimeout.
        return this._timeout;
    }

    /**
     * Returns the value of field 'version'.
     * 
     * @return int
     * @return the value of field 'Version'.
     */
    public int getVersion(
    ) {
        // Returns 0 when unset. setVersion stores any int without checking it against known SNMP
        // versions.
        return this._version;
    }

    /**
     * Returns the value of field 'writecommunity'. The field
     * 'writecommunity' has the following description:
     * WriteCommunity.
     * 
     * @return String
     * @return the value of field 'Writecommunity'.
     */
    public String getWritecommunity(
    ) {
        return this._writecommunity;
    }

    /**
     * Method hasIndex.
     * 
     * @return true if at least one Index has been added
     */
    public boolean hasIndex(
    ) {
        // No method in this class clears these flags. Once a value is set it stays present and can
        // only be overwritten.
        return this._has_index;
    }

    /**
     * Method hasPort.
     * 
     * @return true if at least one Port has been added
     */
    public boolean hasPort(
    ) {
        return this._has_port;
    }

    /**
     * Method hasRetries.
     * 
     * @return true if at least one Retries has been added
     */
    public boolean hasRetries(
    ) {
        return this._has_retries;
    }

    /**
     * Method hasTimeout.
     * 
     * @return true if at least one Timeout has been added
     */
    public boolean hasTimeout(
    ) {
        return this._has_timeout;
    }

    /**
     * Method hasVersion.
     * 
     * @return true if at least one Version has been added
     */
    public boolean hasVersion(
    ) {
        return this._has_version;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // validate() failures become false here, and the ValidationException is dropped.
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
     * Sets the value of field 'authenticationPassphrase'.
     * 
     * @param authenticationPassphrase the value of field
     * 'authenticationPassphrase'.
     */
    public void setAuthenticationPassphrase(
            final java.lang.String authenticationPassphrase) {
        // Stored as given. It is not checked against authenticationProtocol, and null is accepted.
        this._authenticationPassphrase = authenticationPassphrase;
    }

    /**
     * Sets the value of field 'authenticationProtocol'.
     * 
     * @param authenticationProtocol the value of field
     * 'authenticationProtocol'.
     */
    public void setAuthenticationProtocol(
            final java.lang.String authenticationProtocol) {
        this._authenticationProtocol = authenticationProtocol;
    }

    /**
     * Sets the value of field 'contextID'.
     * 
     * @param contextID the value of field 'contextID'.
     */
    public void setContextID(
            final java.lang.String contextID) {
        this._contextID = contextID;
    }

    /**
     * Sets the value of field 'contextName'.
     * 
     * @param contextName the value of field 'contextName'.
     */
    public void setContextName(
            final java.lang.String contextName) {
        this._contextName = contextName;
    }

    /**
     * Sets the value of field 'index'. The field 'index' has the
     * following description: ID of snmpparam
     * 
     * @param index the value of field 'index'.
     */
    public void setIndex(
            final int index) {
        this._index = index;
        // The value and its flag are set together, so hasIndex reports true even for index 0.
        this._has_index = true;
    }

    /**
     * Sets the value of field 'localizationEngineID'.
     * 
     * @param localizationEngineID the value of field
     * 'localizationEngineID'.
     */
    public void setLocalizationEngineID(
            final java.lang.String localizationEngineID) {
        this._localizationEngineID = localizationEngineID;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Name of the profile.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'port'. The field 'port' has the
     * following description: SNMP port.
     * 
     * @param port the value of field 'port'.
     */
    public void setPort(
            final int port) {
        this._port = port;
        // hasPort becomes true along with the value, including for port 0 or an out-of-range
        // number.
        this._has_port = true;
    }

    /**
     * Sets the value of field 'privacyPassphrase'.
     * 
     * @param privacyPassphrase the value of field
     * 'privacyPassphrase'.
     */
    public void setPrivacyPassphrase(
            final java.lang.String privacyPassphrase) {
        this._privacyPassphrase = privacyPassphrase;
    }

    /**
     * Sets the value of field 'privacyProtocol'.
     * 
     * @param privacyProtocol the value of field 'privacyProtocol'.
     */
    public void setPrivacyProtocol(
            final java.lang.String privacyProtocol) {
        this._privacyProtocol = privacyProtocol;
    }

    /**
     * Sets the value of field 'readcommunity'. The field
     * 'readcommunity' has the following description:
     * ReadCommunity
     * 
     * @param readcommunity the value of field 'readcommunity'.
     */
    public void setReadcommunity(
            final java.lang.String readcommunity) {
        // The read and write communities are independent. Neither setter checks or fills in the
        // other.
        this._readcommunity = readcommunity;
    }

    /**
     * Sets the value of field 'retries'. The field 'retries' has
     * the following description: SNMP requests retry times.
     * 
     * @param retries the value of field 'retries'.
     */
    public void setRetries(
            final int retries) {
        this._retries = retries;
        // Negative counts are stored as given. The flag marks the value as present whatever it is.
        this._has_retries = true;
    }

    /**
     * Sets the value of field 'securityname'.
     * 
     * @param securityname the value of field 'securityname'.
     */
    public void setSecurityname(
            final java.lang.String securityname) {
        this._securityname = securityname;
    }

    /**
     * Sets the value of field 'timeout'. The field 'timeout' has
     * the following description: The timeout field
     * 
     * @param timeout the value of field 'timeout'.
     */
    public void setTimeout(
            final int timeout) {
        this._timeout = timeout;
        // Setting the flag here lets hasTimeout tell an explicit 0 from an unset timeout.
        this._has_timeout = true;
    }

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(
            final int version) {
        this._version = version;
        // The flag is set with the value, so hasVersion is true even for version 0.
        this._has_version = true;
    }

    /**
     * Sets the value of field 'writecommunity'. The field
     * 'writecommunity' has the following description:
     * WriteCommunity.
     * 
     * @param writecommunity the value of field 'writecommunity'.
     */
    public void setWritecommunity(
            final java.lang.String writecommunity) {
        this._writecommunity = writecommunity;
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
        // A new Validator per call, applied to this object through its class descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
