/*
 * Holds one link-detection neighbor record for the LLDP feature: a local slot and interface name,
 * transmit and receive ends with network element, interface, VLAN-or-VC12 and VC4 values, and
 * numeric NE, slot, card, port and port type values. The string constants are attribute keys for a
 * subset of these fields. Identity is the inherited device ID plus slotId and ifName, so equals
 * and hashCode ignore every tx and rx field. The nested PortTypeEnum turns neighbor port type
 * codes 1 to 5 into NM port type values through a map built once when the enum loads.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LinkdetectNeighbor extends VmfMO
{
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 5501330504346423368L;
    
    /**
     * slotId
     */
    public static final String SLOT_ID = "slotId";
    
    /**
     * ifName
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * txNeId
     */
    public static final String TX_NE_ID = "txNeId";
    
    /**
     * txIfName
     */
    public static final String TX_IF_NAME = "txIfName";
    
    /**
     * txVlanOrVc12Id
     */
    public static final String TX_VLAN_OR_VC12_ID = "txVlanOrVc12Id";
    
    /**
     * txVc4Id
     */
    public static final String TX_VC4_ID = "txVc4Id";
    
    /**
     * rxNeId
     */
    public static final String RX_NE_ID = "rxNeId";
    
    /**
     * rxIfName
     */
    public static final String RX_IF_NAME = "rxIfName";
    
    /**
     * rxVlanOrVc12Id
     */
    public static final String RX_VLAN_OR_VC12_ID = "rxVlanOrVc12Id";
    
    /**
     * rxVc4Id
     */
    public static final String RX_VC4_ID = "rxVc4Id";
    
    /**
     * rxSlotId
     */
    public static final String RX_SLOT_ID = "rxSlotId";
    
    /**
     * rxCardId
     */
    public static final String RX_CARD_ID = "rxCardId";
    
    /**
     * rxPortId
     */
    public static final String RX_PORT_ID = "rxPortId";
    
    /**
     * rxPortType
     */
    public static final String RX_PORT_TYPE = "rxPortType";
    
    public static final String TX_PORT_TYPE = "txPortType";
    
    /**
     * Together with the inherited device ID and ifName, this forms the key used by equals and
     * hashCode, so changing it while the object sits in a HashSet or as a HashMap key leaves it
     * filed under the old hash.
     */
    private Integer slotId;
    
    /**
     * Second key field next to slotId; equals and hashCode accept null here and treat it as a
     * value of its own.
     */
    private String ifName;
    
    private String txNeId;
    
    private String txIfName;
    
    private Integer txVlanOrVc12Id;
    
    private Integer txVc4Id;
    
    private String rxNeId;
    
    private String rxIfName;
    
    private Integer rxVlanOrVc12Id;
    
    private Integer rxVc4Id;
    
    /**
     * The logical and physical NE IDs are Long values held apart from the String txNeId and
     * rxNeId, and nothing here derives one from the other.
     */
    private Long txLogicNeId;
    
    private Long rxLogicNeId;
    
    private Long txPhyNeId;
    
    private Long rxPhyNeId;
    
    private Long rxSlotId;
    
    private Long rxCardId;
    
    private Long rxPortId;
    
    private Long rxPortType;
    
    private Long txPortType;
    
    /**
     * Returns LLDP whatever the field values are.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.LLDP;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the inherited hash, then folds in devID, ifName and slotId with multiplier
        // 31, using 0 for each null; with parent hash h and all three null the result is
        // 31*31*31*h, wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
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
        // An exact class match rather than instanceof keeps subclass instances unequal to this
        // class, so the cast below always succeeds.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        LinkdetectNeighbor other = (LinkdetectNeighbor) obj;
        // Two records with the same device ID, slot and interface name are equal even if every tx
        // and rx value differs, which matches the three fields hashed above.
        return Objects.equals(this.getDevID(), other.getDevID()) && Objects.equals(this.slotId, other.slotId)
            && Objects.equals(this.ifName, other.ifName);
    }
    
    public Integer getSlotId()
    {
        return slotId;
    }
    
    public String getIfName()
    {
        return ifName;
    }
    
    public String getTxNeId()
    {
        return txNeId;
    }
    
    public String getTxIfName()
    {
        return txIfName;
    }
    
    public Integer getTxVlanOrVc12Id()
    {
        return txVlanOrVc12Id;
    }
    
    public Integer getTxVc4Id()
    {
        return txVc4Id;
    }
    
    public String getRxNeId()
    {
        return rxNeId;
    }
    
    public String getRxIfName()
    {
        return rxIfName;
    }
    
    public Integer getRxVlanOrVc12Id()
    {
        return rxVlanOrVc12Id;
    }
    
    public Integer getRxVc4Id()
    {
        return rxVc4Id;
    }
    
    public Long getTxLogicNeId()
    {
        return txLogicNeId;
    }
    
    public Long getRxLogicNeId()
    {
        return rxLogicNeId;
    }
    
    public Long getTxPhyNeId()
    {
        return txPhyNeId;
    }
    
    public Long getRxPhyNeId()
    {
        return rxPhyNeId;
    }
    
    public Long getRxSlotId()
    {
        return rxSlotId;
    }
    
    public Long getRxCardId()
    {
        return rxCardId;
    }
    
    public Long getRxPortId()
    {
        return rxPortId;
    }
    
    public Long getRxPortType()
    {
        return rxPortType;
    }
    
    public Long getTxPortType()
    {
        return txPortType;
    }
    
    public void setSlotId(Integer slotId)
    {
        this.slotId = slotId;
    }
    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    public void setTxNeId(String txNeId)
    {
        this.txNeId = txNeId;
    }
    
    public void setTxIfName(String txIfName)
    {
        this.txIfName = txIfName;
    }
    
    public void setTxVlanOrVc12Id(Integer txVlanOrVc12Id)
    {
        this.txVlanOrVc12Id = txVlanOrVc12Id;
    }
    
    public void setTxVc4Id(Integer txVc4Id)
    {
        this.txVc4Id = txVc4Id;
    }
    
    public void setRxNeId(String rxNeId)
    {
        this.rxNeId = rxNeId;
    }
    
    public void setRxIfName(String rxIfName)
    {
        this.rxIfName = rxIfName;
    }
    
    public void setRxVlanOrVc12Id(Integer rxVlanOrVc12Id)
    {
        this.rxVlanOrVc12Id = rxVlanOrVc12Id;
    }
    
    public void setRxVc4Id(Integer rxVc4Id)
    {
        this.rxVc4Id = rxVc4Id;
    }
    
    public void setTxLogicNeId(Long txLogicNeId)
    {
        this.txLogicNeId = txLogicNeId;
    }
    
    public void setRxLogicNeId(Long rxLogicNeId)
    {
        this.rxLogicNeId = rxLogicNeId;
    }
    
    public void setTxPhyNeId(Long txPhyNeId)
    {
        this.txPhyNeId = txPhyNeId;
    }
    
    public void setRxPhyNeId(Long rxPhyNeId)
    {
        this.rxPhyNeId = rxPhyNeId;
    }
    
    public void setRxSlotId(Long rxSlotId)
    {
        this.rxSlotId = rxSlotId;
    }
    
    public void setRxCardId(Long rxCardId)
    {
        this.rxCardId = rxCardId;
    }
    
    public void setRxPortId(Long rxPortId)
    {
        this.rxPortId = rxPortId;
    }
    
    public void setRxPortType(Long rxPortType)
    {
        this.rxPortType = rxPortType;
    }
    
    public void setTxPortType(Long txPortType)
    {
        this.txPortType = txPortType;
    }
    
    /**
     * Each constant carries its neighbor code and overrides convertToNMPortType with a fixed NM
     * value; callers reach the conversion by code through getNMPortType.
     */
    public static enum PortTypeEnum
    {
        // 物理以太网类型
        LAD_NEIGHBOR_TYPE_ETH(1)
        {
            @Override
            public int convertToNMPortType()
            {
                // Trace: getNMPortType(1) finds LAD_NEIGHBOR_TYPE_ETH in pMap and returns this
                // value.
                return 1025;
            }
        },
        // VLAN类型
        LAD_NEIGHBOR_TYPE_VLAN(2)
        {
            @Override
            public int convertToNMPortType()
            {
                return 65544;
            }
        },
        // POS类型
        LAD_NEIGHBOR_TYPE_POS(3)
        {
            @Override
            public int convertToNMPortType()
            {
                return 2049;
            }
        },
        // CPOS类型
        LAD_NEIGHBOR_TYPE_CPOS(4)
        {
            @Override
            public int convertToNMPortType()
            {
                return 65564;
            }
        },
        // E1类型
        LAD_NEIGHBOR_TYPE_E1(5)
        {
            @Override
            public int convertToNMPortType()
            {
                // E1 is code 5 and the only constant that converts to 0.
                return 0;
            }
        };
        
        /**
         * Maps each code to its constant; the five constructor codes are distinct, so no entry
         * overwrites another.
         */
        private static Map<Integer, PortTypeEnum> pMap = new HashMap<Integer, PortTypeEnum>();
        /**
         * Enum constants are created before this block runs, so values() already returns all five
         * and the map is complete before any lookup.
         */
        static
        {
            for (PortTypeEnum pt : PortTypeEnum.values())
            {
                pMap.put(pt.getValue(), pt);
            }
        }
        
        private final int portType;
        
        private PortTypeEnum(int portType)
        {
            this.portType = portType;
        }
        
        public int getValue()
        {
            return this.portType;
        }
        
        /**
         * Maps a neighbor port type value to the NM port type.
         */
        public static int getNMPortType(int portType)
        {
            // Only codes 1 to 5 are keys, so any other code makes the lookup return null and the
            // call then throws NullPointerException.
            return pMap.get(portType).convertToNMPortType();
        }
        
        /**
         * Abstract, so every constant must provide a body; it is package-private, so code outside
         * this package converts through getNMPortType.
         */
        abstract int convertToNMPortType();
    }
}
