/*
 * Placeholder action registered under MenuCmdCode.TEST_CMD when it is instantiated. Its process
 * returns null rather than an OperResult, so dispatching that code through the factory hands null
 * back to the caller.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuCmdCode;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

public class TestPopupMenuAction extends AbstractPopupMenuAction{
    @Override
    public Integer getCmdCode() {
        return MenuCmdCode.TEST_CMD;
    }

    @Override
    public OperResult<String, String> process(String devIp, PnpForm pnpForm, String entityType,
            String venderType, String index, String menuId, Map<String, String> paraMap, Integer devId) {
        return null;
    }

}
