/*
 * A summary of one address pool. It holds a lock flag, subnet totals, a usage ratio and an
 * optional collection of DapAmSubStusNode entries for that pool's subnets. It extends VmfMO and
 * reports the IPV4DAPSERVER feature. Identity is the inherited state plus poolName only. The
 * totals and ratio are stored as given by their setters, and nothing here recomputes them from the
 * collection. The collection can be replaced whole by its setter or appended to by
 * addDapAmSubStusNodes, which creates an ArrayList on first use.
 */
package com.huawei.vmf.adapter.fservice.ipv4dapserver.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class DapAmSubnetInfoNode extends VmfMO {

    private static final long serialVersionUID = -65620991931770954L;

    public static final String POOL_NAME = "poolName";

    public static final String STATUS_FLAG = "statusFlag";

    public static final String TOTAL_SUBNET = "totalSubnet";

    public static final String TOTAL_USED = "totalUsed";

    public static final String TOTAL_IDLE = "totalIdle";

    public static final String TOTAL_BLOCK = "totalBlock";

    public static final String RATIO = "ratio";

    /**
     * The constant's text matches the dapAmSubStusNodes field name.
     */
    public static final String DAP_AM_SUB_STUS_BOODES = "dapAmSubStusNodes";

    /**
     * 地址池名称
     */
    private String poolName;

    /**
     * 锁定标记 0-解锁 1-锁定
     */
    private Integer statusFlag;

    /**
     * 地址池包含子网信息索引
     */

    private Integer totalSubnet;

    /**
     * 使用个数
     */
    private Integer totalUsed;


    /**
     * 空闲个数
     */
    private Integer totalIdle;

    /**
     * 锁定个数
     */
    private Integer totalBlock;

    /**
     * 使用比例
     */
    private Integer ratio;

    /**
     * Stays null until a non-empty add or a call to the setter.
     */
    private Collection<DapAmSubStusNode> dapAmSubStusNodes;
    
    
    /**
     * 描 述:锁定标记<br/>
     */
    public static final class STATUS_FLAG_ENUM {

        /**
         * The status codes in this nested class are 0 and 1. They are separate from
         * DapAmSubStusNode's 0 to 2 codes, which share the name STATUS_FLAG_ENUM.
         */
        private static final long serialVersionUID = 1L;

        // 解锁
        public static final Integer UNLOCKED = 0;

        // 锁定
        public static final Integer LOCKED = 1;

    }
    
    
    /**
     * The only setter for totalUsed. Its name starts with a lowercase "t", unlike the other
     * setters, so callers must use this exact spelling.
     */
    public void settotalUsed(Integer totalUsed) {
		this.totalUsed = totalUsed;
	}
    
    /**
     * 往DapAmSubStusNode集合中添加数据
     */
    public void addDapAmSubStusNodes(Collection<DapAmSubStusNode> dapAmSubStusNodes) {

        // Spring's CollectionUtils.isEmpty is true for both null and empty input. Such calls
        // return early and leave the field as it was, even if it is still null.
        if (CollectionUtils.isEmpty(dapAmSubStusNodes)) {
            return;
        }

        // Lazy creation means a previously assigned collection, including one passed to
        // setDapAmSubStusNodes, becomes the target of later adds. That collection must therefore
        // accept additions.
        if (null == this.dapAmSubStusNodes) {
            this.dapAmSubStusNodes = new ArrayList<>();
        }

        // No duplicate check is made. Adding the same two nodes twice to a new object leaves four
        // entries.
        this.dapAmSubStusNodes.addAll(dapAmSubStusNodes);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IPV4DAPSERVER;
    }

    @Override
    public int hashCode() {
        // Only poolName is mixed in. Example: with super.hashCode() 2 and poolName null, the
        // result is 31*2+0 = 62, whatever the totals or nodes hold.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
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
        DapAmSubnetInfoNode other = (DapAmSubnetInfoNode) obj;
        // Two summaries with the same pool name and equal inherited state are equal even if their
        // counts or node collections differ.
        return Objects.equals(poolName, other.poolName);
    }

    @Override
    public String toString() {
    	StringBuilder builder = new StringBuilder();
    	// The collection is appended through its own toString, so each contained node's toString
    	// output appears inline.
    	builder.append("DapAmSubnetInfoNode [devID=").append(this.getDevID()).
    	append(", vrID=").append(this.getVrID()).
    	append(", poolName=").append(poolName).
    	append(", statusFlag=").append(statusFlag).
    	append(", totalSubnet=").append(totalSubnet).
    	append(", totalUsed=").append(totalUsed).
    	append(", totalIdle=").append(totalIdle).
    	append(", totalBlock=").append(totalBlock).
    	append(", ratio=").append(ratio).
    	append(", dapAmSubStusNodes=").append(dapAmSubStusNodes).
    	append("]");
        return builder.toString();
    }

	public String getPoolName() {
		return poolName;
	}

	public Integer getStatusFlag() {
		return statusFlag;
	}

	public Integer getTotalSubnet() {
		return totalSubnet;
	}

	public Integer getTotalUsed() {
		return totalUsed;
	}

	public Integer getTotalIdle() {
		return totalIdle;
	}

	public Integer getTotalBlock() {
		return totalBlock;
	}

	public Integer getRatio() {
		return ratio;
	}

	/**
	 * Returns the stored collection itself, so changes made through it show up in this object.
	 */
	public Collection<DapAmSubStusNode> getDapAmSubStusNodes() {
		return dapAmSubStusNodes;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public void setStatusFlag(Integer statusFlag) {
		this.statusFlag = statusFlag;
	}

	public void setTotalSubnet(Integer totalSubnet) {
		this.totalSubnet = totalSubnet;
	}

	public void setTotalIdle(Integer totalIdle) {
		this.totalIdle = totalIdle;
	}

	public void setTotalBlock(Integer totalBlock) {
		this.totalBlock = totalBlock;
	}

	public void setRatio(Integer ratio) {
		this.ratio = ratio;
	}

	/**
	 * Replaces the reference outright and drops any nodes added earlier. A null argument resets
	 * the field to null.
	 */
	public void setDapAmSubStusNodes(Collection<DapAmSubStusNode> dapAmSubStusNodes) {
		this.dapAmSubStusNodes = dapAmSubStusNodes;
	}

    
}
