/*
 * Bridges SPParameter objects and a JDBC CallableStatement for a stored-procedure call.
 * convertParameter binds each parameter before execution, and fillOutputParameter copies output
 * values back after execution, both using the same position num. Both methods catch and log every
 * exception instead of throwing it.
 */
package com.huawei.trans.communication.para.task;

import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;

import java.sql.CallableStatement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SPHelper
{
    /** <日志对象> */
    private static final Logger LOGGER = LoggerFactory.getLogger(SPHelper.class);

    /**
     * Chooses the binding by SQL type and direction. IN only sets the value, IN_OUT registers an
     * output of the same type and also sets the value, and any other direction only registers the
     * output. For example, INTEGER with IN_OUT and value 5 calls registerOutParameter(num,
     * INTEGER) and then setInt(num, 5).
     */
    public static void convertParameter(CallableStatement cstmt, int num, SPParameter para)
    {
        try
        {
            int type = para.getType();
            switch(type)
            {
                case java.sql.Types.VARCHAR:
                    if(para.getParameterType() == SPParameterType.IN)
                    {
                        cstmt.setString(num, (String)(para.getValue()));
                    }
                    else if(para.getParameterType() == SPParameterType.IN_OUT)
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.VARCHAR);
                        cstmt.setString(num, (String)(para.getValue()));
                    }
                    else
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.VARCHAR);
                    }
                    break;
                case java.sql.Types.INTEGER:
                    if(para.getParameterType() == SPParameterType.IN)
                    {
                        // A null value unboxes here with a NullPointerException, and a value of
                        // another class fails the cast; both end up in the catch block below.
                        cstmt.setInt(num, (Integer)(para.getValue()));
                    }
                    else if(para.getParameterType() == SPParameterType.IN_OUT)
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
                        cstmt.setInt(num, (Integer)(para.getValue()));
                    }
                    else
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.INTEGER);
                    }
                    break;
                case java.sql.Types.FLOAT:
                    if(para.getParameterType() == SPParameterType.IN)
                    {
                        cstmt.setFloat(num, (Float)(para.getValue()));
                    }
                    else if(para.getParameterType() == SPParameterType.IN_OUT)
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.FLOAT);
                        cstmt.setFloat(num, (Float)(para.getValue()));
                    }
                    else
                    {
                        cstmt.registerOutParameter(num, java.sql.Types.FLOAT);
                    }
                    break;
                // Types other than VARCHAR, INTEGER and FLOAT bind nothing and log nothing.
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            // SQL and cast errors are only logged at info level, so the caller cannot tell that
            // the parameter was left unbound.
            LOGGER.info("#####convertParameter(): start check->" + e);
        }
    }
    
    /**
     * Under JDBC, output values are readable only after the statement has executed. IN parameters
     * are left untouched, and the value stored is whatever Java object the driver's getObject
     * returns for that position.
     */
    public static void fillOutputParameter(CallableStatement cstmt, int num, SPParameter para)
    {
        Object output = null;
        
        try
        {
            if((para.getParameterType() == SPParameterType.IN_OUT) || (para.getParameterType() == SPParameterType.OUT))
            {
                 output = cstmt.getObject(num);
                 (para).setValue(output);
            }
        }
        catch (Exception e)
        {
            LOGGER.info("#####fillOutputParameter(): start check->" + e);
        }
    }
}
