/*
 * Turns a failure description into a numeric reason code or a display message by reflection. The
 * description is taken as the name of a public field, which is read from ECommErrorCode for the
 * code and from CommExceptionInfo for the text. Both methods are static and share only the logger.
 * When the name is null or the reflective read fails, the failure is logged and a default is used:
 * 17 for the code and "Failed to login." for the message.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommExceptionInfo;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.ECommErrorCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Get display message of login failed reason.
 * 
 */
public class LoginFailedReson
{
    private static final Logger logger = LoggerFactory.getLogger(LoginFailedReson.class.getName());
    
    /**
     * Get login failed reason code<br>
     * [Summary]<br>
     * Get login failed reason code<br>
     * 
     * @param desc reason description
     * @return reason code
     */
    public static int getReason(String desc)
    {
        // Default code, kept when desc is null and restored by each catch below.
        Integer id = 17;
        
        try
        {
            // getField throws NoSuchFieldException for a name that is not a public field of the
            // class, so an unknown description ends in that catch and yields 17.
            if(null != desc && null != ECommErrorCode.class.getField(desc))
            {
                // The class argument is ignored for a static field. The field must hold an int or
                // Integer, which get returns boxed, for the cast to work.
                id = (Integer)ECommErrorCode.class.getField(desc).get(ECommErrorCode.class);
            }
        }
        catch(IllegalArgumentException e)
        {
            // Each catch logs the reflection message and resets id to the default, so no checked
            // reflection failure reaches the caller.
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            id = 17;
        }
        catch(IllegalAccessException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            id = 17;
        }
        catch(NoSuchFieldException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            id = 17;
        }
        catch(SecurityException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            id = 17;
        }
        
        return id;
    }
    
    /**
     * Get login error message<br>
     * [Summary]<br>
     * Get login error message<br>
     * 
     * @param desc reason description, the name of a field in CommExceptionInfo
     * @param detail error detail message
     * @return error message + "\n[Detail Message]: \"" + error detail message + "\""
     */
    public static String getMessage(String desc, String detail)
    {
        String message = "Failed to login.";
        
        try
        {
            if(null != desc && null != CommExceptionInfo.class.getField(desc))
            {
                // Same lookup as getReason but on CommExceptionInfo, so the field must hold a
                // String.
                message = (String)CommExceptionInfo.class.getField(desc).get(CommExceptionInfo.class);
            }
        }
        catch(IllegalArgumentException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            message = "Failed to login.";
        }
        catch(IllegalAccessException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            message = "Failed to login.";
        }
        catch(NoSuchFieldException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            message = "Failed to login.";
        }
        catch(SecurityException e)
        {
            logger.error("get login failed reason error, msg:[" + e.getMessage() + ']');
            message = "Failed to login.";
        }
        
        // The detail is appended whatever the lookup gave. For desc null and detail "timeout", the
        // result is Failed to login., a newline, then [Detail Message]: "timeout". A null detail
        // is appended as the text null.
        return new StringBuffer().append(message)
                .append("\n[Detail Message]: \"")
                .append(detail)
                .append("\"").toString();
    }
}
