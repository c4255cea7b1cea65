/*
 * Adds an EAGGR VNNI by first creating the egress PW and then building the VNNI commands, which
 * reach the inherited operation list only when both steps return 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr_u2kv1r6c00;

import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEModifyEAggrVnniSuperBean;

import java.util.ArrayList;

public class TEModifyEAggrVnniBean extends TEModifyEAggrVnniSuperBean {

    /** 
     * { 添加EAGGR VNNI}.<br>
     * 先为出口创建PW，再添加VNNI
     * @return int 执行结果 
     */ 
    @Override
    protected int addVNNI()
    {
        // A non-zero code from PW creation skips the VNNI step and is returned as it is.
        int retCode = TEEAggrUtil.createPWForEggress(neid, rowList);
        if (0 == retCode)
        {
            ArrayList operList = new ArrayList();
            retCode = TEEAggrUtil.addVNNI(neid, rowList, operList);
            if (0 == retCode)
            {
                operationList.addAll(operList);
            }
        }
        return retCode;
    }
}
