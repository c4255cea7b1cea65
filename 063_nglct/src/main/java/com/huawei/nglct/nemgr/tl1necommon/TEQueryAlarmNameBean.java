/*
 * Collects the distinct, non-empty alarm names from either the current or the history alarm list
 * of one NE. They are returned in alphabetical order, one name per output row under the parameter
 * "alarmname". The "flag" parameter of the first input row chooses which list is read.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class TEQueryAlarmNameBean implements TENEMgrInterface {

    private Vector alarmList = null;

    /**
     * This set is never cleared, so names gathered by earlier calls on the same instance stay in
     * later results.
     */
    private HashSet alarmName = new HashSet();

    /**
     * Taken from the request: 0 selects current alarms and 1 selects history alarms.
     */
    private int flag = -1;

    public TEQueryAlarmNameBean() {
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
                                                 Datainterface inputData, 
                                                 Datainterface memeryData, 
                                                 String user, 
                                                 String ipAddress) {
        RowParams rParams[] = inputData.getBussinessParams().getRowParams();
        // Only the first row is read; a non-numeric flag throws NumberFormatException here.
        flag = Integer.parseInt(rParams[0].getParam("flag").getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 0: 当前告警, 1: 历史告警
        if (flag == 0) {
            this.alarmList = ne.getAlarmList();
        } else if (flag == 1) {
            this.alarmList = ne.getHistoryAlarmList();
        }
        // A flag other than 0 or 1 leaves alarmList as set by a previous call. On a first call
        // that list is null, and no names are added.
        if (null != alarmList) {
            int len = alarmList.size();
            String almName = null;
            for (int i = 0; i < len; i++) {
                almName = ((TETL1Alarm)alarmList.get(i)).getAlarmName();
                if (null != almName && !"".equals(almName)) {
                    this.alarmName.add(almName);
                }
            }
        }
        ArrayList alarmNameList = new ArrayList();
        Iterator it = alarmName.iterator();
        while (it.hasNext()) {
            alarmNameList.add(it.next());
        }
        // Uses natural String ordering. For example, names "LOS", "AIS" and "LOS" yield two rows:
        // "AIS" then "LOS".
        Collections.sort(alarmNameList);
        Datainterface output = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        Param param = null;
        int len = alarmNameList.size();
        RowParams rowParam = null;
        for (int i = 0; i < len; i++) {
            rowParam = new RowParams();
            param = new Param();
            param.setName("alarmname");
            param.setValue(alarmNameList.get(i).toString());
            rowParam.addParam(param);
            businessParam.addRowParams(rowParam);
        }
        output.setBussinessParams(businessParam);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return output;
    }

    /**
     * This query never asks for an operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

}
