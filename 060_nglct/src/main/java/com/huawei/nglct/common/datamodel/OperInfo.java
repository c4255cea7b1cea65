package com.huawei.nglct.common.datamodel;

/**
 * Class OperInfo: a command whose replies a DataModel uses.
 */
public class OperInfo implements java.io.Serializable
{
    private static final long serialVersionUID = -5209004216590735811L;

    /**
     * Field _cmdCode: the command code, decimal.
     */
    private String _cmdCode;

    public String getCmdCode()
    {
        // Decimal text, or null until set.
        return this._cmdCode;
    }

    public void setCmdCode(final String cmdCode)
    {
        this._cmdCode = cmdCode;
    }
}
