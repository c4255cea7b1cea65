/*
 * Models an MPLS explicit path as a name plus a collection of ExplicitPathHop objects. Identity
 * comes from the inherited VmfMO equality plus the path name compared without regard to case, and
 * hashCode lowercases the name so that equal paths hash alike. The hops take no part in either
 * equals or hashCode. Hops can be replaced wholesale through the setter or appended with
 * addExplicitPathHops, which creates an ArrayList on first use.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 显式路径
 *
 */
public class ExplicitPath extends VmfMO
{

    /**
     * 序列号
     */
    private static final long serialVersionUID = 5817817636721491958L;

    /**
     * 显式路径hop集合
     */
    public static final String  EXPLICIT_PATH_HOPS      = "explicitPathHops";


    /**
     * 显式路径名称
     */
    public static final String EXPLICIT_PATH_NAME       = "explicitPathName";

    private Collection<ExplicitPathHop> explicitPathHops;

    private String explicitPathName;

    public void addExplicitPathHops(final Collection<ExplicitPathHop> explicitPathHops)
    {
        // A null or empty argument leaves the field untouched, so a path that never receives hops
        // keeps a null collection rather than an empty one.
        if (CollectionUtils.isEmpty(explicitPathHops))
        {
            return;
        }
        if (null == this.explicitPathHops)
        {
            this.explicitPathHops = new ArrayList<>();
        }
        // Duplicates are kept. If setExplicitPathHops stored a caller's collection, the new hops
        // go into that same object.
        this.explicitPathHops.addAll(explicitPathHops);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // This line is reached only after super.equals has accepted obj. The exact-class test
        // stops a subclass instance from comparing equal to an ExplicitPath.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        ExplicitPath other = (ExplicitPath) obj;
        // Names that differ only in case, such as Path1 and PATH1, leave the two paths equal.
        if (!StringUtils.equalsIgnoreCase(this.explicitPathName, other.explicitPathName))
        {
            return false;
        }
        return true;
    }


    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // case-insensitive, consistent with equals
        result = prime * result + ((explicitPathName == null) ? 0 : explicitPathName.toLowerCase(Locale.ROOT).hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ExplicitPath [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", explicitPathName=");
        builder.append(this.explicitPathName);
        builder.append(", explicitPathHops=");
        builder.append(this.explicitPathHops);
        builder.append("]");
        return builder.toString();
    }

    public Collection<ExplicitPathHop> getExplicitPathHops()
    {
        return explicitPathHops;
    }

    public String getExplicitPathName()
    {
        return explicitPathName;
    }

    public void setExplicitPathHops(final Collection<ExplicitPathHop> explicitPathHops)
    {
        this.explicitPathHops = explicitPathHops;
    }

    public void setExplicitPathName(final String explicitPathName)
    {
        this.explicitPathName = explicitPathName;
    }

}
