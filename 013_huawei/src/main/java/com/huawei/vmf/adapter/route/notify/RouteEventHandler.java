/*
 * Turns route-related MO changes into ASN.1 event reports by registering, in the constructor, one
 * handler per pair of MO class and flag. Each registration ties a report class, a translator, a
 * report list field name, an event ID and an optional list of property names to the base class.
 * Before each change is dispatched, handleChangeForMo fills in an empty VRF or VPN name on
 * modified OspfSite, IsSite, BgpVrf and SrRoute MOs from the VMF database, so the reports carry
 * that name. The IsCircMt registration with flag 9 is built by hand so that it can attach a
 * filter, and the IsSite registration with flag 12 uses a translator that encodes only the
 * resource ID.
 */
package com.huawei.vmf.adapter.route.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnIsisProcessAddRpt;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnIsisProcessDeleteRpt;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnIsisProcessModifyRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnProtcolStatusRpt;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIsisCircuitByNERsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnProtocolTranslator;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisCircMtTranslator;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 路由服务的事件分发类
 */
public class RouteEventHandler extends EventReportFrameOnMoChanged
{

    /**
     * Report list field name shared by the L3VPN protocol status registrations; it is public so
     * code outside this class can refer to it.
     */
    public static final String PROTOCOL_LIST = "protocolList";

    private static final String LST_NE_JSON = "lstNeJson";

    public static final String ISISCIRCUIT_LIST = "isisCircuitList";

    /**
     * Maps an MO class to the name of the property that holds its VRF or VPN name; IsSite uses
     * "vpnName" and the others use "vrfName". Lookup uses the exact class, so a subclass of these
     * types gets no entry and no name query.
     */
    private static Map<Class<? extends VmfMO>, String> routeMO2VrfNamePropertyName = new HashMap<Class<? extends VmfMO>, String>();

    static
    {
        routeMO2VrfNamePropertyName.put(OspfSite.class, "vrfName");
        routeMO2VrfNamePropertyName.put(IsSite.class, "vpnName");
        routeMO2VrfNamePropertyName.put(BgpVrf.class, "vrfName");
        routeMO2VrfNamePropertyName.put(SrRoute.class, "vrfName");
    }

    /**
     * Encodes only an IsSite's unique resource ID; it is used by the registration that uses
     * QAsnIsisProcessDeleteRpt and the "isisKeyList" field.
     */
    private final IAsnTranslator<QAsnUniResID, IsSite> isisProcessDeleteTranslator = new UniResIDIsSiteTranslator();

