/*
 * Merges edited P2P LPT settings from each input row into the stored record with the same slot,
 * subslot and port, once the ApplyP2PLPT output check has passed, then saves it through
 * TEP2PLPTDBMgr.updateP2PLptToDB. Rows whose key matches no stored record are skipped, so this
 * operation never creates records.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEApplyP2PLPTOperation implements TEWNEMgrBusinessInterface
{
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
    	if (!TEPtnLPTUtil.checkOutputSuccess(neID, inputData, outputData, "ApplyP2PLPT")) {
    		return;
    	}
    	
    	// One error holder is passed to every row's update, so it ends up holding the code of the
    	// last failing update, if any.
    	TEErrInfoReturn errRet = new TEErrInfoReturn();
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i< len; i++) {
        	RowParams row = inputData.getBussinessParams().getRowParams(i);
                
        	// 主键
        	int slotid = TEPtnLPTUtil.getParamIntValue(row, "slotid");
        	int subslotid = TEPtnLPTUtil.getParamIntValue(row, "subslotid");
        	int port = TEPtnLPTUtil.getParamIntValue(row, "port");
        	
        	// 查询db中对应的数据
        	TEP2PLPTMOPO  p2pLptMopo= TEP2PLPTDBMgr.getP2PLptFromDB(neID, slotid, subslotid, port);
        	if (null == p2pLptMopo) {
        		continue;
        	}
        	// 更新mo，值为-1的属性不修改
        	int lptstatus = TEPtnLPTUtil.getParamIntValue(row, "lptstatus");
        	if (lptstatus != -1) {
        		p2pLptMopo.setEnableState(lptstatus);
        	}
        	
        	int recoveryTime = TEPtnLPTUtil.getParamIntValue(row, "recoveryTime");
        	if (recoveryTime != -1) {
        		p2pLptMopo.setWtrtime(recoveryTime);
        	}
        	
        	int DelayTime = TEPtnLPTUtil.getParamIntValue(row, "DelayTime");
        	if (DelayTime != -1) {
        		p2pLptMopo.setDelaytime(DelayTime);
        	}
        	          	
        	int switchmode = TEPtnLPTUtil.getParamIntValue(row, "switchmode");
        	if (switchmode != -1) {
        		p2pLptMopo.setSwitchmode(switchmode);
        	}
        	
        	// detectmode and detectcycle are stored as Oamtype and Oamperiod, just as recoveryTime
        	// is stored as Wtrtime above.
        	int detectmode = TEPtnLPTUtil.getParamIntValue(row, "detectmode");
        	if (detectmode != -1) {
        		p2pLptMopo.setOamtype(detectmode);
        	}
        	
        	int detectcycle = TEPtnLPTUtil.getParamIntValue(row, "detectcycle");
        	if (detectcycle != -1) {
        		p2pLptMopo.setOamperiod(detectcycle);
        	}
        	
        	// 更新db
        	TEP2PLPTDBMgr.updateP2PLptToDB(neID, p2pLptMopo, errRet);      	           
        }
        
    }
    
}
