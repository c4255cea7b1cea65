/*
 * Dispatches popup menu requests by numeric command code to action instances that registered
 * themselves in a static map when they were constructed. process first checks that an HTTP request
 * is bound to the current JSON-RPC context and that the code is all digits. It then reads the
 * device id from the request's devId parameter and hands the call to the matching action. A
 * missing request, a non-numeric or unregistered code, or an IOException from the id check yields
 * an OperResult marked OPER_NOK.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * POP-UP Menu Action Factory<br/>
 * 
 */
public class PopupMenuActionFactory implements IPopupMenuActionFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(PopupMenuActionFactory.class);
    /**
     * Static, so it is shared by all factory instances; it is filled from the action constructors.
     */
    private static final Map<Integer, IPopupMenuAction> POPUP_MENU_ACTIONS = new HashMap<>();

    /**
     * 注册PopupMenuAction 
     * 
     * @param cmdCode
     * @param popupMenuAction
     */
    public static void register(Integer cmdCode, IPopupMenuAction popupMenuAction) {
        // First registration wins: a later action with the same code is ignored, and a null code
        // is never stored.
        if (null != cmdCode && !POPUP_MENU_ACTIONS.containsKey(cmdCode)) {
            POPUP_MENU_ACTIONS.put(cmdCode, popupMenuAction);
        }
    }

    @Override
    public OperResult<String, String> process(String devIp, PnpForm pnpForm, String index,
            String entityType, String vendorType, String menuId, String cmdCode,
            Map<String, String> paraMap) {

        OperResult<String, String> operResult = new OperResult<String, String>();
        // 获取request
        HttpServletRequest request = JSONRPCContextHolder.getHttpServletRequest();
        try {
            // "\\d+" rejects signs and blanks, so "12" passes while "-1" and "" fail.
            if (null == request || null == cmdCode || !cmdCode.matches("\\d+")) {
                operResult.setResultType(OperResultType.OPER_NOK);
                return operResult;
            }
            String devID = CheckParameter.checkNum(request.getParameter("devId"));

            Integer intCmdCode = Integer.valueOf(cmdCode);
            if (!POPUP_MENU_ACTIONS.containsKey(intCmdCode)) {
                operResult.setResultType(OperResultType.OPER_NOK);
                return operResult;
            }
            IPopupMenuAction popupMenuAction = POPUP_MENU_ACTIONS.get(intCmdCode);
            // The argument order changes here: the factory receives index before entityType, while
            // the action takes entityType, vendorType, then index.
            return popupMenuAction.process(devIp, pnpForm, entityType, vendorType, index, menuId,
                    paraMap, Integer.valueOf(devID));
        } catch (IOException e) {
            LOGGER.error("process pop up mennu error.", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

    }

}
