/*
 * Stores the clock source rows of one NE as source records, creating or updating one record per
 * row. Each row's key is its clock ID or, failing that, a slot-port pair. The attributes present
 * in the row are copied onto the found or new record before it is written.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEQueryStgfreqsrcPlugin implements TEWNEMgrBusinessInterface {

	
	/**
	 * Each attribute is set only when its param is non-empty, so an update keeps the stored value
	 * of any absent attribute. configquality is stored as text, and the rest are parsed as
	 * integers.
	 */
	private void setStgfreqsrcAttr(RowParams row,TEStgfreqsrcMOPO srcMo)
	{

		Param configquality = row.getParam("configquality");//手动设置SSM质量
		if(!TEStringUtils.isParamEmpty(configquality))
		{
			srcMo.setManualsets1quality(configquality.getValue());
		}
		
		Param ssmoutstate = row.getParam("ssmoutstate");//S1发送使能
		if(!TEStringUtils.isParamEmpty(ssmoutstate))
		{
			srcMo.setS1sendenable(Integer.parseInt(ssmoutstate.getValue()));
		}
		
		Param ssminputquality = row.getParam("ssminputquality");//外同步输入质量
		if(!TEStringUtils.isParamEmpty(ssminputquality))
		{
			srcMo.setInssmql(Integer.parseInt(ssminputquality.getValue()));
		}
		
		Param clockidenable = row.getParam("clockidenable");//S1ID使能
		if(!TEStringUtils.isParamEmpty(clockidenable))
		{
			srcMo.setSyns1idenable(Integer.parseInt(clockidenable.getValue()));
		}
		
		Param lockstate=row.getParam("lockstate");//锁定状态 值域：0：未锁定 1：锁定 2：保持 3：自由振荡
		if(!TEStringUtils.isParamEmpty(lockstate))
		{
			srcMo.setSynswflag(Integer.parseInt(lockstate.getValue()));
		}
		
		Param syncenable = row.getParam("W32PORT_ATTR_SYNCLOCKENABLE");// 外同步允许
		if(!TEStringUtils.isParamEmpty(syncenable))
		{
			srcMo.setSyncenable( Integer.parseInt(syncenable.getValue()));
		}
		
		Param syncworkmode = row.getParam("W32PORT_ATTR_SYNCLOCKMODE");// 外同步信号工作模式 值域：0 NOCLOCK：无时钟信号 1 CLOCK2M：2MHz时钟信号 2 CLOCK2M_CLOCK8K：2MHz时钟信号，8KHz帧头信号 3 CLOCK1544K：1.544MHz时钟信号 4 CLOCK1544K_CLOCK8K：1.544MHz时钟信号，8KHz帧头信号
		if(!TEStringUtils.isParamEmpty(syncworkmode))
		{
			srcMo.setSyncworkmode(Integer.parseInt(syncworkmode.getValue()));
		}

	}

	@Override
	public void perfomWNEMgrBussinessProcess(int neID,
			Datainterface inputData, Datainterface outputData) {	
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		if((outputData == null) || (outputData.getBussinessParams() == null) || (outputData.getBussinessParams().getRowParams() == null))
		{
			return;
		}
		
		
		for(RowParams row :outputData.getBussinessParams().getRowParams())
		{
			// Takes the first of clockidindex, clockidhex and clockid that exists in the row. A
			// present but empty param still wins, and it then sends the row to the slot-port
			// branch.
			Param clockidParam = row.getParam("clockidindex"); // S1ID索引
			if(clockidParam == null)
			{
				clockidParam = row.getParam("clockidhex"); // S1ID索引
			}
		    if(clockidParam == null)
			{
				clockidParam = row.getParam("clockid"); // S1ID索引
			}
			
			TEStgfreqsrcMOPO srcMo = null;
			String id = "";
			if(!TEStringUtils.isParamEmpty(clockidParam))
			{
				srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID, clockidParam.getValue(), errRet);
				id = clockidParam.getValue();
			}else{		
			
			    // Rows with no clock ID and neither external sync attribute are skipped.
			    if(TEStringUtils.isParamEmpty(row.getParam("W32PORT_ATTR_SYNCLOCKENABLE")) && TEStringUtils.isParamEmpty(row.getParam("W32PORT_ATTR_SYNCLOCKMODE"))){
					continue;
                }
				Param slotidParam = row.getParam("slotid");// 槽ID
				Param portParam = row.getParam("port");// 端口
				
				// The fallback key joins slot and port with a dash; for example, slotid "3" and
				// port "1" give "3-1".
				id = slotidParam.getValue()+"-"+portParam.getValue();
				srcMo = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID, id, errRet);
			}
			
			// A new record gets its key before its attributes and is then created; an existing one
			// is updated in place.
			if(srcMo == null)
			{
				srcMo = new TEStgfreqsrcMOPO();
				srcMo.setSrcid(id);
				setStgfreqsrcAttr(row,srcMo);
				TEStgfreqsrcDBMgr.createStgfreqsrcToDB(neID, srcMo, errRet);
			}else{
				setStgfreqsrcAttr(row,srcMo);
				TEStgfreqsrcDBMgr.updateStgfreqsrcToDB(neID, srcMo, errRet);
			}	
		}
	}
}
