/*
 * Supplies the timeout and the log detail text for deleting a MIMO group. getDetailStr formats the
 * group id and the adjoin-sync choice from a row, and falls back to the sub-function description
 * when there is no row.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * "删除MIMO组"操作类
 */
public class TEDeleteMimoBean extends TENEExplorerBean {
    /**
     * getTimeOut returns 60.
     */
    private final static int TIME_OUT = 60;
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;	

	@Override
	public int getTimeOut() {
		return TIME_OUT;
	}
	
	/**
     * 获取操作详细信息
     * @param rowparams 行数据
     * @return String 返回操作详细信息，无行数据时返回子功能描述
     */
    public String getDetailStr(RowParams rowparams) {
        StringBuilder des = new StringBuilder();
        final String GROUPID = "groupid";
        final String NEEDSYNCADJOINNE = "needSyncAdjoinNe";
        if (null != rowparams) {
            // The resource file is loaded only when a row is given, and the resource is reloaded
            // on every such call.
            resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
            // "groupid" and "syncAdjoinNe" are dereferenced without null checks, so both must
            // exist in the row. The sync value selects the key "needSyncAdjoinNe_<value>".
            des.append(resourceUtil.getString(GROUPID)).append(":").append(rowparams.getParam(GROUPID).getValue()).append(";").append(resourceUtil.getString(NEEDSYNCADJOINNE)).append(":")
                    .append(resourceUtil.getString(NEEDSYNCADJOINNE+"_"+rowparams.getParam("syncAdjoinNe").getValue())).append(";");
        }

        // A builder that is still empty, meaning no row was given, makes the method return
        // subfunc's description instead.
        if (des.length() == 0) {
            return subfunc.getSubFuncDes(neid);
        }
        return des.toString();
    }
}
