/*
 * Decodes a route policy modification request into a RoutePolicy and its RoutePolicyNode children;
 * the encode direction is empty. decode reads the key properties, sets the name and registers the
 * policy in the context. It then queries the database for a policy with the same key; a failed
 * query or a missing policy records a failure result and a delete change record. Next it calls
 * setAddOrDeleted with no add or delete bits. Each node entry is then decoded by a new
 * QAsnRoutePolicyNodeModifyTranslator, which reads the parent policy back from the context, so the
 * registration must come first.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicySpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnRoutePolicyModifyTranslator
    extends AbstractAsnTranslator<QAsnRoutePolicyInfo, RoutePolicy>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnRoutePolicyModifyTranslator.class);

    private QAsnRoutePolicySpecTranslator qasnRoutePolicySpecTranslator = new QAsnRoutePolicySpecTranslator();

    /**
     * decode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void decode(QAsnRoutePolicyInfo asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        LOGGER.warn("modify routepolicy begin : req= {}", asn);
        qasnRoutePolicySpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeRoutePolicy(asn, mo, context);

        setAddOrDeleted(mo, 0, 0, context);

        decodeRoutePolicyNodelst(asn, mo, context);
    }

    public void decodeRoutePolicy(QAsnRoutePolicyInfo asn, RoutePolicy mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null strName keeps whatever name mo already has, for example one set by
        // decodeKeyProperties.
        if (null != asn.strName)
        {
            mo.setName(strValue(asn.strName));
        }
        context.addProperty(RoutePolicy.class.getName(), mo);
        RouteDao dao = RouteDao.create();

        Collection<RoutePolicy> dbRoutePolicys = null;
        try
        {
            // queryByKey gets a one-element list and the flag true; the later Collection.contains
            // test means the match depends on RoutePolicy.equals.
            dbRoutePolicys = dao.queryByKey(RoutePolicy.class, Arrays.asList(mo), true);
        } catch (VMFException e)
        {
            // On a failed query the policy gets a delete change record and the exception as its
            // operation result. Returning here skips the existence check, but decode still goes on
            // to setAddOrDeleted and the node list.
            getLogger().error("DeleteRoutePolicyTask dao queryRoutePolicy failed!", e);
            // 增加修改记录
            context.getTransactionContext().addChangeRecord(RoutePolicy.class).addDelete(mo);
            AsnTranslatorUtil.addMosOperResult(Arrays.asList(mo), context.getTransactionContext(), e); //add  fail
            return;
        }

        // A missing policy gets the fixed result code below and a delete change record; nothing is
        // thrown, so decoding continues.
        if (!dbRoutePolicys.contains(mo))
        {
            // route policy not found in the database
            AsnTranslatorUtil.addMoOperResult(mo, context.getTransactionContext(), 1107499886); //add  fail;
            // 增加修改记录
            context.getTransactionContext().addChangeRecord(RoutePolicy.class).addDelete(mo);
        }
    }

    public void decodeRoutePolicyNodelst(QAsnRoutePolicyInfo asn, RoutePolicy mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // With no node entries, no nodes are added and setChanged for routePolicyNodes is not
        // called.
        if (asn.polstNodeInfo.isEmpty())
        {
            return;
        }

        for (Object o : asn.polstNodeInfo)
        {
            QAsnRoutePolicyNodeInfo routePolicyNodeAsn = (QAsnRoutePolicyNodeInfo)o;
            RoutePolicyNode node = new RoutePolicyNode(); //一定要new;
            // Copies the parent's key onto the child before the node translator runs, so every
            // child is keyed to this policy.
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);

            new QAsnRoutePolicyNodeModifyTranslator().decode(routePolicyNodeAsn, node, context);
            mo.addRoutePolicyNodes(Arrays.asList(node));
        }

        // Reported once, after the loop, with the node list as it stands after all entries are
        // added.
        setChanged(mo, "routePolicyNodes", mo.getRoutePolicyNodes(), context);

    }

    /**
     * encode
     * 
     * @param asn, asn
     * @param mo, mo
     * @param context, context
     * @throws VMFException, VMFException
     */
    public void encode(RoutePolicy mo, QAsnRoutePolicyInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 不需要实现
    }

    /**
     * getAsnClass
     */
    @Override
    public Class<QAsnRoutePolicyInfo> getAsnClass()
    {
        return QAsnRoutePolicyInfo.class;
    }

    /**
     * getMoClass
     */
    @Override
    public Class<RoutePolicy> getMoClass()
    {
        return RoutePolicy.class;
    }
}
