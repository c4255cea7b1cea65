/*
 * Handles an active-IP-link request: it validates each requested port, turns the ports that pass
 * (and have link type 1) into interface, IPv4 address, static ARP and IGP/MPLS TE changes in the
 * transaction context, and reports both per-port and overall results. During decode, initResult
 * builds one result per port and an overall result, and changePortConfiguration then walks the
 * request and that list in step. During encode, encodeErrorInfo reads the transaction's operation
 * results back, marks the matching ports as failed, and recomputes the overall status with
 * dealResult. The result, the per-port list and the FDN parser are instance fields, so decode must
 * run before encode on the same instance.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPort;
import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPortList;
import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPortResult;
import com.huawei.network.qasn.inventory_evpn_ip_link.ActivedPortResultList;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnActiveIpLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnActiveIpLinkRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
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

public class ActiveIPLinkTask extends AbstractConfigQTask<QAsnActiveIpLinkReq, QAsnActiveIpLinkRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ActiveIPLinkTask.class);

    /**
     * Resolves a port's FDN string to its Interface MO; it is used both when building changes and
     * when mapping errors back to ports in encodeErrorCode.
     */
    private final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

    /**
     * Per-port results, in the same order as the request's ports. initResult fills it,
     * changePortConfiguration reads it, encodeErrorCode updates it, and encode returns it in the
     * response.
     */
    private final ActivedPortResultList lstActivedPortResult = new ActivedPortResultList();

    /**
     * Overall request result. initResult and dealResult set it, and encodeErrorInfo overwrites it
     * when a configured object class reports an error.
     */
    private final QAsnSingleReturn result = new QAsnSingleReturn();

    public ActiveIPLinkTask() {
        // The task runs as a MODIFY operation and registers a default composite service for
        // Interface, the MO type whose change record changePortConfiguration fills.
        super(EOperationType.MODIFY);
        super.addMoCompositeService(Interface.class, new DefaultCompositeService<>(Interface.class));
    }

    @Override
    protected void decode(QAsnActiveIpLinkReq req, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        LOGGER.info("ActiveIPLinkTask decode begin...");
        // initResult must run first: it resets result and builds the per-port list that
        // changePortConfiguration walks alongside the request.
        initResult(req);
        // Stop when the request is empty or every port failed validation. A partial failure still
        // goes on to configure the ports that passed validation.
        if (1107499865 == result.retCode || 1107499878 == result.retCode) {
            return;
        }
        // activedIpLinks is non-null and non-empty here, because a null or empty list sets
        // 1107499865 and returns above.
        changePortConfiguration(req.activedIpLinks, asnTranslatorContext);
    }

    @Override
    protected void encode(QAsnActiveIpLinkRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // Errors from the transaction's operation results are folded into result and the per-port
        // list before both are placed in the response.
        encodeErrorInfo(asnTranslatorContext);
        rsp.result = result;
        rsp.lstActivedPortResult = lstActivedPortResult;
    }

    private void changePortConfiguration(ActivedPortList activedIpLinks, IAsnTranslationContext asnTranslatorContext) {
        int numOfActivePort = activedIpLinks.size();
        Collection<Interface> ifms = new ArrayList<>(numOfActivePort);
        Collection<Ipv4Address> ipv4Ips = new ArrayList<>(numOfActivePort);
        Collection<ArpStaticTable> arpStaticTables = new ArrayList<>(numOfActivePort);
        // Keyed by the Interface MO. It holds one IGP/TE service description per configured port
        // and is handed to the MPLS and route services after the loop.
        Map<Interface, QAsnInterfaceServiceInfo> mplsInfos = new HashMap<>();

        IMOChangeRecord<Interface> ifmRecord = asnTranslatorContext.getTransactionContext().
                addChangeRecord(Interface.class);

        // initResult added one result per port in request order, so both lists advance together.
        Iterator<?> resultIter = lstActivedPortResult.iterator();
        for (Object obj : activedIpLinks) {
            ActivedPort activedPort = (ActivedPort) obj;
            ActivedPortResult portResult = (ActivedPortResult) resultIter.next();
            // Only link type 1 ports that passed validation are configured here; other ports are
            // skipped but still keep their entry in the result list.
            if (1 != activedPort.linkType || !portResult.result.isSuccess) {
                continue;
            }

            // devID comes from the request's neID, while the log below prints the device ID held
            // by the resolved MO.
            int devID = activedPort.neID;
            // portIndex is valid here, because ports that failed validation are skipped above.
            Interface ifMo = interfaceFdnParser.getIndexMo(AsnUtil.strValue(activedPort.portIndex.strFDN));
            String ifName = ifMo.getIfName();

            // All three values are parsed from the same pipe-separated portIp field. In the
            // two-field form the local IP is null, so no IPv4 address is set for that port.
            String portIp = getPortIp(activedPort.portIp);
            String portIpMask = StringUtil.globalString(activedPort.portIpMask);
            String peerPortIp = getPeerPortIp(activedPort.portIp);
            String peerMac = getPeerMac(activedPort.portIp);

            LOGGER.info("Decode ActivedPort detail info: devID={}, ifName={}", ifMo.getDevID(), ifName);

            if (isValidString(portIp) && isValidString(portIpMask)) {
                LOGGER.info("Decode Ipv4Address: portIp={}, portIpMask={}", portIp, portIpMask);
                Collection<Ipv4Address> ipv4Addresss = new ArrayList<>(1);
                Ipv4Address ipv4Address = new Ipv4Address();
                ipv4Address.setDevID(devID);
                ipv4Address.setVrID(0);
                ipv4Address.setIfName(ifName);
                ipv4Address.setIpAddr(portIp);
                ipv4Address.setSubnetMask(portIpMask);
                ipv4Address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
                // The network address is derived from the IP and mask by IpAddressUtil. The
                // address is created as the interface's MAIN address in VR 0.
                ipv4Address.setNetAddr(IpAddressUtil.getNetAddress(portIp, portIpMask));
                ipv4Addresss.add(ipv4Address);
                ipv4Ips.add(ipv4Address);
                // The interface MO carries the address as a one-element list, and the same object
                // also goes into the ipv4Ips batch.
                ifMo.setIpv4Addresss(ipv4Addresss);
            }

            // A static ARP entry needs arpIpEnable equal to 1 plus a usable peer IP and MAC. It
            // goes into the public VRF, is attached to the interface as a key-referenced MO, and
            // the interface change is tagged with the ArpStaticTable class name.
            if (1 == activedPort.arpIpEnable && isValidString(peerPortIp) && isValidString(peerMac)) {
                LOGGER.info("Decode ARP: peerPortIp={}, peerMac={}", peerPortIp, peerMac);
                ArpStaticTable arpStaticTable = new ArpStaticTable();
                arpStaticTable.setDevID(devID);
                arpStaticTable.setVrID(0);
                arpStaticTable.setVrfName("_public_");
                arpStaticTable.setIpAddr(peerPortIp);
                arpStaticTable.setMacAddr(peerMac);
                arpStaticTable.setIfName(ifName);
                arpStaticTables.add(arpStaticTable);
                ifMo.addKeyRefMo(arpStaticTable);
                ifmRecord.addModify(ifMo, new PropertyChangeItem(ArpStaticTable.class.getName(), null, null));
            }

            // One of the two branches below always runs, because a port reaching this point passed
            // the check in initResult that igpProtocolType is 1 or 2.
            QAsnInterfaceServiceInfo serviceInfo = new QAsnInterfaceServiceInfo();

            // 1: OSPF, 2: ISIS
            if (1 == activedPort.igpProtocolType) {
                serviceInfo.iType = 1;
                // The other protocol's fields are filled with -1 rather than left at their
                // defaults; the ISIS branch likewise gives an empty OSPF area ID.
                serviceInfo.isisInstID = -1;
                serviceInfo.isisLevelType = -1;
                serviceInfo.ospfInstID = activedPort.ospfPatameter.ospfProcessID;
                serviceInfo.ospfAreaID = activedPort.ospfPatameter.ospfAreaID;
                serviceInfo.poOspfNetworkType = activedPort.ospfPatameter.poOspfNetworkType;
                // diffIpSegmentEnable and bfdEnable go through decodeIsEnable: 1 stays 1, and any
                // other value becomes 2.
                serviceInfo.poOspfPeerIpIgnore = decodeIsEnable(activedPort.diffIpSegmentEnable);
                serviceInfo.poOspfBfdEnable = decodeIsEnable(activedPort.bfdEnable);
                serviceInfo.poOspfCost = activedPort.ospfPatameter.ospfCost;
                serviceInfo.poTeIfMetric = activedPort.ospfPatameter.ospfTeMetric;
                mplsInfos.put(ifMo, serviceInfo);
                // OSPF ports are tagged with an AreaInterface change, while ISIS ports below get
                // both IsCircuit and IsCircMt tags.
                ifmRecord.addModify(ifMo, new PropertyChangeItem(AreaInterface.class.getName(), null, null));
            } else if (2 == activedPort.igpProtocolType) {
                serviceInfo.iType = 2;
                serviceInfo.isisInstID = activedPort.isisParameter.isisProcessID;
                serviceInfo.isisLevelType = activedPort.isisParameter.isisLevelType;
                serviceInfo.ospfInstID = -1;
                serviceInfo.ospfAreaID = "".getBytes(StandardCharsets.UTF_8);
                serviceInfo.poIsisNetType = activedPort.isisParameter.poIsisNetType;
                serviceInfo.poIsisP2pPeerIpIgnore = decodeIsEnable(activedPort.diffIpSegmentEnable);
                serviceInfo.poIsisBfdEnable = decodeIsEnable(activedPort.bfdEnable);
                serviceInfo.poCostL1Hello = activedPort.isisParameter.isisCostL1Hello;
                serviceInfo.poCostL2Hello = activedPort.isisParameter.isisCostL2Hello;
                serviceInfo.poTeIfMetric = activedPort.isisParameter.isisTeMetric;
                mplsInfos.put(ifMo, serviceInfo);
                ifmRecord.addModify(ifMo, new PropertyChangeItem(IsCircuit.class.getName(), null, null));
                ifmRecord.addModify(ifMo, new PropertyChangeItem(IsCircMt.class.getName(), null, null));
            }

            LOGGER.info("QAsnInterfaceServiceInfo={}", serviceInfo);

            // Every configured port is tagged for a TeLink change, whatever its IGP type or
            // address data.
            ifmRecord.addModify(ifMo, new PropertyChangeItem(TeLink.class.getName(), null, null));

            ifms.add(ifMo);
        }

        // IPv4 addresses are created in one batch. Once any port has an address, every configured
        // interface, including one that got no address, is marked modified on its ipv4Addresss
        // property.
        if (CollectionUtils.isNotEmpty(ipv4Ips)) {
            IMOChangeRecord<Ipv4Address> ipRecord = asnTranslatorContext.getTransactionContext().
                    addChangeRecord(Ipv4Address.class);
            ipRecord.addCreate(ipv4Ips);

            for (Interface ifm : ifms) {
                ifmRecord.addModify(ifm, Collections.singletonList("ipv4Addresss"));
            }
        }

        // Static ARP entries are created in one batch, and only when at least one port qualified.
        if (CollectionUtils.isNotEmpty(arpStaticTables)) {
            IMOChangeRecord<ArpStaticTable> arpRecord = asnTranslatorContext.getTransactionContext().
                    addChangeRecord(ArpStaticTable.class);
            arpRecord.addCreate(arpStaticTables);
        }

        // MPLS TE configuration is requested before the route key references. Both calls receive
        // the same map and translation context, and neither runs if no port was configured.
        if (!mplsInfos.isEmpty()) {
            IMplsService mplsService = Activator.getService(IMplsService.class);
            mplsService.createMplsTe(mplsInfos, asnTranslatorContext);

            IRouteService routeService = Activator.getService(IRouteService.class);
            routeService.createIfmKeyRefRoute(mplsInfos, asnTranslatorContext);
        }
    }

    /**
     * Resets the overall result to success and adds one ActivedPortResult per request port, in
     * request order. A port fails when its ipLinkId is empty, neID is negative, portIndex has no
     * FDN, or igpProtocolType is not 1 or 2. Every check runs, so one port can log several
     * problems, but it still gets the single code 1107499865.
     */
    private void initResult(QAsnActiveIpLinkReq req) {
        result.isSuccess = true;
        result.retCode = 0;
        result.reason = "".getBytes(StandardCharsets.UTF_8);

        if (null != req.activedIpLinks && !req.activedIpLinks.isEmpty()) {
            for (Object obj : req.activedIpLinks) {
                ActivedPort activedPort = (ActivedPort) obj;
                ActivedPortResult activedPortResult = new ActivedPortResult();
                activedPortResult.result = new QAsnSingleReturn();
                activedPortResult.result.isSuccess = true;
                activedPortResult.result.retCode = 0;
                activedPortResult.result.reason = "".getBytes(StandardCharsets.UTF_8);
                boolean hasInvalidPara = false;
                // The link ID and device ID are echoed back even when invalid, with an empty array
                // for a missing link ID, so each response entry still identifies its port.
                if (null != activedPort.ipLinkId && 0 < activedPort.ipLinkId.length) {
                    activedPortResult.ipLinkId = activedPort.ipLinkId;
                } else {
                    activedPortResult.ipLinkId = "".getBytes(StandardCharsets.UTF_8);
                    hasInvalidPara = true;
                    LOGGER.error("ipLinkId is invalid!");
                }

                activedPortResult.neID = activedPort.neID;
                if (0 > activedPort.neID) {
                    hasInvalidPara = true;
                    LOGGER.error("neID is invalid!");
                }
                if (null != activedPort.portIndex && null != activedPort.portIndex.strFDN
                        && 0 != activedPort.portIndex.strFDN.length) {
                    activedPortResult.portIndex = activedPort.portIndex;
                } else {
                    // A fresh empty QAsnUniResID keeps the response's portIndex non-null for a
                    // port whose index is missing.
                    activedPortResult.portIndex = new QAsnUniResID();
                    hasInvalidPara = true;
                    LOGGER.error("portIndex is invalid!");
                }
                if (1 != activedPort.igpProtocolType
                        && 2 != activedPort.igpProtocolType) {
                    hasInvalidPara = true;
                    LOGGER.error("igpProtocolType is invalid!");
                }
                if (hasInvalidPara) {
                    activedPortResult.result.isSuccess = false;
                    activedPortResult.result.retCode = 1107499865;
                    LOGGER.error("Para invalid! ErrorCode={}, activedPort={}", 1107499865,
                            activedPort);
                }
                lstActivedPortResult.add(activedPortResult);
            }
            // Derives the overall result from the per-port outcomes. For example, three ports with
            // one invalid give 1107499879, and three invalid ports give 1107499878.
            dealResult();
        } else {
            // A null or empty list leaves lstActivedPortResult empty and fails the whole request
            // with a reason text. decode then returns before any configuration.
            LOGGER.error("[ActiveIPLinkTask] req activedPorts is empty!");
            result.isSuccess = false;
            result.retCode = 1107499865;
            result.reason = "req.activedIpLinks is empty.".getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Sets the overall result from the per-port list: mixed outcomes give 1107499879, all failures
     * give 1107499878, and all successes or an empty list leave result unchanged. It runs after
     * validation and again at the end of encodeErrorInfo, where any failed port replaces the error
     * code copied from an object class.
     */
    private void dealResult() {
        boolean hasSuccess = false;
        boolean hasFiled = false;
        for (Object obj : lstActivedPortResult) {
            ActivedPortResult portResult = (ActivedPortResult) obj;
            if (portResult.result.isSuccess) {
                hasSuccess = true;
            } else {
                hasFiled = true;
            }
        }

        // partly succeeded
        if (hasSuccess && hasFiled) {
            result.isSuccess = false;
            result.retCode = 1107499879;
        }

        // all failed
        if (!hasSuccess && hasFiled) {
            result.isSuccess = false;
            result.retCode = 1107499878;
        }
    }

    /**
     * Maps an enable flag to the 1/2 form the service info uses: 1 gives 1, and any other value,
     * such as 0, gives 2. The comparison unboxes isEnable, so a null flag throws
     * NullPointerException.
     */
    private Integer decodeIsEnable(Integer isEnable) {
        int mplsEnable = 2;
        if (1 == isEnable) {
            mplsEnable = 1;
        }
        return mplsEnable;
    }

    /**
     * Checks the change records of six object classes: interfaces, static ARP, TE links, OSPF area
     * interfaces, ISIS circuits and circuit MT entries. Each class with a non-zero combined result
     * fails the overall result with that code, so when several classes fail, the last one checked
     * wins. Each object with its own non-zero error code is mapped back to a port by
     * encodeErrorCode.
     */
    private void encodeErrorInfo(IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        Set<Interface> ifmChanges = context.getChangeRecord(Interface.class).getAllChanges();
        if (!ifmChanges.isEmpty()) {
            QAsnErrInfoReturn ifmResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ifmChanges, context.getOperResult());
            if (0 != ifmResult.result) {
                result.isSuccess = false;
                // retCode takes the class-level code, while each object's own code goes only to
                // its matching port result.
                result.retCode = ifmResult.result;
                for (Interface ifm : ifmChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(ifm, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config Interface failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                ifm.getIfName());
                        encodeErrorCode(errorInfo.getErrorCode(), ifm.getDevID(), ifm.getIfName());
                    }
                }
            }
        }

        Set<ArpStaticTable> arpChanges = context.getChangeRecord(ArpStaticTable.class).getAllChanges();
        if (!arpChanges.isEmpty()) {
            QAsnErrInfoReturn ipResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(arpChanges, context.getOperResult());
            if (0 != ipResult.result) {
                result.isSuccess = false;
                result.retCode = ipResult.result;
                for (ArpStaticTable arp : arpChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(arp, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config ArpStaticTable failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                arp.getIfName());
                        encodeErrorCode(errorInfo.getErrorCode(), arp.getDevID(), arp.getIfName());
                    }
                }
            }
        }

        Set<TeLink> mplsChanges = context.getChangeRecord(TeLink.class).getAllChanges();
        if (!mplsChanges.isEmpty()) {
            QAsnErrInfoReturn teResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mplsChanges, context.getOperResult());
            if (0 != teResult.result) {
                result.isSuccess = false;
                result.retCode = teResult.result;
                for (TeLink te : mplsChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(te, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config MPLS TE failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                te.getInterfaceName());
                        encodeErrorCode(errorInfo.getErrorCode(), te.getDevID(), te.getInterfaceName());
                    }
                }
            }
        }

        Set<AreaInterface> areaInterfaceChanges = context.getChangeRecord(AreaInterface.class).getAllChanges();
        if (!areaInterfaceChanges.isEmpty()) {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(areaInterfaceChanges,
                    context.getOperResult());
            if (0 != opResult.result) {
                result.isSuccess = false;
                result.retCode = opResult.result;
                for (AreaInterface areaInterface : areaInterfaceChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(areaInterface, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config AreaInterface(OSPF) failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                areaInterface.getIfName());
                        encodeErrorCode(errorInfo.getErrorCode(), areaInterface.getDevID(), areaInterface.getIfName());
                    }
                }
            }
        }

        Set<IsCircuit> isCircuitChanges = context.getChangeRecord(IsCircuit.class).getAllChanges();
        if (!isCircuitChanges.isEmpty()) {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(isCircuitChanges,
                    context.getOperResult());
            if (0 != opResult.result) {
                result.isSuccess = false;
                result.retCode = opResult.result;
                for (IsCircuit isCircuit : isCircuitChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(isCircuit, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config IsCircuit(ISIS) failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                isCircuit.getIfName());
                        encodeErrorCode(errorInfo.getErrorCode(), isCircuit.getDevID(), isCircuit.getIfName());
                    }
                }
            }
        }

        Set<IsCircMt> isCircMtChanges = context.getChangeRecord(IsCircMt.class).getAllChanges();
        if (!isCircMtChanges.isEmpty()) {
            QAsnErrInfoReturn opResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(isCircMtChanges, context.getOperResult());
            if (0 != opResult.result) {
                result.isSuccess = false;
                result.retCode = opResult.result;
                for (IsCircMt isCircMt : isCircMtChanges) {
                    ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(isCircMt, context.getOperResult());
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        LOGGER.info("Config IsCircuit(ISIS) failed.ErrorCode={},ifName={}", errorInfo.getErrorCode(),
                                isCircMt.getIfName());
                        encodeErrorCode(errorInfo.getErrorCode(), isCircMt.getDevID(), isCircMt.getIfName());
                    }
                }
            }
        }

        // Recomputed because encodeErrorCode may have turned successful ports into failures. For
        // example, with two ports and one flipped, the code becomes 1107499879 instead of the
        // class error code.
        dealResult();
    }

    /**
     * Marks the first still-successful port whose device ID and interface name match the failed
     * object, clears its reason and stops. If two ports share an interface, a second error for it
     * marks the next port. An already failed port is never overwritten, so a validation error code
     * is kept.
     */
    private void encodeErrorCode(int errorCode, Integer devID, String ifName) {
        for (Object obj : lstActivedPortResult) {
            ActivedPortResult portResult = (ActivedPortResult) obj;
            Interface ifMo = interfaceFdnParser.getIndexMo(AsnUtil.strValue(portResult.portIndex.strFDN));
            // devID is an Integer compared with ==, so it is unboxed; a null devID throws here. A
            // port whose index failed validation has no FDN, so ifMo is null and it is skipped.
            if (null != ifMo && devID == portResult.neID && ifName.equals(ifMo.getIfName())
                    && portResult.result.isSuccess) {
                portResult.result.isSuccess = false;
                portResult.result.retCode = errorCode;
                portResult.result.reason = "".getBytes(StandardCharsets.UTF_8);
                break;
            }
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnActiveIpLinkReq req) {
        // No best-effort value and an empty task flag are given to the base task for this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnActiveIpLinkReq req) {
        return new byte[0];
    }

    /**
     * Treats null, the empty string and the literal text "null" as missing. The result decides
     * whether an IPv4 address or an ARP entry is built.
     */
    public boolean isValidString(String str) {
        return null != str && !"".equals(str) && !"null".equals(str);
    }

    // portIp format: "portIp|peerIp|peerMac" or "peerIp|peerMac"
    private String getPortIp(byte[] portIp) {
        // Only the three-field form carries the local port IP. Any other field count, including a
        // failed conversion, gives null.
        String[] ips = splitPortIp(portIp);
        if (3 != ips.length) {
            return null;
        }
        return ips[0];
    }

    private String getPeerPortIp(byte[] portIp) {
        String[] ips = splitPortIp(portIp);
        // The peer IP is the first of two fields or the middle of three; for example, "a|b|c" and
        // "b|c" both give b.
        if (2 == ips.length) {
            return ips[0];
        } else if (3 == ips.length) {
            return ips[1];
        }
        return null;
    }

    private String getPeerMac(byte[] portIp) {
        // The MAC is always the last field of a two- or three-field value.
        String[] ips = splitPortIp(portIp);
        if (2 == ips.length) {
            return ips[1];
        } else if (3 == ips.length) {
            return ips[2];
        }
        return null;
    }

    /**
     * Converts the bytes with StringUtil.globalString and splits on a literal pipe, since the
     * regex escape makes | a plain character. A null string gives an empty array, so each getter
     * returns null. String.split drops trailing empty fields, so "a|b|" yields two parts and is
     * read as the two-field form.
     */
    private String[] splitPortIp(byte[] portIp) {
        String ip = StringUtil.globalString(portIp);
        if (null == ip) {
            LOGGER.error("setIpAndMac() portIp is empty!");
            return new String[]{};
        }
        return ip.split("\\|");
    }

}
