/*
 * Builds the operation log text for a 64K SNCP switching request from one request row, as
 * "label:value" entries separated by commas; all other request handling is inherited unchanged.
 */
package com.huawei.nglct.nemgr.sdh.servicecontrol_64k;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

public class ServiceApplyControlBean extends TENEExplorerBean {
    /**
     * Created at construction from the neid value the inherited field holds then.
     */
    TEResourceUtil resourceUtil = ServiceControlUtils.getResourceUtil(neid);

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The row must contain slotid, pgno, twomport, stimeslot, switchconditiontype and
        // switchcondition; switchmode is optional.
        if (null != rowparams) {
            StringBuffer descBuffer = new StringBuffer();
            // 根据RowParams参数填充日志描述
            String slotid = rowparams.getParam("slotid").getValue();
            String pgno = rowparams.getParam("pgno").getValue();
            String twomport = rowparams.getParam("twomport").getValue();
            String stimeslot = rowparams.getParam("stimeslot").getValue();
            String switchconditiontype = rowparams.getParam("switchconditiontype").getValue();
            String switchcondition = rowparams.getParam("switchcondition").getValue();
            // Whether switchmode is absent or empty, its entry is left out of the text.
            String switchmode = "";
            if (rowparams.getParam("switchmode") != null) {
                switchmode = rowparams.getParam("switchmode").getValue();
            }
            descBuffer.append(ServiceControlUtils.constructLogStr(resourceUtil, "slotid", slotid)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "pgno", pgno)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "twomport", twomport)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "stimeslot", stimeslot)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "switchconditiontype", switchconditiontype))
                    .append(ServiceControlUtils.constructLogStr(resourceUtil, "switchcondition", switchcondition));
            if (!switchmode.equals("")) {
                descBuffer.append(ServiceControlUtils.constructLogStr(resourceUtil, "switchmode", switchmode));
            }
            // Removes the comma appended by the last constructLogStr call, so "...:2," becomes
            // "...:2".
            descBuffer.deleteCharAt(descBuffer.length() - 1);
            return descBuffer.toString();
        }
        // Without a row, the sub-function description is used, and without that, an empty string
        // is returned with an error log.
        if (null != subfunc) {
            return subfunc.getSubFuncDes(neid);
        }
        TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");

        return "";
    }

}
