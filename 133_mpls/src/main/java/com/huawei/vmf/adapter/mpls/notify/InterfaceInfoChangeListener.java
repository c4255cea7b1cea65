/*
 * Reacts to Interface and EthSubIf changes in two steps. First, interfaces whose names start with
 * "Tunnel" and whose ifAdminStatus was modified are matched against static tunnels read from the
 * DAO. The matches are linked as key references and encoded into one enable-status report that
 * goes out as a reliable event. Then, only when an IEnableTunnelTaskExtPoint service is
 * registered, sub-interface bandwidth, create and delete changes are mapped to their parent-port
 * TeLinks. Those links are polled per device for available bandwidth, merged into the database and
 * reported as a port-bandwidth event.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfo;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfoList;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthChgRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableStatusChangeTunnelRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IEnableTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTunnelEnableStatusInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * Interface状态改变，触发MPLS隧道状态上报
 *
 */
public class InterfaceInfoChangeListener extends AbstractMOChangeListener
{
    // 配置的mo类型
    private static final List<Class<? extends MO>> MO_TYPES = new ArrayList<Class<? extends MO>>();
    
    /**
     * Fills the shared mutable type list once at class load; getTrackMoType hands out this same
     * list.
     */
    static
    {
        MO_TYPES.add(Interface.class);
        MO_TYPES.add(EthSubIf.class);
    }
    
