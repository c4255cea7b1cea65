package com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal;

import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.Terminal;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * Matches the token's domain; the stored text keeps its "domain:" prefix, as does the "domain"
 * variable built by AccessCheckerImpl.
 */
public class DomainExpress extends Terminal {
    private String domain;

    public DomainExpress(String str) {
        super(TokenType.DOMAIN.toString());
        this.domain = str;
    }

    @Override
    public String toString() {
        return domain;
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        // A null or empty context, or no "domain" values, yields false rather than an exception.
        if (MapUtils.isEmpty(context) || CollectionUtils.isEmpty(context.get("domain"))) {
            return false;
        }
        // This is an exact, case-sensitive list lookup. "domain:abc" matches neither "domain:ABC"
        // nor "abc", so both sides must keep the same prefix.
        return context.get("domain").contains(this.domain);
    }

    /**
     * The domain variable comes from IAM tokens.
     */
    @Override
    public int expressionType() {
        return ExpressionType.IAM.getType();
    }
}
