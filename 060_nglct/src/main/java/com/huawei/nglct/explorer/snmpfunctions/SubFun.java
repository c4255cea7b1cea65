package com.huawei.nglct.explorer.snmpfunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class SubFun: a sub function of the SNMP function description file: its NM code, the bean
 * class that processes it, the MIB operations it sends and the description of its output.
 */
public class SubFun implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Field _nmcode: the sub function id the client asks for.
     */
    private int _nmcode;

    /**
     * Field _classMapping: the bean class; null means the default explorer bean.
     */
    private String _classMapping;

    private ArrayList<Operation> _operationList = new ArrayList<Operation>();

    private ArrayList<Output> _outputList = new ArrayList<Output>();

    /**
     * 0 until setNmcode is called.
     */
    public int getNmcode()
    {
        return this._nmcode;
    }

    public void setNmcode(final int nmcode)
    {
        this._nmcode = nmcode;
    }

    public String getClassMapping()
    {
        return this._classMapping;
    }

    public void setClassMapping(final String classMapping)
    {
        // Null keeps the default explorer bean.
        this._classMapping = classMapping;
    }

    public void addOperation(final Operation vOperation)
    {
        this._operationList.add(vOperation);
    }

    /**
     * An index outside 0 to getOperationCount() - 1 throws IndexOutOfBoundsException.
     */
    public Operation getOperation(final int index) throws IndexOutOfBoundsException
    {
        return this._operationList.get(index);
    }

    public int getOperationCount()
    {
        return this._operationList.size();
    }

    public void addOutput(final Output vOutput)
    {
        this._outputList.add(vOutput);
    }

    /**
     * An index outside 0 to getOutputCount() - 1 throws IndexOutOfBoundsException.
     */
    public Output getOutput(final int index) throws IndexOutOfBoundsException
    {
        return this._outputList.get(index);
    }

    public int getOutputCount()
    {
        return this._outputList.size();
    }
}
