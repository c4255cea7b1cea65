/*
 * Applies a request that turns statistics on or off for tunnel ports and reports one result per
 * changed interface. The interface service handles the request first and may mark interfaces with
 * error codes in a transaction context created for each call. For each request entry whose mask
 * has the statistics bit set and whose tunnel-named interface is still error-free, the matching
 * RSVP-TE tunnel is found and modify records are added for a new advanced-settings object, the
 * tunnel and the interface. executeTask then runs the composite modify over that context, and
 * encode builds the response from the interface change records and operation results.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfg;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;

public class SetTPStatisticCfgTask extends AbstractQTask<QAsnSetTPStatisticCfgReq, QAsnSetTPStatisticCfgRsp>
{
    /**
     * Bound to Interface; its modify runs over the whole transaction context, so it sees every
     * change record decode added, not only the interface ones.
     */
    private ICompositeService moCompositeServices = new DefaultCompositeService(Interface.class);
    
    /**
     * Static and shared by all instances: turns a port index into an index-only Interface for
     * lookups, and turns an Interface back into a unique resource ID for the response.
     */
    private static IFdnParser<Interface> infFdnParser = new InterfaceFdnParser();
    
    /**
     * Bit of poOperMask that marks the statistics-enable setting as changed; hasChanged tests only
     * this bit.
     */
    private static final int RI_STAT_ENABLE_CHG = 1;
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeTask(QAsnSetTPStatisticCfgReq req, QAsnSetTPStatisticCfgRsp rsp, Task task)
    {
        try
        {
            // A fresh context per request, so change records and error codes never carry over
            // between calls.
            IAsnTranslationContext asnTranslatorContext = getContext();
            decode(req, asnTranslatorContext);
            // Order matters: decode must have recorded the changes before modify applies them, and
            // encode reads the operation results that modify leaves in the same context.
            this.moCompositeServices.modify(asnTranslatorContext.getTransactionContext());
            encode(rsp, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            getLogger().error("SetTPStatisticCfgTask VMFException", e);
            // The exception's own code and message go into rsp.result with no per-port detail.
            AsnTranslatorUtil.setErrorResults(rsp.result, null, e.getErrorCode(), e.getErrorMessage());
        }
        catch (Exception e)
        {
            getLogger().error("SetTPStatisticCfgTask Exception", e);
            // Any other failure becomes a fixed generic error code with no message.
            AsnTranslatorUtil.setErrorResults(rsp.result, null, 1107498880, null);
        }
    }
    
    private void decode(QAsnSetTPStatisticCfgReq req, IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        IInterfaceService ifmService = Activator.getService(IInterfaceService.class);
        if (null == ifmService)
        {
            throw new VMFException(1107498880, "can't get ifmService.");
        }
        
        // The interface service gets the raw request first; when it returns no interfaces, no
        // tunnel change is recorded here and encode decides the reply from the interface change
        // records alone.
        Collection<Interface> infs = ifmService.setTPStatisticCfg(req.statisticInfoList, asnTranslatorContext);
        if (CollectionUtils.isEmpty(infs))
        {
            getLogger().info("infs is empty.");
            return;
        }
        
        Context context = asnTranslatorContext.getTransactionContext();
        // Only interfaces without an error code are used for the tunnel query, so every key in the
        // map is an error-free interface.
        Map<Interface, Pair<Interface, RsvpTeTunnel>> inf2TunnelMap = queryRelativeTunnels(filterNotError(infs, context));
        
        // Walks the request entries rather than the returned interfaces, so each entry is checked
        // again against mask, status, name and error code.
        for (Object obj : req.statisticInfoList)
        {
            if (null == obj)
            {
                continue;
            }
            QAsnTPStatisticCfg asnTPStatisticCfg = (QAsnTPStatisticCfg)obj;
            if (!hasChanged(asnTPStatisticCfg.poOperMask))
            {
                continue;
            }
            // A negative status counts as unset and the entry is skipped; 0 disables and any
            // positive value enables.
            if (asnTPStatisticCfg.iStatisticStatus < 0)
            {
                continue;
            }
            // The index-only Interface is the key for the error-code check and the map lookup, so
            // it must equal the interfaces the service returned.
            Interface tmpInfIndex = infFdnParser.getIndexMo(asnTPStatisticCfg.portIndex);
            if (!isTunnelInterface(tmpInfIndex))
            {
                getLogger().info("is not tunnel interface:{}", tmpInfIndex);
                continue;
            }
            if (0 != context.getMoErrorCode(tmpInfIndex))
            {
                getLogger().info("ifm has mark Interface error. Inf={}", tmpInfIndex);
                continue;
            }
            Pair<Interface, RsvpTeTunnel> inf2TunnelPair = inf2TunnelMap.get(tmpInfIndex);
            if (null == inf2TunnelPair)
            {
                getLogger().info("RsvpTeTunnel not exist. infIndex={}", tmpInfIndex);
                // A tunnel-named interface with no RSVP-TE tunnel gets an operation result code in
                // the context, so it can still be reported.
                context.addMoOperResult(tmpInfIndex, 0x22000022);
                continue;
            }
            
            
            // The full interface from the map is modified, not the index-only one built from the
            // port index.
            Interface tmpInf = inf2TunnelPair.getKey();
            RsvpTeTunnel tmpRsvpTeTunnel = inf2TunnelPair.getValue();
            // 执行修改业务
            // 组合对象属性修复及修改
            RsvpTeTunnelAdv rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
            // The advanced object carries only the tunnel's device, VR and name as keys, plus the
            // new statistics flag.
            rsvpTeTunnelAdv.setDevID(tmpRsvpTeTunnel.getDevID());
            rsvpTeTunnelAdv.setVrID(tmpRsvpTeTunnel.getVrID());
            rsvpTeTunnelAdv.setTunnelName(tmpRsvpTeTunnel.getTunnelName());
            // Example: status 0 gives false; status 1 or 2 gives true.
            rsvpTeTunnelAdv.setStatEnable(0 == asnTPStatisticCfg.iStatisticStatus ? false : true);
            // Three linked modify records follow (advanced settings, tunnel, interface), each
            // naming only the property that changed.
            context.addChangeRecord(RsvpTeTunnelAdv.class).addModify(rsvpTeTunnelAdv,
                    new PropertyChangeItem("statEnable"));
            
            // 修改对应关联Rsvp隧道
            tmpRsvpTeTunnel.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
            context.addChangeRecord(RsvpTeTunnel.class).addModify(tmpRsvpTeTunnel,
                    new PropertyChangeItem("rsvpTeTunnelAdv"));
            
            // 修改关联接口
            tmpInf.addKeyRefMo(tmpRsvpTeTunnel);
            // The interface record is what encode iterates, so an interface appears in the
            // response only after reaching this point or being recorded elsewhere in the context.
            context.addChangeRecord(Interface.class).addModify(tmpInf,
                    new PropertyChangeItem(RsvpTeTunnel.class.getName()));
        }
    }
    
    /**
     * Builds the overall result from all changed interfaces, then adds one port result per
     * interface, keyed by its unique resource ID.
     */
    private void encode(QAsnSetTPStatisticCfgRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        
        IMOChangeRecord<Interface> infChangeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> infs = infChangeRecord.getAllChanges();
        if (CollectionUtils.isEmpty(infs))
        {
            getLogger().info("Nothing has changed.");
            // With no changed interface the reply is plain success and the result list stays
            // empty.
            rsp.result.result = 0;
            return;
        }
        OperResult operResult = context.getOperResult();
        // Replaces rsp.result with the summary built from every changed interface and its
        // operation result.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(infs, operResult);
        
        for (Interface inf : infs)
        {
            if (null == inf)
            {
                continue;
            }
            QAsnPortResult portResult = new QAsnPortResult();
            portResult.portIndex = infFdnParser.getUniResID(inf);
            portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(inf, operResult);
            rsp.resultList.add(portResult);
        }
    }
    
    /**
     * Keeps, in input order, the objects whose error code in the context is 0; null or empty input
     * gives an immutable empty list.
     */
    private <T extends VmfMO> Collection<T> filterNotError(Collection<T> mos, Context context)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }
        List<T> notErrorMos = new ArrayList<T>(mos.size());
        for (T mo : mos)
        {
            if (0 != context.getMoErrorCode(mo))
            {
                continue;
            }
            notErrorMos.add(mo);
        }
        return notErrorMos;
    }
    
    /**
     * Sets the MODIFY operation type and attaches a new, empty transaction Context.
     */
    private IAsnTranslationContext getContext()
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.MODIFY);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        return asnTranslationContext;
    }
    
    /**
     * Example: mask 3 gives 3 & 1 = 1, true; mask 2 gives 0, false; null or any value up to 0 is
     * false even if bit 1 is set, e.g. -1.
     */
    private boolean hasChanged(Integer poOperMask)
    {
        return (null != poOperMask) && (poOperMask.intValue() > 0) && ((poOperMask.intValue() & RI_STAT_ENABLE_CHG) != 0);
    }
    
    /**
     * True only when the interface name starts with "Tunnel" in any case; "tunnel0/0/1" matches,
     * "GE0/0/1" does not; null interface or name gives false.
     */
    private boolean isTunnelInterface(Interface inf)
    {
        if (null == inf)
        {
            return false;
        }
        String ifName = inf.getIfName();
        if (null == ifName)
        {
            return false;
        }
        // The pattern is compiled again on every call.
        Pattern compile = Pattern.compile("^Tunnel.*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = compile.matcher(ifName);
        return matcher.find();
    }
    
    /**
     * Uses one DAO query for all interfaces and maps each interface to a pair of the full
     * interface and its tunnel; interfaces without a tunnel are absent from the map.
     */
    private Map<Interface, Pair<Interface, RsvpTeTunnel>> queryRelativeTunnels(Collection<Interface> infs)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(infs))
        {
            return Collections.emptyMap();
        }
        MplsDao dao = MplsDao.newInstance();
        Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryTunnelsByInterface(infs, false);
        
        if (CollectionUtils.isEmpty(rsvpTeTunnels))
        {
            // infs中接口均没有对应Tunnel
            return Collections.emptyMap();
        }
        // Maps each interface to itself, so an equal index object built from a tunnel can be
        // turned back into the full interface object.
        Map<Interface, Interface> infMap = new HashMap<Interface, Interface>();
        for (Interface inf : infs)
        {
            infMap.put(inf, inf);
        }
        Map<Interface, Pair<Interface, RsvpTeTunnel>> inf2TunnelMap =
            new HashMap<Interface, Pair<Interface, RsvpTeTunnel>>();
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels)
        {
            if (null == rsvpTeTunnel)
            {
                continue;
            }
            Interface infIndex = MplsUtil.toInterfaceIndex(rsvpTeTunnel);
            // A tunnel whose derived interface is not among the inputs is logged and left out.
            Interface inf = infMap.get(infIndex);
            if (null == inf)
            {
                getLogger().error("can't find interface. rsvpTeTunnel={}", rsvpTeTunnel);
                continue;
            }
            // If two tunnels give the same interface, the later one replaces the earlier pair.
            inf2TunnelMap.put(inf, new Pair<Interface, RsvpTeTunnel>(inf, rsvpTeTunnel));
        }
        return inf2TunnelMap;
    }
}
