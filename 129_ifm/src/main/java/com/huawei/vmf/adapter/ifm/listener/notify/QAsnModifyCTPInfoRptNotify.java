/*
 * Builds and sends the CTP modify report for sub-interfaces. getChangeRecords takes the modified
 * interfaces from the transaction context. It passes that same collection through the IPv4, Eth
 * sub-interface and service point helpers, which reload, extend or update it, and then loads L2PT
 * interface config for it. The collection is also kept in modifyIfObjs, and sendReport relies on
 * that field being set by an earlier getChangeRecords call. sendReport uses it to tag the first
 * CTP entry with a random serial number and to cache the interfaces under that serial before
 * sending the reliable event.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l2pt.util.IL2ptIfConfigInfoExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QAsnModifyCTPInfoRptNotify extends AbstractQAsnRptNotify
{

    /**
     * interface FDN parse
     */
    private InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();

    /**
     * modify IFM obj
     */
    private Collection<VmfMO> modifyIfObjs = null;

    private QAsnModifyCTPInfoIpV4AndServicePoint qAsnModifyCTPInfoIpV4AndServicePoint =
            new QAsnModifyCTPInfoIpV4AndServicePoint();
    public QAsnModifyCTPInfoRptNotify()
    {
        super(Interface.class, new QAsnModifyCTPInfoRpt(), new QAsnTranslator(), InterfaceType.SUB_IF, 65673, true);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context context) throws VMFException
    {

        // The helpers below work on this same collection, so the returned value reflects their
        // reloads and additions.
        Collection<VmfMO> modifyIfs =
                (Collection<VmfMO>)filteMos(context.getChangeRecord(getClazz()).getModifies());
        modifyIfObjs = modifyIfs;
        IMOChangeRecord<Ipv4Address> ipv4ChangeRecord = context.getChangeRecord(Ipv4Address.class);

        // The IPv4 helper is called unconditionally, so each interface gets its FDN and a rebuilt
        // address set even when no address changed.
        qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByCreateOrDeleteIpv4Address(modifyIfs, ipv4ChangeRecord);

        Collection<EthSubIf> modifyEthSubIfs = context.getChangeRecord(EthSubIf.class).getModifies();

        if(!CollectionUtils.isEmpty(modifyEthSubIfs))
        {
            qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByModifyEthCtp(modifyIfs, modifyEthSubIfs);
        }
        else
        {
            logger.info("modify ethctp is empty.");
        }

        Collection<ServicePoint> modifyServicePoint = context.getChangeRecord(ServicePoint.class).getModifies();

        if(!CollectionUtils.isEmpty(modifyServicePoint))
        {
            qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByModifyServicePoint(modifyIfs, modifyServicePoint);
        }
        else
        {
            logger.info("modify servicePoint is empty.");
        }

        // The flag is set on the context whether or not any L2PT configuration is found.
        context.addProperty("l2ptConfigRefMOs", true);
        processL2ptIfConfig(modifyIfs);

        return modifyIfs;
    }

    /**
     * Loads L2PT interface config for the Interface members of the collection. This happens only
     * when the extension point is registered and at least one Interface is present.
     */
    private void processL2ptIfConfig(Collection<VmfMO> modifyIfs)
    {
        // l2pt
        IL2ptIfConfigInfoExtPoint interfaceUtilExtPoint = (IL2ptIfConfigInfoExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IL2ptIfConfigInfoExtPoint.class);
        Collection<Interface> interfaces = new ArrayList<>();
        modifyIfs.stream().filter(ifm -> ifm instanceof Interface).forEach(ifm -> interfaces.add((Interface)ifm));
        if (interfaceUtilExtPoint != null && !CollectionUtils.isEmpty(interfaces))
        {
            interfaceUtilExtPoint.queryFromDB(interfaces);
        }
    }

    @Override
    protected void sendReport()
    {
        try
        {
            // Serial tagging and caching happen only when interfaces were recorded and the appName
            // system property has the value checked here. The event is sent either way.
            if (!CollectionUtils.isEmpty(modifyIfObjs) && "nemgr_vmf".equals(System.getProperty("appName")))
            {
                QAsnModifyCTPInfoRpt asn = (QAsnModifyCTPInfoRpt)rptAsn;
                if (null != asn && !CollectionUtils.isEmpty(asn.olstModifyCtp))
                {
                    String serilNo = InterfaceUtil.getRandomUuid();
                    // Only the first CTP entry gets the serial attribute, and its name/value list
                    // is created if it is absent.
                    QAsnNVSList list = ((QAsnSAP)asn.olstModifyCtp.get(0)).poAttrNVSList;
                    if (null == list)
                    {
                        list = new QAsnNVSList();
                        ((QAsnSAP)asn.olstModifyCtp.get(0)).poAttrNVSList = list;
                    }
                    QAsnNameAndValueString keyValue = new QAsnNameAndValueString();
                    keyValue.name = "serialNO".getBytes(StandardCharsets.UTF_8);
                    keyValue.value = serilNo.getBytes(StandardCharsets.UTF_8);
                    list.add(keyValue);
                    // The cache key is the device ID of the first interface. The whole collection
                    // is stored under the same serial number that was added to the report.
                    new InterfaceCacheManager().put(String.valueOf(modifyIfObjs.iterator().next().getDevID().intValue()), modifyIfObjs, Boolean.TRUE, serilNo);
                }
            }
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendReliableEvent(eventId, rptAsn, neids);
            logger.info("sendReliableEvent: {}", rptAsn.getClass().getName());
            if (rptAsn instanceof QAsnModifyCTPInfoRpt)
            {
                if (null != ((QAsnModifyCTPInfoRpt)rptAsn).poTaskFlg)
                {
                    logger.info("task flag is: {}", StringUtil.globalString(((QAsnModifyCTPInfoRpt)rptAsn).poTaskFlg));
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("sendReliableEvent error. rpt= {} e = {}", rptAsn, e);
        }
    }

    @Override
    protected FStruct getResultAsn()
    {
        return ((QAsnModifyCTPInfoRpt)rptAsn).olstModifyCtp;
    }
}
