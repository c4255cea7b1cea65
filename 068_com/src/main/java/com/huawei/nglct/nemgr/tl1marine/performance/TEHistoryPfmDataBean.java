/*
 * Queries one NE's history performance data over TL1 and turns the replies into page rows.
 * performBussinessProcess reads the sort settings and the query conditions into a TETL1PfmMonObjID
 * and a TEHisPfmFilter. queryHistoryPfmData builds an RTRV-PM operation for each monitored object
 * with createQueryHisPfmDataRequest, which fills the AID through getAIDFromalmFB and the message
 * parts through convertPartValue. It sends each operation and parses every reply message into a
 * TEHisPfmRecord. Records are collected in m_hisPfmList, sorted with TEHisPfmComparator and turned
 * into RowParams by convertPfmDataToRowData, while m_isTrue and m_isFalse, set during parsing,
 * choose the final error message.
 */
package com.huawei.nglct.nemgr.tl1marine.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TEHisPfmComparator;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TEHisPfmFilter;
import com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse.TEHisPfmRecord;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 描述：获取历史性能的Bean类<br>
 *
 */

// Subtask: TL1 performance management
//
// This file performs query of history performance data
// and convert the data from NE.
public class TEHistoryPfmDataBean extends TETL1NEExplorerBean {
    /**
     * Time zone processor for the NE. It is fetched again on each request and handed to
     * convertPfmDataToRowData.
     */
    private TimeZoneDateBean m_TimeProccessor = null;

    /**
     * Records that pass the filter, appended after each object's reply is parsed;
     * queryHistoryPfmData sorts this list in place and then turns it into output rows.
     */
    ArrayList m_hisPfmList = new ArrayList();

    // names and values of the sort parameters given by the page
    private static final String SORT_BY_COL = "sortParam";

    /**
     * Page parameter that holds the sort direction; its value is compared with SORT_BY_DES,
     * ignoring case.
     */
    private static final String SORT_BY_PARAM = "sortby";

    /**
     * Default direction; any "sortby" value other than "des" also sorts ascending, because only
     * the descending case is tested.
     */
    private static final String SORT_BY_ASC = "asc";

    /**
     * Descending order maps to comparator sort-by 1, and ascending to 0.
     */
    private static final String SORT_BY_DES = "des";

    /**
     * Sort direction, replaced by the last "sortby" page parameter of the request.
     */
    private String m_sortby = SORT_BY_ASC;

    /**
     * Column index passed to TEHisPfmComparator.setcolSort; it defaults to 1, and a non-numeric
     * "sortParam" value makes Integer.parseInt throw NumberFormatException.
     */
    private int m_sortCol = 1;

    /**
     * Monitored objects the filter checks each record against. In multi-object mode (port ID -2)
     * it gets the request object and then every object parsed from the "ObjListStr" value.
     */
    ArrayList m_pfmMonObjIDs = new ArrayList();

    /**
     * Performance IDs supported by the board type in m_slotID, loaded in queryHistoryPfmData and
     * passed to the filter for each record.
     */
    ArrayList m_eventList = new ArrayList();

    private int m_neID = 0;

    /**
     * NM slot number from the "slotID" parameter. It selects the board type and is the slot used
     * to build the AID.
     */
    private int m_slotID = 0;

    /**
     * Parsed from the same "period" value that is set on the filter; 1 stands for the 15-minute
     * period in convertPartValue.
     */
    private int m_period = 1;

    /**
     * Static, so it is shared by every instance and kept between requests; the "filename" branch
     * reads the previous query's result from it.
     */
    private static Datainterface m_output = null;

    /**
     * When true, records whose value is 0 are kept as well, and the TL1 timeout is raised to 30.
     */
    private boolean m_showzerodata = false;

    /**
     * Query object filled from the neID, slotID, fbType, portID and pathID parameters.
     */
    private TETL1PfmMonObjID m_pfmmonobj = null;

    /**
     * Filter holding the period, the type lists, the NE-time window and the query object; each
     * parsed record is checked against it.
     */
    TEHisPfmFilter m_filter = null;

