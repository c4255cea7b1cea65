/*
 * Handles the reply to WDM interface set operations and formats attribute values for display.
 * handleMessage walks the returned operations. For each one whose first fault code parses to 0, it
 * pushes the newly set port name, service mode or payload type into the shared configuration and
 * alarm adapter caches. It then converts the whole list into the inherited outputData.
 * specialHandle rewrites the values of exactly the attribute ids that isNeedHandle reports, and
 * uses convertSDCondition for the condition bit mask; isThisAttrNeedLog decides logging per
 * attribute using the inherited boardType.
 */
package com.huawei.nglct.nemgr.marine.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetWDMInterface extends TEGenCfgSetBean
{
	/**
	 * @方法名 :handleMessage
	 * @描述 : 设置波分接口响应
	 * @参数 : neid 网元ID
	 * @参数 : subfunc 当前子功能
	 * @参数 : operationList 操作
	 * @参数 : filterErrorCodeList 错误码
	 */
	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
	{	
		int ret;
		String operName = "";
		String portName = "";
		int portid = 0, slotid = 0;
				
		int len = operationList.size();
		
		// Each operation is handled on its own. operName, portid and slotid are reused across
		// iterations, but every branch assigns them before use, so no value carries over from an
		// earlier operation.
		for (int i = 0; i < len; i++) 
		{	
			Operation operation = (Operation)operationList.get(i);	
			// Only the first fault of the first output is read, and a code of 0 marks success.
			// Only successful operations update the caches; failed ones are skipped here but still
			// reach the converter below.
			ret = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
			if (ret == 0) {
			    operName = operation.getName();
				
			    // The three name checks are separate ifs, but since the names differ, at most one
			    // matches an operation; matching ignores case.
			    if ("NSCMD_CFG_SET_PORT_NAME".equalsIgnoreCase(operName)) //设置端口名称
			    {				    	
			    	portName = operation.getInput().getPart("W32PORT_ATTR_NAME").getValue();
			    	portid   = Integer.parseInt(operation.getInput().getPart("port").getValue());   
			    	slotid   = Integer.parseInt(operation.getInput().getPart("slotid").getValue());   
			    	
			        // Slot, port and name come from the operation's own input parts, so the cache
			        // gets the values that were sent; the third argument is passed as a fixed 0.
			        TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotid, 0, portid, portName);//编辑保存以后，更新总缓存
			    }
			    
			    if ("NSCMD_CFG_SET_WDMMODE".equalsIgnoreCase(operName))// 设置后更新告警适配缓存中的业务模式
			    {
			    	portid   = Integer.parseInt(operation.getInput().getPart("port").getValue());
			    	slotid   = Integer.parseInt(operation.getInput().getPart("slotid").getValue());   
			    	int wdmMode = Integer.parseInt(operation.getInput().getPart("W32PORT_ATTR_ST_SERVICEMODE").getValue());   
			    	
			    	// The mode is the integer sent in W32PORT_ATTR_ST_SERVICEMODE, stored for this
			    	// neid, slot and port.
			    	TEAlarmAdapterCache.getInstatce().wdmSetServeMode(neid, slotid, portid, wdmMode);
			    }
			    
			    if ("NSCMD_CFG_SET_PAYLOADTYPE".equalsIgnoreCase(operName))//设置后更新告警适配缓存中的业务类型
			    {
			    	portid   = Integer.parseInt(operation.getInput().getPart("port").getValue());
			    	slotid   = Integer.parseInt(operation.getInput().getPart("slotid").getValue());   
			    	int payLoad = Integer.parseInt(operation.getInput().getPart("W32PORT_ATTR_ST_SERVICETYPE").getValue());   
			    	
			    	TEAlarmAdapterCache.getInstatce().wdmSetServeType(neid, slotid, portid, payLoad);
			    }
			}
		}
		
        // Runs after the loop, so the caches already hold the new values; the full operationList,
        // failed entries included, is converted, with filterErrorCodeList passed through.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
	}

	/**
	 * @方法名 :specialHandle
	 * @描述 : 对将要显示的列值进行特殊处理
	 * @参数 : attrId-属性ID, attrValue-属性值
	 */
	public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue, TEResourceUtil res) {
        String value = "";
		String waveNo = "";
		String waveType = "";
		// These seven ids hold a value scaled by ten, so a decimal point is inserted before the
		// last digit.
		if (attrId.equals("W32PORT_ATTR_STDGAIN") || attrId.equals("W32PORT_ATTR_MAINBACKINIT") 
				|| attrId.equals("W32PORT_ATTR_MAINBACKTH") || attrId.equals("W32PORT_ATTR_MUTLOSSIN") 
				|| attrId.equals("W32PORT_ATTR_ATTENUATION") || attrId.equals("W32PORT_ATTR_RATEDPOWER")
				|| attrId.equals("W32PORT_ATTR_GOALPOWER")) {
			
			// A single digit gets a leading zero, so "7" becomes "0.7".
			if (1 == attrValue.length()) {
			    return "0." + attrValue;
			} else {
			    // Otherwise the last character moves after the point, so "125" becomes "12.5".
			    value = attrValue.substring(0, attrValue.length()-1) + "." + attrValue.charAt(attrValue.length()-1);
			    return value;
			}
		} else if (attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
			// attrValue is not used here. The wave number and the WDM type are both read from row
			// 0 of inputData, parsed as ints and looked up in the static wavelength data to get
			// the text shown.
			waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_CFGWAVELENTYPE").getValue();
			waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGWDMTYPE").getValue();
			value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));
			return value;
		} else if (attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE")) {
			// Same lookup as above, taking the number and type from the CFGUPDOWNWAVE and
			// CFGUPDOWNWDMTYPE params of row 0.
			waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWAVE").getValue();
			waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWDMTYPE").getValue();
			value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));
			return value;
		} else if (attrId.equals("W32BRD_ATTR_MDBANDLOG")) {
			// The integer is shown as two hex fields. It is zero-padded to 8 hex digits and the
			// first two bytes are the fields; each field is printed in decimal. For example
			// 0x1020304 gives "1,2".
			String hexValue = String.format("%08x", Integer.parseInt(attrValue));
			if (hexValue.length() == 7) {
				return (Integer.parseInt(hexValue.substring(0, 1), 16) + "," + Integer.parseInt(hexValue.substring(1, 3), 16));
			} else {
				return (Integer.parseInt(hexValue.substring(0, 2), 16) + "," + Integer.parseInt(hexValue.substring(2, 4), 16));
			}
		}  else if (attrId.equals("W32BRD_ATTR_CAPACITY") )   //将接收数据转换为Gbps为单位
        {
            // Float division by 10, so "25" gives "2.5" and "1000" gives "100.0".
            return "" + ((float)Integer.parseInt(attrValue))/10;        //除于10
        } else if (attrId.equals("W32PORT_ATTR_SDCONDITION") )   //位掩码转换为条件列表
        {
            return convertSDCondition(attrId, attrValue, res);
        }else {
			return attrValue;
		}
	}
	
	
    /**
    * @方法名 :convertSDCondition
    * @描述 : 将W32PORT_ATTR_SDCONDITION位掩码转换为内容列表
    * @参数 : attrId -- 属性ID
    * @参数 : attrValue -- 属性值
    * @参数 : res -- 资源表
    */
	private String convertSDCondition(String attrId, String attrValue, TEResourceUtil res)
    {
	    int sdCon = -1;
	    try
        {
    	    String condition = "";
            sdCon = Integer.parseInt(attrValue);

            // Bits 1 through 1024 are tested in ascending order, and each set bit appends one name
            // and a comma; higher bits are ignored. For 5 (1+4) the text builds to
            // "B1_SD,PM_BIP8_SD,".
            if((sdCon & 1) != 0)
            {
                condition += "B1_SD,";
            }
            
            if((sdCon & 2) != 0)
            {
                condition += "SM_BIP8_SD,";
            }

            if((sdCon & 4) != 0)
            {
                condition += "PM_BIP8_SD,";
            }
            
            if((sdCon & 8) != 0)
            {
                condition += "OTUk_DEG,";
            }

            if((sdCon & 16) != 0)
            {
                condition += "ODUk_PM_DEG,";
            }
                        
            if((sdCon & 32) != 0)
            {
                condition += "ODUk_TCM1_DEG,";
            }

            if((sdCon & 64) != 0)
            {
                condition += "ODUk_TCM2_DEG,";
            }

            if((sdCon & 128) != 0)
            {
                condition += "ODUk_TCM3_DEG,";
            }

            if((sdCon & 256) != 0)
            {
                condition += "ODUk_TCM4_DEG,";
            }

            if((sdCon & 512) != 0)
            {
                condition += "ODUk_TCM5_DEG,";
            }

            if((sdCon & 1024) != 0)
            {
                condition += "ODUk_TCM6_DEG,";
            }
            // When no listed bit is set, as with 0 or 2048, the result is the empty string.
            if (condition.isEmpty())
            {
                return condition;
            }
            // Drops the trailing comma, so 5 yields "B1_SD,PM_BIP8_SD".
            return condition.substring(0, condition.length() - 1);
        }
        catch (NumberFormatException e)
        {
            // Text that is not an int, an empty string included, is shown as received.
            return attrValue;
        }
        
    }

	/**
	 * @方法名 :isNeedHandle
	 * @描述 : 判断某属性值是否需要特殊处理
     * @参数 : attrId-属性ID, attrValue-属性值
     */
    public boolean isNeedHandle(String attrId, String attrValue)
	{
		// Returns true for exactly the twelve ids that specialHandle has a branch for, so both
		// lists must change together; attrValue is not consulted.
		if (attrId.equals("W32PORT_ATTR_STDGAIN") || attrId.equals("W32PORT_ATTR_MAINBACKINIT") 
				|| attrId.equals("W32PORT_ATTR_MAINBACKTH") || attrId.equals("W32PORT_ATTR_MUTLOSSIN") 
				|| attrId.equals("W32PORT_ATTR_ATTENUATION") || attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE")
				|| attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE") || attrId.equals("W32BRD_ATTR_MDBANDLOG")
				|| attrId.equals("W32PORT_ATTR_RATEDPOWER") || attrId.equals("W32PORT_ATTR_GOALPOWER")
                || attrId.equals("W32PORT_ATTR_SDCONDITION") || attrId.equals("W32BRD_ATTR_CAPACITY")) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Only W32PORT_ATTR_DIFATTENUATION depends on the inherited boardType; every other id is
     * always logged.
     */
    @Override
    public boolean isThisAttrNeedLog(String attrId)
    {
        //W32PORT_ATTR_DIFATTENUATION仅在板类型为3699时记录日志
        if("W32PORT_ATTR_DIFATTENUATION".equals(attrId))
        {
            if (3699 != boardType)
            {
                return false;
            }
        }
        return true;
    }
}
