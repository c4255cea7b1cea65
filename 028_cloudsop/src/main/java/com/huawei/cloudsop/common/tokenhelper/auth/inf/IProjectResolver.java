package com.huawei.cloudsop.common.tokenhelper.auth.inf;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Resolves the projects (resource ids) a request works on, for project-level checks; named by the
 * "projectResolver" field of a right.
 */
public interface IProjectResolver {
    /**
     * The result is a set, so a project named twice in one request counts once.
     */
    Set<String> resolveProject(HttpServletRequest request, String uriPattern) throws AuthServiceException;
}
