/*
 * Returns the static ARP entries stored for a set of test cases. The FDN string of each key in
 * lstCaseKey is taken as a test-case name, and duplicate names collapse in a set. Each name is
 * looked up among the ArpStaticTable records in the VMF database. Every record found is encoded by
 * the shared translator into lstArpInfo, with one GET translation context for the whole request.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpRsp;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnTestCaseArpInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class GetArpTask extends AbstractQTask<QAsnGetArpReq, QAsnGetArpRsp> {
    /**
     * Created once per task instance and reused for every record encoded.
     */
    final private QAsnTestCaseArpInfoTranslator translator = new QAsnTestCaseArpInfoTranslator();

    @Override
    protected void executeTask(QAsnGetArpReq req, QAsnGetArpRsp rsp, Task task) {
        getLogger().info("GetArpTask begin......");
        QAsnErrInfoReturn errorInfo= new QAsnErrInfoReturn();
        rsp.poResult = errorInfo;
        // The result stays 0 for an empty request and for names with no records; only an encoding
        // failure changes it.
        errorInfo.result = 0;

        //request parameter check
        if(CollectionUtils.isEmpty(req.lstCaseKey)){
            getLogger().error( "QAsnGetArpReq.lstCaseKey is empty");
            return;
        }
        // The HashSet drops repeated names, so each is queried once, but the output need not
        // follow the request order.
        Set<String> fdnSet = new HashSet<String>();
        QAsnUniResID resID;
        for(Object obj : req.lstCaseKey){
            resID = (QAsnUniResID)obj;
            String testCaseName = AsnUtil.strValue(resID.strFDN);
            fdnSet.add(testCaseName);
        }

        //query and encode
        IAsnTranslationContext context = getContext();
        Collection<ArpStaticTable> arpInfos;
        QAsnTestCaseArpInfo qAsnArpInfo;
        for(String testCaseName : fdnSet){
            arpInfos = queryArpByTestCaseName(testCaseName);
            if(CollectionUtils.isEmpty(arpInfos)){
                // Records the code against the empty or null result in the context's operation
                // result, not in rsp.poResult.
                context.getTransactionContext().getOperResult().addMoOperResults(arpInfos, 1107499886);
                getLogger().info("queryArpByTestCaseName {} :the size of result is 0", testCaseName);
                continue;
            }
            // queryArpByTestCaseName returns null when the DAO throws; that case is skipped
            // above.
            for(ArpStaticTable arpInfo : arpInfos){
                qAsnArpInfo = new QAsnTestCaseArpInfo();
                // On an encode failure the result code is set, yet the partly filled item is still
                // added and later records are still encoded.
                try {
                    translator.encode(arpInfo, qAsnArpInfo, context);
                } catch (VMFException e){
                    rsp.poResult.result = 1107499878;
                    getLogger().error( "GetArpTask encode error.");
                }
                rsp.lstArpInfo.add(qAsnArpInfo);
            }
        }
    }

    /**
     * Gives the translator a GET-type context with a new transaction Context attached.
     */
    private IAsnTranslationContext getContext() {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.GET);
        Context c = new Context();
        asnTranslationContext.setTransactionContext(c);
        return asnTranslationContext;
    }
    
    /**
     * Matches on testCaseName alone; a DAO failure is logged and returns null instead of throwing.
     */
    private Collection<ArpStaticTable> queryArpByTestCaseName(String testCaseName){
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<ArpStaticTable> arpCollectionInfo = null;
        String[] fieldNames = new String[] { "testCaseName"};
        List<ArpStaticTable> conditions =  new ArrayList<>();
        ArpStaticTable arpInfo = new ArpStaticTable();
        arpInfo.setTestCaseName(testCaseName);
        conditions.add(arpInfo);
        try {
            arpCollectionInfo = dao.queryByFields(ArpStaticTable.class, fieldNames, conditions, true);
        } catch (VMFException e) {
            getLogger().error( "GetArpTask.queryArpByTestCaseName(), queryByFields error", e);
        }
        return arpCollectionInfo;
    }

}
