/*
 * Prepares and sends OSPF area commands and describes an area row for the operation log.
 * sendMessage adjusts each area authentication command before sending the whole list without
 * command logging, and getDetailStr turns a row's parameters into localized name:value text.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEcreateOspfAreaBean extends TENEExplorerBean
{
	private static final String LANGUAGE = (TESysManagerBean.getInstance()).getlanguage();

	/**
	 * Points at the same ospfprotocol resource file as the other beans in this package, despite
	 * the constant's name.
	 */
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
	+ "controlplaneconfig" + File.separator  + "ospfprotocol_" + LANGUAGE + ".ini";
	
	/**
	 * 资源声明类
	 */
	private TEResourceUtil  resourceUtil = null;

	@Override
    public int sendMessage(int neid, ArrayList operationList)
    {
		int retCode = 0 ;// send success;
        for(Object oper:operationList)
        {
            Operation o = (Operation) oper;
            
            // Only the area authentication command is adjusted; every other operation is sent
            // unchanged.
            if("NSCMD_OSPF_SET_AREAAUTH".equals(o.getName()))
            {
                String authcode = o.getInput().getPartValue("authcode");
                String authtype = o.getInput().getPartValue("authtype");
                
                //如果密码为空且认证类型为不认证，则认证码设置为空串
                if(null == authcode && authtype.equals("0"))
                {
                    // With no authentication code and authtype "0", an empty code is sent and the
                    // part's encryption flag is cleared.
                    o.getInput().setPartValue("authcode", "");
                    o.getInput().getPart("authcode").setEncryptflag(false);
                }
            }
        }
        // A null result leaves retCode at 0, so the caller treats it as success.
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
		if (null != result)
		{
			retCode = result.retCode;
		}
		return retCode;
	}

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		resourceUtil = TEGetFilePath.getResource(neid,ISIS_PROTOCOL_RES);
		Param param = null;
		StringBuffer operDesc=new StringBuffer();
        String name;
        String value;
		// The loop starts at index 2, so the first two parameters of the row are never described.
		int len = rowparams.getParamCount();
        
        //从下标为2的参数开始
		for(int i=2; i<len; i++)
		{
            param = rowparams.getParam(i);
            name =  param.getName();
            
            //不记录认证字段和区域ID
            if("areaid".equals(name) || "authcode".equals(name))
            {
                // areaid and authcode are skipped, so the authentication code never reaches the
                // log text.
                continue;
            }
            
            value = param.getValue();

            //设置界面的枚举就取值匹配
            if("areatype".equals(name) || "authtype".equals(name))
            {
				// Enum fields are shown through a key built from the name plus the value; for
				// example, authtype "0" is looked up as "authtype0".
				String teEnable = name + rowparams.getParam(name).getValue();
				operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(teEnable)).append(" ");
            }
            else
            {
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            }
		}
		return operDesc.toString();
	}
}
