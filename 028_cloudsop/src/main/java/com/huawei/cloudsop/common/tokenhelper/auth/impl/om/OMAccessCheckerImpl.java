/*
 * Authorizes a request against a parsed permission expression. It flattens the expression into a
 * set of permission strings and a record of which boolean operators appear, then hands the
 * decision to OMRolePermissionHelper.authOmPermission. checkAccess handles the root node and
 * recursiveParsePermissions handles nested nodes; both fill the same permissions and configRules
 * sets, which are passed by reference. Expressions that mix And with Or, or that contain any other
 * NonTerminal, are refused before any remote call. When the expression has a callback, it supplies
 * the project ids for a project-level check.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.om;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAccessChecker;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.NonTerminal;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal.And;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal.Or;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.PermissionExpress;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 适用于OM场景下的接口鉴权实现类
 *
 */
public class OMAccessCheckerImpl implements IAccessChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger(OMAccessCheckerImpl.class);

    /**
     * Denial is signalled only by throwing AuthServiceException, and a normal return means access
     * is granted. For A and (B and C), configRules ends as {AND} and permissions as {A, B, C}, so
     * all three must pass. For (A and B) or C, it ends as {OR, AND} and is rejected.
     */
    @Override
    public void checkAccess(TokenMapObj tokenMap, BooleanExpression booleanExpression)
        throws AuthServiceException, ServiceException {
        ValidateUtil.assertNotNull(booleanExpression, "booleanExpression");

        // Holds OMConfigRuler type codes. Because it is a set, repeated And nodes collapse into
        // one entry, so its size counts distinct operators.
        Set<Integer> configRules = new HashSet<>();
        String userId = tokenMap.getUserID();
        Set<String> permissions = new HashSet<>();

        // 解析permession
        if (booleanExpression instanceof PermissionExpress) {
            // A lone permission leaves configRules empty, and authOmPermission later treats an
            // empty set like And.
            String permission = getPermission(booleanExpression.toString());
            LOGGER.info("OMAuthManagerImpl >> isTokenAccess >> single PermissionExpress."
                    + " permission={}", permission);
            permissions.add(permission);
        } else if (booleanExpression instanceof NonTerminal) {
            // The root node's operator is recorded here because recursiveParsePermissions records
            // only the operators of child nodes.
            NonTerminal nonTerminal = (NonTerminal)booleanExpression;
            if (nonTerminal instanceof And) {
                configRules.add(OMConfigRuler.AND.getType());
            } else if (nonTerminal instanceof Or) {
                configRules.add(OMConfigRuler.OR.getType());
            } else {
                configRules.add(OMConfigRuler.MULTI.getType());
            }
            recursiveParsePermissions(permissions, nonTerminal, configRules);
        } else {
            LOGGER.error("OMAuthManagerImpl >> isTokenAccess failed >> illegal permission "
                    + "configurations in policy.");
            throw new AuthServiceException("authentication.roles_not_access");
        }

        // 配置中既有and又有or，或类型无法区分时，不支持，直接拒绝
        if (configRules.size() > 1 || configRules.contains(OMConfigRuler.MULTI.getType())) {
            // Reached for {AND, OR} or for any set that holds MULTI, so past this point
            // configRules is empty, {AND} or {OR}.
            throw new AuthServiceException("authentication.roles_not_access");
        }

        // 项目级鉴权
        // 获取资源id并拼装，同一条路径既有and 又有or的不支持
        long start = System.currentTimeMillis();
        // Stays null when the expression has no callback, which the helper treats as an
        // application-level check.
        Set<String> projects = null;
        if (booleanExpression.getCallback() != null) {
            projects = booleanExpression.getCallback().callback();
        }
        // Only the callback's own run time is measured, and a slow resolver is only logged, never
        // aborted.
        long cost = System.currentTimeMillis() - start;
        if (cost > 500) {
            LOGGER.warn("project resolver cost over {} ms.", cost);
        }

        authOmPermission(permissions, projects, userId, configRules);
    }

    /**
     * 私有方法，处理权限是否通过
     *
     * @param permissions 待鉴定权限
     * @param projects 待鉴定project
     * @param userId 用户id
     * @param configRules 配置策略
     * @throws AuthServiceException 权限不通过异常
     */
    private void authOmPermission(Set<String> permissions, Set<String> projects, String userId,
                                  Set<Integer> configRules) throws AuthServiceException {
        // With mixed operators already rejected, only {OR} gives false here, which makes the
        // helper combine the per-permission results with OR.
        boolean authResultSupportAnd = configRules.size() == 0
                || configRules.contains(OMConfigRuler.AND.getType());
        // 处理权限是否通过，通过之后才执行方法
        if (!OMRolePermissionHelper.authOmPermission(permissions, projects, userId, authResultSupportAnd)) {
            throw new AuthServiceException("authentication.roles_not_access");
        }
    }

    /**
     * Both branches are descended into. The operator of every nested NonTerminal is recorded and
     * its permissions are collected.
     */
    private Set<String> recursiveParsePermissions(Set<String> permissions, NonTerminal nonTerminal,
                                                 Set<Integer> configRules) throws AuthServiceException {
        // Each side is handled with the same three cases. A child that is neither a
        // PermissionExpress nor a NonTerminal is skipped with a warning and does not fail the
        // check.
        BooleanExpression leftBooleanExpression = nonTerminal.getLeft();
        if (leftBooleanExpression instanceof NonTerminal) {
            if (leftBooleanExpression instanceof And) {
                configRules.add(OMConfigRuler.AND.getType());
            } else if (leftBooleanExpression instanceof Or) {
                configRules.add(OMConfigRuler.OR.getType());
            } else {
                // An unknown NonTerminal is still descended into, and its MULTI entry makes
                // checkAccess reject the whole expression.
                configRules.add(OMConfigRuler.MULTI.getType());
            }
            recursiveParsePermissions(permissions, (NonTerminal)leftBooleanExpression, configRules);
        } else if (leftBooleanExpression instanceof PermissionExpress) {
            String permission = getPermission(leftBooleanExpression.toString());
            permissions.add(permission);
            LOGGER.info("OMAuthManagerImpl >> isTokenAccess >> multi PermissionExpress."
                    + " permission={}", permission);
        } else {
            LOGGER.warn("OMAuthManagerImpl >> recursiveParsePermissions failed >> "
                    + "left not Permission or NonTerminal,pass");
        }

        BooleanExpression rightBooleanExpression = nonTerminal.getRight();
        if (rightBooleanExpression instanceof PermissionExpress) {
            String permission = getPermission(rightBooleanExpression.toString());
            permissions.add(permission);
            LOGGER.info("OMAuthManagerImpl >> isTokenAccess >> multi PermissionExpress."
                    + " permission={}", permission);
        } else if (rightBooleanExpression instanceof NonTerminal) {
            if (rightBooleanExpression instanceof And) {
                configRules.add(OMConfigRuler.AND.getType());
            } else if (rightBooleanExpression instanceof Or) {
                configRules.add(OMConfigRuler.OR.getType());
            } else {
                configRules.add(OMConfigRuler.MULTI.getType());
            }
            recursiveParsePermissions(permissions, (NonTerminal)rightBooleanExpression, configRules);
        } else {
            LOGGER.warn("OMAuthManagerImpl >> recursiveParsePermissions failed >> "
                    + "right not PermissionExpress,pass");
        }
        // The returned set is the same object that was passed in; checkAccess uses the mutated
        // argument and ignores this value.
        return permissions;
    }

    /**
     * Keeps everything after the first colon. In 'permission:a:b:update' the first ':' is at index
     * 10, so the result is 'a:b:update'. With no colon, indexOf gives -1 and the whole string
     * comes back; a null input gives null.
     */
    private String getPermission(String permission) {
        // 把类似“permission:电梯:iColumn@2:update”这样的value里面的"permission:"删掉
        int index = StringUtils.indexOf(permission, ":");
        return StringUtils.substring(permission, index + 1);
    }
}
