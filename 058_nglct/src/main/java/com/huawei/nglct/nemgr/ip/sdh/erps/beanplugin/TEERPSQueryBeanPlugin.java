/*
 * Reconciles the stored ERPS records with what the device reports. Only the first operation's
 * outputs are read: initERPSMap builds one record per output. queryErpsDetail then runs
 * sub-function 0x2126FA for each ERPS id and merges the timer and entity values into that record.
 * Finally doAfterSendMessage compares the result with the database: records already stored are
 * updated in one batch and new ones are created one by one. Stored records the device no longer
 * reports are left in place. The shared erpsMOMap carries the records between these steps, so the
 * calls must run in this order.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ERPS 的查询命令的处理类
 * 
 */
public class TEERPSQueryBeanPlugin extends TEBeanPlugin
{
    /**
     * Keyed by ERPS id. initERPSMap puts entries in, queryErpsDetail enriches them in place, and
     * doAfterSendMessage reads them.
     */
    private HashMap<Integer, TEETHERPSMOPO> erpsMOMap = new HashMap<Integer, TEETHERPSMOPO>();

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // An empty batch is reported as success with result 0 and touches neither the device nor
        // the database.
        if (operationList.isEmpty())
        {
            errRet.setResult(0);
            return errRet;
        }
        
        /**
         * 查询命令只会发送一条命令到单板 
         */
        Operation opertion = operationList.get(0);
        
        /** 1）将查询的结果存放在Map 中，然后去对照本地数据库的数据，同步到数据库中 */
        initERPSMap(opertion);
        
        /** 2）查询ERPS 功能的所有的 RPS ,如果查询成功的话，更详细的数据保存在map中 */
        queryErpsDetail(neid);
        
