/*
 * Queries RMON alarm settings from a network element over TL1 and turns the replies into display
 * rows. On the request side, getTL1Operation expands the single request row into one row per
 * port/path object known for the board type and adds AID, portid and subPortID to each. It then
 * keeps only operations whose mod2 is one of seven listed values. changeMod2 rewrites an
 * operation's mod2 and name from the payload type found for a row's slot, port and sub-port. On
 * the reply side, isFilterRowData drops rows whose MONTYPE does not map to an entry in
 * almEventMap, and convertParamValue fills each display parameter from the matching reply part.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class TEQueryAlarmBean extends TETL1NEExplorerBean
{
    /**
     * Maps event IDs to alarm event names. It is built once per instance when the field
     * initializer runs, using the neid value at that moment, and is read by isFilterRowData and by
     * the eventName branch of convertParamValue.
     */
    private HashMap almEventMap = TERmonConstant.getInstance().parseAlmPfmData(neid);
    
    public TEQueryAlarmBean()
    {
        // Set in the constructor so the inherited flag is already on before any inherited query
        // code reads it.
        this.bQueryAidAndType = true;
    }
    
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            String mod2 = null;
            ArrayList tl1OperList = null;
            TERMONPfmObjSelect objSelect = null;
            int nmPortId = -1;
            int pathId = -1;
            
            String nmPortStr = null;
            String pathIdStr = null;
            
            RowParams newRow = null;
            Param param = null;
            
            String aidStr = "";
            
            /**
             * 构造下发的数据
             */
            BussinessParams newBussiness = new BussinessParams();
            // Only the first incoming row serves as the template; any other rows are discarded
            // when the business params are replaced below.
            RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
            
            int boardType = Integer.parseInt(rowparams.getParam("boardType").getValue());
            // One selection object per port/path combination for this board type, and each one
            // becomes its own request row.
            List objSelectDataList = TERmonConstant.getInstance().parseObjSelectData(neid, boardType);
            String nmSlotIdStr = rowparams.getParam("slotid").getValue();  
            int size = objSelectDataList.size();
            for (int i=0; i<size; i++)
            {
                objSelect = (TERMONPfmObjSelect)objSelectDataList.get(i);
                nmPortId = objSelect.getPortIdTE();
                pathId = objSelect.getPathId();
                nmPortStr = String.valueOf(nmPortId);
                pathIdStr = String.valueOf(pathId);
                // The AID is built from the NE, the slot taken from the request row, and this
                // object's port and path numbers.
                aidStr = TETL1CommonUtil.getAIDFromPort(neid, nmSlotIdStr, nmPortStr, pathIdStr);
                
                // Cloning keeps the template's own params, such as slotid and boardType, on every
                // row; the three params added below are the ones changeMod2 parses as integers.
                newRow = (RowParams) rowparams.clone();
                param = new Param();
                param.setName("AID");
                param.setValue(aidStr);
                newRow.addParam(param);
                
                param = new Param();
                param.setName("portid");
                param.setValue(nmPortStr);
                newRow.addParam(param);
                
                param = new Param();
                param.setName("subPortID");
                param.setValue(pathIdStr);
                newRow.addParam(param);
                
                newBussiness.addRowParams(newRow);
            }
            // Replaces the caller's rows in place, so inputData itself carries the expanded rows
            // afterwards; an empty selection list leaves it with no rows.
            inputData.setBussinessParams(newBussiness);
            
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            tl1OperList = this.convertToTL1Operation(subFunc, inputData, tl1definitions, null);
            //单板查询支持这几种，去除其他单板 
            if(tl1OperList.size() != 0)
            {
                // Walks backwards so that removing index j does not shift entries still to be
                // checked; for example, with three operations and index 1 removed, index 0 is next
                // and unaffected.
                for(int j = (tl1OperList.size() - 1); j >= 0;j--)
                {
                    mod2 = ((TL1Operation)tl1OperList.get(j)).getMod2();
                    // Exact matches only: an operation is kept just when its mod2 equals one of
                    // these seven values. A null mod2 throws here and ends in the null return
                    // below.
                    if(!mod2.equals("FETH") && !mod2.equals("GETH") && !mod2.equals("XGETH") && !mod2.equals("100GETH") 
                    && !mod2.equals("FC100") && !mod2.equals("FC400")&& !mod2.equals("FC200"))
                    {
                        tl1OperList.remove(j);
                    }
                }
            }            
            return tl1OperList;
        }
        catch (Exception e)
        {
            // Any failure in building the rows or operations, such as a non-numeric boardType, is
            // logged and reported to the caller as null instead of being thrown.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * Replaces the operation's mod2 and name with the payload type for the row's slot, port and
     * sub-port. The row must carry slotid, portid and subPortID as numeric values, or parsing
     * throws out of this method.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowParams)
    {
        int portId = -1;
        int slotId = -1;
        int subPortId = -1;
        String mod1 = "";
        String mod2 = "";
        String cmdCode = "";
        
        Param slotIdParam = rowParams.getParam("slotid");
        Param portIdParam = rowParams.getParam("portid");
        Param subPortIdParam = rowParams.getParam("subPortID");
        
        slotId = Integer.parseInt(slotIdParam.getValue());
        portId = Integer.parseInt(portIdParam.getValue());
        subPortId = Integer.parseInt(subPortIdParam.getValue());
        // A sub-port of 0 selects the slot-and-port lookup; any other value, negatives included,
        // selects the lookup that also takes the sub-port.
        if(subPortId != 0)
        {
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId, subPortId);
        }
        else
        {
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
        }

        // An empty payload type leaves the operation untouched, because the renaming and setMod2
        // below sit inside this block.
        if(!mod2.equals(""))
        {
            StringTokenizer st  =  new  StringTokenizer(mod2, "|");
            while (st.hasMoreTokens())
            {
                String strMod2 = st.nextToken();
                // These are substring checks, so the first token containing any listed text wins,
                // and "100GETH" and "XGETH" both contain "GETH". For example, "A|GETH|FC100" gives
                // "GETH". If no token matches, mod2 keeps the whole unsplit string.
                if((-1 != strMod2.indexOf("FC100")) || (-1 != strMod2.indexOf("FC200")) || (-1 != strMod2.indexOf("FC400")) || (-1 != strMod2.indexOf("XGETH"))
                        || (-1 != strMod2.indexOf("GETH")) || (-1 != strMod2.indexOf("FETH")))
                {
                    mod2 = strMod2;
                    break;
                }
            }
        cmdCode = tl1Operation.getCmdCode();
        mod1 = tl1Operation.getMod1();
        // The name becomes cmdCode-mod1-mod2; for example, a cmdCode of C, a mod1 of M and a mod2
        // of GETH give "C-M-GETH".
        tl1Operation.setName(cmdCode+"-"+mod1+"-"+mod2);  
        tl1Operation.setMod2(mod2);
        }
    }
    
    /**
     * Returns true to drop a reply row, either when MONTYPE names no known RMON event or when that
     * event's ID has no entry in almEventMap. Only rows whose event maps to an alarm event name
     * are kept.
     */
    protected boolean isFilterRowData(HashMap partmap)
    {
        Part part = (Part)partmap.get("MONTYPE");
        String eventName = "";
        if ((part != null) && (part.getValue()!= null))
        {
            eventName = part.getValue();
        }
        TERMONPfmEventKey key = new TERMONPfmEventKey(eventName);
        TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, key);
        if (event == null)
        {
            return true;
        }
        
        String almEventName = (String)almEventMap.get(event.getEventID());
        if (almEventName == null)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 数据格式转换
     * 
     * @param oldParam
     * @param partmap
     * @return
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        Part part = null;
        String tempStr = "";
        int nmSlotId = -1;
        TENE ne = null;
        // Each branch matches one display parameter name, overwrites the given Param in place and
        // returns that same object; names not listed fall through to the inherited conversion.
        if (oldParam.getName().equals("neName"))// NE名
        {
            ne = TENEListUtils.getNEObj(neid);
            tempStr = ne.getNEName();
            oldParam.setValue(tempStr);
            
            return oldParam;
        }
        else if (oldParam.getName().equals("slotid"))// 槽位名称
        {
            tempStr = "";
            part = (Part)partmap.get("AID");
            if ((part != null) && (part.getValue()!= null))
            {
                // The AID is first mapped to the NM slot number and then to a shelf-slot display
                // name; a reply without an AID yields an empty name.
                nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                tempStr = TETL1CommonUtil.getShelfSlotName(neid, nmSlotId);
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if (oldParam.getName().equals("boardTypeName"))// 槽位类型
        {
            this.dealBoardTypeName(oldParam, partmap);
            return oldParam;
        }
        else if (oldParam.getName().equals("portid"))// 端口ID
        {
            this.dealPortID(oldParam, partmap);
            return oldParam;
        }
        else if (oldParam.getName().equals("subPortID"))// 通道ID
        {
            this.dealChannelID(oldParam, partmap);
            return oldParam;
        }
        else if (oldParam.getName().equals("portName"))// 端口名称
        {
            this.dealPortName(oldParam, partmap);
            return oldParam;
        }
        else if (oldParam.getName().equals("eventName"))// 端上事件
        {
            tempStr = "";
            part = (Part)partmap.get("MONTYPE");
            String eventName = "";
            if ((part != null) && (part.getValue()!= null))
            {
                eventName = part.getValue();
            }
            TERMONPfmEventKey key = new TERMONPfmEventKey(eventName);
            // Same lookup as isFilterRowData, but here it yields the alarm event name; an unknown
            // event and an ID absent from almEventMap both give an empty string.
            TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, key);
            
            if (event != null)
            {
                tempStr = (String)almEventMap.get(event.getEventID());
                if (tempStr == null)
                {
                    tempStr = "";
                }
            }
            
            oldParam.setValue(tempStr);
            
            return oldParam;
        }
        else if (oldParam.getName().equals("neEventName"))// 网元事件
        {
            tempStr = "";
            part = (Part)partmap.get("MONTYPE");
            if ((part != null) && (part.getValue()!= null))
            {
                // Unlike eventName, this branch shows the raw MONTYPE value from the reply.
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);
            
            return oldParam;
        }
        else if (oldParam.getName().equals("reportmode"))// 报告模式
        {
            tempStr = "";
            // This branch and the next four each copy one reply part verbatim (RPTMODE, INTERVAL,
            // RTHR, FTHR, ENFLAG); an absent part or value gives an empty string.
            part = (Part)partmap.get("RPTMODE");
            if((null == part) || (null == part.getValue()))
            {
                tempStr = "";
            }
            else
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);

            return oldParam;
        }
        else if (oldParam.getName().equals("samplinginterval"))// 采集周期
        {
            tempStr = "";
            part = (Part)partmap.get("INTERVAL");
            if((null == part) || (null == part.getValue()))
            {
                tempStr = "";
            }
            else
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);

            return oldParam;
        }
        else if (oldParam.getName().equals("upperthreshold"))// 上门限
        {
            tempStr = "";
            part = (Part)partmap.get("RTHR");
            if((null == part) || (null == part.getValue()))
            {
                tempStr = "";
            }
            else
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);

            return oldParam;
        }
        else if (oldParam.getName().equals("lowerthreshold"))// 下门限
        {
            tempStr = "";
            part = (Part)partmap.get("FTHR");
            if((null == part) || (null == part.getValue()))
            {
                tempStr = "";
            }
            else
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);

            return oldParam;
        }
        else if (oldParam.getName().equals("status"))// 状态
        {
            tempStr = "";
            part = (Part)partmap.get("ENFLAG");
            if((null == part) || (null == part.getValue()))
            {
                tempStr = "";
            }
            else
            {
                tempStr = part.getValue();
            }
            oldParam.setValue(tempStr);

            return oldParam;
        }
        
        return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * 获得端口名称 
     * 
     * @param oldParam
     * @param partmap
     */
    private void dealPortName(Param oldParam, HashMap partmap)
    {
        // Stays UNKNOWN when the reply has no AID.
        String portName = "UNKNOWN";
        Part part = (Part)partmap.get("AID");
        if((null != part) && (null != part.getValue()))
        {
            // parseAID must yield at least four fields: field 0 is the prefix and field 3 the NE
            // port number, which must be numeric or parsing throws out of this method.
            String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
            String prefix = aidSplit[0];
            int nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            int nePortId = Integer.parseInt(aidSplit[3]);
            // The NE-side port number is translated to a port name using the prefix and the NM
            // slot.
            portName = TETL1CommonUtil.getPortNameFromNEPort(prefix, nmSlotId, nePortId, neid);
        }
        
        oldParam.setValue(portName);
    }
    
    /**
     * 获得通道ID
     * 
     * @param oldParam
     * @param partmap
     */
    private void dealChannelID(Param oldParam, HashMap partmap)
    {
        String tempStr = "";
        int subPortId;
        Part part = (Part)partmap.get("AID");
        if ((part != null) && (part.getValue()!= null))
        {
            String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
            // Field 4 of the parsed AID holds the channel; a value of -1 is shown as an empty
            // string.
            subPortId = Integer.parseInt(aidSplit[4]);
            if (-1 != subPortId)
            {
                tempStr = String.valueOf(subPortId);
            }
        }
        oldParam.setValue(tempStr);
    }
    
    /**
     * 获得端口ID
     * 
     * @param oldParam
     * @param partmap
     */
    private void dealPortID(Param oldParam, HashMap partmap)
    {
        String tempStr = "";
        int nmPortId;
        Part part = (Part)partmap.get("AID");
        if ((part != null) && (part.getValue()!= null))
        {
            String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
            String prefix = aidSplit[0];
            int nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            int nePortId = Integer.parseInt(aidSplit[3]);
            // Uses the same AID fields as dealPortName, but yields the NM port number as text; a
            // reply without an AID gives an empty string.
            nmPortId = TETL1CommonUtil.getNMPortNOFromNEPort(prefix, nmSlotId, nePortId, neid);
            tempStr = String.valueOf(nmPortId);
        }
        oldParam.setValue(tempStr);
    }
    
    /**
     * 获得槽位类型
     * 
     * @param oldParam
     * @param partmap
     */
    private void dealBoardTypeName(Param oldParam, HashMap partmap)
    {
        String boardName = "UNKNOWN";
        Part part = (Part)partmap.get("AID");
        if ((part != null) && (part.getValue()!= null))
        {
            int nmSlotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, nmSlotId);
            // A slot with no board in the configuration data leaves the name as UNKNOWN.
            if(board != null)
            boardName = board.getBoardName();
        }
        oldParam.setValue(boardName);
    }
}
