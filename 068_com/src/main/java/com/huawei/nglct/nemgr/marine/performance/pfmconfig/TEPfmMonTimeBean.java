/*
 * Applies or queries a network element's performance monitoring time windows for the 15-minute and
 * 24-hour periods. performBussinessProcess stores the element id, sub-function, input and user on
 * the instance, builds an operation list, sends it, and lets handleMessage reshape the replies in
 * outputData. For apply, each input row becomes commands that first clear the start and end times
 * and then set the new ones; for query, the parameters of all reply rows are renamed by period and
 * merged into the first row. The paraList built while making apply commands is read again by
 * performanceToString when the operation log text is built, so these calls share instance state
 * and depend on that order. Times move between display text and element form through a per-element
 * TimeZoneDateBean.
 */
package com.huawei.nglct.nemgr.marine.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmBsTimePara;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TEPfmMonTimeBean extends TENEExplorerCommonForLogBean {

    /**
     * Command ids for setting start and end times; fillInputParts fills the end-time part only
     * when a command's id equals NSCMD_PER_SET_ENDTIME.
     */
    private int NSCMD_PER_SET_STARTTIME = 0x6601;
    private int NSCMD_PER_SET_ENDTIME = 0x6603;
    private static Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        try {
            // The converter is fetched before anything else because both getApplyOperationList and
            // handleMessage use it to convert times.
            TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            
            // Later helpers read these fields instead of taking parameters, so each call
            // overwrites the bean's per-call state.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            // A fresh output object keeps results and errors from an earlier call out of this one.
            outputData = new Datainterface();

            if (subFunc.getCode() == FUN_APPLY_PFMMONTIME) {
                operationList = getApplyOperationList();
            } else if (subFunc.getCode() == FUN_QUERY_PFMMONTIME) {
                // The query commands come straight from the input; paraList is not rebuilt on this
                // path.
                operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            }

            // A nonzero send result is turned into an error message and handleMessage is skipped.
            int result = sendMessage(neid);

            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Logging runs after outputData is filled, so the log can reflect the result.
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            log.error("Get/Modify Ne Performance Monitor Time Fail!\n", e);
            // Any exception is reported as the generic error code 2.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }

        // On failure, if the last row's first error is the not-logged-in code, the whole output is
        // replaced by that single error so the caller sees one clear cause. If that row
        // has no errors, the output is left as it is.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();

            if (bussinessParams == null) {
                return outputData;
            }

            if (0 == bussinessParams.getRowParamsCount()) {
                return outputData;
            }

            // Only the last row's first error is checked for the not-logged-in code.
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            if (0 == rowparams.getRowErrorsCount()) {
                return outputData;
            }
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
            }
        }

        return outputData;
    }

    /**
     * 
     * 下发操作
     * 
     * @return list
     */
    private ArrayList getApplyOperationList() {

        // paraList is rebuilt on every apply and kept on the instance for performanceToString.
        paraList = new ArrayList();
        ArrayList operationList = new ArrayList();
        try {
            // 先对数据进行累计
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Each input row becomes one TEPfmBsTimePara; only params named period, pfmBeginTime
            // and pfmEndTime are read, and any other param is ignored.
            for (int i = 0; i < rParams.length; i++) {
                TEPfmBsTimePara para = new TEPfmBsTimePara();
                for (int j = 0; j < rParams[i].getParam().length; j++) {
                    Param param = rParams[i].getParam()[j];
                    if (TEPfmUtility.validateParam(param, "period")) {
                        para.m_usPeriod = Integer.parseInt(param.getValue());

                    } else if (TEPfmUtility.validateParam(param, "pfmBeginTime")) {
                        // A time that is absent from the row leaves its field null, which drives
                        // the type choice below.
                        para.m_tmStart = TimeProccessor.strToUTC(param.getValue());
                    } else if (TEPfmUtility.validateParam(param, "pfmEndTime")) {
                        para.m_tmEnd = TimeProccessor.strToUTC(param.getValue());
                    }
                }

                // Type 0 means neither time is given, type 1 only a start, and type 2 any row with
                // an end time, whatever its start; e.g. period=1 with pfmBeginTime alone gives
                // type 1.
                if (null == para.m_tmStart && null == para.m_tmEnd) {
                    para.m_usType = 0;
                } else if (null == para.m_tmEnd) {
                    para.m_usType = 1;
                } else {
                    para.m_usType = 2;
                }

                paraList.add(para);
            }

            int size = paraList.size();
            // Every period first gets two clearing commands carrying TEDateUtils.nullDate(), then
            // the type adds the setting commands: type 0 yields 2 operations, type 1 yields 3, and
            // type 2 yields 4 (clear start, clear end, set start, set end).
            for (int i = 0; i < size; i++) {
                TEPfmBsTimePara para = (TEPfmBsTimePara) paraList.get(i);
                // 加入清空的时间段指令
                Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
                fillInputParts(oper, para.m_usPeriod, TEDateUtils.nullDate());
                operationList.add(oper);

                oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_ENDTIME);
                fillInputParts(oper, para.m_usPeriod, TEDateUtils.nullDate());
                operationList.add(oper);

                // 加入修改的时间段指令
                switch (para.m_usType) {
                case 1:
                    oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
                    fillInputParts(oper, para.m_usPeriod, para.m_tmStart);
                    operationList.add(oper);
                    break;
                case 2:
                    oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
                    fillInputParts(oper, para.m_usPeriod, para.m_tmStart);
                    operationList.add(oper);

                    oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_ENDTIME);
                    fillInputParts(oper, para.m_usPeriod, para.m_tmEnd);
                    operationList.add(oper);
                    break;
                }
            }

        } catch (Exception e) {
            // On an exception the operations built so far are still returned and sent.
            log.error(e.toString());
        }

        return operationList;
    }

    /**
     * Fills a command template in place: the period part gets the period, and the part named
     * pfmEndTime or pfmBeginTime (chosen by command id) gets the date; names match
     * case-insensitively and other parts are left as they are.
     */
    private void fillInputParts(Operation oper, int period, String dateStr) {
        String paraName = "";
        if (oper.getCmdid() == NSCMD_PER_SET_ENDTIME) {
            paraName = "pfmEndTime";
        } else {
            paraName = "pfmBeginTime";
        }
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len = partArr.length;
        for (int k = 0; k < len; k++) {
            if (partArr[k].getName().equalsIgnoreCase("period")) {
                partArr[k].setValue(String.valueOf(period));
            } else if (partArr[k].getName().equalsIgnoreCase(paraName)) {
                partArr[k].setValue(dateStr);
            }
        }
    }

    /**
     * 
     * 处理返回结果
     * 
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The base class fills outputData from the replies, with error code 38422 from
        // getFilterErrorCodeList passed in as the filter list.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());

        // For a query, the params of every reply row are collected into one new row that starts
        // with a neid param, renamed by period, and then merged into row 0.
        if (subfunc.getCode() == FUN_QUERY_PFMMONTIME) {
            BussinessParams bParams = outputData.getBussinessParams();
            RowParams[] rParams = bParams.getRowParams();
            RowParams newRowParam = new RowParams();
            Param neidParam = new Param();
            neidParam.setName("neid");
            neidParam.setValue(String.valueOf(neid));
            newRowParam.addParam(neidParam);

            for (int i = 0; i < rParams.length; i++) {
                // 获取pfmPeriod参数的值:1: 15分钟，2: 24小时.
                String pfmPeriod = "";
                // The first pass finds the period param and renames it to the 15-minute or 24-hour
                // state name; any value other than MinPeriod or HourPeriod sets error 2 and
                // returns before anything is merged.
                for (int j = 0; j < rParams[i].getParam().length; j++) {
                    Param param = rParams[i].getParam()[j];
                    if (param.getName().equalsIgnoreCase("period")) {
                        pfmPeriod = param.getValue();
                        if (pfmPeriod.equalsIgnoreCase(String.valueOf(MinPeriod))) {
                            param.setName(_15MPeriodName);
                        } else if (pfmPeriod.equalsIgnoreCase(String.valueOf(HourPeriod))) {
                            param.setName(_24HPeriodName);
                        } else {
                            log.info("error: the pfmPeriod is 0!");
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                            return;
                        }
                        break;
                    }
                }
                // The second pass renames the begin and end times; a period that is not MinPeriod
                // takes the 24-hour names. A null or empty value becomes "", and any other value
                // is read as a byte string and turned into display time.
                for (int j = 0; j < rParams[i].getParam().length; j++) {
                    Param param = rParams[i].getParam()[j];
                    if (param.getName().equalsIgnoreCase("pfmBeginTime")) {
                        if (pfmPeriod.equals(String.valueOf(MinPeriod))) {
                            param.setName(_15MBeginTime);
                        } else {
                            param.setName(_24HBeginTime);
                        }

                        if (null != param.getValue() && ! "".equals(param.getValue())) {
                            param.setValue(TimeProccessor.calendarToTime(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToCalendar(param.getValue())));
                        }else {
                            param.setValue("");
                        }
                    }

                    if (param.getName().equalsIgnoreCase("pfmEndTime")) {
                        if (pfmPeriod.equals(String.valueOf(MinPeriod))) {
                            param.setName(_15MEndTime);
                        } else {
                            param.setName(_24HEndTime);
                        }

                        if (null != param.getValue() && ! "".equals(param.getValue())) {
                            param.setValue(TimeProccessor.calendarToTime(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToCalendar(param.getValue())));
                        }else {
                            param.setValue("");
                        }
                    }
                    // Every param of the row, renamed or not, is collected, including the period
                    // param renamed in the first pass.
                    newRowParam.addParam(param);
                }
            }

            // 将收集的参数合并到第一行
            int size = newRowParam.getParamCount();
            for (int z = 0; z < size; z++) {
                Param tempParam = newRowParam.getParam(z);
                String name = tempParam.getName();
                // 判断两个数据接口中是否同時存在同一个参数
                if (bParams.getRowParams(0).getParam(name) != null && bParams.getRowParams(0).getParam(name).getValue() != null) {
                    bParams.getRowParams(0).getParam(name).setValue(tempParam.getValue());
                } else {
                    bParams.getRowParams(0).addParam(newRowParam.getParam(z));
                }
            }

            Param neNameParam = new Param();
            neNameParam.setName("neName");
            // The element name is looked up in TENEListMgr by neid and added to row 0.
            neNameParam.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
            bParams.getRowParams(0).addParam(neNameParam);
            
            // When row 0 carries no errors, it takes row 1's errors before row 1 is dropped.
            if (0 == bParams.getRowParams(0).getRowErrorsCount()) {
                bParams.getRowParams(0).setRowErrors(bParams.getRowParams(1).getRowErrors());
            }
            
            // 重复的错误码只保留第一个
            int errCount1 = bParams.getRowParams(0).getRowErrorsCount();
            // A later error with the same code as an earlier one is not removed; its code is set
            // to "0", so the error count stays the same. For example, codes [5, 7, 5] become [5,
            // 7, 0].
            for (int t = 0; t < errCount1; t++) {
                int errCount2 = bParams.getRowParams(0).getRowErrorsCount();
                for (int r = t + 1; r < errCount2; r++) {
                    if (bParams.getRowParams(0).getRowErrors(t).getErrorMessage().getErrorcode()
                            .equals(bParams.getRowParams(0).getRowErrors(r).getErrorMessage().getErrorcode())) {
                        bParams.getRowParams(0).getRowErrors(r).getErrorMessage().setErrorcode("0");
                    }
                }
            }

            // Only row 1 is removed here; any rows after it stay in the output.
            bParams.removeRowParams(1);
        }
        // When an apply fails, the begin and end time params in each row error are converted back
        // to display time with strToTime.
        if (subfunc.getCode() == FUN_APPLY_PFMMONTIME && !outputData.getErrorMessage().getErrorcode().equals("0")) {
            RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; ++i) {
                RowParams rowparam = rowparams[i];
                // The scan stops at the first row that has no errors, so later rows are not
                // converted.
                if (rowparam.getRowErrorsCount() == 0) {
                    break;
                }
                int errlen = rowparam.getRowErrorsCount();
                for (int j = 0; j < errlen; ++j) {
                    RowErrors rowerr = rowparam.getRowErrors(j);
                    String timeStr;

                    if (rowerr.getParam("pfmBeginTime") != null) {
                        timeStr = rowerr.getParam("pfmBeginTime").getValue();
                        rowerr.getParam("pfmBeginTime").setValue(TimeProccessor.strToTime(timeStr));

                    }

                    if (rowerr.getParam("pfmEndTime") != null) {
                        timeStr = rowerr.getParam("pfmEndTime").getValue();
                        rowerr.getParam("pfmEndTime").setValue(TimeProccessor.strToTime(timeStr));
                    }
                }
            }
        }
    }
    
    /**
     * 
     * 获取过滤错误码列表
     * 
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList() {
        // The list is rebuilt on every call with the single code 38422.
        errcodeList = new ArrayList();
        errcodeList.add(Integer.valueOf(38422));
        return errcodeList;
    }

    /**
     * Builds the path marine, separator, RESOURCE_PROFILE_PATH, then performance, separator and
     * stringsource_ plus the current language and .ini. It loads that resource for this element
     * and stores it in res for the description text.
     */
    protected String descToString(Datainterface inputData) {

        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance")
                .append(File.separator).append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        return performanceToString(inputData, res);

    }

    /**
     * 
     * 性能描述生成方法
     * 
     */
    private String performanceToString(Datainterface inputData, TEResourceUtil res) {
        // For apply, each entry in paraList adds a period label and a parenthesised clause
        // followed by a comma, and the final comma is deleted. For example, one 15-minute entry
        // with no times gives the apply_15m_monitor_time text followed by " (" and the close text
        // and ")". A period that is neither 1 nor 2 adds no label.
        StringBuffer strBuf = new StringBuffer();
        if (subfunc.getCode() == FUN_APPLY_PFMMONTIME) {

            TEPfmBsTimePara tEPfmBsTimePara = null;
            int size = paraList.size();
            for (int i = 0; i < size; i++) {
                tEPfmBsTimePara = (TEPfmBsTimePara) paraList.get(i);
                if (MinPeriod == tEPfmBsTimePara.m_usPeriod) {
                    strBuf.append(res.getString("apply_15m_monitor_time")).append(" (");
                } else if (HourPeriod == tEPfmBsTimePara.m_usPeriod) {
                    strBuf.append(res.getString("apply_24h_monitor_time")).append(" (");
                }

                if (null == tEPfmBsTimePara.m_tmStart && null == tEPfmBsTimePara.m_tmEnd) {
                    strBuf.append(res.getString("close")).append(")");
                } else if (null == tEPfmBsTimePara.m_tmEnd) {
                    strBuf.append(res.getString("start_time")).append(" ")
                            .append(TEDateUtils.byteStrToDateStr(tEPfmBsTimePara.m_tmStart))
                            .append(", ").append(res.getString("end_time")).append(" ")
                            .append(res.getString("no_modify")).append(")");
                } else {
                    strBuf.append(res.getString("start_time")).append(" ").append(", ")
                            .append(res.getString("end_time")).append(" ")
                            .append(TEDateUtils.byteStrToDateStr(tEPfmBsTimePara.m_tmEnd))
                            .append(")");
                }
                strBuf.append(",");
            }
            strBuf.delete(strBuf.length() - 1, strBuf.length());
        } else if (subfunc.getCode() == FUN_QUERY_PFMMONTIME) {
            // A query is described with fixed text naming both the 24-hour and the 15-minute
            // periods.
            strBuf.append(res.getString("query_24h_monitor_time")).append(",").append(
                    res.getString("query_15m_monitor_time"));
        }

        return strBuf.toString();

    }

    /**
     * Sub-function codes that performBussinessProcess, handleMessage and performanceToString
     * compare against subFunc.getCode().
     */
    private int FUN_APPLY_PFMMONTIME = 0x201010;
    private int FUN_QUERY_PFMMONTIME = 0x201012;

    private ArrayList errcodeList = null;
    /**
     * Period codes, 1 for 15 minutes and 2 for 24 hours, used for apply commands, query renaming
     * and log text.
     */
    private int MinPeriod = 0x01;
    private int HourPeriod = 0x02;
    private ArrayList paraList = null;
    /**
     * The not-logged-in error code is kept as text to compare with reply error codes, and parsed
     * to an int for the message lookup.
     */
    private static final String NE_NOT_LOGIN = "37926";
    private TimeZoneDateBean TimeProccessor = null;
    /**
     * 15分钟指标相关参数名及参数类型
     */
    private String _15MPeriodName = "pfm15MState";
    /**
     * Output names that query params take for the 15-minute period.
     */
    private String _15MBeginTime = "pfm15MBeginTime";
    private String _15MEndTime = "pfm15MEndTime";

    /**
     * 24小时指标相关参数名及参数类型
     */
    private String _24HPeriodName = "pfm24HState";
    /**
     * Output names that query params take for the 24-hour period, also used for any period that is
     * not MinPeriod.
     */
    private String _24HBeginTime = "pfm24HBeginTime";
    private String _24HEndTime = "pfm24HEndTime";
}
