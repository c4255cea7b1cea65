/*
 * Maps a throwable to display text, giving a fixed phrase for FileNotFoundException and toString()
 * for every other throwable.
 */
package com.huawei.vmf.common.exception;

import java.io.FileNotFoundException;

public class VMFExceptionFilter
{
    public static String filterException (Throwable throwable)
    {
        if (throwable instanceof FileNotFoundException)
        {
            return "Invalid file !";
        }
        
        return throwable.toString ();
    }
}
