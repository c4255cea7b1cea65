package com.huawei.nglct.common.functions;

/**
 * Class GenCfgAttrDesPath: the path of the general configuration attribute description file of a
 * sub-function (the element's text).
 */
public class GenCfgAttrDesPath implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = -4718839514529437640L;

    /**
     * Field _content
     */
    private String _content;

    public String getContent()
    {
        // Null until set.
        return this._content;
    }

    public void setContent(final String content)
    {
        this._content = content;
    }

    public Object clone()
    {
        try
        {
            // A shallow copy is enough: the only field is a String, which cannot change.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable while the class implements Cloneable.
            throw new InternalError();
        }
    }
}
