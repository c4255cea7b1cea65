/*
 * Holds a named entry with a filter type and a list of ExtCmntySooBasNode children, as a VmfMO.
 * Children are appended through addExtCmntySooBasNodes, which creates an ArrayList on first use,
 * or replaced through the setter. Only sooName, on top of the VmfMO state, decides equality and
 * hashing. getFeatureName reports RTP, not the BGP returned by the other classes in this package.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 
 * BGP Vrf ExtCmntySoo MO.
 * 
 * 
 */
public class ExtCmntySoo extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5406861178865259460L;

    public static final String FILTER_TYPE = "filterType";

    public static final String SOO_NAME = "sooName";

    /**
     * Its value is the exact name of the extCmntySooBasNodes field below.
     */
    public static final String EXTCMNTY_SOOlIST_BASE_NODE = "extCmntySooBasNodes";
    
    /**
     * Filter Type.
     */
    private Integer filterType;
    
    /**
     * Soo Name.
     */
    private String sooName;
    
    private Collection<ExtCmntySooBasNode> extCmntySooBasNodes;
    
    /**
     * <构造函数>
     */
    public ExtCmntySoo() {
        super();
    }

    public void addExtCmntySooBasNodes(Collection<ExtCmntySooBasNode> extCmntySooBasNodes) {
        // Null or empty input returns with no change and no list created. Otherwise the list is
        // made once and the nodes are appended, with duplicates kept. A collection given earlier
        // to the setter is appended to and must support addAll.
        if (CollectionUtils.isEmpty(extCmntySooBasNodes)) {
            return;
        }
        if (null == this.extCmntySooBasNodes) {
            this.extCmntySooBasNodes = new ArrayList<ExtCmntySooBasNode>();
        }
        this.extCmntySooBasNodes.addAll(extCmntySooBasNodes);
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with super.hashCode() 5 and a null sooName the result is 155. filterType and
        // the child nodes never enter the hash.
        result = prime * result + ((sooName == null) ? 0 : sooName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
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
        ExtCmntySoo other = (ExtCmntySoo) obj;
        // filterType and the child nodes are not compared, so entries with the same sooName are
        // equal whenever super.equals holds.
        return  Objects.equals(sooName, other.sooName);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=").append(this.getVrID());
        builder.append(", sooName=").append(sooName);
        builder.append("]");
        return builder.toString();
    }

    public Integer getFilterType() {
        return filterType;
    }

    public String getSooName() {
        return sooName;
    }

    public Collection<ExtCmntySooBasNode> getExtCmntySooBasNodes() {
        return extCmntySooBasNodes;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public void setSooName(String sooName) {
        this.sooName = sooName;
    }

    public void setExtCmntySooBasNodes(Collection<ExtCmntySooBasNode> extCmntySooBasNodes) {
        this.extCmntySooBasNodes = extCmntySooBasNodes;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }
    
    /**
     * 
     * 过滤方式定义
     * 
     * 
     */
    public static final class FILTER_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * This is the only filterType code defined, and setFilterType stores any Integer
         * regardless.
         */
        public static final Integer BASIC = 1; //1 

    }

}
