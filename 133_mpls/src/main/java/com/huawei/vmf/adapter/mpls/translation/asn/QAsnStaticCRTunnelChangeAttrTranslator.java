/*
 * Translates between a StaticTunnel object and a QAsnStaticCRTunnelChangeAttr message, which holds
 * old and new QAsnStaticCRTunnelInfo parts. Decoding reads the key and spec properties, then runs
 * each present tunnel-info part through one shared child translator into the same StaticTunnel,
 * old part first. Encoding marks the context as a modify and writes the keys from the incoming
 * object. If any of tunnel ID, LSR role, ingress LSR ID or egress LSR ID is missing, it looks up
 * the stored StaticTunnel through MplsDao and encodes the rest from that record.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelChangeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticCRTunnelChangeAttrSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 南向ASN MO同名属性翻转Translator QAsnStaticCRTunnelChangeAttr
 * xxxPk、poParamList跳过，不用处理
 **/
public class QAsnStaticCRTunnelChangeAttrTranslator
    extends
    AbstractAsnTranslator<QAsnStaticCRTunnelChangeAttr, StaticTunnel> {

    /**
     * Both tunnel-info parts go through this one instance, which reads into and writes from the
     * same StaticTunnel.
     */
    private IAsnTranslator<QAsnStaticCRTunnelInfo, StaticTunnel> qasnStaticCRTunnelInfoTranslator =
                                                                                new QAsnStaticCRTunnelInfoTranslator();

    public static final Object[][] z_qasnStaticCRTunnelChangeAttrMasks = new Object[][] {};

    public static final Object[][] z_staticTunnelMasks = new Object[][] {};


    /**
     * Handles the key properties and the spec-registered attributes, in both decode and encode.
     */
    private QAsnStaticCRTunnelChangeAttrSpecTranslator qasnStaticCRTunnelChangeAttrSpecTranslator = new QAsnStaticCRTunnelChangeAttrSpecTranslator();

    /**
     * Returns early when either argument is null. Otherwise the keys are decoded first and the
     * remaining attributes after them, through decodeStaticTunnel.
     */
    @Override
    public void decode(QAsnStaticCRTunnelChangeAttr asn, StaticTunnel mo,
                       IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 静态隧道指令注册的主键属性
        qasnStaticCRTunnelChangeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);

        // Static Tunnel MO.属性
        decodeStaticTunnel(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }
    }

    private void decodeOStaticCRTunnelInfoNew(QAsnStaticCRTunnelChangeAttr asn,
                                              StaticTunnel mo,
                                              IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelInfoNew) {
            return;
        }
//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.decode(asn.oStaticCRTunnelInfoNew, mo, context);
        return;
    }

    private void decodeOStaticCRTunnelInfoOld(QAsnStaticCRTunnelChangeAttr asn,
                                              StaticTunnel mo,
                                              IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelInfoOld) {
            return;
        }
