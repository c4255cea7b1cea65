/*
 * One IPv4 address to configure: the address, its mask and whether it is the main or a sub
 * address; the type must be present when validated.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * IPV4配置请求模型
 */
@Getter
@Setter
public class IpV4AddressReq {

    /**
     * The marks are the address types of Ipv4Address (main 1, sub 2).
     */
    public enum TypeEnum {
        /**
         * Through these annotations Jackson reads and writes the constants as "main" and "sub",
         * not by their Java names.
         */
        @JsonProperty("main") MAIN("main", 1),
        @JsonProperty("sub") SUB("sub", 2);

        String value;
        Integer mark;

        TypeEnum(String value, Integer mark) {
            this.value = value;
            this.mark = mark;
        }

        public String getValue() {
            return value;
        }

        public Integer getMark() {
            return mark;
        }
    }

    @JsonProperty("ip")
    @Valid
    private String ip;

    @JsonProperty("mask")
    @Valid
    private String mask;

    @JsonProperty("type")
    @NotNull
    private TypeEnum type;
}
