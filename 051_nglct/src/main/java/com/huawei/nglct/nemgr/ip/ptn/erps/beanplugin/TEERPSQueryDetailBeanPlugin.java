/*
 * Refreshes one NE's stored ERPS records from the replies to detail query commands.
 * doAfterSendMessage loads the NE's records from the database into erpsMOMap and groups the sent
 * operations by ERPS ID. getDetailErpsMOList copies values from each operation's first output into
 * the matching record, and the collected records are then written back. Unlike the modify path,
 * nothing is reported to E2E and no ring ID is filtered out before the lookup.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 查询环保护详细参数BEAN插入接口
 *
 */
public class TEERPSQueryDetailBeanPlugin extends TEBeanPlugin{

    /**
     * Stored records keyed by ERPS ID, filled before the replies are applied; getDetailErpsMOList
     * updates these objects in place.
     */
    private HashMap<Integer, TEPTNERPSMOPO> erpsMOMap = new HashMap<Integer, TEPTNERPSMOPO>();
    
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        /*从数据库中查询ERPS列表*/
        TEDaoOperationResult dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
        // If the query fails or returns null, the map stays empty, every group is skipped and the
        // update receives an empty list.
        if(dbResult != null && dbResult.getResult() == 0)
        {
            List<Object> dbDataList = dbResult.getData();
            for(int i = 0, size = dbDataList.size(); i < size; i++)
            {
                TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO)dbDataList.get(i);
                erpsMOMap.put(dataMO.getErpsID(), dataMO);
            }
        }
        
        /*将操作命令列表按照ERPS ID分组*/
        HashMap<Integer, List<Operation>> operMap = TENEERPSBeanPluginUtil.findERPSOperation(operationList);
        
        /*执行操作，组装ERPS对象*/
        List<TEPTNERPSMOPO> needUpdateList = getDetailErpsMOList(operMap);
        
        /*更新数据库*/
        TENEERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateList, errRet);
        return errRet;
    }

    private List<TEPTNERPSMOPO> getDetailErpsMOList(HashMap<Integer, List<Operation>> erpsOperMap)
    {
        List<TEPTNERPSMOPO> dataList = new ArrayList<TEPTNERPSMOPO>();
        Iterator<Map.Entry<Integer, List<Operation>>> it = erpsOperMap.entrySet().iterator();  
        while(it.hasNext()) 
        {
            Map.Entry<Integer, List<Operation>> entry = it.next();  
            int erpsID = entry.getKey();
            TEPTNERPSMOPO dataMo = erpsMOMap.get(erpsID);
            // Groups whose ERPS ID has no stored record are skipped.
            if(dataMo == null)
            {
                continue;
            }
            
            List<Operation> operationList = entry.getValue();
            int size = operationList.size();
            for(int i = 0; i < size; i++)
            {
                Operation opertaioin = operationList.get(i);
                // Operations without output carry no reply values, so they are skipped and add
                // nothing to the returned list.
                if(opertaioin.getOutputCount() == 0)
                {
                    continue;
                }
                
                // Only the first output of each operation is read.
                Output output = opertaioin.getOutput(0);
                switch(opertaioin.getCmdid())
                {
                    case 36143:
                        dataMo.setGuardTime(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("guardTime")));
                        break;
                    
                    case 36147:
                        dataMo.setHoldOffTime(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("holdoffTime")));
                        break;    
                        
                    case 36149:
                        dataMo.setWtrTime(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("wtrTime")));
                        break;
                        
                    case 36151:
                        dataMo.setEntityLevel(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("entityLevel")));
                        dataMo.setRapsInterval(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("sendInterval")));
                        break;
                    
                    // Fills the run-time state fields: last switch request, RB and DNF flags, the
                    // reqNodeAddr string, state machine state, and both port states.
                    case 36152:
                        dataMo.setLastSwitchReq(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("lastReqERPS")));
                        dataMo.setRBStatus(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsRB")));
                        dataMo.setDNFStatus(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsDNF")));
                        dataMo.setNECarriedWithCurPckt(TENEERPSBeanPluginUtil.getStrValue(output.getPartValue("reqNodeAddr")));
                        dataMo.setStateMachineStatus(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsFSMstate")));
                        dataMo.setEastPortStatus(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("eportstate")));
                        dataMo.setWastPortStatus(TENEERPSBeanPluginUtil.getIntValue(output.getPartValue("wportstate")));
                        break;
                        
                    default:
                        break;
                        
                }
                // The record is added once for each operation that has output, including
                // operations with unknown command IDs.
                dataList.add(dataMo);
            }
        }
        return dataList;
    }  
    
}
