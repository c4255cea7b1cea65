/*
 * Lazily builds one holder of database connection settings read from the configuration file named
 * by TESystemVariable.iMapGetCfgFileName. The constructor runs init once, which reads the database
 * type, access library, server name, user and password in that order and stops at the first
 * missing item. The constructor ignores init's result, so the instance exists even after a failed
 * read, and any field not reached keeps null or 0.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.util.string.TEResourceBundle;

public class TEDefaultDBServer
{
    /**
     * Of these codes, init assigns only SYBASECT, MSSQL and ORACLE.
     */
    public  static final int RWDB_AL_ODBC        = 1;
    public  static final int RWDB_AL_INFORMIX    = 2;
    public  static final int RWDB_AL_MSSQL       = 3;
    public  static final int RWDB_AL_DB2         = 4;
    public  static final int RWDB_AL_ORACLE      = 5;
    public  static final int RWDB_AL_ORACLE8     = 6;
    public  static final int RWDB_AL_SYBASECT    = 7;
    public  static final int RWDB_AL_ORACLE9     = 8;
    public  static final int RWDB_AL_UNUSED      = 9;
    public  static final int RWDB_AL_MEMORIEDDB  = 10;

    private  int m_DBMSType;           
    private  String m_AccessLib;       
    private  String m_ServerName;
    private  String m_LoginUser;
    private  String m_LoginPassword;

    private static TEDefaultDBServer m_instance = null;

    private TEDefaultDBServer()
    {
        init();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Later changes to the
     * configuration file are not read again.
     */
    public synchronized static TEDefaultDBServer getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEDefaultDBServer();
        }
        return m_instance;
    }

    private boolean init()
    {
        int dbmsType;
        String strValue = null;
        String pCfgFilePath = TESystemVariable.iMapGetCfgFileName();

        // A null or empty path returns before any field is set.
        if (null == pCfgFilePath || "".equals(pCfgFilePath))
        {
            return false;
        }

        /* set dbms_type */
    
            dbmsType = TEResourceBundle.getInt(pCfgFilePath, "SSDatabaseType");
            // A value of -1 ends init with every field unset.
            if (-1 == dbmsType)
            {
                return false;
            }
            else
            {
                // 0:SYBASE, 1:MSSQL, 2:ORACLE
                if (dbmsType == 0)
                {
                    m_DBMSType = RWDB_AL_SYBASECT;
                }
                else if (dbmsType == 1)
                {
                    m_DBMSType = RWDB_AL_MSSQL;
                }
                else if (dbmsType == 2)
                {
                    // A type such as 3 matches no branch, so m_DBMSType keeps 0 and init still
                    // goes on to read the access library.
                    m_DBMSType = RWDB_AL_ORACLE;
                }
            }
    
        /* set m_AccessLib */
            strValue = TEResourceBundle.getString(pCfgFilePath, "DBtools");
            // Returning here leaves the server name, user and password null.
            if (null == strValue)
            {
                return false;
            }
            else
            {
                m_AccessLib = strValue;
            }
    
    
        /* set server name */
        strValue = TEResourceBundle.getString(pCfgFilePath, "SSServerName");
        if (null == strValue)
        {
            return false;
        }
        else
        {
            m_ServerName = strValue;
        }

        /* set user name */
        strValue = TEResourceBundle.getString(pCfgFilePath, "SSUserName");
        if (null == strValue)
        {
            return false;
        }
        else
        {
            m_LoginUser = strValue;
        }

        /* check user password */
        strValue = TEResourceBundle.getString(pCfgFilePath, "SSPasswd");
        // The password must be present; it is kept in m_LoginPassword for getLoginPassword.
        if(null == strValue)
        {
            return false;
        }
        else
        {
            m_LoginPassword = strValue;
        }

        // True only when all five items were found.
        return true;
    }

    public int getDBMSType()
    {
        return m_DBMSType;
    }
    public String getAccessLib()
    {
        return m_AccessLib;
    }
    
    public String getServerName()
    {
        return m_ServerName;
    }
    
    public String getLoginUser()
    {
        return m_LoginUser;
    }

    public String getLoginPassword()
    {
        return m_LoginPassword;
    }

}
