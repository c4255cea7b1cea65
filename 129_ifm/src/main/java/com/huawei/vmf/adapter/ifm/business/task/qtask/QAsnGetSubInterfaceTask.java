/*
 * Answers a sub-interface query: the constructor ties the request's port index list and the
 * response's sap list and result to the base FDN query task, picks the interface DAO, and turns on
 * SAP-list-only mode for one fixed user ID and operation type pair. decodeFdns turns resource IDs
 * into interface keys, and queryFromDB runs one of three lookups chosen by operationType. It then
 * keeps only non-main interfaces and can load ARP and L2PT data for them through extension points.
 * encodeRspQueryDatas translates each result into an ASN structure and appends the structures to
 * the response. The SAP-list-only flag is shared by the constructor, the case 20 query and the
 * encoding context.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceReq;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetSubInterfaceTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmDetailArpExtPoint;
import com.huawei.vmf.adapter.extendpoint.l2pt.util.IL2ptIfConfigInfoExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.sap.QAsnGetSap;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class QAsnGetSubInterfaceTask extends DefaultQueryByFDNTask<QAsnGetSubInterfaceReq, QAsnGetSubInterfaceRsp, Interface>
{
    /**
     * Tested against filterAttr.poOperMask; if this bit is set, querySubInterface loads ARP data
     * for the sub-interfaces.
     */
    public static final int ARP_OPERMASK = 0x80000;

    /**
     * Holds several bits; any overlap with poOperMask loads L2PT config. For example, 0x4 & 0x39C
     * = 0x4, which is nonzero, so the L2PT query runs.
     */
    public static final int L2PT_OPERMASK = 0x39C;

    /**
     * Checked together with OPERATION_TYPE in the constructor to switch on SAP-list-only mode.
     */
    private static final int LINK_USER_ID = -105;

    private static final int OPERATION_TYPE = 20;

    /**
     * Kept so that querySubInterface can read operationType, filterType, portIndexList and
     * filterAttr.
     */
    private QAsnGetSubInterfaceReq req;

    /**
     * When true, case 20 uses the DAO's filtered result directly instead of going through
     * QAsnGetSap, and the encoder context gets the flag.
     */
    private boolean isOnlyQuerySapList = false;

    public QAsnGetSubInterfaceTask(QAsnGetSubInterfaceReq req, QAsnGetSubInterfaceRsp rsp)
    {
        super(req.portIndexList, new InterfaceFdnParser(), null, new QAsnTranslator(), rsp.sapList, rsp.result, true,
            true);
        this.req = req;
        // The InterfaceDao casts in querySubInterface rely on the DAO set here.
        setDao(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class));
        // Both values must match. Operation type 20 with any other user ID still runs the full SAP
        // query in case 20.
        if ((this.req.userID == LINK_USER_ID) && (this.req.operationType == OPERATION_TYPE))
        {
            setOnlyQuerySapList(true);
            getLogger().info("QAsnGetSubInterfaceReq : Only Query Sap List.");
        }
    }

    @Override
    protected List<Interface> decodeFdns(Collection<QAsnUniResID> fdns)
    {
        // Null or empty input returns an immutable empty list, with no parsing.
        if (CollectionUtils.isEmpty(fdns))
        {
            getLogger().info("decodeFdns: fdns is empty.");
            return Collections.emptyList();
        }

        Collection<QAsnUniResID> fdnsForIfms = new ArrayList<QAsnUniResID>();
        List<Interface> filterIfms = new ArrayList<Interface>();
        for (QAsnUniResID uniResID : fdns)
        {
            String fdn = StringUtil.globalString(uniResID.strFDN);
            String moType = FDNUtil.getFdnType(fdn);
            switch (moType)
            {
                // These six types are converted in one batch by InterfaceFdnParser. Every other
                // type becomes a device-level placeholder key.
                case "SUBIF":
                case "PP":
                case "LP":
                case "VC4":
                case "VC12":
                case "CHANNELSET":
                    fdnsForIfms.add(uniResID);
                    break;
                default:
                    // The placeholder holds only the FDN, the device ID parsed from that FDN and
                    // VR 0.
                    Interface index = new Interface();
                    index.setFdn(fdn);
                    NEUniResIDParser parser = new NEUniResIDParser();
                    parser.deserialize(fdn);
                    index.setDevID(parser.getDevID());
                    index.setVrID(0);
                    filterIfms.add(index);

            }
        }

        // Parsed keys are appended after the placeholders, so the result lists placeholders first
        // rather than following the request order.
        List<Interface> ifms = new InterfaceFdnParser().getIndexMos(fdnsForIfms);
        getLogger().info("decodeFdns: ifms size is {}", ifms.size());
        filterIfms.addAll(ifms);
        getLogger().info("decodeFdns: filterIfms size is {}", filterIfms.size());
        return filterIfms;
    }

    protected Collection<Interface> queryFromDB() throws VMFException
    {
        List<Interface> conditions = getFilterMos();
        // When there are no keys, this throws a fixed error code instead of returning an empty
        // result.
        if (CollectionUtils.isEmpty(conditions))
        {
            throw new VMFException(1107498879);
        }

        return querySubInterface(conditions);
    }

    /**
     * Builds the set of interface types to query. A negative value gives all sub-interface types
     * from the mapping. 1025 gives {65559}, and 65635 gives {65636}. Any other non-negative value
     * gives an empty set.
     */
    private Set<Integer> getIncludeTypes(int specifyType)
    {

        Set<Integer> ret = new HashSet<Integer>();
        if (specifyType < 0)
        {
            ret.addAll(U2KInterfaceTypeMapping.getSubInterfaceType());
        }
        if (specifyType == 1025)
        {
            ret.add(65559);
        }
        else if (specifyType == 65635)
        // 如果 0x10063 以太网链路组
        {
            ret.add(65636); // 查询与之对应的 逻辑以太网链路组，尊属接口一定是lag口
        }
        return ret;
    }

    private Collection<Interface> querySubInterface(List<Interface> indexes)
    {
        // Stays null if operationType is not 0, 1 or 20, or if the DAO throws. Both cases lead to
        // an empty result below.
        Collection<Interface> interfaces = null;
        List<Interface> queryIfms = new ArrayList<Interface>();
        Collection<Interface> pareIfs = null;
        Map<String, Interface> pareMaps = new HashMap<String, Interface>();
        try
        {
            /*如果查询方式是使用infParentFDN 查询SUBIF, 对其他的必须进行过滤！*/
            switch (req.operationType)
            {
                case 0://按应用类型和设备ID查询子接口

                    // Only used when there are no keys; then the devices come from the request's
                    // port index list.
                    Set<Integer> includeType = getIncludeTypes(req.filterType);
                    //如果是按filterAttr字段查询出Sap对象
                    if (!indexes.isEmpty())
                    {
                        interfaces = QAsnGetSap.queryByInterface(indexes);
                    }
                    else
                    {
                        List<Integer> devIDs = ((InterfaceFdnParser) getFdnPaser()).getDevIDList(req.portIndexList);
                        Collection<Interface> keys =
                            ((InterfaceDao) getDao()).queryByFilterAndNeIDs(devIDs, includeType, false);
                        interfaces = QAsnGetSap.queryByInterface(keys);
                    }
                    break;
                case 1://按主接口ID查询子接口
                    // Only keys with a non-empty ifName count as main interfaces for the
                    // sub-interface lookup and the parent load.
                    if (!CollectionUtils.isEmpty(indexes))
                    {
                        for (Interface ifm : indexes)
                        {
                            if (!StringUtil.isEmpty(ifm.getIfName()))
                            {
                                queryIfms.add(ifm);
                            }
                        }
                    }
                    interfaces = ((InterfaceDao) getDao()).querySubIfByMainIf(queryIfms);

                    //查询主接口，并把它作为键引用对象挂到对应的子接口上
                    pareIfs = getDao().queryByKey(Interface.class, queryIfms, false);
                    if (!CollectionUtils.isEmpty(pareIfs) && !CollectionUtils.isEmpty(interfaces))
                    {
                        String defalut = "_";
                        for (Interface pareIfm : pareIfs)
                        {
                            // Parents are keyed as devID_vrID_ifName; for example, device 12, VR
                            // 0, GE0/0/1 gives "12_0_GE0/0/1". A child looks up its own devID,
                            // vrID and ifParentIfName, and a child with no match is left without a
                            // parent reference.
                            pareMaps.put(pareIfm.getDevID() + defalut + pareIfm.getVrID() + defalut + pareIfm.getIfName(),
                                pareIfm);
                        }

                        Interface pareIf;
                        for (Interface ifm : interfaces)
                        {
                            pareIf =
                                pareMaps.get(ifm.getDevID() + defalut + ifm.getVrID() + defalut + ifm.getIfParentIfName());
                            if (null != pareIf)
                            {
                                ifm.addKeyRefMo(pareIf);
                            }
                        }
                    }
                    break;
                // Unlike case 0, this ignores the decoded keys and always queries by the devices
                // in portIndexList.
                case 20 : {
                    //   按应用类型和设备ID查询子接口 是否只需要查询Sap列表
                    Set<Integer> includeTypes = getIncludeTypes(req.filterType);
                    List<Integer> devIDs = ((InterfaceFdnParser) getFdnPaser()).getDevIDList(req.portIndexList);
                    if (!isOnlyQuerySapList())
                    {
                        List<Interface> keys = (List<Interface>) ((InterfaceDao) getDao()).queryByFilterAndNeIDs(devIDs, includeTypes, false);
                        interfaces = QAsnGetSap.queryByInterface(keys);
                    }
                    else
                    {
                        // The final argument true selects the DAO variant used for SAP-list-only
                        // mode. Its result is returned without a QAsnGetSap lookup.
                        interfaces = ((InterfaceDao) getDao()).queryByFilterAndNeIDs(devIDs, includeTypes, true);
                    }
                    break;
                }
            }
        }
        catch (VMFException e)
        {
            // The error is logged and not rethrown, so a failed query gives an empty collection to
            // the caller.
            getLogger().error("querySubInterface error.", e);
        }

        // A new mutable list is returned even when nothing was found.
        Collection<Interface> subInfs = new ArrayList<Interface>();
        if (CollectionUtils.isEmpty(interfaces))
        {
            return subInfs;
        }

        for (Interface inf : interfaces)
        {
            // Filtering by name here means every case returns only non-main interfaces.
            if (!InterfaceUtil.isMainInterface(inf.getIfName()))
            {
                subInfs.add(inf);
            }
        }

        // req.filterAttr is read with no null check, so requests must carry it. ARP loads when
        // poArp is present or the ARP bit is set.
        if ((null != req.filterAttr.poArp)
            || ((null != req.filterAttr.poOperMask) && ((req.filterAttr.poOperMask.intValue() & ARP_OPERMASK) != 0)))
        {
            queryIfArpInfo(subInfs);
        }

        if (((null != req.filterAttr.poOperMask) && ((req.filterAttr.poOperMask.intValue() & L2PT_OPERMASK) != 0)))
        {
            queryIfL2ptCfgInfo(subInfs);
        }

        return subInfs;
    }

    /**
     * 查询接口上的协议透传对象
     */
    private void queryIfL2ptCfgInfo(Collection<Interface> ifms)
    {
        // If no extension is registered, or the list is empty, nothing is loaded. Otherwise the
        // extension fills the given interfaces in place.
        IL2ptIfConfigInfoExtPoint interfaceUtilExtPoint =
            (IL2ptIfConfigInfoExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IL2ptIfConfigInfoExtPoint.class);
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms))
        {
            interfaceUtilExtPoint.queryFromDB(ifms);
        }
    }

    /**
     * 查询接口上的ARP协议对象
     */
    private Collection<Interface> queryIfArpInfo(Collection<Interface> ifms)
    {
        // Returns the same collection it was given; querySubInterface ignores the return value.
        IIfmDetailArpExtPoint interfaceUtilExtPoint = (IIfmDetailArpExtPoint) ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IIfmDetailArpExtPoint.class);
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms))
        {
            interfaceUtilExtPoint.queryFromDB(ifms);
        }
        return ifms;
    }

    @Override
    protected void encodeRspQueryDatas(QAsnGetSubInterfaceReq req, QAsnGetSubInterfaceRsp rsp,
        Collection<Interface> mos) throws VMFException
    {
        // These properties pass the SAP-only flag, the filter attributes and the L2PT marker to
        // the translator through encodeMO.
        AsnTranslationContext context = new AsnTranslationContext();
        context.addProperty("OnlyQuerySapList", isOnlyQuerySapList());
        context.addProperty("QUERY_SAP_BY_FILTERATTR", req.filterAttr);
        // 加一个标记，表示接口上的L2ptconfigMo要填写到asn的LeDetailVdb里
        context.addProperty("l2ptConfigRefMOs", true);

        // One transaction context is shared by every encodeMO call and by the name-patching
        // extension below.
        Context cxt = new Context();
        context.setTransactionContext(cxt);
        Collection<FStruct> asns = new ArrayList<FStruct>();
        FStruct asn;
        for (VmfMO mo : mos)
        {
            asn = encodeMO(mo, context);
            // Objects the translator encodes as null are left out of the response.
            if (null != asn)
            {
                asns.add(asn);
            }
        }
        //补LAIF口名称
        IQAsnGetSubInterfaceTaskExtPoint getSubInterfaceTaskExtPoint =
            (IQAsnGetSubInterfaceTaskExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnGetSubInterfaceTaskExtPoint.class);
        // The extension patches names on the whole ASN list at once, after all objects are
        // encoded.
        if (null != getSubInterfaceTaskExtPoint)
        {
            getSubInterfaceTaskExtPoint.batPatchSubIfName(asns, context.getTransactionContext());
        }

        rsp.sapList.addAll(asns);
    }

    private FStruct encodeMO(VmfMO mo, AsnTranslationContext context) throws VMFException
    {
        // Spring's Assert throws IllegalArgumentException when no translator is set.
        Assert.notNull(getTranslator(), "translator must not be null!");
        //当前mo实例考虑事务管理
        context.getTransactionContext().addMoOperResult(mo, getResult().getErrorCode());
        return getTranslator().encode(mo, context);
    }

    public boolean isOnlyQuerySapList()
    {
        return this.isOnlyQuerySapList;
    }

    public final void setOnlyQuerySapList(boolean onlyQuerySapList)
    {
        this.isOnlyQuerySapList = onlyQuerySapList;
    }

}