    /**
     *
     * 功能描述: <br>
     * 〈获取需要关注的属性事件〉
     *
     */
    public RouteEventHandler()
    {
        // Arguments are, in order: MO class, flag, report ASN class, translator, report list field
        // name, event ID, and either a list of property names or null.
        registerEventHandler(IsSite.class, 2L, QAsnL3vpnProtcolStatusRpt.class,
                new QAsnProtocolTranslator(IsSite.class), PROTOCOL_LIST, 65647,
                Arrays.asList("deployStatus"));

        registerEventHandler(BgpVrf.class, 2L, QAsnL3vpnProtcolStatusRpt.class,
                new QAsnProtocolTranslator(BgpVrf.class), PROTOCOL_LIST, 65647,
                Arrays.asList("deployStatus"));

        // BgpVrf is registered twice with the same report class, but with a different flag, event
        // ID and property list. One MO class can therefore feed several events.
        registerEventHandler(BgpVrf.class, 10L, QAsnL3vpnProtcolStatusRpt.class,
                new QAsnProtocolTranslator(BgpVrf.class), PROTOCOL_LIST, 70080,
                Collections.singletonList("routerId"));
        registerEventHandler(OspfSite.class, 2L, QAsnL3vpnProtcolStatusRpt.class,
                new QAsnProtocolTranslator(OspfSite.class), PROTOCOL_LIST, 65647,
                Arrays.asList("deployStatus"));
        registerEventHandler(SrRoute.class, 2L, QAsnL3vpnProtcolStatusRpt.class,
                new QAsnProtocolTranslator(SrRoute.class), PROTOCOL_LIST, 65647,
                Arrays.asList("deployStatus"));

        /**
         * ISIS实例变化的事件
         */
        registerEventHandler(IsSite.class, 9L, QAsnIsisProcessAddRpt.class,
                new QAsnIsisInstanceTranslator(), "isisList", 11536168, null);
        registerEventHandler(IsSite.class, 10L, QAsnIsisProcessModifyRpt.class,
                new QAsnIsisInstanceTranslator(), "isisList", 11536169, null);
        // Pairs the shared isisProcessDeleteTranslator with the "isisKeyList" field, unlike the
        // "isisList" field used with flags 9 and 10.
        registerEventHandler(IsSite.class, 12L, QAsnIsisProcessDeleteRpt.class,
                isisProcessDeleteTranslator, "isisKeyList", 11536170, null);

        registerEventHandler(IsNetEntity.class, 12L, QAsnNeJsonRpt.class,
                new IsNetEntityTranslator(), LST_NE_JSON, 69995, null);
        registerEventHandler(IsNetEntity.class, 9L, QAsnNeJsonRpt.class,
                new IsNetEntityTranslator(), LST_NE_JSON, 69993, null);

        registerEventHandler(IsCircMt.class, 12L, QAsnQueryIsisCircuitByNERsp.class,
                new QAsnIsisCircMtTranslator(), ISISCIRCUIT_LIST, 70094,
                null);
        registerEventHandler(IsCircMt.class, 10L,
                QAsnQueryIsisCircuitByNERsp.class, new QAsnIsisCircMtTranslator(),
                ISISCIRCUIT_LIST, 70095,
                Arrays.asList("prefixSidType"));
        // Same class, flag and report as the registration above; the two differ only in the event
        // ID and in the single property name listed.
        registerEventHandler(IsCircMt.class, 10L,
                QAsnQueryIsisCircuitByNERsp.class, new QAsnIsisCircMtTranslator(),
                ISISCIRCUIT_LIST, 70097,
                Arrays.asList("prefixLabel"));

        // The IsCircMt registration with flag 9 needs an MOFilter, so it is built in
        // registerIsisCircuitEventHandler and not through the shorter overload.
        registerIsisCircuitEventHandler();

        registerEventHandler(OspfSiteV3.class, 9L, QAsnNeJsonRpt.class,
                new OspfSiteV3Translator(), LST_NE_JSON, 70099, null);
        registerEventHandler(OspfSiteV3.class, 10L, QAsnNeJsonRpt.class,
                new OspfSiteV3Translator(), LST_NE_JSON, 70100, null);
        registerEventHandler(OspfSiteV3.class, 12L, QAsnNeJsonRpt.class,
                new OspfSiteV3Translator(), LST_NE_JSON, 70101, null);

    }

    /**
     * Builds the full EventReportRegisterInfo for IsCircMt with flag 9 and event 70098. It adds an
     * IsCircMtMOFilter and a DefaultRptAsn1constructor for the isisCircuitList field.
     */
    private void registerIsisCircuitEventHandler()
    {
        EventReportRegisterInfo isisCircuitChangeListenerInfo = new EventReportRegisterInfo();
        isisCircuitChangeListenerInfo.setTranslator(new QAsnIsisCircMtTranslator());
        isisCircuitChangeListenerInfo.setEventId(70098);
        isisCircuitChangeListenerInfo.setFilter(new IsCircMtMOFilter());
        isisCircuitChangeListenerInfo
                .setReportAsnClazz(QAsnQueryIsisCircuitByNERsp.class);
        isisCircuitChangeListenerInfo.setFlag(9L);
        isisCircuitChangeListenerInfo
                .setAsnConstructor(new DefaultRptAsn1constructor(ISISCIRCUIT_LIST));
        registerEventHandler(IsCircMt.class, isisCircuitChangeListenerInfo);
    }

    private static class IsCircMtMOFilter implements MOFilter<IsCircMt> {

        @Override
        public Collection<IsCircMt> filte(Collection<IsCircMt> mos,
                                          IAsnTranslationContext asnTranslationContext) {
            // Removes entries from the collection it receives and returns that same instance, so
            // the caller must pass a modifiable collection.
            mos.removeIf(tmp -> !isModify(tmp));
            return mos;
        }

        // 只传递修改的MO，判断条件为如果是修改的话，必有以下条件的其中一个不为空
        private boolean isModify(IsCircMt mo) {
            // An MO is kept when prefixLabel or prefixSidType is non-null. An MO with both set to
            // null is dropped.
            return (mo.getPrefixLabel() != null || mo.getPrefixSidType() != null);
        }
    }

    /**
     * 路由相关的MO，对于有vpn名称的属性需要查询，因此要实现此方法
     */
    @Override
    protected void handleChangeForMo(Class<? extends VmfMO> moClazz, IMOChangeRecord<VmfMO> changedRcd,
            Collection<EventReportRegisterInfo> eventInfos, IAsnTranslationContext translatorContext)
    {
        // VRF-name lookup failures are only logged. The change is still passed to the base handler
        // with whatever names the MOs already hold.
        try
        {
            // Raw cast, because the map key and the parameter are Class<? extends VmfMO> while the
            // overload takes Class<VmfMO>. Only modified MOs are looked at; additions and
            // deletions are left alone.
            queryVrfName((Class) moClazz, changedRcd);
        }
        catch (VMFException e)
        {
            getLogger().error("queryVrfName failed", e);
        }
        super.handleChangeForMo(moClazz, changedRcd, eventInfos, translatorContext);
    }

