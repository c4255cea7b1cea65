/*
 * Wraps a list of Lifespan records as the JSON object {"lifespans": [...]}, ignoring unknown keys.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Lifespans implements Serializable {

    /**
     * Not initialized, so it stays null until setLifespans is called or the incoming JSON supplies
     * the key.
     */
    @JsonProperty("lifespans")
    private ArrayList<Lifespan> Lifespans;

    public ArrayList<Lifespan> getLifespans() {
        return Lifespans;
    }

    public void setLifespans(final ArrayList<Lifespan> Lifespans) {
        this.Lifespans = Lifespans;
    }

}
