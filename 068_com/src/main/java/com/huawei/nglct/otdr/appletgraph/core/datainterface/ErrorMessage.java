package com.huawei.nglct.otdr.appletgraph.core.datainterface;

/**
 * Class ErrorMessage.
 */
public class ErrorMessage implements java.io.Serializable, Cloneable
{
    // 字段

    /**
     * Field _errorcode.
     */
    private java.lang.String _errorcode;

    /**
     * Field _errorinfo.
     */
    private java.lang.String _errorinfo;


    /**
     * Method getErrorcode.
     * 
     * @return the value of field 'Errorcode'.
     */
    public java.lang.String getErrorcode()
    {
        return this._errorcode;
    }

    /**
     * Method getErrorinfo.
     * 
     * @return the value of field 'Errorinfo'.
     */
    public java.lang.String getErrorinfo()
    {
        return this._errorinfo;
    }

    /**
     * Method setErrorcode.
     * 
     * @param errorcode the value of field 'errorcode'.
     */
    public void setErrorcode(final java.lang.String errorcode)
    {
        this._errorcode = errorcode;
    }

    /**
     * Method setErrorinfo.
     * 
     * @param errorinfo the value of field 'errorinfo'.
     */
    public void setErrorinfo(final java.lang.String errorinfo)
    {
        this._errorinfo = errorinfo;
    }


    /**
     * Overrides the java.lang.Object.clone method.
     * 
     * @return a clone of this instance
     */
    public Object clone()
    {
        ErrorMessage cloneObj = null;
        try
        {
            // call Object.clone()
            cloneObj = (ErrorMessage) super.clone();

        }
        catch (CloneNotSupportedException e)
        {
            // ErrorMessage implements Cloneable, so this branch is not expected to run; the clone
            // shares the immutable String fields.
            throw new InternalError();
        }
        return cloneObj;
    }

}
