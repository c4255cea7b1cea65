/*
 * Immutable pair: both fields are final and set only by the constructor, so a token cannot change
 * once built.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.lexer;

/**
 * One lexer token: its type and the matched text.
 */
public class AuthToken {
    private final TokenType tokenType;

    private final String expression;

    public AuthToken(TokenType tokenType, String expression) {
        this.tokenType = tokenType;
        this.expression = expression;
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public String getExpression() {
        return expression;
    }
}
