/*
 * Queries log records from an NE over TL1 and turns each returned log line into a table row,
 * filtered by time range and user. performBussinessProcess serves cached and export requests
 * directly; otherwise it sends the commands and passes the replies through handleMessage to
 * convertToDatainterface, which calls handleRowData for each output message. handleRowData uses
 * isFilterRowData to drop rows and convertParamValue to fill columns from the text split by the
 * convert helpers. These helpers read neid, inputData and offset, which performBussinessProcess
 * stores on the instance first. User names seen in matching rows build up in allLogUserMap, and
 * the last result is kept in a static field shared by every instance.
 */
package com.huawei.nglct.nemgr.tl1marine.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQueryNElog extends TETL1NEExplorerBean {
    /**
     * Timeout passed to sendCommand for the whole command list.
     */
    private static final int TIME_OUT = 900;

    private static final String SUCCESSCODE = "0";

    /**
     * Holds each user name found in an accepted operation log row, as both key and value; it is
     * never cleared, so names from earlier queries on this instance stay in the list.
     */
    private final HashMap allLogUserMap = new HashMap();

    /**
     * Static, so the export request in performBussinessProcess returns the result that the latest
     * query of any instance stored here.
     */
    private static Datainterface outputData = null;

    /**
     * Time shift taken from the request, parsed as a long and added to the start and end times in
     * milliseconds; it is also echoed into any column whose name ends in "offset".
     */
    private String offset = "";

    /**
     * 重写的方法
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // A cached result with error code "0" is returned without contacting the NE; it is
        // re-sorted by the page parameters unless one of their values is "neName", in which case
        // it comes back unsorted.
        if (memeryData != null) {
            if ("0".equals(memeryData.getErrorMessage().getErrorcode()) == true) {
                // 对其中的数据进行排序，如果存在参数为neName的参数，排序结果则不缓存。
                int size = inputData.getPageParams().getParamCount();
                for (int i = 0; i < size; i++) {
                    if (inputData.getPageParams().getParam(i).getValue().equals("neName")) {
                        return memeryData;
                    }
                }

                TESplitPageBean.sortData(memeryData, subFunc, inputData.getPageParams());
                return memeryData;
            }
        }

        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // A request whose first row has a "filename" parameter is an export of the rows
            // already queried, so the stored outputData is returned instead of querying again.
            if (null != rParams[0].getParam("filename")) {// 如果是导出CSV文件请求，则不重复执行
                return outputData;
            }
            // The offset must be stored before handleMessage runs, because isFilterRowData and
            // convertParamValue read it.
            this.offset = inputData.getBussinessParams().getRowParams(0).getParam("offset").getValue();

            // 1.初始化输出数据
            outputData = new Datainterface();
            // 2.调用功能对象的getTL1Operation方法得到TL1Operation对象的集合
            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            // 3.将TL1Operation对象的集合透传到网元，并且获得OperationResult的实例
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, TIME_OUT);
            // A nonzero return code from sending means no replies are parsed, and only the error
            // message is set.
            if (result.retCode != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            } else {
                handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList(), inputData);
            }

            if (isNeedOperationlog()) {
                // The log is written from the clones made in convertToDatainterface, not from the
                // list that was sent.
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception during the query gives null rather than a partial result.
            return null;
        }
        return outputData;
    }

    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList,
            Datainterface inputData) {
        convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList, inputData);
    }

    /**
     * tldoperationList转后台数据
     */
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList tl1OperList,
            ArrayList filterErrorCodeList, Datainterface inputData) {
        // Replaces a null filter list with an empty one.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        // 1.设置TL1Operation的个数
        int tl1OperSize = tl1OperList.size();
        // 错误代码前缀
        TL1Operation errtl1oper = (TL1Operation) tl1OperList.get(0);
        String specilerr = "";
        int specilerrcode = 0;
        // The first operation's first reply decides whether errors are gathered: this happens only
        // when its fault has a description and a nonzero completion code.
        if (errtl1oper.getOutMsgCount() > 0) {
            specilerr = errtl1oper.getOutMsg(0).getFault().getErrDesc();
            specilerrcode = errtl1oper.getOutMsg(0).getFault().getCompletionCode();
        }
        ArrayList errorData = null;
        RowParams rowparams = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        if (!specilerr.equals("") && specilerrcode != 0) {
            errorData = joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);
            // If no operations are left after joinTL1Operation, the result is a single row holding
            // the gathered errors (error code 2), or an empty row with success when there were
            // none.
            if (0 == tl1OperList.size()) {
                if (null != errorData && 0 != errorData.size()) {
                    rowparams = new RowParams();
                    int sizei = errorData.size();
                    for (int ii = 0; ii < sizei; ii++) {
                        rowparams.addRowErrors((RowErrors) errorData.get(ii));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                } else {
                    rowparams = new RowParams();
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
                return outputData;
            }
        }

        TL1Operation tl1Operation = null;
        InMsg input = null;
        OutMsg output = null;
        cloneTL1OperationList.clear();
        int len = tl1OperList.size();
        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            // 2.请求指令内容
            input = tl1Operation.getInMsg();
            List commentList = tl1Operation.getCommentList();

            // 3.对响应指令的输出消息的分析
            int size = tl1Operation.getOutMsgCount();
            // Each output message becomes at most one row, and the row is kept only when the
            // filter in handleRowData accepts it.
            for (int row = 0; row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                // The log line parsed later is the comment at the same index as this output
                // message, copied into the fault description, so the comment list must have at
                // least as many entries as there are output messages.
                output.getFault().setErrDesc((String) commentList.get(row));
                if (handleRowData(neid, subfunc, rowparams, input, output, inputData)) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }

            // Clones are kept for writeLog, after the list was cleared so it only holds this
            // query's operations.
            cloneTL1OperationList.add(tl1Operation.clone());
        }
        // When errors were gathered, one row that holds only the error entries is added after the
        // data rows.
        if (null != errorData && 0 != errorData.size()) {
            rowparams = new RowParams();
            int sizei = errorData.size();
            for (int ii = 0; ii < sizei; ii++) {
                rowparams.addRowErrors((RowErrors) errorData.get(ii));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        // check得到所有用户
        Set nameset = allLogUserMap.entrySet();
        Iterator nameit = nameset.iterator();
        StringBuffer namesetit = new StringBuffer();
        while (nameit.hasNext()) {
            // Each map entry prints as "name=name", and the part before "=" is taken; names admin
            // and guest give "admin:guest:" in hash order, with a trailing colon.
            String tempnext = nameit.next().toString();
            String[] temparray = tempnext.split("=");
            namesetit.append(temparray[0] + ":");
        }
        if (namesetit.length() != 0 && outputData.getBussinessParams().getRowParams().length != 0
                && null != outputData.getBussinessParams().getRowParams(0).getParam("allloguser")) {
            // The names go to row 0 only when it exists and has an "allloguser" output parameter; users are kept
            // from every query this instance has run, since the map is never cleared.
            outputData.getBussinessParams().getRowParams(0).getParam("allloguser").setValue(namesetit.toString());
        }
        // 请求指令执行的过程中是否有错误发生,如果有错误发生,则设置errorcode信息
        outputData.setErrorMessage(new ErrorMessage());
        if (null != errorData && 0 != errorData.size()) {
            // tl1OperSize was taken before joinTL1Operation, so the grade compares errors with the
            // number of operations sent: 3 operations with 3 errors gives code 2, and with 1 error
            // gives code 1.
            if (errorData.size() >= tl1OperSize) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        return outputData;
    }

    /**
     * 设置表格的每行中的数据
     */
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output,
            Datainterface inputData) {
        Part tmpPart = null;
        // 根据name获取part，放到map中
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        // The fault description holds the log line that convertToDatainterface copied from the
        // comment list.
        String faultstr = output.getFault().getErrDesc();
        // 根据时间对返回的值进行过滤
        if (!isFilterRowData(faultstr, input, inputData)) {
            return false;
        }
        Param param = null;
        // 获取对应命令实体类output的参数个数
        int len = subfunc.getOutput().getParamCount();
        // Each output column starts empty. neid is filled from the argument, then any input
        // message part with the same name overrides it, and finally convertParamValue may override
        // it again by name suffix.
        for (int col = 0; col < len; col++) {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName())) {
                // neid
                param.setValue(String.valueOf(neid));
            }
            // 命令行中的part值
            if (null != input) {
                tmpPart = input.getPart(param.getName());
            }
            // 如果是不是固定值
            if (null != tmpPart) {
                param.setValue(tmpPart.getValue());
            }
            convertParamValue(param, partmap, input, output);
            rowparams.addParam(param);
        }
        // Extra return parameters for the NE are appended after the columns.
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
    }

    /**
     * 过滤结果行数据。
     */
    protected boolean isFilterRowData(String faultcode, InMsg input, Datainterface inputData) {
        boolean logflag = false;

        // The start and end bounds come from the first input row and have the offset added before
        // they are turned into network management time.
        TENEListUtils.getNEObj(neid);
        // 过滤starttime
        String filterStartDate = inputData.getBussinessParams().getRowParams(0).getParam("starttime").getValue();
        long startTime = TEDateUtils.strToCalendar(filterStartDate, TimeZoneDateBean.getTimeConvertFormat())
                .getTimeInMillis() + Long.parseLong(offset);
        Calendar startTimeCal = TEDateUtils.setUtcDateToNMTime(startTime);

        // 过滤endtime
        String filterEndDate = inputData.getBussinessParams().getRowParams(0).getParam("endtime").getValue();
        long endTime = TEDateUtils.strToCalendar(filterEndDate, TimeZoneDateBean.getTimeConvertFormat())
                .getTimeInMillis() + Long.parseLong(offset);
        Calendar endTimeCal = TEDateUtils.setUtcDateToNMTime(endTime);

        // 过滤username
        String filteruser = inputData.getBussinessParams().getRowParams(0).getParam("logusername").getValue();

        // 得到日志error state中的日期和时间
        String logdate = convertCDate(faultcode);
        String logtime = convertCTime(faultcode);
        String loguser = "";

        // A user name is parsed only for OPLOG queries, so other logs pass the user filter only
        // when it is "0".
        if ("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue())) {
            loguser = convertCusername(faultcode);

        }
        String format = "yyyy-MM-dd HH-mm-ss";
        Calendar logcal = TEDateUtils.strToCalendar(logdate + " " + logtime, format);
        // 从网元时间获取网管时间
        long time = TEDateUtils.getTL1NMTimeFromNETime(neid, logcal.getTimeInMillis()).getTimeInMillis();

        // "0" as the requested user name means any user.
        if (filteruser.equals("0") || filteruser.equals(loguser)) {
            logflag = true;
        } else {
            logflag = false;
        }
        if (logflag) {

            // Both bounds are exclusive: a row stamped exactly at the start or end time is
            // dropped.
            if ((time > startTimeCal.getTimeInMillis()) && (time < endTimeCal.getTimeInMillis())) {
                logflag = true;
            } else {
                logflag = false;
            }
        }
        // Only rows that pass both filters add their user to allLogUserMap, and an empty name is
        // never added.
        if (logflag) {
            if (!loguser.equals("")) {
                allLogUserMap.put(loguser, loguser);
            }
        }
        return logflag;

    }

    /**
     * 对不同的name，有取值和转换，根据名称值通过分割字符串，使用分割后的字符串重新编码。
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap, InMsg input, OutMsg output) {
        // The log line is split afresh for every column, in the same way as for the other columns
        // of that row.
        String content = output.getFault().getErrDesc();

        // logcontentstr获取日期，时间，用户名和信息
        String[] callbackcontent = convertContentString(content, input);

        // username
        if (oldParam.getName().endsWith("UID")) {
            oldParam.setValue(callbackcontent[1]);
        }
        // lognameType
        else if (oldParam.getName().endsWith("LOGNAME")) {
            if ("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue())) {
                oldParam.setValue("OPT");
            } else {
                oldParam.setValue("NR");
            }
        }
        // time
        else if (oldParam.getName().endsWith("time")) {
            TENEListUtils.getNEObj(neid);
            String format = "yyyy-MM-dd HH-mm-ss";
            // The first element joins date and time with a space, which matches this pattern; the
            // NE time is turned into a network management time in milliseconds.
            Calendar logcal = TEDateUtils.strToCalendar(callbackcontent[0], format);
            // 从网元时间获取网管时间
            long time = TEDateUtils.getTL1NMTimeFromNETime(neid, logcal.getTimeInMillis()).getTimeInMillis();
            oldParam.setValue(String.valueOf(time));
        }
        // logInfo;
        else if (oldParam.getName().endsWith("detail")) {
            oldParam.setValue(callbackcontent[2]);
        }
        // offset
        else if (oldParam.getName().endsWith("offset")) {
            oldParam.setValue(offset);
        }
        return oldParam;
    }

    private String[] convertContentString(String text, InMsg input) {
        String[] result;
        // OPLOG lines are split as operation logs; any other LOGNAME is split in the other format.
        if ("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue())) {
            result = convertOPContent(text);

        } else {
            result = convertNRContent(text);
        }
        return result;
    }

    /**
     * 分隔获取操作日志的每一个字段信息
     */
    private String[] convertOPContent(String text) {
        String[] errcode;

        // The user name is the second comma field, and the details are every field from the third
        // on.
        errcode = text.split(",");
        String cdate = convertCDate(text);
        String ctime = convertCTime(text);
        String cusername = convertCusername(text);

        StringBuffer useract = new StringBuffer();
        // Fields from the third on are split at ':', trimmed and rejoined with ':', so commas also
        // become ':': " x" and " y : z" give "x:y:z".
        for (int i = 2; i < errcode.length; i++) {
            String[] tempstr = errcode[i].split(":");
            for (int j = 0; j < tempstr.length; j++) {
                if (i == errcode.length - 1 && j == tempstr.length - 1) {
                    useract.append(tempstr[j].trim());
                } else {
                    useract.append(tempstr[j].trim() + ":");
                }
            }
        }

        String[] content = new String[3];
        content[0] = cdate + " " + ctime;
        content[1] = cusername;
        content[2] = useract.toString();

        return content;
    }

    /**
     * 分隔获取非法日志的每一个字段信息
     */
    private String[] convertNRContent(String text) {
        String cdate = convertCDate(text);
        String ctime = convertCTime(text);
        String cusername = "-";
        // Fields after the second ':' are trimmed and rejoined with ':', and the user column is
        // always "-".
        String contentInfo[] = text.split(":");
        StringBuffer useract = new StringBuffer();
        for (int i = 2; i < contentInfo.length; i++) {
            if (i == contentInfo.length - 1) {
                useract.append(contentInfo[i].trim());
            } else {
                useract.append(contentInfo[i].trim() + ":");
            }
        }
        String[] content = new String[3];
        content[0] = cdate + " " + ctime;
        content[1] = cusername;

        content[2] = useract.toString();
        // When the details are at least two characters long, their first and last characters are
        // dropped: "(abc)" gives "abc".
        if (useract.length() >= 2) {
            content[2] = useract.substring(1, useract.length() - 1);
        }

        return content;

    }

    /**
     * 获取日志日期
     */
    private String convertCDate(String text) {
        // Requires at least one ':' in the text for the time part read by convertCTime.
        String[] errstr = text.split(":");
        String cdate = errstr[0];
        return cdate;
    }

    /**
     * 获取日志时间
     */
    private String convertCTime(String text) {
        String[] errstr = text.split(":");
        String ctime = errstr[1];
        return ctime;
    }

    /**
     * 获取日志username
     */
    private String convertCusername(String text) {
        String[] errstr = text.split(",");
        // Takes the second comma field, skips its first 6 characters and trims; the field must
        // have at least 6 characters.
        String cusername = errstr[1].substring(6, errstr[1].length()).trim();
        return cusername;
    }

}
