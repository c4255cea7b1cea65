/*
 * Answers whether a device slot holds any sub card by looking up stored SubCard records whose
 * devID and slotID match. A null argument, an empty result and a failed lookup all answer false,
 * so a DAO failure looks the same as having no sub card.
 */
package com.huawei.vmf.adapter.inventory.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventorySubCardService;

import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 子卡扩展点：判断设备某槽位的单板上是否有子卡
 */
public class InventorySubCardService implements IInventorySubCardService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InventorySubCardService.class);

    /**
     * Properties of the index object that the lookup matches on.
     */
    private static final String[] FIELDS = {"devID", "slotID"};

    @Override
    public boolean hasSubCardBoard(Integer devID, Integer boardID) {
        if (devID == null || boardID == null) {
            return false;
        }
        SubCard index = new SubCard();
        index.setDevID(devID);
        // The board ID is matched as the slot ID, so a board is found by the slot it sits in.
        index.setSlotID(boardID);
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<SubCard> subCards = dao.queryByFields(SubCard.class, FIELDS, Collections.singletonList(index), false);
            return subCards != null && !subCards.isEmpty();
        } catch (VMFException e) {
            LOGGER.error("query sub cards of device {} slot {} failed", devID, boardID, e);
            return false;
        }
    }
}