//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.decode(asn.oStaticCRTunnelInfoOld, mo, context);
        return;
    }

    /**
     * Static Tunnel MO.属性
     *
     * @param asn
     *            QAsnStaticCRTunnelChangeAttr
     * @param mo
     *            StaticTunnel
     * @throws VMFException
     */
    public void decodeStaticTunnel(QAsnStaticCRTunnelChangeAttr asn,
                                   StaticTunnel mo,
                                   IAsnTranslationContext context) throws VMFException {
        // 静态隧道指令注册的属性
        qasnStaticCRTunnelChangeAttrSpecTranslator.decodeQAsnStaticCRTunnelChangeAttrSpecKeys(asn, mo, context);
        // When the context reports a delete once the spec keys are read, the old and new
        // tunnel-info parts are skipped.
        if (isDelete(0, null, context)) {
            return;
        }
//      Child type decode
        decodeOStaticCRTunnelInfoOld(asn, mo, context);
        // The new part is decoded after the old part into the same mo, so the new part writes
        // last.
        decodeOStaticCRTunnelInfoNew(asn, mo, context);

    }

    /**
     * The keys are always encoded from the incoming mo. Only the fields after them can come from a
     * stored record.
     */
    @Override
    public void encode(StaticTunnel mo, QAsnStaticCRTunnelChangeAttr asn,
                       IAsnTranslationContext context) throws VMFException {
    	
    	// This flag goes into the context before the null check, so it is set even when the call
    	// then returns without encoding anything.
    	context.addProperty("IS_MODIFY_OR_RTP", true);
    	
        if (asn == null || mo == null) {
            return;
        }
//      Key
        qasnStaticCRTunnelChangeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        /*
         * 有一些字段不存在，通过我们库query一遍
         * Tunnel ID，LSR Role，Ingress LSR ID，Egress LSR ID
         */

        // step 1 获取key值信息
        // step 2 通过数据库获取对应信息

        if (null == mo.getTunnelId() || null == mo.getLsrRole()
                || null == mo.getIngressLsrId() || null == mo.getEgressLsrId()) {
            // The incoming mo is used as the lookup key. For example, a StaticTunnel with keys set
            // but no tunnel ID is sent to queryByKey as a list of one item, and the stored match,
            // if there is one, takes its place for the rest of the encode.
            StaticTunnel key = mo;
            Collection<StaticTunnel> staticTunnels = MplsDao.newInstance().
                    queryByKey(StaticTunnel.class, Arrays.asList(key), false);
            // If the query returns nothing, the incoming mo with its missing fields is encoded as
            // it is. If it returns several records, only the first in iteration order is used.
            if (!CollectionUtils.isEmpty(staticTunnels)) {
                // 取第一条
                mo = staticTunnels.iterator().next();
            }
        }

//      Normal Field
        encodeStaticTunnel(mo, asn, context);
    }

    /**
     * Creates a defaulted child when it is absent, so asn.oStaticCRTunnelInfoNew is never null
     * when encodeStaticTunnel reads its poOperMask.
     */
    private void encodeOStaticCRTunnelInfoNew(StaticTunnel mo,
                                              QAsnStaticCRTunnelChangeAttr asn,
                                              IAsnTranslationContext context)
        throws VMFException {
        if (null == asn.oStaticCRTunnelInfoNew) {
            asn.oStaticCRTunnelInfoNew = new QAsnStaticCRTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticCRTunnelInfoNew);
        }
        // Child asn translator
        qasnStaticCRTunnelInfoTranslator.encode(mo,
                                                asn.oStaticCRTunnelInfoNew,
                                                context);
        return;
    }

    /**
     * Works the same way as the new-part encoder, for oStaticCRTunnelInfoOld.
     */
    private void encodeOStaticCRTunnelInfoOld(StaticTunnel mo,
                                              QAsnStaticCRTunnelChangeAttr asn,
                                              IAsnTranslationContext context)
        throws VMFException {
        if (null == asn.oStaticCRTunnelInfoOld) {
            asn.oStaticCRTunnelInfoOld = new QAsnStaticCRTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticCRTunnelInfoOld);
        }
        // Child asn translator
        qasnStaticCRTunnelInfoTranslator.encode(mo,
                                                asn.oStaticCRTunnelInfoOld,
                                                context);
        return;
    }

    public void encodeStaticTunnel(StaticTunnel mo,
                                   QAsnStaticCRTunnelChangeAttr asn,
                                   IAsnTranslationContext context)
        throws VMFException {
        /*
         * 设置变化掩码
         */
        int mask = setChangeMask(mo, context, z_staticTunnelMasks, 0, 0);
        getLogger().info("encodeStaticTunnel mask: {}", mask);
//      Child type encode
//      Child Child asn translator
        encodeOStaticCRTunnelInfoOld(mo, asn, context);
        // Reads poOperMask without a null check, which is only possible because
        // encodeOStaticCRTunnelInfoOld has just created the child if it was missing.
        mask = setChangeMask(asn.oStaticCRTunnelInfoOld.poOperMask,
                             z_qasnStaticCRTunnelChangeAttrMasks,
                             "oStaticCRTunnelInfoOld");
        getLogger().info("encodeStaticTunnel mask: {}", mask);
//      Child Child asn translator
        encodeOStaticCRTunnelInfoNew(mo, asn, context);
        // This depends in the same way on encodeOStaticCRTunnelInfoNew having run on the line
        // above.
        mask = setChangeMask(asn.oStaticCRTunnelInfoNew.poOperMask,
                z_qasnStaticCRTunnelChangeAttrMasks,
                "oStaticCRTunnelInfoNew");
        getLogger().info("encodeStaticTunnel mask: {}", mask);
    }

    /**
     * These two class getters tell the framework which ASN type and which MO type this translator
     * links.
     */
    @Override
    public Class<QAsnStaticCRTunnelChangeAttr> getAsnClass() {
        return QAsnStaticCRTunnelChangeAttr.class;
    }

    @Override
    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

}
