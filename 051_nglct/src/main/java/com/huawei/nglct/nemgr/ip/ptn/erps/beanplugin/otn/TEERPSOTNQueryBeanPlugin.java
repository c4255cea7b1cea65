/*
 * Synchronizes the ERPS instances read back from a network element with the rows stored for that
 * element and slot, then reports the differences to E2E. doAfterSendMessage turns the first
 * operation's outputs into objects in erpsMOMap and fills their timer and level fields through a
 * per-ERPS detail query. It then loads the stored rows into a second map by ERPS ID and compares
 * the two maps both ways. IDs found on both sides are updated in one batch, read-only IDs are
 * inserted, stored-only IDs are deleted, and creations, control-VLAN changes and deletions are
 * sent as reports unless the element is in the upload configuration state.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 处理查询ERPS获取到的数据，<br/>
 * 与数据库比较后同步ERPS数据，并向E2E上报创建、修改、删除。<br/>
 * 每个ERPS的详细参数通过命令 CMD=2172666 查询。
 */
public class TEERPSOTNQueryBeanPlugin extends TEBeanPlugin
{
    /**
     * Compared with the element's data-configuration status; when they are equal, the database is
     * still synchronized but no E2E report is sent.
     */
    public static final int OPER_TYPE_UPLOAD = 0x0000003;
    /**
     * ERPS objects built from the reply, keyed by ERPS ID; initERPSMap fills it and
     * queryErpsDetail enriches it before the comparison reads it.
     */
    private HashMap<Integer, TEETHERPSMOPO> erpsMOMap = new HashMap<Integer, TEETHERPSMOPO>();
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // With no reply operations there is nothing to synchronize, so result 0 is returned
        // without touching the database.
        if (operationList.isEmpty())
        {
            errRet.setResult(0);
            return errRet;
        }
        
        // Only the first operation is read; each of its outputs describes one ERPS.
        Operation opertion = operationList.get(0);
        initERPSMap(opertion);
        
        // Runs before the comparison so that inserted and updated rows already carry the detail
        // fields.
        queryErpsDetail(neid);
        
