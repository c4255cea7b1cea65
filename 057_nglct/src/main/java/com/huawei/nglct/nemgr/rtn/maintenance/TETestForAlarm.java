/*
 * Reports the NE's current alarms as a table without sending any QX operations of its own.
 * startTest sets the fields that initTestParam would set and then checks the NE's login status. On
 * a logged-in NE it queries the alarms and works on a clone of the list. handleMessage sorts that
 * clone, turns each alarm into a row using the NE's time zone processor, and stores code 0 so that
 * the table is printed.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmComparator;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  告警属性的测试类
 *
 */
public class TETestForAlarm extends TETestBase {
    /**
     * 当前告警
     */
    private List<TEAlarm> curAlarms;
    
    private TimeZoneDateBean timeProccessor = null;

    @Override
    public byte[] startTest(int neid, String params, String extendparam) {
        // Both overloads lead to the same alarm flow.
        return startTest(neid, params);
    }

    @Override
    public byte[] startTest(int neid, String params) {
        this.neid = neid;
        resourceUtil = TEGetFilePath.getResource(this.neid, resPath);
        heads = getHeads();
        // This must be set before handleMessage, which passes it to TEAlarm.iniTimeProccessor
        // before any row is built.
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A log status of 0 stores the error for 37926. No alarm query is made and no column info
        // is built.
        if (ne.getLogStatus() == 0) {

            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 37926));

        } else {
            ne.queryAlarm();
            // handleMessage sorts this clone, not the list returned by getAlarmList.
            curAlarms = (List<TEAlarm>) ne.getAlarmList().clone();
            // 处理返回
            handleMessage(neid, null, null);
            getTableColInfo();
        }

        return getTestResInBytes();
    }

    @Override
    protected String getErrBody() {
        return null;
    }

    @Override
    protected byte[] getHeadRemark() {
        StringBuilder res = new StringBuilder("");

        res.append(TEMaintenanceConstants.SPECIAL_PARAM6);
        res.append(resourceUtil.getString(TEMaintenanceConstants.NEALARM_REMARK));
        res.append(TEMaintenanceConstants.SPECIAL_PARAM6);
        res.append(lineSep);

        return res.toString().getBytes();
    }

    @Override
    protected String[] getHeads() {
        return TEMaintenanceConstants.NEALARM_TAB_HEADS;
    }

    /**
     * getSubFunc and parseParams both return null because this class never runs initTestParam or
     * getOperation.
     */
    @Override
    protected SubFunc getSubFunc(String params) {
        return null;
    }

    @Override
    protected Datainterface parseParams(String param) {
        return null;
    }

    @Override
    protected void handleMessage(int neid, ArrayList<Operation> opers, SubFunc subFunc) {

        TEAlarmComparator alarmComp = new TEAlarmComparator();
        // 级别为排序默认值
        alarmComp.setSortBy(0);
        alarmComp.setcolSort(TEMaintenanceConstants.SPACE_LEN);
        Collections.sort(curAlarms, alarmComp);

        BussinessParams bParam = new BussinessParams();
        TEAlarm.iniTimeProccessor(timeProccessor);
        TEAlarm tempAlarm = null;
        int len = curAlarms.size();
        for (int i = 0; i < len; i++) {
            tempAlarm = curAlarms.get(i);
            bParam.addRowParams(tempAlarm.toRowParam());
        }
        outputData.setBussinessParams(bParam);
        // Code 0 is stored after the rows are filled, so getBody prints the table and skips the
        // error block.
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neid, 0));
    }
}
