/*
 * Reports newly created main interfaces upward. handleChanges takes the filtered interface creates
 * from the transaction and collects their distinct device IDs into the shared neids list. It then
 * appends one encoded resource ID per record to the report's port list and stamps a fresh random
 * serial number on the first entry. It caches the records under that serial, registers them with
 * addPsmInstance and sends the report. Nothing happens when no creates survive filtering.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 向上映射<br>
 */
public class QAsnCreatePortInfoRptNotify extends AbstractQAsnRptNotify
{
    /**
     * 构造函数
     */
    public QAsnCreatePortInfoRptNotify()
    {
        super(Interface.class, new QAsnCreatePortInfoRpt(), null,
                InterfaceType.MAIN_IF, 65667, true);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context trans) throws VMFException
    {
        // Only created Interface records are considered, and they are passed through filteMos
        // before use.
        return (Collection<VmfMO>) filteMos(trans.getChangeRecord(getClazz()).getCreates());
    }

    @Override
    public void handleChanges(Context trans) throws VMFException
    {
        IAsnTranslationContext transContext = new AsnTranslationContext();
        transContext.setTransactionContext(trans);
        logger.info("begin handleChanges {}", rptAsn.getClass().getName());

        Collection<VmfMO> changeRecords = getChangeRecords(trans);
        if (!CollectionUtils.isEmpty(changeRecords))
        {
            // neids is rebuilt on every call so device IDs from an earlier report are not carried
            // over; the contains check keeps each device once, e.g. records on devices 5, 5 and 7
            // give [5, 7].
            neids = new ArrayList<>();
            for (VmfMO modle : changeRecords)
            {
                if (!neids.contains(modle.getDevID()))
                {
                    neids.add(modle.getDevID());
                }
            }
            FStruct resultAsn = getResultAsn();

            // Encoded IDs are appended only when the port list is a Collection; otherwise the
            // report goes out without new entries.
            if (resultAsn instanceof Collection)
            {
                @SuppressWarnings("unchecked")
                Collection<FStruct> struct = (Collection<FStruct>) resultAsn;
                struct.addAll(getEncondeAsn(trans, changeRecords, transContext));
            }
            
            String serilNo = InterfaceUtil.getRandomUuid();
            
            QAsnCreatePortInfoRpt asn = (QAsnCreatePortInfoRpt)rptAsn;
            // Only the first list entry carries the serial number; an empty or null list leaves
            // the report unstamped.
            if(null != asn.portInfoList && asn.portInfoList.size() > 0)
            {
                ((QAsnUniResID) asn.portInfoList.get(0)).poSerialNum = serilNo.getBytes(StandardCharsets.UTF_8);
            }
            InterfaceCacheManager manager = new InterfaceCacheManager();
            // The cache key is the first record's device ID as a decimal string, and the whole
            // record collection is stored under it together with the serial.
            manager.put(String.valueOf(changeRecords.iterator().next().getDevID().intValue()) , changeRecords, serilNo);
            
            // Registration happens before sending, so it is done even if sendReport later fails.
            addPsmInstance(changeRecords);
            sendReport();
        }
    }

    @Override
    protected Collection<FStruct> getEncondeAsn(Context trans,
            Collection<VmfMO> changeRecords, IAsnTranslationContext context)
            throws VMFException
    {
        return encodeUniResIDs(changeRecords);
    }

    @Override
    protected FStruct getResultAsn()
    {
        return ((QAsnCreatePortInfoRpt) rptAsn).portInfoList;
    }

}
