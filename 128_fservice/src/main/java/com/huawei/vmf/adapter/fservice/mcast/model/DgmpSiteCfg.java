/*
 * Holds the DGMP settings of one VRF and address family, reported under FeatureName.DGMP. An
 * object is identified by the inherited key plus vrfName and addrFamily, and equals and hashCode
 * use only those. The attached DgmpSSMapCfg collection is carried as content, so it never affects
 * equality. The collection is either replaced wholesale by its setter or grown by
 * addDgmpSSMapCfgs.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/** VRF下DGMP配置的MO类
 * 维度：devID,vrID,vrfName,(ADDR_FAMILY)addrFamily
 */
public class DgmpSiteCfg extends DeployableMO
{

    /**
     * 序列
     */
    private static final long serialVersionUID = -2689664600349164060L;
    
    /**
     * 常量：地址族类型
     */
    public static final String ADDR_FAMILY = "addrFamily";
    
    /**
     * 常量：VRF实例名
     */
    public static final String VRF_NAME = "vrfName";
    
    /**
     * 常量：DGMP组SSM映射集合
     */
    public static final String DGMP_SSMAP_CFGS = "dgmpSSMapCfgs";
    /**
     * 地址族类型：DgmpSiteCfg.ADDR_FAMILY_ENUM.IPV4UNICAST/DgmpSiteCfg.ADDR_FAMILY_ENUM.IPV6UNICAST
     */
    private Integer addrFamily;

    /**
     * VRF实例名
     */
    private String vrfName;

    /**
     * DGMP组SSM映射集合
     */
    private Collection<DgmpSSMapCfg> dgmpSSMapCfgs;

    /**
     * Equality is the inherited key plus vrfName and addrFamily, so two objects that differ only
     * in dgmpSSMapCfgs are equal and collide in sets and maps.
     */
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
        DgmpSiteCfg other = (DgmpSiteCfg)obj;
        // Objects.equals treats two unset values as a match, so a null vrfName equals only another
        // null vrfName.
        return Objects.equals(vrfName, other.vrfName) &&
               Objects.equals(addrFamily, other.addrFamily);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.DGMP;
    }

    /**
     * 增加DGMP组SSM映射
     * @param dgmpSSMapCfgs Collection DgmpSSMapCfg  
     */
    public void addDgmpSSMapCfgs(Collection<DgmpSSMapCfg> dgmpSSMapCfgs)
    {
        // A null or empty argument returns at once, so the field stays null if nothing was ever
        // added or set.
        if(CollectionUtils.isEmpty(dgmpSSMapCfgs))
        {
            return;
        }
        // The list is created on the first non-empty call, and later calls append to it.
        // Duplicates are kept because nothing checks for them.
        if(null == this.dgmpSSMapCfgs)
        {
            this.dgmpSSMapCfgs = new ArrayList<DgmpSSMapCfg>();
        }
        this.dgmpSSMapCfgs.addAll(dgmpSSMapCfgs);
    }


    /**
     * Covers the same fields as equals, so equal objects hash alike. With vrfName and addrFamily
     * both null and a super hash of h, the result is 31 * (31 * h + 0) + 0 = 961 * h.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((addrFamily == null) ? 0 : addrFamily.hashCode());
        return result;
    }

    /**
     * 获取地址族类型
     * @return Integer 地址族类型
     * @see DgmpSiteCfg.ADDR_FAMILY_ENUM
     */
    public Integer getAddrFamily()
    {
        return addrFamily;
    }

    /**
     * 获取VRF实例名
     * @return String VRF实例名
     */
    public String getVrfName()
    {
        return vrfName;
    }

    /**
     * 获取DGMP组SSM映射集合
     * @return Collection DgmpSSMapCfg  
     */
    public Collection<DgmpSSMapCfg> getDgmpSSMapCfgs()
    {
        return dgmpSSMapCfgs;
    }

    /**
     * 设置地址族类型
     * @param addrFamily DgmpSiteCfg.ADDR_FAMILY_ENUM.IPV4UNICAST/DgmpSiteCfg.ADDR_FAMILY_ENUM.IPV6UNICAST
     * @see DgmpSiteCfg.ADDR_FAMILY_ENUM
     */
    public void setAddrFamily(Integer addrFamily)
    {
        this.addrFamily = addrFamily;
    }

    /**
     * 设置VRF实例名
     * @param vrfName VRF实例名
     */
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    /**
     * 设置DGMP组SSM映射集合
     * @param dgmpSSMapCfgs Collection DgmpSSMapCfg  
     */
    public void setDgmpSSMapCfgs(Collection<DgmpSSMapCfg> dgmpSSMapCfgs)
    {
        // Stores the reference as given, so a later addDgmpSSMapCfgs call appends into this same
        // collection.
        this.dgmpSSMapCfgs = dgmpSSMapCfgs;
    }

    /** 地址族类型的枚举值
     * 维度：地址族类型
     */
    public static final class ADDR_FAMILY_ENUM
    {

        /**
         * 地址族类型：IPv4单播
         */
        public static final Integer IPV4UNICAST = 0;

        /**
         * 地址族类型：IPv6单播
         */
        public static final Integer IPV6UNICAST = 1;
    }
}
