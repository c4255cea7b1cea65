/*
 * Writes the effect of modify operations back to the stored ERPS records. doAfterSendMessage first
 * loads every stored record for the network element into erpsMOMap, keyed by ERPS id. It then
 * groups the operations with findERPSOperation, and getModifyErpsMOList applies each operation's
 * input values onto the matching record. The changed records are written in one call to
 * updateNEERpsToDB, which is also handed errRet.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * ERPS的修改的类
 * 
 */
public class TEERPSModifyBeanPlugin extends TEBeanPlugin
{
    
    
    /**
     * Filled by doAfterSendMessage and read by getModifyErpsMOList, so the load step has to come
     * before the merge.
     */
    private HashMap<Integer,TEETHERPSMOPO> erpsMOMap = new HashMap<Integer,TEETHERPSMOPO>();

    public TEErrInfoReturn doAfterSendMessage(int neid,
            SubFunc subFunc, List<Operation> operationList)
    {
        
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEDaoOperationResult dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid);
        
        // If the lookup returns null or a non-zero result, nothing is added to the map from it.
        if (dbResult != null && dbResult.getResult() == 0)
        {
            List<Object> dbDataList = dbResult.getData();
           
            int size = dbDataList.size();
            for (int i = 0; i<size ;i++)
            {
                TEETHERPSMOPO dataMO = (TEETHERPSMOPO)dbDataList.get(i);
                // Stored records that share an ERPS id collapse to the last one in the list.
                erpsMOMap.put(dataMO.getErpsID(), dataMO);
               
            }
        }
        
        HashMap<Integer,List<Operation>> operMap = TEETHERPSBeanPluginUtil.findERPSOperation(operationList);
        List<TEETHERPSMOPO> needUpdateList = getModifyErpsMOList(operMap);
        TEETHERPSBeanPluginUtil.updateNEERpsToDB(neid,needUpdateList ,errRet);
        
        return errRet;
    }
    
    private List<TEETHERPSMOPO> getModifyErpsMOList(HashMap<Integer,List<Operation>> erpsOperMap)
    {
        List<TEETHERPSMOPO> dataList = new ArrayList<TEETHERPSMOPO>();
        Iterator it = erpsOperMap.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            int erpsID = (Integer)entry.getKey();
            // Operations for an ERPS id with no stored record are ignored, since there is nothing
            // to update.
            TEETHERPSMOPO dataMo = erpsMOMap.get(erpsID);
            
           //没有从数据库取到ERPS的对象 
            if (dataMo == null)
            {
                continue;
            }
            // The cast expects findERPSOperation to store ArrayList values.
            List<Operation> operationList = (ArrayList<Operation>)entry.getValue();
            /** 修改命令可能有多个，逐个处理 **/
            int size = operationList.size();
            // Operations are applied in list order, so when two set the same field the later value
            // is kept. Unknown command ids change nothing.
            for (int i =0; i< size; i++)
            {
                Operation opertaioin = operationList.get(i);
                Input input = opertaioin.getInput();
                switch (opertaioin.getCmdid())
                {
                    /** 设置保持定时器 */
                    case 0x940C:
                        dataMo.setHoldOffTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("holdoffTime")));
                        break;
                    /** 配置WTR 定时器 */
                    case 0x940E:
                        dataMo.setWtrTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("wtrTime")));

                        break;
                    /** 配置Guard 定时器，用于防止接受多余的R-APS 请求命令 */
                    case 0x9410:
                        dataMo.setGuardTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("guardTime")));
                        break;
                        
                    /** 配置ERPS 的实体的属性 */
                    case 0x9412:
                        dataMo.setEntityLevel(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("entityLevel")));
                        dataMo.setPktTrsInterval(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("sendInterval")));
                        break;
                    /** 修改控制VLAN && 目的MAC地址 */
                    case 0x940A:
                        dataMo.setCtrlVlan(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
                        dataMo.setDesMacAddr(TEETHERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
                        break;
                    default :
                        break;
                }
               
            }
            // The record is added once per group, even if none of its operations matched a known
            // command id.
            dataList.add(dataMo);
        }
        return dataList;
    }

}
