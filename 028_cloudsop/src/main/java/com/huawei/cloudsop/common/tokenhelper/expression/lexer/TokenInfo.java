package com.huawei.cloudsop.common.tokenhelper.expression.lexer;

import java.util.regex.Pattern;

/**
 * A pattern and the token type it yields.
 */
final class TokenInfo {
    /**
     * Package-private fields, read directly and set once.
     */
    final Pattern regex;

    final TokenType tokenType;

    TokenInfo(Pattern regex, TokenType tokenType) {
        this.regex = regex;
        this.tokenType = tokenType;
    }
}
