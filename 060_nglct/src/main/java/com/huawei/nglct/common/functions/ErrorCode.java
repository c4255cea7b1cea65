package com.huawei.nglct.common.functions;

/**
 * Class ErrorCode: one error code of a FilterErrorCode (the element's text), an error the
 * sub-function does not report.
 */
public class ErrorCode implements java.io.Serializable
{
    private static final long serialVersionUID = 8106447321876893113L;

    /**
     * Field _value
     */
    private String _value;

    public String getValue()
    {
        // Null until set; setValue(int) stores decimal text.
        return this._value;
    }

    public void setValue(final String value)
    {
        this._value = value;
    }

    /**
     * Sets the code from its number; kept as decimal text, as SubFunc reads it back.
     */
    public void setValue(final int value)
    {
        // For example, 1017 is stored as "1017", and -5 as "-5".
        this._value = String.valueOf(value);
    }
}