    /**
     * Set when any reply message carries a non-empty fault description.
     */
    private boolean m_isFalse = false;

    /**
     * Set when an operation returns no output messages, or when a reply message has no fault.
     */
    private boolean m_isTrue = false;

    /**
     * NE whose name is written into the row errors built from faulted replies.
     */
    private TETL1NE m_neObj = null;

    /**
     * Raw "ObjListStr" value; TEPfmUtility.constructPfmMonObj turns it into the object list used
     * in multi-object mode.
     */
    private String m_monObjStruct = "";

    /**
     * 查询历史性能/主控信息
     * @param neid NE信息
     * @param subFunc 该请求的内部功能块信息
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 该请求对应的用户名
     * @param ipAddress 该请求对应的用户登录地址
     * @return 历史性能/主控信息
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // A new query object and a new filter are created for each request; the time processor
        // depends on this NE ID.
        m_neID = neid;
        m_TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(m_neID);
        m_pfmmonobj = new TETL1PfmMonObjID();
        m_filter = new TEHisPfmFilter();

        this.subfunc = subFunc;
        // Collects a clone of each sent operation so that writeLog can record them at the end.
        cloneTL1OperationList = new ArrayList();
        // The NE list entry is cast to TETL1NE, so it must be a TL1 NE.
        m_neObj = (TETL1NE)(TENEListUtils.getNEObj(neid));

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Only the first row is checked for "filename", so the input must contain at least one
        // row.
        if (null != rowParams[0].getParam("filename")) {
            // A request carrying a "filename" parameter re-serves the result of the previous query
            // kept in the static m_output instead of querying the NE again; each peValue not in
            // exponent form is padded or cut to exactly two decimals, e.g. "3.5" becomes "3.50"
            // and "3.14159" becomes "3.14".
            if (null == m_output) {
                // No query has been stored yet, so an output with empty business params is
                // returned.
                Datainterface empty = new Datainterface();
                empty.setBussinessParams(new BussinessParams());
                return empty;
            }
            rowParams = m_output.getBussinessParams().getRowParams();
            int len = rowParams.length;
            for (int i = 0; i < len; i++) {
                Param param = null;
                String value = "";
                // Every stored row is expected to carry a "peValue" parameter.
                param = rowParams[i].getParam("peValue");
                value = param.getValue();
                int index = value.indexOf(".");
                // A value with one digit after the point has its index at length minus 2, so only
                // that case gets a trailing zero; a value with no point is not padded here.
                if (index >= 0 && index > (value.length() - 3)) {
                    param.setValue(value + "0");
                }
                // Uses the original value, so a string padded above is not cut again; a value
                // with no point is not cut.
                if (index >= 0 && (value.length() - index) > 3 && value.indexOf("E") < 0) {
                    param.setValue(value.substring(0, index + 3));
                }
            }
            return m_output;
        }
        // Sort settings come from the page parameters; if a name appears more than once, the last
        // value wins.
        PageParams pageParams = inputData.getPageParams();
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
                m_sortby = pageParams.getParam(i).getValue();
            } else
                if (pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
                    m_sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
                }
        }

        // All query conditions are read from the first business row only.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;

        for (int j = 0; j < len; j++) {
            Param[] params = rParams[0].getParam();
            long offset = 0;
            // Looked up again on each pass, so both time branches see the same offset; it stays 0
            // when the parameter or its value is absent.
            Param offsetParam = rParams[0].getParam("offset");
            Param param = params[j];
            String pValue = param.getValue();

            // Each parameter is matched through TEPfmUtility.validateParam against the names
            // below. A name matched by none of them, such as "offset", is ignored in this loop.
            if (TEPfmUtility.validateParam(param, "neID")) {
                m_pfmmonobj.m_ulNEID = Integer.parseInt(pValue);
            } else
                if (TEPfmUtility.validateParam(param, "slotID")) {
                    m_slotID = Integer.parseInt(pValue);
                    m_pfmmonobj.m_usSlotID = m_slotID;
                } else
                    if (TEPfmUtility.validateParam(param, "fbType")) {
                        m_pfmmonobj.m_usFBType = Integer.parseInt(pValue);
                    }
                    else
                        if (TEPfmUtility.validateParam(param, "portID")) {
                            m_pfmmonobj.m_usPortID = Integer.parseInt(pValue);
                        } else
                            if (TEPfmUtility.validateParam(param, "pathID")) {
                                m_pfmmonobj.m_usPathID = Integer.parseInt(pValue);
                            } else
                                if (TEPfmUtility.validateParam(param, "period")) {
                                    m_period = Integer.parseInt(pValue);
                                    m_filter.setPeriod(Integer.parseInt(pValue));
                                } else
                                    if (TEPfmUtility.validateParam(param, "mainType")) {
                                        m_filter.setMainTypeList(pValue);
                                    } else
                                        if (TEPfmUtility.validateParam(param, "extType")) {
                                            m_filter.setExtTypeList(pValue);
                                        } else
                                            if (TEPfmUtility.validateParam(param, "subType")) {
                                                m_filter.setSubTypeList(pValue);
                                            } else
                                                if (TEPfmUtility.validateParam(param, "beginTime")) {
                                                    // The time is parsed by getCalendar and shifted by
                                                    // the offset in milliseconds (3600000 moves it one
                                                    // hour later). It is then converted from NM UTC time
                                                    // to NE time and stored as a string, and the NE ID
                                                    // and offset are also set on the filter here.
                                                    if (offsetParam != null
                                                            && offsetParam.getValue() != null) {
                                                        offset = Long.parseLong(offsetParam
                                                                .getValue());
                                                    }
                                                    Calendar cal = Calendar.getInstance();
                                                    Calendar time = getCalendar(pValue);
                                                    cal.setTimeInMillis(time.getTimeInMillis()
                                                            + offset);
                                                    cal = TEDateUtils
                                                            .getTL1NETimeFromNMUTCTime(neid,
                                                                    cal.getTimeInMillis());

                                                    String startTime = TEDateUtils
                                                            .calendarToStr(cal);
                                                    m_filter.setNeid(m_neID);
                                                    m_filter.setOffset(offset);
                                                    m_filter.setStartTime(startTime);
                                                } else
                                                    if (TEPfmUtility.validateParam(param, "endTime")) {
                                                        if (offsetParam != null
                                                                && offsetParam.getValue() != null) {
                                                            offset = Long.parseLong(offsetParam
                                                                    .getValue());
                                                        }
                                                        Calendar cal = Calendar.getInstance();
                                                        Calendar time = getCalendar(pValue);
                                                        cal.setTimeInMillis(time.getTimeInMillis()
                                                                + offset);
                                                        cal = TEDateUtils
                                                                .getTL1NETimeFromNMUTCTime(neid,
                                                                        cal.getTimeInMillis());
                                                        String endTime = TEDateUtils
                                                                .calendarToStr(cal);
                                                        m_filter.setEndTime(endTime);
                                                    } else
                                                        if (TEPfmUtility
                                                                .validateParam(param, "ZeroData")) {
                                                            // Only "true", in any case, turns zero data on; any
                                                            // other value turns it off.
                                                            m_showzerodata = (pValue
                                                                    .equalsIgnoreCase("true"));
                                                            if (m_showzerodata) {
                                                                // 性能查询延长超时时间
                                                                TIME_OUT = 30;
                                                            }
                                                        } else
                                                            if (TEPfmUtility
                                                                    .validateParam(param,
                                                                            "ObjListStr")) {
                                                                m_monObjStruct = pValue;
                                                            }
        }
        // The filter keeps the query object for its checks.
        m_filter.setPfmmonobj(m_pfmmonobj);
        // Port ID -2 means multi-object mode: the request object itself goes into m_pfmMonObjIDs
        // and the filter gets setFb(false). For any other port the filter gets setFb(true).
        if (m_pfmmonobj.m_usPortID == -2) {
            m_pfmMonObjIDs.add(m_pfmmonobj);
            m_filter.setFb(false);
        } else {
            m_filter.setFb(true);
        }

        // The error message is set from the two flags only after the query, because
        // convertHisPfmDataFromNE sets them while reading the NE replies. A send error set by the
        // query keeps its own message.
        m_output = queryHistoryPfmData(m_neID, m_pfmmonobj, m_filter);
        if (m_output.getErrorMessage() == null) {
            m_output.setErrorMessage(new ErrorMessage());

            // Parsed messages and no faulted reply give error code 0, parsed messages plus a
            // faulted reply give code 1, and every other case gives code 2.
            if (m_isTrue && !m_isFalse) {
                m_output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(m_neID, 0));
            } else
                if (m_isTrue && m_isFalse) {
                    m_output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(m_neID, 1));
                } else {
                    m_output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(m_neID, 2));
                }
        }

        // isNeedOperationlog returns true in this class, so every cloned operation is logged with
        // the user and address.
        if (isNeedOperationlog()) {
            super.writeLog(m_neID, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        return m_output;
    }

    // get the real history event data from ne
    /**
     * 从设备查询历史性能信息
     * @param _neID NEID
     * @param _pfmmonobj 性能对象查询条件
     * @param filter 历史性能过滤器
     * @return 历史性能数据信息集合
     */
    public Datainterface queryHistoryPfmData(int _neID, TETL1PfmMonObjID _pfmmonobj,
            TEHisPfmFilter filter) {
        // Rows are added to this output only after every object has been queried, so row errors
        // added during parsing come before the data rows.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // The board type of this NE and slot selects which performance IDs go into m_eventList.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(m_neID, m_slotID);
        // The object list is parsed even in single-object mode, where it is not used.
        ArrayList pfmMonObjID = TEPfmUtility.constructPfmMonObj(m_monObjStruct);
        m_eventList = TETL1PfmConfigDataMgr.getInstance().getBoardSupportPfmIDList(boardType);

        ArrayList operationList;
        int result;
        ArrayList eventList;
        // Multi-object mode sends one RTRV-PM operation for each listed object, one after another.
        if (_pfmmonobj.m_usPortID == -2) {
            int size = pfmMonObjID.size();
            for (int i = 0; i < size; i++) {
                TETL1PfmMonObjID pfmMonObj = (TETL1PfmMonObjID)pfmMonObjID.get(i);
                // The object is added before its reply is parsed, so the filter already counts it
                // when checking that reply's records.
                m_pfmMonObjIDs.add(pfmMonObj);
                operationList = createQueryHisPfmDataRequest(m_period, pfmMonObj, filter);
                result = sendMessage(_neID, operationList);
                // On a send failure the error is set on this call's output and that
                // object is returned, so results already gathered in this call are dropped.
                if (0 != result) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return outputData;
                }
                eventList = convertHisPfmDataFromNE(_neID, outputData, operationList, pfmMonObj,
                        filter);
                m_hisPfmList.addAll(eventList);
            }
        } else {
            // Single-object mode queries only the object built from the request parameters.
            operationList = createQueryHisPfmDataRequest(m_period, _pfmmonobj, filter);
            result = sendMessage(_neID, operationList);
            if (0 != result) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            // Rejected and faulted messages are already left out here, so only matching records
            // are added.
            eventList = convertHisPfmDataFromNE(_neID, outputData, operationList, _pfmmonobj,
                    filter);
            m_hisPfmList.addAll(eventList);
        }

