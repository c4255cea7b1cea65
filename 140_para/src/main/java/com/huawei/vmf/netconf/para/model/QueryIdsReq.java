package com.huawei.vmf.netconf.para.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 按 nativeId 查询的请求
 */
public class QueryIdsReq implements Serializable {
    @JsonProperty("nativeIds")
    private List<String> nativeIds = new ArrayList<>();
    /**
     * 序列号
     */
    private static final long serialVersionUID = 21324629L;

    /**
     * nativeId 列表
     *
     * @return nativeIds
     **/
    @JsonProperty("nativeIds")
    @NotNull
    @Size(min = 1, max = 8000)
    @Valid
    public List<String> getNativeIds() {
        return nativeIds;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class QueryIdsReq {\n");

        sb.append("    nativeIds: ").append(toIndentedString(nativeIds)).append("\n");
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
     * nativeId 列表
     *
     * @param nativeIds nativeId 列表
     */
    @JsonProperty("nativeIds")
    public void setNativeIds(List<String> nativeIds) {
        // Accepts null, which the @NotNull check on the getter then rejects.
        this.nativeIds = nativeIds;
    }
}
