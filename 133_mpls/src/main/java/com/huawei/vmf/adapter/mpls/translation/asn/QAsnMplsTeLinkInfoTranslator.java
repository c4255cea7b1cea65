/*
 * Translates a TE link record to and from a TeLink MO. The link is keyed by an interface: encoding
 * builds a resource ID from the MO's device, VR and interface name, and decoding parses that ID's
 * FDN back into those fields. Besides metric and admin groups, decoding reads the four bandwidth
 * fields only when the operation mask flags one of them. It then forces fixed and dynamic
 * bandwidth to exclude each other and records the forced changes in the transaction. SRLG groups
 * pass through QAsnSrlgGroupTranslator in both directions, while affinity names are only encoded.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrlgGroupList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AdministrativeNameGroup;

import org.springframework.util.CollectionUtils;

/**
 * QAsnMplsTeLinkInfoTranslator转换器
 * 
 */
public class QAsnMplsTeLinkInfoTranslator
    extends AbstractAsnTranslator<QAsnMplsTeLinkInfo, TeLink>
{

    /**
     * 编码
     * <p>
     * Description:encode概要描述<br>
     * </p>
     * 
     * @param mo
     *            mo实体
     * @param asn
     *            asn模型实体
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    @Override
    public void encode(TeLink mo, QAsnMplsTeLinkInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A null asn or mo returns with the record unchanged. Otherwise the parts are written in
        // this order: key, scalar fields, SRLG list, affinity names, then the operation result and
        // the change mask.
        if (asn == null || mo == null)
        {
            return;
        }

        // Key
        encodeKeyProperties(mo, asn, context);

        // TE Link
        encodeTeLink(mo, asn, context);

        // srlg group
        encodeSrlgGroupList(mo, asn, context);

        // admin name
        encodeAffinityName(mo, asn, context);
        // 操作结果
        asn.poOperResult = getAsnOperResult(mo, context);

        // 赋值
        setChangeMask(mo, context, z_teLinkMasks);
    }

    /**
     * 解码
     * 
     * @param asn
     *            模型实体
     * @param mo
     *            实体
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    @Override
    public void decode(QAsnMplsTeLinkInfo asn, TeLink mo, IAsnTranslationContext context)
        throws VMFException
    {
        // After this null guard, decode fills in the key, the scalar and bandwidth fields and the
        // SRLG groups, and only then flags changes from poOperMask.
        if (asn == null || mo == null)
        {
            return;
        }

        // 解码Key
        decodeKeyProperties(asn, mo, context);
        // 解码TeLink
        decodeTeLink(asn, mo, context);
        // 解码SrlgGroupList
        decodeSrlgGroupList(asn, mo, context);
        // 赋值
        setChanged(mo, z_teLinkMasks, asn.poOperMask, context);
    }

    /**
     * Description：根据QAsnMplsTeLinkInfo解码Key字段值到TeLink中
     * 
     * @param asn
     *            asn模型实体
     * @param mo
     *            mo实体
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    private void decodeKeyProperties(QAsnMplsTeLinkInfo asn, TeLink mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // oInterfaceKey and its FDN are dereferenced without a check, so every decoded record must
        // carry an interface key. The FDN bytes become a string that is parsed into an Interface,
        // whose device, VR, name and FDN become the link's key.
        QAsnUniResID uniResId = asn.oInterfaceKey;
        InterfaceFdnParser ifmParser = new InterfaceFdnParser();
        Interface moIndex = ifmParser.getIndexMo(StringUtil.globalString(uniResId.strFDN));
        AsnTranslatorUtil.copyDevAndVrId(moIndex, mo);
        mo.setInterfaceName(moIndex.getIfName());
        mo.setFdn(moIndex.getFdn());
    }

    /**
     * Description:获取ASN class
     * 
     * @return Class
     */
    public Class<QAsnMplsTeLinkInfo> getAsnClass()
    {
        return QAsnMplsTeLinkInfo.class;
    }

    /**
     * Description:获取Mo class
     * 
     * @return Class
     */
    public Class<TeLink> getMoClass()
    {
        return TeLink.class;
    }

    /**
     * 解码TeLink
     * 
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */

    private void decodeTeLink(QAsnMplsTeLinkInfo asn, TeLink mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Each helper receives the MO property name and z_teLinkMasks along with the raw field, so
        // these strings have to match the names in that table.
        mo.setTeIfMetric(integerValue(asn.iTeIfMetric, "teIfMetric", z_teLinkMasks, mo, context));
        mo.setAdminGroups(strValue(asn.strAdminGroups, "adminGroups", z_teLinkMasks, mo, context));

        // The MO is stored in the context under TeLink's class name only after bandwidth decoding.
        decodeBandwidthInfo(asn, mo, context);
        // 添加关联mo
        context.addProperty(TeLink.class.getName(), mo);
    }

    /**
     * 解码带宽信息
     * 
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    private void decodeBandwidthInfo(QAsnMplsTeLinkInfo asn, TeLink mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 仅在带宽相关字段有变更时解码
        if (null == asn.poOperMask
            || 0 == (asn.poOperMask & (TE_LINK_MAXRESERVABLEVALE_CHG | TE_LINK_BC0BANDWIDTH_CHG | TE_LINK_DYNMAXBWPERCENT_CHG | TE_LINK_DYNBC0BWPERCENT_CHG)))
        {
            // The four bandwidth bits OR to 60. For example, mask 3 (metric and admin groups)
            // gives 3 & 60 = 0 and returns here, while mask 4 passes. A null mask also returns.
            return;
        }
        // All four bandwidth fields are read as soon as any one of their bits is set, not only the
        // flagged ones.
        mo.setTeIfMaxreservablebandwidth(longValue(asn.poMaxReservableVale,
            "teIfMaxreservablebandwidth",
            z_teLinkMasks,
            mo,
            context));
        mo.setTeIfBc0bandwidth(longValue(asn.poBc0bandwidth,
            "teIfBc0bandwidth",
            z_teLinkMasks,
            mo,
            context));
        mo.setTeIfDynMaxBwPercent(integerValue(asn.poDynMaxBwPercent,
            "teIfDynMaxBwPercent",
            z_teLinkMasks,
            mo,
            context));

        mo.setTeIfDynBc0BwPercent(integerValue(asn.poDynBc0BwPercent,
            "teIfDynBc0BwPercent",
            z_teLinkMasks,
            mo,
            context));

        // 配置了固定带宽时清除动态带宽百分比
        if (null != mo.getTeIfMaxreservablebandwidth() && mo.getTeIfMaxreservablebandwidth() > 0)
        {
            // Fixed bandwidth takes precedence. With max reservable 1000 and dynamic max 50, both
            // percentages are nulled here, so the next check sees null and leaves 1000 in place.
            mo.setTeIfDynMaxBwPercent((Integer)null);
            mo.setTeIfDynBc0BwPercent((Integer)null);
            // Explicit change records make the cleared percentages appear as modifications in the
            // transaction.
            IMOChangeRecord<TeLink> recorder =
                context.getTransactionContext().addChangeRecord(TeLink.class);
            recorder.addModify(mo, new PropertyChangeItem("teIfDynMaxBwPercent"));
            recorder.addModify(mo, new PropertyChangeItem("teIfDynBc0BwPercent"));
        }

        // 配置了动态带宽百分比时将固定带宽置0
        if (null != mo.getTeIfDynMaxBwPercent() && 0 < mo.getTeIfDynMaxBwPercent())
        {
            // Reached only when max reservable is null or 0 and the dynamic max percent is
            // positive, for example 50. Both fixed bandwidths are then set to 0 and recorded as
            // modified.
            mo.setTeIfMaxreservablebandwidth(longValue(Integer.valueOf(0)));
            mo.setTeIfBc0bandwidth(longValue(Integer.valueOf(0)));
            IMOChangeRecord<TeLink> recorder =
                context.getTransactionContext().addChangeRecord(TeLink.class);
            recorder.addModify(mo, new PropertyChangeItem("teIfMaxreservablebandwidth"));
            recorder.addModify(mo, new PropertyChangeItem("teIfBc0bandwidth"));
        }
    }

    private void decodeSrlgGroupList(QAsnMplsTeLinkInfo asn, TeLink mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An absent list leaves the MO's groups untouched and unflagged.
        if (null == asn.poSrlgGroupList)
        {
            return;
        }

        QAsnSrlgGroupTranslator qasnSrlgGroupTranslator = new QAsnSrlgGroupTranslator();
        // Decoded groups are passed to addSrlgGroups on the existing MO, and then the MO's whole
        // list is flagged as the srlgGroups change.
        mo.addSrlgGroups(qasnSrlgGroupTranslator.decode(asn.poSrlgGroupList, context));

        setChanged(mo, "srlgGroups", mo.getSrlgGroups(), context);
    }

    /**
     * 编码Key
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    private void encodeKeyProperties(TeLink mo, QAsnMplsTeLinkInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Builds a temporary Interface from the link's device, VR and interface name, and the FDN
        // parser turns it into the record's resource ID. This is the reverse of
        // decodeKeyProperties.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getInterfaceName());
        asn.oInterfaceKey = fdnParser.getUniResID(ifMo);
    }

    /**
     * 编码TE Link
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    private void encodeTeLink(TeLink mo, QAsnMplsTeLinkInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The metric and the percentages are written as ints; admin groups and the two bandwidths
        // are written as bytes through AsnUtil.getBytes.
        asn.iTeIfMetric = AsnUtil.intValue(mo.getTeIfMetric());

        asn.strAdminGroups = AsnUtil.getBytes(mo.getAdminGroups());
        asn.poMaxReservableVale = AsnUtil.getBytes(mo.getTeIfMaxreservablebandwidth());
        asn.poBc0bandwidth = AsnUtil.getBytes(mo.getTeIfBc0bandwidth());

        asn.poDynMaxBwPercent = AsnUtil.intValue(mo.getTeIfDynMaxBwPercent());
        asn.poDynBc0BwPercent = AsnUtil.intValue(mo.getTeIfDynBc0BwPercent());

        // 赋值
        context.addProperty(TeLink.class.getName(), mo);
    }

    /**
     * 编码SrlgGroup List
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    private void encodeSrlgGroupList(TeLink mo, QAsnMplsTeLinkInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Empty or null groups leave poSrlgGroupList untouched.
        if (CollectionUtils.isEmpty(mo.getSrlgGroups()))
        {
            return;
        }

        if (null == asn.poSrlgGroupList)
        {
            asn.poSrlgGroupList = new QAsnSrlgGroupList();
        }

        QAsnSrlgGroupTranslator qasnSrlgGroupTranslator = new QAsnSrlgGroupTranslator();
        // Encoded groups are appended to any list already on the record.
        asn.poSrlgGroupList.addAll(qasnSrlgGroupTranslator.encode(mo.getSrlgGroups(), context));
    }

    /**
     * 编码affinity 名称
     * 
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     *             异常
     */
    private void encodeAffinityName(TeLink mo, QAsnMplsTeLinkInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // With no names, no affinity list is created.
        if (CollectionUtils.isEmpty(mo.getAdministrativeNameGroups()))
        {
            return;
        }

        // Unlike the SRLG list, each call puts a fresh list in place of any existing one.
        asn.poAffinityNameList = new QAsnStrList();
        for (AdministrativeNameGroup administrativeNameGroup : mo.getAdministrativeNameGroups())
        {
            asn.poAffinityNameList.add(StringUtil.globalByte(administrativeNameGroup.getAffinityName()));
        }
    }

    /**
     * Description:变更记录，teIfMetric
     * 
     */
    public static final int TE_LINK_TEIFMETRIC_CHG = 1;

    /**
     * Description:变更记录，adminGroups
     * 
     */
    public static final int TE_LINK_ADMINGROUPS_CHG = 2;

    /**
     * Description:变更记录，maxReservableVale
     * 
     */
    public static final int TE_LINK_MAXRESERVABLEVALE_CHG = 4;

    /**
     * Description:变更记录，Bc0bandwidth
     * 
     */
    public static final int TE_LINK_BC0BANDWIDTH_CHG = 8;

    /**
     * Description:变更记录，dynMaxBwPercent
     * 
     */
    public static final int TE_LINK_DYNMAXBWPERCENT_CHG = 16;

    /**
     * Description:变更记录，dynBc0BwPercent
     * 
     */
    public static final int TE_LINK_DYNBC0BWPERCENT_CHG = 32;

    /**
     * Description:变更记录，srlgGroupList
     * 
     */
    public static final int TE_LINK_SRLGGROUPLIST_CHG = 64;

    /**
     * Maps TeLink property names to single-bit masks from 1 to 64, so several changes OR into one
     * value. For example, a metric change plus an SRLG change gives 1 | 64 = 65. Both encode and
     * decode pass this table to the change helpers.
     */
    private static final Object[][] z_teLinkMasks = new Object[][] {
        {"teIfMetric", TE_LINK_TEIFMETRIC_CHG}, {"adminGroups", TE_LINK_ADMINGROUPS_CHG},
        {"teIfMaxreservablebandwidth", TE_LINK_MAXRESERVABLEVALE_CHG},
        {"teIfBc0bandwidth", TE_LINK_BC0BANDWIDTH_CHG},
        {"teIfDynMaxBwPercent", TE_LINK_DYNMAXBWPERCENT_CHG},
        {"teIfDynBc0BwPercent", TE_LINK_DYNBC0BWPERCENT_CHG}, {"srlgGroups", TE_LINK_SRLGGROUPLIST_CHG}};
}
