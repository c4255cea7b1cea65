/*
 * IPv6 address configuration request bound to JSON with hyphenated keys such as prefix-length and
 * algorithm-type. Bean Validation requires prefixLength and type, while algorithmType falls back
 * to NONE.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * IPV6配置请求模型
 */
public class IpV6AddressReq {

    public enum TypeEnum {
        @JsonProperty("global") GLOBAL("global", 0),
        @JsonProperty("link-local") LINK_LOCAL("linklocal", 1),
        @JsonProperty("anycast") ANYCAST("anycast", 4);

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


    /**
     * Here the JSON names and the values match, so getValue returns exactly the string that was
     * read from JSON.
     */
    public enum AlgorithmTypeEnum {
        @JsonProperty("none") NONE("none", 0),
        @JsonProperty("cga") CGA("cga", 1),
        @JsonProperty("eui64") EUI64("eui64", 2);

        String value;
        Integer mark;

        AlgorithmTypeEnum(String value, Integer mark) {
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
    @Getter
    @Setter
    private String ip;

    @JsonProperty("prefix-length")
    @NotNull
    @Valid
    @Getter
    @Setter
    private Long prefixLength;

    @JsonProperty("type")
    @NotNull
    @Getter
    @Setter
    private TypeEnum type;

    @JsonProperty("algorithm-type")
    @Getter
    @Setter
    private AlgorithmTypeEnum algorithmType = AlgorithmTypeEnum.NONE;
}
