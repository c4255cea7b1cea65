/*
 * Answers with the abnormal events known for one network element, one row per distinct event ID
 * carrying its ID and name. Events come from the TEEventBrowseMgr singleton, are de-duplicated by
 * ID in a map, then copied into rows of a new reply whose error message is taken from code 0.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEBaseAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TEGetAbNormalFilterBean implements TENEMgrInterface
{
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // 获取异常事件
        ArrayList<TEBaseAbNormalEvent> eventList = TEEventBrowseMgr.getInstance()
                .getAbNormalEventList(neid);
        
        // Keyed by event ID, so a later event with the same ID replaces the earlier name; as a
        // HashMap it yields rows in no fixed order, not in list order.
        Map<Integer, String> events = new HashMap<Integer, String>();
        
        int len = eventList.size();
        for (int i = 0; i < len; i++)
        {
            // Every listed event must be a TEAbNormalEvent, otherwise this cast throws
            // ClassCastException.
            TEAbNormalEvent event = (TEAbNormalEvent) eventList.get(i);
            events.put(event.eventID, event.eventName);
        }
        
        // 组装异常事件
        Iterator<Map.Entry<Integer, String>> iterator = events.entrySet().iterator();
        
        Datainterface outputData = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        
        outputData.setBussinessParams(bParam);
        
        // With no events the loop adds nothing, and the reply holds no rows but still gets its
        // error message.
        while (iterator.hasNext())
        {
            Map.Entry<Integer, String> entry = iterator.next();
            
            RowParams row = new RowParams();
            
            row.addParam(new Param("ID", String.valueOf(entry.getKey())));
            row.addParam(new Param("EVENTNAME", entry.getValue()));
            
            bParam.addRowParams(row);
        }
        // 错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
