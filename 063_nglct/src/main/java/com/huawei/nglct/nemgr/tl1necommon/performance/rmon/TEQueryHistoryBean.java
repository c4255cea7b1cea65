/*
 * Queries history performance records from a network element over TL1 and reshapes the replies
 * into one row per sample time. getTL1Operation expands the single request row into one row per
 * requested event, adding the NE-local date, time and MONTYPE, builds the TL1 operations and keeps
 * only the listed Ethernet and Fibre Channel payload types. convertPartValue and changeMod2 fill
 * the AID and mod2 of outgoing operations. On the way back, convertParamValue turns each reply's
 * parts into NM-side values, and handleMessage groups the error-free rows by time so that
 * addToBussinessParams can merge each group into one row. Each merged row is also stored in the
 * shared TERmonStatisticHistoryData instance, which the constructor clears.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * 查询历史数据，归类，并放入BussinessParams HistoryEventList
 */
public class TEQueryHistoryBean extends TETL1NEExplorerBean {
    /**
     * Process-wide singleton shared by every bean. addToBussinessParams and addNoReturnEvent push
     * each merged row into it, and the constructor empties it.
     */
    private TERmonStatisticHistoryData staticDataInstance =
        TERmonStatisticHistoryData.getInstance();
    /**
     * Param names that addNoReturnEvent makes sure every merged row carries, filling any missing
     * one with "-".
     */
    private Set<String> needQueryEventSet = new HashSet<String>();

