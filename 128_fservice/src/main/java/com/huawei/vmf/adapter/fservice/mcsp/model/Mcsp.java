/*
 * Holds one MCSP session's settings: the session id, hello send interval and timeout, channel
 * type, bound tunnel name and peer state. Beyond the base class, the session id alone decides
 * equality and hash, so sessions match by id whatever their timers or state. String constants name
 * each field, and the two nested classes list the codes for channelType and peerState. Setters
 * store values unchecked.
 */
package com.huawei.vmf.adapter.fservice.mcsp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * 组播特性基础信息包括hello时间间隔,隧道绑定等
 * 
 */
public class Mcsp extends VmfMO {

	private static final long serialVersionUID = -763679648507746032L;

	public static final String MCSPID = "mcspId";
	
	public static final String HELLOINTERVAL = "helloInterval";

	/**
	 * The key spells "helloTimeOut" with a capital O, matching the field exactly.
	 */
	public static final String HELLOTIMEOUT = "helloTimeOut";
	
	public static final String CHANNELTYPE = "channelType";
	
	public static final String BINDTUNNELNAME = "bindTunnelName";
	
	public static final String PEERSTATE = "peerState";
	
	/**
	 * The only code defined for channelType is 0, for MPLS TE. The setter still accepts any
	 * Integer.
	 */
	public static final class CHANNEL_TYPE_ENUM {

		private static final long serialVersionUID = 1L;
		
		public static final Integer MPLSTE = 0;

	}
	
    public static final class PEER_STATE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * 未知状态
         */
        public static final Integer UNKNOWN = 0;
        
        /**
         * 正在运行
         */
        public static final Integer RUN = 1;
        
        /**
         * 已经停止
         */
        public static final Integer STOP = 2;
        
    }

	/**
	 * 会话ID
	 */
	private Integer mcspId;

	/**
	 * Hello包的发送周期
	 */
	private Integer helloInterval;

	/**
	 * Hello超时时间
	 */
	private Integer helloTimeOut;

	/**
	 * 通道类型
	 */
	private Integer channelType;

	/**
	 * 隧道名称
	 */
	private String bindTunnelName;
	
    /**
     * Set and read only through its own setter and getter. Nothing ties the stored value to the
     * PEER_STATE_ENUM codes.
     */
    private Integer peerState;

	/** {@inheritDoc} */
	public FeatureName getFeatureName() {
		// Always MCSP, regardless of field values.
		return FeatureName.MCSP;
	}

	/**
	 * Uses only mcspId so that it agrees with equals. For example, a base hash of 2 and an id of
	 * 10 give 31*2+10 = 72, and a null id adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((mcspId == null) ? 0 : mcspId.hashCode());
		return result;
	}

	/**
	 * After the base and exact-class checks, compares ids null-safely. Two nulls match, a null and
	 * a non-null do not, and otherwise Integer.equals compares by value, so two separately boxed
	 * 1000s still match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Mcsp other = (Mcsp) obj;
		if (mcspId == null) {
			if (other.mcspId != null)
				return false;
		} else if (!mcspId.equals(other.mcspId))
			return false;
		return true;
	}

	public Integer getMcspId() {
		return mcspId;
	}

	public Integer getHelloInterval() {
		return helloInterval;
	}

	public Integer getHelloTimeOut() {
		return helloTimeOut;
	}

	public Integer getChannelType() {
		return channelType;
	}

	public String getBindTunnelName() {
		return bindTunnelName;
	}

	public Integer getPeerState() {
        return peerState;
    }

    public void setMcspId(Integer mcspId1) {
		this.mcspId = mcspId1;
	}

	public void setHelloInterval(Integer helloInterval1) {
		this.helloInterval = helloInterval1;
	}

	public void setHelloTimeOut(Integer helloTimeOut1) {
		this.helloTimeOut = helloTimeOut1;
	}

	public void setChannelType(Integer channelType1) {
		this.channelType = channelType1;
	}

	public void setBindTunnelName(String bindTunnelName1) {
		this.bindTunnelName = bindTunnelName1;
	}

    public void setPeerState(Integer peerState)
    {
        this.peerState = peerState;
    }

}
