package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A network-element update for the element service (EAMService.modifyNe); EAMObjectVo names one
 * element (EAMService.deleteNe) by its native ID and owner. No code sets any attribute of
 * ModifyInfoVo, so it carries no fields.
 */
@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ModifyInfoVo {

    /**
     * 网元对象.
     */
    @Data
    @Accessors(chain = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class EAMObjectVo {
        private String nativeId;

        private Long ownerId;
    }
}
