/*
 * Wraps a list of Lifespanwitherr entries as {"lifespans": [...]}, the same key Lifespans uses, so
 * both classes match that JSON shape.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Lifespanwitherrs implements Serializable {

    /**
     * Starts as an empty list, so getLifespans returns a list that can be added to until
     * setLifespans replaces it.
     */
    @JsonProperty("lifespans")
    private ArrayList<Lifespanwitherr> Lifespanwitherr = new ArrayList<Lifespanwitherr>();

    public ArrayList<Lifespanwitherr> getLifespans() {
        return Lifespanwitherr;
    }

    public void setLifespans(final ArrayList<Lifespanwitherr> Lifespanwitherr) {
        this.Lifespanwitherr = Lifespanwitherr;
    }

}
