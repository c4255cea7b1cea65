/*
 * Answers a section query by listing, for each requested NE, the sections stored for it in
 * TpoamDao that have an interface name. Each such section becomes a QAsnSectionInfo with two
 * resource keys on the requested NE, one holding a section FDN and one holding an interface FDN,
 * and is appended to the response list. rsp.oResult.result ends as 0 once every NE has been read.
 * If a VMFException is thrown, the loop stops and the result holds that exception's error code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_section_model.QAsnSectionInfo;
import com.huawei.network.qasn.m_q_ip_section_op.QAsnQuerySectionInfoReq;
import com.huawei.network.qasn.m_q_ip_section_op.QAsnQuerySectionInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SectionUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.Constant;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 查询Section资源信息
 * 
 */
public class QuerySectionInfoTask extends AbstractQTask<QAsnQuerySectionInfoReq, QAsnQuerySectionInfoRsp> {
    
    @Override
    protected void executeTask(QAsnQuerySectionInfoReq req, QAsnQuerySectionInfoRsp rsp, Task task) {
        
        // With no NEs the method returns before writing rsp.oResult.result, so the response keeps
        // whatever result it already had.
        if (CollectionUtils.isEmpty(req.lstNeIDAndVrID)) {
            getLogger().info("QuerySectionInfoTask executeTask() lstNeIDAndVrID is empty.");
            return;
        }
        
        Iterator<QAsnNeIDAndVrID> iterator = req.lstNeIDAndVrID.iterator();
        QAsnNeIDAndVrID nAsnNeIDAndVrID;
        while (iterator.hasNext()) {
            nAsnNeIDAndVrID = iterator.next();
            // One failing NE aborts the whole request, and sections already appended for earlier
            // NEs stay in the response; e.g. for NEs A and B where B's query throws, the reply
            // holds A's sections with B's error code.
            try {
                Collection<SectionMe> lstSectionMe =
                    TpoamDao.newInstance().querySectionMeMOByNEID(nAsnNeIDAndVrID.iNeID);
                if (!CollectionUtils.isEmpty(lstSectionMe)) {
                    for (SectionMe iSectionMe : lstSectionMe) {
                        
                        // Sections without an interface name are skipped because the interface key
                        // below is built from that name.
                        if (null == iSectionMe.getIfName() || iSectionMe.getIfName().isEmpty()) {
                            continue;
                        }
                        
                        QAsnSectionInfo sectionInfo = new QAsnSectionInfo();
                        sectionInfo.ifKey = new QAsnUniResID();
                        sectionInfo.sectionKey = new QAsnUniResID();
                        sectionInfo.poResult = new QAsnSingleReturn();
                        
                        // Defaults are filled once the nested keys exist and before the specific
                        // fields are assigned, so the assignments below take precedence over the
                        // defaults.
                        AsnUtil.setDefaultAsnValue(sectionInfo);
                        AsnUtil.setDefaultAsnValue(sectionInfo.ifKey);
                        AsnUtil.setDefaultAsnValue(sectionInfo.sectionKey);
                        
                        sectionInfo.sectionKey.neID = nAsnNeIDAndVrID.iNeID;
                        // The section FDN is serialized from the section ID and the NE ID, then
                        // stored as UTF-8 bytes.
                        SectionUniResIDParser sectionRes = new SectionUniResIDParser();
                        sectionRes.setSectionID(String.valueOf(iSectionMe.getSectionId()));
                        sectionRes.setDevID(nAsnNeIDAndVrID.iNeID);
                        sectionInfo.sectionKey.strFDN = sectionRes.serialize().getBytes(StandardCharsets.UTF_8);
                        sectionInfo.sectionKey.strMOC = Constant.getFdnNameByMeType(3).getBytes(
                        StandardCharsets.UTF_8);
                        
                        // The interface FDN comes from a transient Interface that holds only the
                        // interface name and the NE ID.
                        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
                        Interface ifMo = new Interface();
                        ifMo.setIfName(iSectionMe.getIfName());
                        ifMo.setDevID(nAsnNeIDAndVrID.iNeID);
                        String ifFdn = interfaceFdnParser.getFdn(ifMo);
                        sectionInfo.ifKey.neID = nAsnNeIDAndVrID.iNeID;
                        sectionInfo.ifKey.strFDN = ifFdn.getBytes(StandardCharsets.UTF_8);
                        sectionInfo.ifKey.strMOC = Constant.getFdnNameByMeType(3).getBytes(
                            StandardCharsets.UTF_8);
                        // Every appended entry is marked successful with return code 0; failures
                        // are reported only through rsp.oResult.
                        sectionInfo.poResult.isSuccess = true;
                        sectionInfo.poResult.retCode = 0;
                        rsp.lstSectionInfo.add(sectionInfo);
                    }
                }
            } catch (VMFException e) {
                getLogger().error("QuerySectionInfoTask executeTask()VMFException:", e);
                rsp.oResult.result = e.getErrorCode();
                return;
            }
        }
        rsp.oResult.result = 0;
    }
}
