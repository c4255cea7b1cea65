/*
 * Returns the sorted, distinct alarm names of one NE, taken from its current alarms when the
 * request's flag is 0 or from its history alarms when it is 1. Names are gathered into a HashSet,
 * which drops duplicates, with blank names left out. The set is copied to a list, sorted, and sent
 * back one name per row under the key alarmname. The list, set and flag are fields reset at the
 * start of each call, so results never mix between requests on one instance.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class TEQueryAlarmNameBean implements TENEMgrInterface {
    /**
     * Reset on each call: stays null if the NE is missing or flag is neither 0 nor 1.
     */
    private Vector<?> alarmList = null;

    /**
     * Cleared at the start of each request, so only the current request's names are returned.
     */
    private HashSet<String> alarmName = new HashSet<String>();

    /**
     * 0为当前告警，1为历史告警
     */
    private int flag = -1;

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        alarmList = null;
        alarmName.clear();
        // The flag is read from the first row only, so the request needs at least one row with a
        // numeric flag parameter, or this line throws.
        flag = Integer.parseInt(rParams[0].getParam("flag").getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A missing NE or any other flag value leaves alarmList null, which yields an empty name
        // table rather than an error.
        if (null != ne) {
            if (flag == 0) {
                alarmList = ne.getAlarmList();
            } else if (flag == 1) {
                alarmList = ne.getHistoryAlarmList();
            }
        }
        if (null != alarmList) {
            int len = alarmList.size();
            for (int i = 0; i < len; i++) {
                String almName = ((TEAlarm) alarmList.get(i)).getAlarmName();
                // Null and empty names are skipped, so they never appear as rows.
                if (almName != null && !almName.equals("")) {
                    alarmName.add(almName);
                }
            }
        }
        ArrayList<String> alarmNameList = new ArrayList<String>();
        Iterator<String> it = alarmName.iterator();
        while (it.hasNext()) {
            alarmNameList.add(it.next());
        }
        // Natural String order is case-sensitive, so uppercase letters sort before lowercase; for
        // example, "Zeta" comes before "alpha".
        Collections.sort(alarmNameList);
        Datainterface output = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        Param param = null;
        int len = alarmNameList.size();
        for (int i = 0; i < len; i++) {
            RowParams rowParam = new RowParams();
            param = new Param();
            param.setName("alarmname");
            param.setValue(alarmNameList.get(i));
            rowParam.addParam(param);
            businessParam.addRowParams(rowParam);
        }
        output.setBussinessParams(businessParam);
        // Error code 0 is set even when no names were found.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return output;
    }

    /**
     * Reports that this query needs no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