    /**
     * Case-sensitive name prefix for tunnel interfaces, e.g. "Tunnel1" matches but "tunnel1" does
     * not.
     */
    private static String TUNNEL = "Tunnel";
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }
    
    /**
     * 监听Interface的状态改变，如果与StaticTunnel关联，则触发StaticTunnel状态上报
     */
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        // Status reporting runs on every call; bandwidth refresh below depends on the extension
        // point being registered.
        handleInterfaceStatusChange(context);
        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();

        IEnableTunnelTaskExtPoint taskExtPoint = (IEnableTunnelTaskExtPoint) extPointServiceMgr.getExtendPoitService(IEnableTunnelTaskExtPoint.class);
        if (null != taskExtPoint)
        {
            handleEthSubIfBandwidthChange(context);
        }
        
    }
    
    /**
     * Only modified interfaces are considered, so creating or deleting a tunnel interface reports
     * nothing; a null record or no modifies yields an empty list.
     */
    private Collection<Interface> filterStatusChangeInterfaces(IMOChangeRecord<Interface> changeRecord)
    {
        if (null == changeRecord)
        {
            return Collections.emptyList();
        }
        Set<Interface> modifyInterfaces = changeRecord.getModifies();
        if (CollectionUtils.isEmpty(modifyInterfaces))
        {
            return Collections.emptyList();
        }
        
        List<Interface> statusChangeInterfaces = new ArrayList<Interface>();
        for (Interface inf : modifyInterfaces)
        {
            // 不是隧道接口直接忽略
            if (!inf.getIfName().startsWith(TUNNEL))
            {
                continue;
            }
            // Other attribute changes on the same interface are ignored; only an admin-status
            // change qualifies.
            if (changeRecord.isModified(inf, "ifAdminStatus"))
            {
                statusChangeInterfaces.add(inf);
            }
        }
        return statusChangeInterfaces;
    }
    
    private void handleInterfaceStatusChange(Context context) throws VMFException
    {
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Collection<Interface> ifmList = filterStatusChangeInterfaces(changeRecord);
        // 如果无变化，直接返回
        if (CollectionUtils.isEmpty(ifmList))
        {
            return;
        }
        Collection<StaticTunnel> staticTunnels =
                MplsDao.newInstance().queryStaticTunnelsByInterface(ifmList, false);
        if (CollectionUtils.isEmpty(staticTunnels))
        {
            // 无隧道将接口删除，不需要通知给网调
            return;
        }
        
        // 如果staticTunnel 与 Interface相关联，则通知网调
        for (StaticTunnel staticTunnel : staticTunnels)
        {
            // A tunnel matches when device ID, VR ID and tunnel name equal the interface's device,
            // VR and name; the break keeps the reference to the first match, and unmatched tunnels
            // are still reported below.
            for (Interface ifm : ifmList)
            {
                // 需要devId,vrid,tunnelName三者均相同才认为关联
                if (staticTunnel.getDevID().equals(ifm.getDevID())
                        && staticTunnel.getVrID().equals(ifm.getVrID())
                        && staticTunnel.getTunnelName().equals(ifm.getIfName()))
                {
                    staticTunnel.addKeyRefMo(ifm);
                    break;
                }
            }
        }
        try
        {
            QAsnStaticTunnelEnableStatusInfoTranslator asnTranslator =
                    new QAsnStaticTunnelEnableStatusInfoTranslator();
            
            // One report collects an entry for every tunnel returned by the query.
            QAsnEnableStatusChangeTunnelRpt rpt = new QAsnEnableStatusChangeTunnelRpt();
            for (StaticTunnel staticTunnel : staticTunnels)
            {
                QAsnTunnelEnableStatusInfo asnStatusInfo = new QAsnTunnelEnableStatusInfo();
                asnTranslator.encode(staticTunnel, asnStatusInfo, null);
                rpt.lstTunnelStatusInfo.add(asnStatusInfo);
            }
            // The translation context only wraps the transaction context so its task flag can be
            // copied into the report as bytes.
            IAsnTranslationContext translatorContext = new AsnTranslationContext();
            translatorContext.setTransactionContext(context);
            rpt.strTaskFlag = StringUtil.globalByte(
                    translatorContext.getTransactionContext().getTaskFlag());
            // 静态隧道使能状态变化事件
            sendReliableEvent(65689, rpt);
        }
        catch (Exception e)
        {
            // Any failure while encoding or sending is logged and swallowed, so the bandwidth step
            // in handleChanges still runs.
            getLogger().error("send Static Tunnel Status change rpt error.", e);
        }
    }
    
    private void handleEthSubIfBandwidthChange(Context context) throws VMFException
    {
        
        IMOChangeRecord<EthSubIf> changeRecord = context.getChangeRecord(EthSubIf.class);
        Collection<TeLink> teLinkList = filterBandwidthChangeInterfaces(changeRecord);
        if (CollectionUtils.isEmpty(teLinkList))
        {
            return;
        }
        
        refreshTeLink(teLinkList, context);
    }
    
    /**
     * Uses getAllChanges so created, deleted and bandwidth-modified sub-interfaces all trigger a
     * refresh of the parent port's TeLink.
     */
    private Collection<TeLink> filterBandwidthChangeInterfaces(IMOChangeRecord<EthSubIf> changeRecord)
    {
        if (null == changeRecord)
        {
            return Collections.emptyList();
        }
        Set<EthSubIf> modifyInterfaces = changeRecord.getAllChanges();
        if (CollectionUtils.isEmpty(modifyInterfaces))
        {
            return Collections.emptyList();
        }
        
        List<TeLink> needRefreshInterfaces = new ArrayList<TeLink>();
        
        if (CollectionUtils.isEmpty(modifyInterfaces))
        {
            return Collections.emptyList();
        }
        
        for (EthSubIf ethSubIf : modifyInterfaces)
        {
            if (changeRecord.isModified(ethSubIf, "bandwidth")
                    || changeRecord.isCreated(ethSubIf) || changeRecord.isDeleted(ethSubIf))
            {
                TeLink teLlink = new TeLink();
                teLlink.setDevID(ethSubIf.getDevID());
                teLlink.setVrID(ethSubIf.getVrID());
                // The parent port name is everything before the first '.', e.g. "GE0/1/0.100"
                // gives "GE0/1/0"; each sub-interface name must contain a '.', since indexOf
                // returning -1 makes substring throw.
                String ifName =
                        ethSubIf.getIfName().substring(0, ethSubIf.getIfName().indexOf("."));
                teLlink.setInterfaceName(ifName);
                needRefreshInterfaces.add(teLlink);
            }
        }
        
        // The set drops duplicates as defined by TeLink.equals and hashCode, so sibling
        // sub-interfaces of one port can collapse into a single refresh.
        return new HashSet<TeLink>(needRefreshInterfaces);
    }
    
    /**
     * Groups the links by device ID, polls each device for only teIfBc0AvailableBw, writes the
     * polled values to the database and sends one report covering all devices.
     */
    private void refreshTeLink(Collection<TeLink> needLoadFromDevice, 
            Context context)
            throws VMFException
    {
        // 按设备分类
        Map<Integer, ArrayList<TeLink>> devIdToTeLinks =
                new HashMap<Integer, ArrayList<TeLink>>();
        ArrayList<TeLink> lstTeLinks = null;
        
        for (TeLink teLink : needLoadFromDevice)
        {
            lstTeLinks = devIdToTeLinks.get(teLink.getDevID());
            if (lstTeLinks == null)
            {
                lstTeLinks = new ArrayList<TeLink>();
                devIdToTeLinks.put(teLink.getDevID(), lstTeLinks);
            }
            lstTeLinks.add(teLink);
        }
        Collection<TeLink> teLinkMos = new ArrayList<TeLink>();
        for (Map.Entry<Integer, ArrayList<TeLink>> entry : devIdToTeLinks.entrySet())
        {
            // A new service per device; the query context is registered under the device ID and
            // its results are read back by that same key.
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext =
                    new QuerySchemaTranslatorContext(entry.getKey());
            
            for (TeLink teLink : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS,
                        teLink,
                        Arrays.asList("teIfBc0AvailableBw"));
            }
            pollService.addQueryJob(queryContext);
            Collection<TeLink> teLinks = null;
            try
            {
                // A poll failure is only logged, leaving teLinks null, so that device is skipped
                // while the others are still reported.
                pollService.poll();
                teLinks =
                        pollService.getQueryContext(entry.getKey())
                                .getQueryResult(TeLink.class);
            }
            catch (VMFException e)
            {
                logger.error("query TeLink from NE error. ", e);
            }
            if (null != teLinks)
            {
                teLinkMos.addAll(teLinks);
            }
        }
        QAsnPortAvaiableBandwidthChgRpt rpt = new QAsnPortAvaiableBandwidthChgRpt();
        rpt.portAvaiBwList = new QAsnPortAvaiBandInfoList();
        
        // 更新TeLink可用带宽
        Context daoContext = new Context();
        IMOChangeRecord<TeLink> record = daoContext.addChangeRecord(TeLink.class);

        for (TeLink mo : teLinkMos)
        {
            // Marking only teIfBc0AvailableBw as changed lets the merge update that column alone.
            record.addModify(mo, new PropertyChangeItem("teIfBc0AvailableBw"));
            
            QAsnPortAvaiBandInfo asn = new QAsnPortAvaiBandInfo();
            if (null != mo.getTeIfBc0AvailableBw())
            {
                asn.avaiBandwidth = AsnUtil.bigIntegerValue(mo.getTeIfBc0AvailableBw());
            }
            else
            {
                // A link with no polled bandwidth is reported as -1 rather than left unset.
                asn.avaiBandwidth = AsnUtil.bigIntegerValue(Integer.valueOf(-1));
            }
            
            // An Interface key is built from the TeLink so InterfaceFdnParser can derive the port
            // index; a missing interface name becomes an empty string.
            Interface inter = new Interface();
            inter.setDevID(mo.getDevID());
            inter.setVrID(mo.getVrID());
            if (null != mo.getInterfaceName())
            {
                inter.setIfName(mo.getInterfaceName());
            }
            else
            {
                inter.setIfName("");
            }
            InterfaceFdnParser fdn = new InterfaceFdnParser();
            asn.portIndex = fdn.getUniResID(inter);
            
            rpt.portAvaiBwList.add(asn);
        }
        
        // The database merge happens before the event is sent, so a merge failure propagates and
        // no report goes out.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(daoContext);
        dao.merge(TeLink.class, false);
        // 端口可用带宽变化事件
        sendReliableEvent(69774, rpt);
        getLogger().error("send PORTAVAIABLE_BANDWIDTHCFG{}.", rpt);
    }
}
