package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

public interface IPopupMenuAction {
    /**
     * 执行弹出菜单动作
     *
     * @param devIp
     * @param pnpForm
     * @param entityType
     * @param venderType
     * @param index
     * @param menuId
     * @param paraMap
     * @param devId
     * @return OperResult<String, String>
     */
    OperResult<String, String> process(String devIp, PnpForm pnpForm,
            String entityType, String venderType,
            String index, String menuId, Map<String, String> paraMap, Integer devId);
    /**
     * The key under which the action is found in PopupMenuActionFactory. It is read during
     * construction of AbstractPopupMenuAction.
     */
    Integer getCmdCode();
}
