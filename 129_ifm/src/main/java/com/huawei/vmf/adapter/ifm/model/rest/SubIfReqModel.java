package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 子接口查询请求: the main ports, each by its UUID and native ID (FDN).
 */
@Getter
@Setter
public class SubIfReqModel {
    /**
     * Main ports to look up.
     */
    private List<UUIDNativeIDPair> fdns;

    /**
     * A port's UUID and its native ID.
     */
    @Getter
    @Setter
    public static class UUIDNativeIDPair {
        private String iD;

        private String nativeId;

        /**
         * Explicit accessors for iD. Lombok skips generating methods that already exist.
         */
        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }
    }
}
