/*
 * Saves a clock query result into the local tables of one NE. The single frequency-sync record is
 * read first, all such records are deleted, every returned row is merged into that one object, and
 * the object is written back as a new record at the end. Reading before deleting keeps the values
 * that no row overrides. While merging, rows with a clocknetno and a non-empty clocknetid create
 * or update a source record keyed by clockid. Rows whose clockidhex contains F00001 or F00002
 * create or update an external-sync record keyed by the lower-cased ID.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.List;

public class TEQueryStgfreqPlugin implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int neID,
			Datainterface inputData,Datainterface outputData) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		// Without rows there is nothing to merge, and returning here, before the delete, leaves
		// the stored records untouched.
		if((outputData == null) || (outputData.getBussinessParams() == null) || (outputData.getBussinessParams().getRowParams() == null))
		{
			return;
		}
		
		List<TEStgfreqMOPO> stgList = TEStgfreqDBMgr.getStgfreqFromDB(neID,errRet);
		TEStgfreqMOPO stg = null;
		// Only the first stored record is kept; an empty table starts from a blank object.
		if(stgList.isEmpty())
		{
			stg = new TEStgfreqMOPO();
		}else {
			stg = stgList.get(0);
		}
	
		//删除所有的
		TEStgfreqDBMgr.delAllStgfreqFromDB(neID,errRet);
		// Guards the reset below, so the stored class list is replaced by this query's IDs instead
		// of being appended to.
		boolean isFirstFreqsynclass = true;// 是否是第一次
		
		for(RowParams row :outputData.getBussinessParams().getRowParams())
		{
			Param clockidParam = row.getParam("clockid");//逻辑ID
			
			Param clockidhex = row.getParam("clockidhex"); // 时钟源逻辑ID列表
			if(!TEStringUtils.isParamEmpty(clockidhex))
			{
			    if (isFirstFreqsynclass) {
			        stg.setFreqsynclass("");
			        isFirstFreqsynclass = false;
			    }		
				// The non-empty check keeps a leading comma off the first ID: rows with clockidhex
				// "a" then "b" give "a,b". If no row has a clockidhex, the stored list stays as it
				// was read.
				if(stg.getFreqsynclass() != null && !stg.getFreqsynclass().isEmpty())
				{
					stg.setFreqsynclass(stg.getFreqsynclass() + ","+clockidhex.getValue());//freqsynclass  逗号分隔
				}else {
					stg.setFreqsynclass(clockidhex.getValue());
				}
			}
				
			// Each row that carries a scalar field overwrites it, so the last such row wins;
			// Integer.parseInt throws NumberFormatException for non-numeric text.
			Param ssmmode = row.getParam("ssmmode");// 是否启用SSM协议
			if(!TEStringUtils.isParamEmpty(ssmmode))
			{
				stg.setSynssmmode( Integer.parseInt(ssmmode.getValue()));
			}
			
			Param clocknetno = row.getParam("clocknetno");// 子网号
			Param clocknetid = row.getParam("clocknetid"); // 网同步时钟源传递网ID或发送网同步时钟源的网ID
			if(!TEStringUtils.isParamEmpty(clocknetno)){
				stg.setSubnetid( Integer.parseInt(clocknetno.getValue()));
				// The source link is written only when the subnet number is present and the net ID
				// is non-empty.
				if(clocknetid !=null && clocknetid.getValue() !=null){
				    if (!clocknetid.getValue().isEmpty()) {
				        TEStgfreqsrcMOPO srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID, clockidParam.getValue(), errRet);
                        if (srcMo == null) {
                            srcMo = new TEStgfreqsrcMOPO();
                            srcMo.setSrcid(clockidParam.getValue());
                            srcMo.setSynid(clocknetid.getValue());
                            TEStgfreqsrcDBMgr.createStgfreqsrcToDB(neID, srcMo, errRet);
                        } else {
                            srcMo.setSynid(clocknetid.getValue());
                            TEStgfreqsrcDBMgr.updateStgfreqsrcToDB(neID, srcMo, errRet);
                        }	      
				    }
				}
			}
			
			Param syncswenable = row.getParam("clockstyle");// 时钟倒换使能
			if(!TEStringUtils.isParamEmpty(syncswenable))
			{
				stg.setSyncswenable( Integer.parseInt(syncswenable.getValue()));
			} 
		
			Param wtrtime = row.getParam("waittime");//等待恢复时间  
			if(!TEStringUtils.isParamEmpty(wtrtime))
			{
				stg.setWtrtime( Integer.parseInt(wtrtime.getValue()));
			}
			
			Param holdOffTime = row.getParam("HoldOffTime");//时钟告警延时保护时间  
			if(!TEStringUtils.isParamEmpty(holdOffTime)){
				stg.setHoldofftime(Integer.parseInt(holdOffTime.getValue()));
			}	
			
			Param ssmoutputquality = row.getParam("ssmoutputquality");//输出时钟质量  
			if(!TEStringUtils.isParamEmpty(ssmoutputquality))
			{
				stg.setOutssmql(Integer.parseInt(ssmoutputquality.getValue()));
			}
			
			Param unknowql1 = row.getParam("quality1");//无此子网选中时钟输出质量  
			if(!TEStringUtils.isParamEmpty(unknowql1))
			{
				stg.setUnknowql1(Integer.parseInt(unknowql1.getValue()));
			}
			
			Param unknowql2 = row.getParam("quality2");//无钟输出质量  
			if(!TEStringUtils.isParamEmpty(unknowql2)){
				stg.setUnknowql2( Integer.parseInt(unknowql2.getValue()));
			}
			
			Param keepmode = row.getParam("datastyle");//钟丢失或无选中时钟时，数据保持模式  
			if(!TEStringUtils.isParamEmpty(keepmode)){
				stg.setKeepmode( Integer.parseInt(keepmode.getValue()));
			}
			
			// The match ignores case, and the lower-cased ID passed on is the same key form that
			// TEQueryStgfreqsynPlugin uses.
			if(clockidhex != null && clockidhex.getValue() != null && (clockidhex.getValue().toUpperCase().contains("F00001")||clockidhex.getValue().toUpperCase().contains("F00002")))
			{
				setStgfreqextsyn(neID,row,clockidhex.getValue().toLowerCase());
			}
		}

		// Written once, after all rows, because the earlier delete removed the previous record.
		TEStgfreqDBMgr.createStgfreqToDB(neID, stg, errRet);
	}
	
	/**
	 * Uses its own error holder, separate from the caller's. Attributes are applied before create
	 * or update, so a new record gets them too.
	 */
	private void setStgfreqextsyn(int neID,RowParams row,String clockid)
	{
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		TEStgfreqextsynMOPO synmo = TEStgfreqextsynDBMgr.getStgfreqextsynByExtsynid(neID,clockid, errRet);
		if(synmo==null){
			synmo = new TEStgfreqextsynMOPO();
			setStgfreqextsynAttr(row,synmo);
			synmo.setExtsynid(clockid);
			TEStgfreqextsynDBMgr.createStgfreqextsynToDB(neID, synmo, errRet);
		}else{
			setStgfreqextsynAttr(row,synmo);
			TEStgfreqextsynDBMgr.updateStgfreqextsynToDB(neID, synmo, errRet);
		}
	}
	
	
	/**
	 * Only non-empty params are copied, so an existing record keeps its other values.
	 */
	private void setStgfreqextsynAttr(RowParams row,TEStgfreqextsynMOPO synmo)
	{
		Param outclockmode = row.getParam("outclockmode");//内同步输入状态选择  
		if (!TEStringUtils.isParamEmpty(outclockmode)) {
			synmo.setExtinmode(Integer.parseInt(outclockmode.getValue()));
		}
		
		Param s1byte = row.getParam("s1byte");// S1字节
		if(!TEStringUtils.isParamEmpty(s1byte))
		{
			synmo.setSyns1recvslot(Integer.parseInt(s1byte.getValue()));
		}
	}
}
