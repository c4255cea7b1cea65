/*
 * Wraps the single neID of a status query. equals, hashCode and toString all depend on that one
 * field. The 256-character @Size limit accepts null and applies only when a validator runs.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model.nbi;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * 查询防盗当前状态类
 */
public class QueryStatusReqModel {
    /*设备服务标识*/
    @Size(min = 0, max = 256)
    @Valid
    private String neID;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryStatusReqModel that = (QueryStatusReqModel) o;
        // A null neID equals only another null neID.
        return Objects.equals(getNeID(), that.getNeID());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getNeID());
    }

    @Override
    public String toString() {
        return "QueryStatusReqModel(neID=" + getNeID() + ")";
    }

    public String getNeID() {
        return neID;
    }

    public void setNeID(String neID) {
        this.neID = neID;
    }
}
