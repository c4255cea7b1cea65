/*
 * Translates between the tunnel-base ASN record and an RsvpTeTunnel model, together with the
 * tunnel's bound Interface. Encoding does four things: it writes the tunnel key and VR ID from an
 * RSVP-TE FDN parser, maps tunnel state to a two-value backup status, fills several fields with
 * fixed numbers, and encodes the tunnel interface either as IPv4 addresses (through a lazily
 * fetched QAsnAddress translator) or as an unnumbered reference. Decoding restores key fields from
 * the parser's index MO. decodePoTnlIfIP compares the requested Interface with its stored copy and
 * queues change records for the unnumbered name and the IPv4 addresses in the transaction context.
 * int2IpMask rewrites numeric masks into dotted form in place.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseTranslator;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class QAsnTunnelBaseSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnTunnelBaseTranslator>
{

    /* CHECKSTYLE:OFF */
    private static final int BACKUP_STATUS_INUSED = 1;

    /**
     * These are the two backup-status values encodeIBackupStatus can write; the in-use value 1 is
     * written only for one tunnel state.
     */
    private static final int BACKUP_STATUS_UNUSED = 0;

    /**
     * Parser for RSVP-TE tunnel FDNs. It builds the ASN key on encode and rebuilds an index MO
     * from that key on decode; the raw cast adapts its declared type.
     */
    private final IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    /**
     * Filled on first use by getQasnAddressTranslator and cached here.
     */
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator;

    public void decodeIBackupStatus(QAsnTunnelBase asn, RsvpTeTunnel mo,
            IAsnTranslationContext context)
    {
        // Backup status is decoded into the tunnel state through AsnTranslatorUtil, with the field
        // name tunnelState and the RSVP-TE tunnel masks.
        mo.setTunnelState(AsnTranslatorUtil.integerValue(asn.iBackupStatus,
                "tunnelState", QAsnTunnelBaseTranslator.getZRsvpTeTunnelMasks(), mo,
                context));
    }

    public void decodeKeyProperties(QAsnTunnelBase asn, RsvpTeTunnel mo) throws VMFException
    {
        // The index MO rebuilt from the key supplies the device, VR, serial number, tunnel name
        // and FDN.
        RsvpTeTunnel indexMo = (RsvpTeTunnel) fdnParser.getIndexMo(asn.oTunnelKey);
        mo.setDevID(indexMo.getDevID());
        mo.setVrID(indexMo.getVrID());
        mo.setSerialNum(indexMo.getSerialNum());
        mo.setTunnelName(indexMo.getTunnelName());
        mo.setFdn(indexMo.getFdn());
        // 有poVrID时以其为准
        if (null != asn.poVrID)
        {
            // This must come after the copy from the index MO, or the key's VR ID would overwrite
            // it. encodeKeyProperties writes poVrID from the same vrID field.
            mo.setVrID(asn.poVrID);
        }

    }

    public void decodePoTnlIfIP(Interface ifm, Interface ifmDb, IAsnTranslationContext context)
    {
        Context transactionContext = context.getTransactionContext();
        // The deployment status is always taken from the stored interface, whatever the request
        // carries.
        ifm.setDeployStatus(ifmDb.getDeployStatus());

        // 处理双向绑定关系
        // 数据库中接口没有绑定地址
        if (StringUtil.isEmpty(ifmDb.getUnNumIfName())
                && CollectionUtils.isEmpty(ifmDb.getIpv4Addresss()))
        {
            decodeTnlIfNone2x(ifm, transactionContext);
        }
        else if (!CollectionUtils.isEmpty(ifmDb.getIpv4Addresss())
                && StringUtil.isEmpty(ifmDb.getUnNumIfName()))
        {
            decodeTnlIfAddress2x(ifm, ifmDb, transactionContext);
        }
        // This is a separate if, but the three conditions never overlap: the first two need an
        // empty stored unnumbered name and this one needs a non-empty one, so exactly one helper
        // runs per call. For example, a stored interface with two addresses and no unnumbered name
        // goes only to decodeTnlIfAddress2x.
        if (!StringUtil.isEmpty(ifmDb.getUnNumIfName()))
        {
            decodeTnlIfUnnumbered2x(ifm, ifmDb, transactionContext);
        }

    }

    /**
     * The stored state is unnumbered, and the request picks the branch. A request that names an
     * unnumbered interface wins even if it also lists addresses, and in that case its own listed
     * addresses are queued for deletion.
     */
    private void decodeTnlIfUnnumbered2x(Interface ifm, Interface ifmDb,
            Context transactionContext)
    {
        // 下发中没有绑定地址，下发请求将地址清除并设置UnnumIfName
        if (StringUtil.isEmpty(ifm.getUnNumIfName())
                && CollectionUtils.isEmpty(ifm.getIpv4Addresss()))
        {

            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("unNumIfName"));
            // 删除原接口下地址
            transactionContext.addChangeRecord(Ipv4Address.class)
                    .addDelete(ifmDb.getIpv4Addresss());
        }
        // 无绑定地址下发，添加地址请求操作
        else if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss())
                && StringUtil.isEmpty(ifm.getUnNumIfName()))
        {

            // Only modify records are added here. Unlike decodeTnlIfNone2x, no create record is
            // queued for the requested addresses.
            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("unNumIfName"));
            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("ipv4Addresss"));
        }
        // 指定接口绑定
        else if (!StringUtil.isEmpty(ifm.getUnNumIfName()))
        {
            decodeUnnumbered(ifm, transactionContext);
        }
    }

    /**
     * The stored state has IPv4 addresses. The request decides whether they are cleared, replaced,
     * or swapped for an unnumbered reference.
     */
    private void decodeTnlIfAddress2x(Interface ifm, Interface ifmDb,
            Context transactionContext)
    {
        // 原接口有地址，下发中没有绑定地址
        if (StringUtil.isEmpty(ifm.getUnNumIfName())
                && CollectionUtils.isEmpty(ifm.getIpv4Addresss()))
        {

            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("ipv4Addresss"));
            // 为了删除数据库数据，需要在ifm下填充原IPv4
            ifm.setIpv4Addresss(ifmDb.getIpv4Addresss());
            transactionContext.addChangeRecord(Ipv4Address.class)
                    .addDelete(ifmDb.getIpv4Addresss());
        }
        // 地址变更操作，直接进行地址下发
        else if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss())
                && StringUtil.isEmpty(ifm.getUnNumIfName()))
        {

            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("ipv4Addresss"));
        }
        // address to unnumbered，删除原地址
        else if (!StringUtil.isEmpty(ifm.getUnNumIfName()))
        {

            // Records the name change, queues the stored addresses for deletion, and registers the
            // Ipv4Address change record that the loop below looks up, so this call has to run
            // first.
            decodeUnnumbered(ifm, ifmDb.getIpv4Addresss(), transactionContext);
            // 取消下发中地址的创建
            Collection<Ipv4Address> ipv4Addresss = ifm.getIpv4Addresss();
            if (CollectionUtils.isNotEmpty(ipv4Addresss))
            {
                // Each requested address is found in the Ipv4Address record registered above; the
                // cast expects that record to be an IMOChangeRecord.
                for (Ipv4Address address : ipv4Addresss)
                {
                    ((IMOChangeRecord) transactionContext.getAllChanges().get(Ipv4Address.class)).cancelCreate(address);

                }
            }
            // After being queued for deletion, the stored addresses are attached to the request
            // interface as key-referenced MOs.
            ifm.addKeyRefMos(ifmDb.getIpv4Addresss());
        }
    }

    /**
     * No stored binding exists. An unnumbered name in the request takes precedence over addresses,
     * and a request with neither records nothing.
     */
    private void decodeTnlIfNone2x(Interface ifm, Context transactionContext)
    {
        if (!StringUtil.isEmpty(ifm.getUnNumIfName()))
        {
            decodeUnnumbered(ifm, transactionContext);
        }
        else if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss()))
        {
            transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                    new PropertyChangeItem("ipv4Addresss"));
            // 创建下发中的地址
            transactionContext.addChangeRecord(Ipv4Address.class).addCreate(ifm.getIpv4Addresss());
        }
    }

    /**
     * The shared step for every switch to unnumbered: a modify record for unNumIfName plus a
     * delete record for the given addresses.
     */
    private void decodeUnnumbered(Interface ifm, Collection<Ipv4Address> ipv4Addresss,
            Context transactionContext)
    {
        transactionContext.addChangeRecord(Interface.class).addModify(ifm,
                new PropertyChangeItem("unNumIfName"));
        transactionContext.addChangeRecord(Ipv4Address.class).addDelete(ipv4Addresss);
    }

    /**
     * Variant used when the addresses to delete are those carried by the request interface itself
     * rather than the stored ones.
     */
    private void decodeUnnumbered(Interface ifm, Context transactionContext)
    {
        decodeUnnumbered(ifm, ifm.getIpv4Addresss(), transactionContext);
    }

    public void int2IpMask(Collection<QAsnIPAddress> asnIPAddresses)
    {
        if (CollectionUtils.isEmpty(asnIPAddresses))
        {
            return;
        }
        for (QAsnIPAddress qAsnIPAddress : asnIPAddresses)
        {
            String strValue = AsnUtil.strValue(qAsnIPAddress.mask);
            if (null == strValue)
            {
                continue;
            }
            if (!StringUtils.isNumeric(strValue))
            {
                getLogger().error("qAsnIPAddress.mask is not number, mask={}", strValue);
                continue;
            }
            qAsnIPAddress.mask = AsnUtil
                    .getBytes(IpAddressUtil.intMask2DotMask(Integer.valueOf(strValue)));
        }
    }

    public void decodeStrDestinationIP(QAsnTunnelBase asn, RsvpTeTunnel mo)
    {
        // The destination IP bytes become the egress LSR ID. encodeStrEgressLsrID writes that
        // value to strEgressLsrID, not back to strDestinationIP.
        mo.setMplsTunnelEgressLSRId(StringUtil.globalString(asn.strDestinationIP));
    }

    public void encodeIBackupStatus(RsvpTeTunnel mo, QAsnTunnelBase asn)
    {
        // Only BACKUP_IN_USE_PRI_SETTING encodes as 1; every other state, including null, encodes
        // as 0.
        if (RsvpTeTunnel.TUNNEL_STATE_ENUM.BACKUP_IN_USE_PRI_SETTING.equals(mo.getTunnelState()))
        {
            asn.iBackupStatus = BACKUP_STATUS_INUSED;
        }
        else
        {
            asn.iBackupStatus = BACKUP_STATUS_UNUSED;
        }
    }

    /**
     * This encoder and the ones below up to encodePoDirection write fixed values, whatever the
     * tunnel holds.
     */
    public void encodeIBindingTnlIf(QAsnTunnelBase asn)
    {
        asn.iBindingTnlIf = 1;
    }

    public void encodeIFRRStatus(QAsnTunnelBase asn)
    {
        asn.iFRRStatus = 0;
    }

    public void encodeIPosition(QAsnTunnelBase asn)
    {
        asn.iPosition = 1;
    }

    public void encodeISignalType(QAsnTunnelBase asn)
    {
        asn.iSignalType = 4;
    }

    public void encodeITransportType(QAsnTunnelBase asn)
    {
        asn.iTransportType = 1;
    }

    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnTunnelBase asn) throws VMFException
    {

        // The key and the VR ID are written together. decodeKeyProperties prefers poVrID over the
        // key's VR ID when reading them back.
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        asn.poVrID = mo.getVrID();

    }

    public void encodePoDirection(QAsnTunnelBase asn)
    {
        asn.poDirection = 0;
    }

    public void encodePoTnlIfIP(RsvpTeTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only the first key-referenced Interface is used. With none, nothing in the record
        // changes.
        List<Interface> infs = mo.getKeyRefMos(Interface.class);
        if (CollectionUtils.isEmpty(infs))
        {
            return;
        }
        Interface inf = infs.iterator().next();
        // The description and MTU are copied before the address branch, so they are written even
        // when the address translator is unavailable.
        asn.strDescription = StringUtil.globalByte(inf.getIfDescr());
        asn.poMTU = inf.getIfMtu();

        // An interface without IPv4 addresses is treated as unnumbered. If it also has no
        // unnumbered name, poTnlIfIP is left as it was.
        if (CollectionUtils.isEmpty(inf.getIpv4Addresss()))
        {
            processEncodeUnnumberedIf(asn, inf);
        }
        else
        {
            // A fresh default-valued QAsnAddress is created only when none exists; an existing one
            // is reused and overwritten by the translator.
            if (null == asn.poTnlIfIP)
            {
                asn.poTnlIfIP = new QAsnAddress();
                AsnUtil.setDefaultAsnValue(asn.poTnlIfIP);
            }
            // If the translator cannot be found, the error is logged and poTnlIfIP keeps its
            // current values.
            if (getQasnAddressTranslator() == null)
            {
                getLogger().error("Get QAsnAddress AsnTranslator failed.");
                return;
            }
            getQasnAddressTranslator().encode(inf, asn.poTnlIfIP, context);
        }

    }

    public void processEncodeUnnumberedIf(QAsnTunnelBase asn, Interface inf)
    {
        // Nothing happens for an empty unnumbered name. Otherwise poTnlIfIP and its poUnnumbered
        // part are created on demand before being filled.
        if (!StringUtil.isEmpty(inf.getUnNumIfName()))
        {
            // 在后续UnnumberedIf编码会使用，如果为空需要额外处理
            if (null == asn.poTnlIfIP)
            {
                asn.poTnlIfIP = new QAsnAddress();
                AsnUtil.setDefaultAsnValue(asn.poTnlIfIP);
            }

            // 添加unnumberedIf
            if (null == asn.poTnlIfIP.poUnnumbered)
            {
                asn.poTnlIfIP.poUnnumbered = new QAsnIPUnnumbered();
            }
            encodeUnnumberedIf(asn.poTnlIfIP.poUnnumbered, inf);

        }
    }

    public void encodeStrDescription(RsvpTeTunnel mo, QAsnTunnelBase asn)
    {
        asn.strDescription = AsnUtil.getBytes(mo.getStrDescription());
    }

    public void encodeStrEgressLsrID(RsvpTeTunnel mo, QAsnTunnelBase asn)
    {
        asn.strEgressLsrID = AsnUtil.getBytes(mo.getMplsTunnelEgressLSRId());
    }

    public IAsnTranslator<QAsnAddress, Interface> getQasnAddressTranslator()
    {
        // Fetched lazily from Activator and cached. A null result is not cached, so the lookup is
        // tried again on the next call.
        if (null == qasnAddressTranslator)
        {
            qasnAddressTranslator = Activator.getAsnTranslator(QAsnAddress.class, Interface.class);
        }
        return qasnAddressTranslator;
    }

    private void encodeUnnumberedIf(QAsnIPUnnumbered asn, Interface mo)
    {
        // Any null input, including a null unnumbered name, leaves asn untouched.
        if (null == asn || null == mo || null == mo.getUnNumIfName())
        {
            return;
        }
        else
        {
            // A temporary Interface with the source's device and VR, but with the unnumbered name
            // as its ifName, yields the resource ID of that named interface.
            Interface unnumberIf = new Interface();
            unnumberIf.setDevID(mo.getDevID());
            unnumberIf.setVrID(mo.getVrID());
            unnumberIf.setIfName(mo.getUnNumIfName());

            InterfaceFdnParser interfaceFdnFarser = new InterfaceFdnParser();
            // 按UniResID格式设置unnumberedIf
            asn.unnumberedIf = interfaceFdnFarser.getUniResID(unnumberIf);

            // The address part is set to a default-valued QAsnIPAddress rather than a concrete
            // address.
            QAsnIPAddress qAsnIPAddress = new QAsnIPAddress();
            AsnUtil.setDefaultAsnValue(qAsnIPAddress);
            asn.unnumberedAddr = qAsnIPAddress;
            return;
        }
    }

}
