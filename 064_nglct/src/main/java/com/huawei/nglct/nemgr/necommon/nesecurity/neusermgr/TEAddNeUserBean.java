/*
 * Prepares and sends an add-user request to a network element, and builds the text for a single
 * operation-log entry. getOperation first rewrites every row's "psw" value in place, using
 * EncryptUtils.decrypt and then encryptAESByte2Str, and then hands the same input to the parent to
 * build operations. Both sendMessage overloads pass an operation list to TENECommMgrFacade and
 * return the result's retCode. getSinleDetailInfo reads the first row and a language-specific
 * resource file to label the user and the user group.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * TE添加NE用户业务处理类
 */
public class TEAddNeUserBean extends TECommonWriteLogBean
{
	/**
	 * Stays null until getSinleDetailInfo runs, which replaces it with the resource for that
	 * call's neId.
	 */
	private TEResourceUtil res = null;
	
    /**
     * 处理输入数据中的密码字段后生成operationlist
     * 
     * @param neid  网元ID
     * @param subFunc 子功能
     * @param inputData 输入数据
     * @param memeryData 缓存数据
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
    	//将密码字段解密后重新以AES加密
    	Datainterface input = inputData;
    	// input and inputData are the same object, so the rewrite is visible to super.getOperation
    	// and must happen before it.
    	decryptParamForInputData(input, "psw");
    	return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * Rows without the named param are skipped. For each match, the plaintext bytes are re-encoded
     * into the param and then cleared, so the bytes do not stay in memory after the call.
     */
    private void decryptParamForInputData(Datainterface inputData, String paramName){
    	Param paramAddUser = null;    	
    	BussinessParams outParams = inputData.getBussinessParams();   	
    	RowParams[] rowParamsArr = outParams.getRowParams(); 
    	for(RowParams rowParams : rowParamsArr){
    		paramAddUser = rowParams.getParam(paramName);
    		if (null != paramAddUser){
    			byte[] value = EncryptUtils.decrypt(paramAddUser.getValue());//字节数组  
    			paramAddUser.setValue(EncryptUtils.encryptAESByte2Str(value));
    			//clear
    			EncryptUtils.clearByte(value);		
    		}
    	}
    }
    
    public int sendMessage(int neid, SubFunc subFunc)
    {
        // If sendCommand returns null, the method returns 0, the same value as a result whose
        // retCode is 0.
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid,
                operationList, getTimeOut(), subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * Unlike the overload above, this one sends the given list and takes the sub-function from the
     * inherited subfunc field.
     */
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationAddUserList)
    {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid,
        		operationAddUserList, getTimeOut(), subfunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    
	protected boolean isSingletonLog() {
		return true;
	}

	/**
	 * Only the first row is read. neId is looked up by name, but the user name and group come from
	 * positions 1 and 3, so a change in param order changes the text. The group value itself is
	 * used as a resource key.
	 */
	public String getSinleDetailInfo(RowParams[] rParamsArr) {
		String des ="";
		StringBuffer strBuf  = new StringBuffer();
		Param[] params = rParamsArr[0].getParam();
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId")
				.getValue());
		String username = params[1].getValue();
		String usergroup = params[3].getValue();
		
		StringBuffer filePath = new StringBuffer(50);
		// Example path: "necommon", separator, RESOURCE_PROFILE_PATH, "nesecurity", separator,
		// "neusermgr", separator, then "neusermanage_" plus the current language plus ".ini".
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("nesecurity")
				.append(File.separator).append("neusermgr")
				.append(File.separator).append("neusermanage_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		res = TEGetFilePath.getResource(neId, filePath);

		des = res.getString("neuser") + username +", " +res.getString("userlevel")+ res.getString(usergroup);		
		strBuf.append(des);		
		return strBuf.toString();
	}
}
