/*
 * Enriches the results of a timeslot-path query for one network element. It finds the
 * NSCMD_CFG_GET_TSPATH operation among the responses. To each successful output it adds port and
 * board names and turns the packed timeslot list into a range string such as "1-3,5". Downstream
 * outputs are moved into a separate operation that is appended to the list. It then sends one
 * NSCMD_CFG_GET_PAYLOADTYPE_2 query per distinct sink slot and replaces each numeric service type
 * with the name, speed and timeslot count from TEEXCSpeedConstant. Last, it converts everything
 * into outputData, adds subrack and display-slot fields to each row, drops error-free rows with no
 * known service, and narrows the error message when a row carries code 37926.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 〈EXC获取时隙列表〉<br>
 */
public class TEEXCQueryBean extends TENEExplorerBean
{
    /** 上方向 */
    public static final String TIMESLOTDIR_UP = "1";

    /** 下方向 */
    public static final String TIMESLOTDIR_DOWN = "2";

    /** 时隙列表 */
    public static final String TIMESLOTLIST = "timeSlotList";

    /** 时隙方向 */
    public static final String TIMESLOTDIRCTION = "timeSlotDirction";

    /** 时隙列表中时隙个数 */
    public static final String TIMESLOTNO = "timeSlotNumber";

    /** 已经使用的发送时隙 */
    public static final String SENDTIMESLOT = "sendTimeSlots";

    /** 已经使用的接收时隙 */
    public static final String RECEIVETIMESLOT = "receiveTimeSlots";

    /** 下路口盘号 */
    public static final String SINKSLOT = "sinkSlot";

    /** 下路口端口id */
    public static final String PORTID = "sinkPort";

    /** 下路口端口名称 */
    public static final String PORTNAME = "sinkPortName";

    /** 下路板卡名称 */
    public static final String BOARDNAME = "sinkBoard";

    /** 下路时隙使用模式 */
    public final static String TSMODE = "timeSlotsMode";

    /**
     * <默认构造函数>
     */
    public TEEXCQueryBean()
    {
        // Replaces the TIME_OUT value inherited from TENEExplorerBean for this query.
        TIME_OUT = 120;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterArrayList)
    {
        // Gets one clone of the payload-type query for each distinct sink slot; all of them go out
        // together in a single sendMessage call.
        ArrayList secondOperatinList = new ArrayList();
        // A HashSet, so several outputs on the same sink slot lead to only one payload-type query
        // for that slot.
        Set boardSet = new HashSet();
        Part part = null;
        Part part_timeslot = null;
        Part part_serviceType = null;
        Part part_slot = null;
        Part part_port = null;
        Operation operation_serviceType = null;
        Operation operation_timeslot = null;
        // Created up front and appended to operationList even when no TSPATH operation is found or
        // no output is downstream, so it may carry no outputs.
        Operation operation_timeslot_DOWN = new Operation();
        Output output_timeslot = null;
        Output output_serviceType = null;
        Part part_timeslotno = null;
        String tempStr = null; // 中间字符串
        String strFault_timeslot = null;
        TEBoard board = null;
        String boardName = "";
        String portName = "";
        int boardType = -1;

        // 获取EXC数据
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            // The scan runs from the end, so if several operations have this name, the one at the
            // lowest index is kept.
            if ("NSCMD_CFG_GET_TSPATH".equalsIgnoreCase(((Operation)operationList.get(i)).getName()))
            {
                operation_timeslot = (Operation)operationList.get(i);
            }
        }

