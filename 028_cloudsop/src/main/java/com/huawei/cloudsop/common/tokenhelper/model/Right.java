package com.huawei.cloudsop.common.tokenhelper.model;

import java.util.Objects;

/**
 * One entry of a right.json file: the uri pattern and HTTP method it covers, the action whose
 * permission expression is looked up in policy.json, and an optional IProjectResolver class name.
 * Example: {"uriPattern": "/rest/demo/v1/items/{id}", "method": "GET", "action": "demo.read"}.
 */
public class Right {
    /**
     * Any field may be null. Objects.equals treats two nulls as equal.
     */
    private String uriPattern;

    private String method;

    private String action;

    private String projectResolver;

    public String getUriPattern() {
        return uriPattern;
    }

    public void setUriPattern(String uriPattern) {
        this.uriPattern = uriPattern;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProjectResolver() {
        return projectResolver;
    }

    public void setProjectResolver(String projectResolver) {
        this.projectResolver = projectResolver;
    }

    /**
     * Equal entries from several right files are loaded once.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Right)) {
            return false;
        }
        // All four fields decide equality, compared case-sensitively. Entries differing only in
        // projectResolver, or "GET" versus "get", are distinct.
        Right right = (Right) other;
        return Objects.equals(uriPattern, right.uriPattern) && Objects.equals(method, right.method)
            && Objects.equals(action, right.action) && Objects.equals(projectResolver, right.projectResolver);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal entries hash alike and collapse in
        // hash-based sets.
        return Objects.hash(uriPattern, method, action, projectResolver);
    }
}
