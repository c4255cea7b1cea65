package com.huawei.cloudsop.common.tokenhelper.expression.lexer;

/**
 * Kinds of lexer tokens of a permission expression; NON marks the end of input.
 */
public enum TokenType {
    /**
     * Terminal stores these names through toString(), so renaming a constant changes the stored
     * type text.
     */
    AND,
    OR,
    NOT,
    TRUE,
    NO_AUTH,
    ROLE,
    DOMAIN,
    PERMISSION,
    SERVICEROLE,
    SERVICE,
    OPEN_BRACKET,
    CLOSE_BRACKET,
    NON
}
