/*
 * Abstract base for a function of the SNMP function description file, holding a numeric id and an
 * ordered list of sub functions. Sub functions are appended with addSubFun and read back either by
 * zero-based index or as an array. isValid runs the Castor Validator through validate and reports
 * failure as false instead of an exception. Subclasses supply both marshal methods.
 */
package com.huawei.nglct.explorer.snmpfunctions;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class SnmpFunctionType: a function of the SNMP function description file, with its id and
 * its sub functions.
 */
public abstract class SnmpFunctionType implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Field _id: the function id.
     */
    private int _id;

    /**
     * Field _subFunList.
     */
    private ArrayList<SubFun> _subFunList = new ArrayList<SubFun>();

    public int getId()
    {
        return this._id;
    }

    public void setId(final int id)
    {
        this._id = id;
    }

    public void addSubFun(final SubFun vSubFun)
    {
        this._subFunList.add(vSubFun);
    }

    public SubFun getSubFun(final int index) throws IndexOutOfBoundsException
    {
        return this._subFunList.get(index);
    }

    public SubFun[] getSubFun()
    {
        // toArray returns a new array on each call, so changing the array leaves the list alone,
        // although the SubFun objects themselves are shared.
        return this._subFunList.toArray(new SubFun[this._subFunList.size()]);
    }

    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (ValidationException vex)
        {
            // Only ValidationException is turned into false; any other exception from the
            // validator still propagates to the caller.
            return false;
        }
        return true;
    }

    public abstract void marshal(Writer out) throws MarshalException,
            ValidationException;

    public abstract void marshal(ContentHandler handler) throws IOException,
            MarshalException, ValidationException;

    public void validate() throws ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
