/*
 * Leaf of a parsed authorization expression that asks an OM role helper whether a role holds a
 * named permission. The parser builds it from a permission token. interpret passes the first entry
 * of the context's "role" list and the permission text, without its prefix, to the helper and
 * returns the helper's answer. The node is tagged with the OM bit (2) of the expression-type
 * flags.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.om.OMRolePermissionHelper;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.Terminal;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * PermissionExpress
 */
public class PermissionExpress extends Terminal {

    /**
     * Whole token text as handed in, prefix included, for example "permission:alarm.view".
     */
    private String permission;

    public PermissionExpress(String str) {
        super(TokenType.PERMISSION.toString());
        this.permission = str;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "permission:%s", this.permission);
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) throws AuthServiceException, ServiceException {
        if (MapUtils.isEmpty(context) || CollectionUtils
                .isEmpty(context.get("role"))) {
            return false;
        }
        // Only the first role id is checked; any later entries in the list are ignored.
        String roleIds = context.get("role").get(0);
        return OMRolePermissionHelper.authOmRole(roleIds, format());
    }

    @Override
    public int expressionType() {
        return ExpressionType.OM.getType();
    }

    // strips the "permission:" prefix
    private String format() {
        // The prefix is 11 characters, so "permission:alarm.view" becomes "alarm.view". Text
        // shorter than the prefix makes substring throw; tokens matched by the anchored permission
        // pattern always start with it.
        return permission.substring("permission:".length());
    }

}
