/*
 * Handles requests the same way as BoardLifespanService, checking the wrapper and delegating to
 * the EWMService pipeline. It differs in two ways: it reports the DEVICE type, and it doubles sn
 * before the value is set on the action.
 */
package com.huawei.vmf.adapter.inventory.rest.service;

import com.huawei.vmf.adapter.fservice.ewm.model.WarrantyInfo;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanInfo;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetErrorMsg;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetParameters;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetResults;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeLifespanService extends EWMService {
    private static final Logger log = LoggerFactory.getLogger(NeLifespanService.class);

    /**
     * Joins the two copies of sn in formateSN.
     */
    private static final String ESN_SPLITOR = "_";

    /**
     * A null request or a null list throws IllegalArgumentException; otherwise the result holds
     * one error per rejected or failed entry.
     */
    public LifespanSetResults setNeLifespans(LifespanSetParameters neLifespans) throws IllegalArgumentException {
        if (neLifespans == null || neLifespans.getLifespans() == null) {
            throw new IllegalArgumentException("neLifespans can not be null");
        }
        log.info("begin set neLifespan");
        List<LifespanInfo> lifespans = neLifespans.getLifespans();
        List<LifespanSetErrorMsg> msgs = super.setLifespans(lifespans);
        log.info("set neLifespan over");
        LifespanSetResults neLifespanMsgs = new LifespanSetResults();
        neLifespanMsgs.setErrors(msgs);
        return neLifespanMsgs;
    }

    @Override
    protected Integer getType() {
        return WarrantyInfo.TYPE_ENUM.DEVICE;
    }

    @Override
    protected String formateSN(String sn) {
        return sn + ESN_SPLITOR + sn;
    }
}
