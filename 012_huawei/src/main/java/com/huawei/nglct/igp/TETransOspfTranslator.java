/*
 * Translates one OSPF process configuration between the service model OspfSite and the ASN
 * structure AsnOspfInstance, in both directions. decode fills the site in a fixed order: base
 * fields first, then the site is registered as a create in the transaction's change record, and
 * after that come the first process topology, the silent interfaces and the areas with their
 * networks and interfaces. Each child object copies its device ID, process ID and, where it has
 * one, its area ID from its parent, and gets a VR ID of 0. encode walks the same parts the other
 * way and appends ASN entries to the lists already held by the AsnOspfInstance. In both directions
 * a null optional number and an int field holding -1 leave the target field unset, and an
 * interface whose name cannot be resolved is dropped with a warning instead of failing the whole
 * process.
 */
package com.huawei.nglct.igp;

import com.huawei.nglct.adapter.common.TEIgpCommon;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnArea;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnImportRouteMT;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnInterface;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnNetwork;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnOspfInstance;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnOspfSilentInterface;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnProcessTopology;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnRoutePriorityMT;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSilentInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.fservice.route.model.RoutePriorityMT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Holds no instance state; every method is static, reads one side and writes the other, and the
 * logger is the only member they share.
 */
public class TETransOspfTranslator
{
    /**
     * Used by both directions to report entries that are skipped or absent; every call in this
     * class logs at warn level.
     */
    public static final Logger logger = LoggerFactory.getLogger(TETransOspfTranslator.class);

    /**
     * The four steps each write a different part of ospf (scalar fields, processTopologys,
     * ospfSilentInterfaces, areas) and read only ospfSite, so none depends on another's output.
     * Entries are appended to ospf's lists, so encoding twice into the same instance adds them
     * twice.
     */
    public static void encode(OspfSite ospfSite, AsnOspfInstance ospf)
    {

        TETransOspfTranslator.encodeBasic(ospfSite, ospf);
        TETransOspfTranslator.encodeProcessTopology(ospfSite, ospf);
        TETransOspfTranslator.encodeOspfSilentInterface(ospfSite, ospf);
        TETransOspfTranslator.enCodeArea(ospfSite, ospf);

    }

    /**
     * decodeBase must run first because it sets the site's device ID, which the later steps read
     * through ospfSite.getDevID() to stamp on every child and to resolve interface names.
     */
    public static void decode(AsnOspfInstance ospfInstatnce, OspfSite ospfSite, IAsnTranslationContext asnTranslatorContext)
    {
        TETransOspfTranslator.decodeBase(ospfInstatnce, ospfSite, asnTranslatorContext);
        decodeProcessTopology(ospfInstatnce, ospfSite, asnTranslatorContext);
        decodeOspfSilentInterface(ospfInstatnce, ospfSite, asnTranslatorContext);
        decodeArea(ospfInstatnce, ospfSite, asnTranslatorContext);
    }

