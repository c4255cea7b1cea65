/*
 * Turns a service-link request into deletions of ATM PVCs and PVPs, and reports the outcome.
 * decode stores the request and walks every link of every forwarding table. Each link that has an
 * AES link is resolved to its source interface. Links on the same interface share one
 * AtmInterface. Each PVC or PVP is recorded as a delete and attached to that interface, and the
 * interface is recorded as a modify. encode later reads the AtmInterface change record and the
 * operation result, and echoes the stored request's forwarding tables only on success, so decode
 * must run first on the same instance.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QAsnDeleteSrvLinkTask
        extends AbstractConfigQTask<QAsnCreateSrvLinkReq, QAsnCreateSrvLinkRsp>
{
    /**
     * Set by decode and read by encode, which copies its fwrdTblList into a successful response;
     * it is null until decode has run.
     */
    private QAsnCreateSrvLinkReq req;

    /**
     * One parser serves every link in a decode call, turning each source SAP key into its
     * interface object.
     */
    private InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

    /**
     * Composite service for AtmInterface that checks for a deploy-status conflict only when
     * InterfaceUtil.isE2ETaskFlag reports the flag on the transaction context.
     */
    private static class AtmInterfaceDefaultCompositeService
            extends DefaultCompositeService<AtmInterface>
    {
        public AtmInterfaceDefaultCompositeService()
        {
            super(AtmInterface.class);
        }

        @Override
        protected boolean isNeedVerifyMoDeployStatusConflict(Context context)
        {
            return InterfaceUtil.isE2ETaskFlag(context);
        }
    }

    public QAsnDeleteSrvLinkTask()
    {
        // The task is registered as a modify. The PVC and PVP removals travel as delete records on
        // the context, while the owning interface is recorded as modified.
        super(EOperationType.MODIFY);
        addMoCompositeService(AtmInterface.class, new AtmInterfaceDefaultCompositeService());
    }

    @Override
    protected void decode(QAsnCreateSrvLinkReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        this.req = req;
        deleteSrvLink(req, asnTranslatorContext);
    }

    private void deleteSrvLink(QAsnCreateSrvLinkReq req,
        IAsnTranslationContext asnTranslatorContext)
    {
        // Groups links by the key "devID-vrID-ifName", so that links on one source interface share
        // one AtmInterface; for example devID 5, vrID 0 and ifName Atm1/0/1 give the key
        // "5-0-Atm1/0/1".
        Map<String, AtmInterface> atmIfMap = new HashMap<>();
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<AtmPvc> pvcRec = context.addChangeRecord(AtmPvc.class);
        IMOChangeRecord<AtmPvp> pvpRec = context.addChangeRecord(AtmPvp.class);
        // These three change records live on the transaction context; encode reads the
        // AtmInterface record back to build the response.
        IMOChangeRecord<AtmInterface> atmRec = context.addChangeRecord(AtmInterface.class);
        // Holds each new AtmInterface once, in the order it was first seen, for the deploy-status
        // check after the loops.
        Collection<AtmInterface> moDeployStateChecks = new ArrayList<>();
        Iterator<QAsnSrvFwrdTbl> srvIt = req.fwrdTblList.iterator();
        while (srvIt.hasNext())
        {
            QAsnSrvFwrdTbl srvFwrdTbl = srvIt.next();
            Iterator<QAsnSrvLink> linkIt = srvFwrdTbl.linkList.iterator();
            QAsnSAPList sapList = srvFwrdTbl.sapList;
            while (linkIt.hasNext())
            {
                QAsnSrvLink link = linkIt.next();

                link.linkName = "".getBytes(StandardCharsets.UTF_8);
                QAsnAesLink aesLink = link.poAesLink;
                // A link without an AES link is logged and skipped, and it adds no change and no
                // interface entry.
                if (null == aesLink)
                {
                    getLogger().info("The poAesLink is null.");
                    continue;
                }
                QAsnUniResID srcSapKey = link.srcSapKey;
                // The resolved interface supplies the device, VR and name that form both the
                // grouping key and the keys of the new PVC or PVP.
                Interface srcSapMo = ifFdnParser.getIndexMo(srcSapKey);
                String strKey = srcSapMo.getDevID().toString() + "-" + srcSapMo.getVrID().toString() + "-"
                        + srcSapMo.getIfName();

                AtmInterface atmIn;
                // The first link on an interface creates its AtmInterface; later links, even from
                // other forwarding tables, reuse it, so its deploy status comes from the sapList
                // of the table where it was first seen.
                if (atmIfMap.containsKey(strKey)) {
                    atmIn = atmIfMap.get(strKey);
                } else {
                    atmIn = new AtmInterface();
                    atmIn.setDevID(srcSapMo.getDevID());
                    atmIn.setVrID(srcSapMo.getVrID());
                    atmIn.setIfName(srcSapMo.getIfName());
                    // Looks up the deploy status of the SAP in this table whose FDN equals the
                    // source interface's FDN; -1 when none matches.
                    int deployStatus = getSapDeployStatus((List)sapList, srcSapMo.getFdn());
                    atmIn.setDeployStatus(Integer.valueOf(deployStatus));
                    atmIfMap.put(strKey, atmIn);
                    moDeployStateChecks.add(atmIn);
                }
                // A VCI of -1 means the link is a PVP rather than a PVC
                if (aesLink.srcVci == -1)
                {
                    // A PVP whose interface has an empty name is skipped, but the AtmInterface
                    // created above stays in the map and in the check list.
                    if (!StringUtil.isEmpty(srcSapMo.getIfName()))
                    {
                        AtmPvp pvp = new AtmPvp();
                        pvp.setDevID(srcSapMo.getDevID());
                        pvp.setVrID(srcSapMo.getVrID());
                        pvp.setIfName(srcSapMo.getIfName());
                        // A PVP is identified by its interface and its VPI alone, taken from the
                        // link's source VPI.
                        pvp.setVpi(Long.valueOf(aesLink.srcVpi));


                        pvpRec.addDelete(pvp);
                        // The PVP is added to the interface's existing list, or a new one-element
                        // list is attached when the interface has none yet.
                        if (null != atmIn.getAtmPvps())
                        {
                            atmIn.getAtmPvps().add(pvp);
                        }
                        else
                        {
                            List<AtmPvp> atmPvps = new ArrayList<>();
                            atmPvps.add(pvp);
                            atmIn.addAtmPvps(atmPvps);
                        }
                        // Records the interface as modified, with an ifName change from its
                        // current name to null; this call is made once for each deleted PVP or PVC
                        // on the interface.
                        atmRec.addModify(atmIn, new PropertyChangeItem("ifName", atmIn.getIfName(), null));
                    } else {
                        continue;
                    }
                }
                else if (!StringUtil.isEmpty(srcSapMo.getIfName()))
                {
                    AtmPvc pvc = new AtmPvc();
                    pvc.setDevID(srcSapMo.getDevID());
                    pvc.setVrID(srcSapMo.getVrID());
                    pvc.setIfName(srcSapMo.getIfName());
                    pvc.setVpi(Long.valueOf(aesLink.srcVpi));
                    pvc.setVci(Long.valueOf(aesLink.srcVci));
                    pvcRec.addDelete(pvc);
                    if (null != atmIn.getAtmPvcs())
                    {
                        atmIn.getAtmPvcs().add(pvc);
                    }
                    else
                    {
                        List<AtmPvc> atmPvcs = new ArrayList<>();
                        atmPvcs.add(pvc);
                        atmIn.addAtmPvcs(atmPvcs);
                    }
                    atmRec.addModify(atmIn, new PropertyChangeItem("ifName", atmIn.getIfName(), null));
                }
            }
        }
        // Handed over only after all tables are walked, so the check covers every interface
        // touched by the request.
        context.addDeployMo2Check(moDeployStateChecks);
    }

    /**
     * Scans the SAPs in order and returns the deploy status of the first one whose ctpKey FDN,
     * converted by StringUtil.globalString, equals strFdn; an empty list or no match gives -1.
     */
    private int getSapDeployStatus(List<QAsnSAP> sapList, String strFdn)
    {
        for (QAsnSAP sap : sapList) {
        if (strFdn.equals(StringUtil.globalString(sap.ctpKey.strFDN))) {
            return sap.deployStatus;
        }
    }
        return -1;
    }

    @Override
    protected void encode(QAsnCreateSrvLinkRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<AtmInterface> interfaces = context.getChangeRecord(AtmInterface.class).getAllChanges();
        // The overall result is computed from all recorded AtmInterface changes together with the
        // context's operation result.
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
        rsp.result.result = oResult.result;
        QAsnErrInfoList errList = new QAsnErrInfoList();
        // On a nonzero result, one error entry is added for each interface whose own ErrorInfo has
        // a nonzero code. It carries the interface name as UTF-8 bytes, the code, the message or a
        // single space when there is none, and the device ID.
        if (0 != oResult.result)
        {
            rsp.result.errList = errList;
            for (AtmInterface atmInterface : interfaces)
            {
                ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(atmInterface, context.getOperResult());
                if ((null != errorInfo) && (0 != errorInfo.getErrorCode()))
                {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    errInfo.objName = atmInterface.getIfName().getBytes(StandardCharsets.UTF_8);
                    errInfo.errCode = errorInfo.getErrorCode();
                    errInfo.strOperDesc = (null == errorInfo.getErrorMessage() ? " ".getBytes(StandardCharsets.UTF_8) : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8));
                    errInfo.objID.add(atmInterface.getDevID());
                    errList.add(errInfo);
                }
            }
        }
        // Only a successful response echoes the forwarding tables of the request that decode
        // stored.
        if (0 == oResult.result) {
            rsp.srvFwrdTblList = req.fwrdTblList;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateSrvLinkReq req)
    {
        // Best-effort mode is always requested as 1.
        return Integer.valueOf(1);
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateSrvLinkReq req)
    {
        // The task flag is the request's poTaskFlag, passed through unchanged.
        return req.poTaskFlag;
    }
}
