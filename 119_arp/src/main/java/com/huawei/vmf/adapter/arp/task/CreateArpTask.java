/*
 * Handles a create request for static ARP entries tied to test cases. executeTask builds one
 * translation context and passes it to decodeArp, which turns each request entry into an
 * ArpStaticTable and separates new entries from entries that clash with stored rows. The new
 * entries are then written through ArpDao. Each clashing entry goes into lstExistARP with an
 * operation result recorded on the shared transaction Context, which executeTask reads back to
 * build the response error list. The response result starts at 0, is replaced by the error code of
 * a failed write, and is then replaced by a fixed clash code when any clash was found.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpRsp;
import com.huawei.vmf.adapter.arp.common.ArpStaticInfoFdnParser;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnTestCaseArpInfoTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class CreateArpTask extends AbstractQTask<QAsnCreateArpReq, QAsnCreateArpRsp>
{
    /**
     * Entries that clash with stored rows; filled by decodeArp and read afterwards in executeTask
     * to build the error list.
     */
    private final List<ArpStaticTable> lstExistARP = new ArrayList<ArpStaticTable>();

    private final QAsnTestCaseArpInfoTranslator translator = new QAsnTestCaseArpInfoTranslator();

    @Override
    protected void executeTask(QAsnCreateArpReq req, QAsnCreateArpRsp rsp, Task task)
    {
        getLogger().info("CreateArpTask begin......");
        rsp.poResult = new QAsnErrInfoReturn();
        rsp.poResult.result = 0;
        // An empty or missing entry list ends the task with result 0 and no response entries.
        if (CollectionUtils.isEmpty(req.lstArpInfo))
        {
            getLogger().error("QAsnCreateArpReq.lstArpInfo is empty");
            return;
        }

        IAsnTranslationContext context = getContext();
        Context cxt = context.getTransactionContext();
        // The Context passed here is the one read at the error-list step below, so results
        // recorded while decoding reach the response.
        List<ArpStaticTable> arpInfoList = decodeArp(req, rsp, context, cxt);

        // null means decoding stopped early, on a null element or a translation error, so nothing
        // is written to the database.
        if (arpInfoList == null)
        {
            return;
        }
        try
        {
            // Only entries without a clash are written, each carrying the deployStatus 0 set in
            // decodeArp.
            ArpDao.newInstance().createTestCaseArpInfo2DB(arpInfoList);
        }
        catch (VMFException e)
        {
            rsp.poResult.result = e.getErrorCode();
            getLogger().error("CreateArpTask failed,", e);
        }

        // Runs even after a write failure, so the clash code replaces the write error code when
        // both occur.
        if (!CollectionUtils.isEmpty(lstExistARP))
        {
            OperResult operResult = cxt.getOperResult();
            // Every request entry is appended here, on top of the non-clashing entries decodeArp
            // already added to the response.
            rsp.lstArpInfo.addAll(req.lstArpInfo);
            rsp.poResult.result = 1107499878;
            ErrorInfo errorInfo;
            QAsnErrInfoList errlist = new QAsnErrInfoList();
            for (Object obj : lstExistARP)
            {
                ArpStaticTable arpInfo = (ArpStaticTable)obj;
                // Fetches the code decodeArp recorded for this entry; the entry's FDN and device
                // ID identify it in the error item.
                errorInfo = operResult.getMoOperResult(arpInfo);

                ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
                String arpFdn = arpFdnParser.getFdn(arpInfo);
                errlist.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, arpInfo.getDevID(), arpFdn));
            }
            rsp.poResult.errList = errlist;
        }
    }

    private List<ArpStaticTable> decodeArp(QAsnCreateArpReq req, QAsnCreateArpRsp rsp,
                                           IAsnTranslationContext context, Context cxt)
    {
        List<ArpStaticTable> arpInfoList = new ArrayList<ArpStaticTable>();
        for (Object obj : req.lstArpInfo)
        {
            // A null element stops decoding with the result unchanged, while entries handled
            // before it stay in rsp.lstArpInfo.
            if (null == obj)
                return null;

            QAsnTestCaseArpInfo qAsnArpInfo = (QAsnTestCaseArpInfo)obj;
            ArpStaticTable arpMo = new ArpStaticTable();
            try
            {
                translator.decode(qAsnArpInfo, arpMo, context);
            }
            catch (VMFException e)
            {
                getLogger().error("decode ArpStaticTable failed", e);
                rsp.poResult.result = e.getErrorCode();
                return null;
            }

            // A clashing entry is not written; its request item is marked failed with the same
            // code recorded on the context, so the caller sees the failure per item and in the
            // error list.
            if (isExistARP(arpMo))
            {
                cxt.addMoOperResult(arpMo, 1107498873);
                lstExistARP.add(arpMo);

                if (null == qAsnArpInfo.poResult)
                {
                    qAsnArpInfo.poResult = new QAsnSingleReturn();
                }
                qAsnArpInfo.poResult.isSuccess = false;
                qAsnArpInfo.poResult.retCode = 1107498873;
            }
            else
            {
                arpMo.setDeployStatus(0);
                arpInfoList.add(arpMo);
                rsp.lstArpInfo.add(qAsnArpInfo);
            }
        }
        return arpInfoList;
    }

    private IAsnTranslationContext getContext()
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        // Each call builds a fresh Context, so executeTask calls this once and threads that
        // context through decoding and error reporting.
        asnTranslationContext.setOperType(EOperationType.CREATE);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        return asnTranslationContext;
    }

    /**
     * Fetches stored rows with the same devID, ipAddr and vrfName and reports a clash when any of
     * them differs from mo in ceVid, peVid, ifName or macAddr. A stored field that is null never
     * counts as a difference. For example, a stored row with macAddr M1 against a new entry with
     * M2 is a clash, while a row matching on all four fields is not. A query failure is logged and
     * treated as no clash.
     */
    private boolean isExistARP(ArpStaticTable mo)
    {
        if (null == mo)
        {
            return false;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<ArpStaticTable> arpCollectionInfo = null;
        String fieldNames[] = new String[] {"devID", "ipAddr", "vrfName"};
        ArpStaticTable arpInfo = new ArpStaticTable();

        arpInfo.setDevID(mo.getDevID());
        arpInfo.setIpAddr(mo.getIpAddr());
        arpInfo.setVrfName(mo.getVrfName());

        List<ArpStaticTable> conditions = new ArrayList<ArpStaticTable>();
        conditions.add(arpInfo);

        try
        {
            arpCollectionInfo = dao.queryByFields(ArpStaticTable.class, fieldNames, conditions, true);
        }
        catch (VMFException e)
        {
            getLogger().error("CreateArpTask.isExistArp(), queryByFields error", e);
        }
        if (CollectionUtils.isEmpty(arpCollectionInfo))
        {
            return false;
        }

        for (ArpStaticTable tempArpInfo : arpCollectionInfo)
        {
            if (notEqualsArpKey(tempArpInfo, mo) || notEquals(tempArpInfo.getMacAddr(), mo.getMacAddr()))
            {
                return true;
            }
        }
        return false;
    }

    private boolean notEqualsArpKey(ArpStaticTable tmp, ArpStaticTable mo)
    {
        return notEquals(tmp.getCeVid(), mo.getCeVid()) || notEquals(tmp.getPeVid(), mo.getPeVid())
               || notEquals(tmp.getIfName(), mo.getIfName());
    }

    private boolean notEquals(Object tmp, Object mo)
    {
        // False whenever tmp is null; for a non-null tmp and a null mo, equals returns false, so
        // this returns true.
        return null != tmp && (!tmp.equals(mo));
    }

}
