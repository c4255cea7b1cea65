/*
 * Spec hooks for L3 route policies. Decoding turns each entry of the ASN node list into a
 * RoutePolicyNode. Each node copies its key from the parent policy, is numbered in list order
 * starting at 1, and is filled in by the node translator. The node-list encode hook and both key
 * hooks have empty bodies.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyForL3Translator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyNodeForL3Translator;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

/**
 * qAsnRoutePolicy 重写方法
 *
 */
public class QAsnRoutePolicyForL3SpecTranslator extends AbstractAsnSpecTranslator<QAsnRoutePolicyForL3Translator> {
    public void decodeRoutePolicyNodelst(QAsnRoutePolicy asn, RoutePolicy mo, IAsnTranslationContext context)
            throws VMFException {
        // 判定数据有效性
        if (CollectionUtils.isEmpty(asn.routePolicyNodelst)) {
            // A null or empty node list returns early, and no nodes are added to mo.
            return;
        }
        // The sequence counter restarts at 1 on each call; because of the post-increment, the
        // first node gets 1 and the second gets 2.
        long nodeSeq = 1;

        // Every element must be a QAsnRoutePolicyNode. A new node translator decodes each element,
        // and the node is added to mo only after decoding, as a one-element list.
        for (Object o : asn.routePolicyNodelst) {
            // 创建mo节点
            RoutePolicyNode node = new RoutePolicyNode();
            // The key is copied from the parent before the node is decoded, so the key is already
            // set when the node translator runs.
            TranslatorUtil.setChildMoKeyByParentMo(node, mo); // 生成node的Key值
            node.setNodeSequence(nodeSeq++);
            // 解析子节点数据
            new QAsnRoutePolicyNodeForL3Translator().decode((QAsnRoutePolicyNode) o, node, context);
            // 设置node
            mo.addRoutePolicyNodes(Arrays.asList(node));
        }
    }

    /**
     * The body is empty, so this hook writes no nodes back into asn.routePolicyNodelst.
     */
    public void encodeRoutePolicyNodelst(RoutePolicy mo, QAsnRoutePolicy asn, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * The body is empty, so decoding copies no key field onto the policy.
     */
    public void decodeKeyProperties(QAsnRoutePolicy asn, RoutePolicy mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * The body is empty, so encoding leaves the message's key fields as they were.
     */
    public void encodeKeyProperties(RoutePolicy mo, QAsnRoutePolicy asn, IAsnTranslationContext context)
            throws VMFException {
    }
}