    /**
     * <默认构造函数>
     */
    public TEQueryHistoryBean() {
        this.bQueryAidAndType = true;
        // Creating a bean drops any history rows left in the shared instance by earlier queries,
        // before this query fills it again.
        staticDataInstance.clearHistoryData();
    }

    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc,
                                     Datainterface inputDataHis, Datainterface inputData_BL) {
        // Returns an empty list when the request has no row. Returns null when any step throws,
        // for example a missing startTime, offset or eventIDStr param or an unparsable number, so
        // callers must handle both results.
        try {
            String mod2 = null;
            int eventID = -1;
            Param paramHis = null;
            RowParams rowparams = null;
            RowParams rowparamsHis = null;
            BussinessParams bussiness = null;

            TERMONPfmEvent eventHis = null;

            ArrayList tl1OperListHis = new ArrayList();
            TL1Definitions tl1definitions = TECreateObjectFactory
                .parseTL1DesFile(neid);

            bussiness = inputDataHis.getBussinessParams();
            if (bussiness.getRowParamsCount() == 0) {
                return tl1OperListHis;
            }

            // 把rowParams中的开始时间解析处理
            rowparamsHis = bussiness.getRowParams(0);
            // Only the first row is used. Clearing the list lets the loop below refill it with one
            // clone of that row per event.
            bussiness.clearRowParams();
            String sTT = rowparamsHis.getParam("startTime").getValue();
            String sOffT = rowparamsHis.getParam("offset").getValue();
            Calendar cal = Calendar.getInstance();

            // startTime is an NM-side wall-clock string and offset is a millisecond count added to
            // it. The sum is converted to the NE's local time before being split into the TL1 date
            // and time parts.
            cal.setTimeInMillis(TEDateUtils.strToCalendar(sTT,
                "yyyy-MM-dd HH:mm:ss").getTimeInMillis()
                + Long.parseLong(sOffT));

            // 转化为设备时间
            cal = TEDateUtils.getTL1NETimeFromNMUTCTime(neid,
                cal.getTimeInMillis());
            String neStartTime = TEDateUtils.calendarToStr(cal,
                "yyyy-MM-dd HH:mm:ss");
            // For example, neStartTime "YYYY-07-05 08:30:00" gives OCRDAT "YYYY-7-5" and OCRTM
            // "08-30-00". The leading zero is stripped from month and day only; the hour keeps its
            // zero and colons become dashes.
            String[] yearTime = neStartTime.split(" ")[0].split("-");
            paramHis = new Param();
            paramHis.setName("OCRDAT");
            paramHis.setValue(yearTime[0] + "-"
                + yearTime[1].replaceFirst("^0", "") + "-"
                + yearTime[2].replaceFirst("^0", ""));
            // These params are added before the loop, so every cloned row carries the same OCRDAT
            // and OCRTM.
            rowparamsHis.addParam(paramHis);
            paramHis = new Param();
            paramHis.setName("OCRTM");
            paramHis.setValue(neStartTime.split(" ")[1].replaceAll(":", "-"));
            rowparamsHis.addParam(paramHis);

            // 把UI-ID1-ID2-ID3转化为一系列的MONTYPE
            String eventIDStr = rowparamsHis.getParam("eventIDStr").getValue();
            String[] eventIDSplit = eventIDStr.split("-");
            int size = eventIDSplit.length;

            for (int i = 0; i < size; i++) {
                // Each dash-separated piece is read from its sixth character on, so a piece such
                // as "event12" yields event 12. A shorter or non-numeric piece throws, and the
                // method then returns null.
                eventID = Integer.parseInt(eventIDSplit[i].substring(5));
                eventHis = TERmonConstant.getInstance().getRmonEventByEventID(
                    neid, eventID);
                // Cloning keeps the date, time, slot and port params common to all events. Each
                // clone then gets its own MONTYPE, the short name of the looked-up event.
                rowparams = (RowParams) rowparamsHis.clone();
                paramHis = new Param();
                paramHis.setName("MONTYPE");
                paramHis.setValue(eventHis.getEventShortName());
                rowparams.addParam(paramHis);
                bussiness.addRowParams(rowparams);
            }

            // The per-event rows were added to the BussinessParams taken from inputDataHis, which
            // is then passed here to build the operations.
            tl1OperListHis = convertToTL1Operation(subFunc, inputDataHis,
                tl1definitions, null);
            if (tl1OperListHis.size() != 0) {
                // Walks backwards so that removing an entry does not shift the entries still to be
                // checked. An operation survives only if its mod2 equals one of the seven listed
                // payload types, ignoring case. A null mod2 throws, and the method then returns
                // null.
                for (int j = tl1OperListHis.size() - 1; j >= 0; j--) {
                    mod2 = ((TL1Operation) tl1OperListHis.get(j)).getMod2();
                    if (!(mod2.equalsIgnoreCase("FETH")
                        || mod2.equalsIgnoreCase("GETH")
                        || mod2.equalsIgnoreCase("XGETH")
                        || mod2.equalsIgnoreCase("FC100")
                        || mod2.equalsIgnoreCase("FC400")
                        || mod2.equalsIgnoreCase("FC200") || mod2
                            .equalsIgnoreCase("100GETH"))) {
                        tl1OperListHis.remove(j);
                    }
                }
            }

            return tl1OperListHis;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    /**
     * {@inheritDoc}
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // Replaces the operation's mod2 with a payload type that the slot and port support, and
        // rebuilds its name as cmdCode-mod1-mod2 to match.
        int portIdHis = -1;
        int slotId = -1;
        int subPortIdHis = -1;
        String mod1 = "";
        String mod2Tmp = "";
        String cmdCode = "";
        String strMod2 = null;
        StringTokenizer st = null;
        Param slotIdParam = rowparams.getParam("slotid");
        Param portIdParam = rowparams.getParam("portid");
        Param subPortIdParam = rowparams.getParam("subPortID");
        // slotid and portid are required here. A missing param or a non-numeric value throws. As
        // in convertPartValue, a missing subPortID is defaulted to 0.
        slotId = Integer.parseInt(slotIdParam.getValue());
        portIdHis = Integer.parseInt(portIdParam.getValue());
        subPortIdHis = (null != subPortIdParam) ? Integer.parseInt(subPortIdParam.getValue()) : 0;
        // 取端口（或子端口）支持的payload类型作为mod2
        if (subPortIdHis != 0) {
            // A non-zero subport asks for that subport's payload types. A zero or absent subport
            // asks for the port's types.
            mod2Tmp = aidAndTypeList.getPayLoadMod2(neid, slotId, portIdHis,
                subPortIdHis);
        } else {
            mod2Tmp = aidAndTypeList.getPayLoadMod2(neid, slotId, portIdHis);
        }
        if (!mod2Tmp.equals("")) {
            // The payload string is "|"-separated, and the first token containing any listed name
            // wins. These are substring checks, so "GETH" also accepts tokens such as "XGETH" or
            // "100GETH". If no token matches, mod2Tmp keeps the whole "|"-joined string, and that
            // string is written as mod2.
            st = new StringTokenizer(mod2Tmp, "|");
            while (st.hasMoreTokens()) {
                strMod2 = st.nextToken();
                if ((-1 != strMod2.indexOf("FC100"))
                    || (-1 != strMod2.indexOf("FC200"))
                    || (-1 != strMod2.indexOf("FC400"))
                    || (-1 != strMod2.indexOf("XGETH"))
                    || (-1 != strMod2.indexOf("GETH"))
                    || (-1 != strMod2.indexOf("FETH"))) {
                    mod2Tmp = strMod2;
                    break;
                }
            }
            cmdCode = tl1Operation.getCmdCode();
            mod1 = tl1Operation.getMod1();
            tl1Operation.setName(cmdCode + "-" + mod1 + "-" + mod2Tmp);
            tl1Operation.setMod2(mod2Tmp);
        } else {
            // An empty payload string leaves the operation's name and mod2 unchanged.
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // Only the AID part is built here; every other part goes to the parent class.
        Param slotIdParamHis = null;
        Param portIdParam = null;
        Param subPortIdParamHis = null;
        int nmSlotId = 0;
        int nmPortId = -1;
        int nePortIdHis = -1;
        int subPortId = 0;
        String prefix = null;
        String shelfSlotStr = null;
        String tempStrHis = null;
        if (part.getName().equalsIgnoreCase("AID")) {
            slotIdParamHis = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portid");
            subPortIdParamHis = rowparams.getParam("subPortID");
            // Returns false without setting the part when slotid or portid is missing or has a
            // null value. changeMod2 throws in that same case.
            if (null == slotIdParamHis || null == slotIdParamHis.getValue()
                || null == portIdParam || null == portIdParam.getValue()) {
                return false;
            }
            nmSlotId = Integer.parseInt(slotIdParamHis.getValue());
            nmPortId = Integer.parseInt(portIdParam.getValue());
            // 将NM端的aid转成NE端的AID
            prefix = TETL1CommonUtil.getAIDFrefix(neid, nmSlotId, nmPortId);
            nePortIdHis = TETL1CommonUtil
                .getAIDPortNo(neid, nmSlotId, nmPortId);
            shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                nmSlotId);
            if (null != subPortIdParamHis) {
                subPortId = Integer.parseInt(subPortIdParamHis.getValue());
            }
            // Subport 0, whether given or defaulted, leaves the subport out of the AID.
            if (0 != subPortId) {
                tempStrHis = prefix + "-" + shelfSlotStr + "-" + nePortIdHis
                    + "-" + subPortId;
            } else {
                tempStrHis = prefix + "-" + shelfSlotStr + "-" + nePortIdHis;
            }
            part.setValue(tempStrHis);
            return true;
        } else {
            return super.convertPartValue(part, rowparams);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // Fills each reply param from the TL1 parts of one response row. Every branch writes into
        // oldParam and returns it, and unknown names go to the parent class.
        Part part = null;
        Part date = null;
        Part location = null;
        Part direction = null;
        Calendar cal = null;
        int eventID = 0;
        String eventName = null;
        String eventLocation = null;
        String eventDirection = null;
        TERMONPfmEventKey eventKey = null;
        TERMONPfmEvent eventTmp = null;
        String tempStrHis = "";
        String boardName = "";
        int slotId = -1;
        String portName = "";
        int portId = -1;
        TENE ne = null;
        TEBoard board = null;
        int boardType = -1;
        if (oldParam.getName().equals("neName")) {
            ne = TENEListUtils.getNEObj(neid);
            tempStrHis = ne.getNEName();
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else if (oldParam.getName().equals("slotid")) {
            tempStrHis = "";
            // Slot and port come from the reply's AID. An absent AID leaves an empty string here,
            // while the board and port name branches fall back to "UNKNOWN".
            part = (Part) partmap.get("AID");
            if (null != part && null != part.getValue()) {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                tempStrHis = String.valueOf(slotId);
            }
            oldParam.setValue(tempStrHis);
            return oldParam;

        } else if (oldParam.getName().equals("boardTypeName")) {
            boardName = "UNKNOWN";
            part = (Part) partmap.get("AID");
            if (null != part && null != part.getValue()) {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                    slotId);
                if (board != null) {
                    boardName = board.getBoardName();
                }
            }
            oldParam.setValue(boardName);
            return oldParam;

        } else if (oldParam.getName().equals("portid")) {
            tempStrHis = "";
            part = (Part) partmap.get("AID");
            if (null != part && null != part.getValue()) {
                // Element index 3 of the parsed AID is taken as the port number. The portName
                // branch below also parses it as an int and throws if it is not numeric.
                String[] aidSplit = TETL1CommonUtil
                    .parseAID(part.getValue(), neid);
                tempStrHis = aidSplit[3];

            }
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else if (oldParam.getName().equals("portName")) {
            portName = "UNKNOWN";
            part = (Part) partmap.get("AID");
            if (null != part && null != part.getValue()) {
                String[] aidSplit = TETL1CommonUtil
                    .parseAID(part.getValue(), neid);
                portId = Integer.parseInt(aidSplit[3]);
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                ne = TENEListUtils.getNEObj(neid);
                // 获取槽位配置
                board = ne.getBoard(slotId);
                if (null != board) {
                    boardType = board.getBoardType();
                    portName = TEConfigurationDataMgr.getInstance()
                        .getPortName(neid, slotId, boardType, portId);
                }
            }
            oldParam.setValue(portName);
            return oldParam;
        } else if (oldParam.getName().equals("eventID")) {
            part = (Part) partmap.get("MONTYPE");
            location = (Part) partmap.get("LOCN");
            direction = (Part) partmap.get("DIRN");

            tempStrHis = "";
            // An event is identified by MONTYPE, LOCN and DIRN together. If any of them is missing
            // or no event matches, eventID stays an empty string.
            if (null != part && null != part.getValue() && null != location
                && null != location.getValue() && null != direction
                && null != direction.getValue()) {
                eventName = part.getValue();
                eventLocation = location.getValue();
                eventDirection = direction.getValue();
                eventKey = new TERMONPfmEventKey(eventName, eventLocation,
                    eventDirection);
                eventTmp = TERmonConstant.getInstance().getRmonEvent(neid,
                    eventKey);
                eventID = 0;
                if (eventTmp != null) {
                    eventID = eventTmp.getEventID();
                    tempStrHis = String.valueOf(eventID);
                }

            }
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else if (oldParam.getName().equals("eventValue")) {
            // "-" marks a missing VALUE, and addToBussinessParams keeps it as is instead of
            // parsing it as a number.
            tempStrHis = "-";
            part = (Part) partmap.get("VALUE");

            if (null != part && null != part.getValue()) {
                tempStrHis = part.getValue();

            }
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else if (oldParam.getName().equals("time")) {
            tempStrHis = "";
            date = (Part) partmap.get("OCRDAT");
            part = (Part) partmap.get("OCRTM");

            if (null != part && null != part.getValue() && null != date
                && null != date.getValue()) {
                // Rebuilds the NE-local time from OCRDAT and OCRTM, undoing the dash format set in
                // getTL1Operation: "YYYY-7-5" and "08-30-00" give "YYYY-7-5 08:30:00". The result
                // is converted to NM time and stored as epoch milliseconds, the key that
                // handleMessage groups rows by.
                tempStrHis = part.getValue();
                tempStrHis = date.getValue() + " "
                    + tempStrHis.replaceAll("-", ":");
            }
            ne = TENEListUtils.getNEObj(neid);
            cal = TEDateUtils.strToCalendar(tempStrHis,
                "yyyy-MM-dd HH:mm:ss");
            cal = TEDateUtils.getTL1NMTimeFromNETime(neid,
                cal.getTimeInMillis());

            oldParam.setValue(String.valueOf(cal.getTimeInMillis()));
            return oldParam;
        } else if (oldParam.getName().equals("location")) {
            tempStrHis = "-";
            part = (Part) partmap.get("LOCN");

            if (null != part && null != part.getValue()) {
                tempStrHis = part.getValue();

            }
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else if (oldParam.getName().equals("direction")) {
            tempStrHis = "-";
            part = (Part) partmap.get("DIRN");

            if (null != part && null != part.getValue()) {
                tempStrHis = part.getValue();

            }
            oldParam.setValue(tempStrHis);
            return oldParam;
        } else {
            return super.convertParamValue(oldParam, partmap);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList,
                              SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The generic conversion runs first, so each row already holds the values produced by
        // convertParamValue.
        outputData = convertToDatainterface(neid, subfunc, tl1OperList,
            filterErrorCodeList);
        RowParams rowparamsHis = null;
        Param param = null;
        RowErrors rowerrors = null;
        String errorCode = "";
        boolean rowHasError = false;
        BussinessParams bussiness = new BussinessParams();
        LinkedList eventList = null;
        // 按时间分组：时间 -> 该时间点的HistoryEvent列表
        HashMap historyGroupMap = new HashMap();
        String tempStr = "";
        HistoryEvent historyEvent = null;

        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparamsHis = outputData.getBussinessParams().getRowParams(i);
            rowHasError = false;
            int size = rowparamsHis.getRowErrorsCount();
            for (int j = 0; j < size; j++) {
                rowerrors = rowparamsHis.getRowErrors(j);
                errorCode = rowerrors.getErrorMessage().getErrorcode();
                if (!errorCode.equals("")) {
                    rowHasError = true;
                    break;
                }
            }
            // A row with any non-empty error code is passed through unchanged. Error rows
            // therefore come first in the new result, ahead of all merged rows.
            if (rowHasError) {
                bussiness.addRowParams(rowparamsHis);
            } else {
                param = rowparamsHis.getParam("time");
                tempStr = param.getValue();
                // Rows with equal time strings share one list, kept in arrival order.
                eventList = (LinkedList) historyGroupMap.get(tempStr);
                if (null == eventList) {
                    eventList = new LinkedList();

                    historyGroupMap.put(tempStr, eventList);
                }
                historyEvent = new HistoryEvent();

                param = rowparamsHis.getParam("slotid");
                historyEvent.setSlotID(param);
                param = rowparamsHis.getParam("portid");
                historyEvent.setPortID(param);
                param = rowparamsHis.getParam("eventID");
                historyEvent.setEventID(param);
                param = rowparamsHis.getParam("eventValue");
                historyEvent.setEventValue(param);
                param = rowparamsHis.getParam("location");
                historyEvent.setLocation(param);
                param = rowparamsHis.getParam("direction");
                historyEvent.setDirection(param);
                eventList.add(historyEvent);
            }
        }

        // When there is no error-free row, nothing is merged and the result holds only error rows,
        // possibly none.
        if (historyGroupMap.size() != 0) {
            addToBussinessParams(historyGroupMap, bussiness);
        }

        outputData.setBussinessParams(bussiness);
    }

    public void addToBussinessParams(HashMap historyGroupMap,
                                     BussinessParams bussiness) {
        RowParams rowparams = null;
        Param param = null;
        String eventValue = "";
        double eventValuedouble = 0;
        LinkedList eventList = null;
        HistoryEvent historyEvent = null;
        Set set = historyGroupMap.keySet();
        // 对时间进行排序
        List listTemp = new ArrayList(set);
        // Time keys are epoch-millisecond strings and are sorted as strings, so merged rows come
        // out in the string order of their keys.
        Collections.sort(listTemp);
        // 排序后Key值
        Iterator it = listTemp.iterator();
        // 某一时间点对应的所有事件
        Iterator eventIter = null;
        String keyvalue = "";

        while (it.hasNext()) {
            keyvalue = (String) it.next();
            eventList = (LinkedList) historyGroupMap.get(keyvalue);
            // 接口:时间,M1,M2,......
            rowparams = new RowParams();
            param = new Param("time", keyvalue);
            rowparams.addParam(param);
            eventIter = eventList.iterator();
            while (eventIter.hasNext()) {
                historyEvent = (HistoryEvent) eventIter.next();
                if (rowparams.getParam("slotid") == null) {
                    rowparams.addParam(historyEvent.getSlotID());
                    rowparams.addParam(historyEvent.getPortID());
                    rowparams.addParam(historyEvent.getLocation());
                    rowparams.addParam(historyEvent.getDirection());
                }
                eventValue = historyEvent.getEventValue().getValue();
                // A numeric value is normalised through double. The "-" default set in
                // convertParamValue for a missing VALUE is kept as it is.
                if (!"-".equals(eventValue)) {
                    // For example, "12" becomes "12.0" and "3.50" becomes "3.5". Any other
                    // non-numeric value throws NumberFormatException, which this method does not
                    // catch.
                    eventValuedouble = Double.parseDouble(eventValue);
                    eventValue = Double.valueOf(eventValuedouble).toString();
                }
                param = new Param("event" + historyEvent.getEventID().getValue(),
                    eventValue);
                rowparams.addParam(param);

            }
            // The filled row is stored in the shared history data before being added to the
            // result. addNoReturnEvent also stores it as statistic data.
            addNoReturnEvent(rowparams);
            staticDataInstance.addHistoryData(rowparams);
            bussiness.addRowParams(rowparams);
        }
    }

    private void addNoReturnEvent(RowParams rowParams) {
        // Only names absent from the row get the "-" placeholder, so values already set are never
        // overwritten.
        Iterator it = needQueryEventSet.iterator();
        String eventID = "";
        while (it.hasNext()) {
            eventID = (String) it.next();
            if (rowParams.getParam(eventID) == null) {
                rowParams.addParam(new Param(eventID, "-"));
            }
        }
        staticDataInstance.addStatisticData(rowParams);
    }

}
