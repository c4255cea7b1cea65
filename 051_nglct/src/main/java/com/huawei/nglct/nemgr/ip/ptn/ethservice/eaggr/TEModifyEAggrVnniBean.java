/*
 * Supplies the VNNI step for PW-carried rows. It creates the PWs in rowList, then builds the VNNI
 * add operations. Those operations are appended to operationList only when both steps return 0,
 * and the first nonzero code is returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import java.util.ArrayList;

public class TEModifyEAggrVnniBean extends TEModifyEAggrVnniSuperBean {
    /**
     * 增加vnni
     * 
     * @return 错误码
     */
    @Override
    protected int addVNNI() {
        // 创建PW
        int retCode = TEEAggrUtil.createPW(neid, rowList);
        if (0 == retCode) {
            // 添加VNNI
            ArrayList operList = new ArrayList();
            retCode = TEEAggrUtil.addVNNI(neid, rowList, operList);
            if (0 == retCode) {
                operationList.addAll(operList);
            }
        }
        return retCode;
    }
}
