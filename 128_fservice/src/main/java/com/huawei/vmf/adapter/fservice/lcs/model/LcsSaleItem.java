/*
 * Holds one sale item of the LCS feature: a name, description, integer value and a collection of
 * LcsItem children, with Lombok-generated chainable accessors. Equality also includes the
 * superclass's equals and hashCode, since callSuper is true. addLcsItems appends batches of items,
 * and getFeatureName reports the LCS domain.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.apache.commons.collections4.CollectionUtils;

@Getter
@Setter
@Accessors(chain = true)
// Equality is decided by the sale item name only.
@EqualsAndHashCode(callSuper = true, of = "lcsSaleItemName")
public class LcsSaleItem extends VmfMO {
    private static final long serialVersionUID = -8353227341921501560L;

    /**
     * String forms of the property names, spelled exactly as the fields.
     */
    public static final String
            LCSSALEITEMNAME         = "lcsSaleItemName",
            LCSSALEITEMDESCRIPTION  = "lcsSaleItemDescription",
            LCSSALEITEMVALUE        = "lcsSaleItemValue";

    private String lcsSaleItemName;
    private String lcsSaleItemDescription;
    private Integer lcsSaleItemValue;
    private Collection<LcsItem> lcsItems;

    /**
     * Null or empty input returns early, so lcsItems stays null until a non-empty batch arrives;
     * the first such batch creates an ArrayList, and later batches append to it, so adding two
     * items then one gives three.
     */
    public void addLcsItems(Collection<LcsItem> lcsItems) {
        if (CollectionUtils.isEmpty(lcsItems)) {
            return;
        }
        if (null == this.lcsItems) {
            this.lcsItems = new ArrayList<>();
        }
        this.lcsItems.addAll(lcsItems);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LCS;
    }
}
