/*
 * Keeps one NE's stored ERPS ring records in step after modify commands were sent to it, and
 * reports the changed rings to E2E. doAfterSendMessage loads the NE's records from the database
 * into erpsMOMap and groups the sent operations by ERPS ID. getModifyErpsMOList then writes each
 * command's input values into the matching record and queues a QAsnERPSInfo in erpsInfoList. The
 * updated records are written back, and the queued infos go out as one "chg" report. erpsMOMap
 * must be filled before getModifyErpsMOList runs, because rings with no stored record are skipped.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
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
 * 修改环保护BEAN插入接口
 *
 */
public class TEERPSModifyBeanPlugin extends TEBeanPlugin{

    /**
     * NE ID of the current call, set first in doAfterSendMessage so that getModifyErpsMOList can
     * use it for the loop-detect check and the E2E conversion.
     */
    private int neID;
    
    private boolean isSupportMEP = false;
    
    private boolean isSupportERPSMepNew = false;
    
    /**
     * Stored records keyed by ERPS ID, filled from the database before any command is applied;
     * getModifyErpsMOList edits these objects in place.
     */
    private HashMap<Integer, TEPTNERPSMOPO> erpsMOMap = new HashMap<Integer, TEPTNERPSMOPO>();
    
    /**
     * Ring infos gathered by getModifyErpsMOList for the E2E report; doAfterSendMessage sends them
     * only when the list is not empty.
     */
    QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
    
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList) {
        this.neID = neid;
        isSupportMEP = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_MEP");
        isSupportERPSMepNew = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_MEP_NEW");
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        /*过滤掉虚通道VLAN列表*/
        boolean isSaveDBVlanidlist = (operationList.size() == 1) && (39769 == operationList.get(0).getCmdid());
        // When the NE supports either MEP attribute, an empty result is returned and no record is
        // touched. The one exception is a list of exactly one operation with command ID 39769, the
        // command that carries vlanidlist. Two operations, or a single operation with any other
        // ID, return at once.
        if((isSupportMEP || isSupportERPSMepNew) && !isSaveDBVlanidlist)
        {
            return errRet;
        }
        
        /*从数据库中查询ERPS列表*/
        TEDaoOperationResult dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
        // A null result or a non-zero result code leaves erpsMOMap empty, so no group matches
        // below and nothing is updated or reported.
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
        List<TEPTNERPSMOPO> needUpdateList = getModifyErpsMOList(operMap);
        
        /*更新数据库*/
        TENEERPSBeanPluginUtil.updateNEERpsToDB(neid, needUpdateList, errRet);
        
        /*上报E2E*/
        if(erpsInfoList.size()  > 0)
        {
            TELogFactory.getE2ELogger().info("send to E2E: chg ERPS---" + erpsInfoList.toString());
            // The report is sent only after the database update, with the "chg" bytes and the
            // event code 11537157 as given.
            TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "chg".getBytes(), 11537157);
        }
        return errRet;
    }
    
    private List<TEPTNERPSMOPO> getModifyErpsMOList(HashMap<Integer, List<Operation>> erpsOperMap)
    {
        List<TEPTNERPSMOPO> dataList = new ArrayList<TEPTNERPSMOPO>();
        Iterator<Map.Entry<Integer, List<Operation>>> it = erpsOperMap.entrySet().iterator();  
        while(it.hasNext()) 
        {
            Map.Entry<Integer, List<Operation>> entry = it.next();  
            int erpsID = entry.getKey();
            // Groups with an ERPS ID of zero or less are skipped and produce neither an update nor
            // a report.
            if(erpsID <= 0)
            {
                continue;
            }
            
            TEPTNERPSMOPO dataMo = erpsMOMap.get(erpsID);
            // Values are only written into records that already exist, so rings without a stored
            // record are skipped.
            if(dataMo == null)
            {
                continue;
            }
            // Loop detect is reset to -1 unless the NE supports it and this node is the RPL owner
            // (getIsRplOwner() == 1). A 39831 command in the same list still sets it afterwards.
            if(!TEE2EErpsUtil.isSupportLOOPDETECT(neID) || dataMo.getIsRplOwner() != 1)
            {
                dataMo.setLoopDetect(-1);
            }
            
            boolean needtoNoticeE2E = false;
            List<Operation> operationList = entry.getValue();
            int size = operationList.size();
            // Commands are applied in list order, so when two commands set the same field the
            // later one wins. Each known command ID also marks the ring for the E2E report, while
            // unknown IDs change nothing.
            for(int i = 0; i < size; i++)
            {
                Operation opertaioin = operationList.get(i);
                Input input = opertaioin.getInput();
                switch(opertaioin.getCmdid())
                {
                    case 36142:
                        dataMo.setGuardTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("guardTime")));
                        needtoNoticeE2E = true;
                        break;
                    
                    case 36145:
                        dataMo.setCtrlVlan(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
                        dataMo.setDesNodeMacAddr(TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
                        needtoNoticeE2E = true;
                        break;
                        
                    case 36146:
                        dataMo.setHoldOffTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("holdoffTime")));
                        needtoNoticeE2E = true;
                        break;    
                        
                    case 36148:
                        dataMo.setWtrTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("wtrTime")));
                        needtoNoticeE2E = true;
                        break;
                        
                    case 36150:
                        dataMo.setEntityLevel(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("entityLevel")));
                        dataMo.setRapsInterval(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("sendInterval")));
                        needtoNoticeE2E = true;
                        break;
                    
                    // Sets the same two fields as 36150, read from the same input parts.
                    case 38842:
                        dataMo.setEntityLevel(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("entityLevel")));
                        dataMo.setRapsInterval(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("sendInterval")));
                        needtoNoticeE2E = true;
                        break;
                    case 38126:
                        dataMo.setEthType(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ethdomain")));
                        needtoNoticeE2E = true;
                        break;
                        
                    case 39588:
                      dataMo.setRvtmode(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("resumeMode")));
                      needtoNoticeE2E = true;
                      break;  
                      
                    case 39590:
                        dataMo.setCompatibleVersion(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("compatibleVersion")));
                        //设置了兼容版本升级
                        if (dataMo.getCompatibleVersion() == 1)
                        {
                            // Setting compatible version 1 resets the virtual channel status to
                            // -1; a 39767 command later in the list would set it again.
                            dataMo.setVirChannelSatus(-1);
                        }
                        needtoNoticeE2E = true;
                        break;
                        
                    case 39767:
                        dataMo.setVirChannelSatus(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("chnstatus")));
                        needtoNoticeE2E = true;
                        break;
                    case 39769:
                        // The VLAN list is parsed with vlanidcount as its count and 4 as the last
                        // argument.
                        dataMo.setVirChannelVlans(TENEERPSBeanPluginUtil.parseVlanList(input.getPartValue("vlanidlist"), 
                                TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("vlanidcount")), 4));
                        needtoNoticeE2E = true;
                        break;
                    case 39771:
                        dataMo.setMajorRingID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("mastererpsid")));
                        needtoNoticeE2E = true;
                        break;
                        
                    case 39831:
                        dataMo.setLoopDetect(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("W32NE_ATTR_ERPS_LOOPDETECT")));
                        needtoNoticeE2E = true;
                        break;
                    default:
                        break;
                        
                }
            }
            // Every matched ring is returned for the database update, even when no command changed
            // it. For example, a group whose commands all fall to the default case is still
            // written back.
            dataList.add(dataMo);

            // Only rings touched by at least one known command are converted and queued for E2E.
            if(needtoNoticeE2E)
            {
                QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(dataMo, neID);
                erpsInfoList.add(erpsInfo);
            }
        }
        return dataList;
    }  
    
}
