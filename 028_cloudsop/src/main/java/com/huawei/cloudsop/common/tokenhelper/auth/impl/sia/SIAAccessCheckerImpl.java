/*
 * Decides whether a token may access a resource by evaluating a boolean expression over role
 * variables taken from the token. checkAccess first requires the token to be an SIAToken, then
 * asks getRoleVariable for a map of two variables, and passes that map to the expression's
 * interpret call. Both a token of the wrong type and a false result from the expression throw
 * AuthServiceException with the same key, "authentication.roles_not_access", so callers cannot
 * tell the two cases apart.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.sia;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.AccessCheckerImpl;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.token.SIAToken;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName SIAAccessCheckerImpl
 * @Description check the roles interpret
 */
public class SIAAccessCheckerImpl extends AccessCheckerImpl {

    private static final Logger logger = LoggerFactory.getLogger(SIAAccessCheckerImpl.class);

    public SIAAccessCheckerImpl() {
    }

    @Override
    public void checkAccess(TokenMapObj tokenMap, BooleanExpression booleanExpreesion)
        throws AuthServiceException, ServiceException {
        // tokens that are not SIA tokens are rejected
        if (!(tokenMap instanceof SIAToken)) {
            logger.error("SIAAccessCheckerImpl >> checkAcess SIAToken failed");
            throw new AuthServiceException("authentication.roles_not_access");
        }
        // The expression is checked only after the token type passes, and before any role data is
        // read.
        ValidateUtil.assertNotNull(booleanExpreesion, "booleanExpreesion");
        Map<String, List<String>> variables = getRoleVariable(tokenMap);
        // interpret sees only the two keys built by getRoleVariable, "servicerole" and "service".
        if (!booleanExpreesion.interpret(variables)) {
            logger.error("SIAAccessCheckerImpl >> checkAcess interpret check failed");
            throw new AuthServiceException("authentication.roles_not_access");
        }
    }

    /**
     * Each role entry is turned into a prefixed string so the expression can match values such as
     * "servicerole:admin". The target name becomes a one-element "service" list.
     */
    @Override
    protected Map<String, List<String>> getRoleVariable(TokenMapObj tokenMap) throws AuthServiceException {
        List<?> roleList = tokenMap.getRoleList();
        ValidateUtil.assertNotNull(roleList, "roleList");
        List<String> authRoleList = new ArrayList<>();
        // Entries that are not maps, and maps with no "name" key, are skipped without error. For
        // example, [{name=admin}, {id=7}, "x"] gives ["servicerole:admin"].
        for (Object role : roleList) {
            if (role instanceof Map) {
                // The cast is unchecked, so a "name" value that is not a String fails with
                // ClassCastException when it is assigned to roleStr.
                @SuppressWarnings("unchecked")
                Map<String, String> roleMap = (Map<String, String>) role;
                String roleStr = roleMap.get("name");
                if (null != roleStr) {
                    authRoleList.add("servicerole:" + roleStr);
                }
            }
        }
        Map<String, List<String>> variables = new HashMap<>();

        // If no role has a name, the list is empty but the key is still present.
        variables.put("servicerole", authRoleList);
        // A null target name gives "service:null" through string concatenation.
        variables.put("service", Arrays.asList("service:" + tokenMap.getTargetName()));
        return variables;
    }
}
