/*
 * Models an ATM interface for deployment: interface-level settings coded as Integers or Longs,
 * plus two child collections of AtmPvc and AtmPvp objects that the add methods grow. The interface
 * name alone, on top of the superclass comparison, decides equality and hashing, so settings and
 * children do not affect them. Public string constants spell every field name except
 * atmBwOverLoad, and the nested classes list the integer codes the coded fields take.
 * getFeatureName reports IFMATM.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.atm;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class AtmInterface extends DeployableMO
{

    private static final long serialVersionUID = -7695981320817096850L;

    public static final String IF_NAME = "ifName";

    public static final String IF_TYPE = "ifType";

    public static final String ATM_INTERFACE_TYPE = "atmInterfaceType";

    public static final String ATM_MAX_PVC = "atmMaxPvc";

    public static final String ATM_LINK_CHECK = "atmLinkCheck";

    public static final String ATM_CELL_TRANS = "atmCellTrans";

    public static final String IF_PHY_TYPE = "ifPhyType";

    public static final String SCRAMBLE = "scramble";

    public static final String ATM_PVCS = "atmPvcs";

    public static final String ATM_PVPS = "atmPvps";

    private String ifName;

    private Integer ifType;

    /**
     * Unlike the other fields, atmBwOverLoad has no matching name constant above.
     */
    private Integer atmBwOverLoad;

    private Integer atmInterfaceType;

    private Long atmMaxPvc;

    private Integer atmLinkCheck;

    private Integer atmCellTrans;

    /**
     * Both child collections start null and stay null until a setter or a non-empty add supplies
     * items, so callers of the getters must handle null.
     */
    private Collection<AtmPvc> atmPvcs;

    private Collection<AtmPvp> atmPvps;

    private Integer ifPhyType;

    private Integer scramble;

    public FeatureName getFeatureName()
    {
        return FeatureName.IFMATM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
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
        AtmInterface other = (AtmInterface) obj;
        // Children and settings are left out, so an interface compares equal to another of the
        // same name even with different PVCs.
        return Objects.equals(this.ifName, other.ifName);
    }

    /**
     * Appends the given PVCs; a null or empty argument returns at once without creating the list.
     * The list is created as an ArrayList on the first real add, and addAll keeps order and
     * duplicates. After setAtmPvcs, adds go into the caller's own collection, since the setter
     * keeps that reference.
     */
    public void addAtmPvcs(Collection<AtmPvc> atmPvcs)
    {
        if (CollectionUtils.isEmpty(atmPvcs))
        {
            return;
        }
        if (null == this.atmPvcs)
        {
            this.atmPvcs = new ArrayList<>();
        }
        this.atmPvcs.addAll(atmPvcs);
    }

    /**
     * Works like addAtmPvcs for the PVP list: null or empty input is skipped, the list is created
     * lazily, and items are appended with duplicates kept.
     */
    public void addAtmPvps(Collection<AtmPvp> atmPvps)
    {
        if (CollectionUtils.isEmpty(atmPvps))
        {
            return;
        }
        if (null == this.atmPvps)
        {
            this.atmPvps = new ArrayList<>();
        }
        this.atmPvps.addAll(atmPvps);
    }

    public String getIfName()
    {
        return ifName;
    }

    public Integer getIfType()
    {
        return ifType;
    }

    public Integer getAtmBwOverLoad()
    {
        return atmBwOverLoad;
    }

    public Integer getAtmInterfaceType()
    {
        return atmInterfaceType;
    }

    public Long getAtmMaxPvc()
    {
        return atmMaxPvc;
    }

    public Integer getAtmLinkCheck()
    {
        return atmLinkCheck;
    }

    public Integer getAtmCellTrans()
    {
        return atmCellTrans;
    }

    /**
     * Returns the stored collection itself, which may be null, so changes made through it alter
     * this object's children.
     */
    public Collection<AtmPvc> getAtmPvcs()
    {
        return atmPvcs;
    }

    public Collection<AtmPvp> getAtmPvps()
    {
        return atmPvps;
    }

    public Integer getIfPhyType()
    {
        return ifPhyType;
    }

    public Integer getScramble()
    {
        return scramble;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setIfType(Integer ifType)
    {
        this.ifType = ifType;
    }

    public void setAtmBwOverLoad(Integer atmBwOverLoad)
    {
        this.atmBwOverLoad = atmBwOverLoad;
    }

    public void setAtmInterfaceType(Integer atmInterfaceType)
    {
        this.atmInterfaceType = atmInterfaceType;
    }

    public void setAtmMaxPvc(Long atmMaxPvc)
    {
        this.atmMaxPvc = atmMaxPvc;
    }

    public void setAtmLinkCheck(Integer atmLinkCheck)
    {
        this.atmLinkCheck = atmLinkCheck;
    }

    public void setAtmCellTrans(Integer atmCellTrans)
    {
        this.atmCellTrans = atmCellTrans;
    }

    /**
     * Keeps the caller's collection by reference, replacing any PVCs added before; passing null
     * returns the field to the unset state.
     */
    public void setAtmPvcs(Collection<AtmPvc> atmPvcs)
    {
        this.atmPvcs = atmPvcs;
    }

    public void setAtmPvps(Collection<AtmPvp> atmPvps)
    {
        this.atmPvps = atmPvps;
    }

    public void setIfPhyType(Integer ifPhyType)
    {
        this.ifPhyType = ifPhyType;
    }

    public void setScramble(Integer scramble)
    {
        this.scramble = scramble;
    }

    /**
     * Note the polarity: here 0 means enabled, while ATM_CELL_TRANS_ENUM and ATM_LINK_CHECK_ENUM
     * use 0 for disable and 1 for enable.
     */
    public static final class SCRAMBLE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * ENABLED
         */
        public static final Integer ENABLED = 0;

        /**
         * DISABLED
         */
        public static final Integer DISABLED = 1;

    }

    public static final class ATM_CELL_TRANS_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * DISABLE
         */
        public static final Integer DISABLE = 0;

        /**
         * ENABLE
         */
        public static final Integer ENABLE = 1;

    }

    public static final class ATM_LINK_CHECK_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * DISABLE
         */
        public static final Integer DISABLE = 0;

        /**
         * ENABLE
         */
        public static final Integer ENABLE = 1;

    }

    /**
     * Codes for atmInterfaceType, stored as boxed Integers, so compare with equals.
     */
    public static final class ATM_INTERFACE_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * UNI
         */
        public static final Integer UNI = 0;

        /**
         * NNI
         */
        public static final Integer NNI = 1;

    }

    public static final class IF_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * MAIN_IF
         */
        public static final Integer MAIN_IF = 0;

        /**
         * SUB_IF
         */
        public static final Integer SUB_IF = 1;

    }

    /**
     * Uses 0 for UP and 1 for DOWN, the same codes as the IF_STATE_ENUM and ATM_PVC_STATE_ENUM
     * classes in AtmPvc.
     */
    public static final class IF_STATE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

        /**
         * UP
         */
        public static final Integer UP = 0;

    }

    /**
     * Codes 0 to 4 for ifPhyType; the setter does not check that a value falls in this range.
     */
    public static final class IF_PHY_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * 串行接口,对应if-serial
         */
        public static final Integer SERIAL = 0;

        /**
         * ATM接口,对应if-atm
         */
        public static final Integer ATM = 1;

        /**
         * IMA组,对应if-ima-g
         */
        public static final Integer IMA_GROUP = 2;

        /**
         * Trunk串行接口,对应if-trunk-serial
         */
        public static final Integer TRUNK_SERIAL = 3;

        /**
         * 全局IMA组,对应if-ima-g-global
         */
        public static final Integer GLOBAL_IMA_GROUP = 4;

    }

    /**
     * Same UP 0, DOWN 1 codes as IF_STATE_ENUM above.
     */
    public static final class ATM_PVC_STATE_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * DOWN
         */
        public static final Integer DOWN = 1;

        /**
         * UP
         */
        public static final Integer UP = 0;

    }
}
