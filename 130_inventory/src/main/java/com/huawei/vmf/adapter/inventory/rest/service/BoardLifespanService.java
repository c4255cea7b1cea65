/*
 * Checks a LifespanSetParameters request and passes its entries to the shared EWMService
 * validation and deploy pipeline. It wraps the returned error messages in a LifespanSetResults. It
 * reports the SLOT type and keeps the inherited formateSN, so sn reaches the action unchanged.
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

public class BoardLifespanService extends EWMService {
    private static final Logger log = LoggerFactory.getLogger(BoardLifespanService.class);

    /**
     * A null request or a null entry list throws IllegalArgumentException, while an empty list
     * passes through and yields an empty error list. Only rejected or failed entries appear in the
     * result, so an empty error list means every entry was deployed.
     */
    public LifespanSetResults setBoardLifespans(LifespanSetParameters boardLifespans) throws IllegalArgumentException {
        if (boardLifespans == null || boardLifespans.getLifespans() == null) {
            throw new IllegalArgumentException("boardLifespans can not be null");
        }
        log.info("begin set boardLifespan");
        List<LifespanInfo> lifespans = boardLifespans.getLifespans();
        List<LifespanSetErrorMsg> msgs = super.setLifespans(lifespans);
        log.info("set boardLifespan over");
        LifespanSetResults lifespanMsgs = new LifespanSetResults();
        lifespanMsgs.setErrors(msgs);
        return lifespanMsgs;
    }

    @Override
    protected Integer getType() {
        return WarrantyInfo.TYPE_ENUM.SLOT;
    }
}
