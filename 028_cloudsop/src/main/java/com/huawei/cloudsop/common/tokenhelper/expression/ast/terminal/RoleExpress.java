/*
 * Leaf that is true when the context's "role" list contains this node's role text exactly, and it
 * is tagged with the IAM bit (1). A null or empty context, or a missing or empty role list, gives
 * false rather than an error.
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
 * public class RoleExpress
 */
public class RoleExpress extends Terminal {

    private String role;

    /**
     * role exp
     *
     * @param str role str
     */
    public RoleExpress(String str) {
        super(TokenType.ROLE.toString());
        this.role = str;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "role:%s", this.role);
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        if (MapUtils.isEmpty(context) || CollectionUtils.isEmpty(context.get("role"))) {
            return false;
        }
        List<String> roleList = context.get("role");
        // The match is exact and case-sensitive on the full stored text. From the parser that text
        // keeps its "role:" prefix, so "role:admin" matches only a list entry "role:admin".
        return roleList.contains(this.role);
    }

    @Override
    public int expressionType() {
        return ExpressionType.IAM.getType();
    }

}
