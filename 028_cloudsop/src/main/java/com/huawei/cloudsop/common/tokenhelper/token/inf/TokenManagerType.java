/*
 * Lists three token manager kinds, each with a lowercase string value; its getter is private, so
 * only the enum itself can read the value.
 */
package com.huawei.cloudsop.common.tokenhelper.token.inf;

/**
 * <br>
 * Token类型
 */
public enum TokenManagerType {
    // OMS类型
    OMTOKEN("omtoken"),
    // IAM类型
    IAMTOKEN("iamtoken"),
    // SIA类型
    SIATOKEN("siatoken");

    private String value;

    private String getValue() {
        return value;
    }

    TokenManagerType(String value) {
        this.value = value;
    }

}
