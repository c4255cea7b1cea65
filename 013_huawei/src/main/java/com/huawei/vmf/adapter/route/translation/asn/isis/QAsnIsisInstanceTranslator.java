/*
 * Translates IS-IS instance data in both directions between the ASN structure QAsnIsisInstance and
 * the IsSite model, including its default IsSiteMT, summary routes, NET entities, circuits and
 * advanced attributes. Nested parts are delegated to per-type translators and to
 * QAsnIsisInstanceSpecTranslator. Decode fills the model and records which properties changed,
 * using the name-to-bit mask tables, the operation mask and the shared translation context. Encode
 * writes the model into the ASN fields and ORs together change bits from each part into
 * poOperMask. The enableStatus_IGP flag flips the meaning of enableStatus against shutDownEnable
 * in both directions.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtpList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisNetEntity;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisNetEntityList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisRouteAggr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisRouteAggrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSummaryRoute;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIsisInstanceSpecTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.springframework.util.CollectionUtils;

public class QAsnIsisInstanceTranslator extends AbstractAsnTranslator<QAsnIsisInstance, IsSite>
{
    /**
     * Bit flags carried in poOperMask; each is a distinct power of two, so several can be combined
     * with OR, e.g. a node level and cost style change together give 0x0004 | 0x0008 = 0x000C.
     */
    public static final int ISIS_INST_ADD = 0x0001;

    public static final int ISIS_INST_DEL = 0x0002;

    public static final int ISIS_INST_NODELEVEL_CHG = 0x0004;

    public static final int ISIS_INST_COSTSTYLE_CHG = 0x0008;

    public static final int ISIS_INST_ROUTERID_CHG = 0x0010;

    public static final int ISIS_INST_NETENTITYLIST_CHG = 0x0020;

    public static final int ISIS_INST_ISISCTPLIST_CHG = 0x0040;

    public static final int ISIS_INST_IMPORTROUTELIST_CHG = 0x0080;

    public static final int ISIS_INST_ISISROUTEAGGRLIST_CHG = 0x0100;

    public static final int ISIS_INST_POISISADVANCEDATTR_CHG = 0x0200;

    public static final int ISIS_INST_ENABLESTATUS_CHG = 0x0400;

    public static final int ISIS_INST_RUNNINGSTATUS_CHG = 0x0800;

    public static final int ISIS_INST_DEPLOYSTATUS_CHG = 0x1000;

    public static final int ISIS_INST_SETOVERLOAD_CHG = 0x8000;

    public static final int ISIS_DESPRITION_CHG = 0x10000;

    /**
     * When true, the ASN enableStatus is the inverse of shutDownEnable; decodeIsSite and
     * encodeIsSite both apply the inversion, so they stay symmetric.
     */
    public boolean enableStatus_IGP = false;

    /**
     * Maps IsSite property names to the change bit they set; used both when decoding single values
     * and when building the mask in encodeIsSite. shutDownEnable reuses the enable status bit.
     */
    private static final Object[][] z_isSiteMasks = new Object[][] { { "isLevel", ISIS_INST_NODELEVEL_CHG },
            { "costStyle", ISIS_INST_COSTSTYLE_CHG }, { "shutDownEnable", ISIS_INST_ENABLESTATUS_CHG },
            { "stdOverloadType", ISIS_INST_SETOVERLOAD_CHG }, { "description", ISIS_DESPRITION_CHG } };

    /**
     * Empty tables, so encodeIsSiteMT and encodeIsSummaryRoute contribute no property-level bits
     * of their own.
     */
    public static final Object[][] z_isSiteMTMasks = new Object[][] {};

    public static final Object[][] z_isSummaryRouteMasks = new Object[][] {};

    /**
     * Maps ASN member names to change bits; encodeIsSite and encodeIsSummaryRoute look up list and
     * advanced attribute bits here.
     */
    private static final Object[][] z_qasnIsisInstanceMasks = new Object[][] { { "add", ISIS_INST_ADD },
            { "delete", ISIS_INST_DEL }, { "nodeLevel", ISIS_INST_NODELEVEL_CHG },
            { "costStyle", ISIS_INST_COSTSTYLE_CHG }, { "routerID", ISIS_INST_ROUTERID_CHG },
            { "netEntityList", ISIS_INST_NETENTITYLIST_CHG }, { "isisCtpList", ISIS_INST_ISISCTPLIST_CHG },
            { "importRouteList", ISIS_INST_IMPORTROUTELIST_CHG },
            { "isisRouteAggrList", ISIS_INST_ISISROUTEAGGRLIST_CHG },
            { "isisAdvancedAttr", ISIS_INST_POISISADVANCEDATTR_CHG },
            { "enableStatus", ISIS_INST_ENABLESTATUS_CHG }, { "runningStatus", ISIS_INST_RUNNINGSTATUS_CHG },
            { "deployStatus", ISIS_INST_DEPLOYSTATUS_CHG } };

    /**
     * Key looked up in and written to poExAttrList to carry stdOverloadType as a name/value string
     * pair.
     */
    public static final String SETOVERLOAD_ONSTARTUP = "SetOverload.OnStartup";

    /**
     * Per-part translators; each handles one nested ASN member, and this class only wires their
     * results into IsSite or QAsnIsisInstance.
     */
    private IAsnTranslator<QAsnIsisAdvancedAttr, IsSite> qasnIsisAdvancedAttrTranslator = new QAsnIsisAdvancedAttrTranslator();

    private IAsnTranslator<QAsnIsisCtp, IsCircuit> qasnIsisCtpTranslator = new QAsnIsisCtpTranslator();

    private QAsnIsisInstanceSpecTranslator qasnIsisInstanceSpecTranslator = new QAsnIsisInstanceSpecTranslator();

    private IAsnTranslator<QAsnIsisNetEntity, IsNetEntity> qasnIsisNetEntityTranslator = new QAsnIsisNetEntityTranslator();

    private IAsnTranslator<QAsnIsisRouteAggr, IsSummaryRoute> qasnIsisRouteAggrTranslator = new QAsnIsisRouteAggrTranslator();

    public QAsnIsisInstanceTranslator()
    {
    }

    /**
     * Chooses the inverted enableStatus mapping used for IGP; the no-argument constructor keeps it
     * false.
     */
    public QAsnIsisInstanceTranslator(boolean enableStatus_IGP)
    {
        this.enableStatus_IGP = enableStatus_IGP;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator
     * #decode(java.lang.Object, java.lang.Object,
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    public void decode(QAsnIsisInstance asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Null input on either side means nothing to decode.
        if (null == asn || null == mo)
        {
            return;
        }

        // Key properties are decoded first, before newDefaultIsSiteMT receives mo.
        qasnIsisInstanceSpecTranslator.decodeKeyProperties(asn, mo, context);

        // A fresh default IsSiteMT is attached to mo on every decode; summary routes and import
        // routes are hung on it below.
        IsSiteMT isSiteMT = Utility.newDefaultIsSiteMT(mo);
        mo.addIsSiteMTs(Arrays.asList(new IsSiteMT[] { isSiteMT }));

        decodeIsSite(asn, mo, context);
        // For a delete only the keys, instance id and default MT are filled, since decodeIsSite
        // also stops once the operation is DELETE.
        if (isDelete(ISIS_INST_DEL, asn.poOperMask, context))
        {
            return;
        }

        // Builds the summary route list while collapsing entries that equal an earlier one. A
        // delete entry (mask 2) equal to one already collected is dropped, keeping the earlier
        // entry; an add entry (mask 1) replaces the equal earlier entry. Example: [add R, delete
        // R] keeps only the first add R; [delete R, add R] ends with the add R. Entries with a
        // null or other mask are always appended, duplicates included.
        if (!CollectionUtils.isEmpty(asn.isisRouteAggrList))
        {
            Collection<IsSummaryRoute> isSummaryRouteList = new ArrayList<IsSummaryRoute>();
            for (Object obj : asn.isisRouteAggrList)
            {
                QAsnIsisRouteAggr routeAgg = (QAsnIsisRouteAggr) obj;
                IsSummaryRoute isSummaryRoute = qasnIsisRouteAggrTranslator.decode(routeAgg, context);

                if (null != routeAgg.poOperMask)
                {
                    // 2：删除
                    if (2 == routeAgg.poOperMask.intValue()
                            && isSummaryRouteList.contains(isSummaryRoute))
                    {
                        continue;
                    }

                    // 1：新增
                    if (1 == routeAgg.poOperMask.intValue()
                            && isSummaryRouteList.contains(isSummaryRoute))
                    {
                        // Removes only the first equal entry; equality is IsSummaryRoute.equals,
                        // as with contains above.
                        Iterator<IsSummaryRoute> it = isSummaryRouteList.iterator();
                        while (it.hasNext())
                        {
                            IsSummaryRoute summary = it.next();
                            if (summary.equals(isSummaryRoute))
                            {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
                isSummaryRouteList.add(isSummaryRoute);
            }
            isSiteMT.setIsSummaryRoutes(isSummaryRouteList);
            // Marks the summary routes as changed on the MT, then the MT list itself on mo.
            setChanged(isSiteMT, "isSummaryRoutes", isSiteMT.getIsSummaryRoutes(), context);
        }

        setChanged(mo, "isSiteMTs", mo.getIsSiteMTs(), context);

        if (isDelete(ISIS_INST_DEL, asn.poOperMask, context))
        {
            return;
        }

        // Import routes go to the MT, while MPLS TE and IPv6 settings go to mo directly.
        qasnIsisInstanceSpecTranslator.decodeImportRouteList(asn, isSiteMT, context);
        qasnIsisInstanceSpecTranslator.decodePoIsisMplsTEattr(asn, mo, context);

        // 扩充IPv6
        qasnIsisInstanceSpecTranslator.decodePoIpv6Enable(asn, mo, context);
        qasnIsisInstanceSpecTranslator.decodePoIpv6ImportRouteList(asn, mo, context);
    }

    /**
     * Decodes the site-level fields, then the NET entity list, circuits, advanced attributes and
     * extended attributes, and finally marks changed properties from poOperMask against
     * z_isSiteMasks.
     */
    public void decodeIsSite(QAsnIsisInstance asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 使用无符号实例ID
        long longInstID = (asn.instID < 0) ? (asn.instID + 4294967296L) : asn.instID;
        mo.setInstanceId(longInstID);
        // Registers mo in the context under the IsSite class name; decodeNetEntityList reads it
        // back from there, so this must happen before that call.
        context.addProperty(IsSite.class.getName(), mo);

        // setAddOrDeleted picks the operation from the add and delete bits; on DELETE no other
        // fields are decoded.
        EOperationType operType = setAddOrDeleted(mo, ISIS_INST_ADD, ISIS_INST_DEL,
                asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // Each value call below is passed the property name and z_isSiteMasks together with mo and
        // context, so the change tracking for that property is keyed by the name.
        mo.setVpnName(StringUtil.globalString(asn.vrfName));
        mo.setIsLevel(integerValue(asn.nodeLevel, "isLevel", z_isSiteMasks, mo, context));
        mo.setCostStyle(integerValue(asn.costStyle, "costStyle", z_isSiteMasks, mo, context));

        getLogger().error("CreateIGPIsisTask decodeIsSite enableStatus_IGP{}.", enableStatus_IGP);

        // Without the IGP flag enableStatus maps straight to shutDownEnable; with it the parsed
        // value is negated. Both branches log the value at error level first.
        if (!enableStatus_IGP)
        {
            getLogger().error("CreateIGPIsisTask decodeIsSite parseBoolean{}.", parseBoolean(asn.enableStatus, "shutDownEnable", z_isSiteMasks, mo, context));

            mo.setShutDownEnable(parseBoolean(asn.enableStatus, "shutDownEnable", z_isSiteMasks, mo, context));

        }
        else
        {
            getLogger().error("CreateIGPIsisTask decodeIsSite !parseBoolean{}.", !parseBoolean(asn.enableStatus, "shutDownEnable", z_isSiteMasks, mo, context));

            mo.setShutDownEnable(!parseBoolean(asn.enableStatus, "shutDownEnable", z_isSiteMasks, mo, context));
        }

        // Description is read as a string and tracked under the description bit 0x10000.
        mo.setDescription(strValue(asn.poDescription, "description", z_isSiteMasks, mo, context));

        decodeNetEntityList(asn, mo, context);
        decodeIsisCtpList(asn, mo, context);
        decodeIsisAdvancedAttr(asn, mo, context);

        // Pulls stdOverloadType out of the name/value extension list, if present.
        decodeIsisExAttrListAttr(asn, mo, context);

        setChanged(mo, z_isSiteMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Null input on either side means nothing to encode.
        if (null == asn || null == mo)
        {
            return;
        }

        qasnIsisInstanceSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeIsSite(mo, asn, context);

        // Only the default MT is encoded; if mo has none, summary routes are skipped entirely.
        IsSiteMT isSiteMT = Utility.getDefaultIsSiteMT(mo);
        if (null != isSiteMT)
        {
            encodeIsSiteMT(isSiteMT, asn, context);
            Collection<IsSummaryRoute> isSummaryRoutes = isSiteMT.getIsSummaryRoutes();
            if (!CollectionUtils.isEmpty(isSummaryRoutes))
            {
                for (IsSummaryRoute isSummaryRoute : isSummaryRoutes)
                {
                    // Each summary route appends its own aggregation entry and ORs its bits into
                    // poOperMask.
                    encodeIsSummaryRoute(isSummaryRoute, asn, context);
                }
            }
        }

        qasnIsisInstanceSpecTranslator.encodeImportRouteList(mo, asn, context);
        qasnIsisInstanceSpecTranslator.encodePoIsisMplsTEattr(mo, asn, context);

        // 扩充IPv6
        qasnIsisInstanceSpecTranslator.encodePoIpv6Enable(mo, asn, context);
        qasnIsisInstanceSpecTranslator.encodePoIpv6ImportRouteList(mo, asn, context);

        // The operation result is set last, after every field and mask has been written.
        asn.poOperResult = getQAsnSingleReturn(mo, context);

    }

    /**
     * 实现IsSite增删改对象成asn
     * 
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeIsSite(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Accumulates change bits from the site properties and from each nested part, then merges
        // them into poOperMask at the end.
        int mask = 0;
        asn.instID = intValue(mo.getInstanceId());
        asn.vrfName = getBytes(mo.getVpnName());
        asn.nodeLevel = intValue(mo.getIsLevel());
        asn.costStyle = intValue(mo.getCostStyle());

        // With enableStatus_IGP set, shutDownEnable is inverted before encoding, matching the
        // inversion that decode applies.
        Boolean shutDownEnable = mo.getShutDownEnable();
        // A null shutDownEnable is passed through unchanged rather than inverted.
        if (enableStatus_IGP && null != shutDownEnable)
        {
            shutDownEnable = !shutDownEnable;
        }
        asn.enableStatus = intValue(shutDownEnable);

        asn.poDescription = getBytes(mo.getDescription());

        // Writes the overload setting into poExAttrList before the change mask is computed.
        encodeIsisExAttrListAttr(mo, asn, context);

        // Site properties contribute bits via z_isSiteMasks, with ISIS_INST_ADD and ISIS_INST_DEL
        // supplied as the add and delete bits.
        mask |= setChangeMask(mo, context, z_isSiteMasks, ISIS_INST_ADD,
                ISIS_INST_DEL);

        encodeNetEntityList(mo, asn, context);
        // Each list's bit comes from z_qasnIsisInstanceMasks under the ASN member name.
        mask |= getChangeMask(asn.netEntityList, z_qasnIsisInstanceMasks, "netEntityList");

        encodeIsisCtpList(mo, asn, context);
        mask |= getChangeMask(asn.isisCtpList, z_qasnIsisInstanceMasks, "isisCtpList");

        // Must precede the next line, which reads isisAdvancedAttr.poOperMask;
        // encodeIsisAdvancedAttr creates the member when it is null, so that read has an object.
        encodeIsisAdvancedAttr(mo, asn, context);
        mask |= setChangeMask(asn.isisAdvancedAttr.poOperMask, z_qasnIsisInstanceMasks,
                "isisAdvancedAttr");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // deployStatus is copied from the model as is, outside the mask.
        asn.deployStatus = mo.getDeployStatus();

    }

    /**
     * 实现IsSiteMT增删改对象成asn
     * 
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeIsSiteMT(IsSiteMT mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        // The MT only supplies the VRF type from its address family; its mask table is empty.
        asn.poVrfType = intValue(mo.getAddressFamily());
        mask |= setChangeMask(mo, context, z_isSiteMTMasks, 0, 0);

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * 实现IsSummaryRoute增删改对象成asn
     * 
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeIsSummaryRoute(IsSummaryRoute mo, QAsnIsisInstance asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Called once per summary route, so isisRouteAggrList grows by one entry per IPv4 route
        // across calls.
        int mask = 0;
        mask |= setChangeMask(mo, context, z_isSummaryRouteMasks, 0, 0);

        encodeIsisRouteAggrList(mo, asn, context);
        // The route aggregation bit is taken from the whole list built so far.
        mask |= getChangeMask(asn.isisRouteAggrList, z_qasnIsisInstanceMasks, "isisRouteAggrList");

        // 扩充IPv6
        encodePoIpv6IsisRouteAggrList(mo, asn, context);
        mask |= getChangeMask(asn.poIpv6IsisRouteAggrList, z_qasnIsisInstanceMasks,
                "poIpv6IsisRouteAggrList");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * Lets the framework match this translator to the ASN and model types it handles.
     */
    public Class<QAsnIsisInstance> getAsnClass()
    {
        return QAsnIsisInstance.class;
    }

    public Class<IsSite> getMoClass()
    {
        return IsSite.class;
    }

    // ############# 以下为Asn对象的某个成员对象相关方法。
    private void decodeIsisAdvancedAttr(QAsnIsisInstance asn, IsSite mo,
            IAsnTranslationContext context) throws VMFException
    {
        // With no advanced attribute block, nothing on mo is touched.
        if (null == asn.isisAdvancedAttr)
        {
            return;
        }

        qasnIsisAdvancedAttrTranslator.decode(asn.isisAdvancedAttr, mo, context);
    }

    private void decodeIsisCtpList(QAsnIsisInstance asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn.isisCtpList)
        {
            return;
        }

        // Circuits are decoded as a whole list and added to mo, then marked as changed.
        mo.addIsCircuits(qasnIsisCtpTranslator.decode(asn.isisCtpList, context));
        setChanged(mo, "isCircuits", mo.getIsCircuits(), context);
    }

    private void decodeNetEntityList(QAsnIsisInstance asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Nothing to do when the ASN carries no NET entities, even for a modify.
        if (CollectionUtils.isEmpty(asn.netEntityList))
        {
            return;
        }

        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
        IMOChangeRecord<IsSite> isSiteRecord = context.getTransactionContext().getChangeRecord(
                IsSite.class);
        // For a modify of a site neither created nor deleted in this transaction, the list is
        // decoded only when the NET entity bit is set; the site is then recorded as modified in
        // isNetEntitys.
        if (context.getOperType().equals(EOperationType.MODIFY)
                && !isSiteRecord.isCreated(isSite)
                && !isSiteRecord.isDeleted(isSite))
        {
            if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, ISIS_INST_NETENTITYLIST_CHG))
            {
                return;
            }

            context.getTransactionContext().addChangeRecord(IsSite.class)
                    .addModify(mo, Arrays.asList(new String[] { "isNetEntitys" }));
        }

        // The decoded entities are added to mo before any database comparison.
        Collection<IsNetEntity> isNetEntitys = qasnIsisNetEntityTranslator.decode(
                asn.netEntityList, context);

        mo.addIsNetEntitys(isNetEntitys);

        // 首个条目未携带poCompOperMask时，需与数据库比较得出要增删的条目
        boolean isCompDBToSendDev = !CollectionUtils.isEmpty(asn.netEntityList)
                && null == ((QAsnIsisNetEntity) asn.netEntityList.iterator().next()).poCompOperMask;

        getLogger().info("decodeNetEntityList isCompDBToSendDev : {}", isCompDBToSendDev);
        if ((context.getOperType().equals(EOperationType.MODIFY)) && isCompDBToSendDev)
        {
            // A temporary site holding only the device, VR and instance keys is used to load the
            // stored NET entities under this site.
            IsSite tempIsSite = new IsSite();
            tempIsSite.setDevID(mo.getDevID());
            tempIsSite.setVrID(mo.getVrID());
            tempIsSite.setInstanceId(mo.getInstanceId());
            Utility.queryByParentKey(IsNetEntity.class, IsSite.class, tempIsSite);

            Collection<IsNetEntity> isNetEntityFromDB = tempIsSite.getIsNetEntitys();
            if (isNetEntityFromDB == null)
            {
                isNetEntityFromDB = new LinkedList<IsNetEntity>();
            }

            // Two set differences: create = decoded minus stored, delete = stored minus decoded.
            // Example: decoded {A, B} and stored {B, C} give create {A} and delete {C}; B is
            // unchanged and not recorded.
            Collection<IsNetEntity> toCreate = new ArrayList<IsNetEntity>(isNetEntitys);
            Collection<IsNetEntity> toDelete = new ArrayList<IsNetEntity>(isNetEntityFromDB);
            toDelete.removeAll(isNetEntitys);
            toCreate.removeAll(isNetEntityFromDB);

            IMOChangeRecord<IsNetEntity> rcd = context.getTransactionContext().addChangeRecord(
                    IsNetEntity.class);
            rcd.addCreate(toCreate);
            rcd.addDelete(toDelete);

            // Changed entities not already in mo's list are added to mo, so deleted stored entries
            // also appear on mo alongside the decoded ones.
            Collection<IsNetEntity> allChangeMos = new ArrayList<IsNetEntity>(toCreate);
            allChangeMos.addAll(toDelete);
            Collection<IsNetEntity> newIsNetEntitys = new ArrayList<IsNetEntity>();
            Collection<IsNetEntity> oldIsNetEntitys = mo.getIsNetEntitys();
            for (IsNetEntity isNetEntity : allChangeMos)
            {
                if (!CollectionUtils.isEmpty(oldIsNetEntitys))
                {
                    if (oldIsNetEntitys.contains(isNetEntity))
                    {
                        continue;
                    }
                }
                newIsNetEntitys.add(isNetEntity);
            }

            mo.addIsNetEntitys(newIsNetEntitys);
        }
    }

    private void encodeIsisAdvancedAttr(IsSite mo, QAsnIsisInstance asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Creates the advanced attribute with ASN defaults when absent, so encode always has an
        // object to fill and encodeIsSite can read its mask.
        if (null == asn.isisAdvancedAttr)
        {
            asn.isisAdvancedAttr = new QAsnIsisAdvancedAttr();
            AsnUtil.setDefaultAsnValue(asn.isisAdvancedAttr);
        }

        qasnIsisAdvancedAttrTranslator.encode(mo, asn.isisAdvancedAttr, context);
    }

    private void encodeIsisCtpList(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        // No circuit collection on mo leaves isisCtpList untouched; otherwise encoded circuits are
        // appended to any existing entries.
        if (null == mo.getIsCircuits())
        {
            return;
        }

        if (null == asn.isisCtpList)
        {
            asn.isisCtpList = new QAsnIsisCtpList();
        }

        asn.isisCtpList.addAll(qasnIsisCtpTranslator.encode(mo.getIsCircuits(), context));
    }

    private void encodeIsisRouteAggrList(IsSummaryRoute mo, QAsnIsisInstance asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Only IPv4 summary routes go into isisRouteAggrList; other families return without adding
        // anything.
        if (!IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4.equals(mo.getAddressFamily()))
        {
            return;
        }

        if (asn.isisRouteAggrList == null)
        {
            asn.isisRouteAggrList = new QAsnIsisRouteAggrList();
        }

        // The entry is added to the list, set to ASN defaults, then filled by the route
        // aggregation translator.
        QAsnIsisRouteAggr qasnIsisRouteAggr = new QAsnIsisRouteAggr();
        asn.isisRouteAggrList.add(qasnIsisRouteAggr);
        AsnUtil.setDefaultAsnValue(qasnIsisRouteAggr);

        qasnIsisRouteAggrTranslator.encode(mo, qasnIsisRouteAggr, context);
    }

    private void encodeNetEntityList(IsSite mo, QAsnIsisInstance asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null NET entity collection leaves netEntityList untouched; otherwise encoded entities
        // are appended to any existing list.
        if (null == mo.getIsNetEntitys())
        {
            return;
        }

        if (null == asn.netEntityList)
        {
            asn.netEntityList = new QAsnIsisNetEntityList();
        }

        asn.netEntityList.addAll(qasnIsisNetEntityTranslator.encode(mo.getIsNetEntitys(), context));
    }

    // 扩充IPv6
    private void encodePoIpv6IsisRouteAggrList(IsSummaryRoute mo, QAsnIsisInstance asn,
            IAsnTranslationContext context) throws VMFException
    {

    }

    private void decodeIsisExAttrListAttr(QAsnIsisInstance asn, IsSite mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Scans every extension entry; an entry named SetOverload.OnStartup sets stdOverloadType,
        // the last match wins, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (null == asn.poExAttrList || asn.poExAttrList.isEmpty())
        {
            return;
        }

        for (int i = 0; i < asn.poExAttrList.size(); i++)
        {
            QAsnNameAndValueString NameAndValue = (QAsnNameAndValueString) asn.poExAttrList.get(i);
            if (SETOVERLOAD_ONSTARTUP.equals(new String(NameAndValue.name, StandardCharsets.UTF_8)))
            {
                mo.setStdOverloadType(Integer.valueOf(new String(NameAndValue.value,
                        StandardCharsets.UTF_8)));
            }
        }
    }

    private void encodeIsisExAttrListAttr(IsSite mo, QAsnIsisInstance asn,
            IAsnTranslationContext context) throws VMFException
    {

        // -1 and null both mean no overload setting, so nothing is written; e.g. stdOverloadType 2
        // is sent as the value string "2".
        if (null != mo.getStdOverloadType() && -1 != mo.getStdOverloadType())
        {
            setNameAndValueString(asn, SETOVERLOAD_ONSTARTUP, mo.getStdOverloadType().toString());
        }
    }

    private void setNameAndValueString(QAsnIsisInstance asn, String name, String value)
    {
        // A null or empty list is replaced with a new QAsnNVSList before the UTF-8 name/value pair
        // is appended.
        if (CollectionUtils.isEmpty(asn.poExAttrList))
        {
            asn.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();

        nameAndValue.name = name.getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = value.getBytes(StandardCharsets.UTF_8);

        asn.poExAttrList.add(nameAndValue);
    }
}
