/*
 * Holds a ring ID and a collection of ErpsVlanSwitch entries, tagged with the ERPS feature name.
 * The collection is created as an ArrayList the first time either add method runs, and both add
 * methods ignore a null argument. setErpsVlanSwitchs replaces the collection outright. equals and
 * hashCode combine the superclass result with ringID only, so two tables with the same ring ID but
 * different switch entries compare equal.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

public class ErpsVlanSwitchTable extends VmfMO
{

    private static final long serialVersionUID = -4693956248142805019L;

    /**
     * Key string matching the ringID field name.
     */
    public static final String RING_ID = "ringID";

    public static final String EXCHANGE_VLAN = "exchangeVlan";

    private Integer ringID;

    /**
     * Stays null until an add method or the setter supplies a collection, so getErpsVlanSwitchs
     * can return null.
     */
    private Collection<ErpsVlanSwitch> erpsVlanSwitchs;

    public void addErpsVlanSwitchs(ErpsVlanSwitch erpsVlanSwitch)
    {
        // A null entry is dropped, so this method never adds a null element.
        if (null == erpsVlanSwitch)
        {
            return;
        }
        if (null == erpsVlanSwitchs)
        {
            this.erpsVlanSwitchs = new ArrayList<ErpsVlanSwitch>();
        }
        this.erpsVlanSwitchs.add(erpsVlanSwitch);
    }

    /**
     * Appends every element of the given collection; a null argument changes nothing, but addAll
     * copies any null elements inside the collection as they are.
     */
    public void addErpsVlanSwitchs(Collection<ErpsVlanSwitch> erpsVlanSwitchs)
    {
        if (null == erpsVlanSwitchs)
        {
            return;
        }
        if (null == this.erpsVlanSwitchs)
        {
            this.erpsVlanSwitchs = new ArrayList<ErpsVlanSwitch>();
        }
        this.erpsVlanSwitchs.addAll(erpsVlanSwitchs);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.ERPS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null ringID contributes 0. For example, a super hash of 7 and a ringID of 5 give
        // 31*7+5 = 222.
        result = prime * result + ((ringID == null) ? 0 : ringID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Exact class match, so a subclass instance never equals this table.
        if (getClass() != obj.getClass())
            return false;
        ErpsVlanSwitchTable other = (ErpsVlanSwitchTable) obj;
        if (ringID == null)
        {
            if (other.ringID != null)
            {
                return false;
            }
        } else if (!ringID.equals(other.ringID))
        {
            return false;
        }
        return true;
    }

    public Integer getRingID()
    {
        return ringID;
    }

    public Collection<ErpsVlanSwitch> getErpsVlanSwitchs()
    {
        // Returns the stored collection itself, so callers can modify the entries directly.
        return erpsVlanSwitchs;
    }

    public void setRingID(Integer ringID)
    {
        this.ringID = ringID;
    }

    public void setErpsVlanSwitchs(Collection<ErpsVlanSwitch> erpsVlanSwitchs)
    {
        // Stores the reference as given, so later add calls append to the caller's collection. If
        // that collection is unmodifiable, those calls throw UnsupportedOperationException.
        this.erpsVlanSwitchs = erpsVlanSwitchs;
    }
}
