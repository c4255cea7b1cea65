/*
 * Extends the CES service query so that each PW result output also carries a protectPwIndex part,
 * looked up from the work PW index.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * CES业务查询
 * 查询PW信息时补充保护PW的实例索引。
 */
public class TEQueryCesBean extends com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TEQueryCesBean {

    /**
     * 增加保护PW的实例索引
     *
     * @param output 命令结果行的第一个
     * @param index  PW保护中主工作PW实例id
     */
    @Override
    protected void queryPWInfo(Output output, long index) {
        // The parent fills the PW data first. When no protect PW is found for this index, the part
        // is still added, with an empty value.
        super.queryPWInfo(output, index);
        Part part = new Part();
        part.setName("protectPwIndex");
        String protectPwIndex = TEEthUtil.getProtectPwIndexByWorkPwIndex(neid, String.valueOf(index));
        if (null == protectPwIndex) {
            protectPwIndex = "";
        }
        part.setValue(protectPwIndex);
        output.addPart(part);
    }
}
