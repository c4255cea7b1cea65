/*
 * Replaces or sets the IPv4 address on each requested port, then reports the outcome to the IP
 * allocation side. executeTask resolves each port's interface and looks up any address already
 * stored for it. A stored address is queued for deletion and remembered in replacedAddrs, and the
 * requested one is queued for creation. Both go into the interface's address list, and one
 * composite modify then applies the whole context. encode splits the addresses by each interface's
 * outcome: it releases the replaced ones of successful ports and the new ones of failed ports, and
 * it sends an occupy request for the new addresses that were applied.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortIPSetInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnSetPortIPRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

class DoIPAllocationTask extends AbstractNMIPAllocTask<QAsnSetPortIPReq, QAsnSetPortIPRsp> {


    /**
     * Message code passed to sendSyncMessage for the occupy request.
     */
    private static final int UNITEDMGR_OCCUPY_IP_REQ = 11537564;

    /**
     * poIPType value for the occupy request; the release request in encode also sends 1.
     */
    private static final int PORT = 1;

    /**
     * Old addresses queued for deletion, so encode can tell them apart from the new ones.
     */
    private final Set<Ipv4Address> replacedAddrs = Collections.newSetFromMap(new IdentityHashMap<Ipv4Address, Boolean>());

    @Override
    protected EOperationType getOperType() {
        return EOperationType.MODIFY;
    }

    @Override
    protected void executeTask(QAsnSetPortIPReq req, QAsnSetPortIPRsp rsp, Task task) {
        getLogger().info("begin to handle DoIPAllocationTask.");
        rsp.result.result = 0;
        // replacedAddrs is shared with encode on this instance, so clearing it keeps an earlier
        // run's entries from being classed as replaced.
        replacedAddrs.clear();

        //分配context
        IAsnTranslationContext asnTranslatorContext = getAsnTranslatorContext();
        Context context = asnTranslatorContext.getTransactionContext();

        //设置context改变的对象,为了后面的encode correlation
        context.addChangeRecord(Ipv4Address.class);
        context.addChangeRecord(Interface.class);

        //初始化对象
        IMOChangeRecord<Interface> ifmMoChangeRecord = context.getChangeRecord(Interface.class);
        IMOChangeRecord<Ipv4Address> ipv4AddrMoChangeRecord = context.getChangeRecord(Ipv4Address.class);

        QAsnPortIPSetInfo qasnPortIPSetInfo = null;
        Interface ifm = null;
        Ipv4Address ipV4Address = null;
        QAsnIPAddress asnIPAddr = null;

        //设置属性变化
        for (Object qasnPortIPObj : req.portIPList) {
            qasnPortIPSetInfo = (QAsnPortIPSetInfo) qasnPortIPObj;
            asnIPAddr = qasnPortIPSetInfo.ipAddr;

            // An FDN holding this marker after its first character uses the string-FDN lookup; a
            // null FDN, or a match at index 0, uses getIfmByFdn.
            String strFDN = StringUtil.globalString(qasnPortIPSetInfo.portIndex.strFDN);
            if(null != strFDN && strFDN.indexOf("LP=16|65571|") > 0 ){
                ifm = getIfmByStrFdn(qasnPortIPSetInfo.portIndex);
            }else{
                ifm = getIfmByFdn(qasnPortIPSetInfo.portIndex);
            }

            // 初始化IPv4对象
            ipV4Address = buildIpv4Address(asnIPAddr, ifm, false);

            if (null != ipV4Address) {
                try {
                    // Probe keyed by device ID, VR ID and interface name, used to fetch the
                    // address already stored for this interface.
                    Ipv4Address ipv4 = new Ipv4Address();
                    ipv4.setDevID(ifm.getDevID());
                    ipv4.setVrID(ifm.getVrID());
                    ipv4.setIfName(ifm.getIfName());
                    Collection<Ipv4Address> oIpv4Address = DaoFactory.getInstance().getDefaultVmfDao(null)
                            .queryByKeyNoCheck(Ipv4Address.class, Arrays.asList(ipv4),false);
                    if (!CollectionUtils.isEmpty(oIpv4Address)) {
                        Ipv4Address tmpdev = buildIpv4Address(asnIPAddr, ifm, false);
                        tmpdev.setIpAddr(oIpv4Address.iterator().next().getIpAddr());
                        ipv4AddrMoChangeRecord.addDelete(tmpdev);
                        // The identity set marks this exact object, so encode can tell it from the
                        // new address even though both come from the same builder call.
                        replacedAddrs.add(tmpdev);
                        ifm.addIpv4Addresss(Collections.singletonList(tmpdev));
                    }

                    ipv4AddrMoChangeRecord.addCreate(ipV4Address);

                    ifm.addIpv4Addresss(Collections.singletonList(ipV4Address));
                    ifmMoChangeRecord.addModify(ifm, new PropertyChangeItem("ipv4Addresss"));
                } catch (VMFException e) {
                    // If the query fails, nothing is queued for this port and the interface is not
                    // recorded as modified, but it still joins the query context below.
                    getLogger().error("[DoIPAllocationTask]get db error.", e);
                }

            }

            //设置Context
            addToIfmContext(ifm, qasnPortIPSetInfo.portIndex);
        }

        // Runs every queued create, delete and interface modify in one call; encode reads the
        // outcome from the context.
        getIfmCompositeService().modify(context);

        //返回encode
        encode(rsp, context);
    }

    /**
     * Splits the interface addresses by outcome: failed ports have their new addresses released
     * back to the pool; successful ones are reported as occupied and their old ones released.
     */
    protected void encode(QAsnSetPortIPRsp rsp, Context context) {
        OperResult operResult = context.getOperResult();
        Set<Interface> mos = context.getChangeRecord(Interface.class).getAllChanges();

        // These sets are built in encode from per-interface outcomes, not taken from the change
        // record's deletes.
        Set<Ipv4Address> deletes = new HashSet<>();
        Set<Ipv4Address> adds = new HashSet<>();
        for (Interface mo : mos) {
            String errorMsg = "";

            int errorCode = AsnTranslatorUtil.getMosResultCode(mo, operResult);
            ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if (null != errorInfo) {
                errorCode = errorInfo.getErrorCode();
                errorMsg = errorInfo.getErrorMessage();
            }

            // The last failing interface's code overwrites the overall result, as each failure
            // replaces rsp.result.
            if (0 != errorCode) {
                // A failed port's address list also holds the old address that was being replaced;
                // it stays on the device, so it is not released.
                for (Ipv4Address addr : mo.getIpv4Addresss()) {
                    if (!replacedAddrs.contains(addr)) {
                        deletes.add(addr);
                    }
                }
                rsp.result = buildQAsnErrInfoReturn(errorCode, errorCode);
            } else {
                // On success the list also holds the deleted old address, so it is released while
                // the new one is reported as occupied.
                for (Ipv4Address addr : mo.getIpv4Addresss()) {
                    (replacedAddrs.contains(addr) ? deletes : adds).add(addr);
                }
            }

            //封装rsp结果
            QAsnPortResult qasnPortResult = new QAsnPortResult();
            rsp.portResultList.add(qasnPortResult);
            // Without a query context for the interface, the port result is left with no
            // portIndex.
            if (null != getIfmQueryCtxByIfm(mo)) {
                qasnPortResult.portIndex = getIfmQueryCtxByIfm(mo).getqAsnUniResID();
            }
            qasnPortResult.result = buildAsnSingleReturn(0 == errorCode, errorCode, AsnUtil.getBytes(errorMsg));
        }

        //通知联合资源室，释放IP信息
        if (!CollectionUtils.isEmpty(deletes)) {
            // Releases both the new addresses of failed ports and the replaced addresses of
            // successful ones.
            QAsnReleasePortIpReq req = new QAsnReleasePortIpReq();
            req.poIPType = 1;
            try {
                // If conversion throws, the exception is logged and the request is still sent
                // without these entries.
                req.olstPortIp.addAll(convertToQAsnReleasePortIPInfo(deletes,context));
            } catch (VMFException e) {
                getLogger().error("encode delete ipv4address failed!", e);
            }
            sendSyncMessage('\u0bce', (byte) 0, 11536371, req, rsp, 60);
        }

        //通知联合资源室，分配IP地址
        if(!CollectionUtils.isEmpty(adds)) {
            // Only new addresses on interfaces whose modify succeeded reach this point.
            sendOccupyReq(adds);
        }
    }

    /**
     * Builds and sends the occupy request for addresses now in use; the local response object is
     * not read after the call.
     */
    private void sendOccupyReq(Set<Ipv4Address> adds) {
        getLogger().info("begin to send occupy ipaddress req.adds number is:{}", adds.size());
        if(CollectionUtils.isEmpty(adds))return;

        QAsnOccupyIPReq req = new QAsnOccupyIPReq();
        QAsnOccupyIPRsp rsp = new QAsnOccupyIPRsp();
        req.poIPType = PORT;
        req.olstOccuIP.addAll(encodeIpv4Mos(adds));
        sendSyncMessage('\u0bce', (byte) 0, UNITEDMGR_OCCUPY_IP_REQ, req, rsp,60);
    }

    /**
     * Converts each address to a QAsnPortIpInfo keyed by its interface. A temporary Interface
     * carrying device ID, VR ID and name is rebuilt to get the port index. The IP and mask are the
     * long values from TECommonUtils.ipAsLong, wrapped in BigInteger.
     */
    private Collection<QAsnPortIpInfo> encodeIpv4Mos(Set<Ipv4Address> adds) {
        Collection<QAsnPortIpInfo> asns = new ArrayList<>(adds.size());
        for (Ipv4Address ipv4Address : adds) {
            // Null entries are skipped, so the returned collection can be shorter than the input.
            if(null == ipv4Address) continue;
            try {
                QAsnPortIpInfo asnPortIpInfo = new QAsnPortIpInfo();
                asnPortIpInfo.allocErrCode = 0;
                Interface tmpInf = new Interface();
                tmpInf.setDevID(ipv4Address.getDevID());
                tmpInf.setVrID(ipv4Address.getVrID());
                tmpInf.setIfName(ipv4Address.getIfName());
                asnPortIpInfo.portIndex = fdnParser.getUniResID(tmpInf);
                asnPortIpInfo.portIp = BigInteger.valueOf(TECommonUtils.ipAsLong(ipv4Address.getIpAddr()));
                asnPortIpInfo.ipMask = BigInteger.valueOf(TECommonUtils.ipAsLong(ipv4Address.getSubnetMask()));
                asns.add(asnPortIpInfo);
            }catch(Exception e){
                // A conversion failure drops only this address; the rest are still returned and
                // sent.
                getLogger().error("encode QAsnPortIpInfo error. ipv4Address="+ipv4Address,e);
            }
        }
        return asns;
    }


}