        /** 3）前面的查询操作获得所有的RPS 的内容，然后把本地所有数据存放在DataMoMap 中*/
        HashMap<Integer, TEETHERPSMOPO> dataMOMap = new HashMap<Integer, TEETHERPSMOPO>();
        TEDaoOperationResult dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid);
        // If the lookup fails, dataMOMap stays empty and every reported record goes down the
        // create path.
        if (dbResult != null && dbResult.getResult() == 0)
        {
            List<Object> dbDataList = dbResult.getData();
            int size = dbDataList.size();
            for (int i = 0; i < size; i++)
            {
                TEETHERPSMOPO dataMO = (TEETHERPSMOPO) dbDataList.get(i);
                dataMOMap.put(dataMO.getErpsID(), dataMO);
            }
        }
        
       /** 4）遍历erpsMOMap的ERPS 对象，判断本地是否存在，如果有就更新，没有就创建*/
        //存放要更新的数据的列表 
        List<TEETHERPSMOPO> needUpdateData = new ArrayList<TEETHERPSMOPO>();
        
        Iterator it = erpsMOMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            int erpsID = (Integer) entry.getKey();
            TEETHERPSMOPO erpsMo = (TEETHERPSMOPO) entry.getValue();
            TEETHERPSMOPO tmpMO = dataMOMap.get(erpsID);
            /** 如果数据库中 存在该对象，进行更新*/
            if (tmpMO != null)
            {
                // The device's record, not the stored one, is queued, so the stored values are
                // replaced by the reported ones.
                needUpdateData.add(erpsMo);
            }
            else 
            {
                // Each new record is created in its own call, and all of these calls share the
                // same errRet.
                TEETHERPSBeanPluginUtil.createNEERpsToDB(neid, erpsMo, errRet);
            }
        }
        
        // Skips the update call when every reported id was new.
        if (!needUpdateData.isEmpty())
        {
            /** 更新操作 */
            TEETHERPSBeanPluginUtil.updateNEERpsToDB(neid,needUpdateData ,errRet);
        }
        
        return errRet;
    }

    /**
     * 通过对查询的结果的解析，将查询的RPS 对象，存放在Map 中
     * @param opertion
     */
    private void initERPSMap(Operation opertion)
    {
        // Each output describes one ERPS instance. An output that repeats an erpsid replaces the
        // earlier entry.
        int size = opertion.getOutputCount();
        
        for (int i = 0; i < size; i++)
        {
            Output output = opertion.getOutput(i);
            TEETHERPSMOPO erpsMo = new TEETHERPSMOPO();
            
            int erpsID = TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("erpsid"));
            erpsMo.setErpsID(erpsID);
            
            erpsMo.setSlotID(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("slotid")));
            erpsMo.setEastSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("eastSubSlotId")));
            erpsMo.setEastPortID(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("eastPortId")));
            erpsMo.setWestSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("westSubSlotId")));
            erpsMo.setWestPortID(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("westPortId")));
            erpsMo.setRplPortID(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("rplPortId")));
            erpsMo.setIsRplOwner(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("isRPLOwnerFlag")));
            erpsMo.setCtrlVlan(TEETHERPSBeanPluginUtil.getIntValue(output.getPartValue("ctrlVlan")));
            erpsMo.setDesMacAddr(TEETHERPSBeanPluginUtil.getStrValue(output.getPartValue("desMacAddr")));
            erpsMOMap.put(erpsID, erpsMo);
        }
    }
    
    /**
     * 查询erpsID 具体的信息
     * @param neid 
     */
    private void queryErpsDetail(int neid)
    {
        Iterator it = erpsMOMap.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            int erpsID  = (Integer) entry.getKey();
            TEETHERPSMOPO erpsMo = (TEETHERPSMOPO) entry.getValue();
            Datainterface inputData = createInputData(neid, erpsID);
            
            // A null sub-function skips the detail query, so that record keeps only the basic
            // fields from the first query.
            SubFunc subFunc = TEETHERPSBeanPluginUtil.getSubFunc(neid, 0x2126FA);
            
            if (subFunc == null)
            {
                continue;
            }
            try
            {
                // Any exception is caught below and logged with the ERPS id. One failed query
                // leaves that record without detail values, and the loop goes on to the next id.
                Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc, inputData,
                        null, null, null, 1);
                
                addErpsDetailToMo(outputData,erpsMo);
                
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger()
                        .error("query ERPS Detail fail! erpsID = " + erpsID, e);
            }
        }
    }
    
    private Datainterface createInputData(int neid,int erpsID)
    {
        // The request carries one row with neid, erpsid and isLogFlag "0". For example, ERPS id 5
        // on element 12 gives neid "12" and erpsid "5".
        Datainterface inputData = new Datainterface();
        BussinessParams  bussiness = new BussinessParams ();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("erpsid", String.valueOf(erpsID));
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }
    
    private void addErpsDetailToMo(Datainterface outputData,TEETHERPSMOPO erpsMo )
    {
        if ((outputData != null)&&(outputData.getBussinessParams()!=null))
        {
            int recordCount = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < recordCount; i++)
            {
                RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                // Rows whose erpsid differs from the record's are ignored. If several rows match,
                // the values from the last one remain.
                int erpsID = TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("erpsid"));
                
                //根据查询的结果去比较是不是本条数据 
                if (erpsID == erpsMo.getErpsID())
                {
                    erpsMo.setHoldOffTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("holdoffTime")));
                    erpsMo.setWtrTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("wtrTime")));
                    erpsMo.setGuardTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("guardTime")));
                    erpsMo.setEntityLevel(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("entityLevel")));
                    erpsMo.setPktTrsInterval(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("sendInterval")));
                }
            }
        }
        else if (outputData == null)
        {
            // A null output or null business params only log a message and leave the record
            // unchanged.
            TELogFactory.getNormalLogger().info("outputData is null");
        }
        else if ((outputData.getBussinessParams()==null))
        {
            TELogFactory.getNormalLogger().info("outputData.getBussinessParams() is null");
        }
    }
}
