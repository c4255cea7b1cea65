/*
 * Turns an inventory Board into a card record, adding its resource ID, vendor type, display name
 * and software version after the base constructor stores the device ID; a null board yields null
 * instead of a record.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

public class CardUnit extends InventoryUnit {
    public static CardUnit create(Board boardObj) {
        if (boardObj == null) {
            return null;
        }
        return new CardUnit(boardObj);
    }

    private CardUnit(Board boardObj) {
        super(boardObj.getDevID());

        putRecordAppendEmsFlag("res_id", getResID(boardObj));
        putRecord("expectedEquipmentObjectType", boardObj.getVendorType());
        putRecord("showName", getShowName(boardObj));
        putRecord("installedVersion", boardObj.getSoftwareVersion());
    }

    public static String getResID(final Board boardObj) {
        StringBuilder strRes = new StringBuilder();
        // Static, so it needs no unit instance; device 12, slot 3 gives NE=12,S=3,CP=-1, and the
        // constructor then prefixes the EMS flag to it.
        strRes.append("NE=").append(boardObj.getDevID()).append(",S=").append(boardObj.getSlotID()).append(",CP=-1");
        return strRes.toString();
    }

    private String getShowName(Board boardObj) {
        return String.valueOf(boardObj.getSlotID()) + '-' + boardObj.getVendorType();
    }

}
