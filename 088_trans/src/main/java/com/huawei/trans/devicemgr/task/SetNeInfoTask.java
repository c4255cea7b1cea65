/*
 * Handles a set-NE-info request as a modify task on DevSysInfo. encode reads the transaction's
 * change record and result to get an error code, and on success writes each NE's memo through
 * GlobalParaImpl. If that still succeeds, it merges DevSysInfo through the DAO and ends the
 * transaction. It then builds one DcnSite modify job per NE with its IP and mask and deploys them
 * as a batch. A deploy error code is copied into the response; otherwise the IP and mask are
 * written onto the cached NE objects, with neinfoMap carrying NE ID to "ip,mask" strings from
 * setExMsg to upDateDB, so upDateDB must run after setExMsg has filled it.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.devimpl.GlobalParaImpl;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.translator.asn.QAsnSetNEInfoTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DcnSite;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mmMs侧设置网元信息
 */
public class SetNeInfoTask extends
        AbstractSingleMoConfigQTask<QAsnSetNEInfoReq, QAsnErrInfoReturn, QAsnSetNEInfoReq, QAsnSetNEInfoReq, DevSysInfo>
{
    /**
     * The static translator is kept for shared use; each task builds its own translator with the
     * request's attribute template.
     */
    private static Logger logger = LoggerFactory.getLogger(SetNeInfoTask.class);
    public static QAsnSetNEInfoTranslator translator = new QAsnSetNEInfoTranslator();
    /**
     * Keyed by NE ID; each value is the IP alone or "ip,mask", filled by setExMsg and read by
     * upDateDB.
     */
    private Map<Integer, String> neinfoMap = new HashMap<Integer, String>();
    /**
     * Kept so encode and setExMsg can walk the NE list and attribute template of the same request.
     */
    private QAsnSetNEInfoReq req = null;

    public SetNeInfoTask(QAsnSetNEInfoReq req, QAsnErrInfoReturn rsp)
    {
        // The translator is built per request so its attribute template matches this request; rsp
        // is not stored, since encode receives the response object directly.
        super(DevSysInfo.class, EOperationType.MODIFY, createTranslator(req), null);
        this.req = req;
    }

    /**
     * req must be non-null, because its attribute template is read while the super constructor
     * arguments are evaluated.
     */
    private static QAsnSetNEInfoTranslator createTranslator(QAsnSetNEInfoReq req)
    {
        QAsnSetNEInfoTranslator taskTranslator = new QAsnSetNEInfoTranslator();
        taskTranslator.setAttrTemplate(req.attrTemplate);
        return taskTranslator;
    }

    @Override
    protected void encode(QAsnErrInfoReturn rsp, IAsnTranslationContext asnTrasnslatorContext)
    {
        // 获得基本变更记录
        Context ctx = asnTrasnslatorContext.getTransactionContext();
        // DevSysInfo change record held by the transaction context; together with operResult it
        // yields the single result code below.
        IMOChangeRecord<DevSysInfo> sysInfoChangeRecord = ctx.getChangeRecord(this.getMoClazz());
        OperResult operResult = ctx.getOperResult();

        // 翻译
        int errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(sysInfoChangeRecord.getAllChanges(), operResult).result;

        // 下发成功并且memo不为0 设置网元自定义字段
        if ((0 == errCode))
        {
            // Memo writing is skipped only when a template is given and its memo field is null.
            boolean needDecode = false;

            // decode memo
            if (req.attrTemplate == null
                    || (req.attrTemplate != null && null != req.attrTemplate.memo))
            {
                needDecode = true;
            }

            // One instance serves every NE in the loop below.
            GlobalParaImpl globalParaImpl = new GlobalParaImpl();

            // The memo loop runs when the request has no attribute template or one with a
            // non-null memo; an NE entry without a memo is skipped.
            if (needDecode)
            {
                for (Object obj : req.neInfoList)
                {
                    QAsnNEInfo asn = (QAsnNEInfo) obj;
                    if (null == asn.memo)
                    {
                        continue;
                    }

                    // setDevMemo and saveDevGlobal both run for every NE that has a memo, even if
                    // the first fails; only their combined failure stops the loop.
                    QAsnErrInfoReturn retMemo = globalParaImpl.setDevMemo(asn.neID,
                                                                          new String(asn.memo));
                    int saveRet = globalParaImpl.saveDevGlobal(asn.neID,
                                                               new String(asn.memo));

                    // 设置和保存都失败时才中止
                    if (0 != retMemo.result && 0 != saveRet)
                    {
                        // The setDevMemo code, not saveRet, becomes the response code, and NEs
                        // after this one get no memo written.
                        errCode = retMemo.result;
                        break;
                    }
                }
            }

        }

        // Set before the DB merge so a device failure returns here; setExMsg can later overwrite
        // it with a deploy error code.
        rsp.result = errCode;

        // 这里如果设备下发不成功，直接返回错误码。
        if (0 == errCode)
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            try
            {
                // endTransaction runs in finally whether the merge succeeds or not; a merge
                // failure is only logged and rolled back, leaving the result at 0 so setExMsg
                // still runs.
                dao.merge(DevSysInfo.class, false);
            }
            catch (VMFException e)
            {
                logger.error(" set NeInfo Failed:" + e);
                ctx.rollback();
            }

            finally
            {
                ctx.endTransaction();
            }

            // Reached only after device success; it uses its own per-NE contexts, separate from
            // ctx.
            setExMsg(rsp);

        }
    }

    /**
     * 处理扩展消息
     * 
     * @param rsp
     */
    private void setExMsg(QAsnErrInfoReturn rsp)
    {
        // One service collects a deploy job per NE, and all of them are deployed together after
        // the loop.
        IMOService deployservice = new DefaultMOService();
        for (Object obj : req.neInfoList)
        {
            QAsnNEInfo neInfo = (QAsnNEInfo) obj;
            // 网元MO
            DcnSite dcnSite = new DcnSite();
            dcnSite.setDevID(neInfo.neID);

            // Each NE gets its own nesting context keyed by its ID, carrying that NE's DcnSite
            // modify record.
            NestingContext context = new NestingContext(neInfo.neID, false);
            String ipMask = null;

            if (neInfo.address != null)
            {
                ipMask = new String(neInfo.address);
            }
            // ipMask stays null when the request gives no address, and the DcnSite IP is then null
            // too.
            dcnSite.setNeIp(ipMask);

            if (neInfo.exAttribList != null)
            {
                for (Object object : neInfo.exAttribList)
                {
                    QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) object;
                    // 掩码信息
                    if ("CommunicationIPMask".equals(new String(nameAndValue.name)))
                    {
                        if ("CommunicationIPMask".equals(new String(nameAndValue.name))
                                && nameAndValue.value != null)
                        {
                            String neIpMask = StringUtil.globalString(nameAndValue.value);
                            dcnSite.setNeIpMask(neIpMask);
                            ipMask = ipMask + "," + neIpMask;
                            neinfoMap.put(neInfo.neID, neIpMask);
                        }
                    }
                }
            }
            // This put replaces the mask-only value stored inside the loop, so each NE ends with
            // its address, or address and mask joined, or null.
            neinfoMap.put(neInfo.neID, ipMask);

            // 4 持久化。
            context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
            IMOChangeRecord<DcnSite> recorder = context.addChangeRecord(DcnSite.class);
            // Both neIpMask and neIp are recorded as modifications, even when the request supplied
            // only one of them.
            recorder.addModify(dcnSite, new PropertyChangeItem("neIpMask", dcnSite.getNeIpMask(),
                    null));
            recorder.addModify(dcnSite,
                               new PropertyChangeItem("neIp", dcnSite.getNeIp(), null));

            // 5 发布变更记录
            context.addFeatureMoType(FeatureName.DCN, DcnSite.class);

            // Only queued here; nothing is deployed until the loop has finished.
            deployservice.addDeployJob(context);

        }
        try
        {
            // A thrown VMFException is only logged; the outcome is then judged from
            // getAllErrorInfos.
            deployservice.deploy();
        }

        catch (VMFException e)
        {
            logger.error("set neIpMask failed", e);
        }

        // With no deploy errors, the cached NE objects are updated from neinfoMap.
        if ((0 == deployservice.getAllErrorInfos().size()) || (null
                == deployservice.getAllErrorInfos()))
        {
            upDateDB();
        }

        else
        {
            // Each error overwrites rsp.result, so the last entry in map iteration order decides
            // the returned code, and upDateDB is skipped for every NE.
            for (Map.Entry<VmfMO, ErrorInfo> entry : deployservice.getAllErrorInfos().entrySet())
            {
                ErrorInfo errInfo = entry.getValue();
                rsp.result = errInfo.getErrorCode();

            }
        }

    }

    /**
     * 修改数据库相关的数据
     * 
     */
    private void upDateDB()
    {
        // An NE whose map value is null keeps its cached attributes unchanged.
        for (Map.Entry<Integer, String> entry : neinfoMap.entrySet())
        {
            int neID = entry.getKey();
            String neIpMask = entry.getValue();
            TETransNE tene = TEServiceFactory.getTENEListIF().getNE(neID);
            // 设置ne实例的值
            if (null != neIpMask)
            {
                String[] ipAndMask = neIpMask.split(",");

                String neIp = ipAndMask[0];
                if (neIp != null)
                {
                    tene.setDynamicAttr("CommunicationIPAddress", neIp);
                }

                // 未携带掩码时只有IP
                String neMask = ipAndMask.length > 1 ? ipAndMask[1] : null;
                if (neMask != null)
                {
                    tene.setDynamicAttr("neIpMask", neMask);
                }

            }

        }
    }

    @Override
    protected Collection<QAsnSetNEInfoReq> getDecodeAsns(QAsnSetNEInfoReq req)
    {
        // The single request is the only decode input.
        return Arrays.asList(req);
    }

    /**
     * Left empty because encode writes the response itself.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnSetNEInfoReq> encodeAsns,
            QAsnErrInfoReturn rsp, IAsnTranslationContext context)
    {

    }

    /**
     * null means no best-effort value and, below, no task flag is passed to the framework.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetNEInfoReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetNEInfoReq req)
    {
        return null;
    }
}
