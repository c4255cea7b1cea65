/*
 * Sets tunnel parameters. When the element supports the AUTOOPTINFO attribute, three more set
 * commands are appended to the sub-function (autoopten, auto-opt period and TNLRSVFORBIND). The
 * parent's business process is then run with that sub-function.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

public class TERSVPTunnelSetBean extends TECommonWriteLogBean {
    
    /**
     * Recomputed from the element's attribute support on each call; instance state shared by all
     * calls on the same bean.
     */
    private boolean isSupportAutoOptInfo = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        isSupportAutoOptInfo = TESpecialAttrMgr.getInstance().isNESupport(
                neid, "TE_FUNC_CFG_RSVP_TUNNEL_MGR",
                "TE_ATTR_RSVP_TUNNEL_AUTOOPTINFO");
        if (isSupportAutoOptInfo)
        {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_MPLS_SET_AUTOOPTEN");
            int cnt = subFunc.getQxMappingCount();
            // Each mapping takes the current count plus one, so the three get consecutive serial
            // numbers after the existing ones, e.g. 5, 6 and 7 when 4 are present.
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_MPLS_SET_AUTOOPTPERIOD");
            cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_MPLS_SET_TNLRSVFORBIND");
            cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

}
