/*
 * Deletes one port on its NE through a singleton utility and, only when that succeeds, clears the
 * locally cached port name, logical port and dynamic attributes for it; a failed result is
 * returned unchanged.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;

import java.util.Objects;

public class TEV8DelPortActionOnSingle extends TEPortActionOnV8SuperBean {

    @Override
    protected Result<String> doBussinessProcess() {
        Result<String> result = TEV8AddDelPortUtilOnSingle.getInstance().v8delPort(neid, teport);
        if (result.isSucess()) {
            // The configuration caches are keyed by one slot number derived from subrack and slot,
            // while the attribute cache takes the two separately.
            int bigslot = TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid());
            TEConfigurationDataMgr.getInstance().deletePortName(neid, bigslot, teport.getPortid());
            TEConfigurationDataMgr.getInstance().deletLogicPort(neid, bigslot, teport.getPortid());
            IMODynAttrsService service =
                (IMODynAttrsService) TEServiceManager.getInstance().getService(IMODynAttrsService.class);
            if (!Objects.isNull(service)) {
                service.removePortAllAttrsCache(neid, teport.getSubrackid(), teport.getSlotid(), teport.getPortid());
            }
        }
        return result;
    }
}
