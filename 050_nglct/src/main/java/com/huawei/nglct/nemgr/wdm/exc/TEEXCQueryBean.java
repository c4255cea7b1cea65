/*
 * Runs a two-pass time-slot path query for neid and turns the raw replies into rows for the view.
 * handleMessage starts from the already-answered NSCMD_CFG_GET_TSPATH operation. For each
 * successful output it adds board and port names and a compact slot-range string, and it moves
 * downstream outputs into a separate operation appended to the list. It then sends one
 * payload-type query per distinct sink slot and maps each numeric code to a name, speed and slot
 * count through TEEXCSpeedConstant. Finally TEDataConverter builds outputData, rows without errors
 * whose service type is unresolved are dropped, and one row error code can be promoted to the
 * overall message.
 */
package com.huawei.nglct.nemgr.wdm.exc;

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
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * EXC时隙查询控制器
 */
public class TEEXCQueryBean extends TENEExplorerBean
{

    private static final String TIMESLOTDIR_UP = "1"; // 上游时隙方向

    private static final String TIMESLOTDIR_DOWN = "2"; // 下游时隙方向

    private static final String TIMESLOTLIST = "timeSlotList"; // 时隙列表

    private static final String TIMESLOTDIRCTION = "timeSlotDirction"; // 时隙方向

    private static final String TIMESLOTNO = "timeSlotNumber"; // 时隙数

    /**
     * SENDTIMESLOT and RECEIVETIMESLOT name the parts this class adds; the sink* names are the
     * parts it reads or adds per output.
     */
    private static final String SENDTIMESLOT = "sendTimeSlots"; // 业务侧上游时隙

    private static final String RECEIVETIMESLOT = "receiveTimeSlots"; // 业务侧下游时隙

    private static final String SINKSLOT = "sinkSlot"; // 时隙的宿槽位号

    private static final String PORTID = "sinkPort"; // 时隙的宿端口编号

    private static final String PORTNAME = "sinkPortName"; // 时隙的宿端口名称

    private static final String BOARDNAME = "sinkBoard"; // 时隙的宿单板名称

    public TEEXCQueryBean()
    {
        TIME_OUT = 120;
    }

