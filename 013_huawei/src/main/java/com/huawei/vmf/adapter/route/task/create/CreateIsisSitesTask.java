/*
 * Creates isis sites only when none of the requested sites exist yet. decode builds a key object
 * per request entry from device ID and instance ID, queries the database for those keys, and then
 * either decodes every entry into its IsSite or throws. After the transaction, encode sets the
 * response result from the total error code of all changed IsSite objects and encodes them.
 * setEncodeAsns then fills the site list and may set an all-failed or partial-failure code. The
 * result is written by reflection, trying a few candidate field names of the response.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisSiteTranslator;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIsisSitesTask extends AbstractConfigQTask<QAsnCreateIsisSitesReq, QAsnCreateIsisSitesRsp>
{
    /**
     * Candidate response field names tried in this order when getRspResultFieldName returns null;
     * the search stops at the first name whose setRspResult call does not throw.
     */
    private static final String[] DEFAULT_RSP_RESULT_FIELD_NAMES = {"result", "oResult", "poResult",};

    /**
     * 2^32, used to map a negative int instance ID to its unsigned 32-bit value.
     */
    private static final long INSTANCEID_LONG = 4294967296L;

    /**
     * 操作类型
     */
    private EOperationType operType = EOperationType.MODIFY;

    /**
     * Translator used to decode request sites; a separate instance of the same type handles
     * encoding.
     */
    private IAsnTranslator<QAsnIsisSite, IsSite> decodeTranslator;

    private IAsnTranslator<QAsnIsisSite, IsSite> encodeTranslator;

    public CreateIsisSitesTask()
    {
        super(EOperationType.CREATE);

        decodeTranslator = new QAsnIsisSiteTranslator();
        encodeTranslator = new QAsnIsisSiteTranslator();
        // Registers a DefaultCompositeService for IsSite objects with the base task.
        addMoCompositeService(IsSite.class, new DefaultCompositeService(IsSite.class));
    }

    protected EOperationType getOperType()
    {
        return operType;
    }

    /**
     * getRspResultFieldName
     * 
     * @return String
     */
    protected String getRspResultFieldName()
    {
        // Returning null makes setRspResult try each default field name in turn; a subclass can
        // return one fixed name instead.
        return null;
    }

    @Override
    protected void decode(QAsnCreateIsisSitesReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        getLogger().error("Enter into CreateIsisSitesTask……");
        // A null or empty site list returns without decoding, leaving no IsSite changes in the
        // transaction.
        if (CollectionUtils.isEmpty(req.isisSiteList))
        {
            getLogger().error("createIsisSiteList is empty.");
            return;
        }
        // Keys are fresh IsSite objects carrying only device and instance IDs. If two keys are
        // equal under IsSite's equals, the later request entry's value replaces the earlier one.
        Map<IsSite, QAsnIsisSite> sitesMap = new HashMap<IsSite, QAsnIsisSite>();

        for (Object obj : req.isisSiteList)
        {
            // Each element is cast to QAsnIsisSite; any other element type throws
            // ClassCastException.
            QAsnIsisSite isisSite = (QAsnIsisSite)obj;
            IsSite mo = new IsSite();
            mo.setDevID(isisSite.neId);
            // 负数实例ID按无符号32位数转换
            long longInstID = (isisSite.instanceId < 0) ? (INSTANCEID_LONG + isisSite.instanceId)
                : isisSite.instanceId;
            // Example: an instanceId of -1 becomes 4294967296 - 1 = 4294967295, while 7 stays 7.
            mo.setInstanceId(longInstID);
            sitesMap.put(mo, isisSite);
        }
        RouteDao routeDao = RouteDao.create();
        // Looks up all requested keys in one query. Any hit rejects the whole request, so nothing
        // is created if even one site already exists.
        Collection<IsSite> collectionDb = routeDao.queryIsSiteFromDb(sitesMap);
        if (CollectionUtils.isEmpty(collectionDb))
        {
            operType = EOperationType.CREATE;
            // Decoding runs only after the existence check, so the change record gets entries only
            // for an entirely new set of sites.
            deocodeIsSites(asnTranslatorContext, sitesMap);
        }
        else
        {
            // 已存在IsSite实例，直接返回错误
            getLogger().error("some IsSite is exist in Req");
            throw new VMFException(1107498880);
        }
    }

    /**
     * deocodeIsSites
     *
     * @param asnTranslatorContext IAsnTranslationContext
     * @param sitesMap Map
     * @throws VMFException VMFException
     */
    private void deocodeIsSites(IAsnTranslationContext asnTranslatorContext, Map<IsSite, QAsnIsisSite> sitesMap)
        throws VMFException
    {
        for (Map.Entry<IsSite, QAsnIsisSite> entry : sitesMap.entrySet())
        {
            // Each entry is decoded into its own prefilled key object, so the IsSite already
            // holding device and instance IDs receives the translated fields.
            decodeTranslator.decode(entry.getValue(), entry.getKey(), asnTranslatorContext);
        }
    }

    @Override
    protected void encode(QAsnCreateIsisSitesRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        Set<IsSite> mos = asnTranslatorContext.getTransactionContext().getChangeRecord(IsSite.class).getAllChanges();
        // The response result is first set from the total error code over all changed sites, with
        // an empty reason; setEncodeAsns afterwards writes rsp.result.result itself.
        setRspResult(asnTranslatorContext.getTransactionContext().getTotalErrorCode(mos), "", rsp);
        Collection<QAsnIsisSite> encodeAsns = null;
        // Encodes all changed sites in a single call.
        encodeAsns = encodeTranslator.encode(mos, asnTranslatorContext);
        this.setEncodeAsns(encodeAsns, rsp, asnTranslatorContext);
    }

    protected void setEncodeAsns(Collection<QAsnIsisSite> encodeAsns, QAsnCreateIsisSitesRsp rsp,
            IAsnTranslationContext context)
    {
        // 0 is kept when the encode list is empty; in that case nothing is added to isisSiteList.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        rsp.isisSiteList.addAll(encodeAsns);
        int failCount = 0;
        boolean contextOk = true;
        OperResult oper = context.getTransactionContext().getOperResult();
        // Any nonzero code among all recorded per-object results clears contextOk and stops the
        // scan.
        for (Map<? extends VmfMO, ErrorInfo> map : oper.getMoOperResults().values())
        {
            for (ErrorInfo errInfo : map.values())
            {
                if (errInfo.getErrorCode() != 0)
                {
                    contextOk = false;
                    break;
                }
            }
            if (!contextOk)
            {
                break;
            }
        }
        // failCount counts encoded sites whose poOperResult is not a success.
        for (QAsnIsisSite asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }

        // Example: 4 sites with failCount 4 give the all-failed code; failCount 2, or 0 with
        // contextOk false, give the partial code; otherwise the result remains 0.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            rsp.result.result = 1107499878;
        }
        else if (failCount > 0 || !contextOk)
        {
            getLogger().error("SetEncodeAsns part success.");
            rsp.result.result = 1107499879;
        }

    }

    /**
     * setRspResult
     *
     * @param error int
     * @param reason String
     * @param rsp QAsnCreateIsisSitesRsp
     * @throws VMFException VMFException
     */
    protected void setRspResult(int error, String reason, QAsnCreateIsisSitesRsp rsp)
        throws VMFException
    {
        // A null response is ignored without any error.
        if (rsp == null)
        {
            return;
        }

        String resultFieldName = getRspResultFieldName();
        if (resultFieldName != null)
        {
            setRspResult(error, reason, rsp, resultFieldName);
        }
        else
        {
            // A name whose lookup or set throws is logged and the next name is tried. A call that
            // finds the field but skips it for its type or modifiers still ends the loop.
            for (String rspResultField : DEFAULT_RSP_RESULT_FIELD_NAMES)
            {
                try
                {
                    setRspResult(error, reason, rsp, rspResultField);
                }
                catch (VMFException e)
                {
                    getLogger().error("setRspResult error. ", e);
                    continue;
                }
                break;
            }
        }
    }

    /**
     * setRspResult
     * 
     * @param error int
     * @param reason String
     * @param rsp QAsnCreateIsisSitesRsp
     * @param resultFieldName String
     * @throws VMFException VMFException
     */
    private void setRspResult(int error, String reason, QAsnCreateIsisSitesRsp rsp, String resultFieldName)
        throws VMFException
    {
        try
        {
            // getDeclaredField only sees fields declared on the response class itself, not
            // inherited ones.
            Field fd = rsp.getClass().getDeclaredField(resultFieldName);
            // Only a public, non-static field of type QAsnSingleReturn is written; any other
            // matching field is left as it was, without error.
            if (fd.getType().equals(QAsnSingleReturn.class) && Modifier.isPublic(fd.getModifiers())
                && !Modifier.isStatic(fd.getModifiers()))
            {
                QAsnSingleReturn result = new QAsnSingleReturn();
                // isSuccess follows from the code: error 0 gives true, any other code gives false.
                result.isSuccess = (0 == error);
                result.retCode = error;
                result.reason = StringUtil.globalByte(reason);
                fd.set(rsp, result);
            }
        }
        catch (IllegalAccessException | NoSuchFieldException e)
        {
            getLogger().error("setRspResult error. ", e);
            // Wraps reflection failures so the caller's loop can move on to the next candidate
            // name.
            throw new VMFException(1107498880, e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIsisSitesReq req)
    {
        // Unlike the other create tasks shown, this request supplies its own best-effort value.
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateIsisSitesReq req)
    {
        return req.poTaskFlg;
    }

}
