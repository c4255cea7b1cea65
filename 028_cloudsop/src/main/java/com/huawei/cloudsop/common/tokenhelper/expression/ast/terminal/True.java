/*
 * Leaf for "true" or "@": it always evaluates to true and reports ExpressionType.ALL. It behaves
 * like NoAuth and differs only in token type and text.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal;

import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.Terminal;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.List;
import java.util.Map;

/**
 * "true" or "@": any valid token of any kind is enough.
 */
public class True extends Terminal {
    public True() {
        super(TokenType.TRUE.toString());
    }

    @Override
    public String toString() {
        return "true";
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) {
        // The context is not read, so a null or empty map still yields true.
        return true;
    }

    @Override
    public int expressionType() {
        return ExpressionType.ALL.getType();
    }
}
