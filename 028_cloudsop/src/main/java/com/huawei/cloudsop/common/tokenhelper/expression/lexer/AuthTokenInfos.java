/*
 * Holds the ordered table of regular expressions the tokenizer tries on each word to pick its
 * token type. The single instance builds the table once in its constructor, and every caller gets
 * the same list. The tokenizer stops at the first pattern that matches, so the order of the
 * entries decides which type wins.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.lexer;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * expression to tokeninfos
 */
public final class AuthTokenInfos {

    /**
     * This field has no initializer, so static initialization that runs after INSTANCE is built
     * does not reset the list the constructor assigned.
     */
    private static List<TokenInfo> tokenInfos;

    private static final AuthTokenInfos INSTANCE = new AuthTokenInfos();

    private AuthTokenInfos() {
        initTokenInfos();
    }

    /**
     * get instance
     *
     * @return AuthTokenInfos instance
     */
    public static AuthTokenInfos getInstance() {
        return INSTANCE;
    }

    /**
     * getTokenInfos
     *
     * @return tokenInfos
     */
    public List<TokenInfo> getTokenInfos() {
        return tokenInfos;
    }

    private static void initTokenInfos() {
        tokenInfos = new LinkedList<>();
        tokenInfos.add(new TokenInfo(Pattern.compile("^(\\&|and)$"), TokenType.AND));
        tokenInfos.add(new TokenInfo(Pattern.compile("^(\\||or)$"), TokenType.OR));
        tokenInfos.add(new TokenInfo(Pattern.compile("^(\\!|not)$"), TokenType.NOT));
        // This pattern is anchored, so a lone "@" is TRUE. "@@@" fails here and falls through to
        // the unanchored NO_AUTH pattern on the next line.
        tokenInfos.add(new TokenInfo(Pattern.compile("^(true|@)$"), TokenType.TRUE));
        tokenInfos.add(new TokenInfo(Pattern.compile("@@@"), TokenType.NO_AUTH));
        tokenInfos.add(new TokenInfo(Pattern.compile("^role:(\\w|.|-)+$"), TokenType.ROLE));
        tokenInfos.add(new TokenInfo(Pattern.compile("^domain:\\w+$"), TokenType.DOMAIN));
        tokenInfos.add(new TokenInfo(Pattern.compile("^permission:(\\w|.)+$"), TokenType.PERMISSION));
        tokenInfos.add(new TokenInfo(Pattern.compile("^servicerole:\\w+$"), TokenType.SERVICEROLE));
        tokenInfos.add(new TokenInfo(Pattern.compile("^service:\\w+$"), TokenType.SERVICE));
    }
}
