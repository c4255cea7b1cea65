/*
 * Models a named WRED profile that owns a lazily created collection of per-colour settings and
 * reports the QoS feature. Colours can be added one at a time, added in bulk or replaced through
 * the setter. Identity uses only the superclass comparison and the profile name, so the
 * description and colours do not affect equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosPortWred extends VmfMO
{
    private static final long                  serialVersionUID        = 1564821634330063700L;

    public static final String                 WRED_NAME               = "wredName";

    public static final String                 WRED_DESCRIPTION        = "wredDescription";

    public static final String                 QOS_WRED_COLORS         = "qosWredColors";

    private String                             wredName;

    private String                             wredDescription;

    /**
     * Null until a colour is added or a collection is set; the getter can therefore return null.
     */
    private Collection<QosPortWredColor> qosPortWredColors;

    /**
     * A null colour is silently dropped. Otherwise the list is created on first use and the colour
     * is appended, even if an equal colour is already present.
     */
    public void addQosPortWredColor(final QosPortWredColor color)
    {
        if (null == color)
        {
            return;
        }

        if (null == qosPortWredColors)
        {
            qosPortWredColors = new ArrayList<>();
        }
        qosPortWredColors.add(color);
    }

    /**
     * Bulk version of the adder above: null or empty input changes nothing, and every element is
     * appended by reference.
     */
    public void addQosPortWredColors(final Collection<QosPortWredColor> qosPortWredColors)
    {
        if (CollectionUtils.isEmpty(qosPortWredColors))
        {
            return;
        }

        if (null == this.qosPortWredColors)
        {
            this.qosPortWredColors = new ArrayList<>();
        }
        // Appends into the collection the setter stored, if any, so that collection must allow
        // additions.
        this.qosPortWredColors.addAll(qosPortWredColors);
    }

    /**
     * Always reports the QoS feature, whatever the profile holds.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Only the profile name is mixed in, so adding colours or changing the description never
        // changes the hash.
        int result = super.hashCode();
        result = prime * result + ((wredName == null) ? 0 : wredName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortWred other = (QosPortWred)obj;
        // Two profiles with the same name are equal even when their colour settings differ.
        return Objects.equals(wredName, other.wredName);
    }

    public String getWredName()
    {
        return wredName;
    }

    public String getWredDescription()
    {
        return wredDescription;
    }

    /**
     * Returns the live collection rather than a copy, so edits through it change this profile.
     */
    public Collection<QosPortWredColor> getQosPortWredColors()
    {
        return qosPortWredColors;
    }

    public void setWredName(String wredName)
    {
        this.wredName = wredName;
    }

    public void setWredDescription(String wredDescription)
    {
        this.wredDescription = wredDescription;
    }

    /**
     * Replaces the colour collection outright, dropping colours added earlier; null puts it back
     * to unset.
     */
    public void setQosPortWredColors(Collection<QosPortWredColor> qosPortWredColors)
    {
        this.qosPortWredColors = qosPortWredColors;
    }

}
