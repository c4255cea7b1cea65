/*
 * Builds the log text for PTP synchronization settings from up to four optional row values, in a
 * fixed order: workmode, slaveonlymode, timeadjust and multicastmode. Each value present adds a
 * localized label, a colon and the localized text for the key "<name>_<value>", followed by a
 * space. Absent values are skipped, so a row with none of them gives an empty string.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetSyncParaBean extends TENEClockWriteLogBean {
    
    /**
     * 获取操作详情
     * 
     * @param rowparams
     *            Datainterface对象中的rowparams
     * @return 操作详情
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();

        Param param = rowparams.getParam("workmode");
        if (null!=param){
            operDesc.append(resourceUtil.getString("workmode"))
                    .append(":")
                    .append(resourceUtil.getString("workmode_"
                            + param.getValue()))
                    .append(" ");
        }

        // slaveonlymode is shown with the "slaveonly" keys, e.g. value 1 looks up "slaveonly_1".
        param = rowparams.getParam("slaveonlymode");
        if (null!=param) {
            operDesc.append(resourceUtil.getString("slaveonly"))
                    .append(":")
                    .append(resourceUtil.getString("slaveonly_"
                            + param.getValue()))
                    .append(" ");
        }

        param = rowparams.getParam("timeadjust");
        if (null!=param) {
            operDesc.append(resourceUtil.getString("timeadjust"))
                    .append(":")
                    .append(resourceUtil.getString("timeadjust_"
                            + param.getValue()))
                    .append(" ");
        }

        param = rowparams.getParam("multicastmode");
        if (null!=param) {
            operDesc.append(resourceUtil.getString("multicastmode"))
                    .append(":")
                    .append(resourceUtil.getString("multicastmode_"
                            + param.getValue()))
                    .append(" ");
        }

        return operDesc.toString();

    }
}
