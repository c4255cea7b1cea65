/*
 * Holds one per-slot license detail: a license type, the slot, engine and card ids where it
 * applies, current and configured sizes, and a validity flag. Identity uses the superclass state
 * plus lcsType, slotId, engineId and cardId; curLCSSize, cfgLCSSize and validFlag are data only.
 * Instances of this class are what DisNATLCSNode collects for each license type.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisNATLCSSlMsgNode extends VmfMO
{
    private static final long serialVersionUID = -7984910498162960416L;
    /**
     * Each constant spells its field's name exactly, including "curLCSSize" and "cfgLCSSize".
     */
    public final static String LCS_TYPE = "lcsType";
    public final static String SLOT_ID = "slotId";
    public final static String ENGINE_ID = "engineId";
    public final static String CARD_ID = "cardId";
    public final static String CUR_LCSSIZE = "curLCSSize";
    public final static String CFG_LCSSIZE = "cfgLCSSize";
    public final static String VALID_FLAG = "validFlag";
    private Integer lcsType;
    private String slotId;
    /**
     * engineId and cardId are Strings here, unlike the Integer CPU fields in the other nodes.
     */
    private String engineId;
    private String cardId;
    private Integer curLCSSize;
    private Integer cfgLCSSize;
    /**
     * validFlag is a free String; no code constants are defined for it.
     */
    private String validFlag;

    public FeatureName getFeatureName()
    {
        return FeatureName.CGN;
    }

    @Override
    public int hashCode()
    {
        // Four-field fold on the superclass hash. Example with super hash 0, lcsType 1, slotId "1"
        // (String hash 49), rest null: 1, then 31 + 49 = 80, 2480, 76880.
        final Integer prime = 31;
        Integer result = super.hashCode();
        result = prime * result + ((lcsType == null) ? 0 : lcsType.hashCode());
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result + ((engineId == null) ? 0 : engineId.hashCode());
        result = prime * result + ((cardId == null) ? 0 : cardId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass state must match before the four location fields are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DisNATLCSSlMsgNode other = (DisNATLCSSlMsgNode)obj;
        // Same four fields as hashCode; the sizes and validFlag never affect equality.
        return (Objects.equals(this.lcsType, other.lcsType)
            && Objects.equals(this.slotId, other.slotId) && Objects
                .equals(this.engineId, other.engineId))
            && Objects.equals(this.cardId, other.cardId);
    }

    /**
     * @return the lcsType
     */
    public Integer getLcsType()
    {
        return lcsType;
    }

    /**
     * @return the slotId
     */
    public String getSlotId()
    {
        return slotId;
    }

    /**
     * @return the engineId
     */
    public String getEngineId()
    {
        return engineId;
    }

    /**
     * @return the cardId
     */
    public String getCardId()
    {
        return cardId;
    }

    /**
     * @return the curLCSSize
     */
    public Integer getCurLCSSize()
    {
        return curLCSSize;
    }

    /**
     * @return the cfgLCSSize
     */
    public Integer getCfgLCSSize()
    {
        return cfgLCSSize;
    }

    /**
     * @return the validFlag
     */
    public String getValidFlag()
    {
        return validFlag;
    }

    /**
     * @param lcsType the lcsType to set
     */
    public void setLcsType(Integer lcsType)
    {
        this.lcsType = lcsType;
    }

    /**
     * @param slotId the slotId to set
     */
    public void setSlotId(String slotId)
    {
        this.slotId = slotId;
    }

    /**
     * @param engineId the engineId to set
     */
    public void setEngineId(String engineId)
    {
        this.engineId = engineId;
    }

    /**
     * @param cardId the cardId to set
     */
    public void setCardId(String cardId)
    {
        this.cardId = cardId;
    }

    /**
     * @param curLCSSize the curLCSSize to set
     */
    public void setCurLCSSize(Integer curLCSSize)
    {
        this.curLCSSize = curLCSSize;
    }

    /**
     * @param cfgLCSSize the cfgLCSSize to set
     */
    public void setCfgLCSSize(Integer cfgLCSSize)
    {
        this.cfgLCSSize = cfgLCSSize;
    }

    /**
     * @param validFlag the validFlag to set
     */
    public void setValidFlag(String validFlag)
    {
        this.validFlag = validFlag;
    }

    /**
     * Same five lcsType codes as the other license nodes.
     */
    public final static class LCS_TYPE_ENUM
    {
        public final static Integer SESSION_TABLE = 1;

        public final static Integer BANDWIDTH_ENHANCE = 2;

        public final static Integer NAT64 = 3;

        public final static Integer DS_LITE = 4;

        public final static Integer PCP = 5;

    }

}
