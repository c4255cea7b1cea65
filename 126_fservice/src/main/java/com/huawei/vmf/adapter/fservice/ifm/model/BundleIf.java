/*
 * A deployable bundle interface that is named by ifName and holds its member interfaces. Equality
 * comes from the parent and ifName; bundleMembers is excluded, so adding members changes neither
 * equals nor hashCode.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.util.CollectionUtils;

/**
 * 资源名字:BundleIf 资源描述:捆绑口实体类，继承了DeployableMO
 */
@Getter
@Setter
@EqualsAndHashCode( callSuper = true )
@NoArgsConstructor
public class BundleIf extends DeployableMO {
    
    /**
     * 注释字段serialVersionUID
     */
    private static final long serialVersionUID = 4852075168876579646L;
    
    /**
     * 接口名称
     */
    public static final String IF_NAME = "ifName";

    /**
     * 捆绑口成员接口列表
     */
    public static final String BUNDLE_MEMBERS = "bundleMembers";

    /**
     * 捆绑口成员
     */
    @EqualsAndHashCode.Exclude
    private Collection<BundleMember> bundleMembers;
    
    /**
     * 接口名称
     */
    private String ifName;
    
    /**
     * The Lombok builder goes through this constructor, which fills the inherited fdn, device, VR
     * and deploy-status fields through the parent's setters.
     */
    @Builder
    public BundleIf( final String fdn, final Integer devID, final Integer vrID, final Integer deployStatus,
            final Collection<BundleMember> bundleMembers, final String ifName )
    {
        super.setFdn( fdn );
        super.setDevID( devID );
        super.setVrID( vrID );
        super.setDeployStatus( deployStatus );
        this.bundleMembers = bundleMembers;
        this.ifName = ifName;
    }
    
    /**
     * Bundle interfaces report IFMBUNDLE, not IFM.
     */
    public FeatureName getFeatureName( )
    {
        
        return FeatureName.IFMBUNDLE;
    }
    
    /**
     * A null or empty argument is ignored. The list is created only when the field is null.
     * Otherwise members are appended to whatever collection the field already holds, including one
     * passed in by the constructor or a setter.
     */
    public void addBundleMembers( final Collection<BundleMember> bundleMember )
    {
        if( CollectionUtils.isEmpty( bundleMember ) )
        {
            return;
        }
        if( null == this.bundleMembers )
        {
            this.bundleMembers = new ArrayList<BundleMember>( );
        }
        this.bundleMembers.addAll( bundleMember );
    }
}
