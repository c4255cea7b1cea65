/*
 * Stores the external clock sync rows of one NE. For each row with a clock ID, the record keyed by
 * the lower-cased ID is looked up. The row's non-empty attributes are copied onto that record, or
 * onto a new one, which is then updated or created.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEQueryStgfreqsynPlugin implements TEWNEMgrBusinessInterface {


	
	/**
	 * Only non-empty params are applied, so absent attributes keep their stored values.
	 */
	private void setStgfreqsynAttr(RowParams row,TEStgfreqextsynMOPO synMo)
	{
		Param outclockmode = row.getParam("outclockmode");//外同步输出状态  
		if(!TEStringUtils.isParamEmpty(outclockmode))
		{
			synMo.setExtoutmode(Integer.parseInt(outclockmode.getValue()));
		}
		
		Param s1slot = row.getParam("s1slot");// S1字节发送槽位
		if(!TEStringUtils.isParamEmpty(s1slot))
		{
			synMo.setSyns1sendslot(Integer.parseInt(s1slot.getValue()));
		}
		
		Param s1quality = row.getParam("s1quality");// 外同步输出质量等级
		if(!TEStringUtils.isParamEmpty(s1quality))
		{
			synMo.setExtoutcritical(Integer.parseInt(s1quality.getValue()));
		}
		
		Param forceclose = row.getParam("forceclose");// 外同步强制关断 
		if(!TEStringUtils.isParamEmpty(forceclose))
		{
			synMo.setExtoutstate( Integer.parseInt(forceclose.getValue()));
		}
		
		// lapseflag sets two fields together: "1" gives ais 1 and lof -1, "2" gives ais -1 and lof
		// 1, "3" sets both to 1, and any other non-empty value sets both to -1.
		Param lapseflag = row.getParam("lapseflag");// 复用段ais告警变为m告警 
		if(!TEStringUtils.isParamEmpty(lapseflag))
		{
			if(lapseflag.getValue().equals("1"))
			{
				synMo.setLapsetermais(1);
				synMo.setLapsetermlof(-1);
			}else if(lapseflag.getValue().equals("2"))
			{
				synMo.setLapsetermais(-1);
				synMo.setLapsetermlof(1);
			}else if(lapseflag.getValue().equals("3"))
			{
				synMo.setLapsetermlof(1);
				synMo.setLapsetermais(1);
			}else{
				synMo.setLapsetermais(-1);
				synMo.setLapsetermlof(-1);
			}
		}
		
		Param losaction = row.getParam("losaction");// 丢失动作
		if(!TEStringUtils.isParamEmpty(losaction))
		{
			synMo.setLosaction(Integer.parseInt(losaction.getValue()));
		}
	}

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface input,
			Datainterface output) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		if((output == null) || (output.getBussinessParams() == null) || (output.getBussinessParams().getRowParams() == null))
		{
			return;
		}
		
		for(RowParams row :output.getBussinessParams().getRowParams())
		{
			Param clockidParam = row.getParam("clockid");// 逻辑ID
			// Rows without a clock ID are skipped. Lower-casing the ID keeps the key in the same
			// form TEQueryStgfreqPlugin writes.
			if(!TEStringUtils.isParamEmpty(clockidParam)){
				String clickidValue= clockidParam.getValue().toLowerCase();
				TEStgfreqextsynMOPO synMo = TEStgfreqextsynDBMgr.getStgfreqextsynByExtsynid(neID, clickidValue, errRet);
				// A new record gets its key before the attributes are copied and is then created;
				// otherwise the stored record is updated.
				if(synMo==null){
					synMo = new TEStgfreqextsynMOPO();
					synMo.setExtsynid(clickidValue);
					setStgfreqsynAttr(row,synMo);
					TEStgfreqextsynDBMgr.createStgfreqextsynToDB(neID, synMo, errRet);
				}else{
					setStgfreqsynAttr(row,synMo);
					TEStgfreqextsynDBMgr.updateStgfreqextsynToDB(neID, synMo, errRet);
				}
			}		
		}
	}
}
