package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Action object for the LLDP "detect neighbors of one slot" request. Its slot ID travels under
 * the searchBySlotId key.
 */
public class LinkdetectNeighborAction_detectBySlotId extends VmfMO
{
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 6286414839571309377L;

    /**
     * Key name for the searchBySlotId field.
     */
    public static final String SEARCHBYSLOTID = "searchBySlotId";

    /**
     * The slot whose neighbours are detected. SEARCHBYSLOTID above spells this field's name, so a
     * rename has to change both.
     */
    private Integer searchBySlotId;

    public FeatureName getFeatureName()
    {
        return FeatureName.LLDP;
    }

    public Integer getSearchBySlotId()
    {
        return searchBySlotId;
    }

    public void setSearchBySlotId(Integer searchBySlotId)
    {
        this.searchBySlotId = searchBySlotId;
    }
}
