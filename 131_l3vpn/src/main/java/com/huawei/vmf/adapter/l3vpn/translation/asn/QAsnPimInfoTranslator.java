/*
 * Translates the PIM multicast settings of a VPN routing instance in both directions: between the
 * ASN.1 message object (QAsnRoutingInstance.poPimInfo) and the model objects PimAfsSiteCfg,
 * PimAfsStaticRp and PimAfsIfCfg. On decode, decodePoPimInfo builds one site configuration from
 * the SSM policy name and static RPs, and one interface configuration for each PIM-SM entry. It
 * attaches them to the L3vpnInstance as key-referenced objects. In MODIFY operations it also
 * writes create, modify or delete records to the transaction context, chosen by each entry's
 * operation mask bits RI_ADD and RI_DELETE. On encode, encodePoPimInfo picks the parent holding
 * the PIM objects by operation type and fills a new QAsnL3VPNPIMInfo. The class holds no state
 * beyond the two mask constants.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNPIMInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnPIMStaticRP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnPIMStaticRPList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QasnPimSm;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QasnPimSmList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnFeature;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsSiteCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsStaticRp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * PIM信息转换器
 * 
 */
public class QAsnPimInfoTranslator
{
    /**
     * 添加操作掩码标识
     */
    public static final int RI_ADD = 1;
    
    /**
     * 删除操作掩码标识
     */
    public static final int RI_DELETE = 2;
 
