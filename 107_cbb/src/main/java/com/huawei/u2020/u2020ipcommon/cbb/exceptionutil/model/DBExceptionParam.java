/*
 * Holds a database error: the database name, an optional SQLException, an HTTP code defaulting to
 * 500, and an isPrint flag that starts false. The three constructors differ only in how many of
 * id, message and name they fill in. printLog renders the name, code and message on one line.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import java.sql.SQLException;

/**
 * DBServiceExceptionParam字段到异常信息的映射 a) exceptionId ----- b) errMsg ----- c)
 * sqlException --------<br> 
 * 
 */

public class DBExceptionParam extends BaseExceptionParam
{

    /*
     * 异常是否需要打印详细的异常栈
     */
    boolean isPrint = false;

    // 数据库名称
    String dbName;

    // SQL异常
    SQLException sqlException;

    // http响应码
    int httpCode = 500;

    public DBExceptionParam()
    {
        // The no-argument form leaves id and message null for the setters to fill.
        super(null,null);
    }
    /**
     * 构造函数<br>
     * @param exceptionId 异常id
     * @param errMsg 错误描述
     */
    public DBExceptionParam(String exceptionId, String errMsg)
    {
        super(exceptionId, errMsg);
    }
    
    /**
     * 构造函数<br>
     * @param exceptionId
     *            异常id
     * @param errMsg
     *            错误描述
     * @param dbName
     *            DB名称
     */
    public DBExceptionParam(String exceptionId, String errMsg, String dbName)
    {
        super(exceptionId, errMsg);
        this.dbName = dbName;
    }

    public boolean isPrint()
    {

        return isPrint;
    }

    public void setPrint(boolean isPrt)
    {
        this.isPrint = isPrt;
    }

    public String printLog()
    {
        StringBuilder str = new StringBuilder();
        // Neither the SQLException nor isPrint appears in this text; a null dbName prints as
        // "null".
        str.append("DB name:").append(dbName);
        str.append(",error code:").append(getExceptionId());
        str.append(",error message:").append(getErrMsg());
        return str.toString();
    }

    public String getDbName()
    {
        return dbName;
    }

    public void setDbName(String dbName)
    {
        this.dbName = dbName;
    }

    public SQLException getSqlException()
    {
        return sqlException;
    }

    public void setSqlException(SQLException sqlException)
    {
        this.sqlException = sqlException;
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

}
