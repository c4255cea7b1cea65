/*
 * Describes a PTP domain change for the operation log as the ptpdomain label, a colon, the raw
 * value and a trailing space.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TESetSubNetBean extends TENEClockWriteLogBean {

    /**
     * 获取操作详情
     * 
     * @param rowparams
     *            Datainterface对象中的rowparams
     * @return 操作详情
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();

        Param param = rowparams.getParam("ptpdomain");
        // When getParam gives null for ptpdomain, the method returns an empty string.
        if (null!=param)
            operDesc.append(resourceUtil.getString("ptpdomain"))
                    .append(":")
                    .append(param.getValue())
                    .append(" ");
                    
        return operDesc.toString();
    }
}
