/*
 * Leaf for the "@@@" expression: interpret accepts any context and expressionType reports
 * ExpressionType.ALL, so this node never rejects a request on its own.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal;

import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.Terminal;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.List;
import java.util.Map;

/**
 * "@@@": the uri needs no authentication; a token of any kind, if sent, is still decoded.
 */
public class NoAuth extends Terminal {
    public NoAuth() {
        super(TokenType.NO_AUTH.toString());
    }

    @Override
    public String toString() {
        return "@@@";
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        // The context is never read, so a null or empty map also yields true.
        return true;
    }

    @Override
    public int expressionType() {
        return ExpressionType.ALL.getType();
    }
}
