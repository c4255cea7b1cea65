package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A network element to create through the element service (EAMService.createNe). No code in the
 * build sets any of its attributes yet, so it carries no fields.
 */
@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NEVo {
}
