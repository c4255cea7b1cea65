/*
 * For each requested ERPS key, takes the ERPS ID from the key's FDN and loads every ERPS record
 * stored for that NE. Each record with that ID is converted, and its virtual-channel VLAN text is
 * parsed into numbers that are returned alongside the original key. Keys whose query fails or
 * finds no match add nothing.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;

import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsGetVChnlVlansHandler extends TEWNEMgrHandler {
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        
        e2eLogger.info("handleRequestImpl: handle QAsnGetVChnlVlansReq begin.");
        QAsnGetVChnlVlansReq req = (QAsnGetVChnlVlansReq) qReq;
        QAsnGetVChnlVlansRsp rsp = (QAsnGetVChnlVlansRsp) qRsp;
        
        // Success is preset and nothing below changes it, so failed lookups show only as missing
        // entries.
        rsp.result.result = 0x00;
        
        // 如果请求中 erpsKeyList 为空，则直接退出
        if (req == null || req.erpsKeyList.isEmpty()) {
            e2eLogger.info("handleRequestImpl:req.erpsKeyList is empty.");
            return 0;
        }
        
        // 循环从数据库获取ERPS信息
        int size = req.erpsKeyList.size();
        for (int i = 0; i < size; i++) {
            QAsnERPSIndex index = (QAsnERPSIndex) req.erpsKeyList.get(i);
            int neid = index.neID;
            
            int erpsid = TEE2EErpsUtil.getErpsID(new String(index.erpsKey.strFDN));
            
            TEDaoOperationResult dbResult = null;
            
            // 从DB中抽取
            dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
            // 0表示查询成功
            if (dbResult != null && dbResult.getResult() == 0) {
                
                List<Object> dbDataList = dbResult.getData();
                
                int count = dbDataList.size();
                for (int j = 0; j < count; j++) {
                    
                    TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);
                    // Records of other ERPS instances on the NE are skipped; each matching record
                    // adds its own entry.
                    if (erpsid != dataMO.getErpsID()) {
                        continue;
                    }
                    
                    QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(dataMO, neid);
                    // The VLAN bytes become text with the platform default charset;
                    // parseValidValue then turns that text into integers, each added as a
                    // BigInteger.
                    String virChannelVlans = new String(erpsInfo.virChannelVlans);
                    QAsnErpsVlans erpsVlans = new QAsnErpsVlans();
                    // The request's own index object becomes the key of the entry, so the caller
                    // can match VLANs to its request.
                    erpsVlans.erpskey = index;
                    List<Integer> vlans = TEE2EErpsUtil.parseValidValue(virChannelVlans);
                    
                    for (Integer vlan : vlans) {
                        
                        erpsVlans.vlanlist.add(BigInteger.valueOf(vlan));
                    }
                    rsp.erpsVlanInfo.add(erpsVlans);
                    
                }
            }
            
        }
        
        e2eLogger.info("handleRequestImpl: handle QAsnGetVChnlVlansReq end.");
        return 0;
    }
    
}
