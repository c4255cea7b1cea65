/*
 * Deletes SDH cross-connects. It takes the base explorer operations, passes them with the input's
 * path mode to TESDHUtil.resetOperation, and returns them. It also names two NE error codes for
 * filtering.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_u2kv1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;

import java.util.ArrayList;

/**
 * SDH删除交叉数据bean
 * 
 *
 */

public class TESDHDeleteBean extends TENEExplorerBean {


    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData ,Datainterface memeryData) {

        ArrayList operList = super.getOperation(neid,subFunc,inputData,memeryData);
        TESDHUtil.resetOperation(neid, operList, TESDHUtil.getPathMode(inputData));
        return operList;
        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding the same two codes is built on every call.
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(0x007E9E));
        errList.add(Integer.valueOf(0x00972D));

        return errList;
    }
   
}
