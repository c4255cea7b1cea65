package com.huawei.nglct.cbb.mml;

/**
 * Thrown when an MML script can not be parsed.
 */
public class ParseException extends Exception
{
    /**
     * Checked exception, so callers of the parser must handle or declare it.
     */
    private static final long serialVersionUID = 1L;
    
    public ParseException(String message)
    {
        super(message);
    }
}
