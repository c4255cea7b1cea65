/*
 * Model object for the VSMHA feature holding a service id, an hamode value, and a master and a
 * slave placement. Each placement is given as a slot id string, a CPU type code and a CPU id code.
 * The nested classes collect the Integer codes these columns name, and the string constants spell
 * the matching field names. Identity uses only the base VmfMO comparison plus serviceId and
 * x3x8x16hamode, so the six placement fields can differ between two equal instances.
 */
package com.huawei.vmf.adapter.fservice.vsmha.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 模块VSMHA的数据模型针对：x3x8x16 位置信息
 *
 */
public class X3x8x16location extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 5463570740057181160L;

    /**
     * 表中字段serviceId
     */
    public static final String SERVICEID = "serviceId";
    
    /**
     * 字段x3x8x16hamode
     */
    public static final String X3X8X16HAMODE = "x3x8x16hamode";
    
    /**
     * 字段x3x8x16slotIdMaster
     */
    public static final String X3X8X16SLOTIDMASTER = "x3x8x16slotIdMaster";
    
    /**
     * 字段x3x8x16cpuTypeMaster
     */
    public static final String X3X8X16CPUTYPEMASTER = "x3x8x16cpuTypeMaster";
    
    /**
     * 字段x3x8x16cpuIdMaster
     */
    public static final String X3X8X16CPUIDMASTER = "x3x8x16cpuIdMaster";
    
    /**
     * 字段x3x8x16slotIdSlave
     */
    public static final String X3X8X16SLOTIDSLAVE = "x3x8x16slotIdSlave";
    
    /**
     * 字段x3x8x16cpuTypeSlave
     */
    public static final String X3X8X16CPUTYPESLAVE = "x3x8x16cpuTypeSlave";
    
    /**
     * 字段x3x8x16cpuIdSlave
     */
    public static final String X3X8X16CPUIDSLAVE = "x3x8x16cpuIdSlave";

    /**
     * 字段serviceId
     */
    private Integer serviceId;
    
    /**
     * 字段x3x8x16hamode
     */
    private Integer x3x8x16hamode;
    
    /**
     * 字段x3x8x16slotIdMaster
     */
    private String x3x8x16slotIdMaster;

    /**
     * 字段x3x8x16cpuTypeMaster
     */
    private Integer x3x8x16cpuTypeMaster;
    
    /**
     * 字段x3x8x16cpuIdMaster
     */
    private Integer x3x8x16cpuIdMaster;
    
    /**
     * 字段x3x8x16slotIdSlave
     */
    private String x3x8x16slotIdSlave;

    /**
     * 字段x3x8x16cpuTypeSlave
     */
    private Integer x3x8x16cpuTypeSlave;

    /**
     * 字段x3x8x16cpuIdSlave
     */
    private Integer x3x8x16cpuIdSlave;
    

    /**
     * 重写mo的特征标识，用于找到对应的feature
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VSMHA;
    }

    /**
     * 重写hashCode方法
     */
    @Override
    public int hashCode() {
        final Integer prime = 31;
        // The hash mixes exactly the two fields that equals compares, in the same order, so equal
        // objects hash alike; with serviceId 5 and hamode 1 the result is 31 * (31 * base + 5) +
        // 1.
        Integer result = super.hashCode();
        result = prime * result + ((serviceId == null) ? 0 : serviceId.hashCode());
        result = prime * result + ((x3x8x16hamode == null) ? 0 : x3x8x16hamode.hashCode());
        return result;
    }

    /**
     * 重写equals方法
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
        X3x8x16location other = (X3x8x16location)obj;
        
        // Placement fields are not compared, so two records for the same service and mode count as
        // equal even if their slots or CPUs differ, and only one of them is kept in a hash-based
        // set.
        return Objects.equals(serviceId, other.serviceId) 
        		&& Objects.equals(x3x8x16hamode, other.x3x8x16hamode);
    }

    /**
     * serviceId 字段Get方法
     *
     * @return serviceId
     */
    public Integer getServiceId() {
        return serviceId;
    }

    /**
     * x3x8x16hamode 字段Get方法
     *
     * @return x3x8x16hamode
     */
    public Integer getX3x8x16hamode() {
        return x3x8x16hamode;
    }

    /**
     * x3x8x16slotIdMaster 字段Get方法
     *
     * @return x3x8x16slotIdMaster 
     */
	public String getX3x8x16slotIdMaster() {
		// Slot ids are kept as free strings, unlike the CPU fields, which use the Integer codes of
		// the nested constant classes.
		return x3x8x16slotIdMaster;
	}

	/**
     * x3x8x16cpuTypeMaster 字段Get方法
     *
     * @return x3x8x16cpuTypeMaster 
     */
	public Integer getX3x8x16cpuTypeMaster() {
		// The setter stores any Integer, including null; the codes named in
		// X3X8X16CPU_TYPE_MASTER_ENUM are 1, 2 and 3.
		return x3x8x16cpuTypeMaster;
	}
	
	/**
     * x3x8x16cpuIdMaster 字段Get方法
     *
     * @return x3x8x16cpuIdMaster 
     */
	public Integer getX3x8x16cpuIdMaster() {
		return x3x8x16cpuIdMaster;
	}

	/**
     * x3x8x16slotIdSlave 字段Get方法
     *
     * @return x3x8x16slotIdSlave 
     */
	public String getX3x8x16slotIdSlave() {
		return x3x8x16slotIdSlave;
	}
	
	/**
     * x3x8x16cpuTypeSlave 字段Get方法
     *
     * @return x3x8x16cpuTypeSlave 
     */
	public Integer getX3x8x16cpuTypeSlave() {
		return x3x8x16cpuTypeSlave;
	}

	/**
     * x3x8x16cpuIdSlave 字段Get方法
     *
     * @return x3x8x16cpuIdSlave 
     */
	public Integer getX3x8x16cpuIdSlave() {
		return x3x8x16cpuIdSlave;
	}

	/**
     * serviceId 字段Set方法
     */
    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * x3x8x16hamode 字段Set方法
     */
    public void setX3x8x16hamode(Integer x3x8x16hamode) {
        // hamode takes part in equals and hashCode, so changing it on an object already held in a
        // hash set or map leaves that object filed under its old hash.
        this.x3x8x16hamode = x3x8x16hamode;
    }

    /**
     * x3x8x16slotIdMaster 字段Set方法
     */
	public void setX3x8x16slotIdMaster(String x3x8x16slotIdMaster) {
		// Setters store their argument as is, with no check against the nested code tables.
		this.x3x8x16slotIdMaster = x3x8x16slotIdMaster;
	}

	 /**
     * x3x8x16cpuTypeMaster 字段Set方法
     */
	public void setX3x8x16cpuTypeMaster(Integer x3x8x16cpuTypeMaster) {
		this.x3x8x16cpuTypeMaster = x3x8x16cpuTypeMaster;
	}
	
	/**
     * x3x8x16cpuIdMaster 字段Set方法
     */
	public void setX3x8x16cpuIdMaster(Integer x3x8x16cpuIdMaster) {
		this.x3x8x16cpuIdMaster = x3x8x16cpuIdMaster;
	}
	
	/**
     * x3x8x16slotIdSlave 字段Set方法
     */
	public void setX3x8x16slotIdSlave(String x3x8x16slotIdSlave) {
		this.x3x8x16slotIdSlave = x3x8x16slotIdSlave;
	}
	
	/**
     * x3x8x16cpuTypeSlave 字段Set方法
     */
	public void setX3x8x16cpuTypeSlave(Integer x3x8x16cpuTypeSlave) {
		this.x3x8x16cpuTypeSlave = x3x8x16cpuTypeSlave;
	}

	/**
     * x3x8x16cpuIdSlave 字段Set方法
     */
	public void setX3x8x16cpuIdSlave(Integer x3x8x16cpuIdSlave) {
		this.x3x8x16cpuIdSlave = x3x8x16cpuIdSlave;
	}
	
	/**
	 *  数据库字段枚举 x3x8x16cpuIdSlave 
	 */
	public static final class X3X8X16CPU_ID_SLAVE_ENUM {

	    /**
	     * Slave CPU id codes: 0 and 1 name the two CPUs and 2 marks the id as invalid; because the
	     * field is a nullable Integer, compare it against these constants with Objects.equals.
	     */
	    private static final long serialVersionUID = 1L;
	
	    /**
		 * Slave单板CPU1
		 */
		public static final Integer SLAVE_CPU1 = 1;
		   
		/**
		 * 无效值
		 */
		public static final Integer SLAVE_CPU_ID_INVALID = 2;
		
		/**
		 * Slave单板CPU0
		 */
		public static final Integer SLAVE_CPU0 = 0;

	}
	
	/**
	 *  数据库字段枚举 x3x8x16cpuTypeSlave 
	 */
	public static final class X3X8X16CPU_TYPE_SLAVE_ENUM {

	    /**
	     * Slave CPU type codes run from 1 to 3, with 3 as the invalid marker; 0 has no named
	     * meaning in this table.
	     */
	    private static final long serialVersionUID = 1L;
	
	    /**
		 * engine实例
		 */
		public static final Integer SLAVE_ENGINE = 1;
		
		/**
		 * card实例
		 */
		public static final Integer SLAVE_CARD = 2;
		
		/**
		 * 无效值
		 */
		public static final Integer SLAVE_CPU_TYPE_INVALID = 3;

	}
	
	/**
	 *  数据库字段枚举 x3x8x16cpuIdMaster 
	 */
	public static final class X3X8X16CPU_ID_MASTER_ENUM {

	    /**
	     * Master CPU id codes mirror the slave table: 0 and 1 for the two CPUs and 2 as the
	     * invalid marker.
	     */
	    private static final long serialVersionUID = 1L;
	
	    /**
		 * Master单板CPU1
		 */
		public static final Integer MASTER_CPU1 = 1;
		   
		/**
		 * 无效值
		 */
		public static final Integer MASTER_CPU_ID_INVALID = 2;
		
		/**
		 * Master单板CPU0
		 */
		public static final Integer MASTER_CPU0 = 0;

	}
	
	/**
	 *  数据库字段枚举 x3x8x16cpuTypeMaster
	 */
	public static final class X3X8X16CPU_TYPE_MASTER_ENUM {

	    /**
	     * Master CPU type codes mirror the slave table: 1 for engine, 2 for card and 3 for
	     * invalid.
	     */
	    private static final long serialVersionUID = 1L;
	
	    /**
		 * engine实例
		 */
		public static final Integer MASTER_ENGINE = 1;
		
		/**
		 * card实例
		 */
		public static final Integer MASTER_CARD = 2;
		
		/**
		 * 无效值
		 */
		public static final Integer MASTER_CPU_TYPE_INVALID = 3;

	}
	
	/**
	 *  数据库字段枚举 x3x8x16hamode
	 */
	public static final class X3X8X16HAMODE_ENUM {

	    /**
	     * Only the values 1 and 0 are named for hamode.
	     */
	    private static final long serialVersionUID = 1L;

	    /**
		 * 不含有X1和X2实例 
		 */
		public static final Integer NON_X1_X2ENABLE = 1;
		
		/**
		 * 含有X1和X2实例
		 */
		public static final Integer NON_X1_X2DISABLE = 0;

	}
}
