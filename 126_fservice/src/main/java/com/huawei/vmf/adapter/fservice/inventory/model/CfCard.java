/*
 * Models a CF card on a device for the DEVM feature: its position string, card type, memory size
 * and usage, and entity index. Identity rests on position: equals needs superclass equality, the
 * exact class and equal positions, and hashCode mixes only position into the superclass hash. Two
 * cards at the same position therefore compare equal even when their type, memory figures or
 * entIndex differ.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class CfCard  extends VmfMO{

    private static final long serialVersionUID = -9158466760237941010L;

    /**
     * Each constant's text is the name of one of the five fields below.
     */
    public static final String POSITION = "position";
    
    
    public static final String CARD_TYPE = "cardType";
    
    
    public static final String MEMORY_SIZE = "memorySize";
    
    
    public static final String MEMORY_USAGE = "memoryUsage";
    
    
    public static final String ENT_INDEX = "entIndex";

    private String position;


    private String cardType;

    private Integer memorySize;

    private Integer memoryUsage;

    private Integer entIndex;

    public CfCard() {}
    
    
    /**
     * Leaves entIndex null; a caller that needs it must call setEntIndex afterwards.
     */
    public CfCard(String position, String cardType, Integer memorySize, Integer memoryUsage) {
        this.position = position;
        this.cardType = cardType;
        this.memorySize = memorySize;
        this.memoryUsage = memoryUsage;
    }
    
    public CfCard(CfCard mo) {

        // A null source yields a card with every field null rather than an exception.
        if (mo == null) {
            return;
        }
        
        this.position = mo.getPosition();
        this.cardType = mo.getCardType();
        this.memorySize = mo.getMemorySize();
        this.memoryUsage = mo.getMemoryUsage();
        // Copies all five fields, unlike the four-argument constructor, which has no entIndex.
        this.entIndex = mo.getEntIndex();

    }
    

    /**
     * A null position adds 0, so the result is then 31 times the superclass hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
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
        CfCard other = (CfCard) obj;
        // Objects.equals treats two null positions as equal, so two cards with no position match
        // when their superclass state does.
        return Objects.equals(this.position, other.position);

    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The superclass text is appended after the closing bracket, so entIndex and position come
        // first in the output.
        builder.append("CfCard [entIndex=").append(entIndex).append(", ").append("position=").append(position).append("]")
                .append(super.toString());
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }
    
    public String getPosition() {
        return position;
    }

    public String getCardType() {
        return cardType;
    }

    public Integer getMemorySize() {
        return memorySize;
    }

    public Integer getMemoryUsage() {
        return memoryUsage;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMemorySize(Integer memorySize) {
        this.memorySize = memorySize;
    }

    public void setMemoryUsage(Integer memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setEntIndex(Integer entIndex) {
        this.entIndex = entIndex;
    }


}
