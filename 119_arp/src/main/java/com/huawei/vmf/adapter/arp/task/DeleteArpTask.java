/*
 * Deletes the static ARP entries stored for each test case named in a delete request and reports
 * the resource ID of each removed or failed entry. executeTask makes sure both response key lists
 * exist, then calls doDeleteArp once per key with one shared translation context. doDeleteArp
 * looks up the stored entries by test case name and hands them to deleteArpInfo, which removes
 * them in a single merge through its own transaction Context. Any query or delete failure sets the
 * response result to a fixed error code.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpRsp;
import com.huawei.vmf.adapter.arp.common.ArpStaticInfoFdnParser;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class DeleteArpTask extends AbstractQTask<QAsnDeleteArpReq, QAsnDeleteArpRsp>
{
    @Override
    protected void executeTask(QAsnDeleteArpReq req, QAsnDeleteArpRsp rsp, Task task)
    {
        getLogger().info("DeleteArpTask begin");
        rsp.poResult = new QAsnErrInfoReturn();
        rsp.poResult.result = 0;
        // With no keys the response keeps result 0 and the key lists are left as received.
        if (CollectionUtils.isEmpty(req.lstCaseKey))
        {
            return;
        }
        // The lists are created only when absent, so keys already on the response are kept.
        if (null == rsp.lstSucArpKey)
        {
            rsp.lstSucArpKey = new QAsnUniResIDList();
        }
        if (null == rsp.lstFailedArpKey)
        {
            rsp.lstFailedArpKey = new QAsnUniResIDList();
        }

        IAsnTranslationContext context = getContext();

        for (Object obj : req.lstCaseKey)
        {
            doDeleteArp((QAsnUniResID)obj, rsp, context);
        }
    }

    private void doDeleteArp(QAsnUniResID testCaseInfo, QAsnDeleteArpRsp rsp, IAsnTranslationContext context)
    {
        // The key's FDN string serves as the test case name for the lookup.
        String testCaseName = AsnUtil.strValue(testCaseInfo.strFDN);

        Collection<ArpStaticTable> arpInfos = null;
        try
        {
            arpInfos = ArpDao.newInstance().queryArpStaticTables(testCaseName);
            // A test case with no stored entries is recorded on the context under a fixed code and
            // adds nothing to either response list.
            if (CollectionUtils.isEmpty(arpInfos))
            {
                context.getTransactionContext().getOperResult().addMoOperResults(arpInfos,
                    1107499886);
                getLogger().info("queryArpByTestCaseName {} :the size of result is 0", testCaseName);
                return;
            }
        }
        catch (VMFException e)
        {
            // After a query failure arpInfos is still null, so execution continues to the delete
            // step with null and the emptiness checks below add no keys.
            getLogger().error("deleteArpInfo error when queryArpStaticTables.", e);
            rsp.poResult.result = 1107499878;
        }
        ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
        try
        {
            // All entries of one test case are deleted in one merge, so they are reported
            // together: all as succeeded, or all as failed on an exception.
            deleteArpInfo(arpInfos);
            if (!CollectionUtils.isEmpty(arpInfos))
            {
                for (ArpStaticTable tempArpInfo : arpInfos)
                {
                    QAsnUniResID resID = arpFdnParser.getUniResID(tempArpInfo);
                    rsp.lstSucArpKey.add(resID);
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("deleteArpInfo error.", e);
            if (!CollectionUtils.isEmpty(arpInfos))
            {
                for (ArpStaticTable tempArpInfo : arpInfos)
                {
                    QAsnUniResID resID = arpFdnParser.getUniResID(tempArpInfo);
                    rsp.lstFailedArpKey.add(resID);
                }
            }
            rsp.poResult.result = 1107499878;
        }
    }

    private void deleteArpInfo(Collection<ArpStaticTable> arpInfos)
        throws VMFException
    {
        // A fresh Context holds only these deletions, separate from the translation context the
        // caller passes around.
        Context deleteArpCxt = new Context();
        IMOChangeRecord<ArpStaticTable> delRecord = deleteArpCxt.addChangeRecord(ArpStaticTable.class);
        delRecord.addDelete(arpInfos);
        DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, deleteArpCxt)
            .merge(false, new Class[] {ArpStaticTable.class});
        getLogger().info("deleteArpInfo end");
    }

    private IAsnTranslationContext getContext()
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.DELETE);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        return asnTranslationContext;
    }

}
