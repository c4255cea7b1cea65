package com.huawei.nglct.explorer.snmpfunctions;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class OperationType.
 */
public abstract class OperationType implements Serializable
{

    /**
     * The Series No. of the operation on NE. For example:1.1 when
     * serialno="1.1";1.2 when serialno="1.2";2.1 when serialno="2.1"
     */
    private String _serialno;

    /**
     * The module of the operation on NE. Here it is configured as mib or
     * class.
     */
    private String _module;

    /**
     * The mibtable of the operation on NE.
     * For example: the mibtable is the name of one table on snmp
     * agent;
     * the atm table is configured as tna_atm_tbl .(refer to mib)
     * the configurationtable is configured int_ihub_tb.
     */
    private String _mibtable;

    /**
     * The miboper of the operation on NE.
     * For example: miboper="query" means query PVC (refer to mib);
     */
    private String _miboper;

    /**
     * When it is not empty ref is set to alarm;else ref is null.
     */
    private String _ref;

    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 4167867597996319331L;

    // ----------------/
    // - Constructors -/
    // ----------------/

    /**
     * Constructor OperationType
     */
    public OperationType()
    {
        // Every attribute starts as null until the unmarshaller or a setter fills it in.
        super();

    } // -----------------/
      // - Methods -/
      // -----------------/

    /**
     * Returns the value of field 'miboper'. The field 'miboper'
     * has the following description: The miboper of the operation on NE.
     * For example: miboper="query" means query PVC (refer to mib);
     * 
     * @return the value of field 'Miboper'.
     */
    public String getMiboper()
    {
        // This can be null when the attribute is absent from the XML.
        return this._miboper;
    }

    /**
     * Returns the value of field 'mibtable'. The field 'mibtable'
     * has the following description: The mibtable of the operation on NE.
     * For example: the mibtable is the name of one table on snmp
     * agent;
     * the atm table is configured as tna_atm_tbl .(refer to mib)
     * the configurationtable is configured int_ihub_tb.
     * 
     * @return the value of field 'Mibtable'.
     */
    public String getMibtable()
    {
        return this._mibtable;
    }

    /**
     * Returns the value of field 'module'. The field 'module' has
     * the following description: The module of the operation on NE. Here it is
     * configured as mib or class.
     * 
     * @return the value of field 'Module'.
     */
    public String getModule()
    {
        return this._module;
    }

    /**
     * Returns the value of field 'ref'. The field 'ref' has the
     * following description: When it is not empty ref is set to alarm;else ref
     * is null.
     * 
     * @return the value of field 'Ref'.
     */
    public String getRef()
    {
        // Null means the operation has no alarm reference.
        return this._ref;
    }

    /**
     * Returns the value of field 'serialno'. The field 'serialno'
     * has the following description: The Series No. of the operation on NE.
     * For example:1.1 when serialno="1.1";1.2 when serialno="1.2";
     * 2.1 when serialno="2.1"
     * 
     * @return the value of field 'Serialno'.
     */
    public String getSerialno()
    {
        // The serial number is kept as text, for example "1.1", and is not parsed as a number.
        return this._serialno;
    }

    /**
     * Method isValid
     * 
     * @return boolean.
     */
    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out The Writer to marshal to.
     * @throws MarshalException
     * @throws ValidationException
     */
    public abstract void marshal(Writer out) throws MarshalException,
            ValidationException;

    /**
     * Method marshal
     * 
     * @param handler The ContentHandler to marshal to.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    public abstract void marshal(ContentHandler handler) throws IOException,
            MarshalException, ValidationException;

    /**
     * Sets the value of field 'miboper'. The field 'miboper' has
     * the following description: The miboper of the operation on NE.
     * For example: miboper="query" means query PVC (refer to mib);
     * 
     * @param miboper the value of field 'miboper'.
     */
    public void setMiboper(final String miboper)
    {
        // No check is made here; validity is only checked in validate.
        this._miboper = miboper;
    }

    /**
     * Sets the value of field 'mibtable'. The field 'mibtable' has
     * the following description: The mibtable of the operation on NE.
     * For example: the mibtable is the name of one table on snmp
     * agent;
     * the atm table is configured as tna_atm_tbl .(refer to mib)
     * the configurationtable is configured int_ihub_tb.
     * 
     * @param mibtable the value of field 'mibtable'.
     */
    public void setMibtable(final String mibtable)
    {
        this._mibtable = mibtable;
    }

    /**
     * Sets the value of field 'module'. The field 'module' has the
     * following description: The module of the operation on NE. Here it is
     * configured as mib or class.
     * 
     * @param module the value of field 'module'.
     */
    public void setModule(final String module)
    {
        this._module = module;
    }

    /**
     * Sets the value of field 'ref'. The field 'ref' has the
     * following description: When it is not empty ref is set to alarm;else ref
     * is null.
     * 
     * @param ref the value of field 'ref'.
     */
    public void setRef(final String ref)
    {
        // Pass null, not an empty string, to mark that there is no alarm reference.
        this._ref = ref;
    }

    /**
     * Sets the value of field 'serialno'. The field 'serialno' has
     * the following description: The Series No. of the operation on NE.
     * For example:1.1 when serialno="1.1";1.2 when serialno="1.2"
     * ;2.1 when serialno="2.1"
     * 
     * @param serialno the value of field 'serialno'.
     */
    public void setSerialno(final String serialno)
    {
        this._serialno = serialno;
    }

    /**
     * Method validate
     * 
     * @throws ValidationException
     */
    public void validate() throws ValidationException
    {
        Validator validator = new Validator();
        // Castor checks this object against the rules in its descriptor.
        validator.validate(this);
    }

}
