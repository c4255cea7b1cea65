package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * topogoMgr更新的Node属性.
 */
@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ModifyTopoLogyNode {

    /**
     * 对象唯一标识.
     */
    private Integer objId;

    /**
     * 资源唯一标识.
     */
    private String resId;

    /**
     * 待变更属性.
     */
    private List<ModifyAttr> values;

    /**
     * parentId.
     */
    public static final String PARENT_ID = "parentId";
    /**
     * 扩展信息.
     */
    public static final String EX_INFO = "exInfo";

    /**
     * 待变更属性.
     */
    @Data
    @Accessors(chain = true)
    public static class ModifyAttr {
        /**
         * 属性名.attrName.
         */
        private String attrName;

        /**
         * 属性值.
         */
        private String attrValue;


    }

}
