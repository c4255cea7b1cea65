/*
 * Lists the alarms now being inserted on one monitored object. It scans every entry of
 * TEAlmInsertStatusCache and keeps the keys whose NE, slot, fb type, port and path equal the
 * request's and whose state is "1". Each match then becomes a reply row with alarm ID, NE name,
 * slot, board name, subrack, port ID and name, path, fb type name and value, and the alarm name
 * from the shared alarm data map.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 告警正在插入/监测中的查询
 * 
 *
 */
public class TEGetAlmInserted extends TENEExplorerBean
{
    // 定义EqType
    private int eqType = 1;
    
    // 正在插入状态
    private static String inserting = "1";
    
    /**
     * Loaded from TENEListConstant when the bean is built; gives alarm names keyed by equipment
     * type 1 and alarm ID.
     */
    private HashMap<TEAlarmKey, TEAlarmData> alarmList = TENEListConstant.getInstance()
            .getAlmData();
    
    @Override
    public Datainterface performBussinessProcess(int neID_p, SubFunc subfunc_p,
            Datainterface rcvDatainterface_p, Datainterface sendDatainterfacePool_p,
            String userName_p, String ipAddress_p)
    {
        this.neid = neID_p;
        TEAlmFBObj obj = new TEAlmFBObj();
        // All four request values must parse as integers, or NumberFormatException ends the call.
        int slotID = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("slotID").getValue());
        obj.m_usFBType = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("fbType").getValue());
        obj.m_usPortID = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("opticalID").getValue());
        obj.m_usPathID = Integer.parseInt(rcvDatainterface_p.getBussinessParams().getRowParams(0)
                .getParam("pathID").getValue());
        Map<TEAlarmInsertObjID, String> dataMap = TEAlmInsertStatusCache.getInstance()
                .getAlmInsertStatusCahce();
        
        List<TEAlarmInsertObjID> res = new ArrayList<TEAlarmInsertObjID>();
        // This is a full pass over the cache, so its cost grows with the cache size. The alarm ID
        // is not matched, so every inserting alarm on the object is returned.
        for (Map.Entry<TEAlarmInsertObjID, String> dataMapEntry : dataMap.entrySet())
        {
            TEAlarmInsertObjID insertObjId = dataMapEntry.getKey();
            // For example, when path 1 was asked, a key for the same port but path 2 is skipped,
            // and so is one whose state is "3".
            if (neID_p == insertObjId.m_ulNEID && slotID == insertObjId.m_usSlotID
                    && obj.m_usFBType == insertObjId.m_usFBType
                    && obj.m_usPortID == insertObjId.m_usPortID
                    && obj.m_usPathID == insertObjId.m_usPathID
                    && inserting.equals(dataMapEntry.getValue()))
            {
                
                res.add(insertObjId);
            }
        }
        
        // 组装正在监测的告警
        outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        // 获取当前正在监测的告警
        int almId = 0;
        RowParams row = null;
        Param param = null;
        TEAlarmKey alarmKey = null;
        TEAlarmData almData = null;
        int len = res.size();
        for (int i = 0; i < len; i++)
        {
            row = new RowParams();
            TEAlarmInsertObjID insertObjId = res.get(i);
            // The alarm ID comes from the cache key, not from the request.
            almId = insertObjId.getAlarmId();
            alarmKey = new TEAlarmKey(eqType, almId);
            // Every matched alarm ID needs an entry under equipment type 1, since its name is read
            // below without a null check.
            almData = alarmList.get(alarmKey);
            param = new Param("alarmId", String.valueOf(almId));
            row.addParam(param);
            param = new Param("neName", TENEListMgr.getInstance().getNE(neID_p).getNEName());
            row.addParam(param);
            param = new Param("slotID", String.valueOf(insertObjId.getSlotID()));
            row.addParam(param);
            // Board name and subrack use the request's slot while the other fields use the key's
            // slot; the match above makes the two equal.
            param = new Param(
                    "boardName",
                    TENEListMgr.getInstance().getNE(neID_p).getBoard(slotID)
                            .getBoardName());
            row.addParam(param);
            param = new Param("shelf",
                    TEBoardUtil.getSubrackNameFromSlot(neID_p, slotID));
            row.addParam(param);
            param = new Param("portID", insertObjId.getPortID() + "");
            row.addParam(param);
            // The board type is looked up per row only to resolve the port name.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID_p,
                    insertObjId.getSlotID());
            param = new Param("portName", TEConfigurationDataMgr.getInstance().getPortName(
                    neID_p, insertObjId.getSlotID(), boardType, insertObjId.getPortID()));
            row.addParam(param);
            // 子端口
            param = new Param("pathID", insertObjId.getPathID() + "");
            row.addParam(param);
            // 监测对象类型名称
            param = new Param("fbType", insertObjId.getFbName());
            row.addParam(param);
            // 监测对象类型值
            param = new Param("fbTypeVlue", String.valueOf(insertObjId.getFBType()));
            row.addParam(param);
            
            // 告警名称
            param = new Param("alarmName", almData.getAeName());
            row.addParam(param);
            bus.addRowParams(row);
        }
        // Rows are set on the reply even when none matched, which gives an empty list.
        outputData.setBussinessParams(bus);
        // 错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID_p, 0));
        return outputData;
    }
}
