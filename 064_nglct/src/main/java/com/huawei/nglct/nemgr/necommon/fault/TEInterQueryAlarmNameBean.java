package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * bean of query alarm name
 */
public class TEInterQueryAlarmNameBean extends TEInterNEExplorerBean {

    /**
     * this flag is used to tag either this query is used to query current alarms or
     * history alarms. flag=1 query history alarm
     */
    private int hisCurFlg = 0;
    
    /**
     * total number of alarm list
     */
    protected int totalCount = 0;
    
    /**
     * the way of sorting alarms
     */
    private String sortby = "asc";
    
    /**
     * id used when building the FDNs of the queried objects
     */
    protected int oneID = -1;
    
    /**
     * the colomn which will be sorted
     */
    @SuppressWarnings("unused")
    private int sortCol = 2;
    
    /**
     * By default the query uses a single slot, which getFDNList turns into the slot-0 FDN.
     */
    private int[] slotId = {0};
    
    /**
     * queried alarm list
     */
    List<TEAlarmObj> alarmObjList = new ArrayList<TEAlarmObj>();
    
    /**
     * "groupID_alarmID" keys of the alarms already added
     */
    Set<String> alramName = new HashSet<String>();

    /**
     * send response
     * @return data interface
     */
    public Datainterface sendAsnMsg() {
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // The first row must carry a numeric "flag" param, and flag 1 selects history alarms; a
        // missing flag makes getValue fail on null, and a non-numeric value makes parseInt throw.
        hisCurFlg = Integer.parseInt(rParams[0].getParam("flag").getValue());
        if(null != rParams[0].getParam("slotid"))
        {
            this.setSlotId(rParams[0].getParam("slotid").getValue());
        }
        Datainterface output = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        
        // query alarms
        TEAlarmQueryResponse queryResponse = queryAlarm();
        int result = queryResponse.getMsgCode();
        if (result  != 200) {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, output);
            }
            return output;
        }
        alarmObjList = queryResponse.getAlarmObjList();
        totalCount = alarmObjList.size();
        // The list is sorted before de-duplication, so for each key the first alarm in sort order
        // is the one whose name is kept.
        Collections.sort(alarmObjList);
        
        // Convert each distinct alarm to rowParams
        TEAlarmObj alarmObj = null;
        alramName.clear();
        int size = alarmObjList.size();
        for (int i = 0; i < size; ++i) {
            alarmObj = alarmObjList.get(i);
            // Alarms are de-duplicated by groupID and alarmID. alramName is cleared before each
            // query, so only keys from this call suppress rows.
            String key = alarmObj.groupID + "_" + alarmObj.alarmID;
            if (!alramName.contains(alarmObj.groupID + "_" + alarmObj.alarmID)) {
                bussiness.addRowParams(convertAlmObjToRowParams(alarmObj));
                alramName.add(key);
            } 
        }
        
        // set the bussiness params
        output.setBussinessParams(bussiness);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, output);
        }
        return output;
    }
    
    /**
     * overrite the writing operation log method
     * @return boolean flag to write operation log
     *
     */
    @Override
    public boolean isNeedOperationlog(){
        // Always false, so the writeLog branches in sendAsnMsg never run for this bean.
        return false;
    }

    /**
     * convert alarm object into row param
     * @param alarmObj alarm object
     * @return row param
     */
    protected RowParams convertAlmObjToRowParams(TEAlarmObj alarmObj) {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("groupid");
        param.setValue(String.valueOf(alarmObj.groupID));
        row.addParam(param);
        param = new Param();
        param.setName("alarmid");
        param.setValue(String.valueOf(alarmObj.alarmID));
        row.addParam(param);
        param = new Param();
        param.setName("alarmname");
        param.setValue(alarmObj.alarmName);
        row.addParam(param);
        return row;
    }
    
    /**
     * query alarm
     * @return TEAlarmQueryResponse
     */
    private TEAlarmQueryResponse queryAlarm() {
        TEAlarmQueryResponse rsp = null;
        Map<String, List<String>> filterMap = new HashMap<String, List<String>>();
        // native MO DN
        List<String> fdnList = getFDNList();
        filterMap.put("nativeMoDn", fdnList);
        // query
        if(1 == hisCurFlg)
        {
            rsp = TEAlarmUtil.queryHistoryAlarm(filterMap);
        }
        else
        {
            rsp = TEAlarmUtil.queryCurrentAlarm(filterMap);
        }
        return rsp;
    }
    
    /**
     * get FDN list
     * @return FDN list
     */
    private List<String> getFDNList() {
        List<String> fdnList = new ArrayList<String>();
        // native MO DN
        if (slotId.length > 1) {
            int size = slotId.length;
            for (int i = 0; i < size; ++i) {
                String fdn = FDNUtil.getFdnStr(oneID, neid, slotId[i],
                        0, 0, null, null);
                fdnList.add(fdn);
            }
        } else {
            String fdn = FDNUtil.getFdnStr(oneID, neid, slotId[0], 0, 0,
                    null, null);
            fdnList.add(fdn);
        }
        return fdnList;
    }
    
    public void setSlotId(String slotID) {
        // The input is either one integer or a comma-separated list such as "1,3" giving {1, 3}.
        // An empty part or a space makes Integer.parseInt throw.
        if (-1 == slotID.indexOf(",")) {
            slotId = new int[1];
            slotId[0] = Integer.parseInt(slotID);
        } else {
            String[] slots = slotID.split(",");
            int size = slots.length;
            slotId = new int[size];
            for (int i = 0; i < size; ++i) {
                slotId[i] = Integer.parseInt(slots[i]);
            }
        }
    }
}