    /**
     * PIM信息ASN到mo的转换<br/>
     * 由VPN实例对象转换而来。L3vpnInstance pimAfsSiteCfg（1个）、 pimAfsStaticRp（1-n个）、 pimAfsIfCfg（1-n个） 
     * @param asn QAsnRoutingInstance 路由实例ASN1对象
     * @param mo Resource VPN实例对象
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    public void decodePoPimInfo(QAsnRoutingInstance asn, L3vpnInstance mo,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing PIM block decodes nothing, so the instance gains no PIM objects at all.
        if (asn.poPimInfo == null)
        {
            return;
        }
        // Either static RPs or an SSM policy name is enough to build the site configuration. The
        // two checks are independent, so one message can yield both site and interface
        // configurations.
        if (!CollectionUtils.isEmpty(asn.poPimInfo.staticRPList)
                || asn.poPimInfo.poSsmPlyName != null)
        {
            decodePimAfsSiteCfg(asn, mo, context);
        }
        if (!CollectionUtils.isEmpty(asn.poPimInfo.poPimSmList))
        {
            decodePimAfsCfg(asn, mo, context);
        }
    }

    /**
     * L3vpn PimAfsSiteCfg解析<br/>
     * Q接口PIMInfo-》PIMStaticRPList
     * @param asn QAsnRoutingInstance 路由实例ASN1对象
     * @param l3vpn L3vpnInstance Resource Vpn实例对象
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    private void decodePimAfsSiteCfg(QAsnRoutingInstance asn, 
            L3vpnInstance l3vpn, IAsnTranslationContext context) throws VMFException
    {
        //pimAfsSiteCfg（1个）
        PimAfsSiteCfg pimAfsSiteCfg = Utility.INSTANCE.instanceMo(PimAfsSiteCfg.class, l3vpn);
        pimAfsSiteCfg.setVrfName(l3vpn.getVrfName());
        pimAfsSiteCfg.setAddressFamily(PimAfsSiteCfg.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
        //pimAfsStaticRp（1-n个）
        Collection<PimAfsStaticRp> pimAfsStaticRps = new ArrayList<PimAfsStaticRp>();
        // With an empty RP list the site configuration is still built with an empty RP collection,
        // for example when only the SSM policy name is sent.
        if (!CollectionUtils.isEmpty(asn.poPimInfo.staticRPList))
        {
            for (Object staticRP : asn.poPimInfo.staticRPList)
            {
                QAsnPIMStaticRP staticRPAsn = (QAsnPIMStaticRP) staticRP;
                // An RP entry without an address is skipped entirely, so its operation mask is
                // never read and it gets no change record.
                if (staticRPAsn.strIpAddr == null)
                {
                    continue;
                }
                QAsnIPAddress staticIpAddress = staticRPAsn.strIpAddr;
                PimAfsStaticRp pimAfsStaticRp = new PimAfsStaticRp();
                Utility.INSTANCE.setMoDevID(l3vpn, pimAfsStaticRp);
                pimAfsStaticRp.setVrfName(l3vpn.getVrfName());
                pimAfsStaticRp.setAddressFamily(PimAfsStaticRp.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
                // Only the address bytes are read; the mask and isMaster fields of the ASN address
                // are ignored on decode.
                pimAfsStaticRp.setStaticRpAddr(StringUtil.globalString(staticIpAddress.address));
                pimAfsStaticRps.add(pimAfsStaticRp);
                // Called once per static RP with that RP alone, so in MODIFY mode the RP mask
                // decides create, delete or modify for this RP only.
                dealPimAfsSiteCfgForModify(context, pimAfsSiteCfg, Arrays.asList(pimAfsStaticRp), staticRPAsn);
            }
        }
        // The RP collection is attached to the site configuration only after the loop, so the
        // per-RP change records above are written before this setter runs.
        pimAfsSiteCfg.setPimAfsStaticRps(pimAfsStaticRps);
        pimAfsSiteCfg.setDeployStatus(0);
        pimAfsSiteCfg.setSsmPlyName(StringUtil.globalString(asn.poPimInfo.poSsmPlyName));
        Utility.INSTANCE.setMoDevID(l3vpn, pimAfsSiteCfg);
        l3vpn.addKeyRefMo(pimAfsSiteCfg);
        AsnTranslatorUtil.setAddOrDeleted(pimAfsSiteCfg, RI_ADD, RI_DELETE, 
                Integer.valueOf(0), context);
        // In MODIFY the owning instance also gets a modify record naming PimAfsSiteCfg, in
        // addition to the per-RP records.
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn, Arrays.asList(PimAfsSiteCfg.class.getName()));
        }
    }
    
    /**
     * 处理PimAfsSiteCfg修改的情况
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @param pimAfsSiteCfg PimAfsSiteCfg PIM站点信息
     * @param pimAfsStaticRps Collection<PimAfsStaticRp> PIM静态RP表实例
     * @param staticRPAsn QAsnPIMStaticRP 组播静态RP信息
     * @throws VMFException VMF异常
     */
    private void dealPimAfsSiteCfgForModify(IAsnTranslationContext context, PimAfsSiteCfg pimAfsSiteCfg,
            Collection<PimAfsStaticRp> pimAfsStaticRps, QAsnPIMStaticRP staticRPAsn) throws VMFException
    {
        // Outside MODIFY this method records nothing.
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            // A missing component mask is read as 0.
            int operMask = staticRPAsn.poCompOperMask == null ? 0 : staticRPAsn.poCompOperMask.intValue();
            // The add test runs before the delete test, so a mask that passes both is handled as
            // an add.
            if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD))
            {
                //修改站点信息staticRP字段
                context.getTransactionContext().addChangeRecord(PimAfsStaticRp.class).addCreate(pimAfsStaticRps);
                // The database lookup decides whether the site configuration itself is new. If no
                // stored row matches, it is created together with the RP; otherwise it is only
                // marked modified. The first static RP added to a VRF without a site configuration
                // therefore creates one.
                if (CollectionUtils.isEmpty(queryPimAfsSiteCfg(pimAfsSiteCfg)))
                {
                    context.getTransactionContext().addChangeRecord(PimAfsSiteCfg.class).addCreate(pimAfsSiteCfg);
                } 
                else
                {
                    context.getTransactionContext().addChangeRecord(PimAfsSiteCfg.class).addModify(pimAfsSiteCfg, Arrays.asList(PimAfsSiteCfg.class.getName()));
                }
            } 
            else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE))
            {
                //删除站点信息staticRP字段
                context.getTransactionContext().addChangeRecord(PimAfsStaticRp.class).addDelete(pimAfsStaticRps);
                // On delete the site configuration is marked modified only in its pimAfsStaticRps
                // property. The other branches pass the class-name list instead.
                PropertyChangeItem pimStaticRps = new PropertyChangeItem("pimAfsStaticRps");
                context.getTransactionContext().addChangeRecord(
                           PimAfsSiteCfg.class).addModify(pimAfsSiteCfg, pimStaticRps);
            } 
            else 
            {
                // A mask with neither bit marks the site configuration modified, and the RP itself
                // gets no create or delete record.
                context.getTransactionContext().addChangeRecord(PimAfsSiteCfg.class).addModify(pimAfsSiteCfg, Arrays.asList(PimAfsSiteCfg.class.getName()));
            }
        }
    }
    
    /**
     * 查询DB表中PimAfsSiteCfg信息<br/>
     * @param pimAfsSiteCfg PimAfsSiteCfg PIM站点信息
     * @return PimAfsSiteCfg集合
     * @throws VMFException VMF异常
     */
    private Collection<PimAfsSiteCfg> queryPimAfsSiteCfg(PimAfsSiteCfg pimAfsSiteCfg) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<PimAfsSiteCfg> pimAfsSiteCfgConditions = new ArrayList<PimAfsSiteCfg>();
        pimAfsSiteCfgConditions.add(pimAfsSiteCfg);
        // The site configuration is the single key condition. An empty result means no stored row
        // matches its key fields.
        return dao.queryByKey(PimAfsSiteCfg.class, pimAfsSiteCfgConditions, false);
    }
    
    /**
     * L3vpn PimAfsIfCfg解析<br/>
     * Q接口PimSmList->PIMInfo
     * @param mo L3vpnInstance Resource Vpn实例对象
     * @param asn QAsnRoutingInstance 路由实例ASN1对象
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    private void decodePimAfsCfg(QAsnRoutingInstance asn, 
            L3vpnInstance mo, IAsnTranslationContext context) throws VMFException
    {
        Collection<PimAfsIfCfg> pimAfsIfCfgs = new ArrayList<PimAfsIfCfg>();
        for (Object poPimSmOj : asn.poPimInfo.poPimSmList)
        {
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
            QasnPimSm poPimSm = (QasnPimSm) poPimSmOj;
            QAsnUniResID poInterface = poPimSm.poInterface;
            // The interface FDN is resolved to the stored Interface. Its ifName, not the FDN, goes
            // into the PIM interface configuration.
            Interface mainMo = (Interface) ifFdnParser.getIndexMo(
                            StringUtil.globalString(poInterface.strFDN));
            if (mainMo == null)
            {
                // An interface whose FDN does not resolve skips only this entry; later entries
                // are still decoded and attached to the instance.
                continue;
            }
            PimAfsIfCfg pimAfsIfCfg = new PimAfsIfCfg();
            pimAfsIfCfg.setVrfName(mo.getVrfName());
            pimAfsIfCfg.setAddressFamily(
                    PimAfsIfCfg.ADDRESS_FAMILY_ENUM.IPV4UNICAST); 
            pimAfsIfCfg.setIfName(mainMo.getIfName());
            pimAfsIfCfg.setDeployStatus(0);
            // 1 maps to TRUE and 2 maps to FALSE. Any other value, including null, leaves
            // pimsmEnable unset.
            if (Integer.valueOf(1).equals(poPimSm.poPimSmEnable))
            {
                pimAfsIfCfg.setPimsmEnable(PimAfsIfCfg.PIMSM_ENABLE_ENUM.TRUE);
            } 
            else if (Integer.valueOf(2).equals(poPimSm.poPimSmEnable))
            {
                pimAfsIfCfg.setPimsmEnable(PimAfsIfCfg.PIMSM_ENABLE_ENUM.FALSE);
            }
            Utility.INSTANCE.setMoDevID(mo, pimAfsIfCfg);
            pimAfsIfCfgs.add(pimAfsIfCfg);
            // The generic add/delete marking runs for every resolved entry before the
            // MODIFY-specific records below.
            AsnTranslatorUtil.setAddOrDeleted(pimAfsIfCfg, RI_ADD, RI_DELETE, 
                    Integer.valueOf(0), context);
            dealPimAfsIfCfgForModify(mo, context, poPimSm, mainMo, pimAfsIfCfg);
        }
        // All resolved interface configurations are attached in one call after the loop.
        mo.addKeyRefMos(pimAfsIfCfgs);
    }
    
    /**
     * 处理PimAfsIfCfg修改的情况
     * @param mo Resource VPN实例对象
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @param poPimSm QasnPimSm pim组播路由成员信息
     * @param mainMo Interface 接口信息实例对象
     * @param pimAfsIfCfg PimAfsIfCfg PIM接口信息
     * @throws VMFException VMF异常
     */
    private void dealPimAfsIfCfgForModify(L3vpnInstance mo,
            IAsnTranslationContext context, QasnPimSm poPimSm, Interface mainMo,
            PimAfsIfCfg pimAfsIfCfg) throws VMFException
    {
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            // A missing operation mask is read as 0, just as on the site path.
            int operMask = poPimSm.poOperMask == null ? 0 : poPimSm.poOperMask.intValue();
            //接口下新增
            if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD))
            {
                context.getTransactionContext().addChangeRecord(PimAfsIfCfg.class).addCreate(pimAfsIfCfg);
            } 
            //接口下删除
            else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE))
            {
                // This builds an L3vpnIf key from the instance's device ID and VRF name and the
                // interface name. It is used to check whether the interface is still bound to the
                // VRF in storage.
                L3vpnIf l3vpnIf = new L3vpnIf();
                l3vpnIf.setDevID(mo.getDevID());
                l3vpnIf.setIfName(mainMo.getIfName());
                l3vpnIf.setVrfName(mo.getVrfName());
                // With no stored binding, the PIM interface deletion goes to the DB change record
                // rather than the ordinary change record.
                if (CollectionUtils.isEmpty(QAsnDgmpInfoTranslator.queryL3vpnIf(l3vpnIf))) {
                    context.getTransactionContext().addDBChangeRecord(PimAfsIfCfg.class).addDelete(pimAfsIfCfg);
                } else {
                    // A binding that exists but is being deleted in the same transaction is also
                    // sent to the DB change record. Only when the binding stays is the ordinary
                    // change record used.
                    if ((context.getTransactionContext().getChangeRecord(L3vpnIf.class).isDeleted(l3vpnIf))) {
                        context.getTransactionContext().addDBChangeRecord(PimAfsIfCfg.class).addDelete(pimAfsIfCfg);
                    } else {
                        context.getTransactionContext().addChangeRecord(PimAfsIfCfg.class).addDelete(pimAfsIfCfg);
                    }
                }
            } 
            else
            {
                // A mask with neither bit marks the instance modified, listing PimAfsIfCfg, and
                // gives the interface configuration no record of its own.
                context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(mo, Arrays.asList(PimAfsIfCfg.class.getName()));
            }
        }
    }
    
    
    /**
     * PIM信息mo到ASN的转换<br/>
     * 转换的MO包含：L3vpnInstance 、 PimAfsSiteCfg、 PimAfsStaticRp、 PimAfsIfCfg
     * @param mo L3vpnInstance 路由实例Mo对象
     * @param asn QAsnRoutingInstance 路由实例ASN1对象
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    public void encodePoPimInfo(L3vpnInstance mo, QAsnRoutingInstance asn,
            IAsnTranslationContext context) throws VMFException
    {
        //pim信息
        QAsnL3VPNPIMInfo l3vpnPimInfo = new QAsnL3VPNPIMInfo();
        Collection<PimAfsSiteCfg> pimAfsSiteCfgs = null;
        Collection<PimAfsIfCfg> pimAfsIfCfgs = null;
        // For UNDEPLOY and DELETE the PIM objects are read from the first McastAfsEnable child if
        // the instance has one, and otherwise from the instance itself.
        if (EOperationType.UNDEPLOY.equals(context.getOperType()) 
            || EOperationType.DELETE.equals(context.getOperType()))
        {
            Collection<McastAfsEnable> mcastAfsEnables = mo.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) 
            {
                // Each fresh iterator yields the first element, so both collections come from the
                // same McastAfsEnable and any further ones are ignored.
                pimAfsSiteCfgs = mcastAfsEnables.iterator().next().getKeyRefMos(PimAfsSiteCfg.class);
                pimAfsIfCfgs = mcastAfsEnables.iterator().next().getKeyRefMos(PimAfsIfCfg.class);
            } 
            else 
            {
                pimAfsSiteCfgs = mo.getKeyRefMos(PimAfsSiteCfg.class);
                pimAfsIfCfgs = mo.getKeyRefMos(PimAfsIfCfg.class);
            }
        }
        else 
        {
            // GET always reads the PIM objects straight from the instance.
            if (EOperationType.GET.equals(context.getOperType()))
            {
                pimAfsSiteCfgs = mo.getKeyRefMos(PimAfsSiteCfg.class);
                pimAfsIfCfgs = mo.getKeyRefMos(PimAfsIfCfg.class);
            }
            else
            {
                // Every other operation type reads from the first MvpnFeature child if present,
                // and otherwise falls back to the instance.
                Collection<MvpnFeature> mvpnFeatures = mo.getKeyRefMos(MvpnFeature.class);
                if (!CollectionUtils.isEmpty(mvpnFeatures)) 
                {
                    pimAfsSiteCfgs = mvpnFeatures.iterator().next().getKeyRefMos(PimAfsSiteCfg.class);
                    pimAfsIfCfgs = mvpnFeatures.iterator().next().getKeyRefMos(PimAfsIfCfg.class);
                } 
                else 
                {
                    pimAfsSiteCfgs = mo.getKeyRefMos(PimAfsSiteCfg.class);
                    pimAfsIfCfgs = mo.getKeyRefMos(PimAfsIfCfg.class);
                }
            }
        }
        
        encodePimAfsSiteCfg(l3vpnPimInfo, pimAfsSiteCfgs, context);
        encodePimAfsIfCfg(l3vpnPimInfo, pimAfsIfCfgs, context);
        // poPimInfo is always replaced, even when both collections are empty. The message then
        // carries an empty PIM block rather than the previous value.
        asn.poPimInfo = l3vpnPimInfo;
    }

    /**
     * 子转换方法：L3pnPimInfo PimSiteCfg转asn<br/>
     * 由VPN实例对象转换而来。L3vpnInstance pimAfsSiteCfg（1个）、 pimAfsStaticRp（1-n个）
     * @param l3vpnPimInfo QAsnL3VPNPIMInfo pim模型信息
     * @param pimAfsSiteCfgs Collection<PimAfsSiteCfg> pim 站点信息
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    private void encodePimAfsSiteCfg(QAsnL3VPNPIMInfo l3vpnPimInfo, 
            Collection<PimAfsSiteCfg> pimAfsSiteCfgs, IAsnTranslationContext context)
            throws VMFException
    {
        // With no site configuration, neither the SSM policy name nor the static RP list is set.
        if (CollectionUtils.isEmpty(pimAfsSiteCfgs))
        {
            return;
        }
        for (PimAfsSiteCfg pimAfsSiteCfg:pimAfsSiteCfgs)
        {
            // The SSM policy name is overwritten for each site configuration, so the last one wins
            // when several exist.
            l3vpnPimInfo.poSsmPlyName = AsnUtil.getBytes(pimAfsSiteCfg.getSsmPlyName());
            
            Collection<PimAfsStaticRp> pimAfsStaticRps = pimAfsSiteCfg.getPimAfsStaticRps();
            // An empty RP collection returns from the whole method, not just this iteration. Any
            // later site configurations are never read, and staticRPList keeps whatever an earlier
            // iteration set.
            if (CollectionUtils.isEmpty(pimAfsStaticRps)){
                return;
            }
            QAsnPIMStaticRPList pimStaticRPList = new QAsnPIMStaticRPList();
            for (PimAfsStaticRp pimAfsStaticRp:pimAfsStaticRps)
            {
                QAsnPIMStaticRP pimstaticRp = new QAsnPIMStaticRP();
                QAsnIPAddress staticIpAddress = new QAsnIPAddress();
                staticIpAddress.address = AsnUtil.getBytes(pimAfsStaticRp.getStaticRpAddr());
                // Each RP is encoded as a single host address: a full 32-bit mask with isMaster
                // set to 1, whatever mask was received on decode.
                staticIpAddress.mask = AsnUtil.getBytes("255.255.255.255");
                staticIpAddress.isMaster = 1;
                pimstaticRp.strIpAddr = staticIpAddress;
                pimStaticRPList.add(pimstaticRp);
            }
            // The list is replaced for each site configuration, so with several the last one that
            // has RPs is kept.
            l3vpnPimInfo.staticRPList = pimStaticRPList;
        }
    }
    
    /**
     * 子转换方法：PIMInfo 转asn<br/>
     * 接口下的pim开关信息。L3vpnInstance pimAfsIfCfg（1-n个）
     * @param l3vpnPimInfo QAsnL3VPNPIMInfo pim模型信息
     * @param pimAfsIfCfgs Collection<PimAfsIfCfg> pim接口信息
     * @param context IAsnTranslationContext 转换时使用的上下文
     * @throws VMFException VMF异常
     */
    private void encodePimAfsIfCfg(QAsnL3VPNPIMInfo l3vpnPimInfo,
            Collection<PimAfsIfCfg> pimAfsIfCfgs, IAsnTranslationContext context)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(pimAfsIfCfgs))
        {
            return;
        }
        QasnPimSmList pimSmList = new QasnPimSmList();
        for (PimAfsIfCfg pimAfsIfCfg:pimAfsIfCfgs)
        {
            QasnPimSm pimsm = new QasnPimSm();
            // The enable value is copied unchanged. Decode maps 1 and 2 to the enum, so encode
            // relies on the same value space.
            pimsm.poPimSmEnable = pimAfsIfCfg.getPimsmEnable();
            Interface interfaceMo = new Interface();
            // This is the reverse of the decode lookup: device ID and interface name form an
            // Interface key, which the parser turns into the resource ID carrying the FDN.
            interfaceMo.setDevID(pimAfsIfCfg.getDevID());
            interfaceMo.setIfName(pimAfsIfCfg.getIfName());
            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            pimsm.poInterface = fdnParser.getUniResID(interfaceMo);
            // The change mask is derived with no property list. A result of 0 means neither flag
            // applies, and poOperMask is then left at its default.
            int operMask = AsnTranslatorUtil.setChangeMask(
                    pimAfsIfCfg, context, (Object[][]) null, RI_ADD, RI_DELETE);
            if (operMask != 0)
            {
                // A nonzero mask is merged with the entry's current poOperMask, which on this
                // freshly created object holds its initial value.
                pimsm.poOperMask = AsnTranslatorUtil.getOperMask(pimsm.poOperMask, operMask);
            }
            pimSmList.add(pimsm);
        }
        // The list is assigned only when at least one interface configuration exists; otherwise
        // poPimSmList keeps the default of the new QAsnL3VPNPIMInfo.
        l3vpnPimInfo.poPimSmList = pimSmList;
    }
}
