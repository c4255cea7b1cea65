/*
 * Queries whether TSDN is enabled on an NE and keeps the NE's stored attribute in step with the
 * answer. handleMessage first runs the inherited explorer handling. When the system manager
 * reports V8 status, doSaveDB then reads enabledFlag from the first result row of the inherited
 * outputData and writes it to the NE dynamic attribute tsdnEnabledFlag. An asynchronous
 * NE-attribute-changed event is sent only when the new value differs from the one stored before.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get tsdn enable status bean
 *
 */
public class TETSDNEnableGetBean extends TENEExplorerBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(TETSDNEnableGetBean.class);

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
                              final ArrayList filterErrorCodeList) {
        // The inherited handling runs first; doSaveDB only reads outputData after it returns.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // save tsdnEnabledFlag to the NE attributes
        if (TESysManagerBean.getInstance().isV8Status()) {
            doSaveDB(neid);
        }
    }

    private void doSaveDB(final int neid) {
        if (null == outputData || null == outputData.getBussinessParams()) {
            return;
        }
        // Only the first result row is examined.
        RowParams rowparams = outputData.getBussinessParams().getRowParams()[0];
        // Row errors are only logged, and the flag is still read if it is present.
        for (RowErrors rowError : rowparams.getRowErrors()) {
            LOGGER.error("Query tsdnEnabledFlag error " + rowError.getErrorMessage());
        }
        Param param = rowparams.getParam("enabledFlag");
        if (null != param) {
            String value = param.getValue();
            TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neid);
            // The old value is read before it is overwritten so that a change can be detected
            // below.
            Result<String> result = teNe.getDynamicAttr("tsdnEnabledFlag");
            teNe.setDynamicAttr("tsdnEnabledFlag", value);
            LOGGER.warn("set t_dev_ne_baseattr tsdnEnabledFlag " + value);
            // StringUtils.equals handles null, so a missing stored value with a non-null new value
            // counts as a change. For example, stored "0" and new "1" sends an event with true,
            // while stored "1" and new "1" sends nothing.
            if (!StringUtils.equals(value, result.getResultObj())) {
                MapEvent enableEvent = new MapEvent("TEEVENT_CFG_NEATTR_CHANGED");
                enableEvent.setObject(TETransNE.class.getName(), teNe);
                // Any value other than "1" is reported as false.
                enableEvent.setBoolean("tsdnEnabledFlag", "1".equals(value));
                TEServiceCenter.getNemgrEventService().sendAsyncEvent(enableEvent);
            }
        } else {
            // When the flag is absent nothing is saved, and the parameter count is logged to help
            // with diagnosis.
            LOGGER.error("Query tsdnEnabledFlag rowparams size " + rowparams.getParamCount());
        }
    }
}
