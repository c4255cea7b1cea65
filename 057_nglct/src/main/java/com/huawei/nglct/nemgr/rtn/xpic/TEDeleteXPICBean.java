/*
 * Supplies the operation-log detail and a fixed timeout for deleting an XPIC group. getDetailStr
 * pairs the localized "groupid" label with the row's group ID, and uses the sub-function
 * description when no row is given.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * The TEDeleteXPICBean class
 */
public class TEDeleteXPICBean extends TENEExplorerBean {
    
    private static final int TIME_OUT = 60;
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * BASE_PATH
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * STRING_SOURCE
     */
    private static final String STRING_SOURCE = BASE_PATH + "xpic" + File.separator
        + "xpicres_" + LANGUAGE + ".ini";
    
    /**
     * resourceUtil
     */
    private TEResourceUtil resourceUtil = null;


    /**
     * 本类构造函数
     */
    public TEDeleteXPICBean() {
    }

    /**
     * Overrides the inherited timeout with the fixed value 60.
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }


    /**
     * Builds the operation log detail for deleting an XPIC group.
     * 
     * @param rowparams RowParams
     * @return String
     */
    public String getDetailStr(RowParams rowparams) {
        String des = "";
        // With a null row the resource file is not loaded and des stays empty.
        if (null != rowparams) {
            resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);
            
            des = resourceUtil.getString("groupid") + ":" + rowparams.getParam("groupid").getValue();
        }
        // des can be empty only when rowparams was null, since the row branch always adds at least
        // ":"; the inherited subfunc's description is then used.
        if (des.isEmpty()) {
            des = subfunc.getSubFuncDes(neid);
        }
        return des;
    }
}
