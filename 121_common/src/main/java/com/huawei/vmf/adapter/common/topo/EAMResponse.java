package com.huawei.vmf.adapter.common.topo;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * ne相关操作响应.
 */
@Data
@Accessors(chain = true)
public class EAMResponse {
    /**
     * 返回码.
     */
    private String retCode;

    /**
     * 操作成功请求网元.
     */
    private List<EAMResult> successes;

    /**
     * 操作失败请求网元.
     */
    private List<EAMResult> failures;

    /**
     * 网元请求结果.
     */
    @Data
    @Accessors(chain = true)
    public static class EAMResult {
        /**
         * 建网元时，该参数对应参数window-id中的值.
         */
        private Long ownerId;

        /**
         * 网元对应在RES中的id.
         */
        private String nativeId;

        /**
         * 网元对应RES的resID.
         */
        private String resId;

        /**
         * 网元名称.
         */
        private String name;

        /**
         * 错误码.
         */
        private String errorCode;
    }
}
