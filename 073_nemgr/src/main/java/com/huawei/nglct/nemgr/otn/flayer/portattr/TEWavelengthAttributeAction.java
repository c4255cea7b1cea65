/*
 * Answers a path-view query for a board's band and port wavelength attributes on top of
 * TEPortAttributeAbstractAction. The constructors fill the inherited attrId list, step commands
 * and queryFlag, and the two overrides fill the response from each step's output. Step one turns
 * the band attribute's range, a JSON object with a "list" of band IDs, into the support list of
 * band IDs with names. Step two turns each port row into a band entry and a wavelength entry, with
 * "/" mapped to 0xff and wavelength numbers converted through TEWavelenConvertUtil.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathIDList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValueList;
import com.huawei.trans.cpportmgr.util.TEWavelenConvertUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TEWavelengthAttributeAction extends TEPortAttributeAbstractAction {
	/**
	 * Attribute IDs stamped on step-two entries: band entries get the first, wavelength entries
	 * the second.
	 */
	private int attrport_bandType = 266271;
	private int attrport_wvnum = 0x42002;
	
	/**
	 * Used as the attrID of the single support entry and as the pathID of every current entry.
	 */
	public static final int UNPARSE_PATHID_FOR_CLIENT = 0;
	
	public TEWavelengthAttributeAction(AsnGetPathViewValueReq req,Task task)
	{
		// The order of the two adds matters: both fill methods read index 0 as the band attribute
		// and index 1 as the wavelength attribute.
		super(req,task);
		//波段
		attrId.add("W32BRD_ATTR_CFGWDMTYPE");
		//波长
		attrId.add("W32PORT_ATTR_CFGWAVELENTYPE");
		stepOneCmd = 2109576;
		stepTwoCmd = 2107410;
	}
	
	public TEWavelengthAttributeAction(AsnGetPathViewValueReq req,Task task,boolean queryFromNE)
	{
		this(req, task);
		if(queryFromNE)
		{
			// Set only when queryFromNE is true; otherwise queryFlag stays as the base class
			// leaves it.
			queryFlag = "1";
		}
	}

	@Override
	protected void fillStepOneMessageToRsp(Datainterface outputData, AsnGetPathViewValueRsp rsp) 
	{
		ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
		AsnGenValueList genValueList = new AsnGenValueList();
		if(!rowParamsList.isEmpty())
		{
			for(RowParams rowParams : rowParamsList)
			{
				if (rowParams.getParam("attrId") != null)
				{
					// Only rows whose attrId matches the band attribute contribute values; their
					// "attrRange" parameter must be present.
					if (attrId.get(0).equals(rowParams.getParam("attrId").getValue()))
					{
						String attrRange = rowParams.getParam("attrRange").getValue();
						try
						{
							// A range wrapped in a JSON array is reduced to its first element's
							// string before object parsing. For example, a list holding "1" and
							// "2" yields two values: iValue 1 named "C" and iValue 2 named "L".
							if(attrRange.startsWith("[") && attrRange.endsWith("]"))
							{
								attrRange = JSONArray.parseArray(attrRange).getString(0);
							}
							if(!StringUtil.isEmpty(attrRange))
							{
								JSONObject retObj = JSON.parseObject(attrRange);
								JSONArray list = (JSONArray)retObj.get("list");
								if(list != null && list.size() != 0)
								{
									int size = list.size();
									for(int i = 0;i < size;i++)
									{
										// Each list element is cast to String, so the list must
										// hold JSON strings such as "1"; a bare JSON number would
										// cause a ClassCastException.
										int bandid = Integer.valueOf((String)list.get(i));
										AsnGenValue genValue = new AsnGenValue();
										genValue.iValue = bandid;
										genValue.sValue = getBandName(bandid).getBytes("UTF-8");
										genValueList.add(genValue);
									}
								}
							}
						}
						catch(JSONException e)
						{
							TELogFactory.getNormalLogger().error("JSONException!" + FilterExceptionUtil.filterException(e));
						}
						catch (UnsupportedEncodingException e)
						{
							TELogFactory.getNormalLogger().error("UnsupportedEncodingException!" + FilterExceptionUtil.filterException(e));
						}
					}
				}
			}
		}
		//填充pathViewSupValueList
		AsnPathViewSupValueList pathViewSupValueList = new AsnPathViewSupValueList();

		// Exactly one support entry holds all band values with empty path and port ID lists; with
		// no matching row its value list is empty.
		AsnPathViewSupValue pathViewSupValue = new AsnPathViewSupValue();
		pathViewSupValue.attrID = UNPARSE_PATHID_FOR_CLIENT;
		pathViewSupValue.pathIDList = new AsnPathIDList();
		pathViewSupValue.portIDList = new AsnPortIDList();
		pathViewSupValue.valueList = genValueList;
		
		pathViewSupValueList.add(pathViewSupValue);
		rsp.supportList = pathViewSupValueList;
		
	}
	
	@Override
	protected void fillStepTwoMessageToRsp(Datainterface outputData,AsnGetPathViewValueRsp rsp) {
		// Without business params, currentList and result are left untouched.
		if( outputData.getBussinessParams() == null ){
			return;
		}
		ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
		AsnPathViewCurValueList pathViewCurValueList = new AsnPathViewCurValueList();
		if(!rowParamsList.isEmpty()){
			for(RowParams rowParams : rowParamsList){
				if( rowParams.getParamCount() <= 0 ){
					continue;
				}
				AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
				// attrId
				pathViewCurValue.attrID =  attrport_bandType;
				//portId
				pathViewCurValue.portID =  Integer.valueOf(rowParams.getParam("port").getValue());
				pathViewCurValue.pathID =  Integer.valueOf(UNPARSE_PATHID_FOR_CLIENT);
				
				AsnGenValue genValue = new AsnGenValue();
				// A row without the band parameter yields no entries at all.
				if( rowParams.getParam(attrId.get(0)) == null ){
					continue;
				}
				// 获取波段号
				int bandid = getBandId(rowParams.getParam(attrId.get(0)).getValue());
				genValue.iValue = bandid;
				pathViewCurValue.value = genValue;
				pathViewCurValueList.add(pathViewCurValue);
				
				pathViewCurValue = new AsnPathViewCurValue();
				// attrId
				pathViewCurValue.attrID =  attrport_wvnum;
				//portId
				pathViewCurValue.portID =  Integer.valueOf(rowParams.getParam("port").getValue());
				pathViewCurValue.pathID =  Integer.valueOf(UNPARSE_PATHID_FOR_CLIENT);
				
				genValue = new AsnGenValue();
				// If the wavelength parameter is absent, the band entry already added stays and
				// only the wavelength entry is dropped.
				if( rowParams.getParam(attrId.get(1)) == null ){
					continue;
				}
				String wavelentype = rowParams.getParam(attrId.get(1)).getValue();
				if(wavelentype.equals("/")){
					genValue.iValue = 0xff;
				} else {
					// The converted number depends on the band, and a band of 0xff is passed
					// through as well.
					int waveId = TEWavelenConvertUtil.getGenWaveNo(bandid , Integer.valueOf(wavelentype));
					genValue.iValue = waveId;
				}
				
				pathViewCurValue.value = genValue;
				
				//设置错误信息
				String errorKey = String.valueOf(pathViewCurValue.portID) + "-" + String.valueOf(pathViewCurValue.pathID);
				if(errorMap.containsKey(errorKey)){
					pathViewCurValue.ret = errorMap.get(errorKey);
				}
				pathViewCurValueList.add(pathViewCurValue);
			}		
		}
		rsp.currentList = pathViewCurValueList;
		
		// Always reported as success here; per-port errors travel in each entry's ret instead.
		rsp.result.isSuccess = true;
	}

	/**
	 * 
	 * Description : 将字符串类型的波类型转换为整型
	 * 
	 * @param waveType
	 * @return  int
	 */
	private int getWaveType(String waveType) {
		// "/" maps to 0xff; any other value is parsed as a decimal int, the same rule as
		// getBandId.
		if(waveType.equals("/")){
			return 0xff;
		}
		return Integer.valueOf(waveType);
	}
	
	/**
	 * 通过apd里的值，解析出波段信息
	 * @param bandid 输入apd里的波段值，返回对应的id
	 * @return int  
	 */
	private int getBandId(String bandid)
	{
		if(bandid.equals("/"))
		{
			return 0xff;
		}
		return Integer.valueOf(bandid);
	}
	
	/**
	 * 通过apd里的值，解析出波段的名字
	 * @param bandid
	 * @return String  
	 */
	private String getBandName(int bandid)
	{
		// IDs not listed below return an empty string, for example 11 gives "", which step one
		// encodes as an empty byte array.
		String bandName = "";
		switch (bandid)
		{
			case 0:
			{
				bandName = "C+L";
				break;
			}
			case 1: 
			{
				bandName = "C";
				break;
			}
			case 2: 
			{
				bandName = "L";
				break;
			}
			case 3:
			{
				bandName = "C32";
				break;
			}
			case 4:
			{
				bandName = "RAMAN_C";
				break;
			}
			case 5:
			{
				bandName = "RAMAN_L";
				break;
			}
			case 6:
			{
				bandName = "CWDM";
				break;
			}
			case 7:
			{
				bandName = "SMC";
				break;
			}
			case 8:
			{
				bandName = "C96A";
				break;
			}
			case 9:
			{
				bandName = "C96B";
				break;
			}
			case 10:
			{
				bandName = "C192";
				break;
			}
			case 0xff:
			{
				bandName = "/";
				break;
			}
			default:
				break;
			
		}
		return bandName;
	}
	

}