        // 遍历每个时隙输出项目
        if (null != operation_timeslot)
        {
            // Walks the outputs backwards because downstream outputs are removed with
            // removeOutput(j); going down keeps the indices still to be visited valid.
            for (int j = operation_timeslot.getOutputCount() - 1; j >= 0; j--)
            {
                output_timeslot = operation_timeslot.getOutput(j);
                // Only fault 0 is read; an output with a non-zero code is skipped.
                strFault_timeslot = output_timeslot.getFault(0).getCode();

                // 错误码为0，则是有效时隙
                if (!strFault_timeslot.equalsIgnoreCase("0"))
                {
                    continue;
                }

                part_slot = output_timeslot.getPart(SINKSLOT);
                boardSet.add(part_slot.getValue());
                part_port = output_timeslot.getPart(PORTID);

                // Only outputs that carry a sink slot and whose slot maps to a known board get
                // names and timeslot strings; all other outputs pass through unchanged.
                if (null != part_slot.getValue())
                {
                    board = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid, Integer.parseInt(part_slot.getValue()));
                    if (board != null)
                    {
                        boardType = board.getBoardType();
                        // The port name is looked up from the board's own slot ID, its type and
                        // the numeric sinkPort value of this output.
                        portName = TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID(),
                                boardType,
                                Integer.parseInt(part_port.getValue()));
                        part = new Part();
                        part.setName(PORTNAME);
                        part.setValue(portName);
                        // The new sinkPortName and sinkBoard parts are appended to the output
                        // itself, so they travel with it into the conversion at the end.
                        output_timeslot.addPart(part);
                        boardName = board.getBoardName();
                        part = new Part();
                        part.setName(BOARDNAME);
                        part.setValue(boardName);
                        output_timeslot.addPart(part);

                        // 根据方向不同来输出不同的发送时隙、接收时隙集合
                        part_timeslot = output_timeslot.getPart(TIMESLOTDIRCTION);
                        part_timeslotno = output_timeslot.getPart(TIMESLOTNO);
                        // Direction "1" fills sendTimeSlots and direction "2" fills
                        // receiveTimeSlots. An output with a missing or other direction gets
                        // neither part.
                        if ((null != part_timeslot) && (TEEXCQueryBean.TIMESLOTDIR_UP.equals(part_timeslot.getValue())))
                        {
                            // A missing or zero count still adds sendTimeSlots, but as an empty
                            // string. A row therefore has the part present even when it holds no
                            // timeslots.
                            if ((null != part_timeslotno) && (0 != Integer.parseInt(part_timeslotno.getValue())))
                            {
                                part = output_timeslot.getPart(TIMESLOTLIST);
                                String timeSlotListStr = part.getValue();
                                byte[] slotTimeListBytes = null;
                                if (null == timeSlotListStr)
                                {
                                    slotTimeListBytes = new byte[0];
                                }
                                else
                                {
                                    // The list arrives as a string whose bytes hold packed 16-bit
                                    // timeslot numbers, two bytes per entry.
                                    slotTimeListBytes = timeSlotListStr.getBytes();
                                }
                                ArrayList timeSlotList = new ArrayList();
                                int num = Integer.parseInt(part_timeslotno.getValue());
                                for (int pathIndex = 0; pathIndex < num; pathIndex++)
                                {
                                    // Entry pathIndex starts at byte offset 2*pathIndex. For a
                                    // count of 3, the reads start at offsets 0, 2 and 4, which
                                    // uses 6 bytes.
                                    int timeSlotNo = IOStreamConvertor.readUnsignedShort(slotTimeListBytes, 2
                                            * pathIndex);
                                    timeSlotList.add(timeSlotNo);
                                }
                                // Turns the collected numbers into ranges. For example, [5, 1, 2,
                                // 3] becomes "1-3,5".
                                tempStr = getStringFromSequenceOfInt(timeSlotList);

                                part = new Part();
                                part.setName(SENDTIMESLOT);
                                part.setValue(tempStr);
                                output_timeslot.addPart(part);
                            }
                            else
                            {
                                part = new Part();
                                part.setName(SENDTIMESLOT);
                                part.setValue("");
                                output_timeslot.addPart(part);
                            }
                        }

                        // Same decoding as the upstream branch. The result goes into
                        // receiveTimeSlots, and the output is then moved out of the TSPATH
                        // operation.
                        if ((null != part_timeslot) && (TEEXCQueryBean.TIMESLOTDIR_DOWN.equals(part_timeslot.getValue())))
                        {
                            if ((null != part_timeslotno) && (0 != Integer.parseInt(part_timeslotno.getValue())))
                            {
                                part = output_timeslot.getPart(TIMESLOTLIST);
                                String timeSlotListStr = part.getValue();
                                byte[] slotTimeListBytes = null;
                                if (null == timeSlotListStr)
                                {
                                    slotTimeListBytes = new byte[0];
                                }
                                else
                                {
                                    slotTimeListBytes = timeSlotListStr.getBytes();
                                }
                                ArrayList timeSlotList = new ArrayList();
                                int num = Integer.parseInt(part_timeslotno.getValue());
                                for (int pathIndex = 0; pathIndex < num; pathIndex++)
                                {
                                    int timeSlotNo = IOStreamConvertor.readUnsignedShort(slotTimeListBytes, 2
                                            * pathIndex);
                                    timeSlotList.add(timeSlotNo);
                                }
                                tempStr = getStringFromSequenceOfInt(timeSlotList);

                                part = new Part();
                                part.setName(RECEIVETIMESLOT);
                                part.setValue(tempStr);
                                output_timeslot.addPart(part);
                            }
                            else
                            {
                                part = new Part();
                                part.setName(RECEIVETIMESLOT);
                                part.setValue("");
                                output_timeslot.addPart(part);
                            }
                            // The output is copied into operation_timeslot_DOWN together with a
                            // fresh copy of the query input, which is set again for each
                            // downstream output. The original is then removed, so a downstream
                            // output ends up only in the separate operation.
                            operation_timeslot_DOWN.addOutput((Output)output_timeslot.clone());
                            operation_timeslot_DOWN.setInput((Input)operation_timeslot.getInput().clone());
                            operation_timeslot.removeOutput(j);
                        }
                    }
                }
            }
        }
        // From here on, operationList holds the TSPATH operation with its remaining outputs
        // followed by the downstream-only operation.
        operationList.add(operation_timeslot_DOWN);

        // 获取信号类型
        try
        {
            // Builds the payload-type query template. A failure here is only logged, and
            // operation_serviceType stays null.
            operation_serviceType = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE_2");
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e1);
        }
        // The second query runs only if at least one successful TSPATH output was seen.
        if (!boardSet.isEmpty())
        {
            Iterator iter = boardSet.iterator();
            while (iter.hasNext())
            {
                // The single template's sinkSlot is overwritten on each pass and then cloned, so
                // each queued query carries exactly one slot.
                operation_serviceType.getInput().getPart(SINKSLOT).setValue((String)iter.next());
                secondOperatinList.add(operation_serviceType.clone());
            }

            // On a non-zero result, only the error message is set and the method returns before
            // operationList is converted.
            int result = sendMessage(neid, secondOperatinList);
            if (0 != result)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return;
            }
            for (int j = secondOperatinList.size() - 1; j >= 0; j--)
            {
                operation_serviceType = (Operation)secondOperatinList.get(j);
                for (int k = operation_serviceType.getOutputCount() - 1; k >= 0; k--)
                {
                    output_serviceType = operation_serviceType.getOutput(k);
                    // As with the TSPATH outputs, only fault 0 decides whether a payload-type
                    // output is used.
                    strFault_timeslot = output_serviceType.getFault(0).getCode();
                    if (!strFault_timeslot.equalsIgnoreCase("0"))
                    {
                        continue;
                    }
                    String s = "";
                    // A shared table loaded from XML on first use. Its entries link a numeric
                    // service type to a name, a speed and a timeslot count.
                    ArrayList al = TEEXCSpeedConstant.getInstance().getServiceSpeedData(neid);
                    part_serviceType = output_serviceType.getPart("serviceType");
                    int serviceTypeid = -1;
                    // A missing or non-numeric serviceType leaves the id at -1, so only a table
                    // entry numbered -1 could match it.
                    if (part_serviceType != null && part_serviceType.getValue() != null
                            && StringUtil.isNumeric(part_serviceType.getValue()))
                    {
                        serviceTypeid = Integer.parseInt(part_serviceType.getValue());
                    }

                    for (int n = 0; n < al.size(); n++)
                    {
                        TEEXCServiceSpeedData tEEXCServiceSpeedData = (TEEXCServiceSpeedData)al.get(n);
                        // The first entry with a matching number wins. For example, if the device
                        // reports serviceType "5" and entry 5 is named X, the part is rewritten to
                        // X and serviceSpeed and timeSlotNum parts are added. If no entry matches,
                        // the numeric text stays and no serviceSpeed part is added.
                        if (serviceTypeid != tEEXCServiceSpeedData.getServiceTypeNum())
                        {
                            continue;
                        }
                        s = tEEXCServiceSpeedData.getServiceType();
                        part = output_serviceType.getPart("serviceType");
                        part.setValue(s);

                        s = String.valueOf(tEEXCServiceSpeedData.getSpeed());
                        part = new Part();
                        part.setName("serviceSpeed");
                        part.setValue(s);
                        output_serviceType.addPart(part);

                        s = String.valueOf(tEEXCServiceSpeedData.getTimeSlotNum());
                        part = new Part();
                        part.setName("timeSlotNum");
                        part.setValue(s);
                        output_serviceType.addPart(part);
                        break;
                    }
                }
            }
            // The payload-type operations are placed after the TSPATH operations before
            // conversion.
            operationList.addAll(secondOperatinList);
        }
        // Replaces outputData with the converted rows. The filter list passed in by the caller is
        // applied at this point.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        RowParams rowparam = null;
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // Iterates backwards because removeRowParams(j) would shift the indices of rows not yet
        // visited.
        for (int j = rows.length - 1; j >= 0; j--)
        {
            rowparam = (RowParams)rows[j];
            if (rowparam.getParam(SINKSLOT) != null)
            {
                int slotid = Integer.parseInt((rowparam.getParam(SINKSLOT).getValue()));
                // Splits the stored slot number into a subrack ID, a subrack name and the slot ID
                // to display. These are added as three extra row parameters.
                int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                int showslotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
                rowparam.addParam("subrackid", String.valueOf(subrackid));
                rowparam.addParam("subrackname", subrackname);
                rowparam.addParam("showslotid", String.valueOf(showslotid));
                // Only error-free rows are removed, and only when their service type is "0" or
                // their speed is empty. Rows that carry an error are always kept.
                if (rowparam.getRowErrorsCount() <= 0
                        && (rowparam.getParam("serviceType").getValue().equals("0") || rowparam.getParam("serviceSpeed")
                                .getValue().equals("")))
                {
                    outputData.getBussinessParams().removeRowParams(j);
                }
            }
        }

        // Runs only when the overall result is not "0".
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            RowErrors rowErrors = null;
            BussinessParams bussinessParams = outputData.getBussinessParams();

            RowParams[] rowParams = bussinessParams.getRowParams();
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    // Only the first error of each row is checked for code 37926.
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals("37926"))
                    {

                        // On the first row whose first error is 37926, the overall message is
                        // replaced with that code's message. All of that row's errors are cleared,
                        // and the method returns, so later rows are not examined.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * 将一个整数序列排序后转换为字符串，连续的数用“-”连接，各段之间用“,”分隔
     * @param src 整数序列
     * @return 字符串
     */
    public String getStringFromSequenceOfInt(ArrayList src)
    {
        // A null or empty list yields "".
        if ((null != src) && (0 < src.size()))
        {
            // Sorts the caller's list in place; its elements must be Integer.
            Collections.sort(src);
            StringBuffer result = new StringBuffer();
            boolean bneedAddDelim = false;
            int start = 0; // 作为一个指针使用
            int end = 0; // 作为一个指针使用，同时作为循环结束标志
            int startTemp = 0;
            int endTemp = 0;
            int endTempX = 0;
            int size = src.size();
            // Runs until both pointers reach size. Trace for [1,2,3,5]: at end=1 and end=2 the
            // next value is one higher, so the loop continues. At end=3 the gap from 3 to 5 closes
            // "1-3". At end=4 there is no next value, so ",5" is added, giving "1-3,5".
            while ((start != end) || (start != size))
            {
                // After the increment, end-1 indexes the last value of the run being scanned, and
                // start indexes its first value.
                end++;
                endTempX = (Integer)src.get(end - 1);
                startTemp = (Integer)src.get(start);
                // At end == size there is no next value, so the current run is always closed.
                if (end < src.size())
                {
                    endTemp = (Integer)src.get(end);
                    // Only a step of exactly one extends a run, so a repeated value also ends the
                    // run.
                    if (endTemp - endTempX == 1)
                    {
                        continue;
                    }
                }
                // 需要在该连续数组之后插入一个分隔符
                if (bneedAddDelim)
                {
                    result.append(',');
                }
                // A run of one value is written without a dash.
                if (start == end - 1)
                {
                    result.append(startTemp);
                }
                else
                {
                    result.append(startTemp).append('-').append(endTempX);
                }
                bneedAddDelim = true;
                // The next run begins at the first value after the one just closed.
                start = end;
            }
            return new String(result);
        }

        return "";
    }

    /**
     * 需要过滤的错误码
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new single-entry list on every call, holding error code 38662 as the code to
        // filter.
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(Integer.valueOf(38662));
        return filterArrayList;
    }
}
