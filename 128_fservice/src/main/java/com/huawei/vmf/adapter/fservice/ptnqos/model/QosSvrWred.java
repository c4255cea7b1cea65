/*
 * Names a WRED profile and gathers its per-color entries in a collection created on first add. Two
 * add methods append either one entry or a batch. Both skip null or empty input and allocate an
 * ArrayList only when the field is still null. Identity is the parent's identity plus wredName,
 * and the description and colors take no part in equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QosSvrWred extends VmfMO {

    private static final long serialVersionUID = 4648724131019273216L;

    /**
     * Field-name keys; QOS_WRED_COLORS reads "qosWredColors", while the field itself is
     * qosSvrWredColors.
     */
    public static final String WRED_NAME = "wredName";

    public static final String WRED_DESCRIPTION = "wredDescription";

    public static final String QOS_WRED_COLORS = "qosWredColors";

    
    private String wredName;

    private String wredDescription;
    
    /**
     * Null until an add method or the setter fills it. The getter returns it as is, possibly null.
     */
    private Collection<QosSvrWredColor> qosSvrWredColors;
    
    /**
     * A null entry is dropped rather than stored. An entry equal to one already present is still
     * appended, because the list allows duplicates.
     */
    public void addQosSvrWredColor(QosSvrWredColor qosSvrWredColor){
        if(null == qosSvrWredColor){
            return;
        }
        if(null == this.qosSvrWredColors){
            qosSvrWredColors = new ArrayList<QosSvrWredColor>();
        }
        qosSvrWredColors.add(qosSvrWredColor);
    }
    
    /**
     * CollectionUtils.isEmpty is true for both null and empty input, so no list is created when
     * there is nothing to add. addAll copies references to the entries, not the entries
     * themselves.
     */
    public void addQosSvrWredColors(Collection<QosSvrWredColor> qosSvrWredColors){
        if(CollectionUtils.isEmpty(qosSvrWredColors)){
            return;
        }
        if(null == this.qosSvrWredColors){
            this.qosSvrWredColors = new ArrayList<QosSvrWredColor>();
        }
        this.qosSvrWredColors.addAll(qosSvrWredColors);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((wredName == null) ? 0 : wredName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosSvrWred other = (QosSvrWred)obj;
        return Objects.equals(wredName, other.wredName);
    }

    public String getWredName() {
        return wredName;
    }

    public String getWredDescription() {
        return wredDescription;
    }

    public Collection<QosSvrWredColor> getQosSvrWredColors() {
        return qosSvrWredColors;
    }

    public void setWredName(String wredName) {
        this.wredName = wredName;
    }

    public void setWredDescription(String wredDescription) {
        this.wredDescription = wredDescription;
    }

    /**
     * Replaces the collection outright, and later add calls append to whatever collection this
     * sets.
     */
    public void setQosSvrWredColors(Collection<QosSvrWredColor> qosSvrWredColors) {
        this.qosSvrWredColors = qosSvrWredColors;
    }


}
