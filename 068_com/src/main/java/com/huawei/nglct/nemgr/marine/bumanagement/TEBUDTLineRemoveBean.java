/*
 * Removes DT lines from a target BU: for each DT line in the input BU, every line in the target
 * BU's set with the same DT line id is dropped.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.util.Iterator;

public class TEBUDTLineRemoveBean extends TEBUDTLineAbstractBean {

    @Override
    protected void processBUDTLine(TEMarineBUPO inputBU, TEMarineBUPO bu) throws TEMarineOperateException {
        // Matching DT line set
        for (TEBUBondDTLinePO removed : inputBU.getBondDTLineList()) {
            int dtLineID = removed.getDTLineId();
            Iterator<TEBUBondDTLinePO> iterator = bu.getBondDTLineList().iterator();
            while (iterator.hasNext()) {
                TEBUBondDTLinePO dtLine = iterator.next();
                boolean sameDTLineID = (dtLine.getDTLineId() == dtLineID);
                if (sameDTLineID) {
                    // Removing through the iterator avoids a ConcurrentModificationException; an
                    // id with no match leaves the set unchanged.
                    iterator.remove(); // remove from the BU's DT line set
                }
            }
        }
    }
}
