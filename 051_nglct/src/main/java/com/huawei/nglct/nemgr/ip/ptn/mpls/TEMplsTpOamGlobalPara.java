/*
 * Adjusts a sub-function's command mappings before the inherited business processing runs. When
 * the special-attribute lookup for this element matches the tunnel-OAM attribute, the matching
 * mapping is removed from subFunc, and the call is then delegated to the superclass.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

/**
 * MPLS-TP OAM全局参数
 * 
 */
public class TEMplsTpOamGlobalPara extends TECommonWriteLogBean
{
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memoryData, final String user, final String ipAddress)
    {
        // 网元不支持隧道OAM时，去掉NSCMD_MPLSTP_OAM_SET_DEFAULT_STANDARD映射
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_TUNNEL", "PTN_ATTR_NOT_SUPPORT_TUNNEL_OAM"))
        {
            int len = subFunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                final QxMapping qx = subFunc.getQxMapping(i);
                // The content match ignores case.
                if (subFunc.getQxMapping(i).getContent()
                    .equalsIgnoreCase("NSCMD_MPLSTP_OAM_SET_DEFAULT_STANDARD"))
                {
                    subFunc.removeQxMapping(qx);
                    // Stops after the first match, so any later duplicate mapping with the same
                    // content stays.
                    break;
                }
            }
        }
        // The base class receives the same subFunc object, after any removal above.
        return super.performBussinessProcess(neid, subFunc, inputData, memoryData, user, ipAddress);
    }
    
}
