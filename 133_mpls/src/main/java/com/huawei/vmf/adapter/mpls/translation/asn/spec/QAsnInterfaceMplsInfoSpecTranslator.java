/*
 * Translates between the QAsnInterfaceMplsInfo ASN record and an MplsInterface managed object,
 * with one decode and one encode method per ASN field. Decoding first resolves the interface from
 * iInterfaceKey and attaches RsvpInterface and TeLink key-ref MOs. Later decoders work on the
 * first of those key-refs and compare them with what the MplsDao returns. They then record create,
 * modify or delete entries in the transaction context's change records, gated by bits of
 * asn.poOperMask. When the IQAsnInterfaceMplsInfoSpecTranslator extension point is registered,
 * several steps are handed to it. Encoding copies MO values back into asn fields; some fields are
 * fixed and some are left untouched.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnInterfaceMplsInfoSpecTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsInterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AdministrativeNameGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.SrlgGroup;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnInterfaceMplsInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Decode methods take (asn, mo, context) and encode methods take (mo, asn, context). The TE, RSVP,
 * Hello, SRLG and name-group decoders act on the first RsvpInterface or TeLink in mo's key-ref
 * list. If the key-ref decoders have not added those beforehand, these methods return early or
 * throw.
 */
public class QAsnInterfaceMplsInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnInterfaceMplsInfoTranslator>
{
    /**
     * 接口没有开启MPLS特性
     */
    public static final int DELETE = 0;

    /**
     * 接口开启MPLS特性
     */
    public static final int ADD = 1;

    /**
     * 无效宏
     */
    public static final int INVALID = -1;

    /**
     * DetectMultipier属性变化标识，对应RsvpInterface MO的bfdDetectMultiplier属性
     */
    public static final int DETECTMULTIPIER_CHG = 1;

    /**
     * minRcvInterval属性变化标识，对应RsvpInterface MO的bfdMinRxInterval属性
     */
    public static final int MINRCVINTERVAL_CHG = 2;

    /**
     * minSendInterval属性变化标识，对应RsvpInterface MO的bfdMinTxInterval属性
     */
    public static final int MINSENDINTERVAL_CHG = 4;

    /**
     * enableType属性变化标识，对应RsvpInterface MO的bfdAbility属性
     */
    public static final int ENABLETYPE_CHG = 8;

    /**
     * Property name put in the MplsInterface modify record by decodeMtuValue.
     */
    public static final String MTU_VALUE = "mtuValue";

    /**
     * Suffix appended to the device/VR/interface key under which decodeIInterfaceMpls stores
     * asn.poOperMask in the context, which keeps it apart from the plain key holding
     * iInterfaceMpls.
     */
    public static final String OPER_MASK = "OperMask";

    /**
     * Name matched against each poExAttrList entry in decodeSrlgValue; a match that has a value
     * records an SrlgGroup create.
     */
    public static final String CREATE_TEIFSRLGVALUE = "createTeIfSrlgValue";

    /**
     * Counterpart of CREATE_TEIFSRLGVALUE: a matching entry that has a value records a delete of
     * the SrlgGroup carrying that value.
     */
    public static final String DELETE_TEIFSRLGVALUE = "deleteTeIfSrlgValue";

    /**
     * 扩展点存在时TeLink动态带宽百分比的默认值100
     */
    private static final int DEFAULT_PERCENT_MAX_FOR_EXTPOINT_BANDWIDTH = 100;

