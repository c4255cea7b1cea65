/*
 * Immutable value holding a type and a service name, read from JSON by Jackson and compared on
 * both fields together.
 */
package com.huawei.bsp.biz.rest.jwt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Token type ("sia" or "iam") and service name a url maps to; equal configs share one cached token.
 */
public class ServiceConfig {
    private final String type;

    private final String service;

    /**
     * Jackson builds instances through this constructor, matching the JSON fields type and service
     * by name.
     */
    @JsonCreator
    public ServiceConfig(@JsonProperty("type") String type, @JsonProperty("service") String service) {
        this.type = type;
        this.service = service;
    }

    public String getType() {
        return type;
    }

    public String getService() {
        return service;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) obj;
        // Objects.equals lets two null fields match, so comparing configs built from incomplete
        // JSON never throws.
        return Objects.equals(type, other.type) && Objects.equals(service, other.service);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, service);
    }
}
