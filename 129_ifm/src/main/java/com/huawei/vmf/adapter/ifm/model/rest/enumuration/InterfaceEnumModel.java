/*
 * Two enums give the fixed JSON text for an interface's physical type and interface class, and
 * each constant also keeps that text as a string that code can read through its getter.
 */
package com.huawei.vmf.adapter.ifm.model.rest.enumuration;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class InterfaceEnumModel {
    public enum IfmPhysicalTypeEnum {
        @JsonProperty("Eth-Trunk")
        ETH_TRUNK("Eth-Trunk");
        
        private final String ifmPhyType;

        IfmPhysicalTypeEnum(String ifmPhyType) {
            this.ifmPhyType = ifmPhyType;
        }

        public String getIfmPhyType() {
            return this.ifmPhyType;
        }
    }

    public enum IfmClassEnum {
        @JsonProperty("main")
        MAIN("main");
        
        private final String ifmClassType;

        IfmClassEnum(String ifmClassType) {
            this.ifmClassType = ifmClassType;
        }

        public String getIfmClassType() {
            return this.ifmClassType;
        }
    }

}
