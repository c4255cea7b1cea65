/*
 * Answers a route-table query in four steps. First, subclasses decode the request into VRF keys
 * and a ConditionBean. Next, executeTask asks queryFromDev to poll every device for those VRFs'
 * routing tables, and the rows are optionally filtered by protocol. Last, each row is converted to
 * a QAsnL3vpnRouteInfo and the subclass writes the response. queryFromDev queues one
 * QuerySchemaTranslatorContext per device in a DefaultMOService, nests an address-family child and
 * a RoutingTable template under each VRF, and runs all jobs with one poll. A VMFException from
 * that query is routed to the subclass's error encoder instead of the success path.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL3vpnRouteInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.RoutingTable;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Type parameters are the request and response ASN structures; subclasses supply the four abstract
 * hooks, and this class fixes their order: decode, query, filter, encode.
 */
public abstract class GetRouteTableAbstractTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
    extends AbstractQTask<ReqAsnType, RspAsnType>
{
    /**
     * Decoded query filter. afType is set on the address-family child. dest and mask choose
     * between a single-route query and a full-table query. A protocol above zero turns on
     * filtering after the query.
     */
    protected static class ConditionBean
    {
        private int afType;

        private String dest;

        private String mask;

        private int protocol;

        public int getAfType()
        {
            return afType;
        }

        public String getDest()
        {
            return dest;
        }

        public String getMask()
        {
            return mask;
        }

        public int getProtocol()
        {
            return protocol;
        }

        public void setAfType(final int afType)
        {
            this.afType = afType;
        }

        public void setDest(final String dest)
        {
            this.dest = dest;
        }

        public void setMask(final String mask)
        {
            this.mask = mask;
        }

        public void setProtocol(final int protocol)
        {
            this.protocol = protocol;
        }
    }

    /**
     * Interface names compared case-insensitively with the row's ifName at the end of encode; a
     * match overwrites poPortType with the paired enum value.
     */
    private static final String INLOOPBACK0 = "INLOOPBACK0";

    private static final int INLOOPBACK0_ENUM = 5;

    private static final String LDP_LSP = "LDP LSP";

    private static final int LDP_LSP_ENUM = 4;

    /**
     * poPortType set when the resolved port's MOC reads TUNNEL and the special-action extension
     * was found.
     */
    private static final int TUNNEL_LSP_ENUM = 2;

    /**
     * Keys for the device's numeric flags value; getFlagsMap pairs each with its letter string.
     */
    private static final int FLAGS_ENUM_D = 0;
    private static final int FLAGS_ENUM_RD = 1;
    private static final int FLAGS_ENUM_R = 2;
    private static final int FLAGS_ENUM_DB = 3;
    private static final int FLAGS_ENUM_T = 4;
    private static final int FLAGS_ENUM_DT = 5;
    private static final int FLAGS_ENUM_RDT = 6;
    private static final int FLAGS_ENUM_RT = 7;
    private static final int FLAGS_ENUM_RDB = 8;
    private static final int FLAGS_ENUM_RB = 9;
    private static final int FLAGS_ENUM_TB = 10;
    private static final int FLAGS_ENUM_DTB = 11;
    private static final int FLAGS_ENUM_RDTB = 12;
    private static final int FLAGS_ENUM_RTB = 13;
    private static final int FLAGS_ENUM_B = 14;

    /**
     * Looked up once per task instance; if the lookup returns null, encode skips the tunnel
     * branch.
     */
    private ITaskSpecialAction specialAction = (ITaskSpecialAction) ExtendPointServiceMgr.getInstance()
        .getExtendPoitService(ITaskSpecialAction.class);

    /**
     * Built per instance from the FLAGS_ENUM constants and read only by getFlag.
     */
    private Map<Integer, String> flagMaps = getFlagsMap();

    protected abstract ConditionBean decodeCondition(ReqAsnType req);

    protected abstract Collection<L3vpnInstance> decodeVrfKeys(ReqAsnType req);

    /**
     * Drops rows with no prefix or no mask length, which also keeps the single-row encode from
     * calling intValue() on a null mask length; surviving rows keep their input order.
     */
    protected Collection<QAsnL3vpnRouteInfo> encode(Collection<RoutingTable> routingTables)
    {
        Collection<QAsnL3vpnRouteInfo> ret = new LinkedList<QAsnL3vpnRouteInfo>();

        for (RoutingTable routingItem : routingTables)
        {
            if (StringUtil.isEmpty(routingItem.getPrefix()) || null == routingItem.getMaskLength())
            {
                continue;
            }
            ret.add(encode(routingItem));
        }
        return ret;
    }

    /**
     * Builds one route entry. Numbers go through AsnTranslatorUtil.intValue and strings through
     * globalByte. The VRF key comes from a temporary L3vpnInstance holding the row's device, vr
     * and VRF name, and the mask length is converted with intMask2DotMask.
     */
    protected QAsnL3vpnRouteInfo encode(RoutingTable mo)
    {
        QAsnL3vpnRouteInfo asn = new QAsnL3vpnRouteInfo();
        asn.cost = AsnTranslatorUtil.intValue(mo.getCost());
        asn.destination = StringUtil.globalByte(mo.getPrefix());
        asn.flag = StringUtil.globalByte(getFlag(mo.getFlags()));
        L3vpnInstanceFdnParser vrfFdnParser = new L3vpnInstanceFdnParser();
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(mo.getDevID());
        vrf.setVrID(mo.getVrID());
        vrf.setVrfName(mo.getVrfName());
        asn.vrfKey = vrfFdnParser.getUniResID(vrf);
        asn.mask = StringUtil.globalByte(IpAddressUtil.intMask2DotMask(mo.getMaskLength().intValue()));
        asn.nextHop = StringUtil.globalByte(mo.getNextHop());
        // A port is resolved only for rows that name an interface; otherwise it stays null and is
        // replaced by a default further down.
        if (!StringUtil.isEmpty(mo.getIfName()))
        {
            Interface ifMO = new Interface();
            ifMO.setDevID(mo.getDevID());
            ifMO.setVrID(mo.getVrID());
            ifMO.setIfName(mo.getIfName());

            // For ifName "SRv6 BE" the port is composed from the row itself; any other name is
            // resolved through TranslatorUtil.getIfFdn.
            if ("SRv6 BE".equals(mo.getIfName()))
            {
                asn.port = composeSrv6BePort(mo);
            }
            else
            {
                asn.port = TranslatorUtil.getIfFdn(ifMO);
            }

            // Needs both the extension and a resolved port. The MOC bytes are decoded as UTF-8 and
            // compared exactly with TUNNEL, and the tunnel key is a second getIfFdn lookup of the
            // same interface.
            if (null != specialAction && asn.port != null
                && ("TUNNEL".equals(new String(asn.port.strMOC, StandardCharsets.UTF_8))))
            {
                asn.poPortType = TUNNEL_LSP_ENUM;
                asn.poTunnelKey = TranslatorUtil.getIfFdn(ifMO);
            }
            
        }
        if (null == asn.port)
        {
            // 规范要求pointer不能为空,为保持兼容，去组装一个空的
            asn.port = new QAsnUniResID();
            AsnUtil.setDefaultAsnValue(asn.port);
        }
        asn.priority = AsnTranslatorUtil.intValue(mo.getPreference());
        asn.protcolType = AsnTranslatorUtil.intValue(mo.getProtocolId());

        // These checks run last, so an "LDP LSP" or "INLOOPBACK0" name overrides a tunnel port
        // type set above; a null ifName matches neither.
        if (StringUtils.equalsIgnoreCase(LDP_LSP, mo.getIfName()))
        {
            asn.poPortType = LDP_LSP_ENUM;
        }
        if (StringUtils.equalsIgnoreCase(INLOOPBACK0, mo.getIfName()))
        {
            asn.poPortType = INLOOPBACK0_ENUM;
        }
        return asn;
    }

    /**
     * The interface name serves as both FDN and MOC, the NE ID is the row's device ID, and the
     * serial number comes from the row.
     */
    private QAsnUniResID composeSrv6BePort(RoutingTable mo)
    {
        QAsnUniResID port = new QAsnUniResID();
        port.strFDN = StringUtil.globalByte(mo.getIfName());
        port.strMOC = StringUtil.globalByte(mo.getIfName());
        port.neID = mo.getDevID();
        port.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
        return port;
    }

    protected abstract void encode(RspAsnType rsp, Collection<QAsnL3vpnRouteInfo> routingTables);

    protected abstract void encode(RspAsnType rsp, VMFException e);

    /**
     * VRF keys and the condition are decoded before any device access. A VMFException from the
     * query goes to the error encoder and ends the task. Otherwise the queried list is filtered in
     * place and the converted entries go to the success encoder.
     */
    @Override
    protected void executeTask(final ReqAsnType req, final RspAsnType rsp, final Task task)
    {
        Collection<L3vpnInstance> vrfKeys = decodeVrfKeys(req);
        ConditionBean conditionBean = decodeCondition(req);
        String dest = conditionBean.getDest();
        String mask = conditionBean.getMask();
        int protocol = conditionBean.getProtocol();
        Collection<RoutingTable> routingTables;
        try
        {
            routingTables = queryFromDev(vrfKeys, dest, mask, conditionBean.getAfType());
        }
        catch (VMFException e)
        {
            encode(rsp, e);
            return;
        }

        // 如后续扩展可考虑protocol 过滤动作后置附加到queryFromDev()的schema组装时
        if (protocol > 0)
        {
            // Zero or a negative value means no filter; for example, protocol 2 keeps only rows
            // whose protocolId equals 2.
            filte(routingTables, protocol);
        }
        encode(rsp, encode(routingTables));
    }

    /**
     * Removes through the iterator so entries can be dropped while walking the list; the
     * LinkedList that queryFromDev builds when VRF keys exist supports this.
     */
    private void filte(Collection<RoutingTable> routingTable, int protocol)
    {
        Iterator<RoutingTable> it = routingTable.iterator();
        while (it.hasNext())
        {
            RoutingTable item = it.next();
            if (item.getProtocolId() != protocol)
            {
                it.remove();
            }
        }
    }

    /**
     * Null or unknown flag values encode as an empty string instead of failing; for example, 6
     * gives "RDT" and 15 gives "".
     */
    private String getFlag(Integer flag)
    {
        if (!flagMaps.containsKey(flag))
        {
            return "";
        }
        return flagMaps.get(flag);
    }

    private Map<Integer, String> getFlagsMap()
    {
        Map<Integer, String> flagMap = new HashMap<Integer, String>();
        flagMap.put(FLAGS_ENUM_D, "D");
        flagMap.put(FLAGS_ENUM_RD, "RD");
        flagMap.put(FLAGS_ENUM_R, "R");
        flagMap.put(FLAGS_ENUM_DB, "DB");
        flagMap.put(FLAGS_ENUM_T, "T");
        flagMap.put(FLAGS_ENUM_DT, "DT");
        flagMap.put(FLAGS_ENUM_RDT, "RDT");
        flagMap.put(FLAGS_ENUM_RT, "RT");
        flagMap.put(FLAGS_ENUM_RDB, "RDB");
        flagMap.put(FLAGS_ENUM_RB, "RB");
        flagMap.put(FLAGS_ENUM_TB, "TB");
        flagMap.put(FLAGS_ENUM_DTB, "DTB");
        flagMap.put(FLAGS_ENUM_RDTB, "RDTB");
        flagMap.put(FLAGS_ENUM_RTB, "RTB");
        flagMap.put(FLAGS_ENUM_B, "B");

        return flagMap;
    }

    /**
     * Returns an empty list without polling when there are no VRF keys. With a destination it runs
     * in single-route mode: the prefix goes on the template, and a given mask becomes a length.
     * Dotted masks go through dotMask2Int, others are parsed as decimal, so "24" stays 24. Without
     * a destination, prefix and mask length are fetched for the whole table and any mask is
     * ignored.
     */
    private Collection<RoutingTable> queryFromDev(Collection<L3vpnInstance> vrfKeys,
        String dest,
        String mask,
        int afType)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(vrfKeys))
        {
            return Collections.EMPTY_LIST;
        }
        boolean isQueryRouteItem = false;
        long maskLength = 0;
        if (!StringUtil.isEmpty(dest) && !StringUtil.isEmpty(mask))
        {
            getLogger().info("dest is not empty and mask is not empty.");
            isQueryRouteItem = true;
            if (mask.contains("."))
            {
                maskLength = IpAddressUtil.dotMask2Int(mask);
            }
            else
            {
                maskLength = Long.parseLong(mask);
            }
        }
        else if (!StringUtil.isEmpty(dest) && StringUtil.isEmpty(mask))
        {
            getLogger().info("dest is not empty and mask is empty.");
            isQueryRouteItem = true;
        }
        Collection<RoutingTable> ret = new LinkedList<RoutingTable>();
        // Contexts are reused per device, so several VRFs on one device share a single query job;
        // devs records which devices to read back after the poll.
        IMOService pollService = new DefaultMOService();
        Set<Integer> devs = new HashSet<>();
        for (L3vpnInstance vrf : vrfKeys)
        {
            QuerySchemaTranslatorContext queryContext = (QuerySchemaTranslatorContext) pollService
                .getQueryContext(vrf.getDevID());
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }
            devs.add(vrf.getDevID());

            // The VRF object itself is modified: it receives an address-family child of the
            // requested type, which in turn receives a RoutingTable template, so VRF, address
            // family and route attributes form one nested query.
            VpnInstAF af = new VpnInstAF();
            TranslatorUtil.setChildMoKeyByParentMo(af, vrf);
            af.setAfType(afType);
            vrf.addVpnInstAFs(Arrays.asList(af));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            queryContext.addQueryAttributes(FeatureName.L3VPN, af, Arrays.asList("routingTables"));

            RoutingTable item = new RoutingTable();
            item.setDevID(af.getDevID());
            item.setVrID(af.getVrID());
            item.setAfType(af.getAfType());
            item.setVrfName(af.getVrfName());
            af.addRoutingTables(Arrays.asList(item));

            // Attributes fetched for every row; prefix and maskLength are added only when the
            // template does not already fix them.
            Collection<String> queryAttributes = new LinkedList<String>(
                Arrays.asList("age", "cost", "directNexthop", "flags", "ifName", "indirectID", "isActive", "label",
                    "nextHop", "preference", "priority", "processId", "protocolId", "tag"));
            if (isQueryRouteItem)
            {
                item.setPrefix(dest);
                if (!StringUtil.isEmpty(mask))
                {
                    item.setMaskLength(maskLength);
                }
                else  // 未指定掩码时从设备查询掩码长度
                {
                    queryAttributes.add("maskLength");
                }
            }
            else
            {
                queryAttributes.add("prefix");
                queryAttributes.add("maskLength");
            }
            queryContext.addQueryAttributes(FeatureName.L3VPN, item, queryAttributes);
        }

        // One poll runs every queued device job; the results are then read device by device.
        pollService.poll();

        for (int dev : devs)
        {
            QuerySchemaTranslatorContext queryContextResult = (QuerySchemaTranslatorContext) pollService
                .getQueryContext(dev);
            Collection<VpnInstAF> afs = queryContextResult.getQueryResult(VpnInstAF.class);
            if (CollectionUtils.isEmpty(afs))
            {
                continue;
            }
            for (VpnInstAF af : afs)
            {
                Collection<RoutingTable> routingTables = af.getRoutingTables();
                if (CollectionUtils.isEmpty(routingTables))
                {
                    continue;
                }
                for (RoutingTable routingtable : routingTables)
                {
                    // Rows without a process ID or not active are skipped. Each kept row's prefix
                    // is replaced by IpAddressUtil.getNetAddress of that prefix and its dotted
                    // mask.
                    if (null == routingtable.getProcessId() || !routingtable.getIsActive())
                    {
                        continue;
                    }
                    String prefixVal = routingtable.getPrefix();
                    String maskVal = IpAddressUtil.intMask2DotMask(AsnUtil.intValue(routingtable.getMaskLength()));
                    String destVal = IpAddressUtil.getNetAddress(prefixVal, maskVal);
                    routingtable.setPrefix(destVal);
                    ret.add(routingtable);
                }
            }
        }
        return ret;
    }
}
