/*
 * A trie leaf whose fragment text is parsed, when it is built, into a BooleanExpression by
 * tokenizing it with AuthTokenizer and parsing it with RecursiveDescentParserToken. The
 * two-argument form also keeps the Right and creates an IProjectResolver from the class name the
 * right configures. A leaf has a null child map, and the trie search code relies on that.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import com.huawei.cloudsop.common.tokenhelper.auth.inf.IProjectResolver;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.AuthTokenizer;
import com.huawei.cloudsop.common.tokenhelper.expression.parser.RecursiveDescentParserToken;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthConfigTrieLeaf extends AuthConfigTrieNode {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthConfigTrieLeaf.class);

    BooleanExpression booleanExpression = null;

    /**
     * Null when no resolver class is configured or when it cannot be loaded or instantiated.
     */
    IProjectResolver resolver;

    Right right;

    /**
     * Leaves isLeaf false, the child map from the field initializer in place, and no expression.
     */
    public AuthConfigTrieLeaf() {
        super();
    }

    /**
     * Construct method.
     *
     * @param authExpression Auth expression string, which would be execute in auth check
     * @param right          Right object
     * @throws AuthServiceException if authExpression is not valid
     */
    public AuthConfigTrieLeaf(String authExpression, Right right) throws AuthServiceException {
        // The expression is parsed first, so an invalid expression throws before the right or the
        // resolver is stored.
        this(authExpression);
        this.right = right;
        this.resolver = this.parseProjectResolver(right.getProjectResolver());
    }

    public AuthConfigTrieLeaf(String authExpression) throws AuthServiceException {
        uriFragment = authExpression;
        this.isLeaf = true;
        // A null child map is what the trie checks to stop descending below a leaf.
        this.children = null;
        AuthTokenizer tokenizer = new AuthTokenizer();
        tokenizer.tokenize(authExpression);
        RecursiveDescentParserToken parser = new RecursiveDescentParserToken(tokenizer.getAuthTokens());
        this.booleanExpression = parser.build();
    }

    /**
     * Loads the class through the class loader of IProjectResolver and creates it with its
     * no-argument constructor. An instance is returned only when the class implements
     * IProjectResolver; every other outcome is logged and returns null.
     */
    private IProjectResolver parseProjectResolver(String resolverClassName) {
        // class name isempty return null;
        if (StringUtils.isEmpty(resolverClassName)) {
            return null;
        }

        try {
            ClassLoader classLoader = IProjectResolver.class.getClassLoader();
            Class<?> clazz = null;
            // getClassLoader can return null for the bootstrap loader. In that case no class is
            // loaded and null is returned.
            if (classLoader != null) {
                // ClassLoader.loadClass: Loads the class with the specified binary name.
                clazz = classLoader.loadClass(resolverClassName);
            }
            if (clazz != null && IProjectResolver.class.isAssignableFrom(clazz)) {
                // 创建类
                return (IProjectResolver) clazz.newInstance();
            }
            // 未实现IProjectResolver，返回null
            LOGGER.warn("resolver {} is no implement IProjectResolver.", resolverClassName);

        } catch (ClassNotFoundException e) {
            LOGGER.warn("resolver {} is config failed.", resolverClassName);
        } catch (InstantiationException e) {
            LOGGER.warn("resolver {} is config failed.", resolverClassName);
        } catch (IllegalAccessException e) {
            LOGGER.warn("resolver {} is config failed.", resolverClassName);
        }
        return null;
    }

    public BooleanExpression getBooleanExpression() {
        return this.booleanExpression;
    }

    public IProjectResolver getResolver() {
        return this.resolver;
    }

    public Right getRight() {
        return this.right;
    }

}
