/*
 * Holds one license item: two final identifiers fixed at construction, plus a mutable
 * equivalent-unit multiplier and type. The generated setters return this, so calls can be chained.
 */
package com.huawei.vmf.adapter.ifm.service.license.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@ToString
@Accessors(chain = true)
public class LicenseDefiner {
    private final String sbom;
    private final String bbom;
    private int equivalentUnit;
    private String type;
}
