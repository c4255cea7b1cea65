package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * <p>
 * 可放置单元实体类. <br/>
 */

public class PlaceableUnit extends PhyEntity {

    /**
     * <p>
     * serialVersionUID
     * </p>
     */
    private static final long serialVersionUID = -3568143962134689920L;

    /**
     * <p>
     * CONSTRUCTOR
     * </p>
     */
    public PlaceableUnit() {
        super();
    }

    /**
     * <p>
     * unit
     * </p>
     *
     * @param unit PlaceableUnit
     */
    public PlaceableUnit(PlaceableUnit unit) {
        // The null check after super has nothing left to guard, since this class adds no fields.
        super(unit);
        if (unit == null) {
            return;
        }
    }

}
