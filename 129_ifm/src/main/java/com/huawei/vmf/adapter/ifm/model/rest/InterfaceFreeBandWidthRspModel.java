/*
 * Carries the answer to a free-bandwidth query: an overall error code and error text,
 * per-interface results pairing an FDN with its free bandwidth, and a separate collection of
 * per-FDN failures. The two nested classes are mutable holders filled through their two-argument
 * constructors. The outer object starts with errorCode 0, no error text, an empty result list and
 * a null failure collection, so callers must check errorMap for null before iterating it. The
 * getters return the stored collections themselves, so adding to what getInterfaces returns
 * changes this response.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import java.util.ArrayList;
import java.util.Collection;

public class InterfaceFreeBandWidthRspModel {
    private int errorCode = 0;
    private String errorInfo = null;
    private Collection<FdnRstModel> interfaces = new ArrayList<>();
    private Collection<FdnErrModel> errorMap = null;

    public static class FdnRstModel {
        private String fdn;
        /**
         * Boxed Integer, so a result may carry null bandwidth, and unboxing that value would
         * throw.
         */
        private Integer freeBandwidth;

        public FdnRstModel(String fdn, Integer freeBandwidth) {
            this.fdn = fdn;
            this.freeBandwidth = freeBandwidth;
        }

        public String getFdn() {
            return fdn;
        }

        public Integer getFreeBandwidth() {
            return freeBandwidth;
        }

        public void setFdn(String fdn) {
            this.fdn = fdn;
        }

        public void setFreeBandwidth(Integer freeBandwidth) {
            this.freeBandwidth = freeBandwidth;
        }
    }

    public static class FdnErrModel {
        private String fdn;
        private String errorInfo;

        public FdnErrModel(String fdn, String errorInfo) {
            this.fdn = fdn;
            this.errorInfo = errorInfo;
        }

        public String getFdn() {
            return fdn;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public void setFdn(String fdn) {
            this.fdn = fdn;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public Collection<FdnRstModel> getInterfaces() {
        return interfaces;
    }

    public Collection<FdnErrModel> getErrorMap() {
        return errorMap;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    public void setInterfaces(Collection<FdnRstModel> interfaces) {
        this.interfaces = interfaces;
    }

    public void setErrorMap(Collection<FdnErrModel> errorMap) {
        this.errorMap = errorMap;
    }
}
