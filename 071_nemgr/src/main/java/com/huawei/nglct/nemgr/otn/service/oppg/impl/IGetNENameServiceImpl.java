/*
 * Resolves NE names for the protection group service, either straight from a logical NE ID or by
 * first mapping a physical ID to a logical one.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.IGetNENameService;

public class IGetNENameServiceImpl implements IGetNENameService {

    @Override
    public String getNeNameByNeLogicId(int neId) {
        String neName = TEOppgUtil.getNeNameFromV8AndTrans(neId);
        return neName;
    }

    @Override
    public String getNeNameByNePhyId(int phyID) {
        // When the TE NE list knows the NE by its physical ID, its name is returned directly and
        // no logical-ID mapping is done.
        TETransNE vrpNe = TEOtnServiceCenter.getTENEListIF().getNEByPhyID(phyID);
        if (vrpNe != null) {
            return vrpNe.getNEName();
        } 
        // neID stays 0 when the physical-to-logical mapping fails or yields null, and the name is
        // then looked up for 0.
        int neID = 0;
        String tmpDevId = null;
        Result<Integer> logicres = TEOppgUtil.getTransNeLogicalID(phyID);
        if (logicres.isSucess() && logicres.getResultObj() != null) {
            tmpDevId = logicres.getResultObj().toString();
            if (tmpDevId != null) {
                neID = Integer.parseInt(tmpDevId);
            }
        }
        return TEOppgUtil.getNeNameFromV8AndTrans(neID);
        
    }

}
