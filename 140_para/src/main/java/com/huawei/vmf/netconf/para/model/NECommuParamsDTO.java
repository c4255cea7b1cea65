/*
 * Wraps a list of NECommuParamDTO entries for JSON binding under the neCommuParams key. Items are
 * appended through the two add methods, or the whole list is replaced through the setter.
 */
package com.huawei.vmf.netconf.para.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * 网络设备连接配置信息集合
 */
public class NECommuParamsDTO implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 21324629L;

    @JsonProperty("neCommuParams")
    private List<NECommuParamDTO> neCommuParams = new ArrayList<>();

    /**
     * Appends every item in order. Unlike addNeCommuParamsItem it does not recreate the list, so
     * it throws NullPointerException after setNeCommuParams(null) and also for a null argument.
     */
    public NECommuParamsDTO addNeCommuParamsItems(List<NECommuParamDTO> neCommuParamsItems) {
        this.neCommuParams.addAll(neCommuParamsItems);
        return this;
    }

    /**
     * Recreates the list if the setter left it null, then appends; null items and duplicates are
     * kept.
     */
    public NECommuParamsDTO addNeCommuParamsItem(NECommuParamDTO neCommuParamsItem) {
        if (this.neCommuParams == null) {
            neCommuParams = new ArrayList<>();
        }
        this.neCommuParams.add(neCommuParamsItem);
        return this;
    }

    /**
     * 网元连接参数清单
     *
     * @return neCommuParams
     **/
    @JsonProperty("neCommuParams")
    @Valid
    public List<NECommuParamDTO> getNeCommuParams() {
        return neCommuParams;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NECommuParamsDTO {\n");

        // Each element's own toString runs, so connection content prints without its secret
        // entries.
        sb.append("    neCommuParams: ").append(toIndentedString(neCommuParams)).append("\n");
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
     * 网元连接参数清单
     *
     * @param neCommuParams 网元连接参数清单
     */
    @JsonProperty("neCommuParams")
    public void setNeCommuParams(List<NECommuParamDTO> neCommuParams) {
        // Keeps the caller's list itself, so later changes made by either side are shared; null is
        // accepted.
        this.neCommuParams = neCommuParams;
    }
}