    /**
     * Copies the process-level scalars, converting BigInteger fields to long, ASN byte fields to
     * String with StringUtil.globalString, and ASN flags with TEIgpCommon.convertAsnBoolean. It
     * then registers the site as a create in the transaction's change record.
     */
    public static void decodeBase(AsnOspfInstance ospfInstatnce, OspfSite ospfSite, IAsnTranslationContext asnTranslatorContext)
    {
        // This device ID becomes the DevID that every decoded child copies.
        ospfSite.setDevID(ospfInstatnce.neid);
        // processId has no null check here or in the later steps, so the caller must supply it.
        ospfSite.setProcessId(ospfInstatnce.processId.longValue());
        // Each guarded optional field is copied only when present; a null leaves the model field
        // as it was.
        if (null != ospfInstatnce.routerId)
        {
            ospfSite.setRouterId(StringUtil.globalString(ospfInstatnce.routerId));
        }
        if (null != ospfInstatnce.vrfName)
        {
            ospfSite.setVrfName(StringUtil.globalString(ospfInstatnce.vrfName));
        }
        if (null != ospfInstatnce.bandwidthReference)
        {
            ospfSite.setBandwidthReference(ospfInstatnce.bandwidthReference.longValue());
        }
        ospfSite.setOpaqueCapabilityFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.opaqueCapabilityFlag));
        if (null != ospfInstatnce.lsaArrivalMaxInterval)
        {
            ospfSite.setLsaArrivalMaxInterval(ospfInstatnce.lsaArrivalMaxInterval.longValue());
        }
        if (null != ospfInstatnce.lsaArrivalStartInterval)
        {
            ospfSite.setLsaArrivalStartInterval(ospfInstatnce.lsaArrivalStartInterval.longValue());
        }
        if (null != ospfInstatnce.lsaArrivalHoldInterval)
        {
            ospfSite.setLsaArrivalHoldInterval(ospfInstatnce.lsaArrivalHoldInterval.longValue());
        }
        if (null != ospfInstatnce.lsaOriginateMaxInterval)
        {
            ospfSite.setLsaOriginateMaxInterval(ospfInstatnce.lsaOriginateMaxInterval.longValue());
        }
        if (null != ospfInstatnce.lsaOriginateStartInterval)
        {
            ospfSite.setLsaOriginateStartInterval(ospfInstatnce.lsaOriginateStartInterval.longValue());
        }
        if (null != ospfInstatnce.lsaOriginateHoldInterval)
        {
            ospfSite.setLsaOriginateHoldInterval(ospfInstatnce.lsaOriginateHoldInterval.longValue());
        }
        // Copied as it stands, with no conversion or guard.
        ospfSite.setSpfScheduleIntervalType(ospfInstatnce.spfScheduleIntervalType);
        if (null != ospfInstatnce.spfScheduleMaxInterval)
        {
            ospfSite.setSpfScheduleMaxInterval(ospfInstatnce.spfScheduleMaxInterval.longValue());
        }
        if (null != ospfInstatnce.spfScheduleStartInterval)
        {
            ospfSite.setSpfScheduleStartInterval(ospfInstatnce.spfScheduleStartInterval.longValue());
        }
        if (null != ospfInstatnce.spfScheduleHoldInterval)
        {
            ospfSite.setSpfScheduleHoldInterval(ospfInstatnce.spfScheduleHoldInterval.longValue());
        }
        ospfSite.setSpfConservFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.spfConservFlag));
        ospfSite.setBfdAllInterfacesFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.bfdAllInterfacesFlag));
        ospfSite.setBfdRxCfgFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.bfdRxCfgFlag));
        // The minimum receive interval is read only when the receive flag converts to true. This
        // mirrors encodeBasic, which sets that flag only for an interval that is non-null and not
        // -1.
        if (null != ospfSite.getBfdRxCfgFlag() && ospfSite.getBfdRxCfgFlag())
        {
            ospfSite.setBfdMinRxInterval(ospfInstatnce.bfdMinRxInterval.longValue());
        }
        ospfSite.setBfdTxCfgFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.bfdTxCfgFlag));
        // Same rule for the transmit side: the interval is read only when the transmit flag is
        // true.
        if (null != ospfSite.getBfdTxCfgFlag() && ospfSite.getBfdTxCfgFlag())
        {
            ospfSite.setBfdMinTxInterval(ospfInstatnce.bfdMinTxInterval.longValue());
        }
        if (null != ospfInstatnce.bfdDetectMultiplierInterval)
        {
            ospfSite.setBfdDetectMultiplierInterval(ospfInstatnce.bfdDetectMultiplierInterval.longValue());
        }
        ospfSite.setSilentAllInterfaceFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.silentAllInterfaceFlag));
        ospfSite.setAdvMplsLsrId(TEIgpCommon.convertAsnBoolean(ospfInstatnce.advMplsLsrId));
        ospfSite.setHelperFlag(TEIgpCommon.convertAsnBoolean(ospfInstatnce.helperFlag));

        // Registration happens once the scalar fields are set; decode attaches the topology,
        // silent interfaces and areas to this same site afterwards.
        asnTranslatorContext.getTransactionContext().addChangeRecord(OspfSite.class).addCreate(ospfSite);

    }

    /**
     * Builds at most one ProcessTopology, with its import-route and route-priority children, from
     * the ASN topology list.
     */
    public static void decodeProcessTopology(AsnOspfInstance ospfInstatnce, OspfSite ospfSite, IAsnTranslationContext asnTranslatorContext)
    {

        // With an empty list the site keeps whatever processTopology it had, and no children are
        // built.
        if (ospfInstatnce.processTopologys.size() <= 0)
        {
            return;
        }
        // Only the first ASN topology is read; any further entries are ignored, matching
        // encodeProcessTopology, which emits at most one.
        AsnProcessTopology asnProcessTopology = ospfInstatnce.processTopologys.get(0);
        ProcessTopology processTopology = new ProcessTopology();
        processTopology.setDevID(ospfSite.getDevID());
        processTopology.setProcessId(ospfInstatnce.processId.longValue());
        // The topology name is repeated into every child below, so each ImportRouteMT and
        // RoutePriorityMT carries its own device, process and topology key.
        processTopology.setTopoName(StringUtil.globalString(asnProcessTopology.topoName));

        List<ImportRouteMT> importRouteMTs = new ArrayList<ImportRouteMT>(asnProcessTopology.importRouteMTs.size());
        int jLen = asnProcessTopology.importRouteMTs.size();
        for (int j = 0; j < jLen; j++)
        {
            AsnImportRouteMT asnImportRouteMT = asnProcessTopology.importRouteMTs.get(j);
            ImportRouteMT importRouteMT = new ImportRouteMT();
            importRouteMT.setDevID(ospfSite.getDevID());
            // The VR ID is fixed at 0 for every decoded child; the ASN vrID field is never read in
            // decode.
            importRouteMT.setVrID(0);
            importRouteMT.setProcessId(ospfInstatnce.processId.longValue());
            importRouteMT.setTopoName(StringUtil.globalString(asnProcessTopology.topoName));
            importRouteMT.setProtocol(asnImportRouteMT.protocol);
            importRouteMT.setProtocolProcessId(asnImportRouteMT.protocolProcessId.longValue());
            importRouteMT.setTypeConfigFlag(TEIgpCommon.convertAsnBoolean(asnImportRouteMT.typeConfigFlag));
            // -1 marks the type as not configured, so the model type stays unset; any other value
            // is copied, e.g. a type of 2 becomes setType(2).
            if (-1 != asnImportRouteMT.type)
            {
                importRouteMT.setType(asnImportRouteMT.type);
            }
            importRouteMTs.add(importRouteMT);
        }

        processTopology.setImportRouteMTs(importRouteMTs);

        // Same pattern as the import routes: one RoutePriorityMT per ASN entry, in list order,
        // keyed by device, process and topology.
        List<RoutePriorityMT> routePriorityMTs = new ArrayList<RoutePriorityMT>(asnProcessTopology.routePriorityMTs.size());
        int jLen1 = asnProcessTopology.routePriorityMTs.size();
        for (int j = 0; j < jLen1; j++)
        {
            AsnRoutePriorityMT asnRoutePriorityMT = asnProcessTopology.routePriorityMTs.get(j);
            RoutePriorityMT routePriorityMT = new RoutePriorityMT();
            routePriorityMT.setDevID(ospfSite.getDevID());
            routePriorityMT.setVrID(0);
            routePriorityMT.setProcessId(ospfInstatnce.processId.longValue());
            routePriorityMT.setTopoName(StringUtil.globalString(asnProcessTopology.topoName));
            routePriorityMT.setPriority(asnRoutePriorityMT.priority);
            routePriorityMT.setIpPrefixName(StringUtil.globalString(asnRoutePriorityMT.ipPrefixName));
            routePriorityMTs.add(routePriorityMT);
        }
        processTopology.setRoutePriorityMTs(routePriorityMTs);
        ospfSite.setProcessTopology(processTopology);
    }

    /**
     * Turns each ASN silent interface into an OspfSilentInterface and keeps only those whose
     * interface name resolves to a non-empty string.
     */
    public static void decodeOspfSilentInterface(AsnOspfInstance ospfInstatnce, OspfSite ospfSite, IAsnTranslationContext asnTranslatorContext)
    {
        // The capacity is only an upper bound, since unresolved interfaces are skipped.
        List<OspfSilentInterface> ospfSilentInterfaces = new ArrayList<OspfSilentInterface>(ospfInstatnce.ospfSilentInterfaces.size());
        int jLen = ospfInstatnce.ospfSilentInterfaces.size();
        for (int j = 0; j < jLen; j++)
        {
            AsnOspfSilentInterface asnOspfSilentInterface = ospfInstatnce.ospfSilentInterfaces.get(j);
            OspfSilentInterface ospfSilentInterface = new OspfSilentInterface();
            ospfSilentInterface.setDevID(ospfSite.getDevID());
            ospfSilentInterface.setVrID(0);
            ospfSilentInterface.setProcessId(ospfInstatnce.processId.longValue());
            // Starting from "" means that a VMFException from the lookup leaves ifName empty, so
            // the check below drops that entry.
            String ifName = "";
            String ifFdn = StringUtil.globalString(asnOspfSilentInterface.ifResID.strFDN);
            String asnIfName = StringUtil.globalString(asnOspfSilentInterface.ifName);
            try
            {
                // A name that TEIgpCommon.isVmtPort accepts is used as given; any other name is
                // looked up from the FDN and the device ID, narrowed to int.
                ifName = TEIgpCommon.isVmtPort(asnIfName) ? asnIfName : TEIgpCommon.getIfNameByFdn(ospfSite.getDevID().intValue(), ifFdn);
            }
            catch (VMFException e)
            {
                logger.warn("[TEDeployISISToDevFTask]ifname is null! ", e);
            }
            // StringUtils.isEmpty is true for both null and "", so a lookup that returns null is
            // dropped just like a failed one. The FDN is logged to identify the entry.
            if (StringUtils.isEmpty(ifName))
            {
                logger.warn("[TEDeployISISToDevFTask]ifname is null! " + ifFdn);
                continue;
            }
            ospfSilentInterface.setIfName(ifName);
            ospfSilentInterface.setSchemaUndoIntf(TEIgpCommon.convertAsnBoolean(asnOspfSilentInterface.schemaUndoIntf));
            ospfSilentInterfaces.add(ospfSilentInterface);
        }
        ospfSite.addOspfSilentInterfaces(ospfSilentInterfaces);
    }

    /**
     * Builds one Area per ASN area, in list order, then fills each area's networks and interfaces
     * before adding it.
     */
    public static void decodeArea(AsnOspfInstance ospfInstatnce, OspfSite ospfSite, IAsnTranslationContext asnTranslatorContext)
    {
        List<Area> areas = new ArrayList<Area>(ospfInstatnce.areas.size());
        int jLen = ospfInstatnce.areas.size();
        for (int j = 0; j < jLen; j++)
        {
            AsnArea asnArea = ospfInstatnce.areas.get(j);
            Area area = new Area();
            area.setDevID(ospfSite.getDevID());
            area.setVrID(0);
            area.setProcessId(ospfInstatnce.processId.longValue());
            // The area ID has to be set before decodeNetwork and decodeAreaInterface run, because
            // both copy it from the area into every child.
            area.setAreaId(StringUtil.globalString(asnArea.areaId));
            area.setAreaType(asnArea.areaType);
            area.setLdpSyncFlag(TEIgpCommon.convertAsnBoolean(asnArea.ldpSyncFlag));
            area.setLdpMaxCostConfigFlag(TEIgpCommon.convertAsnBoolean(asnArea.ldpMaxCostConfigFlag));
            // A null interval leaves the model value unset; the two flags around it are always
            // converted.
            if (null != asnArea.ldpMaxCostInterval)
            {
                area.setLdpMaxCostInterval(asnArea.ldpMaxCostInterval.longValue());
            }
            area.setLdpInfiniteFlag(TEIgpCommon.convertAsnBoolean(asnArea.ldpInfiniteFlag));
            asnArea.ldpInfiniteFlag = TEIgpCommon.convertAsnBoolean(area.getLdpInfiniteFlag());
            // Both helpers take device ID, process ID and area ID from the area object, not from
            // the ASN or the site.
            decodeNetwork(asnArea, area, asnTranslatorContext);
            decodeAreaInterface(asnArea, area, asnTranslatorContext);
            areas.add(area);
        }
        ospfSite.addAreas(areas);
    }

    /**
     * Each Network inherits device ID, process ID and area ID from its area, gets VR ID 0, and
     * converts address and wildcard mask with StringUtil.globalString.
     */
    public static void decodeNetwork(AsnArea asnArea, Area area, IAsnTranslationContext asnTranslatorContext)
    {
        List<Network> networks = new ArrayList<Network>(asnArea.networks.size());
        int jLen = asnArea.networks.size();
        for (int j = 0; j < jLen; j++)
        {
            AsnNetwork asnNetwork = asnArea.networks.get(j);
            Network network = new Network();
            network.setDevID(area.getDevID());
            network.setVrID(0);
            network.setProcessId(area.getProcessId());
            network.setAreaId(area.getAreaId());
            network.setIpAddress(StringUtil.globalString(asnNetwork.ipAddress));
            network.setWildcardMask(StringUtil.globalString(asnNetwork.wildcardMask));
            networks.add(network);
        }
        area.addNetworks(networks);
    }

    /**
     * Resolves each interface name the same way as decodeOspfSilentInterface and drops unresolved
     * ones. It then copies the optional settings, where a null BigInteger or an int field of -1
     * leaves the model value unset.
     */
    public static void decodeAreaInterface(AsnArea asnArea, Area area, IAsnTranslationContext asnTranslatorContext)
    {
        List<AreaInterface> areaInterfaces = new ArrayList<AreaInterface>(asnArea.interfaces.size());
        int jLen = asnArea.interfaces.size();
        for (int j = 0; j < jLen; j++)
        {
            AsnInterface asnInterface = asnArea.interfaces.get(j);
            AreaInterface areaInterface = new AreaInterface();
            areaInterface.setDevID(area.getDevID());
            areaInterface.setVrID(0);
            areaInterface.setProcessId(area.getProcessId());
            areaInterface.setAreaId(area.getAreaId());
            // Empty by default, so a failed lookup ends in the emptiness check below and the
            // interface is skipped.
            String ifName = "";
            String ifFdn = StringUtil.globalString(asnInterface.ifResID.strFDN);
            String asnIfName = StringUtil.globalString(asnInterface.ifName);
            try
            {
                // VMT port names are kept as given; any other name comes from the FDN lookup for
                // this area's device.
                ifName = TEIgpCommon.isVmtPort(asnIfName) ? asnIfName : TEIgpCommon.getIfNameByFdn(area.getDevID().intValue(), ifFdn);
            }
            catch (VMFException e)
            {
                logger.warn("[TEDeployISISToDevFTask]ifname is null! ", e);
            }
            if (StringUtils.isEmpty(ifName))
            {
                logger.warn("[TEDeployISISToDevFTask]ifname is null! " + ifFdn);
                continue;
            }
            areaInterface.setIfName(ifName);
            areaInterface.setNetworkType(asnInterface.networkType);
            // Hello and dead intervals are narrowed to int, while cost and BFD intervals below are
            // kept as long.
            if (null != asnInterface.helloInterval)
            {
                areaInterface.setHelloInterval(asnInterface.helloInterval.intValue());
            }
            if (null != asnInterface.deadInterval)
            {
                areaInterface.setDeadInterval(asnInterface.deadInterval.intValue());
            }
            if (null != asnInterface.configCost)
            {
                areaInterface.setConfigCost(asnInterface.configCost.longValue());
            }

            // For the tri-state flags, -1 means not configured; any other value goes through
            // convertAsnBoolean.
            if (-1 != asnInterface.smartDiscover)
            {
                areaInterface.setSmartDiscover(TEIgpCommon.convertAsnBoolean(asnInterface.smartDiscover));
            }
            if (-1 != asnInterface.bfdblock)
            {
                areaInterface.setBfdblock(TEIgpCommon.convertAsnBoolean(asnInterface.bfdblock));
            }
            if (-1 != asnInterface.bfdEnable)
            {
                areaInterface.setBfdEnable(TEIgpCommon.convertAsnBoolean(asnInterface.bfdEnable));
            }
            if (null != asnInterface.bfdDetectMultiplierValue)
            {
                areaInterface.setBfdDetectMultiplierValue(asnInterface.bfdDetectMultiplierValue.intValue());
            }
            if (null != asnInterface.bfdMinTxInterval)
            {
                areaInterface.setBfdMinTxInterval(asnInterface.bfdMinTxInterval.longValue());
            }
            if (null != asnInterface.bfdMinRxInterval)
            {
                areaInterface.setBfdMinRxInterval(asnInterface.bfdMinRxInterval.longValue());
            }
            // -1 leaves the authentication mode unset; the texts and key ID below are copied only
            // when present.
            if (-1 != asnInterface.authenticationMode)
            {
                areaInterface.setAuthenticationMode(asnInterface.authenticationMode);
            }
            if (null != asnInterface.authTextSimple)
            {
                areaInterface.setAuthTextSimple(StringUtil.globalString(asnInterface.authTextSimple));
            }
            if (null != asnInterface.keyId)
            {
                areaInterface.setKeyId(asnInterface.keyId.longValue());
            }
            if (null != asnInterface.authTextMd5)
            {
                areaInterface.setAuthTextMd5(StringUtil.globalString(asnInterface.authTextMd5));
            }

            // The LDP and cost flags follow the same -1 rule, and the max-cost interval the same
            // null rule.
            if (-1 != asnInterface.ldpSyncBlock)
            {
                areaInterface.setLdpSyncBlock(TEIgpCommon.convertAsnBoolean(asnInterface.ldpSyncBlock));
            }
            if (-1 != asnInterface.ldpSynchronicEnable)
            {
                areaInterface.setLdpSynchronicEnable(TEIgpCommon.convertAsnBoolean(asnInterface.ldpSynchronicEnable));
            }

            if (-1 != asnInterface.maxCostFlag)
            {
                areaInterface.setMaxCostFlag(TEIgpCommon.convertAsnBoolean(asnInterface.maxCostFlag));
            }

            if (null != asnInterface.maxCostInterval)
            {
                areaInterface.setMaxCostInterval(asnInterface.maxCostInterval.longValue());
            }
            
            if (-1 != asnInterface.infiniteFlag)
            {
                areaInterface.setInfiniteFlag(TEIgpCommon.convertAsnBoolean(asnInterface.infiniteFlag));
            }
            
            areaInterfaces.add(areaInterface);
        }
        area.addAreaInterfaces(areaInterfaces);
    }

    /**
     * Unlike decodeBase, this has no null guard on processId or bandwidthReference. A null in
     * either of them throws NullPointerException from the unboxing in BigInteger.valueOf.
     */
    public static void encodeBasic(OspfSite ospfSite, AsnOspfInstance ospf)
    {

        // Device and VR IDs are copied without checks; decodeBase reads neid back but not vrID.
        ospf.neid = ospfSite.getDevID();
        ospf.vrID = ospfSite.getVrID();

        ospf.processId = BigInteger.valueOf(ospfSite.getProcessId());
        // StringUtil.globalByte turns the model strings into the ASN byte fields that decodeBase
        // reads with globalString.
        ospf.routerId = StringUtil.globalByte(ospfSite.getRouterId());

        ospf.vrfName = StringUtil.globalByte(ospfSite.getVrfName());
        ospf.bandwidthReference = BigInteger.valueOf(ospfSite.getBandwidthReference());

        // Flags are converted with TEIgpCommon.convertAsnBoolean, the reverse of the conversion in
        // decodeBase.
        ospf.opaqueCapabilityFlag = TEIgpCommon.convertAsnBoolean(ospfSite.getOpaqueCapabilityFlag());
        // A null LSA interval leaves the ASN field as the AsnOspfInstance already holds it, rather
        // than writing a marker value.
        if (null != ospfSite.getLsaArrivalMaxInterval())
        {
            ospf.lsaArrivalMaxInterval = BigInteger.valueOf(ospfSite.getLsaArrivalMaxInterval());
        }
        if (null != ospfSite.getLsaArrivalStartInterval())
        {
            ospf.lsaArrivalStartInterval = BigInteger.valueOf(ospfSite.getLsaArrivalStartInterval());
        }
        if (null != ospfSite.getLsaArrivalHoldInterval())
        {
            ospf.lsaArrivalHoldInterval = BigInteger.valueOf(ospfSite.getLsaArrivalHoldInterval());
        }
        if (null != ospfSite.getLsaOriginateMaxInterval())
        {
            ospf.lsaOriginateMaxInterval = BigInteger.valueOf(ospfSite.getLsaOriginateMaxInterval());
        }

        if (null != ospfSite.getLsaOriginateStartInterval())
        {
            ospf.lsaOriginateStartInterval = BigInteger.valueOf(ospfSite.getLsaOriginateStartInterval());
        }
        if (null != ospfSite.getLsaOriginateHoldInterval())
        {
            ospf.lsaOriginateHoldInterval = BigInteger.valueOf(ospfSite.getLsaOriginateHoldInterval());
        }
        // Copied as it stands; decodeBase reads it back the same way.
        ospf.spfScheduleIntervalType = ospfSite.getSpfScheduleIntervalType();
        // The three SPF schedule values are required in the response, so a missing one is sent as
        // -1 rather than left unset.
        if (null != ospfSite.getSpfScheduleMaxInterval())
        {
            ospf.spfScheduleMaxInterval = BigInteger.valueOf(ospfSite.getSpfScheduleMaxInterval());
        }
        else
        {
            ospf.spfScheduleMaxInterval = BigInteger.valueOf(-1);
        }
        if (null != ospfSite.getSpfScheduleStartInterval())
        {
            ospf.spfScheduleStartInterval = BigInteger.valueOf(ospfSite.getSpfScheduleStartInterval());
        }
        else
        {
            ospf.spfScheduleStartInterval = BigInteger.valueOf(-1);
        }
        if (null != ospfSite.getSpfScheduleHoldInterval())
        {
            ospf.spfScheduleHoldInterval = BigInteger.valueOf(ospfSite.getSpfScheduleHoldInterval());
        }
        else
        {
            ospf.spfScheduleHoldInterval = BigInteger.valueOf(-1);
        }
        ospf.spfConservFlag = TEIgpCommon.convertAsnBoolean(ospfSite.getSpfConservFlag());
        ospf.bfdAllInterfacesFlag = TEIgpCommon.convertAsnBoolean(ospfSite.getBfdAllInterfacesFlag());
        // The receive flag is set only for an interval other than -1, while the interval itself is
        // copied even when it is -1. For example, -1 gives bfdMinRxInterval = -1 and leaves
        // bfdRxCfgFlag untouched, so decodeBase does not read the interval back.
        if (null != ospfSite.getBfdMinRxInterval())
        {
            if (-1 != ospfSite.getBfdMinRxInterval().intValue())
            {
                ospf.bfdRxCfgFlag = TEIgpCommon.convertAsnBoolean(true);
            }
            ospf.bfdMinRxInterval = BigInteger.valueOf(ospfSite.getBfdMinRxInterval());
        }
        // Same rule for the transmit side: a non-null interval other than -1 also sets
        // bfdTxCfgFlag.
        if (null != ospfSite.getBfdMinTxInterval())
        {
            if (-1 != ospfSite.getBfdMinTxInterval().intValue())
            {
                ospf.bfdTxCfgFlag = TEIgpCommon.convertAsnBoolean(true);
            }
            ospf.bfdMinTxInterval = BigInteger.valueOf(ospfSite.getBfdMinTxInterval());
        }
        if (null != ospfSite.getBfdDetectMultiplierInterval())
        {
            ospf.bfdDetectMultiplierInterval = BigInteger.valueOf(ospfSite.getBfdDetectMultiplierInterval());
        }
        ospf.silentAllInterfaceFlag = TEIgpCommon.convertAsnBoolean(ospfSite.getSilentAllInterfaceFlag());
        ospf.advMplsLsrId = TEIgpCommon.convertAsnBoolean(ospfSite.getAdvMplsLsrId());
        ospf.helperFlag = TEIgpCommon.convertAsnBoolean(ospfSite.getHelperFlag());
    }

    /**
     * Emits at most one AsnProcessTopology for the site's single ProcessTopology, with one ASN
     * entry per import route and per route priority.
     */
    public static void encodeProcessTopology(OspfSite ospfSite, AsnOspfInstance ospf)
    {
        ProcessTopology processTopology = ospfSite.getProcessTopology();

        if (null != processTopology)
        {
            AsnProcessTopology asnProcessTopology = new AsnProcessTopology();
            // The topology name is needed here; import routes and priorities are optional and only
            // warned about when empty.
            asnProcessTopology.topoName = processTopology.getTopoName().getBytes();

            Collection<ImportRouteMT> importRouteMTs = processTopology.getImportRouteMTs();
            if (!CollectionUtils.isEmpty(importRouteMTs))
            {

                for (ImportRouteMT importRouteMT : importRouteMTs)
                {
                    AsnImportRouteMT asnImportRouteMT = new AsnImportRouteMT();
                    asnImportRouteMT.protocol = importRouteMT.getProtocol();
                    asnImportRouteMT.protocolProcessId = BigInteger.valueOf(importRouteMT.getProtocolProcessId());
                    asnImportRouteMT.typeConfigFlag = TEIgpCommon.convertAsnBoolean(importRouteMT.getTypeConfigFlag());

                    // The type is sent only when the type-config flag is true; otherwise the ASN
                    // entry keeps its own default type. The unboxing here needs the flag to be
                    // non-null.
                    if (importRouteMT.getTypeConfigFlag())
                    {
                        asnImportRouteMT.type = importRouteMT.getType();
                    }
                    asnProcessTopology.importRouteMTs.add(asnImportRouteMT);
                }

            }
            else
            {
                logger.warn("[TEGetIsisDetailFTask]no ImportRouteMT mo for ProcessTopology, neid= " + processTopology.getDevID()
                        + ", toponame=" + processTopology.getTopoName());
            }

            // Route priorities need a non-null IP prefix name, because it is converted to bytes
            // directly.
            Collection<RoutePriorityMT> routePriorityMTs = processTopology.getRoutePriorityMTs();
            if (!CollectionUtils.isEmpty(routePriorityMTs))
            {

                for (RoutePriorityMT routePriorityMT : routePriorityMTs)
                {
                    AsnRoutePriorityMT asnRoutePriorityMT = new AsnRoutePriorityMT();
                    asnRoutePriorityMT.priority = routePriorityMT.getPriority();
                    asnRoutePriorityMT.ipPrefixName = routePriorityMT.getIpPrefixName().getBytes();
                    asnProcessTopology.routePriorityMTs.add(asnRoutePriorityMT);
                }

            }
            else
            {
                logger.warn("[TEGetIsisDetailFTask]no RoutePriorityMT mo for ProcessTopology, neid= " + processTopology.getDevID()
                        + ", toponame=" + processTopology.getTopoName());
            }

            // The topology is appended even when both child lists were empty, so the device still
            // receives the topology name.
            ospf.processTopologys.add(asnProcessTopology);

        }
        else
        {
            // Without a topology, processTopologys is left unchanged and only a warning is logged.
            logger.warn("[TEGetIsisDetailFTask]no ProcessTopology mo for processTopology, neid= " + ospfSite.getDevID() + ", processID="
                    + ospfSite.getProcessId());
        }
    }

    /**
     * Emits one AsnOspfSilentInterface for each silent interface whose name TEIgpCommon.refIfName
     * can resolve.
     */
    public static void encodeOspfSilentInterface(OspfSite ospfSite, AsnOspfInstance ospf)
    {

        Collection<OspfSilentInterface> ospfSilentInterfaces = ospfSite.getOspfSilentInterfaces();

        if (!CollectionUtils.isEmpty(ospfSilentInterfaces))
        {

            for (OspfSilentInterface ospfSilentInterface : ospfSilentInterfaces)
            {
                AsnOspfSilentInterface asnOspfSilentInterface = new AsnOspfSilentInterface();
                // A null result skips the interface without any log message, so the ASN list can
                // be shorter than the model collection.
                String finalIfName = TEIgpCommon.refIfName(ospfSilentInterface.getDevID(), ospfSilentInterface.getIfName());
                if (null == finalIfName)
                {
                    continue;
                }
                asnOspfSilentInterface.ifName = StringUtil.globalByte(finalIfName);
                asnOspfSilentInterface.schemaUndoIntf = TEIgpCommon.convertAsnBoolean(ospfSilentInterface.getSchemaUndoIntf());

                // The resource ID carries an empty FDN, the device ID and the MOC "PP"; the
                // interface itself is identified by ifName.
                AsnUniResID resID = new AsnUniResID();
                resID.strFDN = StringUtil.globalByte("");
                resID.neID = ospfSilentInterface.getDevID();
                resID.strMOC = StringUtil.globalByte("PP");
                asnOspfSilentInterface.ifResID = resID;

                ospf.ospfSilentInterfaces.add(asnOspfSilentInterface);

            }
        }
        else
        {
            // No silent interfaces means nothing is appended and only a warning is logged.
            logger.warn("[TEGetIsisDetailFTask]no OspfSilentInterface mo for ospfSite, neid= " + ospfSite.getDevID() + ", processID="
                    + ospfSite.getProcessId());
        }
    }
    
    /**
     * Emits one AsnArea per model area, each with its networks and interfaces. An area is appended
     * even when it has neither.
     */
    public static void enCodeArea(OspfSite ospfSite, AsnOspfInstance ospf)
    {
        Collection<Area> areas = ospfSite.getAreas();

        if (!CollectionUtils.isEmpty(areas))
        {

            for (Area area : areas)
            {
                
                AsnArea asnArea = new AsnArea();
                // The area ID is converted with String.getBytes, so it must be non-null.
                asnArea.areaId = area.getAreaId().getBytes();
                asnArea.areaType = area.getAreaType();
                asnArea.ldpSyncFlag = TEIgpCommon.convertAsnBoolean(area.getLdpSyncFlag());
                asnArea.ldpMaxCostConfigFlag = TEIgpCommon.convertAsnBoolean(area.getLdpMaxCostConfigFlag());
                // A null interval leaves the ASN field at its default, while the two surrounding
                // flags are always converted.
                if(null != area.getLdpMaxCostInterval())
                {
                    asnArea.ldpMaxCostInterval = BigInteger.valueOf(area.getLdpMaxCostInterval());
                }
                asnArea.ldpInfiniteFlag = TEIgpCommon.convertAsnBoolean(area.getLdpInfiniteFlag());
               
                Collection<Network> networks = area.getNetworks();
                if (!CollectionUtils.isEmpty(networks))
                {

                    for (Network network : networks)
                    {
                        AsnNetwork asnAsnNetwork = new AsnNetwork();
                        // The IP address is required; the wildcard mask is written only when
                        // present.
                        asnAsnNetwork.ipAddress = network.getIpAddress().getBytes();
                        if (null != network.getWildcardMask())
                        {
                            asnAsnNetwork.wildcardMask = network.getWildcardMask().getBytes();
                        }
                        asnArea.networks.add(asnAsnNetwork);
                    }
                }
                else
                {
                    logger.warn("[TEGetIsisDetailFTask]no network mo for Area, neid= " + area.getDevID() + ", areaId="
                            + area.getAreaId());
                }
                
                Collection<AreaInterface> areaInterfaces = area.getAreaInterfaces();
                if (!CollectionUtils.isEmpty(areaInterfaces))
                {

                    for (AreaInterface areaInterface : areaInterfaces)
                    {
                        AsnInterface asnInterface = new AsnInterface();
                       
                        // The try block covers the whole interface, and the add is its last
                        // statement, so any exception drops just that interface. The loop then
                        // continues with the next interface, and the warning does not include the
                        // exception.
                        try
                        {
                            String finalIfName = TEIgpCommon.refIfName(areaInterface.getDevID(), areaInterface.getIfName());
                            asnInterface.ifName = StringUtil.globalByte(finalIfName);
                            asnInterface.networkType  = areaInterface.getNetworkType();
                            if(null != areaInterface.getHelloInterval())
                            {
                                asnInterface.helloInterval = BigInteger.valueOf(areaInterface.getHelloInterval());
                            }
                            if(null != areaInterface.getDeadInterval())
                            {
                                asnInterface.deadInterval = BigInteger.valueOf(areaInterface.getDeadInterval());
                            }
                            if(null != areaInterface.getConfigCost())
                            {
                                asnInterface.configCost = BigInteger.valueOf(areaInterface.getConfigCost());
                            }
                            
                            // Each optional interface setting is written only when non-null, so
                            // unset model values leave the AsnInterface defaults in place.
                            if (null !=areaInterface.getSmartDiscover())
                            {
                                asnInterface.smartDiscover = TEIgpCommon.convertAsnBoolean(areaInterface.getSmartDiscover());
                            }
                            if (null != areaInterface.getBfdblock())
                            {
                                asnInterface.bfdblock = TEIgpCommon.convertAsnBoolean(areaInterface.getBfdblock());
                            }
                            if (null != areaInterface.getBfdEnable())
                            {
                                asnInterface.bfdEnable = TEIgpCommon.convertAsnBoolean(areaInterface.getBfdEnable());
                            }
                            
                            if (null !=areaInterface.getBfdDetectMultiplierValue())
                            {
                                asnInterface.bfdDetectMultiplierValue = BigInteger.valueOf(areaInterface.getBfdDetectMultiplierValue());
                            }
                            
                            if (null !=areaInterface.getBfdMinTxInterval())
                            {
                                asnInterface.bfdMinTxInterval = BigInteger.valueOf(areaInterface.getBfdMinTxInterval());
                            }
                            
                            if(null !=areaInterface.getBfdMinRxInterval())
                            {
                                asnInterface.bfdMinRxInterval = BigInteger.valueOf(areaInterface.getBfdMinRxInterval());
                            }
                            
                            // The authentication mode, its texts and the key ID are passed through
                            // independently; no combination is checked here.
                            if(null != areaInterface.getAuthenticationMode())
                            {
                                asnInterface.authenticationMode = areaInterface.getAuthenticationMode();
                            }
                            if (null != areaInterface.getAuthTextSimple())
                            {
                                asnInterface.authTextSimple = areaInterface.getAuthTextSimple().getBytes();
                            }
                            if (null != areaInterface.getKeyId())
                            {
                                asnInterface.keyId = BigInteger.valueOf(areaInterface.getKeyId());
                            }
                            if (null != areaInterface.getAuthTextMd5())
                            {
                                asnInterface.authTextMd5 = areaInterface.getAuthTextMd5().getBytes();
                            }
                            
                            if(null != areaInterface.getLdpSyncBlock())
                            {
                                asnInterface.ldpSyncBlock = TEIgpCommon.convertAsnBoolean(areaInterface.getLdpSyncBlock());
                            }
                            if(null != areaInterface.getLdpSynchronicEnable())
                            {
                                asnInterface.ldpSynchronicEnable = TEIgpCommon.convertAsnBoolean(areaInterface.getLdpSynchronicEnable());
                            }
                            if(null != areaInterface.getMaxCostFlag())
                            {
                                asnInterface.maxCostFlag = TEIgpCommon.convertAsnBoolean(areaInterface.getMaxCostFlag());
                            }
                            if(null != areaInterface.getMaxCostInterval())
                            {
                                asnInterface.maxCostInterval = BigInteger.valueOf(areaInterface.getMaxCostInterval());
                            }
                            if(null != areaInterface.getInfiniteFlag())
                            {
                                asnInterface.infiniteFlag = TEIgpCommon.convertAsnBoolean(areaInterface.getInfiniteFlag());
                            }
                            // As for silent interfaces, the resource ID has an empty FDN, this
                            // interface's device ID and MOC "PP".
                            AsnUniResID resID = new AsnUniResID();
                            resID.strFDN = StringUtil.globalByte("");
                            resID.neID = areaInterface.getDevID();
                            resID.strMOC = StringUtil.globalByte("PP");
                            asnInterface.ifResID = resID;
                            asnArea.interfaces.add(asnInterface);
                        }
                        catch (Exception e)
                        {
                            logger.warn("[TEGetIsisDetailFTask] exception");
                        }
                    }
                }
                else
                {
                    logger.warn("[TEGetIsisDetailFTask]no AreaInterface mo for Area, neid= " + area.getDevID() + ", areaId="
                            + area.getAreaId());
                }
                // Appended after both child lists are filled, whether or not either of them
                // produced entries.
                ospf.areas.add(asnArea);
            }
        }
        else
        {
            // No areas means ospf.areas is left unchanged and only a warning is logged.
            logger.warn("[TEGetIsisDetailFTask]no OspfSilentInterface mo for ospfSite, neid= " + ospfSite.getDevID() + ", processID="
                    + ospfSite.getProcessId());
        }
    }

}
