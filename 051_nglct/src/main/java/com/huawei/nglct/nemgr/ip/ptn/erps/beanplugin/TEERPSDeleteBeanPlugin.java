/*
 * Handles the replies to operations sent to one network element by deleting from the database each
 * ring whose 36144 operation succeeded, then reporting all of them to the E2E side in one
 * notification. For each such operation the erpsid is read and the row deleted. handleError
 * records any DAO failure in errRet, and a QAsnERPSIndex is appended to a shared list that sendRpt
 * receives after the loop.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.List;

public class TEERPSDeleteBeanPlugin extends TEBeanPlugin  {

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation opertaioin = operationList.get(i);
            TEPTNERPSMOPO erpsMo = new TEPTNERPSMOPO();
            Input input=opertaioin.getInput();
            // Only 36144 is handled; other command ids, and 36144 operations with a nonzero error
            // code, leave no entry and add nothing to errRet.
            switch(opertaioin.getCmdid()){
            case 36144:
				int errCode=TENEERPSBeanPluginUtil.getErrorCode(opertaioin);
                 if(errCode == 0){
                	 erpsMo.setErpsID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
                	 TEDaoOperationResult result = TENEERPSBeanPluginUtil.deleteNEERpsFromDB(neid, erpsMo);
                     // The index below is still added when the delete failed, so the report lists
                     // the ring either way.
                     handleError(neid,result,errRet);
                   //group the erpsinfo, and send to e2e 
                     QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                     erpsIndex.neID=neid;
                     erpsIndex.erpsID = BigInteger.valueOf(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
                     // Slot is fixed at 0, and that same value goes into the key built on the next
                     // line together with neid and the id converted back to int.
                     erpsIndex.slotID=0;
                     erpsIndex.erpsKey=TEE2EErpsUtil.constructERPSUniResID(neid, erpsIndex.slotID, erpsIndex.erpsID.intValue());
                     erpsIndexList.add(erpsIndex);
                    TELogFactory.getE2ELogger().info("send to E2E: delete ERPS---" +erpsIndex.toString());
                 }
                break;
            }

        }
        //create one notification rpt for every deleted ring and send to e2e
        TEETHERPSBeanPluginUtil.sendRpt(erpsIndexList, "delete".getBytes(), 11537156);
        return errRet;       
}
	/**
	 * A null DAO result is recorded with the fixed code 1092743443, a nonzero result code is
	 * recorded as it is, and a zero result adds nothing.
	 */
	private void handleError(int neID,TEDaoOperationResult result,TEErrInfoReturn errRet){
	    if(result==null){
	        TENEERPSBeanPluginUtil.addOperFail(neID, errRet, 1092743443);
	        }else if(result.getResult()!=0){
	        TENEERPSBeanPluginUtil.addOperFail(neID, errRet, result.getResult());
	        }
	   }
}
