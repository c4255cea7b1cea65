/*
 * Result of an SBFD configuration request: an error code, a summary and a detail. The servlet
 * creates it empty, BfdRestService hands this one instance to the reflector and initiator handlers
 * of every entry, and the servlet then writes it out as JSON.
 */
package com.huawei.vmf.adapter.bfd.rest.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class SbfdConfigOutput {

    /**
     * Boxed, so an unset code stays null rather than 0.
     */
    private Integer errorCode;

    private String errorInfo;

    private String errorDetail;

    private SbfdConfigOutput(Builder builder) {
        errorCode = builder.errorCode1;
        errorInfo = builder.errorInfo1;
        errorDetail = builder.errorDetail1;
    }

    public static final class Builder {

        private Integer errorCode1;

        private String errorInfo1;

        private String errorDetail1;

        public Builder errorCode(Integer myErrorCode) {
            errorCode1 = myErrorCode;
            return this;
        }

        public Builder errorInfo(String myErrorInfo) {
            errorInfo1 = myErrorInfo;
            return this;
        }

        public Builder errorDetail(String myErrorDetail) {
            errorDetail1 = myErrorDetail;
            return this;
        }

        public SbfdConfigOutput builder() {
            return new SbfdConfigOutput(this);
        }
    }
}
