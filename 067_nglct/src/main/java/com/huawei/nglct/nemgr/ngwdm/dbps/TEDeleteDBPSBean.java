package com.huawei.nglct.nemgr.ngwdm.dbps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

import java.util.ArrayList;

/**
 * Delete logging that skips the "protection group does not exist" error.
 */
public class TEDeleteDBPSBean extends TECommonWriteLogBean 
{
    /**
     * DBPS protection group not exist
     */
    private static final int DBPS_PG_NOT_EXIST = 41187;

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // the error code not need write log
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(DBPS_PG_NOT_EXIST));
        
        return errorList;   
    }
}
