/*
 * Keeps the stored interface data of one device in step with the device during full and
 * incremental synchronization, working only through the change records (creates, modifies,
 * deletes) held in the shared Context. Full-sync pre-processing recomputes FDN and interface type
 * of stored interfaces, derives IPv4 network addresses, drops some property modifications, turns
 * modified sub-interfaces of deleted parents into deletes and withdraws some IPv4 deletes.
 * Full-sync post-processing sends an ifIndex change report per interface and hands deleted
 * interfaces to the PWE3 service. Incremental pre-processing sets FDNs, adds EthernetIf and
 * TrunkIf companion records and removes IPv6 data of interfaces whose ipv6Enable became false.
 * incrSyncDynamicStatus polls the device for created and modified interfaces, rebuilds the record
 * from the answers and mirrors interface status onto Port records.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibindexChangeRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIFMSyncHandlerExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIfmSupportTopMosExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6AddrOper;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.StaticDimRange;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmSapTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Extends AbstractFeatureSyncHandler; its overridden pre- and post-processing hooks always call
 * the base implementation as well as doing the interface-specific work below.
 */
public class InterfaceSyncHandler extends AbstractFeatureSyncHandler
{

    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceSyncHandler.class);

    /**
     * Property name used by decodeNetAddr when it records the derived network address as a
     * modification.
     */
    private static final String IPV4_NETADDR = "netAddr";

    /**
     * Event id passed with every ifIndex change report sent by sendNoReliableEvent.
     */
    private static final Integer QEVENT_MIBINDEXCHANGE = 0x10008;

    /**
     * Ordered set of top-level MO classes, filled by the constructor with Interface then
     * StaticDimRange; getTopMoClasses refills it in that order if it is found empty.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public InterfaceSyncHandler()
    {
        moTypes.add(Interface.class);
        moTypes.add(StaticDimRange.class);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.IFM;
    }

    /**
     * Loads every stored interface of the device and, for each one not already queued for
     * deletion, compares the stored FDN and iQIfType with values recomputed from the interface; a
     * difference is written onto the object and recorded as a modification. Then created
     * interfaces get their FDN, IPv4 network addresses are derived and some modifications are
     * cancelled before the base pre-processing runs. The last two steps come after
     * super.fullSyncPreProcess, so they act on the change record as the base step leaves it.
     */
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException
    {
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        IMOChangeRecord<Interface> changeRecord = translationContext.getContext()
                .getChangeRecord(Interface.class);
        Collection<Interface> dbIfData = (Collection<Interface>) fullSyncLoadData(
                translationContext.getDao(), Interface.class, translationContext.getDevID());
        // Maps each pending modified interface to itself, so an equal object loaded from the
        // database can be looked up to find the pending instance; the FDN and type fixes then land
        // on the object that already carries the other modifications instead of on a second copy.
        Map<Interface, Interface> modifyMap = new HashMap<Interface, Interface>();
        if (!CollectionUtils.isEmpty(changeRecord.getModifies()))
        {
            for (Interface iInterface : changeRecord.getModifies())
            {
                modifyMap.put(iInterface, iInterface);
            }
        }
        for (Interface ifdata : dbIfData)
        {
            // Interfaces already in the delete set are left alone; fixing their FDN or type would
            // add a modify record for an object that is being removed.
            if (!CollectionUtils.isEmpty(changeRecord.getDeletes())
                    && changeRecord.getDeletes().contains(ifdata))
            {
                continue;
            }
            String strIfDBFDN = ifdata.getFdn();
            String strIfNewFDN = interfaceFdnParser.getFdn(ifdata);
            // A null or empty FDN from the parser keeps the stored value, and an equal value
            // records nothing; only a real, different FDN produces an "fdn" modification.
            if (!StringUtil.isEmpty(strIfNewFDN) && !strIfNewFDN.equals(strIfDBFDN))
            {
                Interface iInterface = modifyMap.get(ifdata) == null ? ifdata : modifyMap.get(ifdata);
                iInterface.setFdn(strIfNewFDN);
                changeRecord.addModify(iInterface, new PropertyChangeItem("fdn"));
            }
            Integer oldIfType = ifdata.getiQIfType();
            // The type is derived from the interface name alone; equals is called on the mapped
            // value, so the mapping must return a non-null Integer here.
            Integer iFType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifdata.getIfName());
            if (!iFType.equals(oldIfType))
            {
                Interface ifmDev = modifyMap.get(ifdata) == null ? ifdata : modifyMap.get(ifdata);
                ifmDev.setiQIfType(iFType);
                changeRecord.addModify(ifmDev, new PropertyChangeItem("iQIfType"));
            }
        }
        // Sets FDN and type on the created interfaces and cancels creates whose FDN cannot be
        // formed, before the base pre-processing sees them.
        decodeFdn(translationContext.getContext());

        decodeNetAddr(translationContext.getContext());
        decodeUnmodifiedProperty(translationContext.getContext());
        super.fullSyncPreProcess(translationContext);

        // Must run after the base step: it reads the modify and delete sets that exist at that
        // point.
        delPreDataWithOutMainIf(translationContext);
        decodeDeleteMos(translationContext.getContext());
    }

    /**
     * Cancels two kinds of property modification on modified interfaces: ifMtu when the MTU is
     * null or -1, and subnetMask when the interface has a mask. Interfaces are collected in two
     * sets first and cancelled in a second pass, so the modify set is not changed while it is
     * being iterated.
     */
    private void decodeUnmodifiedProperty(Context context)
    {
        IMOChangeRecord<Interface> record = context.getChangeRecord(Interface.class);
        Set<Interface> ifms = record.getModifies();
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        Set<Interface> ifmNeedCancelMtuModify = new HashSet<Interface>();
        Set<Interface> ifmNeedCancelNetMaskModify = new HashSet<Interface>();
        for (Interface ifm : ifms)
        {
            // Null and -1 both count as "no valid MTU"; e.g. an interface reporting ifMtu -1 keeps
            // its stored MTU because the modification is dropped.
            if (null == ifm.getIfMtu() || ifm.getIfMtu().equals(-1))
            {
                ifmNeedCancelMtuModify.add(ifm);
            }
            // 有掩码的接口，取消其掩码修改记录
            if (null != ifm.getSubnetMask())
            {
                ifmNeedCancelNetMaskModify.add(ifm);
            }
        }
        for (Interface ifm : ifmNeedCancelMtuModify)
        {

            LOGGER.debug("mtu = -1 for interface:[{}].", ifm);
            record.cancelModify(ifm, "ifMtu");
        }
        for (Interface ifm : ifmNeedCancelNetMaskModify)
        {
            LOGGER.debug("cancel subnetmask modificaion record for interface:[{}].", ifm);
            record.cancelModify(ifm, "subnetMask");
        }
    }

    /**
     * The return code is only passed on to the base implementation; both follow-up steps run
     * whatever its value.
     */
    @Override
    public void fullSyncPost(int ret, Context context)
    {
        super.fullSyncPost(ret, context);

        // send QAsnMibindexChangeRpt after full sync
        handleIfIndexChgRpt(context);
        // let PWE3 handle the deleted interfaces
        handleInterfaceLinkage(context);
    }

    /**
     * Walks the modified interfaces and sends one report for each whose ifIndex property is
     * flagged as changed; the others are only logged, and an empty modify set sends nothing.
     */
    private void handleIfIndexChgRpt(Context context)
    {
        IMOChangeRecord<Interface> ifmChangeRecord = context.getChangeRecord(Interface.class);
        Collection<Interface> modifyIfs = ifmChangeRecord.getModifies();
        if (!CollectionUtils.isEmpty(modifyIfs))
        {
            for (Interface ifMo : modifyIfs)
            {
                if (ifmChangeRecord.isModified(ifMo, "ifIndex"))
                {
                    LOGGER.info("ifindex is changed: {}", ifMo.getIfIndex());
                    sendIfIndexChgRpt(ifMo);
                }
                else
                {
                    LOGGER.info("ifindex no change: {}", ifMo.getIfName());
                }
            }
        }
        else
        {
            LOGGER.info("no modify interfaces");
        }
    }

    // send QAsnMibindexChangeRpt for an interface whose ifIndex changed
    private void sendIfIndexChgRpt(Interface ifMo)
    {
        // The MIB index is the decimal text of ifIndex encoded as UTF-8; e.g. ifIndex 17 becomes
        // the two bytes of "17".
        QAsnMibindexChangeRpt chgRpt = new QAsnMibindexChangeRpt();
        chgRpt.neID = ifMo.getDevID();
        chgRpt.mibIndex = String.valueOf(ifMo.getIfIndex())
                .getBytes(StandardCharsets.UTF_8);
        // The FDN in the report is recomputed from the interface by the parser rather than read
        // from its fdn field, and the MOC is taken from the type part of that FDN.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        String strFdn = fdnParser.getFdn(ifMo);

        chgRpt.resID = new QAsnUniResID();
        chgRpt.resID.strFDN = StringUtil.globalByte(strFdn);
        chgRpt.resID.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(strFdn));
        chgRpt.resID.neID = ifMo.getDevID();

        sendNoReliableEvent(QEVENT_MIBINDEXCHANGE, chgRpt);
    }

    // send QAsnMibindexChangeRpt as a non-reliable event
    private void sendNoReliableEvent(Integer eventID, QAsnMibindexChangeRpt chgRpt)
    {
        // A new session is opened for each report; a send failure is only logged, so one failed
        // report neither stops the remaining reports nor aborts fullSyncPost.
        try
        {
            MdpSessionImpl session = new MdpSessionImpl();
            session.sendNoReliableEvent(eventID, chgRpt);
            LOGGER.info("send rpt {}", QAsnMibindexChangeRpt.class.getSimpleName());
        }
        catch (VMFException e)
        {
            LOGGER.error("send rpt {} ", QAsnMibindexChangeRpt.class.getSimpleName(), e);
        }
    }

    /**
     * A registered IIfmSupportTopMosExtPoint decides the top classes completely and its set is
     * returned as is; otherwise a new copy of moTypes is returned, so callers that change the
     * result do not change the field.
     */
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        LOGGER.info("InterfaceSyncHandler, moTypes = {}", moTypes);
        if (CollectionUtils.isEmpty(moTypes))
        {
            moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
            moTypes.add(Interface.class);
            moTypes.add(StaticDimRange.class);
        }
        IIfmSupportTopMosExtPoint ifmSupportTopMosExtPoint = (IIfmSupportTopMosExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IIfmSupportTopMosExtPoint.class);
        if (null != ifmSupportTopMosExtPoint)
        {
            return ifmSupportTopMosExtPoint.getTopMoClasses();
        }
        return new LinkedHashSet<Class<? extends VmfMO>>(moTypes);
    }

    /**
     * Builds a new set on every call: AtmInterface, Port and EthSubIf always; EthernetIf unless
     * InterfaceUtil.isNemgrWebtrans() is true; TrunkIf unless Utils.isPtn() is true.
     */
    protected Set<Class<? extends VmfMO>> getRelationMoClasses()
    {
        LinkedHashSet<Class<? extends VmfMO>> linkedHashSet = new LinkedHashSet<Class<? extends VmfMO>>();
        linkedHashSet.add(AtmInterface.class);
        linkedHashSet.add(Port.class);
        linkedHashSet.add(EthSubIf.class);
        if (!InterfaceUtil.isNemgrWebtrans())
        {
            linkedHashSet.add(EthernetIf.class);
        }
        if (!Utils.isPtn())
        {
            linkedHashSet.add(TrunkIf.class);
        }
        return linkedHashSet;
    }

    protected INetconfPoller getNetconfPoller(int devID)
    {
        return DeviceAccessorFactory.getNetconfPoller(devID);
    }

    /**
     * Queries the device once for every created interface and every modified interface with a
     * non-DOWN admin status, then rebuilds the Interface change record from the answers. Any
     * non-zero error code for a queried key aborts the whole step with a VMFException. Afterwards
     * port status records are added, FDNs of the new creates are set, and modified interfaces get
     * a delayed status refresh when any of them was queried.
     */
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        Map<Interface, List<String>> mapChgStatus = new HashMap<Interface, List<String>>();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(incrSyncContext.getDevID());
        IMOService pollService = new DefaultMOService();
        IMOChangeRecord<Interface> interfaceRecord = incrSyncContext.getContext()
                .getChangeRecord(Interface.class);
        // Sized to the create count because constructQueryParam adds exactly one query key per
        // created interface.
        Collection<Interface> ifMoIndexs = new ArrayList<Interface>(interfaceRecord.getCreates().size());
        Collection<Interface> ifChgIndexs = new ArrayList<Interface>();
        boolean delayFlag = constructQueryParam(interfaceRecord, queryContext, ifMoIndexs, mapChgStatus,
                ifChgIndexs);
        // 重新登记管理状态为DOWN的接口的修改记录
        for (Map.Entry<Interface, List<String>> entry : mapChgStatus.entrySet())
        {
            // Cancelling first and then adding replaces the interface's property list with the one
            // built in constructQueryParam, which also contains "ifOperStatus".
            interfaceRecord.cancelModify(entry.getKey());
            interfaceRecord.addModify(entry.getKey(), entry.getValue());
        }
        // One query job carries the keys of both created and modified interfaces, so a single poll
        // answers all of them.
        pollService.addQueryJob(queryContext);
        // 查询刚下载的接口时，延迟5.5s
        delay(delayFlag);
        // 同步请求时，调用该方法
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            // The poll failure is rethrown with the same error code and message.
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }

        // Errors are looked up with the same key objects that were put into the query; a null
        // entry means no error was recorded for that key.
        for (final Interface mo : ifMoIndexs)
        {
            if (null == pollService.getErrorInfo(mo))
            {
                continue;
            }

            int errorCode = pollService.getErrorInfo(mo).getErrorCode();
            String errMsg = pollService.getErrorInfo(mo).getErrorMessage();
            if (0 != errorCode)
            {
                LOGGER.error("incrSyncDynamicStatus poll failed: {}", mo);
                // An invalid or empty message is replaced by a fixed text so the exception always
                // carries one; the code is passed through unchanged.
                throw new VMFException(errorCode, InterfaceUtil.isValid(errMsg) ? errMsg
                        : "invoke poll unknown error.");
            }
        }

        for (final Interface mo : ifChgIndexs)
        {
            if (null == pollService.getErrorInfo(mo))
            {
                continue;
            }

            int errorCode = pollService.getErrorInfo(mo).getErrorCode();
            String errMsg = pollService.getErrorInfo(mo).getErrorMessage();
            if (0 != errorCode)
            {
                LOGGER.error("incrSyncDynamicStatus poll failed: {}", mo);
                throw new VMFException(errorCode, InterfaceUtil.isValid(errMsg) ? errMsg
                        : "invoke poll unknown error.");
            }
        }

        Collection<Interface> ifMoIndexMos = new ArrayList<Interface>();
        // The empty list created just above is replaced at once by the interfaces the poll
        // returned.
        ifMoIndexMos = pollService.getQueryContext(incrSyncContext.getDevID())
                .getQueryResult(Interface.class);

        // All old creates are dropped, so only interfaces the device actually returned come back
        // as creates; a created interface missing from the poll answer ends up with no create
        // record at all.
        interfaceRecord.getCreates().clear();

        Collection<Interface> chgInfs = interfaceRecord.getModifies();

        for (Interface ifInfo : ifMoIndexMos)
        {
            // Only a non-null, non-negative ifIndex counts as a valid answer; e.g. ifIndex 0 is
            // accepted, while -1 or null is logged and the interface is dropped.
            if (null != ifInfo.getIfIndex() && 0 <= ifInfo.getIfIndex())
            {
                // An interface that was already modified keeps its existing property list plus
                // "ifOperStatus", and the polled object replaces the one in the record; everything
                // else becomes a create.
                if (null != chgInfs && chgInfs.contains(ifInfo))
                {
                    List<String> lstChg = new ArrayList<String>(interfaceRecord
                            .getAllPropertyChanges(ifInfo).keySet());
                    lstChg.add("ifOperStatus");
                    interfaceRecord.cancelModify(ifInfo);
                    interfaceRecord.addModify(ifInfo, lstChg);
                }
                else
                {
                    interfaceRecord.addCreate(ifInfo);
                    // 创建接口时，如果是ATM的子接口，需同步ATM接口信息
                    refreshAtmIfInfo(incrSyncContext, ifInfo);
                }
            }
            else
            {
                LOGGER.error("incrSyncDynamicStatus queryIfMos from NE is fail: {}", ifInfo);
            }
        }

        // The creates are now fresh polled objects, so decodeFdn runs again to set their FDN and
        // type and to cancel those without a usable FDN.
        addPortsChangeRecord(incrSyncContext);
        decodeFdn(incrSyncContext.getContext());
        // 修改过的接口延迟刷新其状态
        if (delayFlag)
        {
            InterfaceSyncHelper.delayRefreshStatus(chgInfs);
        }
    }

    /**
     * Fills the query context and returns true only when at least one modified interface was
     * queried. Each create yields a key copied from devID, vrID and ifName. A modified interface
     * whose admin status equals the DOWN value is not queried: its oper status is set to DOWN
     * locally and its property list plus "ifOperStatus" is stored in mapChgStatus. Modified
     * interfaces with a null admin status are neither queried nor re-registered.
     */
    private boolean constructQueryParam(IMOChangeRecord<Interface> interfaceRecord,
            QuerySchemaTranslatorContext queryContext, Collection<Interface> ifMoIndexs,
            Map<Interface, List<String>> mapChgStatus, Collection<Interface> ifChgIndexs)
    {
        // 从网元查询新建接口信息
        for (Interface ifMoIndex : interfaceRecord.getCreates())
        {
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(ifMoIndex.getDevID());
            ifmIndex.setVrID(ifMoIndex.getVrID());
            ifmIndex.setIfName(ifMoIndex.getIfName());
            queryContext.addQueryAttributes(FeatureName.IFM, ifmIndex, null);
            ifMoIndexs.add(ifmIndex);
        }

        // 从网元查询修改接口信息
        boolean delayFlag = false;
        for (Interface ifMoIndex : interfaceRecord.getModifies())
        {
            if (null != ifMoIndex.getIfAdminStatus())
            {
                if (ifMoIndex.getIfAdminStatus().intValue() == Interface.IF_OPER_STATUS_ENUM.DOWN
                        .intValue())
                {
                    List<String> lstChg = new ArrayList<String>();
                    lstChg.addAll(interfaceRecord.getAllPropertyChanges(ifMoIndex).keySet());
                    lstChg.add("ifOperStatus");
                    ifMoIndex.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.DOWN);
                    mapChgStatus.put(ifMoIndex, lstChg);
                    continue;
                }
                Interface ifmIndex = new Interface();
                ifmIndex.setDevID(ifMoIndex.getDevID());
                ifmIndex.setVrID(ifMoIndex.getVrID());
                ifmIndex.setIfName(ifMoIndex.getIfName());
                queryContext.addQueryAttributes(FeatureName.IFM, ifmIndex, null);
                ifChgIndexs.add(ifmIndex);
                delayFlag = true;
            }
        }
        return delayFlag;
    }

    /**
     * Sleeps 5.5 s only when a modified interface was queried and the application name equals
     * "nemgr_v8ptn"; an interruption is logged and the method returns.
     */
    private void delay(boolean delayFlag)
    {
        if (delayFlag && "nemgr_v8ptn".equals(DefaultConstants.getAppName()))
        {
            try
            {
                Thread.sleep(5500);
            }
            catch (InterruptedException e)
            {
                LOGGER.error("sleep error", e);
            }
        }
    }

    /**
     * Polls the device for the AtmInterface of a newly created interface and records every result
     * as an AtmInterface create. An interface whose mapped type is 65543 and whose name contains
     * "." is always queried; any other interface is queried only if its mapped type is in the type
     * list of QAsnAtmSapTranslator. E.g. type 65543 with name "X.1" is queried directly, while the
     * same type with name "X" falls through to the type-list check.
     */
    private void refreshAtmIfInfo(IncreaseSyncTranslationContext incrSyncContext, Interface ifInfo)
            throws VMFException
    {
        // 类型为65543的子接口直接同步，其余接口只同步ATM类型
        int key = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifInfo.getIfName());
        if (65543 != key || -1 == ifInfo.getIfName().indexOf("."))
        {
            QAsnAtmSapTranslator atmSap = new QAsnAtmSapTranslator();
            if (!atmSap.getType().contains(key))
            {
                return;
            }
        }

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                incrSyncContext.getDevID());
        IMOService pollService = new DefaultMOService();
        AtmInterface atmMoIndex = new AtmInterface();
        atmMoIndex.setDevID(ifInfo.getDevID());
        atmMoIndex.setVrID(ifInfo.getVrID());
        atmMoIndex.setIfName(ifInfo.getIfName());
        queryContext.addQueryAttributes(FeatureName.IFMATM, atmMoIndex, null);
        pollService.addQueryJob(queryContext);
        // 同步请求时，调用该方法

        Collection<AtmInterface> atmMoIndexMos = null;
        try
        {
            pollService.poll();
            atmMoIndexMos = pollService.getQueryContext(incrSyncContext.getDevID()).getQueryResult(
                    AtmInterface.class);
        }
        catch (VMFException e)
        {
            // Poll failures are rethrown with the same code and message, which aborts the calling
            // incrSyncDynamicStatus.
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        IMOChangeRecord<AtmInterface> atmRecord = incrSyncContext.getContext().addChangeRecord(
                AtmInterface.class);
        for (AtmInterface atmMoInfo : atmMoIndexMos)
        {
            atmRecord.addCreate(atmMoInfo);
        }
    }

    /**
     * Passes the whole delete set of the Interface record to the PWE3 service looked up by the
     * name "Pwe3Service"; a VMFException from it is logged so full-sync post-processing still
     * completes.
     */
    private void handleInterfaceLinkage(Context context)
    {
        getLogger().info("handleInterfaceLinkage.");
        IMOChangeRecord<Interface> ifmChgRec = context.getChangeRecord(Interface.class);
        Set<Interface> ifm2Del = ifmChgRec.getDeletes();
        IPwe3Service pwe3Service = (IPwe3Service) Activator.getService("Pwe3Service");
        try
        {
            pwe3Service.handleInterfaceDelete(ifm2Del, context);
        }
        catch (VMFException e)
        {
            getLogger().error("fullSync interface post: delete vpws instance error.", e);
        }
    }

    /**
     * FDN and type of created interfaces are set first, so the later steps and any extension point
     * see complete creates. EthernetIf and TrunkIf companion records are added only when
     * Utils.isPtn() is false. The IPv6 cleanup runs after the base pre-processing so it reads the
     * modify properties as the base step leaves them.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        decodeFdn(incrSyncContext.getContext());
        LOGGER.info("incrSyncPreProcess begin, moTypes = {}", getAbstractTopMoClasses());
        decodeNetAddr(incrSyncContext.getContext());
        decodeDeleteMos(incrSyncContext.getContext());
        IIFMSyncHandlerExtPoint ifmSyncHandlerExtSvr = (IIFMSyncHandlerExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IIFMSyncHandlerExtPoint.class);
        if (null != ifmSyncHandlerExtSvr)
        {
            ifmSyncHandlerExtSvr.incrSyncPreProcess(incrSyncContext);
        }
        if (!Utils.isPtn())
        {
            addAndDelEthernetTrunkIf(incrSyncContext);
        }
        super.incrSyncPreProcess(incrSyncContext);
        processIpv6EnableChange(incrSyncContext);
    }

    /**
     * Selects modified interfaces whose recorded ipv6Enable change has the new value
     * Boolean.FALSE; a null or TRUE new value is ignored, and nothing happens when there are no
     * modifications.
     */
    private void processIpv6EnableChange(IncreaseSyncTranslationContext context)
    {
        IMOChangeRecord<Interface> changeRecord = context.getContext().getChangeRecord(Interface.class);

        if (changeRecord.getModifies().isEmpty())
        {
            return;
        }

        Set<Interface> ipv6EnableChangedIfm = changeRecord.getAllModifyProperties().entrySet().stream()
                .filter(entry -> entry.getValue().containsKey("ipv6Enable") && Boolean.FALSE.equals(
                        ((PropertyChangeItem) entry.getValue().get("ipv6Enable")).getNewValue()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());

        if (ipv6EnableChangedIfm.isEmpty())
        {
            return;
        }

        // Both IPv6 classes are removed with the same key fields, so an interface loses its
        // operational and its configured IPv6 rows together.
        deleteIpv6(ipv6EnableChangedIfm, Ipv6AddrOper.class, context,
                new String[] { "devID", "vrID", "ifName" });
        deleteIpv6(ipv6EnableChangedIfm, Ipv6Address.class, context,
                new String[] { "devID", "vrID", "ifName" });
    }

    /**
     * Builds one query object per interface, reads the matching rows from the database by devID,
     * vrID and ifName, and queues all found rows as deletes on the database change record of that
     * class. No rows means nothing is queued; a query failure is only logged, so incremental
     * pre-processing continues without the deletes.
     */
    private <R> void deleteIpv6(Set<Interface> ifmList, Class<R> clazz,
            IncreaseSyncTranslationContext context, String[] queryFields)
    {

        Set<R> ipv6QueryCondition = ifmList.stream().map(ifm -> generateQueryCondition(clazz, ifm))
                .collect(Collectors.toSet());
        if (ipv6QueryCondition.isEmpty())
        {
            return;
        }

        LOGGER.info("delete {} because ipv6Enable change to disable.", clazz.getSimpleName());

        try
        {
            Collection<R> ipv6AddressInDB = DaoFactory.getInstance().getDefaultDao(null)
                    .queryByFields(clazz, queryFields, ipv6QueryCondition, false);
            if (ipv6AddressInDB != null && !ipv6AddressInDB.isEmpty())
            {
                context.getContext().addDBChangeRecord(clazz).addDelete(ipv6AddressInDB);
            }

        }
        catch (VMFException e)
        {
            String log = "query " + clazz.getSimpleName() + " failed, ";
            LOGGER.error(log, e);
        }
    }

    /**
     * Returns an Ipv6AddrOper for that class and an Ipv6Address for any other class, copying only
     * ifName, devID and vrID; the cast to R is unchecked and matches only for these two classes.
     */
    private <R> R generateQueryCondition(Class<R> clazz, Interface ifm)
    {
        if (Ipv6AddrOper.class.equals(clazz))
        {
            Ipv6AddrOper address = new Ipv6AddrOper();
            address.setIfName(ifm.getIfName());
            address.setDevID(ifm.getDevID());
            address.setVrID(ifm.getVrID());
            return (R) address;
        }

        Ipv6Address address = new Ipv6Address();
        address.setIfName(ifm.getIfName());
        address.setDevID(ifm.getDevID());
        address.setVrID(ifm.getVrID());
        return (R) address;

    }

    /**
     * For every deleted interface, EthernetIf and TrunkIf deletes are both recorded whatever the
     * interface type, each linked to the interface through addKeyRefMo.
     */
    private void delEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext)
    {
        IMOChangeRecord<Interface> recoder = incrSyncContext.getContext().getChangeRecord(Interface.class);
        Set<Interface> ifms = recoder.getDeletes();
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        for (Interface ifm : ifms)
        {
            delChangeRecEthIF(incrSyncContext, ifm);
            delChangeRecTrunkIF(incrSyncContext, ifm);
        }
    }

    private void delChangeRecEthIF(IncreaseSyncTranslationContext incrSyncContext, Interface ifm)
    {
        EthernetIf ethIf = new EthernetIf();
        ethIf.setDevID(ifm.getDevID());
        ethIf.setVrID(ifm.getVrID());
        ethIf.setIfName(ifm.getIfName());
        ifm.addKeyRefMo(ethIf);
        LOGGER.info("[InterfaceSyncHandler]add EthernetIf deleted. {}", ethIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(EthernetIf.class).addDelete(ethIf);
    }

    private void delChangeRecTrunkIF(IncreaseSyncTranslationContext incrSyncContext, Interface ifm)
    {
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(ifm.getDevID());
        trunkIf.setVrID(ifm.getVrID());
        trunkIf.setIfName(ifm.getIfName());
        ifm.addKeyRefMo(trunkIf);
        LOGGER.info("[InterfaceSyncHandler]add trunkIf deleted. {}", trunkIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(TrunkIf.class).addDelete(trunkIf);
    }

    /**
     * Only created interfaces with iQIfType 65539 and a physical type containing "Eth-Trunk" get
     * an EthernetIf and a TrunkIf create; either value being null skips the interface.
     */
    private void addEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext)
    {
        IMOChangeRecord<Interface> recoder = incrSyncContext.getContext().getChangeRecord(Interface.class);
        Set<Interface> ifmCreates = recoder.getCreates();
        if (CollectionUtils.isEmpty(ifmCreates))
        {
            return;
        }
        for (Interface ifm : ifmCreates)
        {
            if (ifm.getiQIfType() != null && ifm.getIfPhyType() != null
                    && ifm.getiQIfType().intValue() == 65539
                    && ifm.getIfPhyType().indexOf("Eth-Trunk") >= 0)
            {
                creChangeRecEthIF(incrSyncContext, ifm);
                creChangeRecTrunkIF(incrSyncContext, ifm);
            }
        }
    }

    private void creChangeRecEthIF(IncreaseSyncTranslationContext incrSyncContext, Interface ifm)
    {
        EthernetIf ethIf = new EthernetIf();
        ethIf.setDevID(ifm.getDevID());
        ethIf.setVrID(ifm.getVrID());
        ethIf.setIfName(ifm.getIfName());
        // A null L2 switch-port flag is treated as false, so the EthernetIf is created with L2
        // disabled.
        if (null == ifm.getIsL2SwitchPort())
        {
            ethIf.setL2Enable(EthernetIf.L2_ENABLE_ENUM.DISABLE);
        }
        else
        {
            ethIf.setL2Enable(ifm.getIsL2SwitchPort().booleanValue() ? EthernetIf.L2_ENABLE_ENUM.ENABLE
                    : EthernetIf.L2_ENABLE_ENUM.DISABLE);
        }
        ifm.addKeyRefMo(ethIf);
        LOGGER.info("[InterfaceSyncHandler]add EthernetIf added. {}", ethIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(EthernetIf.class).addCreate(ethIf);
    }

    private void creChangeRecTrunkIF(IncreaseSyncTranslationContext incrSyncContext, Interface ifm)
    {
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(ifm.getDevID());
        trunkIf.setVrID(ifm.getVrID());
        trunkIf.setIfName(ifm.getIfName());
        // The trunk type is the same value that addEthernetTrunkIf requires as iQIfType before it
        // creates this record.
        trunkIf.setTrunkType(65539);
        ifm.addKeyRefMo(trunkIf);
        LOGGER.info("[InterfaceSyncHandler]add trunkIf added. {}", trunkIf.getIfName());
        incrSyncContext.getContext().addChangeRecord(TrunkIf.class).addCreate(trunkIf);
    }

    /**
     * Deletes are recorded before creates.
     */
    private void addAndDelEthernetTrunkIf(IncreaseSyncTranslationContext incrSyncContext)
    {
        delEthernetTrunkIf(incrSyncContext);
        addEthernetTrunkIf(incrSyncContext);
    }

    /**
     * #要删除的IPV4来自于子接口，如果主接口没有下发，则不删除ipv4.
     * 
     * @param context 上下文
     */
    private void decodeDeleteMos(Context context)
    {
        // Builds an interface key with deployStatus 0 for every deleted IPv4 address, queries
        // those interfaces from the database, and withdraws the IPv4 delete of each returned
        // interface whose deploy status is null or 0. Keys have the form devID_vrID_ifName, e.g.
        // devID 5, vrID 0, name "Eth0/1.1" give "5_0_Eth0/1.1"; when two deleted addresses share a
        // key, only the one stored last in the map can have its delete withdrawn.
        IMOChangeRecord<Ipv4Address> changeRecord = context.getChangeRecord(Ipv4Address.class);
        Set<Ipv4Address> delMos = changeRecord.getDeletes();
        if (CollectionUtils.isEmpty(delMos))
        {
            return;
        }
        Collection<Interface> delIfms = new ArrayList<Interface>(delMos.size());
        Map<String, Ipv4Address> ifNameMap = new HashMap<String, Ipv4Address>();
        for (Ipv4Address ethSubIf : delMos)
        {
            Interface ifm = new Interface();
            ifm.setDevID(ethSubIf.getDevID());
            ifm.setVrID(ethSubIf.getVrID());
            ifm.setIfName(ethSubIf.getIfName());
            ifm.setDeployStatus(0);
            delIfms.add(ifm);

            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, ethSubIf);
        }
        Collection<Interface> ifmByUndeploy = getUndeployIfmInfo(delIfms);
        // A failed query returns null from getUndeployIfmInfo, and null is handled here like an
        // empty result: no delete is withdrawn.
        if (CollectionUtils.isEmpty(ifmByUndeploy))
        {
            return;
        }
        for (Interface ifmMo : ifmByUndeploy)
        {
            // Deploy status is checked again on each returned row, so a row with a non-zero status
            // keeps its IPv4 delete.
            if (null != ifmMo.getDeployStatus() && 0 != ifmMo.getDeployStatus())
            {
                continue;
            }
            String ifNameKey = ifmMo.getDevID() + "_" + ifmMo.getVrID() + "_" + ifmMo.getIfName();
            //未下发的主接口，不需要删除ipv4,即accept
            Ipv4Address subMo = ifNameMap.get(ifNameKey);
            if (null != subMo)
            {
                changeRecord.cancelDelete(subMo);
            }
        }
    }

    /**
     * #从数据库查询未下发的接口
     * 
     * @param delIfms 接口
     * @return 接口信息集合
     */
    private Collection<Interface> getUndeployIfmInfo(Collection<Interface> delIfms)
    {
        // Queries by devID, vrID, ifName and deployStatus; returns null when the query throws,
        // after logging it.
        Collection<Interface> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] { "devID", "vrID", "ifName", "deployStatus" };

        try
        {
            resIfms = dao.queryByFields(Interface.class, fieldNames, delIfms, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("InterfaceSyncHandler getUndeployIfmInfo is fail: {}", e);
        }
        return resIfms;
    }

    /**
     * Iterates a copy of the creates so cancelCreate can remove entries from the record during the
     * loop. A null FDN is only logged and leaves the create as it is. An empty FDN for a name
     * starting "Global-Ima-group" is retried after every lowercase 'g' is turned into 'G', e.g.
     * "Global-Ima-group1" becomes "Global-Ima-Group1". A final FDN that is empty or "--" cancels
     * the create, although FDN and type are still set on the object.
     */
    private void decodeFdn(Context context)
    {
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        //获取接口创建记录
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> creates = changeRecord.getCreates();
        Set<Interface> ifs = new HashSet<Interface>(creates);

        Iterator<Interface> iter = ifs.iterator();
        while (iter.hasNext())
        {
            Interface inf = iter.next();
            String fdn = interfaceFdnParser.getFdn(inf);
            if (fdn == null)
            {
                LOGGER.error("Cannot parser fdn for interface: {}", inf.toString());
            }
            else
            {
                LOGGER.info("incrSyncPreProcess add interface, fdn = {}", fdn);
                if (fdn.isEmpty() && inf.getIfName().startsWith("Global-Ima-group"))
                {
                    String strIfName = inf.getIfName().replace('g', 'G');
                    inf.setIfName(strIfName);
                    fdn = interfaceFdnParser.getFdn(inf);
                }
                inf.setFdn(fdn);
                inf.setiQIfType(U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(inf.getIfName()));
                if (fdn.isEmpty() || "--".equals(fdn))
                {
                    LOGGER.error("decodeFdn is null: {}", inf);
                    changeRecord.cancelCreate(inf);
                }
            }
        }
    }

    /**
     * For every changed IPv4 address with both address and mask, the network address is derived
     * and stored. It is recorded as a modification only when the record holds any modify
     * properties at all, checked for the whole record rather than for this address.
     */
    private void decodeNetAddr(Context context)
    {
        IMOChangeRecord<Ipv4Address> ipv4ChangeRecord = context.getChangeRecord(Ipv4Address.class);
        Set<Ipv4Address> ipv4Addresss = ipv4ChangeRecord.getAllChanges();
        for (Ipv4Address ipv4Address : ipv4Addresss)
        {
            String ipAddr = ipv4Address.getIpAddr();
            String subnetMask = ipv4Address.getSubnetMask();
            if (null != ipAddr && null != subnetMask)
            {
                ipv4Address.setNetAddr(IpAddressUtil.getNetAddress(ipAddr, subnetMask));
                if (ipv4ChangeRecord.getAllModifyProperties().size() > 0)
                {
                    ipv4ChangeRecord.addModify(ipv4Address,
                            new PropertyChangeItem(IPV4_NETADDR, ipv4Address.getNetAddr(), null));
                }
            }
        }
    }

    /**
     * Turns a modification into a delete for a sub-interface (name with ".") whose deployStatus
     * change is recorded, whose deployStatus is 0 and whose parent name, the text before the first
     * ".", is among the deleted main interfaces. E.g. deleting "Eth0/1" and modifying "Eth0/1.100"
     * with deployStatus 0 makes "Eth0/1.100" a delete. Matches are collected first and converted
     * afterwards, so the modify set is not changed while it is iterated.
     */
    private void delPreDataWithOutMainIf(FullSyncTranslationContext translationContext) throws VMFException
    {
        Context context = translationContext.getContext();
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> modifys = changeRecord.getModifies();
        Set<Interface> deletes = changeRecord.getDeletes();
        Map<String, Integer> mapName = new HashMap<String, Integer>();
        for (Interface info : deletes)
        {
            if (info.getIfName().contains("."))
            {
                continue;
            }
            // Only names are looked up later; the stored devID is not compared.
            mapName.put(info.getIfName(), info.getDevID());

        }

        List<Interface> ifms = new ArrayList<Interface>(modifys.size());
        for (Interface inf : modifys)
        {
            if (!inf.getIfName().contains("."))
            {
                continue;
            }

            PropertyChangeItem item = changeRecord.getPropertyChangeItem(inf, "deployStatus");
            // 子接口隐去，但父接口往网元下发未成功的情况下，删除其子接口及下面的信息
            if (null != item && 0 == inf.getDeployStatus())
            {
                String ifname = inf.getIfName();
                int iPos = ifname.indexOf(".");
                String ifParenetName = ifname.substring(0, iPos);
                if (!mapName.containsKey(ifParenetName))
                {
                    continue;
                }
                ifms.add(inf);
            }
        }
        for (Interface ifm : ifms)
        {
            changeRecord.cancelModify(ifm);
            changeRecord.addDelete(ifm);
        }

    }

    /**
     * Interfaces whose iQIfType is 65562 or 1 get admin and oper status UP set on the object and
     * true is returned; a null type counts as 0 and gives false.
     */
    protected boolean isAlwaysUpInterface(Interface inf)
    {
        int type = (inf.getiQIfType() == null) ? 0 : inf.getiQIfType();
        if ((65562 == type)
                || (1 == type))
        {
            inf.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP);
            inf.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.UP);
            return true;
        }
        return false;
    }

    /**
     * 将更新端口操作状态和接口的操作状态相结合接口状态信息
     * 
     * @param incrSyncContext 增量同步上下文对象
     */
    @SuppressWarnings("unchecked")
    private void addPortsChangeRecord(IncreaseSyncTranslationContext incrSyncContext)
    {
        // Takes interfaces whose admin or oper status changed, fills in a missing FDN, skips FDNs
        // that are null or contain "LP" or "SUBIF" and entries missing devID, ifName or admin
        // status. The ports with the same devID and name are read from the database and each one
        // found gets its status from the matching interface and a modify record for adminStatus
        // and operStatus. A failed or empty port query records nothing.
        Context context = incrSyncContext.getContext();
        IMOChangeRecord<Interface> changeRecords = context.getChangeRecord(Interface.class);
        if (null == changeRecords)
        {
            return;
        }

        Collection<Interface> interfaces = changeRecords.getPropertyChangedMO(new String[] {
            "ifAdminStatus", "ifOperStatus"});
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        Collection<Port> ports = new ArrayList<Port>();
        Map<String, Interface> interfaceMap = new HashMap<String, Interface>();
        for (Interface tempInterface : interfaces)
        {
            if (null == tempInterface.getFdn() || tempInterface.getFdn().isEmpty())
            {
                tempInterface.setFdn(interfaceFdnParser.getFdn(tempInterface));
            }

            if (null == tempInterface.getFdn() || tempInterface.getFdn().contains("LP")
                    || tempInterface.getFdn().contains("SUBIF"))
            {
                continue;
            }

            Integer devID = tempInterface.getDevID();
            String ifName = tempInterface.getIfName();
            Integer adminStatue = tempInterface.getIfAdminStatus();
            if (null == devID || null == ifName || null == adminStatue)
            {
                continue;
            }

            // Key used to pair ports with interfaces, e.g. devID 12 and name "Eth0/1" give
            // "12_Eth0/1"; a port's name must equal the interface name to match.
            String indexStr = devID + "_" + ifName;
            interfaceMap.put(indexStr, tempInterface);

            Port portMo = new Port();
            portMo.setDevID(devID);
            portMo.setName(ifName);
            ports.add(portMo);
        }

        if (interfaceMap.isEmpty() || ports.isEmpty())
        {
            return;
        }

        Collection<Port> portsFromDB = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            portsFromDB = dao.queryByFields(Port.class, new String[] { "devID", "name" }, ports, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("query Ports By Fields error. ", e);
        }

        if (null == portsFromDB || portsFromDB.isEmpty())
        {
            return;
        }

        IMOChangeRecord<Port> changeRecord = context.addChangeRecord(Port.class);
        for (Port port : portsFromDB)
        {
            Integer devID = port.getDevID();
            String ifName = port.getName();
            String indexStr = devID + "_" + ifName;

            // A database port without a matching interface yields null here, which makes
            // isPortNeedAddToModifyLst return false and skips the port.
            Interface oInterface = interfaceMap.get(indexStr);
            boolean isNeedAddModify = isPortNeedAddToModifyLst(port, oInterface);

            Collection<String> changeItems = Arrays.asList(new String[] {"adminStatus", "operStatus"});
            if (isNeedAddModify)
            {
                changeRecord.addModify(port, changeItems);
            }
        }
        LOGGER.info("addPortsChangeRecord successfully.");
    }

    /**
     * isPortNeedAddToModifyLst 方法描述 : 获取需要更新端口的状态
     * 
     * @param port a Port type
     * @param oInterface a interface to change
     * @return Return a boolean type
     */
    private boolean isPortNeedAddToModifyLst(Port port, Interface oInterface)
    {
        // Returns false only when the port, the interface or its admin status is null; otherwise
        // it writes the statuses onto the port and returns true. Admin UP maps to ACTIVE and
        // anything else to INACTIVE. Oper UP maps to NORMAL and any other value to FAULT. With a
        // null oper status, an INACTIVE port is set to FAULT and an ACTIVE port keeps its oper
        // status.
        boolean isNeedRefresh = false;
        if (null == port || null == oInterface || null == oInterface.getIfAdminStatus())
        {
            LOGGER.error("oInterface is null. indexStr = ");
            return isNeedRefresh;
        }

        isNeedRefresh = true;
        if (Interface.IF_ADMIN_STATUS_ENUM.UP.intValue() == oInterface.getIfAdminStatus().intValue())
        {
            port.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.ACTIVE);
        }
        else
        {
            port.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.INACTIVE);
        }

        if (null == oInterface.getIfOperStatus())
        {
            if (Port.ENT_ADMIN_STATE_ENUM.INACTIVE.equals(port.getAdminStatus()))
            {
                port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.FAULT);
            }
            return isNeedRefresh;
        }

        if (Interface.IF_OPER_STATUS_ENUM.UP.intValue() == oInterface.getIfOperStatus().intValue())
        {
            port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.NORMAL);
        }
        else
        {
            port.setOperStatus(PhyEntity.ENT_OPER_STATE_ENUM.FAULT);
        }
        return isNeedRefresh;
    }

    /**
     * Adds Port and EthSubIf to the set returned by the base implementation, so both are handled
     * as persistent types of this feature.
     */
    @Override
    protected final synchronized Set<Class<? extends VmfMO>> getAllPersistentType(IDao dao)
    {
        Set<Class<? extends VmfMO>> allPersistentType = super.getAllPersistentType(dao);
        allPersistentType.add(Port.class);
        allPersistentType.add(EthSubIf.class);
        return allPersistentType;
    }

}
