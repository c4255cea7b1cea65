/*
 * Turns the replies to a batch of operations sent to one network element into a single stored ERPS
 * record and a report to the E2E side. doAfterSendMessage walks the operations in order and copies
 * fields into one shared TEPTNERPSMOPO. The fields come from each successful 36140 or 40203 input,
 * and from successful 38126 and 39831 inputs; failures are only logged. The record is written
 * through createNEERpsToDB only when a 36140 or 40203 succeeded, and is then converted to a
 * QAsnERPSInfo and passed to sendRpt.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEERPSCreateBeanPlugin extends TEBeanPlugin{
	/**
     * Normal Logger
     */
    private Logger normalLog = TELogFactory.getNormalLogger();
	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		// One record is shared by every iteration, so a later successful 36140/40203 overwrites an
		// earlier one's fields, and at most one ring is saved and reported per call.
		TEPTNERPSMOPO erpsMo = new TEPTNERPSMOPO();
		// Set only by a successful 36140 or 40203; if those are absent or all fail, nothing is
		// saved or reported, even when 38126 or 39831 succeeded.
		boolean saveDBflag = false;
		// Collects the error codes of failed 36140/40203 operations only; they are logged after
		// the loop and never added to errRet.
		List<Integer> errCodeList =new ArrayList<>(operationList.size());
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation opertaioin = operationList.get(i);
            Input input=opertaioin.getInput();
            if (36140 == opertaioin.getCmdid()||40203==opertaioin.getCmdid()) {
            	int errCode=TENEERPSBeanPluginUtil.getErrorCode(opertaioin);
                if (errCode == 0) {
                	erpsMo.setErpsID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
                	erpsMo.setEastBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastslotid")));
                	erpsMo.setEastSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastsubslotid")));
                	erpsMo.setEastPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastPortId")));
					erpsMo.setWestBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westslotid")));
                	erpsMo.setWestSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westsubslotid")));
                	erpsMo.setWestPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westPortId")));
                	erpsMo.setRplBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplslotid")));
					erpsMo.setRplSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplsubslotid")));
					erpsMo.setRplPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplPortId")));
					erpsMo.setIsRplOwner(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("isRPLOwnerFlag")));
					erpsMo.setCtrlVlan(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
					erpsMo.setDesNodeMacAddr(TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
					erpsMo.setRvtmode(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("resumeMode")));
					// These defaults stay when the code version check below returns 0; a nonzero
					// result raises them.
					erpsMo.setCompatibleVersion(1);
					erpsMo.setVirChannelSatus(0);
                    // Example: the check returns nonzero and isRPLOwnerFlag is 0, giving
                    // compatible version 2, virtual channel status 1 and revert mode -1 whatever
                    // resumeMode held; with the flag at 1 the resumeMode value is kept.
                    if (0 != TEE2EErpsUtil.getErpsCodeVersion(neid,2179955)) {
                    	erpsMo.setCompatibleVersion(2);
                        if(erpsMo.getIsRplOwner()!=1){
                            erpsMo.setRvtmode(-1);
                        }
                        erpsMo.setVirChannelSatus(1);
                    }
                   
                    // Only 40203 has its vlanlist part read here, stored as the raw string.
                    if(40203==opertaioin.getCmdid()){
                    	erpsMo.setVlanlist(TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("vlanlist")));
                    }
                    saveDBflag = true;
                } else {
                	errCodeList.add(errCode);
                }
			}else if(38126==opertaioin.getCmdid()){
				int errCode=TENEERPSBeanPluginUtil.getErrorCode(opertaioin);
                 if(errCode == 0){
                	// Applied to the shared record, but kept only if a 36140/40203 in the same
                	// batch also succeeded, since otherwise nothing is saved.
                	erpsMo.setEthType(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ethdomain")));	
                 }else{
                	 normalLog.info("Save DB fail:modify ethdomain fail,errorCode = " + errCode);
                 }
				
			}else if(39831==opertaioin.getCmdid()){
				int errCode=TENEERPSBeanPluginUtil.getErrorCode(opertaioin);
                 if(errCode == 0){
                	 erpsMo.setLoopDetect(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("W32NE_ATTR_ERPS_LOOPDETECT")));	
                 }else{
                	 normalLog.info("Save DB fail:modify LOOPDETECT fail,errorCode = " + errCode);
                 }
			}

        }
        if (!errCodeList.isEmpty()) {
            normalLog.info("Save DB fail:create erps fail,errorCode = " + errCodeList);
        }
        if (saveDBflag) {
            // errRet is passed only to this call, so whatever it holds on return comes from this
            // save.
            TENEERPSBeanPluginUtil.createNEERpsToDB(neid, erpsMo, errRet);
            // An id of -1 after the save stops the method before any report is built.
            if(erpsMo.getErpsID()==-1){
            	 return errRet;
			}
          //group the erpsinfo, and send to e2e 
            QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
          //convert erps mo to qasn erpsinfo, and add to erpsInfoList
            QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(erpsMo, neid);
            erpsInfoList.add(erpsInfo);
          //create notification rpt and send to e2e
            TELogFactory.getE2ELogger().info("send to E2E: create ERPS---" +erpsInfo.toString());
            // One report per call, holding the single converted ring.
            TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "create".getBytes(), 11537155);

        }
        return errRet;       
	}

}
