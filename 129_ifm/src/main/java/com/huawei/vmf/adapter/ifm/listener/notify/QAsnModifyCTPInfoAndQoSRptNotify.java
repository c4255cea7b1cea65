/*
 * Builds sub-interface modification entries for a caller instead of sending a report itself.
 * handleChanges does nothing, and getQAsnModifyCTPInfoRpt appends encoded entries to the
 * olstModifyCtp list of the report the caller passes in. getChangeRecords starts from the filtered
 * interface modifies. It passes that same collection to a QAsnModifyCTPInfoIpV4AndServicePoint
 * helper along with the IPv4 address change record, the modified Ethernet sub-interfaces and the
 * modified service points, then returns it.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnModifyCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;

import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 子接口qos修改向上映射<br>
 */
public class QAsnModifyCTPInfoAndQoSRptNotify extends
        AbstractQAsnRptNotify
{
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnModifyCTPInfoAndQoSRptNotify.class);
    
    /**
     * A single helper instance per notifier is reused on every getChangeRecords call.
     */
    private final QAsnModifyCTPInfoIpV4AndServicePoint qAsnModifyCTPInfoIpV4AndServicePoint
            = new QAsnModifyCTPInfoIpV4AndServicePoint();
    
    public QAsnModifyCTPInfoAndQoSRptNotify()
    {
        super(Interface.class, new QAsnModifyCTPInfoRpt(),
                new QAsnTranslator(), InterfaceType.BOTH,
                65673, true);
    }

    /**
     * 供外部调用，结果封装到入参rpt中
     *
     * @param trans trans
     * @param rpt rpt
     * @throws VMFException VMFException
     */
    public void getQAsnModifyCTPInfoRpt(Context trans, QAsnModifyCTPInfoRpt rpt) throws VMFException
    {
        IAsnTranslationContext transContext = new AsnTranslationContext();
        transContext.setTransactionContext(trans);

        LOGGER.info("begin handleChanges = {}", rpt.getClass().getName());

        Collection<VmfMO> changeRecords = getChangeRecords(trans);

        if (!CollectionUtils.isEmpty(changeRecords))
        {
            // Entries go into the caller's rpt, not into rptAsn; a null list is logged and nothing
            // is added.
            QAsnSAPList resultAsn = rpt.olstModifyCtp;
            if (resultAsn != null)
            {
                // getEncondeAsn is not overridden here, so the base class encoding is used.
                resultAsn.addAll(getEncondeAsn(trans, changeRecords, transContext));
            }
            else
            {
                LOGGER.error("rpt's lostModifyCtp is empty.");
            }
        }
    }

    @Override
    public void handleChanges(Context trans) throws VMFException
    {
        //此处不处理，由调用方自己调用方法[getQAsnModifyCTPInfoRpt]并封装结果出参
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context trans) throws VMFException
    {
        // This collection is the one handed to every helper call below and returned at the end.
        Collection<VmfMO> modifyIfs = (Collection<VmfMO>) filteMos(trans.getChangeRecord(getClazz()).getModifies());

        //子接口的修改，包含子接口IP修改
        IMOChangeRecord<Ipv4Address> ipv4ChangeRecord = trans.getChangeRecord(
                Ipv4Address.class);
        // The IPv4 record is passed without an emptiness check, unlike the Ethernet sub-interface
        // and service point changes below.
        qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByCreateOrDeleteIpv4Address(modifyIfs,
                ipv4ChangeRecord);

        //以太子接口的修改
        Collection<EthSubIf> modifyEthSubIfs = trans.getChangeRecord(EthSubIf.class).getModifies();
        if (!CollectionUtils.isEmpty(modifyEthSubIfs))
        {
            // The helper is called only when there are modified Ethernet sub-interfaces; otherwise
            // the empty case is logged.
            qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByModifyEthCtp(
                    modifyIfs, modifyEthSubIfs);
        }
        else
        {
            LOGGER.info("modify ethctp is empty.");
        }

        //绑域修改
        Collection<ServicePoint> modifyServicePoint = trans.getChangeRecord(
                ServicePoint.class).getModifies();

        if (!CollectionUtils.isEmpty(modifyServicePoint))
        {
            // Service point modifications reach the helper only when non-empty.
            qAsnModifyCTPInfoIpV4AndServicePoint.changeRecordByModifyServicePoint(
                    modifyIfs, modifyServicePoint);
        }
        else
        {
            LOGGER.info("modify servicePoint is empty.");
        }
        return modifyIfs;
    }

    @Override
    protected FStruct getResultAsn()
    {
        // Reads the list from rptAsn, which getQAsnModifyCTPInfoRpt does not use.
        return ((QAsnModifyCTPInfoRpt) rptAsn).olstModifyCtp;
    }
}
