/*
 * Leaf that checks the context's "servicerole" list for this node's exact text. It carries the SIA
 * bit (4), the same flag ServiceExpress returns, so the expression type alone does not tell the
 * two apart. An empty context or list yields false.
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
 * public class ServiceRoleExpress
 */
public class ServiceRoleExpress extends Terminal {

    private String servicerole;

    /**
     * service role exp
     *
     * @param str service role str
     */
    public ServiceRoleExpress(String str) {
        super(TokenType.SERVICEROLE.toString());
        this.servicerole = str;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "servicerole:%s", this.servicerole);
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        if (MapUtils.isEmpty(context) || CollectionUtils.isEmpty(context.get("servicerole"))) {
            return false;
        }
        List<String> serviceRoleList = context.get("servicerole");
        // The whole token text is compared, for example "servicerole:ops" against an equal entry.
        // A key that is present but maps to an empty list was already turned into false above.
        return serviceRoleList.contains(this.servicerole);
    }

    @Override
    public int expressionType() {
        return ExpressionType.SIA.getType();
    }

}
