/*
 * Runs the inherited write-and-log flow for an ODUk protection group switch command. Only when
 * that returns error code "0" does it read groupId, switchCommand and direction from the first
 * input row. It then loads the group by ID and publishes an after-switch event with the group,
 * command and unit. getDetailInfo builds the log text from the NE name, the group ID and localized
 * texts for the command and direction.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 路径保护组倒换.
 */
public class TEOdukPGSwitchMgr extends TECommonWriteLogBean {

    private final Logger logger = LoggerFactory.getLogger(TEOdukPGSwitchMgr.class);
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface output = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        if (output.getErrorMessage().getErrorcode().equals(String.valueOf(
        		0)))
        {
        	
        	// 参数解析
        	int pgid = Integer.parseInt(
        			inputData.getBussinessParams().getRowParams()[0].getParam(
        					"groupId").getValue());
        	
        	// Each value comes from the first input row and is parsed with parseInt, so a missing
        	// or non-integer parameter fails here.
        	int cmd = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam(
					"switchCommand").getValue());
        	
        	int unit =  Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam(
			"direction").getValue());
        	
        	// 构造事件参数
        	Result<List<TEOdukProtectionGroup>> result = TEODUkPGMo.getInstance().getByPGID(neid,
                    pgid);
        	
        	// 分发事件
            if (result.isSucess())
            {
            	// switch succeeded, notify listeners
            	MapEvent afterSwitchEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_SWITCH_PG_EVENT");
        		afterSwitchEvent.setObject(
        				"pgObj", result.getResultObj().get(0));
        		afterSwitchEvent.setObject(
        				"switchCmd", cmd);
        		afterSwitchEvent.setObject(
        				"switchUnit", unit);
        		// The same event object is sent twice, first synchronously and then
        		// asynchronously.
        		TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterSwitchEvent);
        		TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterSwitchEvent);
            }
            else
            {
            	logger.error("doSend odukpg switch event erro! DB ErroCode:" + result.getErrcode());
            }
        }
        
        return output;
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * Produces text such as "name-3,<switchingRequest1 text>,<direction0 text>" for group 3,
     * command 1 and direction 0. Parameter names are matched ignoring case, other parameters are
     * ignored, and missing ones stay empty strings.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        String groupId = "";
        String switchCommand = "";
        String direction = "";
        String neName = "";
        
        StringBuffer strBufNgwdm = new StringBuffer(28);
        Param[] paramsNgwdm = rParamsArr[0].getParam();
        int size = paramsNgwdm.length;
        String name;
        String value;
        
        for (int i = 0; i < size; i++)
        {
            name = paramsNgwdm[i].getName();
            value = paramsNgwdm[i].getValue();
            if (name.equalsIgnoreCase("groupId"))
            {
                groupId = value;
            }
            else if (name.equalsIgnoreCase("switchCommand"))
            {
                switchCommand = value;
            }
            else if (name.equalsIgnoreCase("direction"))
            {
                direction = value;
            }
        }
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        StringBuffer filePath = new StringBuffer(41);
        // The resource file is chosen by the system's current language, so the command and
        // direction texts follow that language.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection").append(File.separator).append("portprotectionres_").append(
                        TESysManagerBean
                                .getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        strBufNgwdm.append(neName);
        strBufNgwdm.append('-');
        strBufNgwdm.append(groupId);
        strBufNgwdm.append(',');
        strBufNgwdm.append(res.getString("switchingRequest" + switchCommand));
        strBufNgwdm.append(',');
        strBufNgwdm.append(res.getString("direction" + direction));

        return strBufNgwdm.toString();
    }
}
