/*
 * Port-add action for a single V8 NE: sends the port as a CREATE command, and only on success
 * records the logical port in the configuration cache and notifies the dynamic-attribute service
 * of a port signal change.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;

import java.util.Objects;

public class TEV8AddPortActionOnSingle extends TEPortActionOnV8SuperBean {

	@Override
	protected Result<String> doBussinessProcess() {
		Result<String> result = TEV8AddDelPortUtilOnSingle.getInstance().v8addPort(neid, teport);
		if (result.isSucess()) {
            // The slot number is recombined from subrack and slot with neToSlotIDNM.
            TEConfigurationDataMgr.getInstance().addLogicPort(neid, TEBoardUtil.neToSlotIDNM(teport.getSubrackid(),
				teport.getSlotid()), teport.getPortid());
        
            IMODynAttrsService service =  (IMODynAttrsService)TEServiceManager.getInstance().getService(IMODynAttrsService.class);
            // The notification is skipped when no IMODynAttrsService is registered; portLevel must
            // parse as an integer.
            if (!Objects.isNull(service)) {
                service.portSignalChangeNotify(neid,teport.getSubrackid(), teport.getSlotid(),255, teport.getPortid(),
                        Integer.parseInt(teport.getPortLevel()));
            }
		
        }
        return result;
	}

}