    /**
     * 处理查询结果消息，主要着重在宿端口号，宿槽位处理成名称，因为网元返回的是数字，而用户看到是名称，于是需要我们自己处理
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterArrayList)
    {
        // Holds one cloned payload-type query per distinct sink slot; filled and sent only in the
        // second pass.
        ArrayList secondOperatinList = new ArrayList();
        // Holds distinct sink-slot strings from successful outputs, so a slot shared by many paths
        // is queried once; iteration order is unspecified.
        Set boardSet = new HashSet();
        Operation operation_serviceType = null; // 查询业务类型的ｏｐｅｒａｔｉｏｎ对象
        Operation operation_timeslot = null; // 查询时隙路径信息的operation对象
        // Created up front and appended to operationList even when no downstream output is found
        // or no TSPATH operation exists.
        Operation operation_timeslot_DOWN = new Operation();
        Output output_timeslot = null;
        Output output_serviceType = null;
        Part part = null;
        Part part_timeslot = null; // 时隙路径方向
        Part part_timeslotno = null; // 时隙编号
        String tempStr = null;
        String strFault_timeslot = null;
        Part part_slot = null; // 宿槽位
        Part part_port = null; // 宿端口
        TEBoard board = null;
        String boardName = "";
        String portName = "";
        int boardType = -1;

        // 获取查询时隙路径的Operation对象
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            // The scan runs from the end and overwrites on each match, so if several operations
            // match, the one nearest the start of the list is kept.
            if ("NSCMD_CFG_GET_TSPATH".equalsIgnoreCase(((Operation) operationList.get(i)).getName()))
            {
                operation_timeslot = (Operation) operationList.get(i);
            }
        }

        if (operation_timeslot != null)
        {
            // 先处理查询时隙路径的Operation对象
            for (int j = operation_timeslot.getOutputCount() - 1; j >= 0; j--)
            {
                // getFault(0) is read for every output, so each output must carry at least one
                // fault entry; code "0" means success.
                output_timeslot = operation_timeslot.getOutput(j);
                // 过滤不成功的结果
                strFault_timeslot = output_timeslot.getFault(0).getCode();
                // A failed output is skipped; the remaining outputs are still processed.
                if (!strFault_timeslot.equalsIgnoreCase("0"))
                {
                    continue;
                }

                // 获取宿槽位
                part_slot = output_timeslot.getPart(SINKSLOT);
                boardSet.add(part_slot.getValue());
                // 获取宿端口号，获取端口号的名称，添加到part对象中，然后添加到output对象中
                part_port = output_timeslot.getPart(PORTID);
                // Slot and port values must be decimal integer strings, because Integer.parseInt
                // throws on anything else.
                board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(part_slot.getValue()));
                boardType = board.getBoardType();
                // The port name is resolved from the board's own slot ID and type, not from the
                // raw slot string.
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID(), boardType,
                        Integer.parseInt(part_port.getValue()));
                // A new Part is built for each added value so that no two outputs share a Part
                // object.
                part = new Part();
                part.setName(PORTNAME);
                part.setValue(portName);
                output_timeslot.addPart(part);
                // 获取单板名称，添加到part对象中，然后添加到output对象中
                boardName = board.getBoardName();
                part = new Part();
                part.setName(BOARDNAME);
                part.setValue(boardName);
                output_timeslot.addPart(part);
                // 取得时隙路径方向
                part_timeslot = output_timeslot.getPart(TIMESLOTDIRCTION);
                // 取得时隙数
                part_timeslotno = output_timeslot.getPart(TIMESLOTNO);

                // 上游时隙
                if (null != part_timeslot && TIMESLOTDIR_UP.equals(part_timeslot.getValue()))
                {
                    // 设置发送时隙
                    if (null != part_timeslotno && Integer.parseInt(part_timeslotno.getValue()) != 0)
                    {
                        // A nonzero slot count assumes a TIMESLOTLIST part is present; a null
                        // value is treated as an empty list.
                        part = output_timeslot.getPart(TIMESLOTLIST);
                        String timeSlotListStr = part.getValue();
                        byte[] slotTimeListBytes = null;
                        if (null == timeSlotListStr)
                        {
                            slotTimeListBytes = new byte[0];
                        }
                        else
                        {
                            // getBytes uses the platform default charset, so the list string's
                            // characters become the bytes decoded below.
                            slotTimeListBytes = timeSlotListStr.getBytes();
                        }
                        ArrayList timeSlotList = new ArrayList();
                        int timeSlotListLength = slotTimeListBytes.length;
                        int pathIndex = 0;
                        // 从遍历path，找到时隙列表
                        while (timeSlotListLength > pathIndex + 1)
                        {
                            // Each two bytes give one slot number and pathIndex steps by 2; a
                            // trailing odd byte is left unread, e.g. 5 bytes yield slots from
                            // offsets 0 and 2 only.
                            int timeSlotNo = IOStreamConvertor.readUnsignedShort(slotTimeListBytes, pathIndex);
                            timeSlotList.add(Integer.valueOf(timeSlotNo));
                            pathIndex += 2;
                        }
                        // Slots 3,1,2,7 become "1-3,7".
                        tempStr = getStringFromSequenceOfInt(timeSlotList);
                        part = new Part();
                        part.setName(SENDTIMESLOT);
                        part.setValue(tempStr);
                        output_timeslot.addPart(part);
                    }
                    else
                    {
                        // A zero or missing count still adds an empty SENDTIMESLOT part, so every
                        // successful upstream output carries the part.
                        part = new Part();
                        part.setName(SENDTIMESLOT);
                        part.setValue("");
                        output_timeslot.addPart(part);
                    }
                }
                // 下游时隙
                if (null != part_timeslot && TIMESLOTDIR_DOWN.equals(part_timeslot.getValue()))
                {
                    // 设置接收时隙
                    if (null != part_timeslotno && Integer.parseInt(part_timeslotno.getValue()) != 0)
                    {
                        // Same decoding as the upstream branch, stored under RECEIVETIMESLOT.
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
                        int timeSlotListLength = slotTimeListBytes.length;
                        int pathIndex = 0;
                        // 从遍历path，找到时隙列表
                        while (timeSlotListLength > pathIndex + 1)
                        {
                            int timeSlotNo = IOStreamConvertor.readUnsignedShort(slotTimeListBytes, pathIndex);
                            timeSlotList.add(Integer.valueOf(timeSlotNo));
                            pathIndex += 2;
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
                    // 把接收时隙对象提取到一个新的operation对象里面
                    operation_timeslot_DOWN.addOutput((Output) output_timeslot.clone());
                    operation_timeslot_DOWN.setInput((Input) operation_timeslot.getInput().clone());
                    // 把时隙返回结果对象里面的下游去掉
                    operation_timeslot.removeOutput(j);
                }
            }
        }

        operationList.add(operation_timeslot_DOWN);

        try
        {
            // 获取查询业务类型的Operation
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // The payload-type operation is a template; if parsing fails it stays null and no
            // second-pass queries are built.
            operation_serviceType = definitions.getOperation("NSCMD_CFG_GET_PAYLOADTYPE_2");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        // The second pass runs only if at least one output succeeded and contributed a sink slot.
        if (boardSet.size() > 0)
        {
            // 根据宿槽位去获取对应的业务类型返回结果
            Iterator iter = boardSet.iterator();
            while (iter.hasNext())
            {
                String sinkSlot = (String) iter.next();
                if (null != operation_serviceType)
                {
                    // The shared template's input is changed and then cloned, so each clone keeps
                    // its own slot; without the clone every entry would carry the last slot.
                    operation_serviceType.getInput().getPart(SINKSLOT).setValue(sinkSlot);
                    secondOperatinList.add(operation_serviceType.clone());
                }
            }
            // sendMessage is still called when the template was null and the list is empty; a
            // nonzero result returns before outputData is rebuilt, so first-pass results are not
            // converted.
            int result = sendMessage(neid, secondOperatinList);
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return;
            }

            // 对第二次查询结果进行加工
            for (int j = secondOperatinList.size() - 1; j >= 0; j--)
            {
                operation_serviceType = (Operation) secondOperatinList.get(j);
                for (int k = operation_serviceType.getOutputCount() - 1; k >= 0; k--)
                {
                    output_serviceType = operation_serviceType.getOutput(k);
                    // 过滤不成功的结果
                    strFault_timeslot = output_serviceType.getFault(0).getCode();
                    if (!strFault_timeslot.equalsIgnoreCase("0"))
                    {
                        // As in the first pass, a failed output is skipped.
                        continue;
                    }
                    // 把数字型业务类型转换成可读性强的字符串
                    ArrayList al = TEEXCSpeedConstant.getInstance().getServiceSpeedData(neid);
                    // The serviceType part must hold a decimal integer code.
                    int serviceTypeid = Integer.parseInt(output_serviceType.getPart("serviceType").getValue());
                    int sizen = al.size();
                    // Linear search where the first matching code wins; with no match, serviceType
                    // keeps its numeric string and no serviceSpeed or timeSlotNum parts are added.
                    for (int n = 0; n < sizen; n++)
                    {
                        TEEXCServiceSpeedData speedData = (TEEXCServiceSpeedData) (al.get(n));
                        if (serviceTypeid == speedData.getServiceTypeNum())
                        {
                            // 根据业务类型（数字）找到名称（字符串）
                            String s = speedData.getServiceType();
                            part = output_serviceType.getPart("serviceType");
                            part.setValue(s);
                            // 找到业务类型对应的速率
                            s = String.valueOf(speedData.getSpeed());
                            part = new Part();
                            part.setName("serviceSpeed");
                            part.setValue(s);
                            output_serviceType.addPart(part);
                            // 找到业务类型对应的时隙数量
                            s = String.valueOf(speedData.getTimeSlotNum());
                            part = new Part();
                            part.setName("timeSlotNum");
                            part.setValue(s);
                            output_serviceType.addPart(part);
                            break;
                        }
                    }
                }
            }
            // Service-type operations are appended after the time-slot operations and the
            // downstream operation.
            operationList.addAll(secondOperatinList);
        }

        // 将第一次查询与第二次结果转换为界面接收对象
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        {
            RowParams rowparam = null;
            // Rows are walked from the end, so removing a row does not skip the next one.
            RowParams[] rows = outputData.getBussinessParams().getRowParams();
            for (int j = rows.length - 1; j >= 0; j--)
            {
                // 过滤不成功的结果
                rowparam = rows[j];
                // Only rows without errors are dropped, and only when the service type is "0" or
                // the speed is empty; rows with errors are kept so their errors reach the view.
                if ((0 >= rowparam.getRowErrorsCount())
                        && (rowparam.getParam("serviceType").getValue().equals("0") || rowparam
                                .getParam("serviceSpeed").getValue().equals("")))
                {
                    outputData.getBussinessParams().removeRowParams(rowparam);
                }
            }
        }
        // Runs only when the overall error code is not "0".
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 == rowparam.getRowErrorsCount())
                {
                    continue;
                }
                // Only each row's first error is inspected.
                rowErrors = rowparam.getRowErrors(0);
                if (rowErrors.getErrorMessage().getErrorcode().equals("37926"))
                {
                    // The first row whose first error is this code sets the overall message; that
                    // row's errors are all cleared and the search stops, so later rows keep their
                    // errors.
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(Integer.parseInt("37926")));
                    for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                    {
                        rowparam.removeRowErrors(rowparam.getRowErrors(j));
                    }
                    break;
                }
            }
        }
    }

    /**
     * 将整型时隙列表序列，转化成字符串 如{1,2,3,5,6,8,9,10,11,13,15,19}转化成1-3,5-6,8-11,13,15,19
     */
    public String getStringFromSequenceOfInt(ArrayList src)
    {
        // Null or empty input yields an empty string.
        if (null == src || 0 >= src.size())
        {
            return "";
        }
        // Sorts the caller's list in place; every element must be an Integer.
        Collections.sort(src);
        StringBuffer result = new StringBuffer();
        boolean bneedAddDelim = false;
        int start = 0;
        int end = 0;
        int startTemp = 0;
        int endTemp = 0;
        int endTempX = 0;
        int size = src.size();
        // start marks the first index of the current run and end moves past it; the loop ends once
        // both equal size.
        while (start != end || start != size)
        {
            end++;
            endTempX = ((Integer) src.get(end - 1)).intValue();
            startTemp = ((Integer) src.get(start)).intValue();
            if (end < src.size())
            {
                endTemp = ((Integer) src.get(end)).intValue();
                // A run grows only while the next value is exactly one greater, so a duplicate
                // ends it: {2,2} gives "2,2".
                if (endTemp - endTempX == 1)
                {
                    continue;
                }
            }
            if (bneedAddDelim)
            {
                result.append(",");
            }
            // Trace for {1,2,3,5}: end moves to 3 while 1,2,3 are consecutive, "1-3" is written
            // and start becomes 3; then 5 stands alone, giving "1-3,5".
            if (start == end - 1)
            {
                result.append(startTemp);
            }
            else
            {
                result.append(startTemp + "-" + endTempX);
            }
            bneedAddDelim = true;
            start = end;
        }

        return new String(result);
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a list with one error code as an Integer.
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(new Integer(38662));
        return filterArrayList;
    }

}
