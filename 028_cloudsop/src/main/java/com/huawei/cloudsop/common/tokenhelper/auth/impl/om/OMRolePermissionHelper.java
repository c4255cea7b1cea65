/*
 * Static helpers that ask the UAM operations-auth REST service whether a user or a set of roles
 * holds given permissions. authOmRole sends a GET for one permission and an '&'-joined role list,
 * such as the one built by getRoleIds. authOmPermission, used by OMAccessCheckerImpl, PUTs a JSON
 * list of permission and project credits for a user. It then folds the returned list of booleans
 * with AND or OR through parseAuthResult. authOmPermission never throws: a bad status, an empty
 * body or any exception yields false.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.om;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.AuthCredit;
import com.huawei.cloudsop.common.tokenhelper.token.OMToken;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.http.HttpStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述: OM权限服务helper
 * <p> OM权限字符串规范: permission:权限字符串
 */
public class OMRolePermissionHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(OMRolePermissionHelper.class);

    private static final String ROLE_PERMISSION_URI = "/rest/plat/uam/v1/operations/auth";

    private static final String SYSTEM_ERROR_EXCEPTION = "framwork.remote.SystemError";

    /**
     * 功能描述: 获取对应token中所有的roleId.
     * 格式为：{roleid1}&{roleid2}...&{roleidn}
     *
     * @param tokenMap token类
     * @return static String
     * @throws AuthServiceException
     */
    public static String getRoleIds(TokenMapObj tokenMap) throws AuthServiceException {
        // Role ids [3, 7, 12] give '3&7&12'. A token that is not an OMToken gives an empty string,
        // which authOmRole turns into false.
        StringBuilder roleIds = new StringBuilder();
        if (tokenMap instanceof OMToken) {
            List<Integer> roleIdList = ((OMToken)tokenMap).getRoleIds();
            for (Integer roleId : roleIdList) {
                if (roleIds.length() == 0) {
                    roleIds.append(roleId);
                } else {
                    roleIds.append("&").append(roleId);
                }
            }
        }
        return roleIds.toString();
    }

    /**
     * 方法接收角色列表及权限,返回各角色是否有操作权限.
     *
     * @param roleIds 角色列表
     * @param permissionId 权限
     * @return 是否有操作权限
     */
    public static boolean authOmRole(String roleIds, String permissionId) throws AuthServiceException, ServiceException {
        // Empty role ids deny access without any remote call.
        if (StringUtils.isEmpty(roleIds)) {
            LOGGER.error("roleIds is null");
            return false;
        }
        String authUrl = ROLE_PERMISSION_URI + "/" + permissionId + "/" + roleIds;
        RestfulOptions options = new RestfulOptions();
        // Retry is enabled because this request only reads, so repeating it is harmless.
        options.setRetryIdempotentRequest(true);
        RestfulResponse roleContentRsp = RestHelper.restFul().get(authUrl, new RestfulParametes(), options);
        // Unlike authOmPermission, a non-200 status here is raised as a ServiceException that
        // carries the status.
        if (HttpStatus.OK_200 != roleContentRsp.getStatus()) {
            LOGGER.error("response not ok, content is {}", roleContentRsp.getResponseContent());
            throw new ServiceException(SYSTEM_ERROR_EXCEPTION, roleContentRsp.getStatus());
        } else {
            // Boolean.parseBoolean gives true only for the text 'true' in any letter case; any
            // other body means false.
            return Boolean.parseBoolean(roleContentRsp.getResponseContent());
        }
    }

    /**
     * 方法接收用户、权限及资源id,返回用户是否有操作权限.
     *
     * @param permissions 权限
     * @param projects 资源id
     * @param userId 用户id
     * @param authResultSupportAnd 结果是否按and逻辑合并
     * @return 是否有操作权限
     */
    public static boolean authOmPermission(Set<String> permissions, Set<String> projects, String userId,
        boolean authResultSupportAnd) {
        try {
            // The user id forms the last path segment, while permissions and projects travel in
            // the request body.
            String authUrl = ROLE_PERMISSION_URI + "/" + userId;
            RestfulParametes restfulParametes = createJsonRawDataParameters(permissions, projects);
            RestfulResponse response = RestHelper.restFul().put(authUrl, restfulParametes);
            // HttpStatus.isSuccess accepts any 2xx status, but a success with an empty body still
            // denies.
            boolean accessResult = HttpStatus.isSuccess(response.getStatus());
            if (accessResult && StringUtils.isNotEmpty(response.getResponseContent())) {
                // Passing a null or empty projects value means application-level checking, matching
                // the request built by createJsonRawDataParameters.
                boolean isProjectAuth = CollectionUtils.isNotEmpty(projects);
                return parseAuthResult(response, authResultSupportAnd, isProjectAuth, permissions);
            }
            LOGGER.info("auth result failed, accessResult is {}", accessResult);
        } catch (ServiceException e) {
            LOGGER.error("auth result failed.", e);
        } catch (Exception e) {
            // This broad catch also covers runtime errors, such as a too-short permission string
            // in format, so every failure ends in a denial.
            LOGGER.error("auth result failed.", e);
        }
        return false;
    }

    private static boolean parseAuthResult(RestfulResponse response, boolean authResultSupportAnd,
        boolean isProjectAuth, Set<String> permissions) {
        try {
            List<Boolean> resultList =
                JsonUtil.unMarshal(response.getResponseContent(), new TypeReference<List<Boolean>>() {
                });
            LOGGER.info("auth result resultList={}", resultList.toString());

            // 如果是项目级鉴权，需要判断待鉴定权限个数与结果值分片的个数，结果值分片是业务方自行处理的
            AtomicBoolean result = new AtomicBoolean(false);
            // With projects, the service returns per-permission results first. Only the first
            // permissions.size() entries are kept and joined with OR: 2 permissions and [true,
            // false, true] keep [true, false] and pass.
            if (isProjectAuth) {
                if (CollectionUtils.isEmpty(permissions)) {
                    LOGGER.error("permissions is empty, auth failed");
                    return false;
                }
                // Fewer results than permissions cannot be paired one to one, so this case denies.
                if (resultList != null && permissions.size() > resultList.size()) {
                    LOGGER.error("permissions size is big than resultList size, auth failed");
                    return false;
                }
                resultList = resultList.subList(0, permissions.size());
                authResultSupportAnd = false;
            }

            // 项目级鉴权场景，业务方的API处理时候已经处理了and和or逻辑，所以这里and和or都是or逻辑
            if (authResultSupportAnd) {
                // Folding starts from true for AND and from false for OR, so an empty list passes
                // under AND and fails under OR. For example, [true, false] gives false with AND
                // and true with OR.
                result.set(true);
                resultList.forEach((item) -> result.set(result.get() && item));
            } else {
                resultList.forEach((item) -> result.set(result.get() || item));
            }
            return result.get();
        } catch (IOException e) {
            LOGGER.error("parse auth result failed.", e);
            return false;
        }
    }

    /**
     * Builds one AuthCredit per permission carrying only accessId, followed by one per project
     * carrying only resId. Null or empty sets add nothing.
     */
    private static List<AuthCredit> getAuthCredits(Set<String> permissions, Set<String> projects) {
        List<AuthCredit> authCredits = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(permissions)) {
            permissions.forEach((permission) -> {
                AuthCredit authPermission = new AuthCredit();
                authPermission.setAccessId(format(permission));
                authCredits.add(authPermission);
            });
        }

        if (CollectionUtils.isNotEmpty(projects)) {
            projects.forEach((project) -> {
                AuthCredit authProject = new AuthCredit();
                authProject.setResId(project);
                authCredits.add(authProject);
            });
        }

        return authCredits;
    }

    /**
     * Removes the first 11 characters, the length of 'permission:'. A shorter input throws
     * StringIndexOutOfBoundsException, which authOmPermission catches as a denial.
     */
    private static String format(String permission) {
        return permission.substring("permission:".length());
    }

    private static RestfulParametes createJsonRawDataParameters(Set<String> permissions, Set<String> projects)
        throws ServiceException {
        RestfulParametes restParameter = new RestfulParametes();
        // The raw body is JSON, so the content type is set to match it.
        restParameter.putHttpContextHeader("Content-Type", "application/json");
        try {
            List<AuthCredit> data = getAuthCredits(permissions, projects);
            // 未指定项目时只鉴定应用级
            if (CollectionUtils.isEmpty(projects)) {
                // Added as a request parameter, separate from the JSON body.
                restParameter.put("appAccess", Boolean.TRUE.toString());
            }
            restParameter.setRawData(JsonUtil.marshal(data));
            return restParameter;
        } catch (IOException e) {
            // A marshalling IOException is rethrown as a ServiceException, which authOmPermission
            // catches and turns into false.
            throw new ServiceException("authentication.bad_param", e.getMessage(), e);
        }
    }
}