    /**
     * 开启/去使能接口MPLS功能<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodeIInterfaceMpls(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A registered extension point alone handles iInterfaceMpls. Otherwise the raw value is
        // stored in the context under a device/VR/interface key, for other code to read.
        IQAsnInterfaceMplsInfoSpecTranslator extPoint = (IQAsnInterfaceMplsInfoSpecTranslator) ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IQAsnInterfaceMplsInfoSpecTranslator.class);
        if (null != extPoint)
        {
            extPoint.decodeIInterfaceMpls(asn, mo, context);
        }
        else
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getInterfaceName());
            getLogger().info("QAsnInterfaceMplsInfoSpecTranslator   asn.iInterfaceMpls is :{}", asn.iInterfaceMpls);
            context.addProperty(key, asn.iInterfaceMpls);
            getLogger().info("QAsnInterfaceMplsInfoSpecTranslator   context.getProperty(key) is :{}",
                    (Object) context.getProperty(key));
        }
        getLogger().info("QAsnInterfaceMplsInfoSpecTranslator   asn.poOperMask is :{}", asn.poOperMask);
        // The operation mask is stored on both paths, so it is in the context whichever path
        // handled iInterfaceMpls.
        String keyAddOperMask = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getInterfaceName(), OPER_MASK);
        context.addProperty(keyAddOperMask, asn.poOperMask);
    }

    /**
     * 开启/去使能接口MPLS TE功能<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodeIInterfaceMplsTe(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // As in decodeIInterfaceMpls, a registered extension point takes over completely. The
        // default path below decides from whether the TeLink is already stored.
        IQAsnInterfaceMplsInfoSpecTranslator extPoint = (IQAsnInterfaceMplsInfoSpecTranslator) ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IQAsnInterfaceMplsInfoSpecTranslator.class);
        if (null != extPoint)
        {
            extPoint.decodeIInterfaceMplsTe(asn, mo, context);
        }
        else
        {
            List<TeLink> teLinks = mo.getKeyRefMos(TeLink.class);
            // Needs the TeLink added by decodeKeyRefMoTeLink; without one there is nothing to
            // create or delete.
            if (CollectionUtils.isEmpty(teLinks))
            {
                return;
            }

            TeLink ifm = teLinks.iterator().next();
            // Looks up the stored TeLink by the key fields of the key-ref copy, to choose between
            // create and delete.
            Collection<TeLink> ifms = MplsDao.newInstance().queryByKey(TeLink.class, Arrays.asList(ifm), false);

            IMOChangeRecord<TeLink> record =
                    context.getTransactionContext().addChangeRecord(TeLink.class);

            // Create only when TE is ADD and mask bit 2 marks the change, and only if no TeLink is
            // stored yet, so a repeated enable records no second create.
            if (ADD == asn.iInterfaceMplsTe && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 2))
            {
                if (CollectionUtils.isEmpty(ifms))
                {
                    record.addCreate(ifm);
                }
            }
            else if (mplsTeDelete(asn) || mplsDelete(asn))
            {
                // Delete when TE or MPLS itself was switched off with its own mask bit set, and
                // only if a TeLink is stored.
                if (!CollectionUtils.isEmpty(ifms))
                {
                    record.addDelete(ifm);
                }
            }
        }

    }

    /**
     * True when iInterfaceMpls is DELETE and mask bit 1 is set. The TE and RSVP decoders reuse it,
     * so switching MPLS off also removes the TeLink and the RsvpInterface.
     */
    private boolean mplsDelete(QAsnInterfaceMplsInfo asn)
    {
        return (DELETE == asn.iInterfaceMpls) && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 1);
    }

    /**
     * True when iInterfaceMplsTe is DELETE and mask bit 2 is set. decodePoRSVPTE also uses it to
     * delete the RsvpInterface.
     */
    private boolean mplsTeDelete(QAsnInterfaceMplsInfo asn)
    {
        return (DELETE == asn.iInterfaceMplsTe) && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 2);
    }

    /**
     * 接口索引<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodeKeyProperties(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
        // Resolves the numeric iInterfaceKey to an Interface index MO and copies its device, VR,
        // name and FDN. The key-ref decoders then copy these key fields into the child MOs.
        Interface temp = fdnParser.getIndexMo(asn.iInterfaceKey);
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        mo.setInterfaceName(temp.getIfName());
        mo.setFdn(temp.getFdn());
    }

    /**
     * rsvp接口MO<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodeKeyRefMoRsvpInterface(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The RsvpInterface carries only mo's key fields, so decodeKeyProperties has to run first
        // for them to be filled. decodePoRSVPTE, decodePoRSVPTEHello and the BFD decoder later
        // look it up or fill it.
        RsvpInterface rsvpInterface = new RsvpInterface();
        rsvpInterface.setDevID(mo.getDevID());
        rsvpInterface.setVrID(mo.getVrID());
        rsvpInterface.setInterfaceName(mo.getInterfaceName());
        mo.addKeyRefMo(rsvpInterface);
    }

    /**
     * TeLink MO<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodeKeyRefMoTeLink(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        TeLink teLink = new TeLink();
        teLink.setDevID(mo.getDevID());
        teLink.setVrID(mo.getVrID());
        teLink.setInterfaceName(mo.getInterfaceName());
        Object extPoint = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // When the 98VRP port-detail extension point is registered, both dynamic bandwidth
        // percentages start at 100. Otherwise the new TeLink leaves them unset.
        if (extPoint != null)
        {
            teLink.setTeIfDynBc0BwPercent(DEFAULT_PERCENT_MAX_FOR_EXTPOINT_BANDWIDTH);
            teLink.setTeIfDynMaxBwPercent(DEFAULT_PERCENT_MAX_FOR_EXTPOINT_BANDWIDTH);

        }
        mo.addKeyRefMo(teLink);
    }

    /**
     * 开启/去使能接口LDP功能<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodePoiInterfaceLDP(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null value means the field was not sent; nothing is attached and nothing is recorded.
        if (asn.poiInterfaceLDP == null)
        {
            return;
        }

        // Both MOs are keyed in the _public_ VRF, and the instance holds the interface in its
        // ldpInterfaces list.
        LdpInterface ldpInterface = new LdpInterface();
        ldpInterface.setDevID(mo.getDevID());
        ldpInterface.setVrID(mo.getVrID());
        ldpInterface.setVrfName("_public_");
        ldpInterface.setIfName(mo.getInterfaceName());

        LdpInstance ldpInstance = new LdpInstance();
        ldpInstance.setDevID(mo.getDevID());
        ldpInstance.setVrID(mo.getVrID());
        ldpInstance.setVrfName("_public_");
        ldpInstance.addLdpInterfaces(CommonUtil.genList(ldpInterface));

        // The instance is attached as a key-ref before any early return, so it is on mo even when
        // no change is recorded.
        mo.addKeyRefMo(ldpInstance);

        IMOChangeRecord<LdpInstance> instanceRecord =
                context.getTransactionContext().addChangeRecord(LdpInstance.class);
        IMOChangeRecord<LdpInterface> ifmRecord =
                context.getTransactionContext().addChangeRecord(LdpInterface.class);

        MplsDao dao = MplsDao.newInstance();

        // Whether the interface and the instance are already stored decides between create, modify
        // and delete below.
        Collection<LdpInterface> ifms =
                dao.queryByKey(LdpInterface.class, Arrays.asList(ldpInterface), false);

        Collection<LdpInstance> instances =
                dao.queryByKey(LdpInstance.class, Arrays.asList(ldpInstance), false);

        // Enable path: poiInterfaceLDP is ADD and mask bit 8 is set.
        if (ADD == asn.poiInterfaceLDP
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8))
        {

            // If the interface is already stored there is nothing to do, which keeps a repeated
            // enable from creating it twice.
            if (!CollectionUtils.isEmpty(ifms))
            {
                return;
            }

            // A missing instance is created together with the interface; an existing one is
            // recorded as modified in ldpInterfaces.
            if (CollectionUtils.isEmpty(instances))
            {
                instanceRecord.addCreate(ldpInstance);
            }
            else
            {
                instanceRecord.addModify(ldpInstance, new PropertyChangeItem("ldpInterfaces"));
            }

            ifmRecord.addCreate(ldpInterface);
        }
        else if (poRsvpTeChange(asn) || poiInterfaceLdpChange(asn))
        {
            // Disable path, reached when LDP or RSVP-TE is switched off. It acts only when both
            // the interface and its instance are stored; it then deletes the interface and marks
            // the instance as changed.
            if (CollectionUtils.isEmpty(ifms) || CollectionUtils.isEmpty(instances))
            {
                return;
            }
            instanceRecord.addModify(ldpInstance,new PropertyChangeItem(LdpInstance.class.getName()));
            ifmRecord.addDelete(ldpInterface);
        }
    }

    /**
     * Only reached after decodePoiInterfaceLDP has checked poiInterfaceLDP for null, so this
     * comparison never meets a null value on that path.
     */
    private boolean poiInterfaceLdpChange(QAsnInterfaceMplsInfo asn)
    {
        return DELETE == asn.poiInterfaceLDP
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8);
    }

    /**
     * The null test comes first because the comparison is with an int. If decodePoRSVPTE ran
     * earlier, a missing value has already become INVALID, and this returns false.
     */
    private boolean poRsvpTeChange(QAsnInterfaceMplsInfo asn)
    {
        return null != asn.poRSVPTE && DELETE == asn.poRSVPTE
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 512);
    }

    /**
     * 设置标签发布方式<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodePoiLabelAdvertiseMode(QAsnInterfaceMplsInfo asn, MplsInterface mo,
            IAsnTranslationContext context) throws VMFException
    {
    }

    /**
     * 开启/去使能接口RSVP-TE功能<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodePoRSVPTE(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A missing poRSVPTE is overwritten on asn itself with INVALID. That value matches neither
        // ENABLE nor DELETE, so only the MPLS/TE delete test or the Hello branch can apply.
        if (asn.poRSVPTE == null)
        {
            asn.poRSVPTE = INVALID;
        }

        IMOChangeRecord<RsvpInterface> record =
                context.getTransactionContext().addChangeRecord(RsvpInterface.class);

        // Takes the first RsvpInterface key-ref. With none attached, next() throws
        // NoSuchElementException, so decodeKeyRefMoRsvpInterface must run first.
        RsvpInterface ifm = mo.getKeyRefMos(RsvpInterface.class).iterator().next();

        Collection<RsvpInterface> ifms = MplsDao.newInstance()
                .queryByKey(RsvpInterface.class, Arrays.asList(ifm), false);

        // rsvp启用
        if (PORSVPTE_ENUM.ENABLE == asn.poRSVPTE
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 512))
        {
            // Create only if the interface is not stored yet.
            if (CollectionUtils.isEmpty(ifms))
            {
                record.addCreate(ifm);
            }
        }
        else if ((DELETE == asn.poRSVPTE
                && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 512))
                || mplsDelete(asn) || mplsTeDelete(asn))
        {
            // rsvp禁用
            if (!CollectionUtils.isEmpty(ifms))
            {
                // Reached for RSVP-TE off with mask bit 512, or when MPLS or TE is switched off;
                // deletes only a stored interface.
                record.addDelete(ifm);
            }
        }
        else
        {
            // rsvpte配置属性变化
            if (!CollectionUtils.isEmpty(ifms) && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 256))
            {
                // Neither enable nor disable applies. When mask bit 256 is set on a stored
                // interface, only helloEnable, the value decodePoRSVPTEHello sets, is reported as
                // changed.
                record.addModify(ifm, Arrays.asList("helloEnable"));
            }
        }
    }

    /**
     * Holds the poRSVPTE value read as enabled. It equals ADD and the value encodePoRSVPTE always
     * writes.
     */
    private static final class PORSVPTE_ENUM
    {
        private static final int ENABLE = 1;

    }

    /**
     * 设置验证模式<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodePoRSVPTEAuthMode(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    /**
     * 开启/去使能RSVP-TE Hello功能<br/>
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException <br/>
     */
    public void decodePoRSVPTEHello(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        List<RsvpInterface> rsvpIfms = mo.getKeyRefMos(RsvpInterface.class);
        if (!CollectionUtils.isEmpty(rsvpIfms))
        {
            // Sets helloEnable on the first RsvpInterface key-ref. Unlike decodePoRSVPTE, this
            // skips without error when none is attached. parseBoolean receives the field name, the
            // translator's RsvpInterface masks, mo and context.
            RsvpInterface rsvpInterface = rsvpIfms.iterator().next();
            rsvpInterface.setHelloEnable(AsnTranslatorUtil.parseBoolean(asn.poRSVPTEHello, "helloEnable",
                    QAsnInterfaceMplsInfoTranslator.getZRsvpInterfaceMasks(), mo, context));
        }
    }

    // 根据接口数字索引找到接口MO
    public void decodeQAsnInterfaceMplsInfoSpecKeys(QAsnInterfaceMplsInfo asn, MplsInterface mo,
            IAsnTranslationContext context) throws VMFException
    {
        IFdnParser<MplsInterface> fdnParser = new MplsInterfaceFdnParser();
        // Takes only the interface name, through the MPLS interface FDN parser. Unlike
        // decodeKeyProperties, it leaves device, VR and FDN untouched.
        MplsInterface temp = fdnParser.getIndexMo(asn.iInterfaceKey);
        mo.setInterfaceName(temp.getInterfaceName());
    }

    /**
     * 解析poAdministrativeNameGroup，记录TeLink亲和属性名称组的变化
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void decodeAdministrativeNameGroup(QAsnInterfaceMplsInfo asn, MplsInterface mo,
            IAsnTranslationContext context) throws VMFException
    {

        // Without a key there is no interface to attach name groups to.
        if (asn.iInterfaceKey == null)
        {
            return;
        }
        List<TeLink> teLinks = mo.getKeyRefMos(TeLink.class);
        if (CollectionUtils.isEmpty(teLinks))
        {
            return;
        }

        // Every name group goes on the first TeLink key-ref.
        TeLink teLink = teLinks.iterator().next();

        if ( asn.poAdministrativeNameGroup != null)
        {
            for (Object name : asn.poAdministrativeNameGroup)
            {
                AdministrativeNameGroup administrativeNameGroup = new AdministrativeNameGroup();
                // Each list entry is cast to byte[] and decoded as UTF-8; an entry of another type
                // throws ClassCastException.
                String affinityName = new String((byte[]) name, StandardCharsets.UTF_8);

                administrativeNameGroup.setDevID(mo.getDevID());
                administrativeNameGroup.setVrID(mo.getVrID());
                administrativeNameGroup.setInterfaceName(mo.getInterfaceName());
                administrativeNameGroup.setAffinityName(affinityName);

                // The group is added to teLink before the lookups, so a TeLink recorded as created
                // or modified below already includes it.
                teLink.addAdministrativeNameGroups(Arrays.asList(administrativeNameGroup));

                IMOChangeRecord<TeLink> telinkRecord =
                        context.getTransactionContext().addChangeRecord(TeLink.class);
                IMOChangeRecord<AdministrativeNameGroup> namegroupRecord =
                        context.getTransactionContext().addChangeRecord(AdministrativeNameGroup.class);
                MplsDao dao = MplsDao.newInstance();

                // Both lookups run once per name, because each group's own existence decides its
                // create or delete.
                Collection<TeLink> telinks = dao.queryByKey(TeLink.class, Arrays.asList(teLink), true);
                Collection<AdministrativeNameGroup> namegroups =
                        dao.queryByKey(AdministrativeNameGroup.class, Arrays.asList(administrativeNameGroup), false);

                // Under ADD, an already-existing name group is skipped, and names later in the
                // list are still processed.
                if (ADD == asn.iInterfaceMplsTe)
                {
                    if (!CollectionUtils.isEmpty(namegroups))
                    {
                        continue;
                    }

                    // If the TeLink itself is not stored, it is recorded as created with this
                    // group already in its list, and the group gets no create record of its own.
                    // Otherwise the group is created and the TeLink is marked modified.
                    if (CollectionUtils.isEmpty(telinks))
                    {
                        telinkRecord.addCreate(teLink);
                    }
                    else
                    {
                        namegroupRecord.addCreate(administrativeNameGroup);

                        telinkRecord.addModify(teLink, new PropertyChangeItem("AdministrativeNameGroups"));
                    }
                }
                else if (DELETE == asn.iInterfaceMplsTe
                        || DELETE == asn.iInterfaceMpls)
                {
                    // Under DELETE, a missing group or TeLink returns from the whole method, so
                    // names later in the list are not processed.
                    if (CollectionUtils.isEmpty(namegroups) || CollectionUtils.isEmpty(telinks))
                    {
                        return;
                    }
                    // For a stored pair, the TeLink is marked modified under its class name and
                    // the group is deleted.
                    telinkRecord.addModify(teLink, new PropertyChangeItem(TeLink.class.getName()));
                    namegroupRecord.addDelete(administrativeNameGroup);
                }
            }
        }

    }

    /**
     * 将TeLink的亲和属性名称组编码到poAdministrativeNameGroup
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeAdministrativeNameGroup(MplsInterface mo, QAsnInterfaceMplsInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Builds a key-only TeLink from mo to look up the stored one. Nothing is written when no
        // TeLink or no name groups exist.
        TeLink link = new TeLink();
        AsnTranslatorUtil.copyDevAndVrId(mo, link);
        link.setInterfaceName(mo.getInterfaceName());
        Collection<TeLink> telinks =
                DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(TeLink.class, Arrays.asList(link), true);

        if (CollectionUtils.isEmpty(telinks))
        {
            return;
        }
        TeLink telink = telinks.iterator().next();

        if (CollectionUtils.isEmpty(telink.getAdministrativeNameGroups()))
        {
            return;
        }

        // Names are appended to any list already on asn. The list is created only once a non-null
        // name is found, so asn.poAdministrativeNameGroup stays null when there are none.
        for (AdministrativeNameGroup administrativeNameGroup : telink.getAdministrativeNameGroups())
        {
            if (null == administrativeNameGroup.getAffinityName())
            {
                continue;
            }
            if (null == asn.poAdministrativeNameGroup)
            {
                asn.poAdministrativeNameGroup = new QAsnStrList();
            }
            // globalByte turns the name into the byte form that decodeAdministrativeNameGroup
            // casts to byte[].
            asn.poAdministrativeNameGroup.add(StringUtil.globalByte(administrativeNameGroup.getAffinityName()));
        }
    }

    /**
     * iInterfaceMpls编码，不做处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeIInterfaceMpls(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {

    }

    /**
     * iInterfaceMplsTe编码，取自MplsInterface的mplsTEEnable
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeIInterfaceMplsTe(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Mirrors mo's mplsTEEnable; AsnUtil.intValue turns it into the int field.
        asn.iInterfaceMplsTe = AsnUtil.intValue(mo.getMplsTEEnable());
    }

    /**
     * poiInterfaceLDP编码，取自MplsInterface的ldpEnable
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodePoiInterfaceLDP(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Mirrors mo's ldpEnable through AsnUtil.intValue.
        asn.poiInterfaceLDP = AsnUtil.intValue(mo.getLdpEnable());
    }

    /**
     * iInterfaceKey编码，由接口FDN解析器生成
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeKeyProperties(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
        // Reverse of decodeKeyProperties: mo is converted to an Interface, and the interface
        // parser produces the numeric key from it.
        asn.iInterfaceKey = fdnParser.getUniResID(MplsUtil.translate2Interface(mo));
    }

    /**
     * RsvpInterface MO编码，不做处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeKeyRefMoRsvpInterface(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {

    }

    /**
     * TeLink MO编码，不做处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodeKeyRefMoTeLink(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {

    }

    /**
     * poiLabelAdvertiseMode编码，不做处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodePoiLabelAdvertiseMode(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
    }

    /**
     * poRSVPTE编码，固定为使能
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodePoRSVPTE(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Always 1, equal to ADD and PORSVPTE_ENUM.ENABLE, whatever the MO holds.
        asn.poRSVPTE = 1;
    }

    /**
     * poRSVPTEAuthMode编码，不做处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodePoRSVPTEAuthMode(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
    }

    /**
     * poRSVPTEHello编码，取自RsvpInterface的helloEnable
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void encodePoRSVPTEHello(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Like decodePoRSVPTE, this expects an RsvpInterface key-ref; with none attached, next()
        // throws.
        RsvpInterface rsvpInterface =
                mo.getKeyRefMos(RsvpInterface.class).iterator().next();
        asn.poRSVPTEHello = AsnUtil.intValue((rsvpInterface.getHelloEnable()));
    }

    /**
     * iTunnelStatus编码，交由扩展点处理
     *
     * @param mo 接口管理对象
     * @param asn 资源信息
     * @param context 转换上下文
     */
    public void encodeITunnelStatus(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
    {
        // Tunnel status has no default handling: without the extension point, the asn field keeps
        // its value.
        IQAsnInterfaceMplsInfoSpecTranslator extPoint = (IQAsnInterfaceMplsInfoSpecTranslator) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnInterfaceMplsInfoSpecTranslator.class);
        if(null != extPoint)
        {
            extPoint.encodeITunnelStatus(mo, asn, context);
        }
    }

    /**
     * iTunnelStatus解码，交由扩展点处理
     *
     * @param asn 资源信息
     * @param mo 接口管理对象
     * @param context 转换上下文
     * @throws VMFException VMFException
     */
    public void decodeITunnelStatus(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Without the extension point, the MO gets no tunnel status.
        IQAsnInterfaceMplsInfoSpecTranslator extPoint = (IQAsnInterfaceMplsInfoSpecTranslator) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnInterfaceMplsInfoSpecTranslator.class);
        if(null != extPoint)
        {
            extPoint.decodeITunnelStatus(asn, mo, context);
        }
    }

    /**
     * MTU基本属性，配置mpls接口下的mtu值
     */
    public void decodeMtuValue(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
    {
        // The MTU is copied whenever it is present. A modify is recorded only when mask bit 8192
        // is set, so without that bit the MO is filled but no change is reported.
        if(null != asn.poMplsMtu)
        {
            mo.setMtuValue(asn.poMplsMtu);

            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8192))
            {
                IMOChangeRecord<MplsInterface> record =
                    context.getTransactionContext().addChangeRecord(MplsInterface.class);

                record.addModify(mo, new PropertyChangeItem(MTU_VALUE));
            }
        }
    }

    /**
     * Copies the MTU only when mo has one; otherwise asn.poMplsMtu keeps its previous value.
     */
    public void encodeMtuValue(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
    {
        if(null != mo.getMtuValue())
        {
            asn.poMplsMtu = mo.getMtuValue();
        }
    }


    /**
     * SRLG属性，按扩展属性名称创建或删除SRLG组
     */
    public void decodeSrlgValue(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
    {
        if (null != asn.poExAttrList)
        {
            // Each poExAttrList entry is cast to QAsnNameAndValueString. Its name selects create
            // or delete, and entries with other names or null values are ignored.
            for (Object asnAttr : asn.poExAttrList)
            {
                QAsnNameAndValueString nameAndValueAttr = (QAsnNameAndValueString) asnAttr;
                if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.name), CREATE_TEIFSRLGVALUE))
                {
                    if (null != nameAndValueAttr.value)
                    {
                        Collection<TeLink> links = mo.getKeyRefMos(TeLink.class);
                        // An entry is skipped, not failed, when no TeLink key-ref exists.
                        if (links.isEmpty())
                        {
                            continue;
                        }
                        TeLink tel = links.iterator().next();
                        SrlgGroup srlg = new SrlgGroup();
                        AsnTranslatorUtil.copyDevAndVrId(tel, srlg);
                        srlg.setInterfaceName(tel.getInterfaceName());
                        // The value text is parsed with Long.valueOf, so non-numeric text throws
                        // NumberFormatException.
                        srlg.setTeIfSrlgValue(Long.valueOf(StringUtil.globalString(nameAndValueAttr.value)));
                        // The group is put on the TeLink before recording, so a TeLink modify
                        // carries it.
                        tel.addSrlgGroups(Arrays.asList(srlg));

                        IMOChangeRecord<TeLink> recTe =
                                context.getTransactionContext().addChangeRecord(TeLink.class);
                        // A TeLink already recorded as created in this transaction is not also
                        // marked modified. Otherwise it is marked modified, but only when mask bit
                        // 4096 is set.
                        if (!recTe.isCreated(tel) && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 4096) )
                        {
                            recTe.addModify(tel, new PropertyChangeItem("srlgGroups"));
                        }

                        IMOChangeRecord<SrlgGroup> recSrlg =
                                context.getTransactionContext().addChangeRecord(SrlgGroup.class);
                        // The SRLG create is recorded whatever the mask holds.
                        recSrlg.addCreate(srlg);

                    }
                }
                else if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.name), DELETE_TEIFSRLGVALUE))
                {
                    if (null != nameAndValueAttr.value)
                    {
                        // Built the same way as in the create branch, and still added to the
                        // TeLink's srlgGroups list, but the group is recorded for deletion.
                        Collection<TeLink> links = mo.getKeyRefMos(TeLink.class);
                        if (links.isEmpty())
                        {
                            continue;
                        }
                        TeLink tel = links.iterator().next();
                        SrlgGroup srlg = new SrlgGroup();
                        AsnTranslatorUtil.copyDevAndVrId(tel, srlg);
                        srlg.setInterfaceName(tel.getInterfaceName());
                        srlg.setTeIfSrlgValue(Long.valueOf(StringUtil.globalString(nameAndValueAttr.value)));
                        tel.addSrlgGroups(Arrays.asList(srlg));

                        IMOChangeRecord<TeLink> recTe =
                                context.getTransactionContext().addChangeRecord(TeLink.class);
                        if (!recTe.isCreated(tel) && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 4096) )
                        {
                            recTe.addModify(tel, new PropertyChangeItem("srlgGroups"));
                        }

                        IMOChangeRecord<SrlgGroup> recSrlg =
                                context.getTransactionContext().addChangeRecord(SrlgGroup.class);
                        recSrlg.addDelete(srlg);

                    }
                }
            }
        }

    }

    /**
     * SRLG groups are not encoded, so asn.poExAttrList is left as it is.
     */
    public void encodeSrlgValue(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
    {

    }

    /**
     * rsvp bfd属性
     */
    public void decodepoRSVPBFDAttr(QAsnInterfaceMplsInfo asn, MplsInterface mo, IAsnTranslationContext context)
    {
        // Nothing happens without a BFD attribute, an MO, or an RsvpInterface list.
        if (null == asn.poRSVPBFDAttr || null == mo)
        {
            return;
        }
        Collection<RsvpInterface> rsvpInterfaces = mo.getKeyRefMos(RsvpInterface.class);
        if (null == rsvpInterfaces)
        {
            return;
        }
        setBfdAttr(asn, context, rsvpInterfaces);
    }

    /**
     * Applies the same BFD values to every RsvpInterface key-ref. The enableType test does not
     * depend on the interface, so a value of 0xffffffff skips all of them.
     */
    private void setBfdAttr(QAsnInterfaceMplsInfo asn, IAsnTranslationContext context,
        Collection<RsvpInterface> rsvpInterfaces)
    {
        for (RsvpInterface rsvpInterface : rsvpInterfaces)
        {
            if (0xffffffff == asn.poRSVPBFDAttr.enableType)
            {
                continue;
            }
            setBfdAtrr4RsvpInterface(asn, rsvpInterface);
            recordingBfdAttrChanged(asn, context, rsvpInterface);
        }
    }

    /**
     * Records only under a MODIFY operation, when the inner mask is present and outer mask bit
     * 1024 is set. Each set bit of the inner mask adds one property. For example, an inner mask of
     * 9 (ENABLETYPE_CHG 8 plus DETECTMULTIPIER_CHG 1) records bfdAbility and bfdDetectMultiplier.
     */
    private void recordingBfdAttrChanged(QAsnInterfaceMplsInfo asn, IAsnTranslationContext context,
        RsvpInterface rsvpInterface)
    {
        if (context.getOperType() == EOperationType.MODIFY && null != asn.poRSVPBFDAttr.poOperMask && AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 1024))
        {
            IMOChangeRecord<RsvpInterface> rsvpBfdAttrRecord =
                context.getTransactionContext().addChangeRecord(RsvpInterface.class);
            if ((asn.poRSVPBFDAttr.poOperMask & ENABLETYPE_CHG) != 0)
            {
                rsvpBfdAttrRecord.addModify(rsvpInterface, new PropertyChangeItem("bfdAbility"));
            }
            if ((asn.poRSVPBFDAttr.poOperMask & DETECTMULTIPIER_CHG) != 0)
            {
                rsvpBfdAttrRecord.addModify(rsvpInterface, new PropertyChangeItem("bfdDetectMultiplier"));
            }
            if ((asn.poRSVPBFDAttr.poOperMask & MINRCVINTERVAL_CHG) != 0)
            {
                rsvpBfdAttrRecord.addModify(rsvpInterface, new PropertyChangeItem("bfdMinRxInterval"));
            }
            if ((asn.poRSVPBFDAttr.poOperMask & MINSENDINTERVAL_CHG) != 0)
            {
                rsvpBfdAttrRecord.addModify(rsvpInterface, new PropertyChangeItem("bfdMinTxInterval"));
            }
        }
    }

    /**
     * bfdAbility is always copied. The three timer values are copied only when they differ from
     * 0xffffffff, so that value leaves the interface's current setting in place.
     */
    private void setBfdAtrr4RsvpInterface(QAsnInterfaceMplsInfo asn, RsvpInterface rsvpInterface)
    {
        //使能BFD标识
        rsvpInterface.setBfdAbility(asn.poRSVPBFDAttr.enableType);
        //BFD检测乘数
        if (0xffffffff != asn.poRSVPBFDAttr.detectMultiplier)
        {
            rsvpInterface.setBfdDetectMultiplier(asn.poRSVPBFDAttr.detectMultiplier);
        }
        //BFD报文最小接收间隔
        if (0xffffffff != asn.poRSVPBFDAttr.minReceiveInterval)
        {
            rsvpInterface.setBfdMinRxInterval(asn.poRSVPBFDAttr.minReceiveInterval);
        }
        //BFD报文最小发送间隔
        if (0xffffffff != asn.poRSVPBFDAttr.minSendInterval)
        {
            rsvpInterface.setBfdMinTxInterval(asn.poRSVPBFDAttr.minSendInterval);
        }
    }

    public void encodepoRSVPBFDAttr(MplsInterface mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
    {
        // When the attribute is absent, it is created with the library's default values. The inner
        // mask is then reset so that no bits from earlier content survive.
        if (null == asn.poRSVPBFDAttr)
        {
            asn.poRSVPBFDAttr = new QAsnMplsBFDAttr();
            AsnUtil.setDefaultAsnValue(asn.poRSVPBFDAttr);
        }
        asn.poRSVPBFDAttr.poOperMask = 0;
        Collection<RsvpInterface> rsvpInterfaces = mo.getKeyRefMos(RsvpInterface.class);
        if (!CollectionUtils.isEmpty(rsvpInterfaces))
        {
            // Every interface overwrites the same four fields, so with several key-refs the last
            // one's values remain. Each interface sets 0x400 in the inner mask; with no key-ref
            // the mask stays 0.
            for (RsvpInterface rsvpInterface : rsvpInterfaces)
            {
                asn.poRSVPBFDAttr.enableType = rsvpInterface.getBfdAbility();
                asn.poRSVPBFDAttr.detectMultiplier = rsvpInterface.getBfdDetectMultiplier();
                asn.poRSVPBFDAttr.minReceiveInterval = rsvpInterface.getBfdMinRxInterval();
                asn.poRSVPBFDAttr.minSendInterval = rsvpInterface.getBfdMinTxInterval();
                asn.poRSVPBFDAttr.poOperMask = asn.poRSVPBFDAttr.poOperMask | 0x400;
            }
        }

    }

}
