/*
 * Queries a network element over TL1 for historical performance counts and returns them as table
 * rows. performBussinessProcess reads page and business parameters into a monitored-object key and
 * a TEHisPfmFilter, then queryHistoryPfmData builds an RTRV-PM request for each monitored object,
 * sends it, and parses each reply message into TEHisPfmRecord entries collected in hisPfmList.
 * When zero values are requested, the list is padded with zero records for count-type events that
 * have no reply, then sorted and turned into rows. The flags isTrue, isFalse and sendFailed are
 * set while sending and parsing, and afterwards choose the status message. A request whose first
 * row carries "filename" skips the query and only reformats values already held in memory data.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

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
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmCPEvent;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>
 * Detail Description: 查询历史性能事件数据BEAN
 * </p>
 */
// CHECKSTYLE:OFF
public class TEHistoryPfmDataBean extends TETL1NEExplorerBean
// CHECKSTYLE:ON
{
    /**
     * 用于时区转换
     */
    private TimeZoneDateBean timeProccessor = null;

    /**
     * 历史性能事件列表
     */
    ArrayList hisPfmList = new ArrayList();

    /**
     * 排序标识参数SORT_BY_COL
     */
    private static final String SORT_BY_COL = "sortParam";

    /**
     * 排序标识参数SORT_BY_PARAM
     */
    private static final String SORT_BY_PARAM = "sortby";

    /**
     * 排序标识参数SORT_BY_ASC
     */
    private static final String SORT_BY_ASC = "asc";

    /**
     * 排序标识参数SORT_BY_DES
     */
    private static final String SORT_BY_DES = "des";

    /**
     * 默认按照升序排序
     */
    private String sortby = SORT_BY_ASC;

    /**
     * 默认按照第一列排序
     */
    private int sortCol = 1;

    /**
     * 保存选中性能监视对象ID
     */
    ArrayList pfmMonObjIDs = new ArrayList();

    /**
     * 性能事件列表
     */
    ArrayList eventList = new ArrayList();

    /**
     * 网元ID
     */
    private int neID = 0;

    /**
     * 槽位号
     */
    private int slotID = 0;

    /**
     * 时间周期
     */
    private int period = 1;

    /**
     * 数据接口对象
     */
    private Datainterface output = null;

    /**
     * 是否显示零值
     */
    private boolean showZeroData = false;

    /**
     * 性能监视对象
     */
    private TETL1PfmMonObjID pfmmonobj = null;

    /**
     * 过滤条件
     */
    TEHisPfmFilter filter = null;

    /**
     * 返回结果标识
     */
    private boolean isFalse = false;

    /**
     * 返回结果标识
     */
    private boolean isTrue = false;

    /**
     * 发送查询请求失败标识
     */
    private boolean sendFailed = false;

    /**
     * TL1网元对象
     */
    private TETL1NE neObj = null;

    /**
     * 性能事件对象结构字符串
     */
    private String monObjStruct = "";

    /***
     * 单板类型
     */
    private int boardType = -1;

    /**
     * 性能事件定义信息集合
     */
    private HashMap pmfDataMap = null;

    /**
     * <p>
     * Description: 业务处理入口<br>
     * </p>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The id is kept in a field because the time-zone bean lookup, the request AID and the
        // zero-fill records all read this.neID rather than the parameter.
        this.neID = neid;
        /**
         * 创建时区转换类
         */
        this.timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);

        /* 创建性能事件对象数据结构对象 */
        pfmmonobj = new TETL1PfmMonObjID();

        /* 创建历史性能过滤条件对象 */
        filter = new TEHisPfmFilter();
        // subfunc and cloneTL1OperationList are inherited fields that writeLog reads at the end,
        // so they must be set before any request is sent.
        this.subfunc = subFunc;
        // The operation list starts empty on each call, so the log written at the end holds only
        // the operations this call sent.
        this.cloneTL1OperationList = new ArrayList();

        /* 获取网元对象信息 */
        neObj = (TETL1NE) TENEListUtils.getNEObj(neid);

        // Event definitions keyed by event ID; addZeroDate looks up every board-supported event
        // here and needs this map in place before the query runs.
        pmfDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();

        // A "filename" param in the first input row marks an export request, which is answered
        // from memeryData without contacting the element.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        /* 导出文件查询处理 */
        if (null != rowParams[0].getParam("filename"))
        {
            /* 处理浮点精度后 */
            rowParams = memeryData.getBussinessParams().getRowParams();
            // Each exported peValue is cut or padded in place to two decimal places, except the
            // two BER events, which keep their own format.
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                Param param = null;
                String val = "";
                // The Param object itself is changed, so the new value ends up in the memeryData
                // returned below.
                param = rowParams[i].getParam("peValue");
                val = param.getValue();
                String peName = rowParams[i].getParam("peName").getValue();
                if (!(peName.equals("FEC-AFTCOR-ER(BER)")) && !(peName
                        .equals("FEC-BEFCOR-ER(BER)")))
                {
                    // When the point sits in the last two characters, a zero is appended: "1.5"
                    // has index 1 > 3-3=0 and becomes "1.50", and "1." becomes "1.0".
                    int index = val.indexOf(".");
                    if (index >= 0 && index > (val.length() - 3))
                    {
                        param.setValue(val + "0");
                    }

                    // This test still uses the original val: "1.2345" has 5 characters from the
                    // point onward, so it is cut (not rounded) to "1.23"; "1.23" and "12" are left
                    // as they are.
                    if (index >= 0 && (val.length() - index) > 3)
                    {
                        param.setValue(val.substring(0, index + 3));
                    }
                }
            }
            // The export path returns here, so the status message and operation log below are
            // skipped.
            return memeryData;
        }
        // Page params set the sort direction and column; sortParam goes through Integer.valueOf,
        // so a non-numeric value throws NumberFormatException.
        PageParams pageParas = inputData.getPageParams();
        int size = pageParas.getParamCount();
        /* 页面参数处理 */
        for (int i = 0; i < size; i++)
        {
            if (pageParas.getParam(i).getName().equals(SORT_BY_PARAM))
            {
                sortby = pageParas.getParam(i).getValue();
            }
            else if (pageParas.getParam(i).getName().equals(SORT_BY_COL))
            {
                sortCol = Integer.valueOf(pageParas.getParam(i).getValue());
            }
        }
        /* BUSSINESSPARAM参数处理 */
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Only the first business row is read; each param is matched by name through
        // validateParam, and numeric fields use Integer.parseInt, which throws on non-numeric
        // text.
        int len = rParams[0].getParam().length;
        for (int j = 0; j < len; j++)
        {
            Param[] params = rParams[0].getParam();
            /* 偏移量 */
            long offset = 0L;
            // offset resets to 0 on every pass and is read from the "offset" param only inside the
            // beginTime and endTime branches.
            Param offsetParam = rParams[0].getParam("offset");
            /* 过滤参数和信息参数 */
            Param para = params[j];
            String value = para.getValue();
            if (TEPfmUtility.validateParam(para, "neID"))
            {
                // These id params fill pfmmonobj, which becomes the filter's monitored object and
                // the base of the request AID.
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(para, "slotID"))
            {
                slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = slotID;
            }
            else if (TEPfmUtility.validateParam(para, "fbType"))
            {
                pfmmonobj.m_usFBType = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(para, "portID"))
            {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(para, "pathID"))
            {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(para, "period"))
            {
                // Period is kept both here and in the filter: 1 selects 15-minute data in the
                // request and zero fill, and any other value selects daily data.
                this.period = Integer.parseInt(value);
                filter.setPeriod(Integer.parseInt(value));
            }
            else if (TEPfmUtility.validateParam(para, "mainType"))
            {
                // The three type lists are passed to the filter as raw strings.
                filter.setMainTypeList(value);
            }
            else if (TEPfmUtility.validateParam(para, "extType"))
            {
                filter.setExtTypeList(value);
            }
            else if (TEPfmUtility.validateParam(para, "subType"))
            {
                filter.setSubTypeList(value);
            }
            else if (TEPfmUtility.validateParam(para, "beginTime"))
            {
                // The offset is in milliseconds and is added to the parsed wall-clock time before
                // the time-zone conversion.
                if (offsetParam != null && offsetParam.getValue() != null)
                {
                    offset = Long.parseLong(offsetParam.getValue());
                }
                Calendar cal = Calendar.getInstance();
                // For example, an offset of 3600000 moves the given time one hour later; the
                // result is then converted from NM UTC to NE time, the clock used in the request
                // and in every later time comparison.
                cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss").getTimeInMillis()
                        + offset);
                cal = TEDateUtils.getTL1NETimeFromNMUTCTime(neid, cal.getTimeInMillis());
                String startTime = TEDateUtils.calendarToStr(cal);
                // The filter gets its NE id and offset only in this branch.
                this.filter.setNeid(this.neID);
                this.filter.setOffset(offset);
                this.filter.setStartTime(startTime);
            }
            else if (TEPfmUtility.validateParam(para, "endTime"))
            {
                if (offsetParam != null && offsetParam.getValue() != null)
                {
                    offset = Long.parseLong(offsetParam.getValue());
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(TEDateUtils.strToCalendar(value, "yyyy-MM-dd HH:mm:ss").getTimeInMillis()
                        + offset);
                // End time goes through the same offset and NE-time conversion as the start time,
                // but only the formatted string is stored.
                cal = TEDateUtils.getTL1NETimeFromNMUTCTime(neid, cal.getTimeInMillis());
                String endTime = TEDateUtils.calendarToStr(cal);
                filter.setEndTime(endTime);
            }
            else if (TEPfmUtility.validateParam(para, "ZeroData"))
            {
                // Any value other than "true" (ignoring case) turns zero display off.
                showZeroData = value.equalsIgnoreCase("true");
                if (showZeroData)
                {
                    // Zero-value requests raise the inherited TIME_OUT to 30.
                    TIME_OUT = 30;
                }
            }
            else if (TEPfmUtility.validateParam(para, "ObjListStr"))
            {
                // The raw object-list string is parsed later by constructPfmMonObj into the
                // objects that are queried one by one when the port ID is -2.
                monObjStruct = value;
            }
        }

        filter.setPfmmonobj(pfmmonobj);
        // Port ID -2 selects the multi-object path in queryHistoryPfmData; the query key itself is
        // added to pfmMonObjIDs so that filter.filter sees it among the selected objects.
        if (pfmmonobj.m_usPortID == -2)
        {
            /* 设置性能监视对象 */
            pfmMonObjIDs.add(pfmmonobj);
            filter.setFb(false);
        }
        else
        {
            filter.setFb(true);
        }

        /* 处理查询信息 */
        output = queryHistoryPfmData(neID, pfmmonobj, filter);
        // When sending succeeded, the status message below replaces this empty one. isTrue means at
        // least one reply (or an empty reply) was parsed, isFalse means some reply carried a fault:
        // code 0 is all good, 1 is partial, 2 is none. A send error keeps its own message.
        if (!sendFailed)
        {
            output.setErrorMessage(new ErrorMessage());

            if (isTrue && !isFalse)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            }
            else if (isTrue && isFalse)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
            }
            else
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
            }
        }
        /* 日志文件登记 判断是否需要写操作日志，需要调用 */
        if (isNeedOperationlog())
        {
            // The logged operations are clones taken after parsing, and they include any command
            // faults added from faulted replies.
            super.writeLog(neID, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        return output;
    }

    /**
     * <p>
     * Description: 查询历史性能事件<br>
     * </p>
     * 
     * @param neID
     *            网元ID
     * @param pfmmonobj
     *            性能事件对象数据结构
     * @param filter
     *            查询过滤对象
     * @return 数据接口对象
     */
    public Datainterface queryHistoryPfmData(int neID, TETL1PfmMonObjID pfmmonobj, TEHisPfmFilter filter)
    {
        /* 构造数据接口对象 */
        Datainterface outputData = new Datainterface();
        // BussinessParams is created first because the reply parser adds error rows to it before
        // any data rows.
        outputData.setBussinessParams(new BussinessParams());

        /* 获取单板类型 */
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neID, slotID);

        /* 构建性能事件数据结构 */
        ArrayList pfmMonObjID = TEPfmUtility.constructPfmMonObj(monObjStruct);

        /* 获取设备支持的性能事件 */
        this.eventList = TETL1PfmConfigDataMgr.getInstance().getBoardSupportPfmIDList(boardType);

        /* 根据PORT和PATH 确定是查询一个PORT的性能还是所关联网络的所有PORT的性能 */
        if (pfmmonobj.m_usPortID == -2)
        {
            /* 创建性能事件对象 */
            int size = pfmMonObjID.size();
            // Each selected object gets its own request, send and parse. A send failure returns at
            // once with that error, skipping sort and data rows, while fault rows added for
            // earlier objects stay in outputData.
            for (int i = 0; i < size; i++)
            {
                /* 获取选中的性能监视对象 */
                TETL1PfmMonObjID pfmMonObj = (TETL1PfmMonObjID) pfmMonObjID.get(i);
                /* 设置性能监视对象 */
                pfmMonObjIDs.add(pfmMonObj);

                /* 创建操作请求报文 */
                ArrayList operationList = createQueryHisPfmDataRequest(period, pfmMonObj, filter);

                /* 发送查询请求 */
                int result = sendMessage(neID, operationList);
                // Any nonzero result from the inherited sendMessage counts as a failure, and its
                // code is mapped to a message.
                if (result != 0)
                {
                    sendFailed = true;
                    /* 获取错误描述信息 */
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return outputData;
                }

                /* 解析结果 */
                ArrayList eventList = convertHisPfmDataFromNE(neID, outputData, operationList, pfmMonObj, filter);
                /* 添加到历史性能事件列表 */
                hisPfmList.addAll(eventList);
            }
        }
        else
        {
            /* 创建操作请求报文 */
            ArrayList operationList = createQueryHisPfmDataRequest(period, pfmmonobj, filter);

            /* 发送查询请求 */
            int result = sendMessage(neID, operationList);

            // Same failure handling as in the loop: the error message is set and no data rows are
            // produced.
            if (result != 0)
            {
                sendFailed = true;
                /* 获取错误描述信息 */
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }

            /* 解析结果 */
            ArrayList eventList = convertHisPfmDataFromNE(neID, outputData, operationList, pfmmonobj, filter);
            /* 添加到历史性能事件列表 */
            hisPfmList.addAll(eventList);
        }

        /* 创建比较器对象 */
        TEHisPfmComparator pfmComparator = new TEHisPfmComparator();
        // Only "des" (any case) sorts descending; every other sortby value sorts ascending, and
        // sortCol is passed on unchanged either way.
        if (sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            /* 按照选定列降序排序 */
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(sortCol);
        }
        else
        {
            /* 按照选定列升序排序 */
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(sortCol);
        }

        /*对于显示零数据值情况处理*/
        if (showZeroData)
        {
            // Zero records are added before sorting so that they are ordered together with the
            // real ones.
            addZeroDate();
        }

        // The sort works on the whole hisPfmList, including records gathered for all objects in
        // the multi-object loop.
        Collections.sort(hisPfmList, pfmComparator);

        /* 按照表格数据结构生产数据 */
        RowParams[] rowparams = convertPfmDataToRowData(neID, hisPfmList, timeProccessor);

        /* 将数组放入数据接口对象 */
        for (int k = 0; k < rowparams.length; k++)
        {
            // Data rows are appended after any error rows the parser already added, so fault rows
            // come first in the output.
            outputData.getBussinessParams().addRowParams(rowparams[k]);
        }
        return outputData;
    }

    /***
     * 解析响应报文
     * 
     * @param operationList
     * @return
     */
    private ArrayList convertHisPfmDataFromNE(int neid, Datainterface outputData, ArrayList operationList,
            TETL1PfmMonObjID pfmMonObj, TEHisPfmFilter pfmFilter)
    {

        /* 创建返回的历史性能事件列表 */
        ArrayList temp = new ArrayList();
        /* 创建操作对象 */
        TL1Operation operation = (TL1Operation) operationList.get(0);
        /* 获取操作对象中携带时间 */
        Date date = operation.getDate();
        /* 解析操作的输出列表 */
        int size = operation.getOutMsgCount();

        /* 判断是否支持历史性能 */
        if (size == 0)
        {
            // A reply with no output messages still counts as a success, giving status 0 unless
            // another reply carried a fault.
            isTrue = true;
        }

        // Only the first operation in the list is read, and its date later supplies the year of
        // each record.
        for (int i = 0; i < size; i++)
        {
            /* 分割输出提响应数据 */
            /* 本操作包含一条数据提，对其进行分割，分割成输出提 */
            OutMsg output = operation.getOutMsg(i);

            // An empty error description marks a normal data message; any other text is treated as
            // a fault.
            if (output.getFault().getErrDesc().equals(""))
            {
                isTrue = true;
                // This call passes the bean's neID and filter fields, not the neid and pfmFilter
                // parameters of this method.
                TEHisPfmRecord eventRecord = this.convertHisPfmDataFromNE(neID, output, filter, date);
                // A null record was rejected by the filter; records returned early (null AID value
                // or unknown event) keep a peid of -1 and are dropped here as well.
                if (eventRecord != null && eventRecord.peid != -1)
                {
                    temp.add(eventRecord);
                }
            }
            else
            {

                // The first faulted message ends the loop, so later messages in the same reply are
                // not parsed.
                isFalse = true;

                /* 取出错误信息，将其添加到报文记录中 */
                operation.addCmdFault(output.getFault());

                /* 处理错误结果 */
                RowErrors rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
                // The fault becomes its own row holding only RowErrors, labelled with the NE name.
                RowParams errrowparams = new RowParams();
                errrowparams.addRowErrors(rowerror);
                outputData.getBussinessParams().addRowParams(errrowparams);
                break;
            }

        }
        /* 添加报文到全局变量中 */
        cloneTL1OperationList.add(operation.clone());
        // Only the accepted records are returned, and a clone of the operation is kept for the
        // operation log.
        return temp;
    }

    /***
     * 创建操作请求报文
     * 
     * @param periodType
     * @param pfmmonobj
     * @param filter
     * @return
     */
    private ArrayList createQueryHisPfmDataRequest(int periodType, TETL1PfmMonObjID pfmmonobj, TEHisPfmFilter filter)
    {
        /* 创建返回的操作列表 */
        ArrayList operationList = new ArrayList();

        // Any exception is logged and an empty list is returned, which the caller still passes to
        // sendMessage.
        try
        {
            /* 读入报文描述文件 */
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            /* 取出请求报文对象 */
            TL1Operation operSour = definitions.getTL1Operation("RTRV-PM");

            /* 克隆操作对象 */
            TL1Operation operat = (TL1Operation) operSour.clone();
            // The RTRV-PM template is cloned above so that setting mod2, the AID and part values
            // does not change the shared definition.
            TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

            // mod2 comes from the object's mod2Name when that is set; otherwise it comes from the
            // FB type lookup, and a null or empty lookup gives "".
            if (true == pfmmonobj.mod2Name.equals(""))
            {
                String mod2 = fbDesc.getMOD2(pfmmonobj.m_usFBType);
                if (null != mod2 && false == mod2.equals(""))
                {
                    operat.setMod2(mod2);
                }
                else
                {
                    operat.setMod2("");
                }
            }
            else
            {
                operat.setMod2(pfmmonobj.mod2Name);
            }

            /* 更新请求输出提头 */
            String name = operat.getCmdCode() + "-" + operat.getMod1() + "-" + operat.getMod2();
            // The name is rebuilt after mod2 changes, in the form cmdCode-mod1-mod2.
            operat.setName(name);

            /* 设置AID信息 */
            InMsg inputMsg = operat.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();

            // Only the first AID part is replaced, with an AID built from this.neID, this.slotID
            // and the monitored object.
            Part aidPart = aid.getPart(0);
            /* 根据ID映射规则生成AIDSTRING */
            String newAid = TEPfmUtility.getAIDFromalmFB(this.neID, this.slotID, pfmmonobj);
            aidPart.setValue(newAid);
            /* 设置定制数据块 */
            MsgBlock msgblock = inputMsg.getMsgBlock();
            DataBlock dataBlock = null;
            Part partVal = null;
            int len = msgblock.getDataBlockCount();
            // Every part of every data block goes through convertPartValue, which also clears
            // parts it does not handle.
            for (int j = 0; j < len; j++)
            {
                dataBlock = msgblock.getDataBlock(j);
                int length = dataBlock.getPartCount();
                for (int k = 0; k < length; k++)
                {
                    partVal = dataBlock.getPart(k);
                    this.convertPartValue(partVal, pfmmonobj, filter);
                }
            }

            operationList.add(operat);
        }
        catch (Exception e)
        {
            /* 异常情况打印日志 */
            TELogFactory.getNormalLogger().error("TEHistoryPfmDataBean.createQueryHisPfmDataRequest() fail!", e);
        }
        return operationList;
    }

    /**
     * 输出提转换为历史性能事件对象 <br>
     * @param neID
     *            网元ID
     * @param output
     *            输出提对象
     * @param filter
     *            过滤条件对象
     * @param date
     *            时间 日期
     * @return 历史性能事件对象
     */
    private TEHisPfmRecord convertHisPfmDataFromNE(int neID, OutMsg output, TEHisPfmFilter filter, Date date)
    {
        /* 获取输出提中包含的PART集合 */
        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);

        /* 创建返回的性能事件对象 */
        TEHisPfmRecord records = new TEHisPfmRecord();

        String aidType = "";
        String location = "";
        String direction = "";
        String startDate = "";
        String startTime = "";
        Part partVal = null;

        /* 解析AID字段，获取槽位ID，PORTID和PATHID */
        partVal = (Part) partMap.get("AID");

        // A null AID value returns a record holding only defaults, which the caller then drops by
        // its peid.
        if (null == partVal.getValue())
        {
            return records;
        }
        String aid = partVal.getValue();
        /* 获取槽位号 */
        int slotID = TETL1CommonUtil.getNMSlotStr(aid, neID);


        /* Monobj结构的neID，slotID，portID，pathID */
        records.pfmmonobj.m_ulNEID = neID;
        // The NE id comes from the caller and the slot ID is mapped from the AID text.
        records.pfmmonobj.m_usSlotID = slotID;

        int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neID);
        int pathID = TETL1CommonUtil.getPathIDFromAidStruct(aid, neID);

        // A -1 result from either AID parser is stored as 0.
        if (portID == -1)
        {
            portID = 0;
        }
        if (pathID == -1)
        {
            pathID = 0;
        }

        records.pfmmonobj.m_usPortID = portID;
        records.pfmmonobj.m_usPathID = pathID;

        /* AIDTYPE字段 */
        partVal = (Part) partMap.get("AIDTYPE");
        // AIDTYPE is both part of the event lookup key and, below, the record's mod2Name.
        aidType = partVal.getValue();

        /* LOCATION字段 */
        partVal = (Part) partMap.get("LOCN");
        location = partVal.getValue();

        /* DIRECTION字段 */
        partVal = (Part) partMap.get("DIRN");
        direction = partVal.getValue();

        /* MONTYPE字段 */
        partVal = (Part) partMap.get("MONTYPE");

        /* 根据AIDTYPE、位置、方向和监视类型查找性能事件 */
        TETL1PfmBsEvent event = TEPfmUtility.getPfmDataFromStatic(aidType, TETL1FaultUtil
                .getTL1AlarmLocation(location), TETL1FaultUtil.getTL1AlarmDirection(direction), partVal.getValue());

        // An event not found in the static definitions leaves peid unset, so the caller drops the
        // record.
        if (null == event)
        {
            return records;
        }

        records.peid = event.getEventID();
        // The name is the MONTYPE text with the unit in parentheses; convertPfmDataToRowData later
        // converts the value by this name.
        records.peName = partVal.getValue() + "(" + event.getUnitName() + ")";
        records.location = TETL1FaultUtil.converAlarmLocation(location);
        records.direction = TETL1FaultUtil.convertAlarmDirection(direction);
        records.pfmmonobj.m_usFBType = event.getFbType();
        // 统计项数据块中mod2名称
        records.pfmmonobj.mod2Name = aidType;
        /* TMPER字段 */
        partVal = (Part) partMap.get("TMPER");

        // Only an exact "15-MIN" gives period 1; any other TMPER text gives 2, the daily code.
        if (partVal.getValue().equals("15-MIN"))
        {
            records.period = 1;
        }
        else
        {
            records.period = 2;
        }
        /* MONDAT字段 */
        partVal = (Part) partMap.get("MONDAT");
        startDate = partVal.getValue();
        // MONDAT is split on "-" into month and day, for example "03-15" gives month 3, day 15;
        // MONTM is split the same way into hour and minute.
        String[] strdate = startDate.split("-");
        int month = Integer.parseInt(strdate[0]);
        int day = Integer.parseInt(strdate[1]);

        /* MONTM字段 */
        partVal = (Part) partMap.get("MONTM");
        startTime = partVal.getValue();
        String[] strtime = startTime.split("-");
        int hour = Integer.parseInt(strtime[0]);
        int minute = Integer.parseInt(strtime[1]);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For any reply year below 3800 the difference is below 1900, so the check below replaces
        // it with the calendar year itself.
        int year = cal.get(Calendar.YEAR) - 1900;
        /* 防御性编程，是否小于1900年 */
        if (year < 1900)
        {
            year = cal.get(Calendar.YEAR);
        }
        Calendar calnew = Calendar.getInstance();

        // The month is reduced by 1 because Calendar months start at 0; seconds are zeroed, but
        // milliseconds keep the current value.
        calnew.set(year, month - 1, day, hour, minute, 0);
        /* 指定时间 */
        records.startTime = TEDateUtils.calendarToStr(calnew);
        records.startCal = calnew;

        /* MONVAL字段 */
        partVal = (Part) partMap.get("MONVAL");
        // parseDouble throws on a non-numeric MONVAL.
        records.peValue = Double.parseDouble(partVal.getValue());

        /* VLDTY字段 */
        partVal = (Part) partMap.get("VLDTY");
        records.validity = partVal.getValue();

        // The last argument is true here and false for zero records, so the filter can tell parsed
        // records from padded ones.
        boolean checkedRslt = filter.filter(event, records, pfmMonObjIDs, eventList, true);
        if (checkedRslt)
        {
            return records;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>
     * Description:设置查询历史性能请求报文数据块中的Part值<br>
     * </p>
     * 
     * @param part
     *            part对象
     * @param pfmmonobj
     *            性能实例对象
     * @param filter
     *            过滤条件对象
     */
    private void convertPartValue(Part part, TETL1PfmMonObjID pfmmonobj, TEHisPfmFilter filter)
    {
        // TMPER follows the filter period: 1 gives "15-MIN", anything else gives "1-DAY".
        if (part.getName().equalsIgnoreCase("TMPER"))
        {
            int tmper = filter.getPeriod();
            if (tmper == 1)
            {
                part.setValue("15-MIN");
            }
            else
            {
                part.setValue("1-DAY");
            }
        }
        else if (part.getName().equalsIgnoreCase("monlev"))
        {
            // "0-UP" is sent only when zero values are requested; otherwise monlev is sent empty.
            if (this.showZeroData)
            {
                part.setValue("0-UP");
            }
            else
            {
                part.setValue("");
            }
        }
        else if (part.getName().equalsIgnoreCase("mondat"))
        {

            // The start time, already in NE time, is parsed and formatted again before
            // convertStrDateTimeToDate splits out the month and day.
            Calendar cal = TEDateUtils.strToCalendar(filter.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String time = TEDateUtils.calendarToStr(cal);
            part.setValue(convertStrDateTimeToDate(time));

        }
        else if (part.getName().equalsIgnoreCase("montm"))
        {
            // Same round trip as mondat, but the hour and minute are taken.
            Calendar cal = TEDateUtils.strToCalendar(filter.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String time = TEDateUtils.calendarToStr(cal);
            part.setValue(convertStrDateTimeToTime(time));

        }
        else
        {
            // Any other request part is set to "", overriding whatever the template held.
            part.setValue("");
        }
    }

    /**
     * 将"2017-01-05 03:15:00"转换为"01-05"
     * 
     * @param startTime
     * @return
     */
    private String convertStrDateTimeToDate(String startTime)
    {
        // The input needs both a date and a time separated by a space, or the array index throws.
        String[] dateTime = startTime.split(" ");
        String[] date = dateTime[0].split("-");
        return date[1] + "-" + date[2];
    }

    /**
     * <p>
     * Description:将"2017-01-05 03:15:00"转换为"03-15"<br>
     * </p>
     * 
     * @param startTime
     * @return
     */
    private String convertStrDateTimeToTime(String startTime)
    {
        // The time half is split on ":" and only the hour and minute are joined with "-".
        String[] dateTime = startTime.split(" ");
        String[] date = dateTime[1].split(":");
        return date[0] + "-" + date[1];
    }


    /***
     * 将历史性能数据转换成数据接口数据
     * 
     * @param eventList
     * @return
     */
    public static RowParams[] convertPfmDataToRowData(int neID, ArrayList eventList, TimeZoneDateBean TimeProccessor)
    {
        // One row per record, in list order, so the rows follow the sort done before this call.
        RowParams[] rowparams = new RowParams[eventList.size()];

        for (int i = 0; i < eventList.size(); i++)
        {
            TEHisPfmRecord record = (TEHisPfmRecord) eventList.get(i);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
            rowparams[i].addParam("peid", String.valueOf(record.peid));
            rowparams[i].addParam("peName", record.peName);
            rowparams[i].addParam("location", record.location);
            rowparams[i].addParam("direction", record.direction);
            // Period 1 is shown as "15-MIN" and every other code as "1-DAY".
            String period = record.period == 1
                    ? "15-MIN" : "1-DAY";
            rowparams[i].addParam("period", period);
            // Record times are in NE time and are converted back to NM time, then sent as an
            // epoch-millisecond string.
            Calendar cal = TEDateUtils.strToCalendar(record.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            cal = TEDateUtils.getTL1NMTimeFromNETime(neID, cal.getTimeInMillis());
            rowparams[i].addParam("beginTime", String.valueOf(cal.getTimeInMillis()));

            /* 性能值由BERConvertQValueClass按性能事件名称转换 */
            rowparams[i].addParam("peValue", String.valueOf(BERConvertQValueClass.convertQValue(record.peName,
                    record.peValue)));
            // Validity is copied as is; zero records carry "Invalid".
            rowparams[i].addParam("validity", record.validity);
        }
        return rowparams;
    }

    /**
     * 为未查到统计值的计数型性能事件添加零统计值
     */
    private void addZeroDate()
    {
        /* 获得显示的零数据的时间队列 */
        ArrayList tmTmpList = computeZeroPeriod(getTimeList(), this.period, this.hisPfmList);

        /* 获得当前板类型支持性能事件列表 */
        ArrayList eventObjList =
                TETL1PfmConfigDataMgr.getInstance().getBoardSupportPfmIDList(boardType, pfmmonobj.m_usPortID,
                        pfmmonobj.m_usPathID, pfmmonobj.m_usFBType);
        /* 添加零统计值 */
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        // New zero records are collected separately and added at the end, so hisPfmList is not
        // changed while the inner loop scans it.
        ArrayList tmpList = new ArrayList();
        int size = eventObjList.size();

        // Each candidate comes from the board, port, path and FB-type support list.
        for (int i = 0; i < size; i++)
        {
            boolean flag = true;
            TETL1PfmBsEvent event = null;
            TETL1PfmCPEvent cpevent = (TETL1PfmCPEvent) eventObjList.get(i);
            // Looked up by event ID; a missing entry gives null.
            event = (TETL1PfmBsEvent) pmfDataMap.get(cpevent.getEventID());
            /* 计数型的才显示 */
            if (TEPfmUtility.isCountFB(event.getEventType()))
            {
                // A real record blocks padding only when the event ID, port, path and FB type all
                // match.
                int pfmsize = this.hisPfmList.size();
                for (int j = 0; j < pfmsize; j++)
                {
                    TEHisPfmRecord curRecord = (TEHisPfmRecord) hisPfmList.get(j);
                    if (event.getEventID() == curRecord.getPeid()
                            && cpevent.getPortID() == curRecord.pfmmonobj.m_usPortID

                            && cpevent.getPathID() == curRecord.pfmmonobj.m_usPathID

                            && cpevent.getFbType() == curRecord.pfmmonobj.m_usFBType)
                    {
                        flag = false;
                        break;
                    }
                }

                if (flag)
                {
                    /* 没有查到则显示零数据 */
                    TEHisPfmRecord record = new TEHisPfmRecord();
                    record.peid = event.getEventID();
                    record.peName = event.getEventName() + "(" + event.getUnitName() + ")";

                    // Location and direction go through their TL1 strings and then the display
                    // conversion, the same formatting parsed records get.
                    String location = TETL1FaultUtil.getTL1ArarmLocationStr(event.getLocation());
                    String direction = TETL1FaultUtil.getTL1ArarmDirectionStr(event.getDirection());

                    record.location = TETL1FaultUtil.converAlarmLocation(location);
                    record.direction = TETL1FaultUtil.convertAlarmDirection(direction);

                    record.pfmmonobj.m_ulNEID = this.neID;
                    record.pfmmonobj.m_usSlotID = this.slotID;
                    record.pfmmonobj.m_usFBType = cpevent.getFbType();
                    record.pfmmonobj.m_usPortID = cpevent.getPortID();
                    record.pfmmonobj.m_usPathID = cpevent.getPathID();
                    // mod2Name comes from the FB description, whereas parsed records use the
                    // reply's AIDTYPE.
                    record.pfmmonobj.mod2Name = fbDesc.getMOD2(cpevent.getFbType());

                    record.period = filter.getPeriod();
                    record.peValue = 0.0;
                    /* 无效 */
                    record.validity = "Invalid";
                    // Padded records go through the same filter with the flag set to false;
                    // rejected events get no zero rows.
                    boolean checkedRslt = filter.filter(event, record, this.pfmMonObjIDs, this.eventList, false);
                    if (!checkedRslt)
                    {
                        continue;
                    }
                    /* 支持多个时间的统计值显示 */
                    int size3 = tmTmpList.size();
                    // One record object is reused for every time slot, so a clone is stored for
                    // each accepted slot.
                    for (int k = 0; k < size3; k++)
                    {
                        record.startTime = TEDateUtils.calendarToStr((Calendar) tmTmpList.get(k));
                        record.endTime = record.startTime;

                        // Slots are kept only within the filter's start and end strings; endTime
                        // is set equal to startTime.
                        if (record.startTime.compareToIgnoreCase(filter.getStartTime()) >= 0
                                && record.endTime.compareToIgnoreCase(filter.getEndTime()) <= 0)
                        {
                            record.startCal = (Calendar) tmTmpList.get(k);
                            if (!tmpList.contains(record))
                            {
                                tmpList.add(record.clone());
                            }
                        }
                    }
                }
            }
        }
        // Zero records join the real ones before the caller sorts the list.
        this.hisPfmList.addAll(tmpList);
    }

    /**
     * 计算n个零统计值的时间队列
     * 
     * @param tmList
     *            - 显示出的零值的时间队列
     * @param period
     *            - 周期
     * @param hisPfmList
     *            - 有统计值时间列表，用于区分是否有统计值
     * @return
     */
    public ArrayList computeZeroPeriod(ArrayList tmList, int period, ArrayList hisPfmList)
    {
        int nMaxEventCount = 0;
        long nInterval = 0L;
        /* 1表示15分钟 */
        if (1 == period)
        {
            // 900000 ms is 15 minutes, so from the latest time T the candidates are T, T-15 min,
            // and so on down to T-225 min.
            nInterval = 900000L;
            // 15分钟从当前时刻往前倒推15个（包含当前的刻钟统计）。
            nMaxEventCount = 16;
        }
        else
        {
            // 1天从当前时刻往前倒推
            nMaxEventCount = 6;
            // 86400000 ms is one day, so six daily slots are tried, counting back from the latest
            // time.
            nInterval = 86400000L;
        }

        ArrayList tmTmpList = new ArrayList();
        /* 获得的时间队列是有序的 */
        if (!tmList.isEmpty())
        {
            // getTimeList sorts newest first, so index 0 is the latest time and stepping backwards
            // covers the earlier slots.
            Calendar tmpTime = (Calendar) tmList.get(0);

            TELogFactory.getNormalLogger().info("计算的周期时间点如下:");

            /* 如果此时hisPfmList为空，表示没有历史性能数据，tmp的时间点需要换算成NE侧时间 */
            if (hisPfmList.isEmpty())
            {
                // With no records, the start point comes from getCurrentTime on the local clock
                // and is moved to NE time so that it compares with the NE-time filter bounds;
                // record times are already in NE time.
                tmpTime = TEDateUtils.getTL1NETimeFromNMTime(neID, tmpTime.getTimeInMillis());
            }
            for (int i = 0; i < nMaxEventCount; i++)
            {

                /* 判断当前时刻是否在查询的刻钟之内 */
                String tempTimeStr = TEDateUtils.calendarToStr(tmpTime);

                // The formatted strings are compared lexically with the filter bounds, which were
                // built by the same calendarToStr.
                if (tempTimeStr.compareToIgnoreCase(filter.getStartTime()) >= 0
                        && tempTimeStr.compareToIgnoreCase(filter.getEndTime()) <= 0)
                {
                    TELogFactory.getNormalLogger().info(tempTimeStr);

                    /* 将该时刻钟存在的零值 */
                    tmTmpList.add(tmpTime.clone());
                    // A clone is stored because tmpTime keeps being stepped back on each pass.
                    tmpTime.setTimeInMillis(tmpTime.getTimeInMillis() - nInterval);
                }
                else
                {
                    tmpTime.setTimeInMillis(tmpTime.getTimeInMillis() - nInterval);
                }

            }
        }
        // The result may be empty when no candidate slot falls inside the filter range.
        return tmTmpList;
    }

    /**
     * 获得非零值列表的时间队列
     * 
     * @return 时间队列。例如：[21:45, 21:30, 21:15]
     */
    private ArrayList getTimeList()
    {
        // Collects the distinct start times of the current records.
        ArrayList tmList = new ArrayList();

        if (!hisPfmList.isEmpty())
        {
            int size = this.hisPfmList.size();
            for (int i = 0; i < size; i++)
            {
                TEHisPfmRecord record = (TEHisPfmRecord) hisPfmList.get(i);
                // Records without a startTime add no time point.
                if (null != record.startTime)
                {
                    Calendar tmpTime = null;
                    tmpTime = TEDateUtils.strToCalendar(record.startTime);

                    // contains relies on Calendar.equals, so duplicate times are removed only when
                    // the parsed calendars are equal.
                    if (!tmList.contains(tmpTime))
                    {
                        tmList.add(tmpTime);
                    }
                }
            }
        }

        /* 没有查到结果 */
        if (tmList.isEmpty())
        {
            // With no records, a single fallback point is used, based on the current time.
            tmList.add(getCurrentTime(filter.getPeriod()));
        }
        else
        {
            // Sorted newest first: compare returns 1 when cal1 is earlier, for example [21:45,
            // 21:30, 21:15].
            Collections.sort(tmList, new Comparator()
            {
                @Override
                public int compare(Object o1, Object o2)
                {
                    Calendar cal1 = (Calendar) o1;
                    Calendar cal2 = (Calendar) o2;
                    if (cal1.before(cal2))
                    {
                        return 1;
                    }
                    else if (cal1.after(cal2))
                    {
                        return -1;
                    }
                    else
                    {
                        return 0;
                    }
                }
            });
        }

        return tmList;
    }

    /**
     * For period 1, rounds the current minute down to a quarter hour with seconds zeroed, so
     * 10:37:52 becomes 10:30:00 (milliseconds unchanged); for any other period, returns now minus
     * 24 hours without rounding.
     */
    private Calendar getCurrentTime(int period)
    {
        if (period == 1)
        {
            Calendar car = Calendar.getInstance();
            /* 获取当前时间的分 */
            int min = car.get(Calendar.MINUTE);

            /* 计算离当前时间最近的一个刻钟时间点 */
            if (min >= 45)
            {
                min = 45;
            }
            else if (min >= 30)
            {
                min = 30;
            }
            else if (min >= 15)
            {
                min = 15;
            }
            else if (min >= 0)
            {
                min = 0;
            }

            car.set(Calendar.MINUTE, min);
            car.set(Calendar.SECOND, 0);

            return car;
        }
        else
        {
            Calendar car = Calendar.getInstance();
            // The daily fallback is exactly 24 hours before the call.
            car.add(Calendar.HOUR, -24);
            return car;
        }
    }


    /**
     * 是否需要操作日志处理
     * @return true：需要、false:不需要
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Always true, so every query call writes an operation log; only the export path returns
        // before reaching it.
        return true;
    }
}
