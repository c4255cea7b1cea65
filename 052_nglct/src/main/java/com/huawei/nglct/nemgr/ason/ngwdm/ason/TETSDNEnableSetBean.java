/*
 * Sets the TSDN enabled flag on an NE and mirrors the new value into the NE's attributes.
 * getDetailStr produces the log text: the tsdnEnable label followed by enabled or disabled text.
 * getOperResult takes its code from the first error row. After the inherited handling, and only in
 * V8 status, doSaveDB checks that the first operation's first output reports code "0". It then
 * stores the requested enabledFlag as tsdnEnabledFlag and sends an NE-attribute-changed event.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * set tsdn enabled status bean
 *
 */
public class TETSDNEnableSetBean extends TEASONWriteLog {
    private static final int ENABLE_TSDN = 1;

    @Override
    public String getDetailStr(RowParams rowParams) {
        TEResourceUtil res = TEASONCommon.getResource(neid);
        // Only the value 1 counts as enabled; every other integer gives the disabled text.
        int enableFlag = Integer.parseInt(rowParams.getParam("enabledFlag").getValue());
        String enableFlagStr = "";
        if (enableFlag == ENABLE_TSDN) {
            enableFlagStr = res.getString("ENABLE_ASON");
        } else {
            enableFlagStr = res.getString("DISABLED_ASON");
        }
        // The label and the state text are joined with no separator.
        return (res.getString("tsdnEnable") + enableFlagStr);
    }

    @Override
    public int getOperResult(RowParams rowParams, RowParams errorRowParams) {
        // Only the first error row is consulted, so at least one error row must be present.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
                              final ArrayList filterErrorCodeList) {
        // The inherited handling runs before the attribute is saved.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // save tsdnEnabledFlag to the NE attributes
        if (TESysManagerBean.getInstance().isV8Status()) {
            doSaveDB(neid, operationList);
        }
    }

    private void doSaveDB(final int neid, final List<Operation> operationList) {
        // Nothing is saved when there is no operation to inspect.
        if (null == operationList || operationList.isEmpty()) {
            return;
        }
        Operation oper = operationList.get(0);
        Output[] outputList = oper.getOutput();
        // The method goes on only when the first fault entry of the first output carries code "0";
        // any other code leaves the NE attribute unchanged.
        if (null == outputList || !"0".equals(outputList[0].getFault(0).getCode())) {
            return;
        }
        // The stored value comes from the request input, not from the NE's reply.
        String value = oper.getInput().getPartValue("enabledFlag");
        TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neid);
        teNe.setDynamicAttr("tsdnEnabledFlag", value);
        // Unlike the get bean, this class sends the event after every accepted set, even if the
        // value did not change; a value of "1" maps to true.
        MapEvent enableEvent = new MapEvent("TEEVENT_CFG_NEATTR_CHANGED");
        enableEvent.setObject(TETransNE.class.getName(), teNe);
        enableEvent.setBoolean("tsdnEnabledFlag", "1".equals(value));
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(enableEvent);
    }
}
