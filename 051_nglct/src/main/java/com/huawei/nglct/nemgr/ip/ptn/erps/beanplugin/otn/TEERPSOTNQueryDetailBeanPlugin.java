/*
 * Adds detail fields from a set of per-ERPS query replies to the ERPS rows already stored for the
 * element and slot, then writes those rows back. doAfterSendMessage loads the stored rows into
 * erpsMOMap and groups the operations by ERPS ID through findERPSOperation. getDetailErpsMOList
 * then copies the output parts of each known command ID onto the matching stored object. ERPS IDs
 * that are not stored are ignored, so this path never inserts rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <功能描述>处理ERPS详细查询命令返回的数据，补充到数据库中已有的ERPS并更新数据库
 */
public class TEERPSOTNQueryDetailBeanPlugin extends TEBeanPlugin
{
    /**
     * Stored rows keyed by ERPS ID, filled by doAfterSendMessage and used as the lookup table in
     * getDetailErpsMOList.
     */
    private HashMap<Integer, TEETHERPSMOPO> erpsMOMap = new HashMap<Integer, TEETHERPSMOPO>();
    
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEDaoOperationResult dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid,
            TEETHERPSBeanPluginUtil.getSlotIDFromOper(operationList));
        // A null or failed lookup leaves the map empty; getDetailErpsMOList then returns an empty
        // list.
        if ((dbResult != null) && (dbResult.getResult() == 0))
        {
            List<Object> dbDataList = dbResult.getData();
            int size = dbDataList.size();
            for(int i = 0; i < size; i++)
            {
                TEETHERPSMOPO data_MO = (TEETHERPSMOPO)dbDataList.get(i);
                erpsMOMap.put(data_MO.getErpsID(), data_MO);
            }
        }
        HashMap<Integer, List<Operation>> operMap = TEETHERPSBeanPluginUtil.findERPSOperation(operationList);
        List<TEETHERPSMOPO> needUpdateList = getDetailErpsMOList(operMap);
        // Called even when the list is empty, and errRet reflects only this update.
        TEETHERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateList, errRet);
        return errRet;
    }
    
    /**
     * One stored ERPS can have several operations, and each command ID fills a different group of
     * fields on the same stored object.
     */
    private List<TEETHERPSMOPO> getDetailErpsMOList(HashMap<Integer, List<Operation>> erpsOperMap)
    {
        List<TEETHERPSMOPO> dataList = new ArrayList<TEETHERPSMOPO>();
        Iterator it = erpsOperMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            // 获取到的
            int erpsID = (Integer)(entry.getKey());
            
            // 只处理数据库中已存在的ERPS
            TEETHERPSMOPO dataMo = erpsMOMap.get(erpsID);
            if (dataMo == null)
            {
                continue;
            }
            List<Operation> operationList = (ArrayList<Operation>) entry.getValue();
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                Operation opertaioin = operationList.get(i);
                // An operation without outputs sets nothing and is not added; for the others, only
                // the first output is read.
                if (opertaioin.getOutputCount() == 0)
                { 
                    continue;
                }
                Output output = opertaioin.getOutput(0);               
                // Each listed command ID selects which output parts are copied; any other ID sets
                // no field.
                switch (opertaioin.getCmdid())
                {
                    case 37901:
                        dataMo.setHoldOffTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("holdoffTime")));
                        break;
                    case 37903:
                        dataMo.setWtrTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("wtrTime")));
                        break;
                    case 37905:
                        dataMo.setGuardTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("guardTime")));
                        break;
                    case 37907:
                       dataMo.setEntityLevel(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("entityLevel")));
                       dataMo.setPktTrsInterval(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("sendInterval")));
                       break;
                    case 37908:
                       dataMo.setLastSwitchReq(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("lastReqERPS")));
                       dataMo.setRBStatus(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsRB")));
                       dataMo.setDNFStatus(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsDNF")));
                       dataMo.setStateMachineStatus(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsFSMstate")));
                       dataMo.setNECarriedWithCurPckt(TENEERPSBeanPluginUtil.getStrValue(output.getPartValue("reqNodeAddr")));
                        break;
                    case 38051:
                        dataMo.setEastPortStatus(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("eportstate")));
                        dataMo.setWestPortStatus(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("wportstate")));
                        break;
                    default:
                        break;
                }
                // Reached for every operation with an output, including those whose command ID
                // matched no case.
                dataList.add(dataMo);
            }
        }
        return dataList;
    }
}
