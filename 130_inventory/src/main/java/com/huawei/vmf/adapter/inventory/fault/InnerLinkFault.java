/*
 * Refreshes the operational status of one device's inner links when a fault report arrives. handle
 * rejects a null report or one with a missing or empty FDN, decodes the FDN as UTF-8 and parses a
 * device ID from it. It then queries that device's inner links, marks each as modified on
 * operStatus in a new transaction Context, and merges and publishes the changes only if the change
 * record holds any. handle never compares the report's fault ID with the list from
 * concernAlarmIDs, and a VMFException while querying or persisting is logged, not rethrown.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.netconf.InnerLinkQuery;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InnerLinkFault
{
    private static final Logger logger = LoggerFactory.getLogger(InnerLinkFault.class);
    
    public static final int EMF_VIEW_ID_PHYSIC = 1;
    
    public static final String PHY = "PHY:";
    
    public static final String IDENTIFY = ":";
    
    /**
     * Filled once when the class loads; concernAlarmIDs returns this same instance, so any change
     * a caller makes to it is seen by every user of the class.
     */
    private static final List<Integer> alarms = new ArrayList<>(1);
    
    static {
        alarms.add(3);
        alarms.add(4);
        alarms.add(2502001);
        alarms.add(2502002);
        alarms.add(1101761);
        alarms.add(3067844);
        alarms.add(3067845);
        alarms.add(3067848);
        alarms.add(3067074);
    }
    
    /**
     * 关注上报的告警
     * 
     * @return 告警ID的集合
     */
    public List<Integer> concernAlarmIDs()
    {
        return alarms;
    }
    
    /**
     * 告警处理
     * 
     * @param fault
     */
    public void handle(AsnForwardFaultRptStrc fault)
    {
        
        // Only the null report and FDN rules in check decide whether the report is processed; the
        // fault ID plays no part here.
        if (!check(fault))
        {
            return;
        }
        
        handleInnerLinkFault(fault);
        
    }
    
    /**
     * 实现 : 检查当前告警[告警ID,FDN]合法性
     * 
     * @param cfgTrap 原始告警
     * @return 是否合法
     */
    private boolean check(AsnForwardFaultRptStrc cfgTrap)
    {
        if (null == cfgTrap)
        {
            logger.warn("InnerLinkFault in Trap is null!!");
            return false;
        }
        
        // A report with no FDN is treated as invalid and dropped. An empty array counts the
        // same as null.
        if (null == cfgTrap.strFdn || 0 == cfgTrap.strFdn.length)
        {
            logger.warn("AsnForwardFaultRptStrc strFdn in Trap is invalid!");
            return false;
        }
        return true;
    }
    
    /**
     * 根据FDN获取设备ID
     * 
     * @param fdn
     * @return 设备ID
     */
    private Integer getDevID(String fdn)
    {
        logger.debug("link trap fdn = " + fdn);
        if (null == fdn)
        {
            return null;
        }
        // The parser reads its fields from the FDN string, and getDevID returns the device part it
        // found.
        NEUniResIDParser parser = new NEUniResIDParser();
        parser.deserialize(fdn);
        return parser.getDevID();
    }
    
    /**
     * 实现 : 根据告警原始信息，刷新设备的内部连纤状态
     * 
     * @param cfgTrap
     */
    private void handleInnerLinkFault(AsnForwardFaultRptStrc cfgTrap)
    {
        
        logger.info("Receive a Fault trap:" + cfgTrap);
        // check has already rejected a null or empty byte array, so the decoded FDN is never null
        // here.
        String fdn = new String(cfgTrap.strFdn, StandardCharsets.UTF_8);
        
        // The Integer result is unboxed into an int here.
        int devId = getDevID(fdn);
        InnerLinkQuery query = new InnerLinkQuery();
        List<InnerLink> deviceInnerLinks = null;
        
        // 本次事务
        Context ctx = new Context();
        try
        {
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // The DAO and the change record are both tied to ctx, so the later merge and
            // notification act on the same set of modifications.
            IMOChangeRecord<InnerLink> record = ctx.addChangeRecord(InnerLink.class);
            deviceInnerLinks = query.queryInnerLinks(devId);
            for (InnerLink innerLink : deviceInnerLinks)
            {
                // Each link is queued as a modification limited to operStatus; if the query
                // returns no links, nothing is queued and the persist step below is skipped.
                record.addModify(innerLink, Arrays.asList("operStatus"));
            }
            // 只有连纤告警修改了就执行持久化操作
            if (record.hasChanges())
            {
                // Changes are persisted before listeners are notified, so the notification follows
                // the write.
                dao.merge(InnerLink.class, false);
                // 通知监听者，实体变更
                MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
            }
            
        }
        catch (VMFException e)
        {
            logger.error("handle innerlink fault error: ", e);
        }
    }
    
}
