package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

/**
 * Entry point that dispatches by command code. cmdCode arrives as a string and the device id comes
 * from the current request, not from a parameter.
 */
public interface IPopupMenuActionFactory {


    /**
     * 根据命令码分发弹出菜单动作
     *
     * @param devIp
     * @param pnpForm
     * @param index
     * @param entityType
     * @param vendorType
     * @param menuId
     * @param cmdCode
     * @param paraMap
     * @return OperResult<String, String>
     */
    public OperResult<String, String> process(String devIp, PnpForm pnpForm, String index,
            String entityType, String vendorType, String menuId, String cmdCode, Map<String, String> paraMap);

}
