/*
 * Applies an OWSP modify reply to the cached protection group data, then runs the inherited reply
 * handling. Only operations whose first fault code is "0" are used. Of those, only the ones whose
 * input has both "svcdirection" and "delaytime" update the cache, by storing that delay time
 * against that direction of the group. Error code 41828 is passed as the filter error code list.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEOWSPModifyBean extends TECommonWriteLogBean {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation aOperation = (Operation) operationList.get(i);
            Output aOutput = aOperation.getOutput(0);
            // Only the first output's first fault is checked; a code of "0" counts as success.
            if ("0".equals(aOutput.getFault(0).getCode())) {
                String owspID = aOperation.getInput().getPartValue("owspid");
                String direction = aOperation.getInput().getPartValue("svcdirection");
                if (direction != null) {
                    String delayTime = aOperation.getInput().getPartValue("delaytime");
                    if (null != delayTime) {
                        TEOWSPInstance aOWSP = TEOWSPData.getInstance().getOWSPByID(owspID);
                        // The input direction is 1-based and the stored array is 0-based, so "3"
                        // writes index 2; a group ID missing from the cache throws here.
                        aOWSP.setDelayTime(Integer.parseInt(direction) - 1, delayTime);
                    }
                }
            }
        }
        // The cache is updated before the inherited handling runs, so that handling sees the new
        // delay time.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(41828));
        return filterErrorCodeList;
    }
}
