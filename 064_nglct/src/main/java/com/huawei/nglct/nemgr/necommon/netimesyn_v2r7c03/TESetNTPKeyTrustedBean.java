/*
 * Renders one NTP key row as log text: the key label and its value in brackets, then the trusted
 * label with a localized yes or no.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;


public class TESetNTPKeyTrustedBean extends TENENewNTPBean
{

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();
        Param param = rowparams.getParam("key");
        if (null != param)
        {
            operDesc.append(this.resourceUtil.getString("key")).append("(");
            operDesc.append(param.getValue()).append(") ");
            String flag = "yes";
            // Any keytrusted value other than "0" is reported as yes; a row without a key param
            // yields an empty string.
            if (rowparams.getParam("keytrusted").getValue().equals("0"))
            {
                flag = "no";
            }
            operDesc.append(this.resourceUtil.getString("keytrusted"));
            operDesc.append(":").append(this.resourceUtil.getString(flag));
        }
        return operDesc.toString();
    }
}
