/*
 * Builds a printable table of one NE's history alarms for a request. performBussinessProcess first
 * loads the NE's time-zone processor, because parseInputData needs it to convert the page's start
 * and end times to UTC, and then parses the request into a fresh TEHistoryAlarmFilter. The rows
 * come from the NE's last queried history alarm list, with each alarm turned into one print row
 * after TEAlarm is given the same time processor. The result object and the isFromNE flag are
 * fields, so they carry over between calls on one instance, and filterAlarmData reads that flag to
 * decide whether to query the NE again.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Vector;

public class TEPrintHistoryAlarmBean implements TENEMgrInterface {
    /**
     * 历史告警过滤器
     */
    private TEHistoryAlarmFilter filter = null;

    /**
     * Only ever set to true, by parseInputData when the request carries isFromNE=1; nothing shown
     * sets it back, so it stays true for later calls on this instance.
     */
    private boolean isFromNE = false;

    /**
     * Every call returns this same object; setBussinessParams replaces its rows each time, so
     * callers get the same object back with new content.
     */
    private Datainterface filterAlmDataInterface = new Datainterface();

    private TENE ne = null;

    private TimeZoneDateBean timeProccessor = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user, String ipAddress) {
        // Must run before parseInputData, which uses this processor to turn page times into UTC
        // strings; on a first call the field would otherwise still be null there.
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        TENE tempNE = TENEListMgr.getInstance().getNE(neID);
        // When the NE is not found, ne is cleared so that no alarms of an earlier NE are printed.
        ne = tempNE;
        // 获取参数，进行过滤
        parseInputData(inputData);
        // A missing NE gives a null list, so the loop is skipped and an empty table is returned
        // instead of an exception.
        Vector<TEAlarm> filterAlarmList = (null != ne) ? ne.getLastQueryHisAlarmList() : null;
        BussinessParams bParam = new BussinessParams();

        // Set on TEAlarm before the toPrintRow calls below, so the rows are built with this NE's
        // time processor.
        TEAlarm.iniTimeProccessor(timeProccessor);
        if (null != filterAlarmList) {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++) {
                TEAlarm tempAlarm = filterAlarmList.get(i);
                bParam.addRowParams(tempAlarm.toPrintRow());
            }
        }
        filterAlmDataInterface.setBussinessParams(bParam);

        // Error code 0 is set even when the NE is missing or has no alarms.
        filterAlmDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return filterAlmDataInterface;
    }

    /**
     * 
     * 获取参数，进行过滤
     * 
     * @param inputData
     * 
     */
    private void parseInputData(Datainterface inputData) {
        // Walks every parameter of every row. For the time bounds and slotId, a later value
        // overwrites an earlier one, while name, level and type values are collected into lists.
        ArrayList<String> alarmName = new ArrayList<String>();
        ArrayList<Integer> alarmLevel = new ArrayList<Integer>();
        ArrayList<Integer> alarmType = new ArrayList<Integer>();
        String startFrom = null;
        String startTo = null;
        String endFrom = null;
        String endTo = null;
        filter = new TEHistoryAlarmFilter();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++) {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String paramName = param.getName();
                String paramValue = param.getValue();
                // The value -1 means no selection and is dropped, so an all -1 request leaves
                // these lists empty. Level and type must be integers, or Integer.valueOf throws
                // NumberFormatException, and a null name or value on these keys throws on equals.
                if (paramName.equals("alarmName") && !paramValue.equals("-1")) {
                    alarmName.add(paramValue);
                } else if (paramName.equals("alarmLevel") && !paramValue.equals("-1")) {
                    alarmLevel.add(Integer.valueOf(paramValue));
                } else if (paramName.equals("alarmType") && !paramValue.equals("-1")) {
                    alarmType.add(Integer.valueOf(paramValue));
                    // 根据标识符区分由设备加载和查询历史告警
                    // 1为设备加载，0为查询历史告警
                } else if (paramName.equals("isFromNE") && paramValue.equals("1")) {
                    isFromNE = true;
                }
                // Each time bound goes from page format to a Calendar, then to a string, then to
                // UTC through the NE's processor. An empty or null value clears a bound set by an
                // earlier parameter of the same name.
                if (paramName.equals("startFrom")) {
                    if (paramValue != null && paramValue.length() > 0) {
                        startFrom =
                                timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                        .pageTimeToCal(paramValue)));
                    } else {
                        startFrom = null;
                    }
                } else if (paramName.equals("startTo")) {
                    if (paramValue != null && paramValue.length() > 0) {
                        startTo =
                                timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                        .pageTimeToCal(paramValue)));
                    } else {
                        startTo = null;
                    }
                } else if (paramName.equals("endFrom")) {
                    if (paramValue != null && paramValue.length() > 0) {
                        endFrom =
                                timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                        .pageTimeToCal(paramValue)));
                    } else {
                        endFrom = null;
                    }
                } else if (paramName.equals("endTo")) {
                    if (paramValue != null && paramValue.length() > 0) {
                        endTo =
                                timeProccessor.strToNewUTC(TEDateUtils.calendarToStr(TEDateUtils
                                        .pageTimeToCal(paramValue)));
                    } else {
                        endTo = null;
                    }
                }
                // 槽位号
                if (paramName.equalsIgnoreCase("slotId")) {
                    filter.setSlotId(paramValue);
                }
            }
        }
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);
        // Only non-null bounds are passed on, so an absent or empty bound leaves the filter's own
        // value untouched.
        if (startFrom != null) {
            filter.setStartFrom(startFrom);
        }
        if (startTo != null) {
            filter.setStartTo(startTo);
        }
        if (endFrom != null) {
            filter.setEndFrom(endFrom);
        }
        if (endTo != null) {
            filter.setEndTo(endTo);
        }
    }

    /**
     * filterAlarmData
     * 
     * @param tempNE
     *            : 网元
     * @return Vector<TEAlarm>
     * 
     */
    public Vector<TEAlarm> filterAlarmData(TENE tempNE) {
        // tempNE must be non-null. When isFromNE is set, the NE's history is queried again first;
        // otherwise the list the NE already holds is returned.
        if (isFromNE) {
            // 从设备重新查询历史告警
            tempNE.queryHistoryAlarm();
        }

        Vector<TEAlarm> alarmList = tempNE.getHistoryAlarmList();
        return alarmList;
    }

    /**
     * Reports that these requests need no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
