/*
 * Deactivates IP links by removing the configuration attached to each requested interface: static
 * ARP entries, MPLS TE, and OSPF or IS-IS route bindings. decode first validates every requested
 * port in initResult, which builds one port result per request entry in request order. It stops
 * there if the list is empty or every port failed. Otherwise undoPortConfiguration resolves each
 * valid port's FDN to an Interface, reads the matching Interface and ARP records through the DAO,
 * and records deletes and interface modifications in the transaction context, passing TE and route
 * removal to the MPLS and route services. encode reads the change records back, maps each failing
 * MO to its port by device ID and interface name, and copies the overall and per-port results into
 * the response.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.inventory_evpn_ip_link.DeactivedPort;
import com.huawei.network.qasn.inventory_evpn_ip_link.DeactivedPortList;
import com.huawei.network.qasn.inventory_evpn_ip_link.DeactivedPortResult;
import com.huawei.network.qasn.inventory_evpn_ip_link.DeactivedPortResultList;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnDeactiveIpLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnDeactiveIpLinkRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.service.IRouteService;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delete the Configuration Of IP Link Info
 */
public class DeactiveIPLinkTask extends AbstractConfigQTask<QAsnDeactiveIpLinkReq, QAsnDeactiveIpLinkRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(DeactiveIPLinkTask.class);

    /**
     * Turns a port's FDN string into its Interface MO, both when collecting interfaces to clean up
     * and when matching MO errors back to port results.
     */
    private final IFdnParser<Interface> interfaceFdnParser;

    /**
     * One entry per request entry, appended in request order by initResult and never reordered or
     * cleared, so decode must run once per instance. undoPortConfiguration walks it in step with
     * the request list, encodeErrorCode flips entries to failed, and encode hands it to the
     * response.
     */
    private final DeactivedPortResultList lstDeactivedPortResult;

    /**
     * Overall outcome of the request: reset to success in initResult, moved to failure by
     * dealResult and encodeErrorInfo, and copied into the response by encode.
     */
    private final QAsnSingleReturn result;

    /**
     * class constructor
     */
    public DeactiveIPLinkTask()
    {
        // Registered as a MODIFY operation: the removal is expressed as deletes of ARP MOs plus
        // property modifications of the owning Interface.
        super(EOperationType.MODIFY);
        this.interfaceFdnParser = new InterfaceFdnParser();
        this.lstDeactivedPortResult = new DeactivedPortResultList();
        this.result = new QAsnSingleReturn();
        // Interface is the MO type on which undoPortConfiguration records every modification.
        super.addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    /**
     * 解码Task
     */
    @Override
    protected void decode(QAsnDeactiveIpLinkReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        logger.info("[DeactiveIPLinkTask]executeTask begin...");
        // Must run before anything else: it builds the port result list that undoPortConfiguration
        // iterates in step with the request, and it sets the overall code checked below.
        this.initResult(req);

        // Parameter Invalid and the operation fail
        if (1107499865 == result.retCode || 1107499878 == result.retCode)
        {
            // Nothing is configured when the list was null or empty (1107499865 from initResult)
            // or when dealResult found no valid port (1107499878). A partial failure, 1107499879,
            // falls through, so the valid ports are still processed.
            return;
        }

        this.undoPortConfiguration(req.deactivedIpLinks, asnTranslatorContext);
    }

    /**
     * 编码Adapter级别的异常信息，发送给NE
     */
    @Override
    protected void encode(QAsnDeactiveIpLinkRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        // Must run before the copy below, because it can mark port results as failed and change
        // the overall code.
        this.encodeErrorInfo(asnTranslatorContext);

        rsp.result = this.result;
        rsp.lstDeactivedPortResult = this.lstDeactivedPortResult;
    }

    /**
     * 删除接口上的配置（ARP、MPLS TE、路由）
     * 
     * @param deactivedIpLinks
     *            the links to deactivate
     */
    @SuppressWarnings("unchecked")
    private void undoPortConfiguration(DeactivedPortList deactivedIpLinks,
                                       IAsnTranslationContext asnTranslatorContext)
    {
        // ifms and arpStaticTables hold query templates that are matched only on devID and ifName;
        // skipped ports leave them shorter than the request.
        final int numOfActivePort = deactivedIpLinks.size();
        final Collection<Interface> ifms = new ArrayList<Interface>(numOfActivePort);
        final Collection<Ipv4Address> ipv4Ips = new ArrayList<Ipv4Address>(numOfActivePort);
        final Collection<ArpStaticTable> arpStaticTables = new ArrayList<ArpStaticTable>(numOfActivePort);
        // Later filled with one empty service info per Interface read from the DAO; the same map
        // goes to both the MPLS and the route service.
        final Map<Interface, QAsnInterfaceServiceInfo> mplsInfos = new HashMap<Interface, QAsnInterfaceServiceInfo>();
        // Only request entries that passed validation in initResult are processed here.
        Iterator<?> portResults = this.lstDeactivedPortResult.iterator();
        // Relies on lstDeactivedPortResult having exactly one entry per request entry, in the same
        // order, as initResult guarantees; otherwise next() would pair ports with the wrong
        // results.
        for (Object obj : deactivedIpLinks)
        {
            DeactivedPort deactivedPort = (DeactivedPort)obj;
            if (!((DeactivedPortResult)portResults.next()).result.isSuccess)
            {
                continue;
            }
            // devID comes from the request's neID, while the log line below reads the parsed MO's
            // own device ID.
            int devID = deactivedPort.neID;
            // The FDN bytes are turned into a string and parsed into an Interface whose devID and
            // ifName drive every query below.
            Interface ifMo = (Interface)this.interfaceFdnParser.getIndexMo(AsnUtil.strValue(deactivedPort.portIndex.strFDN));
            logger.info("decode deactivedIpLink info:devID={}, ifName={}", ifMo.getDevID(), ifMo.getIfName());

            ifms.add(ifMo);

            // The query below matches only on devID and ifName, so vrID 0 does not narrow it;
            // every static ARP entry on that interface of that device is found.
            ArpStaticTable arpStaticTable = new ArpStaticTable();
            arpStaticTable.setDevID(devID);
            arpStaticTable.setVrID(0);
            arpStaticTable.setIfName(ifMo.getIfName());
            arpStaticTables.add(arpStaticTable);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Context context = asnTranslatorContext.getTransactionContext();
        // Collects every Interface modification made below (ARP, TE and route property items);
        // encodeErrorInfo later reads it back through the same context.
        IMOChangeRecord<Interface> ifmRecord = context.addChangeRecord(Interface.class);
        Collection<Interface> ifmsFromDB = null;
        if (CollectionUtils.isNotEmpty(ifms))
        {
            String[] fieldNames = new String[] {"devID", "ifName"};
            try
            {
                // The stored copies returned here, not the parsed templates, are the ones modified
                // and used as keys in mplsInfos.
                ifmsFromDB = dao.queryByFields(Interface.class, fieldNames, ifms, true);
                if (CollectionUtils.isEmpty(ifmsFromDB))
                {
                    // When no interface is stored, code 1107499886 is recorded against the
                    // returned collection and the method stops, so no ARP, TE or route cleanup is
                    // attempted.
                    context.getOperResult().addMoOperResults(ifmsFromDB, 1107499886);
                    logger.info("The ifmsFromDB does not exist.");
                    return;
                }
            }
            catch (VMFException e)
            {
                // A failed query is only logged; ifmsFromDB stays null and processing goes on to
                // the ARP step.
                logger.error("query ifms failed!", e);
            }
        }

        if (CollectionUtils.isNotEmpty(ipv4Ips))
        {
            String[] fieldNames = new String[] {"devID", "ifName"};
            try
            {
                Collection<Ipv4Address> ipv4sFromDB = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4Ips, true);
                if (CollectionUtils.isNotEmpty(ipv4sFromDB))
                {
                    IMOChangeRecord<Ipv4Address> ipRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(Ipv4Address.class);
                    ipRecord.addDelete(ipv4sFromDB);
                    for (Ipv4Address ipv4 : ipv4sFromDB)
                    {
                        Collection<Ipv4Address> ipv4s = new ArrayList<Ipv4Address>(1);
                        ipv4s.add(ipv4);
                        for (Interface ifm : ifmsFromDB)
                        {
                            if (ifm.getDevID().equals(ipv4.getDevID()) && ifm.getIfName().equals(ipv4.getIfName()))
                            {
                                ifm.setIpv4Addresss(ipv4s);
                                ifmRecord.addModify(ifm, Collections.singletonList("ipv4Addresss"));
                                break;
                            }
                        }
                    }
                }
                else
                {
                    context.getOperResult().addMoOperResults(ipv4sFromDB, 1107499886);
                    logger.info("The ipv4sFromDB does not exist.");
                }
            }
            catch (VMFException e)
            {
                logger.error("query ipv4 failed!", e);
            }
        }

        if (CollectionUtils.isNotEmpty(arpStaticTables))
        {
            logger.info("query and delete arp!!!");
            try
            {
                String[] fieldNames = new String[] {"devID", "ifName"};
                // Fetches every stored static ARP entry whose devID and ifName match one of the
                // requested interfaces.
                Collection<ArpStaticTable> arpsFromDB = dao.queryByFields(ArpStaticTable.class,
                    fieldNames,
                    arpStaticTables,
                    true);
                if (CollectionUtils.isNotEmpty(arpsFromDB))
                {
                    // Each ARP entry is attached to its owning interface as a key-referenced MO,
                    // and that interface is marked modified with an ArpStaticTable item carrying
                    // no old or new value. The inner loop stops at the first interface with the
                    // same devID and ifName.
                    for (ArpStaticTable arpFromDB : arpsFromDB)
                    {
                        for (Interface ifm : ifmsFromDB)
                        {
                            if (ifm.getDevID().equals(arpFromDB.getDevID())
                                && ifm.getIfName().equals(arpFromDB.getIfName()))
                            {
                                ifm.addKeyRefMo(arpFromDB);
                                ifmRecord.addModify(ifm,
                                    new PropertyChangeItem(ArpStaticTable.class.getName(), null, null));
                                break;
                            }
                        }
                    }
                    IMOChangeRecord<ArpStaticTable> arpRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(ArpStaticTable.class);
                    // The ARP entries are recorded as deletes after being attached, so
                    // encodeErrorInfo finds them in the ArpStaticTable change record.
                    arpRecord.addDelete(arpsFromDB);
                }
                else
                {
                    // No static ARP on these interfaces is not treated as an error: nothing is
                    // recorded and cleanup goes on to TE and routes.
                    logger.info("The arpsFromDB does not exist.");
                }
            }
            catch (VMFException e)
            {
                logger.error("query staticArp failed!", e);
            }
        }

        // Every interface read from the DAO gets a fresh, empty service info. A null ifmsFromDB,
        // left by a failed query, leaves the map empty and skips TE and route cleanup.
        if (ifmsFromDB != null)
        {
            for (Interface ifm : ifmsFromDB)
            {
                QAsnInterfaceServiceInfo serviceInfo = new QAsnInterfaceServiceInfo();
                mplsInfos.put(ifm, serviceInfo);
            }
        }

        if (!mplsInfos.isEmpty())
        {
            // MPLS TE is removed for all interfaces at once, and then each interface is marked
            // modified with a TeLink property item.
            IMplsService mplsService = Activator.getService(IMplsService.class);
            mplsService.deleteMplsTe(mplsInfos, asnTranslatorContext);
            for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : mplsInfos.entrySet())
            {
                Interface ifm = ifmInfo.getKey();
                ifmRecord.addModify(ifm, new PropertyChangeItem(TeLink.class.getName(), null, null));
            }
            IRouteService routeService = Activator.getService(IRouteService.class);
            // Receives the same map as deleteMplsTe, so both services work on the same interface
            // instances.
            routeService.deleteIfmKeyRefRoute(mplsInfos, asnTranslatorContext);
            for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : mplsInfos.entrySet())
            {
                Interface ifm = ifmInfo.getKey();
                // Checked after deleteIfmKeyRefRoute. A non-null AreaInterface lookup records an
                // OSPF change; otherwise both an IsCircuit item and an IsCircMt item are recorded.
                if(null != ifm.getKeyRefVmfMos(AreaInterface.class))
                {
                    logger.info("Delete AreaInterface!");
                    ifmRecord.addModify(ifm, new PropertyChangeItem(AreaInterface.class.getName(), null, null));
                }
                else
                {
                    logger.info("Delete IsCircuit and IsCircMt!");
                    ifmRecord.addModify(ifm, new PropertyChangeItem(IsCircuit.class.getName(), null, null));
                    ifmRecord.addModify(ifm, new PropertyChangeItem(IsCircMt.class.getName(), null, null));
                }
            }
        }
    }

    /**
     * <汇总各类MO的配置结果，写入返回结果>
     */
    private void encodeErrorInfo(IAsnTranslationContext asnTranslatorContext)
    {
        // Six MO types are checked in turn with the same pattern. Each type's change record is
        // summed against the operation results, and a non-zero total fails the overall result and
        // pushes each MO's own code to its port. A later failing type overwrites the retCode set
        // by an earlier one.
        Context context = asnTranslatorContext.getTransactionContext();
        Set<Interface> ifmChanges = context.getChangeRecord(Interface.class).getAllChanges();
        if (!ifmChanges.isEmpty())
        {
            QAsnErrInfoReturn ifmResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ifmChanges,
                context.getOperResult());
            if (0 != ifmResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = ifmResult.result;

                for (Interface ifm : ifmChanges)
                {
                    // A null or zero ErrorInfo leaves the ports untouched; only non-zero codes are
                    // mapped, by devID and ifName.
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(ifm, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config Interface failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            ifm.getIfName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), ifm.getDevID(), ifm.getIfName());
                    }
                }
            }
        }

        Set<ArpStaticTable> arpChanges = context.getChangeRecord(ArpStaticTable.class).getAllChanges();
        if (!arpChanges.isEmpty())
        {
            // ARP entries are matched to ports by their own devID and ifName, which equal those of
            // the interface they were read for.
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(arpChanges, context.getOperResult());
            if (0 != opResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = opResult.result;

                for (ArpStaticTable arp : arpChanges)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(arp, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config ArpStaticTable failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            arp.getIfName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), arp.getDevID(), arp.getIfName());
                    }
                }
            }

        }

        // This class adds no TeLink change record of its own; the set holds whatever the
        // transaction context has gathered for TeLink, matched to ports through getInterfaceName.
        Set<TeLink> mplsChanges = context.getChangeRecord(TeLink.class).getAllChanges();
        if (!mplsChanges.isEmpty())
        {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mplsChanges, context.getOperResult());
            if (0 != opResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = opResult.result;

                for (TeLink te : mplsChanges)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(te, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config MPLS TE failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            te.getInterfaceName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), te.getDevID(), te.getInterfaceName());
                    }
                }
            }

        }
        // OSPF area interface failures are mapped to ports the same way, by devID and ifName.
        Set<AreaInterface> areaInterfaceChanges = context.getChangeRecord(AreaInterface.class).getAllChanges();
        if (!areaInterfaceChanges.isEmpty())
        {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(areaInterfaceChanges,
                context.getOperResult());
            if (0 != opResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = opResult.result;

                for (AreaInterface areaInterface : areaInterfaceChanges)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(areaInterface,
                        context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config AreaInterface(OSPF) failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            areaInterface.getIfName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), areaInterface.getDevID(), areaInterface.getIfName());
                    }
                }
            }
        }

        Set<IsCircuit> isCircuitChanges = context.getChangeRecord(IsCircuit.class).getAllChanges();
        if (!isCircuitChanges.isEmpty())
        {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(isCircuitChanges,
                context.getOperResult());
            if (0 != opResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = opResult.result;

                for (IsCircuit isCircuit : isCircuitChanges)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(isCircuit, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config IsCircuit(ISIS) failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            isCircuit.getIfName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), isCircuit.getDevID(), isCircuit.getIfName());
                    }
                }
            }
        }

        Set<IsCircMt> isCircMtChanges = context.getChangeRecord(IsCircMt.class).getAllChanges();
        if (!isCircMtChanges.isEmpty())
        {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(isCircMtChanges,
                context.getOperResult());
            if (0 != opResult.result)
            {
                this.result.isSuccess = false;
                this.result.retCode = opResult.result;

                for (IsCircMt isCircMt : isCircMtChanges)
                {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(isCircMt, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode())
                    {
                        logger.info("Config IsCircuit(ISIS) failed.ErrorCode={},ifName={}",
                            errorInfo.getErrorCode(),
                            isCircMt.getIfName());
                        this.encodeErrorCode(errorInfo.getErrorCode(), isCircMt.getDevID(), isCircMt.getIfName());
                    }
                }
            }
        }

        // Runs last so that the port results decide the overall code. For example, with two ports
        // of which one was marked failed above, the result ends as 1107499879, and with both
        // failed it ends as 1107499878. If every port stayed successful, the code set by a
        // non-zero total above is kept.
        this.dealResult();
    }

    /**
     * Marks the first still-successful port result whose neID equals devID and whose FDN parses to
     * an interface named ifName. Each call re-parses every port's FDN.
     */
    private void encodeErrorCode(int errorCode, Integer devID, String ifName)
    {
        for (Object obj : this.lstDeactivedPortResult)
        {
            DeactivedPortResult portResult = (DeactivedPortResult)obj;
            Interface ifMo = (Interface)this.interfaceFdnParser.getIndexMo(AsnUtil.strValue(portResult.portIndex.strFDN));

            // A port result is marked failed only if it is still successful, so the first error
            // code recorded for a port wins and later MO errors for the same device and interface
            // never overwrite it; the loop then stops at the first matching port. A port whose
            // index failed validation has no FDN, so ifMo is null and it is skipped.
            if ((null != ifMo) && (devID.intValue() == portResult.neID) && ifName.equals(ifMo.getIfName()))
            {
                if (portResult.result.isSuccess)
                {
                    portResult.result.isSuccess = false;
                    portResult.result.retCode = errorCode;
                    // The reason is left empty, so only retCode tells the caller what went wrong.
                    portResult.result.reason = "".getBytes(StandardCharsets.UTF_8);
                    break;
                }
            }
        }
    }

    /**
     * <初始化请求返回结果>
     */
    private void initResult(QAsnDeactiveIpLinkReq req)
    {
        // The overall result starts as success with code 0 and an empty reason.
        this.result.isSuccess = true;
        this.result.retCode = 0;
        this.result.reason = "".getBytes(StandardCharsets.UTF_8);

        // A null list and an empty list are both rejected as a whole, and no port results are
        // built.
        if (null != req.deactivedIpLinks && !req.deactivedIpLinks.isEmpty())
        {
            for (Object obj : req.deactivedIpLinks)
            {
                DeactivedPort deactivedPort = (DeactivedPort)obj;
                // Every request entry gets a result, valid or not, so lstDeactivedPortResult stays
                // index-aligned with the request list.
                DeactivedPortResult deactivedPortResult = new DeactivedPortResult();
                deactivedPortResult.result = new QAsnSingleReturn();
                deactivedPortResult.result.isSuccess = true;
                deactivedPortResult.result.retCode = 0;
                deactivedPortResult.result.reason = "".getBytes(StandardCharsets.UTF_8);

                boolean hasInvalidPara = false;
                // All three checks run even after one fails, so each problem is logged, and any
                // failure sets the same code.
                if (null != deactivedPort.ipLinkId && 0 < deactivedPort.ipLinkId.length)
                {
                    deactivedPortResult.ipLinkId = deactivedPort.ipLinkId;
                }
                else
                {
                    deactivedPortResult.ipLinkId = "".getBytes(StandardCharsets.UTF_8);
                    hasInvalidPara = true;
                    logger.error("ipLinkId is invalid!");
                }

                deactivedPortResult.neID = deactivedPort.neID;
                // neID 0 is accepted; only negative values fail.
                if (0 > deactivedPort.neID)
                {
                    hasInvalidPara = true;
                    logger.error("neID is invalid!");
                }

                if (null != deactivedPort.portIndex && null != deactivedPort.portIndex.strFDN
                    && 0 != deactivedPort.portIndex.strFDN.length)
                {
                    // The request's portIndex is kept so that encodeErrorCode can parse the same
                    // FDN later.
                    deactivedPortResult.portIndex = deactivedPort.portIndex;
                }
                else
                {
                    // A fresh QAsnUniResID is stored instead, so the response always carries a
                    // portIndex object.
                    deactivedPortResult.portIndex = new QAsnUniResID();
                    hasInvalidPara = true;
                    logger.error("portIndex is invalid!");
                }

                if (hasInvalidPara)
                {
                    deactivedPortResult.result.isSuccess = false;
                    // Example: a port with a valid FDN and neID 3 but an empty ipLinkId gets
                    // retCode 1107499865, with its ipLinkId set to empty bytes.
                    deactivedPortResult.result.retCode = 1107499865;
                    logger.error("Para invalid! ErrorCode={},deactivedPort={}",
                        1107499865,
                        deactivedPort);
                }
                this.lstDeactivedPortResult.add(deactivedPortResult);
            }
            // Derives the overall code from the port results just built; decode then checks it.
            this.dealResult();
        }
        else
        {
            logger.error("[DeactiveIPLinkTask] req.deactivedIpLinks is empty!");
            this.result.isSuccess = false;
            this.result.retCode = 1107499865;
            this.result.reason = "".getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Sums up the port results: any success together with any failure sets 1107499879, failures
     * alone set 1107499878, and all successes (or no results) leave the overall result untouched.
     * It only ever moves the result toward failure, so calling it again at the end of
     * encodeErrorInfo is harmless.
     */
    private void dealResult()
    {
        boolean hasSuccess = false;
        boolean hasFiled = false;
        for (Object obj : this.lstDeactivedPortResult)
        {
            DeactivedPortResult portResult = (DeactivedPortResult)obj;
            if (portResult.result.isSuccess)
            {
                hasSuccess = true;
            }
            else
            {
                hasFiled = true;
            }
        }

        // some ports failed
        if (hasSuccess && hasFiled)
        {
            result.isSuccess = false;
            result.retCode = 1107499879;
        }

        // all ports failed
        if (!hasSuccess && hasFiled)
        {
            result.isSuccess = false;
            result.retCode = 1107499878;
        }
    }

    /**
     * No best-effort value is given; null is returned for every request.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnDeactiveIpLinkReq req)
    {
        return null;
    }

    /**
     * An empty, non-null flag array is returned for every request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeactiveIpLinkReq req)
    {
        return new byte[0];
    }
}
