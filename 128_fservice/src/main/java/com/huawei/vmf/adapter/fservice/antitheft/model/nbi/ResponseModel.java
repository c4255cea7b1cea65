/*
 * Holds the errcode and errinfo strings that both response classes here extend. Their equals and
 * hashCode chain to this class's versions.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

/**
 * NBI响应类
 */
public class ResponseModel {
    private String errcode;

    private String errinfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseModel that = (ResponseModel) o;
        // Only errcode decides equality, so responses that differ only in errinfo are equal, and a
        // null errcode equals only another null errcode.
        return Objects.equals(getErrcode(), that.getErrcode());
    }

    @Override
    public int hashCode() {
        // Hashes errcode alone, which keeps it consistent with equals.
        return Objects.hash(getErrcode());
    }

    @Override
    public String toString() {
        return "ResponseModel(errcode=" + getErrcode() + ", errinfo=" + getErrinfo() + ")";
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrinfo() {
        return errinfo;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrinfo(String errinfo) {
        this.errinfo = errinfo;
    }
}
