/*
 * Passes function tree and admin tree requests straight to the injected FunctionTreeMgr, turning
 * the frequent-use flag from text into a boolean on the way. setFunctionTreeMgr must be called
 * before any request.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr.impl;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeNodeInfo;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FuncTreeService;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuncTreeServiceImpl implements FuncTreeService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FuncTreeServiceImpl.class);

    FunctionTreeMgr functionTreeMgr;

    public void setFunctionTreeMgr(FunctionTreeMgr functionTreeMgr)
    {
        this.functionTreeMgr = functionTreeMgr;
    }

    @Override
    public OperResult<List<FuncTreeNodeInfo>, Void> getFunctionTree(PnpForm pnpForm, String neFlag,
            String sessionId, String neId, String boardCapTypes, String frequentUse)
    {
        return functionTreeMgr.getFunctionTree(pnpForm, neFlag, sessionId, neId, boardCapTypes, isFrequentUse(frequentUse));
    }

    /**
     * Only the exact text "true" turns the flag on; "TRUE", "yes" and null all give false.
     * String.valueOf(Boolean.TRUE) is "true", and equals is case-sensitive.
     */
    private boolean isFrequentUse(String fre)
    {
        if(fre==null){
            return false;
        }
        return fre.equals(String.valueOf(Boolean.TRUE)); 
    }

    @Override
    public OperResult<List<FuncTreeNodeInfo>, Void> getAdminTree(PnpForm pnpForm, String devId)
    {
        return functionTreeMgr.getAdminTree(pnpForm, devId);
    }
}
