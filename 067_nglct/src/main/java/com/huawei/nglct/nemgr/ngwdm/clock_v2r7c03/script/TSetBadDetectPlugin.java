/*
 * Stores the bad-detect status of slots of one NE in the database. Each input row that has a
 * detectstatus becomes one attribute element, keyed by attribute 272465 and object id {61442,
 * neID, slotid}. All elements are saved together by a single call to
 * TEOtnInfUtil.saveAttrInfoToDB, and outputData is not written.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEOtnInfUtil;

import java.util.ArrayList;
import java.util.List;

public class TSetBadDetectPlugin implements TEWNEMgrBusinessInterface {
    public static final int W32PORT_ATTR_BAD_DETECT = 272465;

    public TSetBadDetectPlugin() {
    }

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        List<TEGnlValueElement> elementList = new ArrayList<>();
        int len = inputData.getBussinessParams().getRowParamsCount();

        for(int i = 0; i < len; ++i) {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            // A non-numeric slotid throws NumberFormatException before anything is saved, because
            // the save happens only after the loop.
            int slotid = Integer.parseInt(row.getParam("slotid").getValue());
            int[] tEOBJECTID = new int[]{61442, neID, slotid};
            Param detectstatus = row.getParam("detectstatus");
            // Rows without a detectstatus value are skipped and add no element.
            if (detectstatus != null && detectstatus.getValue() != null) {
                TEGnlValueElement gnlValue = new TEGnlValueElement();
                // This literal is the same value as W32PORT_ATTR_BAD_DETECT.
                gnlValue.getGnlKeyValue().setAttrID(272465);
                gnlValue.getGnlKeyValue().setTeObjectID(tEOBJECTID);
                gnlValue.getGnlValue().setiValue(Integer.parseInt(detectstatus.getValue()));
                elementList.add(gnlValue);
            }
        }

        // All rows are saved in one batch, and the list passed here is empty when no row carried a
        // status.
        TEOtnInfUtil.saveAttrInfoToDB(elementList);
    }
}
