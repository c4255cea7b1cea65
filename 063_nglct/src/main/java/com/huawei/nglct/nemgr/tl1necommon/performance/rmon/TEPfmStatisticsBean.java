/*
 * Queries RMON performance statistics for one port over TL1 and folds the replies into one table
 * row. getTL1Operation reads slot, port and subport from the first input row and stores the
 * payload mod2 and AID in fields. It may also clear stored data, records the wanted event columns,
 * and keeps only Ethernet and FC operations. The changeMod2 and convertPartValue overrides read
 * those fields, so getTL1Operation must run first. convertParamValue maps reply parts back to
 * display parameters, and handleMessage merges the successful rows into one time-plus-events row
 * that it appends to the shared history singleton.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <p>类名                : TEPfmStatisticsBean </P>
 * <p>继承自：                : TETL1NEExplorerBean </P>
 * <p>说明                : 告警统计bean类，实现getTL1Operation，handleMessage方法  </P>
 * 
 */
public class TEPfmStatisticsBean extends TETL1NEExplorerBean
{
    /** 客户端操作超时时间，默认40 */
    protected int TIME_OUT_PFM = 40;
    
    /**
     * Shown for the board or port name when the reply has no AID or no board is configured in that
     * slot.
     */
    private static final String UNKNOWN = "UNKNOWN";
    
    /**
     * Shared singleton that collects merged statistic rows across queries; the print beans read
     * these rows back.
     */
    private TERmonStatisticHistoryData staticDataInstance = TERmonStatisticHistoryData.getInstance();
    
    /**
     * Payload mod2 of the queried port, set by getTL1Operation and applied in changeMod2; an empty
     * value leaves operations unchanged.
     */
    private String currentMod2 = "";
    
    /**
     * AID built from the first input row; it is empty when slot or port is missing, and then
     * convertPartValue rejects the AID part.
     */
    private String currentAID = "";
    
    /**
     * Set true when a query asks to clear the stored data; isNeedOperationlog returns it.
     */
    private boolean isFirstQueryFlag = false;
    
    /**
     * Column names such as "event12" that the merged row should contain; handleMessage adds a
     * value only for events listed here.
     */
    private Set<String> needQueryEventSet = new HashSet<String>();
    
    /** 默认构造函数 */
    public TEPfmStatisticsBean()
    {
        // 默认为true,表示输入数据InputData中的BussinessParams含有多行参数,即在NE中OPERATION的筛选参数中有AID和TYPE参数
        bQueryAidAndType = true;
    }
    
    /** {@inheritDoc} **/
    @Override
    public int getTimeOut()
    {
        // Returns the field, so a subclass that changes TIME_OUT_PFM changes the timeout.
        return TIME_OUT_PFM;
    }
    
