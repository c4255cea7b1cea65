/*
 * Request body that carries a device id, a physical interface type and an interface class, and
 * that Jackson turns to and from JSON. Each field has a same-named getter and a setter that
 * returns this, so calls can be chained. For example, new
 * IfmQueryByTypeReq().devID(5).ifmPhyType(IfmPhysicalTypeEnum.ETH_TRUNK) gives a request whose
 * "dev-id" is 5 and whose "ifmPhyType" is "Eth-Trunk".
 */
package com.huawei.vmf.adapter.ifm.model.rest.queryaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.ifm.model.rest.enumuration.InterfaceEnumModel.IfmClassEnum;
import com.huawei.vmf.adapter.ifm.model.rest.enumuration.InterfaceEnumModel.IfmPhysicalTypeEnum;

public class IfmQueryByTypeReq {
    /**
     * The getters lack the get prefix, so Jackson reaches these values through the annotated
     * fields; "dev-id" is the JSON key for the device id.
     */
    @JsonProperty("dev-id")
    private int devID;

    @JsonProperty("ifmPhyType")
    private IfmPhysicalTypeEnum ifmPhyType;

    @JsonProperty("ifmClassType")
    private IfmClassEnum ifmClassType;

    /**
     *<br>
     * 
     * @return int
     */
    public int devID() {
        return this.devID;
    }

    /**
     *<br>
     * 
     * @return IfmPhysicalTypeEnum
     */
    public IfmPhysicalTypeEnum ifmPhyType() {
        return this.ifmPhyType;
    }

    /**
     *<br>
     * 
     * @return IfmClassEnum
     */
    public IfmClassEnum ifmClassType() {
        return this.ifmClassType;
    }

    /**
     *<br>
     * 
     * @param devID int
     * @return IfmQueryByTypeReq
     */
    @JsonProperty("dev-id")
    public IfmQueryByTypeReq devID(int devID) {
        // Each setter returns this for chaining, and its @JsonProperty lets Jackson deserialize
        // through it under the same key as the field.
        this.devID = devID;
        return this;
    }

    /**
     *<br>
     * 
     * @param ifmPhyType IfmPhysicalTypeEnum
     * @return IfmQueryByTypeReq
     */
    @JsonProperty("ifmPhyType")
    public IfmQueryByTypeReq ifmPhyType(IfmPhysicalTypeEnum ifmPhyType) {
        this.ifmPhyType = ifmPhyType;
        return this;
    }

    /**
     *<br>
     * 
     * @param ifmClassType IfmClassEnum
     * @return IfmQueryByTypeReq
     */
    @JsonProperty("ifmClassType")
    public IfmQueryByTypeReq ifmClassType(IfmClassEnum ifmClassType) {
        this.ifmClassType = ifmClassType;
        return this;
    }
}
