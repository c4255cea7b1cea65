/*
 * Checked exception that carries only a text message, passed unchanged to Exception.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig;

/**
 * Exceptions see MMLParser Exceptions.
 * 
 */
public class MMLParserException extends Exception 
{
    private static final long serialVersionUID = 2285475603997668778L;
    
    public MMLParserException(String msg)
    {
        super(msg);
    }
}
