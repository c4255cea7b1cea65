/*
 * Adds startPointDate and lifespan accessors to the nativeId and sn contract; EWMService validates
 * and deploys entries through this type.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity;

public interface Ilifespan extends IlifespanBase {
    String getStartPointDate();

    void setStartPointDate(String startPointDate);

    Integer getLifespan();

    void setLifespan(Integer lifespan);
}
