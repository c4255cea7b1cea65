/*
 * Leaf that is true when the context's "service" list holds this node's text exactly, and it is
 * tagged with the SIA bit (4). A null or empty context, or a missing or empty "service" entry,
 * makes it false.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal;

import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.Terminal;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * public class ServiceExpress
 */
public class ServiceExpress extends Terminal {

    private String service;

    /**
     * service exp
     *
     * @param str service str
     */
    public ServiceExpress(String str) {
        super(TokenType.SERVICE.toString());
        this.service = str;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "service:%s", this.service);
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        if (MapUtils.isEmpty(context) || CollectionUtils.isEmpty(context.get("service"))) {
            return false;
        }
        List<String> serviceList = context.get("service");
        // The parser passes the text with its "service:" prefix, so "service:svc1" matches only an
        // identical list entry, and case matters.
        return serviceList.contains(this.service);
    }

    @Override
    public int expressionType() {
        return ExpressionType.SIA.getType();
    }

}
