/*
 * Fetches port traffic history for a time range and returns it as table rows.
 * performBussinessProcess first rewrites the request into one row per calendar day with bounds
 * aligned to 15 minutes, then lets the inherited processing send it. It then parses the inherited
 * operationList through the shared TEPortFlowCache, which also replaces that cache. timeProccessor
 * must be set before splitTime, because splitTime uses it to convert the entered dates to UTC.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 端口OPC流量图,表格初始化类
 * 
 *
 */
public class TEPortFlowInitTable extends TENEExplorerBean {
    private TimeZoneDateBean timeProccessor = null;

    /**
     * 开始时间
     */
    private String date1;
    
    /**
     * 结束时间
     */
    private String date2;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        splitTime(inputData);

        // The parse below reads the inherited operationList after this call returns.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        List<TEQosPortFlowData> list = TEPortFlowCache.getInstance().parsePortFlowData(neid, operationList);
        // With no parsed rows, outputData is returned as the superclass left it, including its
        // error message.
        if (!list.isEmpty()) {
            BussinessParams bParamPortFlow = new BussinessParams();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TEQosPortFlowData temp = list.get(i);
                bParamPortFlow.addRowParams(temp.toRowParam());
            }
            outputData.setBussinessParams(bParamPortFlow);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        return outputData;
    }

    /**
     * 当一条报文不成功，将清空时间
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation operPortFlow = null;
        // flg stays true only when every operation failed, which also holds for an empty list;
        // only then does the superclass handling run.
        boolean flg = true;
        int ilen = operationList.size();
        for (int i = 0; i < ilen; i++) {
            operPortFlow = (Operation) operationList.get(i);
            if (Integer.valueOf(operPortFlow.getOutput(0).getFault(0).getCode()).intValue() != 0) {
                // Blanks the time bounds on the failed operation's input, not on inputData.
                operPortFlow.getInput().setPartValue("begindate", "");
                operPortFlow.getInput().setPartValue("enddate", "");
            } else {
                flg = false;
            }
        }

        if (flg) {
            super.handleMessage(neid, operationList, subfunc);
        }
    }

    /**
     * 将时间分割
     */
    private void splitTime(Datainterface inputData) {

        // Only the first row is read, and the rewritten request is built from clones of it, so any
        // other rows are dropped.
        RowParams rowParamsPortFlow = inputData.getBussinessParams().getRowParams(0);
        Calendar beg = TEDateUtils.byteStrToCalendar(timeProccessor.strToUTC(rowParamsPortFlow.getParam("begindate")
                .getValue()));
        Calendar end = TEDateUtils.byteStrToCalendar(timeProccessor.strToUTC(rowParamsPortFlow.getParam("enddate")
                .getValue()));
       

        // Begin rounds down and end rounds up to a quarter hour, so the range covers every
        // 15-minute slot it touches.
        refTime(beg, false);
        refTime(end, true);

        // 按天分割时间段
        BussinessParams bussiness_new = new BussinessParams();
        Calendar tmp = null;
        RowParams tmpRowPortFlow = null;
        // Only day and month are compared. Example: 1 Mar 22:00 to 3 Mar 01:15 yields 1 Mar 22:00
        // to 2 Mar 00:00 and 2 Mar 00:00 to 3 Mar 00:00 here, then 3 Mar 00:00 to 01:15 below.
        while (beg.get(Calendar.DAY_OF_MONTH) != end.get(Calendar.DAY_OF_MONTH)
                || beg.get(Calendar.MONTH) != end.get(Calendar.MONTH)) {
            // tmp keeps the chunk start before beg moves to the next midnight, which becomes both
            // the chunk end and the next start.
            tmp = (Calendar) beg.clone();
            beg.add(Calendar.DAY_OF_MONTH, 1);
            beg.set(Calendar.HOUR_OF_DAY, 0);
            beg.set(Calendar.MINUTE, 0);
            beg.set(Calendar.SECOND, 0);

            tmpRowPortFlow = (RowParams) rowParamsPortFlow.clone();
            tmpRowPortFlow.getParam("begindate").setValue(TEDateUtils.calendarToByteStr(tmp));
            tmpRowPortFlow.getParam("enddate").setValue(TEDateUtils.calendarToByteStr(beg));
            bussiness_new.addRowParams(tmpRowPortFlow);
        }

        // 最后一天剩余的时间段
        if (beg.compareTo(end) < 0) {
            tmpRowPortFlow = (RowParams) rowParamsPortFlow.clone();
            tmpRowPortFlow.getParam("begindate").setValue(TEDateUtils.calendarToByteStr(beg));
            tmpRowPortFlow.getParam("enddate").setValue(TEDateUtils.calendarToByteStr(end));
            bussiness_new.addRowParams(tmpRowPortFlow);
        }

        inputData.setBussinessParams(bussiness_new);
    }

    private void refTime(Calendar calPortFlow, boolean flg) {
        // Only minutes and seconds are counted, so rounding stays within the hour except when
        // rounding up past minute 45. Example: 10:07:30 gives total 450, so a begin becomes
        // 10:00:00 and an end becomes 10:15:00. An end of 10:52:00 (3120) becomes 11:00:00, and
        // aligned times such as 10:30:00 are unchanged.
        final int basicTime = 900;
        int min = calPortFlow.get(Calendar.MINUTE);
        int sec = calPortFlow.get(Calendar.SECOND);
        // 以秒为单位
        int total = min * 60 + sec;
        if (total % basicTime != 0) {
            calPortFlow.set(Calendar.MINUTE, 0);
            calPortFlow.set(Calendar.SECOND, 0);
            if (flg) {
                calPortFlow.add(Calendar.SECOND, (total / basicTime + 1) * basicTime);
            } else {
                calPortFlow.add(Calendar.SECOND, total / basicTime * basicTime);
            }
        }
    }
}