    /**
     * 对于MO的变更事件，如果变更包含了以下MO的实例，同时事件不包含实例名称，则需要从DB中查询这个MO的实例名称<br>
     * (1) OspfSite：对应的实例名称是vrfName属性 (2) IsSite：对应的实例名称是vpnName属性 (3) BgpVrf：对应的实例名称是vrfName属性 (4)
     * SrRoute：对应的实例名称是vrfName属性
     * 
     * @param moClazz
     *            MO类型
     * @param changedRcd
     *            变更记录
     * @throws VMFException
     *             VMFException
     */
    private void queryVrfName(Class<VmfMO> moClazz, IMOChangeRecord<VmfMO> changedRcd)
            throws VMFException
    {
        // 非以上MO的类型，都不需要查询 || 没有事件变更，也不需要查询
        String vrfNamePropertyName = routeMO2VrfNamePropertyName.get(moClazz);
        // Returns early for any class not in the map and for records with no modifies.
        if (vrfNamePropertyName == null || CollectionUtils.isEmpty(changedRcd.getModifies()))
        {
            return;
        }

        // 对于修改实例，如果修改记录中自己有VPN实例名称，则不再重复去读DB，组装成map，key是hash值，value是变更事件
        Map<Integer, VmfMO> conditions = new HashMap<Integer, VmfMO>();
        for (VmfMO mo : changedRcd.getModifies())
        {
            // Only MOs whose name property is empty, as StringUtil.isEmpty judges it, are queried.
            if (!needQuery(mo, vrfNamePropertyName))
            {
                continue;
            }
            conditions.put(mo.hashCode(), mo);
        }

        if (CollectionUtils.isEmpty(conditions))
        {
            return;
        }
        // Runs only when at least one MO is missing its name, so the database is not read when
        // every MO already carries one.
        queryVrfName(moClazz, conditions, vrfNamePropertyName);
    }

    private static boolean needQuery(VmfMO mo, String vrfNamePropertyName)
    {
        // Casts the property value to String, so every property named in the map must be a String;
        // any other type raises a ClassCastException here.
        return StringUtil.isEmpty((String) ReflectHelper.getInstance().getPropertyValue(mo,
                vrfNamePropertyName));
    }

    private void queryVrfName(Class<VmfMO> moClazz, Map<Integer, VmfMO> conditions,
            String vrfNamePropertyName) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Loads the stored MOs by key, using the changed MOs as key templates. A result is
            // matched back to its source only if it has the same hashCode; results with no match
            // are skipped.
            Collection<VmfMO> mos = dao.queryByKey(moClazz, conditions.values(), false);
            for (VmfMO mo : mos)
            {
                VmfMO srcMO = conditions.get(mo.hashCode());
                if (srcMO == null)
                {
                    continue;
                }
                // Writes the stored name into the changed MO in place. That same object then
                // reaches super.handleChangeForMo.
                ReflectHelper.getInstance().setPropertyValue(srcMO, vrfNamePropertyName,
                        ReflectHelper.getInstance().getPropertyValue(mo, vrfNamePropertyName));
            }
        }
        finally
        {
            // The DAO is only read from; rollback runs after success and after an exception alike.
            dao.rollback();
        }
    }

    private static class UniResIDIsSiteTranslator extends
            OnlyEncodeAsnTranslator<QAsnUniResID, IsSite>
    {

        /**
         * {@inheritDoc}
         */
        @Override
        public void encode(IsSite mo, QAsnUniResID asn, IAsnTranslationContext context)
                throws VMFException
        {
            // Raw cast to IFdnParser<IsSite>; a new parser is created on every encode call.
            IFdnParser<IsSite> fdnParser = (IFdnParser) new IsSiteFdnParser();
            QAsnUniResID temp = fdnParser.getUniResID(mo);
            // Copies neID, strFDN and strMOC into the ASN object the caller supplies, and does not
            // replace that object.
            asn.neID = temp.neID;
            asn.strFDN = temp.strFDN;
            asn.strMOC = temp.strMOC;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Class<QAsnUniResID> getAsnClass()
        {
            return QAsnUniResID.class;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Class<IsSite> getMoClass()
        {
            return IsSite.class;
        }

    }
}
