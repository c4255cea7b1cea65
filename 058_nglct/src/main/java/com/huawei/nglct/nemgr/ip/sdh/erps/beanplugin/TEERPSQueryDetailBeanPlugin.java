/*
 * Copies values read back from the device into the stored ERPS records. doAfterSendMessage loads
 * every stored record for the element into erpsMOMap by ERPS id and groups the operations with
 * findERPSOperation. getDetailErpsMOList then takes the first output of each operation and sets
 * the field its command id selects. The touched records go to updateNEERpsToDB in one call, with
 * errRet passed along.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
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
 * ERPS 详细信息查询命令的处理类
 * 
 */
public class TEERPSQueryDetailBeanPlugin extends TEBeanPlugin
{
    
    /**
     * Filled in doAfterSendMessage before getDetailErpsMOList reads it, so that order has to hold.
     */
    private HashMap<Integer, TEETHERPSMOPO> erpsMOMap = new HashMap<Integer, TEETHERPSMOPO>();

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEDaoOperationResult dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid);

        if (dbResult != null && dbResult.getResult() == 0)
        {
            List<Object> dbDataList = dbResult.getData();

            int size = dbDataList.size();
            for (int i = 0; i < size; i++)
            {
                TEETHERPSMOPO dataMO = (TEETHERPSMOPO) dbDataList.get(i);
                // A later stored record with the same ERPS id replaces the earlier one.
                erpsMOMap.put(dataMO.getErpsID(), dataMO);

            }
        }

        HashMap<Integer, List<Operation>> operMap = TEETHERPSBeanPluginUtil
                .findERPSOperation(operationList);
        List<TEETHERPSMOPO> needUpdateList = getDetailErpsMOList(operMap);
        TEETHERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateList, errRet);

        return errRet;
    }
    
    /** 获得从查询而来的详细信息 */
    private List<TEETHERPSMOPO> getDetailErpsMOList(HashMap<Integer, List<Operation>> erpsOperMap)
    {
        List<TEETHERPSMOPO> dataList = new ArrayList<TEETHERPSMOPO>();
        Iterator it = erpsOperMap.entrySet().iterator();

        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            int erpsID = (Integer) entry.getKey();
            // Groups whose id has no stored record are skipped, as nothing exists to update.
            TEETHERPSMOPO dataMo = erpsMOMap.get(erpsID);

            // 没有从数据库取到ERPS的对象
            if (dataMo == null)
            {
                continue;
            }
            List<Operation> operationList = (ArrayList<Operation>) entry.getValue();
            /** 查询命令可能有多个，处理其中有输出的操作 **/
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                Operation opertaioin = operationList.get(i);
                // Operations with no output have nothing to copy and are passed over. From the
                // rest, only output 0 is read.
                if (opertaioin.getOutputCount() == 0)
                {
                    continue;
                }
                Output output = opertaioin.getOutput(0);
                // An operation with id 0x940F sets only wtrTime. One with 0x9413 sets both entity
                // level and the packet interval, taken from its sendInterval part.
                switch (opertaioin.getCmdid())
                {
                    /** 查询保持定时器 */
                    case 0x940D:
                        dataMo.setHoldOffTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("holdoffTime")));
                        break;
                    /** 查询WTR 定时器 */
                    case 0x940F:
                        dataMo.setWtrTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("wtrTime")));

                        break;
                    /** 查询Guard 定时器 */
                    case 0x9411:
                        dataMo.setGuardTime(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("guardTime")));
                        break;

                    /** 查询ERPS 的实体的属性 */
                    case 0x9413:
                        dataMo.setEntityLevel(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("entityLevel")));
                        dataMo.setPktTrsInterval(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("sendInterval")));
                        break;

                    default:
                        break;
                }
                // Added once per operation that had an output, including ones with unmatched
                // command ids, so the same record can appear several times in the list.
                dataList.add(dataMo);
            }
        }
        return dataList;
    }
}
