/*
 * Lists the function blocks on one board of a V8 network element as table rows for the interface.
 * performBussinessProcess reads the slot from the input and builds the monitored-object list from
 * the alarm model. Each object becomes a row whose objectType column is filled from its FB type.
 * Two fixed entries are always placed ahead of the objects the alarm model reports. init sets
 * slotID, which every later step reads, so init must run first.
 */
package com.huawei.trans.service;

import com.huawei.nglct.TEServiceCenter;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.alarm.AlarmFBObjTypeMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * 查询V8网元的所有FB单元 
 */

public class TEQueryV8FbBean extends TENEExplorerBean
{
    /**
     * Starts at -1 and must be positive once it is parsed from the input; the fetch, the path
     * lookup and the rows all use it.
     */
    private int slotID = -1; // 单板ID
    private static final  Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * 业务执行接口
     * @param neid   网元ID
     * @param subFunc 子功能 SubFunc
     * @param inputData  界面输入数据
     * @param memeryData  过程数据
     * @param user  用户
     * @param ipAddress  IP地址
     * @return Datainterface 返回界面的数据
     */
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
    	
        init(neid, subFunc, inputData, user, ipAddress);
        // A slot of zero or below returns the output without business parameters, carrying only
        // the error message that init set.
        if (slotID  <= 0)
        {
            LOGGER.warn("[TEQueryV8FbBean]slotid is invalid!");
            return outputData;
        }
        BussinessParams buss = new BussinessParams();
        outputData.setBussinessParams(buss);
        // 获取AlmFBObj
        List<TEAlarmMonObjID> monObjs = getAlarmMonObjs(neid);
        // 获取对象类型
        constructDF(buss, monObjs);
        return outputData;
    }

    /**
     * Adds one row per monitored object, in list order. An empty object type is only logged, and
     * the row is still added with an empty objectType.
     */
    private void constructDF(BussinessParams buss, List<TEAlarmMonObjID> monObjs)
    {
        for (TEAlarmMonObjID almMonObj : monObjs)
        {
            int fbType = almMonObj.m_usFBType;
            String objTypeStr = getObjTypeStr(fbType, almMonObj);
            if (StringUtils.isEmpty(objTypeStr) )
            {
                LOGGER.warn("[TEQueryV8FbBean]no objtype for  "  + almMonObj.toString());
            }
            // Every parameter is copied into the row; only the one named objectType, matched
            // ignoring case, has its value replaced.
            List<Param> params = Arrays.asList(almMonObj.toRowParams());
            RowParams row = new RowParams();
            for (Param tempParam : params)
            {
                if (tempParam.getName().equalsIgnoreCase("objectType"))
                {
                	tempParam.setValue(objTypeStr);
                }
                row.addParam(tempParam);
            }
            buss.addRowParams(row);
        }
    }

    private List<TEAlarmMonObjID> getAlarmMonObjs(int neid) 
    {
    	// Reads the neid field set by init rather than the parameter; both hold the same value
    	// when called from performBussinessProcess.
    	List<TEAlmFBObj>  almFBOjbs = TEServiceCenter.getV8AlarmModel().getV8AlmMonObjIDList(this.neid, slotID);
    	List<TEAlarmMonObjID> monObjs = new ArrayList<>(almFBOjbs.size()+3);
    	
    	monObjs.add(new TEAlarmMonObjID(neid, slotID, 0, 0,0,0,0));        // 0 业务告警
    	monObjs.add(new TEAlarmMonObjID(neid, slotID, 0, 30,0,0,0));       // 插板和拔板
    	for (TEAlmFBObj almFBObj : almFBOjbs)
        {
            TEAlarmMonObjID almMonObj = crtAlmMonObj(almFBObj);
            monObjs.add(almMonObj);
        }
        return monObjs;
    }

    /**
     * Maps an FB type to a comma-separated object type string. Type 0 gives an empty string and
     * type 30 gives a fixed pair. Any other type takes the manager's object type, trimmed, and
     * appends the other object type when that is not empty. For example, " port " and "vc4" give
     * "port,vc4".
     */
    private String getObjTypeStr(int fbType, TEAlarmMonObjID almMonObj)
    {
    	String objTypeStr = "";
        if (fbType == 0)
        {
            return objTypeStr;
        }
        if (fbType == 30)
        {
            objTypeStr = "NEW_BOARD,board";
            return objTypeStr;
        }
        objTypeStr = AlarmFBObjTypeMgr.getObjType(fbType).trim();
        String otherOBjType = AlarmFBObjTypeMgr.getOtherObjType(fbType);
        if (!StringUtils.isEmpty(otherOBjType))
        {
            objTypeStr += "," + otherOBjType;
        }
        return objTypeStr;
    } 
    
    private TEAlarmMonObjID crtAlmMonObj(TEAlmFBObj almFBObj)
    {
        // 创建TEAlarmMonObjID对象
    	TEAlarmMonObjID almMonObj = new TEAlarmMonObjID();

    	// Asks the alarm model for the path ID to store, instead of copying the FB object's own
    	// path ID.
    	int  nePathID = TEServiceCenter.getV8AlarmModel().getV8AlmNePathID(neid, slotID, almFBObj.m_usPortID, almFBObj.m_usPathID);
        almMonObj.setNEID(neid);
        almMonObj.setSlotID(slotID);
        almMonObj.setPortID(almFBObj.m_usPortID);
        almMonObj.setPathID(nePathID);
        almMonObj.setFBType(almFBObj.m_usFBType);
        almMonObj.setSubtp(almFBObj.subtp);
        almMonObj.decPathID();
        return almMonObj;
    }
    
    private void init(int neid, SubFunc subFunc, Datainterface inputData, String user, String ipAddress)
    {
    	this.neid = neid;
    	subfunc = subFunc;
		// A non-numeric slot value makes parseInt throw NumberFormatException before the error
		// message below is set.
		this.slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue());
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		}
    }
}
