package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

/**
 * One sort key of a query: the property name and the direction ("asc" or "desc").
 */
public class Order {
    private String name;
    private String order;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