        // Direction "des" (any case) gives sort-by 1 and anything else gives 0; the column is the
        // same in both cases.
        TEHisPfmComparator pfmComparator = new TEHisPfmComparator();
        if (m_sortby.equalsIgnoreCase(SORT_BY_DES)) {
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(m_sortCol);
        } else {
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(m_sortCol);
        }

        Collections.sort(m_hisPfmList, pfmComparator);

        // Each sorted record becomes one row; these follow any error rows already in outputData.
        RowParams[] rowparams = convertPfmDataToRowData(_neID, m_hisPfmList, m_TimeProccessor);
        for (int k = 0; k < rowparams.length; k++) {
            outputData.getBussinessParams().addRowParams(rowparams[k]);
        }
        return outputData;
    }

    /**
     * Parses the reply of the single operation in operationList. It stops at the first faulted
     * message and adds a row error for it, and keeps records with a non-zero value, or zero-valued
     * ones when m_showzerodata is set.
     */
    private ArrayList convertHisPfmDataFromNE(int _neID, Datainterface outputData,
            ArrayList operationList, TETL1PfmMonObjID pfmMonObj, TEHisPfmFilter filter) {
        ArrayList temp = new ArrayList();
        OutMsg output;

        // The list holds the operation built by createQueryHisPfmDataRequest, and only its first
        // entry is read.
        TL1Operation operation = (TL1Operation)operationList.get(0);
        // The operation's date supplies the year, which MONDAT in the reply does not carry.
        Date date = operation.getDate();
        int size = operation.getOutMsgCount();
        // A reply with no output messages still counts as success and sets m_isTrue.
        if (size == 0) {
            m_isTrue = true;
        }
        for (int i = 0; i < size; i++) {
            output = operation.getOutMsg(i);
            // A non-empty error description marks a fault. The fault is recorded on the operation,
            // a row error naming the NE is added, and the loop stops, so later messages in the
            // reply are not parsed.
            if (output.getFault().getErrDesc().equals("") == false) {
                m_isFalse = true;
                operation.addCmdFault(output.getFault());
                RowErrors rowerror = TEPfmUtility.handleRowError(output, m_neObj.getNEName());
                RowParams errrowparams = new RowParams();
                errrowparams.addRowErrors(rowerror);
                outputData.getBussinessParams().addRowParams(errrowparams);
                break;
            }
            m_isTrue = true;
            TEHisPfmRecord eventRecord = convertHisPfmDataFromNE(m_neID, output, m_filter, date);
            // A null record means the filter rejected it; a record with peid -1 is dropped too.
            if ((eventRecord != null) && (eventRecord.getPeid() != -1)) {
                if (eventRecord.getPeValue() != 0) {
                    temp.add(eventRecord);
                } else
                    if (m_showzerodata) {
                        temp.add(eventRecord);
                    }
            }
        }
        // The clone is kept for the operation log even when the reply had a fault.
        cloneTL1OperationList.add(operation.clone());
        return temp;
    }

    /**
     * Builds one RTRV-PM operation from the TL1 definition file. Any exception is logged and
     * leaves the returned list empty.
     */
    private ArrayList createQueryHisPfmDataRequest(int periodType, TETL1PfmMonObjID pfmmonobj,
            TEHisPfmFilter filter) {
        ArrayList operationList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            TL1Operation operSour = definitions.getTL1Operation("RTRV-PM");
            TL1Operation tl1oper = (TL1Operation)operSour.clone();

            TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
            // MOD2 is the object's own mod2Name when it is set; otherwise it is the function block
            // type's MOD2, or empty when that is null or empty.
            if (pfmmonobj.mod2Name.equals("")) {
                String mod2 = fbDesc.getMOD2(pfmmonobj.m_usFBType);
                if (mod2 == null || mod2.equals("")) {
                    tl1oper.setMod2("");
                } else {
                    tl1oper.setMod2(mod2);
                }
            } else {
                tl1oper.setMod2(pfmmonobj.mod2Name);
            }
            // The name joins the command code, MOD1 and MOD2 with hyphens, so an empty MOD2 leaves
            // a trailing hyphen.
            String name = tl1oper.getCmdCode() + "-" + tl1oper.getMod1() + "-" + tl1oper.getMod2();
            tl1oper.setName(name);

            InMsg inputMsg = tl1oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            Part aidPart = aid.getPart(0);

            // The AID uses m_slotID from the request rather than the object's own slot number.
            String newAid = getAIDFromalmFB(m_slotID, pfmmonobj);
            aidPart.setValue(newAid);

            MsgBlock msgblock = inputMsg.getMsgBlock();
            int len = 0, k = 0, j = 0, length = 0;
            DataBlock dataBlock = null;
            Part partObj = null;
            len = msgblock.getDataBlockCount();
            // Every part of every data block goes through convertPartValue, which empties all
            // parts except TMPER, MONDAT and MONTM.
            for (j = 0; j < len; j++) {
                dataBlock = msgblock.getDataBlock(j);
                length = dataBlock.getPartCount();
                for (k = 0; k < length; k++) {
                    partObj = dataBlock.getPart(k);
                    convertPartValue(partObj, pfmmonobj, filter);
                }
            }
            operationList.add(tl1oper);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEHistoryPfmDataBean.createQueryHisPfmDataRequest() fail!", e);
        }
        return operationList;
    }

    /**
     * 解析TL1应答消息
     * @param neID NEID
     * @param output 输出
     * @param filter 历史性能过滤条件
     * @param startYear 输入TL1命令时设备的时间
     * @return 历史性能记录
     */
    private TEHisPfmRecord convertHisPfmDataFromNE(int neID, OutMsg output,
            TEHisPfmFilter filter, Date startYear) {
        // Each named part read below is assumed to be present; a missing key gives null, and
        // calling getValue on it throws NullPointerException.
        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
        TEHisPfmRecord record = new TEHisPfmRecord();
        String aidType = "";
        String location = "";
        String direction = "";
        String startDate = "";
        String startTime = "";

        Part partObj = null;

        partObj = (Part)partMap.get("AID");
        // With no AID value, a bare record is returned without being filtered; the caller drops it
        // only if its peid is -1.
        if (partObj.getValue() == null) {
            return record;
        }
        String aid = partObj.getValue();
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);
        record.getPfmmonobj().m_ulNEID = neID;
        record.getPfmmonobj().m_usSlotID = slotID;
        int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neID);
        int pathID = TETL1CommonUtil.getPathIDFromAidStruct(aid, neID);
        // A port or path of -1 from the AID is stored as 0, which getAIDFromalmFB treats as no
        // port or no path.
        if (-1 == portID) {
            portID = 0;
        }
        if (-1 == pathID) {
            pathID = 0;
        }

        record.getPfmmonobj().m_usPortID = portID;
        record.getPfmmonobj().m_usPathID = pathID;
        partObj = (Part)partMap.get("AIDTYPE");
        aidType = partObj.getValue();
        partObj = (Part)partMap.get("LOCN");
        location = partObj.getValue();
        partObj = (Part)partMap.get("DIRN");
        direction = partObj.getValue();
        // Direction "NA" is looked up as "ALL".
        if ("NA".equals(direction)) {
            direction = "ALL";
        }
        partObj = (Part)partMap.get("MONTYPE");

        // The event definition is looked up from static data by AID type, location, direction and
        // monitor type. If none is found, a bare record is returned.
        TETL1PfmBsEvent event = TEPfmUtility.getPfmDataFromStatic(aidType,
                TETL1FaultUtil.getTL1AlarmLocation(location), TETL1FaultUtil
                        .getTL1AlarmDirection(direction), partObj.getValue());
        if (event == null) {
            return record;
        }
        record.setPeid(event.getEventID());
        // The name combines the description and the unit; for example, description "BBE" with unit
        // "s" gives "BBE(s)".
        record.setPeName(event.getDescription() + "(" + event.getUnitName() + ")");
        record.setLocation(TETL1FaultUtil.converAlarmLocation(location));
        record.setDirection(TETL1FaultUtil.convertAlarmDirection(direction));
        record.getPfmmonobj().m_usFBType = event.getFbType();
        // The AID type becomes mod2Name, which createQueryHisPfmDataRequest prefers as MOD2 when
        // this object is queried.
        record.getPfmmonobj().mod2Name = aidType;
        partObj = (Part)partMap.get("TMPER");
        // "15-MIN" maps to period 1 and any other value to 0, matching the reverse mapping in
        // convertPfmDataToRowData.
        if (partObj.getValue().equals("15-MIN")) {
            record.setPeriod(1);
        } else {
            record.setPeriod(0);
        }
        partObj = (Part)partMap.get("MONDAT");
        startDate = partObj.getValue();
        // MONDAT is "MM-DD" and MONTM is "HH-MM", so "03-15" and "08-30" give month 3, day 15,
        // 8:30.
        String strdate[] = startDate.split("-");
        int month = Integer.parseInt(strdate[0]);
        int day = Integer.parseInt(strdate[1]);
        partObj = (Part)partMap.get("MONTM");
        startTime = partObj.getValue();
        String strtime[] = startTime.split("-");
        int hour = Integer.parseInt(strtime[0]);
        int minute = Integer.parseInt(strtime[1]);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startYear);
        // For an operation date in 2024 this gives 124, which is below 1900, so the full year 2024
        // is used.
        int year = cal.get(Calendar.YEAR) - 1900;
        if (year < 1900) {
            year = cal.get(Calendar.YEAR);
        }
        Calendar calnew = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; seconds are set to 0.
        calnew.set(year, month - 1, day, hour, minute, 0);
        record.setStartTime(TEDateUtils.calendarToStr(calnew));
        record.setStartCal(calnew);

        partObj = (Part)partMap.get("MONVAL");
        // MONVAL must be numeric, or Double.parseDouble throws NumberFormatException.
        record.setPeValue(Double.parseDouble(partObj.getValue()));
        partObj = (Part)partMap.get("VLDTY");
        record.setValidity(TETL1FaultUtil.convertAlarmValidity(partObj.getValue()));

        // The filter checks the event and the record against the objects in m_pfmMonObjIDs and the
        // supported IDs in m_eventList; a rejected record returns null.
        if (filter.filter(event, record, m_pfmMonObjIDs, m_eventList, true)) {
            return record;
        }
        return null;
    }

    /**
     * Fills one request part from the filter. TMPER becomes "15-MIN" for period 1 and "1-DAY"
     * otherwise; MONDAT and MONTM, matched in any case, come from the filter's start time; every
     * other part is set to empty.
     */
    private void convertPartValue(Part part, TETL1PfmMonObjID pfmmonobj, TEHisPfmFilter filter) {
        if (part.getName().equalsIgnoreCase("TMPER")) {
            int tmper = filter.getPeriod();
            if (tmper == 1) {
                part.setValue("15-MIN");
            } else {
                part.setValue("1-DAY");
            }
        } else
            if (part.getName().equalsIgnoreCase("mondat")) {

                Calendar cal = getCalendar(filter.getStartTime());
                cal.setTimeInMillis(cal.getTimeInMillis());

                // A start time of "2024-03-15 08:30:00" gives MONDAT "03-15" here and MONTM
                // "08-30" in the next branch.
                String date = TEDateUtils.calendarToStr(cal, "yyyy-MM-dd HH:mm:ss");
                part.setValue(convertStrDateTimeToDate(date));
            } else
                if (part.getName().equalsIgnoreCase("montm")) {
                    Calendar cal = getCalendar(filter.getStartTime());
                    cal.setTimeInMillis(cal.getTimeInMillis());

                    String time = TEDateUtils.calendarToStr(cal, "yyyy-MM-dd HH:mm:ss");
                    part.setValue(convertStrDateTimeToTime(time));
                } else {
                    part.setValue("");
                }

    }

    /**
     * Strings in the form MM/dd/yyyy, with years 1600 to 2199 and an optional HH:mm or HH:mm:ss,
     * use the slash pattern; any other string is parsed as yyyy-MM-dd HH:mm:ss. For example,
     * "03/15/2024 08:30" takes the first path and "2024-03-15 08:30:00" the second.
     */
    private static Calendar getCalendar(String strTime) {
        Pattern pattern = Pattern
                .compile("^([0]\\d|[1][0-2])\\/([0-2]\\d|[3][0-1])\\/([2][01]|[1][6-9])\\d{2}(\\s([0-1]\\d|[2][0-3])(\\:[0-5]\\d){1,2})?$");
        Matcher matcher = pattern.matcher(strTime);
        if (matcher.matches()) {
            return TEDateUtils.strToCalendar(strTime, "MM/dd/yyyy HH:mm:ss");
        }

        return TEDateUtils.strToCalendar(strTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Keeps month and day: "2024-03-15 08:30:00" gives "03-15". The input must have a date part
     * with three hyphen-separated fields.
     */
    private String convertStrDateTimeToDate(final String strTime) {
        String[] dateTime = strTime.split(" ");
        String[] date = dateTime[0].split("-");

        return date[1] + "-" + date[2];
    }

    /**
     * Keeps hour and minute joined by a hyphen: "2024-03-15 08:30:00" gives "08-30". The input
     * needs a time after the space.
     */
    private String convertStrDateTimeToTime(final String strTime) {
        String[] dateTime = strTime.split(" ");
        String[] date = dateTime[1].split(":");

        return date[0] + "-" + date[1];
    }

    // builds the AID of the monitored object from the NM slot ID and its port/path
    private String getAIDFromalmFB(int slotid, TETL1PfmMonObjID fbobj) {
        // The NE shelf-slot text comes from the slotid argument, but the prefix and port number
        // below use the object's own slot and port.
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(m_neID, slotid);
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

        String aidpre = TETL1CommonUtil.getAIDFrefix(m_neID, fbobj.m_usSlotID, fbobj.m_usPortID);
        int portNMNo = TETL1CommonUtil.getAIDPortNo(m_neID, fbobj.m_usSlotID, fbobj.m_usPortID);

        // The prefix falls back first to the object's own prefix and then to the one for the
        // function block type of this object.
        if (aidpre.equals("")) {
            aidpre = fbobj.aidPreFix;
            if (aidpre.equals("")) {
                aidpre = fbDesc.getAIDPrefix(fbobj.m_usFBType);
            }

        }
        // Port 0 gives "SLOT-" followed by the NE slot. Path 0 gives prefix-slot-port. Any other
        // path adds it at the end, so prefix X, slot S, port 2 and path 5 give "X-S-2-5".
        if (fbobj.m_usPortID == 0) {
            return new StringBuffer().append("SLOT").append("-").append(neSlot).toString();
        }
        if (fbobj.m_usPathID == 0) {
            return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-")
                    .append(portNMNo).toString();
        }
        return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").append(
                portNMNo).append("-").append(fbobj.m_usPathID).toString();
    }

    /**
     * Turns each record into one row, in list order; an empty list gives an empty array. The begin
     * time is converted from NE time to NM time and written as epoch milliseconds.
     */
    public static RowParams[] convertPfmDataToRowData(int neID, ArrayList eventList,
            TimeZoneDateBean timezoneProccessor) {
        RowParams[] rowparams = new RowParams[eventList.size()];
        for (int i = 0; i < eventList.size(); i++) {
            TEHisPfmRecord record = (TEHisPfmRecord)eventList.get(i);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("pfmMonObj", record.getPfmmonobj().toString());
            rowparams[i].addParam("peid", String.valueOf(record.getPeid()));
            rowparams[i].addParam("peName", record.getPeName());
            rowparams[i].addParam("location", record.getLocation());
            rowparams[i].addParam("direction", record.getDirection());
            // Period 1 is written as "15-MIN" and anything else as "1-DAY" before being converted
            // for display.
            String period = record.getPeriod() == 1 ? "15-MIN" : "1-DAY";
            rowparams[i].addParam("period", TETL1FaultUtil.convertAlarmPeriod(period));

            // The stored start time is parsed back with getCalendar, which accepts either of its
            // two formats.
            Calendar cal = getCalendar(record.getStartTime());
            cal = TEDateUtils.getTL1NMTimeFromNETime(neID, cal.getTimeInMillis());
            rowparams[i].addParam("beginTime", String.valueOf(cal.getTimeInMillis()));

            // String.valueOf on a double gives text such as "3.5", or exponent form such as
            // "1.0E7", which the filename branch pads but never cuts.
            rowparams[i].addParam("peValue", String.valueOf(record.getPeValue()));
            rowparams[i].addParam("validity", record.getValidity());
        }
        return rowparams;
    }

    /**
     * Always true, so performBussinessProcess writes an operation log for every query that reaches
     * its end.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