        TEDaoOperationResult dbResult = null;
        TEETHERPSMOPO ethDataMO = null;
        List<Object> dbDataList = null;
        HashMap<Integer, TEETHERPSMOPO> dataMOMap = new HashMap<Integer, TEETHERPSMOPO>();
        QAsnERPSInfoList erpsCreateList = new QAsnERPSInfoList();
        QAsnERPSInfoList erpsChgList = new QAsnERPSInfoList();
        QAsnERPSIndexList erpsDelList = new QAsnERPSIndexList();
        // Stored rows are limited to the slot taken from the operations; a null or failed result
        // leaves dataMOMap empty, so every ERPS read is then treated as new.
        dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid,
            TEETHERPSBeanPluginUtil.getSlotIDFromOper(operationList));
        if ((dbResult != null) && (dbResult.getResult() == 0))

        {
            dbDataList = dbResult.getData();
            int size = dbDataList.size();
            for (int i = 0; i < size; i++ )
            {
                ethDataMO = (TEETHERPSMOPO)dbDataList.get(i);

                // If two stored rows share an ERPS ID, the later one wins.
                dataMOMap.put(ethDataMO.getErpsID(), ethDataMO);
            }
        }
        
        List<TEETHERPSMOPO> needUpdateData = new ArrayList<TEETHERPSMOPO>();
        TEETHERPSMOPO erps_Mo;
        TEETHERPSMOPO tmpMO;
        Iterator it = erpsMOMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            // 获取到的
            int erpsID = (Integer)(entry.getKey());
            // IDs of zero or below are skipped in both passes, so they are never created, updated
            // or deleted.
            if (erpsID <= 0)
            {
                continue;
            }
            erps_Mo = (TEETHERPSMOPO)(entry.getValue());
            // 数据库中已存在的ERPS需要更新，控制VLAN变化时上报修改
            
            tmpMO = dataMOMap.get(erpsID);
            // A matched ERPS is always updated, but a change is reported only when the control
            // VLAN differs: stored 100 and read 200 gives an update plus a change report, while
            // stored 100 and read 100 gives only the update.
            if (tmpMO != null)
            {
                needUpdateData.add(erps_Mo);    
                if(erps_Mo.getCtrlVlan() != tmpMO.getCtrlVlan())
                {
                    QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(erps_Mo, neid);
                    erpsChgList.add(erpsInfo);
                }
            }
            else 
            {
                // The insert runs before the ID is checked again below; if the ID is -1 by then,
                // the ERPS is left out of the create report.
                TEETHERPSBeanPluginUtil.createNEERpsToDB(neid, erps_Mo, errRet);

                // 上报创建                            
                QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(erps_Mo, neid);
                if (erps_Mo.getErpsID() == -1)
                {
                    continue;
                }
                erpsCreateList.add(erpsInfo);
            }
        }
        
        // Second pass: a stored ID that was not read from the element is deleted from the database
        // and queued as a deletion.
        it = dataMOMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            // 获取到的
            int erpsID = (Integer)(entry.getKey());
            
            if (erpsID <= 0)
            {
                continue;
            }
            
            erps_Mo = (TEETHERPSMOPO)(entry.getValue());
            
            // 清除数据库和前端多余的ERPS数据
            tmpMO = erpsMOMap.get(erpsID);
            if (tmpMO == null)
            {
                TEETHERPSBeanPluginUtil.deleteNEERpsFromDB(neid, erps_Mo);
                // 上报删除
                QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                erpsIndex.neID = neid;
                erpsIndex.erpsID = BigInteger.valueOf(erps_Mo.getErpsID());
                erpsIndex.slotID = erps_Mo.getSlotID();
                // The deletion key combines element, slot and ERPS ID, the same three values used
                // to identify the ERPS in the create and change reports.
                erpsIndex.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neid, erpsIndex.slotID, erpsIndex.erpsID.intValue());
                erpsDelList.add(erpsIndex);
            }
        }
        
        // Matched ERPS are written in one call, after the single inserts and deletes above.
        if (!needUpdateData.isEmpty())
        {
            TEETHERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateData, errRet);
        }
        
        // If the element or its implementation interface is missing, the upload check is skipped
        // and the reports are sent.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null && (ne.getNeImplInterface() != null))
        {
            if (OPER_TYPE_UPLOAD == ne.getNeImplInterface().getNeDatacfgStatus()) 
            {
                // 上报到网管时不需要此代码
                return errRet;
            }
        }
        
        // 发送创建ERPS
        if (erpsCreateList.size() > 0)
        {
            TELogFactory.getE2ELogger().info("query send to E2E: create ERPS---");
            // Each list is sent with its own operation tag and numeric code; an empty list is not
            // sent at all.
            TEETHERPSBeanPluginUtil.sendRpt(erpsCreateList, "create".getBytes(), 11537155);
        }
        // 发送修改ERPS
        if (erpsChgList.size() > 0)
        {
            TELogFactory.getE2ELogger().info("query send to E2E: chg ERPS---");
            TEETHERPSBeanPluginUtil.sendRpt(erpsChgList, "chg".getBytes(), 11537157);
        }
        // 发送删除ERPS
        if (erpsDelList.size() > 0)
        {
            TELogFactory.getE2ELogger().info("query send to E2E: del ERPS---");
            TEETHERPSBeanPluginUtil.sendRpt(erpsDelList, "del".getBytes(), 11537156);
        }
        
        return errRet;
    }
    
    /**
     * Builds one object per output from its named parts; a repeated erpsid replaces the earlier
     * entry, and only ports, RPL data, control VLAN and MAC addresses are set here.
     */
    private void initERPSMap(Operation opertion) {
        int size = opertion.getOutputCount();
        for (int i = 0; i < size; i++) {
            Output output = opertion.getOutput(i);
            
            TEETHERPSMOPO  erpsMo = new TEETHERPSMOPO();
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
            erpsMo.setCurNodeMacAddr(TEETHERPSBeanPluginUtil.getStrValue(output.getPartValue("curNodeMacAddr")));
            erpsMOMap.put(erpsID, erpsMo);
        }
    }
    
    /**
     * For each ERPS, sends command 2172666 with its element, slot, ID and RPL owner flag. If no
     * SubFunc is found the ERPS is skipped, and if the call throws, the error is logged; in both
     * cases the object keeps only the fields set by initERPSMap.
     */
    private void queryErpsDetail(int neid) {
        Iterator it = erpsMOMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            // 获取到的
            int erpsID = (Integer)(entry.getKey());
            TEETHERPSMOPO erpsMo = (TEETHERPSMOPO)(entry.getValue());
            Datainterface inputData = createInputData(neid, erpsMo.getSlotID(), erpsID, erpsMo.getIsRplOwner());
            
            SubFunc subFunc = TEETHERPSBeanPluginUtil.getSubFunc(neid, 2172666);
            if(subFunc == null) {
                continue;
            }
            try {
                Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc, inputData, null, null, null,
                        1);
                addErpsDetailToMo(outputData, erpsMo);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("query ERPS Detail fail! erpsID = " + erpsID, e);
            }
        }
    }
    
    /**
     * Builds a request holding a single row whose four parameters are passed as strings.
     */
    private Datainterface createInputData(int neid, int slotID, int erpsID, int isRPLOwnerFlag) {
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("erpsid", String.valueOf(erpsID));
        row.addParam("slotid", String.valueOf(slotID));
        row.addParam("isRPLOwnerFlag", String.valueOf(isRPLOwnerFlag));
        bussiness.addRowParams(row);
        return inputData;
    }
    
    /**
     * Copies timers, entity level and send interval only from rows whose erpsid equals the
     * object's ID, so rows for other ERPS are ignored; a null reply or missing parameters leave
     * the object unchanged, and among several matching rows the last one wins.
     */
    private void addErpsDetailToMo(Datainterface outputData, TEETHERPSMOPO erpsMo) {
        if (outputData == null || (outputData.getBussinessParams() == null)) {
            return;
        }
        int recordCount = outputData.getBussinessParams().getRowParamsCount();
        // 循环处理每条记录
        for (int i = 0; i < recordCount; i++) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            int erpsID = TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("erpsid"));
            if (erpsID == erpsMo.getErpsID()) {
                erpsMo.setHoldOffTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("holdoffTime")));
                erpsMo.setWtrTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("wtrTime")));
                erpsMo.setGuardTime(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("guardTime")));
                erpsMo.setEntityLevel(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("entityLevel")));
                erpsMo.setPktTrsInterval(TEETHERPSBeanPluginUtil.getParamIntValue(rowParams.getParam("sendInterval")));
            }
        }
    }
}
