/*
 * Root of the SNMP function description file, an ordered list of SnmpFunction entries. Castor's
 * Unmarshaller builds it from XML in unmarshal and fills it through addSnmpFunction. Entries are
 * read by zero-based index or as an array copy.
 */
package com.huawei.nglct.explorer.snmpfunctions;

import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Class SnmpFunctions: root of the SNMP function description file.
 */
public class SnmpFunctions implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ArrayList<SnmpFunction> _snmpFunctionList = new ArrayList<SnmpFunction>();

    public void addSnmpFunction(final SnmpFunction vSnmpFunction)
    {
        this._snmpFunctionList.add(vSnmpFunction);
    }

    public SnmpFunction getSnmpFunction(final int index) throws IndexOutOfBoundsException
    {
        return this._snmpFunctionList.get(index);
    }

    public SnmpFunction[] getSnmpFunction()
    {
        return this._snmpFunctionList.toArray(new SnmpFunction[this._snmpFunctionList.size()]);
    }

    /**
     * Method unmarshal
     * 
     * @param reader The Reader to unmarshal from.
     * @return SnmpFunctions.
     * @throws MarshalException
     * @throws ValidationException
     */
    public static SnmpFunctions unmarshal(Reader reader) throws MarshalException,
            ValidationException
    {
        // The cast matches the class passed to Castor. Malformed XML surfaces as MarshalException,
        // and content that breaks the schema rules surfaces as ValidationException.
        return (SnmpFunctions) Unmarshaller.unmarshal(SnmpFunctions.class, reader);
    }
}
