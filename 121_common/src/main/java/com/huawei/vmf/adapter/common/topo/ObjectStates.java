/*
 * Holds a list of per-resource state entries for JSON exchange. Lombok generates the accessors,
 * and setters return the object so calls can be chained. Null fields are left out of the
 * serialized output.
 */
package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@Accessors(chain = true)
public class ObjectStates {

    public static final String NE_UNLOGINED = "NE_UNLOGINED";
    public static final String NE_STATUS_INCONSISTENT = "NE_STATUS_inConsistent";
    public static final String NE_STATUS_ASONFEATURE = "NE_STATUS_asonFeature";
    public static final String NE_STATUS_SCB = "NE_STATUS_SCB";
    public static final String NE_STATUS_OUTDOORRACK = "NE_STATUS_outdoorRack";
    public static final String COMM_STATUS = "CommStatus";

    public static final String NE_STATUS_GWTYPE = "NE_STATUS_gwType";
    public static final String NE_UN_CONFIGED = "NE_UN_CONFIGED";
    public static final String NE_STATUS_PRECONFIG = "NE_STATUS_preConfig";
    public static final String NE_STATUS_VS = "VaccessRole_Vsn";

    /**
     * The list is written and read under the JSON key objectStates rather than the field name, and
     * a null list is dropped from the output.
     */
    @JsonProperty("objectStates")
    private List<ObjectState> states;

    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Accessors(chain = true)
    public static class ObjectState {
        private String resId;
        private String resType;
        private String nativeId;
        private String exid;
        private String ownerId;
        private String stateType;
        /**
         * This is a boxed Integer, so an unset value stays null and is omitted from JSON rather
         * than written as 0.
         */
        private Integer stateValue;
    }
}
