/*
 * Model object for the WDM feature describing a link, with every value held as a plain string. It
 * records the owning device's native id and name, the interface and the Ethernet interface it
 * relies on, the received and sent TTI strings, a port id and a uuid. The string constants spell
 * the stored field names, and the accessors copy values in and out without checks. equals and
 * hashCode combine the base VmfMO comparison with ifName alone, so the other seven fields do not
 * affect identity.
 */
package com.huawei.vmf.adapter.fservice.wdm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * WDM模块链路信息数据模型
 *
 */
public class WdmLink extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 8340203876622996856L;
    /**
     * 在表中的字段devNativeId
     */
    public static final String DEV_NATIVE_ID = "devNativeID";
    /**
     * 在表中的字段ifName
     */
    public static final String IF_NAME = "ifName";
    /**
     * 在表中的字段devName
     */
    public static final String DEV_NAME = "devName";
    /**
     * 在表中的字段ethIfName
     */
    public static final String ETH_IF_NAME = "ethIfName";
    /**
     * 在表中的字段rxOtuTti
     */
    public static final String RX_OTU_TTI = "rxOtuTti";
    /**
     * 在表中的字段txOtuTti
     */
    public static final String TX_OTU_TTI = "txOtuTti";
    /**
     * 在表中的字段portId
     */
    public static final String PORT_ID = "portId";
    /**
     * 在表中的字段uuid
     */
    public static final String UUID = "uuid";

    /**
     * 链路所属原生设备id
     */
    private String devNativeID;
    
    /**
     * 接口名
     */
    private String ifName;
    
    /**
     * 设备名
     */
    private String devName;
    
    /**
     * 依赖以太接口名
     */
    private String ethIfName;
    
    /**
     * 接收TTI
     */
    private String rxOtuTti;
    
    /**
     * 发送TTI
     */
    private String txOtuTti;
    
    /**
     * 端口id
     */
    private String portId;
    
    /**
     * uuid
     */
    private String uuid;

    /**
     * The accessors are spelled DevNativeId, while the field and the DEV_NATIVE_ID constant both
     * use the spelling devNativeID.
     */
    public void setDevNativeId(String devNativeID) {
        this.devNativeID = devNativeID;
    }

    public String getDevNativeId() {
        return this.devNativeID;
    }

    /**
     * 重写mo的特征标识 ，种类id
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.WDM;
    }

    /**
     * 重写hashcode
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is hashed on top of the base hash, matching equals; a null name adds 0.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * 重写equals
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
        WdmLink other = (WdmLink)obj;
        // Links sharing an ifName are equal even when their devNativeID or uuid values differ.
        return Objects.equals(ifName, other.ifName);
    }

	public String getIfName() {
		return ifName;
	}

	/**
	 * ifName is the key field, so changing it on a link already held in a hash set or map leaves
	 * the link filed under its old hash.
	 */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getEthIfName() {
		return ethIfName;
	}

	public void setEthIfName(String ethIfName) {
		this.ethIfName = ethIfName;
	}

	public String getRxOtuTti() {
		return rxOtuTti;
	}

	public void setRxOtuTti(String rxOtuTti) {
		this.rxOtuTti = rxOtuTti;
	}

	public String getTxOtuTti() {
		return txOtuTti;
	}

	public void setTxOtuTti(String txOtuTti) {
		this.txOtuTti = txOtuTti;
	}

	public String getPortId() {
		return portId;
	}

	public void setPortId(String portId) {
		this.portId = portId;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Stored as given; nothing here generates or validates the uuid.
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