    /** {@inheritDoc} **/
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            String mod2_temp = null;
            int eventID = -1;
            Param param = null;
            RowParams tempRow = null;
            TERMONPfmEvent event = null;
            TL1Operation tl1Operation = null;
            ArrayList tl1OperList1 = new ArrayList();
            // TL1 command definitions for this NE, passed to the conversion below.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            BussinessParams bussiness = inputData.getBussinessParams();
            // 表格选中行的个数
            if (bussiness.getRowParamsCount() == 0)
            {
                // With no selected row there is no port to query, so an empty list is returned.
                return tl1OperList1;
            }
            // Only the first row drives the query: slot, port, subport, the clear flag and the
            // event list all come from it.
            RowParams rowparams = bussiness.getRowParams(0);
            // Both values are kept in fields because the conversion hooks read them instead of the
            // row.
            currentMod2 = getMod2FromInputData(rowparams);
            currentAID = getAIDFromInputData(rowparams);
            //判断是否需要清除之前保存的数据
            String isClearData = rowparams.getParam("isSaveData").getValue();
            // A value of "true", in any case, empties the shared statistic data before this query
            // adds to it and marks the query for an operation log.
            if (isClearData.equalsIgnoreCase("true"))
            {
                isFirstQueryFlag = true;
                staticDataInstance.clearStatisticData();
            }
            //获取需要查询相关事件ID集合
            String eventIDStr = rowparams.getParam("eventIDStr").getValue();
            // The event list is dash-separated: "event3-event7" adds "event3" and "event7".
            String[] eventIDSplit = eventIDStr.split("-");
            int size = eventIDSplit.length;
            for (int i = 0; i < size; i++)
            {
                needQueryEventSet.add(eventIDSplit[i]);
            }
            tl1OperList1 = convertToTL1Operation(subFunc, inputData, tl1definitions, null);
            //只保留以太网和FC类型的操作
            if (tl1OperList1.size() != 0)
            {
                // Walks backward so that removing index j does not shift the indices still to be
                // checked.
                for (int j = tl1OperList1.size() - 1; j >= 0; j--)
                {
                    tl1Operation = (TL1Operation)tl1OperList1.get(j);
                    mod2_temp = tl1Operation.getMod2();
                    // Keeps an operation only when its mod2 equals, ignoring case, one of the
                    // Ethernet or FC payload types; every other operation is dropped.
                    if ((!mod2_temp.equalsIgnoreCase("FETH")) && (!mod2_temp.equalsIgnoreCase("GETH"))
                            && (!mod2_temp.equalsIgnoreCase("XGETH")) && (!mod2_temp.equalsIgnoreCase("FC100"))
                            && (!mod2_temp.equalsIgnoreCase("FC400")) && (!mod2_temp.equalsIgnoreCase("FC200"))
                            && (!mod2_temp.equalsIgnoreCase("100GETH")))
                    {
                        tl1OperList1.remove(j);
                    }
                    
                }
            }
            return tl1OperList1;
        }
        catch (Exception e)
        {
            // Any failure, including a missing slot or port, is logged, and null is returned
            // instead of a list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 根据槽位、端口和子端口获取净荷的mod2，优先取以太网或FC类型
     *
     * @param rowparams1 输入行参数
     * @return mod2
     */
    private String getMod2FromInputData(RowParams rowparams1)
    {
        int portId = -1;
        int slotId = -1;
        int subPortId = -1;
        String mod2_temp = "";
        Param slotIdParam = rowparams1.getParam("slotid");
        Param portIdParam = rowparams1.getParam("portid");
        Param subPortIdParam = rowparams1.getParam("subPortID");
        // Unlike getAIDFromInputData, there is no null check for slot and port here; a missing
        // one throws, and the caller's catch returns null. A missing subport counts as 0.
        slotId = Integer.parseInt(slotIdParam.getValue());
        portId = Integer.parseInt(portIdParam.getValue());
        subPortId = (null != subPortIdParam) ? Integer.parseInt(subPortIdParam.getValue()) : 0;
        // A non-zero subport uses the four-argument lookup; a subport of 0 looks up the port
        // itself.
        if (subPortId != 0)
        {
            mod2_temp = aidAndTypeList.getPayLoadMod2(neid, slotId, portId, subPortId);
        }
        else
        {
            mod2_temp = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
        }
        // The lookup may return several mod2 values joined by '|'; the first token that contains
        // an Ethernet or FC type is chosen.
        if (!mod2_temp.equals(""))
        {
            StringTokenizer st = new StringTokenizer(mod2_temp, "|");
            while (st.hasMoreTokens())
            {
                String strMod2 = st.nextToken();
                // This is a substring match, so "GETH" also matches "XGETH" and "100GETH". For
                // "SDH|GETH" the tokens are "SDH" then "GETH", so "GETH" is returned; if no token
                // matches, the whole joined string is kept.
                if ((-1 != strMod2.indexOf("FC100")) || (-1 != strMod2.indexOf("FC200"))
                        || (-1 != strMod2.indexOf("FC400")) || (-1 != strMod2.indexOf("XGETH"))
                        || (-1 != strMod2.indexOf("GETH")) || (-1 != strMod2.indexOf("FETH")))
                {
                    mod2_temp = strMod2;
                    break;
                }
            }
        }
        return mod2_temp;
    }
    
    /**
     * 根据槽位、端口和子端口拼装AID
     *
     * @param rowparams 输入行参数
     * @return AID，参数缺失时为空串
     */
    private String getAIDFromInputData(RowParams rowparams)
    {
        int subPortId = 0;
        String tempStr = "";
        Param slotIdParam = rowparams.getParam("slotid");
        Param portIdParam = rowparams.getParam("portid");
        Param subPortIdParam = rowparams.getParam("subPortID");
        //对空值进行判断
        if (slotIdParam == null || slotIdParam.getValue() == null || portIdParam == null
                || portIdParam.getValue() == null)
        {
            // Returning an empty string makes convertPartValue return false for the AID part.
            return "";
        }
        int nmSlotId = Integer.parseInt(slotIdParam.getValue());
        int nmPortId = Integer.parseInt(portIdParam.getValue());
        // The NM slot and port numbers are translated into the NE's own AID prefix, shelf-slot
        // text and port number.
        String prefix = TETL1CommonUtil.getAIDFrefix(neid, nmSlotId, nmPortId);
        int nePortId = TETL1CommonUtil.getAIDPortNo(neid, nmSlotId, nmPortId);
        String shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotId);
        if (null != subPortIdParam)
        {
            subPortId = Integer.parseInt(subPortIdParam.getValue());
        }
        // The result is prefix-shelfSlot-port, with -subport added only when the subport is
        // non-zero. For example, prefix P, shelf-slot S, port 2 and subport 1 give "P-S-2-1".
        if (0 != subPortId)
        {
            tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId + "-" + subPortId;
        }
        else
        {
            tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId;
        }
        return tempStr;
    }
    
    /** {@inheritDoc} **/
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String mod1 = "";
        String cmdCode = "";
        // With an empty mod2 the operation keeps its defined name and mod2. Otherwise both are
        // rewritten: cmdCode C, mod1 M and mod2 GETH give the name "C-M-GETH".
        if (!currentMod2.equals(""))
        {
            cmdCode = tl1Operation.getCmdCode();
            mod1 = tl1Operation.getMod1();
            tl1Operation.setName(cmdCode + "-" + mod1 + "-" + currentMod2);
            tl1Operation.setMod2(currentMod2);
        }
    }
    
    /** {@inheritDoc} **/
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // Without an AID the part cannot be filled, so false is returned.
            if (currentAID.isEmpty())
            {
                return false;
            }
            part.setValue(currentAID);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("MONTYPE"))
        {
            // Monitored type and location are both requested as ALL, so the query is not narrowed
            // by event type or location.
            part.setValue("ALL");
            return true;
        }
        else if (part.getName().equalsIgnoreCase("LOCN"))
        {
            part.setValue("ALL");
            return true;
        }
        else if (part.getName().equalsIgnoreCase("DIRN"))
        {
            part.setValue("BTH");
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }
    
    /** {@inheritDoc} **/
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        Part part = null;
        String tempStr = "";
        String boardName = "";
        int nmSlotId = -1;
        String portName = "";
        int nePortId = -1;
        int nmPortId = -1;
        String[] aidSplit = null;
        String prefix = null;
        Part date = null;
        Part location = null;
        Part direction = null;
        TENE ne = null;
        TEBoard board = null;
        //NE名称参数转换
        if (oldParam.getName().equals("neName"))
        {
            // The NE name comes from the NE list, not from the reply.
            ne = TENEListUtils.getNEObj(neid);
            tempStr = ne.getNEName();
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //槽位参数转换
        else if (oldParam.getName().equals("slotid"))
        {
            tempStr = "";
            // The slot number is recovered from the reply AID in NM numbering; without an AID the
            // value is empty.
            part = (Part)partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                tempStr = String.valueOf(nmSlotId);
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //单板类型名称参数转换
        else if (oldParam.getName().equals("boardTypeName"))
        {
            // Defaults to UNKNOWN when the AID is absent or no board is found in that slot.
            boardName = UNKNOWN;
            part = (Part)partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                
                board = TEConfigurationDataMgr.getInstance().getBoard(neid, nmSlotId);
                if (board != null)
                {
                    boardName = board.getBoardName();
                }
            }
            
            oldParam.setValue(boardName);
            return oldParam;
        }
        //端口参数转换
        else if (oldParam.getName().equals("portid"))
        {
            tempStr = "";
            part = (Part)partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                // Element 3 of the parsed AID is read as the NE port number and mapped back to the
                // NM port number using the prefix and slot.
                aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
                prefix = aidSplit[0];
                nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                nePortId = Integer.parseInt(aidSplit[3]);
                nmPortId = TETL1CommonUtil.getNMPortNOFromNEPort(prefix, nmSlotId, nePortId, neid);
                tempStr = String.valueOf(nmPortId);
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //端口名称参数转换
        else if (oldParam.getName().equals("portName"))
        {
            // Same AID parsing as for portid, but it yields a port name and defaults to UNKNOWN.
            portName = UNKNOWN;
            part = (Part)partmap.get("AID");
            if (null != part && null != part.getValue())
            {
                aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
                prefix = aidSplit[0];
                nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                nePortId = Integer.parseInt(aidSplit[3]);
                portName = TETL1CommonUtil.getPortNameFromNEPort(prefix, nmSlotId, nePortId, neid);
            }
            oldParam.setValue(portName);
            return oldParam;
        }
        //事件ID参数转换
        else if (oldParam.getName().equals("eventID"))
        {
            part = (Part)partmap.get("MONTYPE");
            location = (Part)partmap.get("LOCN");
            direction = (Part)partmap.get("DIRN");
            tempStr = "";
            // MONTYPE, LOCN and DIRN must all be present; together they form the key that
            // identifies the RMON event for this NE.
            if (null != part && null != part.getValue() && null != location && null != location.getValue()
                    && null != direction && null != direction.getValue())
            {
                String eventName = part.getValue();
                String eventLocation = location.getValue();
                String eventDirection = direction.getValue();
                TERMONPfmEventKey eventKey = new TERMONPfmEventKey(eventName, eventLocation, eventDirection);
                TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, eventKey);
                int eventID = 0;
                // An unknown key leaves the event ID empty, so handleMessage then looks up the
                // column name "event" with nothing after it.
                if (event != null)
                {
                    eventID = event.getEventID();
                    tempStr = String.valueOf(eventID);
                }
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //事件值转换
        else if (oldParam.getName().equals("eventValue"))
        {
            // A missing VALUE is shown as "-".
            tempStr = "-";
            part = (Part)partmap.get("VALUE");
            if (null != part && null != part.getValue())
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        //时间值转换
        else if (oldParam.getName().equals("time"))
        {
            tempStr = "";
            //日期
            date = (Part)partmap.get("OCRDAT");
            //时间
            part = (Part)partmap.get("OCRTM");
            if (null != part && null != part.getValue() && null != date && null != date.getValue())
            {
                tempStr = part.getValue();
                // The NE time uses dashes, for example "10-20-30", which become "10:20:30" so the
                // combined text fits the pattern below.
                tempStr = date.getValue() + " " + tempStr.replaceAll("-", ":");
            }
            ne = TENEListUtils.getNEObj(neid);
            Calendar cal = TEDateUtils.strToCalendar(tempStr, "yyyy-MM-dd HH:mm:ss");
            // The parsed NE-local time is shifted to NM time and stored as epoch milliseconds.
            cal = TEDateUtils.getTL1NMTimeFromNETime(neid, cal.getTimeInMillis());
            oldParam.setValue(String.valueOf(cal.getTimeInMillis()));
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
    
    /** {@inheritDoc} **/
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The replies are first converted generically; the loop then rebuilds the business params
        // from those rows.
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        
        RowParams rowparams = null;
        RowParams tempRow = null;
        Param param = null;
        RowErrors rowerrors = null;
        String errorCode = "";
        //定义变量表示行是否有错
        boolean rowHasError = false;
        BussinessParams bussiness = new BussinessParams();
        //定义一行临时参数用于存放各列的值
        tempRow = new RowParams();
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowHasError = false;
            //定义一个中间变量，存放行指标
            rowparams = outputData.getBussinessParams().getRowParams(i);
            //如果有错误信息，直接将错误信息封装一行放入页面显示；如果没有错误信息，仅将行参数加入集合中
            int size = rowparams.getRowErrorsCount();
            // A row counts as failed as soon as one of its errors has a non-empty code.
            for (int j = 0; j < size; j++)
            {
                //获取错误信息
                rowerrors = rowparams.getRowErrors(j);
                errorCode = rowerrors.getErrorMessage().getErrorcode();
                if (!errorCode.equals(""))
                {
                    rowHasError = true;
                    break;
                }
            }
            //行错误，直接放入，作为一行来显示
            if (rowHasError)
            {
                // Failed rows are kept whole so the page shows their errors.
                bussiness.addRowParams(rowparams);
            }
            else
            {
                // Only the first successful row's time goes into the merged row; later times are
                // ignored.
                if (null == tempRow.getParam("time"))
                {
                    param = rowparams.getParam("time");
                    tempRow.addParam(new Param(param.getName(), param.getValue()));
                }
                param = rowparams.getParam("eventID");
                String eventID = param.getValue();
                // Event IDs become column names by prefixing "event", so ID 12 becomes "event12",
                // matching the entries taken from eventIDStr.
                String newEventID = "event" + eventID;
                if (needQueryEventSet.contains(newEventID))
                {
                    param = rowparams.getParam("eventValue");
                    String eventValue = param.getValue();
                    tempRow.addParam(new Param(newEventID, eventValue));
                }
            }
        }
        //将行加入多行参数集合中
        bussiness.addRowParams(tempRow);
        outputData.setBussinessParams(bussiness);
        // The same merged row is stored in the shared history so that the print beans can return
        // it later.
        staticDataInstance.addStatisticData(tempRow);
    }
    
    /**
     * 清除已保存数据的查询需要记录操作日志
     *
     * @return 是否需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return isFirstQueryFlag;
    }
    
}
