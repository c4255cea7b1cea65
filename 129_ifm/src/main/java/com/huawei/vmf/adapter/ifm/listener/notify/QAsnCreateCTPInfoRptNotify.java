/*
 * Reports newly created sub-interfaces. getChangeRecords stores the created MOs and asks the
 * device for the interface index of any Interface whose index is null or -1. It then returns the
 * filtered creates, which are encoded as unique resource IDs into the report's olstCrtCtp list.
 * sendReport first looks up L3VE/VLAN-aggregation interface pairs for those IDs and, if any are
 * found, sends an extra port-create report that shares the same list. It then tags the first ID
 * with a random serial number, caches the filtered interfaces under that serial, registers PSM
 * instances and lets the base class send the main report. sendReport depends on createObjs, which
 * getChangeRecords sets.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetL3VEIfByVlanAggIfTask;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述: monitor 子接口创建
 * 
 */
public class QAsnCreateCTPInfoRptNotify extends AbstractQAsnRptNotify
{
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(QAsnCreateCTPInfoRptNotify.class);
    
    //创建的接口对象，发送rpt时使用
    private Collection<VmfMO> createObjs = null;
    
    /**
     * Tracks Interface change records for the sub-interface type. No translator is passed, and the
     * event number and the reliable flag are handed to the base class as given.
     */
    public QAsnCreateCTPInfoRptNotify()
    {
        super(Interface.class,
            new QAsnCreateCTPInfoRpt(),
            null,
            InterfaceType.SUB_IF,
            65672,
            true);
    }
    
    
    @Override
    protected  Collection<VmfMO> getChangeRecords(Context context)
    {
        // Stored in a field because sendReport filters this same collection again later.
        createObjs = context.<VmfMO>getChangeRecord(getClazz()).getCreates();
        try{
	        if(!CollectionUtils.isEmpty(createObjs))
	        {
	            // A set avoids querying the same interface twice.
	            Set<Interface> queryDevInterface = new HashSet<>(createObjs.size());
	            //收集接口索引无效、需要从设备查询的接口
	            for(VmfMO ifm : createObjs){
	                // Change records that are not Interface instances are skipped and never
	                // queried.
	                if(!(ifm instanceof Interface))
	                {                    
	                    continue;
	                }
	                Interface ifmData = (Interface)ifm;
	                // Both a null index and -1 are treated as unknown, and such interfaces are
	                // queried from the device.
	                if(null == ifmData.getIfIndex()
	                    || -1 == ifmData.getIfIndex().longValue())
	                {
	                    logger.info("ifindex is invalid,begin query from device:{}, ifName:{}",
	                        ifmData.getDevID(),ifmData.getIfName());
	                    queryDevInterface.add(ifmData);
	                }
	            }
	            
	            //查询所有需要从设备查询的接口索引
	            if(!CollectionUtils.isEmpty(queryDevInterface))
	            {
	                logger.info("begin query ifindex from device:{}", queryDevInterface.size());
	                // All unknown indexes are synced in one call for the whole set, not one call
	                // per interface.
	                InterfaceBusiness.syncIfmState(queryDevInterface, true);
	            }
	        }
        }
        catch (VMFException e) {
            // A failed query is only logged. The creates are still returned and reported with
            // whatever index they hold.
            logger.error("query ifindex from device failed");
        }
        // The change record is read again, after the sync, rather than reusing createObjs.
        return (Collection<VmfMO>) filteMos(context.getChangeRecord(getClazz()).getCreates());
    }
    
    
    @Override
    protected Collection<FStruct> getEncondeAsn(Context context,
                                                Collection<VmfMO> changeRecords,
                                                IAsnTranslationContext translationContext)
        throws VMFException
    {
        // Each created interface becomes one unique resource ID entry in the report.
        return encodeUniResIDs(changeRecords);
    }
    
    
    @Override
    protected FStruct getResultAsn()
    {
        // The base class treats this list as the report's result structure.
        return ((QAsnCreateCTPInfoRpt)rptAsn).olstCrtCtp;
    }
    
    
    /**
     * send report
     */
    @Override
    protected void sendReport()
    {
        //存在L3VE接口对时，发QAsnCreatePortInfoRpt
        QAsnCreateCTPInfoRpt rptCreateCTPInfoAsn = ((QAsnCreateCTPInfoRpt) rptAsn);
        QAsnL3VEIfIndexAndVlanAggrIfIndexList lstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList();
        
        // Fills lstIfPair with the pairs found in the database for the created IDs. The false
        // argument is passed as given.
        new QAsnGetL3VEIfByVlanAggIfTask().queryFromDB(rptCreateCTPInfoAsn.olstCrtCtp, lstIfPair, false);

        // The extra port-create report is sent only when at least one pair exists.
        if (!lstIfPair.isEmpty())
        {
            //填充QAsnCreatePortInfoRpt
            QAsnCreatePortInfoRpt asnL3VeInfoRpt = new QAsnCreatePortInfoRpt();
            // The list object itself is shared, not copied, so the extra report carries the same
            // ID entries as the main report.
            asnL3VeInfoRpt.portInfoList = rptCreateCTPInfoAsn.olstCrtCtp;
            asnL3VeInfoRpt.poTaskFlg = rptCreateCTPInfoAsn.poTaskFlg;
            asnL3VeInfoRpt.poLstIfPair = lstIfPair;
            try
            {
                IMessageSession session = MessageSessionFactory.getSession();
                // The same reliable flag as the main report decides between a reliable event to
                // neids and an unreliable broadcast.
                if (isSendReliableEvent)
                {
                    session.sendReliableEvent(65667, asnL3VeInfoRpt, neids);
                    logger.info("L3VEIf sendReliableEvent: {}", asnL3VeInfoRpt.getClass().getName());
                }
                else
                {
                    session.sendNoReliableEvent(65667,
                        asnL3VeInfoRpt);
                    logger.info("L3VEIf sendNoReliableEvent: {}", asnL3VeInfoRpt.getClass().getName());
                }
            }
            catch (VMFException e)
            {
                logger.error("L3VEIf sendReliableEvent error. rpt= {}", asnL3VeInfoRpt, e);
            }
        }
        // Uses the collection stored by getChangeRecords. If that method has not run on this
        // instance, this is the initial null.
        Collection<VmfMO> filteMos = (Collection<VmfMO>) filteMos(createObjs);
        
        //构建serilNo，然后将serilNo和接口关联
        if (!CollectionUtils.isEmpty(filteMos))
        {
            // One serial number covers the whole batch, and only the first ID entry in the report
            // carries it, as UTF-8 bytes.
            String serilNo = InterfaceUtil.getRandomUuid();
            if(null != rptCreateCTPInfoAsn.olstCrtCtp 
                && rptCreateCTPInfoAsn.olstCrtCtp.size() > 0)
            {
                ((QAsnUniResID) rptCreateCTPInfoAsn.olstCrtCtp.get(0)).poSerialNum = serilNo.getBytes(StandardCharsets.UTF_8);
            }
            
            // All filtered interfaces are cached under the device ID of the first one, together
            // with the serial number written into the report.
            new InterfaceCacheManager().put(String.valueOf(filteMos.iterator()
                .next()
                .getDevID().intValue()), 
                filteMos, serilNo);
        }
        
        // Runs even when filteMos is empty. The main report is sent afterwards by the base class.
        addPsmInstance(filteMos);
        //发q-p接口rpt
        super.sendReport();
    }
    
}
