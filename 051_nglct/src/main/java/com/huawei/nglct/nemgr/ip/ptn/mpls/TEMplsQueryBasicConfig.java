/*
 * Removes from subFunc the port-state query and the TTL-mode query when TESpecialAttrMgr reports
 * that the NE lacks support for them, then runs the inherited processing on the remaining
 * mappings. Each check is independent, so either query, both or neither may be dropped before
 * anything is sent to the NE.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

/**
 * NE / 集群收到前端查询mpls 配置发到NE，NE返回后处理
 * 
 */
public class TEMplsQueryBasicConfig extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // 网元不支持时将对应查询命令从subFunc中去除
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_MPLS",
            "TE_ATTR_MPLS_SUPPORT_SOCKETEN")) {
            // Only the first matching mapping is removed. The break right after removal keeps the
            // loop from reading past the shrunken count.
            int len = subFunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                QxMapping qx = subFunc.getQxMapping(i);
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_PTN_CFG_MPLS_GET_PORT_STATE")) {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
        }
        // Same pattern as above for the TTL-mode query.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_MPLS",
            "TE_ATTR_MPLS_SUPPORT_TTLMODEL")) {
            int len = subFunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                QxMapping qx = subFunc.getQxMapping(i);
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_MPLS_GET_TTL_MODE")) {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData,memeryData,user, ipAddress);
    }

}
