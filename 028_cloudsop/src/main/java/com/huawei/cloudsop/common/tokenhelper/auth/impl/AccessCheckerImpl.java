/*
 * Turns a decoded token into the variables for a rule expression and evaluates that expression.
 * The role list becomes "role" → ["role:<name>", …] and the domain becomes "domain" →
 * ["domain:<domainName>"]. A missing domain, or the expression evaluating to false, throws
 * roles_not_access.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAccessChecker;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户访问校验，通过解析出的用户token，提取规则表达式包含的变量，去其值与规则表达式进行匹配解析，
 * 返回布尔表达式的结果，true为匹配通过，false为匹配失败。
 */
public class AccessCheckerImpl implements IAccessChecker {
    private static final Logger logger = LoggerFactory.getLogger(AccessCheckerImpl.class);

    /**
     * Elements that are not maps, or maps with no "name", are skipped silently; for example,
     * [{name=admin}, "x", {id=1}] gives ["role:admin"]. An empty role list gives an empty list
     * here, not an error.
     */
    protected Map<String, List<String>> getRoleVariable(TokenMapObj tokenMap) throws AuthServiceException {
        // ① 获取tokenJson中的角色
        List<?> roleObjList = tokenMap.getRoleList();
        // 异常：参数缺失
        ValidateUtil.assertNotNull(roleObjList, "roleList");

        List<String> authRoleList = new ArrayList<>();
        for (Object role : roleObjList) {
            if (role instanceof Map) {
                // Unchecked cast: only get("name") is used, and a non-String value there would
                // fail at the assignment.
                Map<String, String> roleMap = (Map<String, String>) role;
                String roleStr = roleMap.get("name");
                if (null != roleStr) {
                    authRoleList.add("role:" + roleStr);
                }
            }
        }

        // 返回的变量仅包含角色，domain 由 checkAccess 补充
        Map<String, List<String>> variables = new HashMap<>();
        variables.put("role", authRoleList);
        return variables;
    }

    /**
     * 通过给定token对象，结合已获取的{@link BooleanExpression}解析树，完成用户权限解析
     *
     * @param tokenMap          token对象
     * @param booleanExpreesion 权限解析表达式，按前缀分布，表明逻辑判断关系
     * @throws AuthServiceException 鉴权服务异常
     */
    @Override
    public void checkAccess(TokenMapObj tokenMap, BooleanExpression booleanExpreesion) throws AuthServiceException, ServiceException {
        ValidateUtil.assertNotNull(booleanExpreesion, "booleanExpreesion");

        // Roles are gathered first, so a missing role list fails before the domain is checked.
        Map<String, List<String>> variables = getRoleVariable(tokenMap);

        String domain = tokenMap.getDomainName();
        // The domain is required even when the expression never references it.
        if (StringUtils.isEmpty(domain)) {
            logger.error("AccessCheckerImpl >> check failed for the token has no domain ");
            throw new AuthServiceException("authentication.roles_not_access");
        } else {
            List<String> domains = new ArrayList<>();
            domains.add("domain:" + domain);
            variables.put("domain", domains);
        }

        // true，校验通过；false，校验失败
        if (booleanExpreesion.interpret(variables)) {
            return;
        } else {
            // Logs only the failure itself; neither the variables nor the expression are written
            // to the log.
            logger.error("AccessCheckerImpl >> checkAcess interpret check failed");
            throw new AuthServiceException("authentication.roles_not_access");
        }
    }
}
