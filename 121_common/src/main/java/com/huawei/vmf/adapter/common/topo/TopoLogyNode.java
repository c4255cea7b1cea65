/*
 * Holds the attributes of one topology node as a JSON-mapped data object, along with a nested
 * query shape built from two conditions. Lombok generates the accessors, equals, hashCode and
 * toString. Its chained setters return the instance, so calls can be strung together. Jackson
 * leaves null fields out when writing this class.
 */
package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Every field here is a boxed number or a String, so any field left unset stays null and is
 * dropped from the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@Accessors(chain = true)
public class TopoLogyNode {
    /**
     * id
     */
    private Integer objId;

    /**
     * ip地址
     */
    private String ipAddr;

    /**
     * 名称
     */
    private String label;

    /**
     * 原生id
     */
    private String nativeId;

    /**
     * 所属id
     */
    private Long ownerId;

    /**
     * 拓扑id
     */
    private Integer topoId;

    /**
     * 父节点id
     */
    private String parentId;

    /**
     * 类型id
     */
    private String typeId;

    /**
     * 类标识ID
     */
    private Integer topoClassId;

    /**
     * 资源id
     */
    private String resId;

    /**
     * 节点的x坐标
     */
    private Integer posX;

    /**
     * 节点的y坐标
     */
    private Integer posY;

    /**
     * 节点图标名称
     */
    private String iconFile;

    /**
     * 节点的大小
     */
    private Integer nodeSize;

    /**
     * 背景图名称
     */
    private String backgroundFile;

    /**
     * 经度
     */
    private Float longitude;

    /**
     * 纬度
     */
    private Float latitude;

    /**
     * 节点类型
     */
    private String nodeClass;

    /**
     * 类名
     */
    private String className;

    private String codeset;

    /**
     * 节点别名
     */
    private String alias;

    private String remark;

    private Integer origin;

    /**
     * 扩展信息
     */
    private String exInfo;

    /**
     * 父节点资源id
     */
    private String parentResId;

    /**
     * 注册状态，序列化为 isRegistered
     */
    @JsonProperty("isRegistered")
    private Integer registerStatus;

    /**
     * 设备类型
     */
    private String category;

    /**
     * 网元状态
     */
    private String objectStates;

    @Data
    @Accessors(chain = true)
    public static class QueryNodeParam {
        private Condition simple;
        private Condition complex;
    }
    @Data
    @Accessors(chain = true)
    public static class Condition{
        private String name;
        private String operator;
        /**
         * This is a primitive boolean, so it defaults to false rather than null. Lombok names its
         * getter isCaseSensitive, which Jackson maps back to the property caseSensitive.
         */
        private boolean caseSensitive;
        private String value;
    }
}
