/*
 * Builds the log text for a clock source-mode change: the localized frequencySelect label, then
 * the localized text for "frequencySelect_" plus the srcmode value, e.g. srcmode 2 looks up
 * "frequencySelect_2".
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.RowParams;

public class TESetSourceModeBean extends TENEClockWriteLogBean 
{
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

        // Reads srcmode without a null check, so the row must carry it.
        String frequencySelect = "frequencySelect_" +  rowparams.getParam("srcmode")
                .getValue();
        
        operDesc.append(resourceUtil.getString("frequencySelect"))
                .append(":")
                .append(resourceUtil.getString(frequencySelect));
        return operDesc.toString();
    }
}
