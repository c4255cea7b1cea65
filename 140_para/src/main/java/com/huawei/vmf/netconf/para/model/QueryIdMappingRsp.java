/*
 * Holds the result of an ID-mapping query as a list of SourceTagIdMappingEntity for JSON binding,
 * filled either by replacing the list or by appending items one by one.
 */
package com.huawei.vmf.netconf.para.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * ID 映射查询结果
 */
public class QueryIdMappingRsp implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 21324629L;

    @JsonProperty("idMappings")
    private List<SourceTagIdMappingEntity> idMappings = new ArrayList<>();

    /**
     * Replaces the list with the caller's own instance, which may be null; addIdMappingsItem then
     * starts a fresh list.
     */
    public QueryIdMappingRsp idMappings(List<SourceTagIdMappingEntity> idMappings) {
        this.idMappings = idMappings;
        return this;
    }

    /**
     * Appends to the end, creating the list first if it is null; duplicates are not filtered.
     */
    public QueryIdMappingRsp addIdMappingsItem(SourceTagIdMappingEntity idMappingsItem) {
        if (this.idMappings == null) {
            idMappings = new ArrayList<>();
        }
        this.idMappings.add(idMappingsItem);
        return this;
    }

    /**
     * 查询结果列表
     *
     * @return idMappings
     **/
    @JsonProperty("idMappings")
    @Valid
    public List<SourceTagIdMappingEntity> getIdMappings() {
        return idMappings;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class QueryIdMappingRsp {\n");

        // Each entity's lines gain four more spaces, so an entity with id "a" shows "        id:
        // a" inside this block.
        sb.append("    idMappings: ").append(toIndentedString(idMappings)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 查询结果列表
     *
     * @param idMappings 查询结果列表
     */
    @JsonProperty("idMappings")
    public void setIdMappings(List<SourceTagIdMappingEntity> idMappings) {
        this.idMappings = idMappings;
    }
}
