/*
 * Models one pseudowire that belongs to a VPLS APS protection group. It carries the pseudowire's
 * instance, signalling type, peer, PW ID, encapsulation, role and state as nullable boxed values
 * set through plain setters. The string constants hold the property names of those fields, and the
 * nested holder classes hold the Integer codes their values take. Equality and hashing start from
 * the superclass result and then cover seven of the eight fields, leaving pwState out, so a member
 * whose state changes still matches its earlier copy in sets and maps. Natural ordering sorts
 * members only by role code.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * APS PW成员关联PW
 *
 */
public class ApsPwMember extends VmfMO implements Comparable<ApsPwMember> {
	
	/**
	 * Fixed serialization ID; changing it stops previously serialized members from being read
	 * back.
	 */
	private static final long serialVersionUID = -9173920280214395738L;

	/*------------------------成员变量名---------------------------*/

    /**
     * 绑定的VPLS实例名称。
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * VPLS的邻居信令类型。
     * <li>0：ldp信令。</li>
     * <li>1：静态。</li>
     */
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";

    /**
     * 　VPLS APS保护组的名称，必须唯一。
     */
    public static final String PROTECT_GROUP_NAME = "protectGroupName";

    /**
     * Peer IP。
     */
    public static final String PEER_IP = "peerIp";

    /**
     * PW ID。
     */
    public static final String PW_ID = "pwId";

    /**
     * PW封装类型。
     */
    public static final String ENCAPSULATE_TYPE = "encapsulateType";

    /** 
     *  指示PW的角色。<br/>
     *   值为0（primary）表示PW为主用状态；<br/>
     *   值为1（backup）表示PW为备用状态；<br/>
     *   值为2（bypass）表示PW为绕过状态；<br/>
     *   值为3（ac-bypass）表示PW为ac绕过状态；<br/>
     *   值为4（pw-bypass）表示PW为pw绕过状态；<br/>
     *   值为5（multi-hop-one-side-primary）表示多跳单向主用PW状态；<br/>
     *   值为6（multi-hop-other-side-primary）表示多跳单向其他主用PW状态；<br/>
     *   值为7（multi-hop-other-side-backup）表示多跳单向其他备用PW状态；<br/>
     *   值为8（pw-admin）表示PW为强制状态。
     */
    public static final String PW_ROLE = "pwRole";

    /**
     * VPLS PW的状态
     */
    public static final String PW_STATE = "pwState";

    /*------------------------成员变量定义---------------------------*/
    /**
	 * 绑定的VPLS实例名称。
	 */
	private String instanceName;
	
	/**
     * VPLS的邻居信令类型。
     * <li>0：ldp信令。</li>
     * <li>1：静态。</li>
     */
	private Integer vplsPwLdpSignal;
	
	/**
     * 　VPLS APS保护组的名称，必须唯一。
     */
	private String protectGroupName;
	
	/**
     * Peer IP。
     */
	private String peerIp;
	
	/**
     * PW ID。
     */
	private Integer pwId;
	
	/**
     * PW封装类型。
     */
	private Integer encapsulateType;
	
	/** 
     *  指示PW的角色。<br/>
     *   值为0（primary）表示PW为主用状态；<br/>
     *   值为1（backup）表示PW为备用状态；<br/>
     *   值为2（bypass）表示PW为绕过状态；<br/>
     *   值为3（ac-bypass）表示PW为ac绕过状态；<br/>
     *   值为4（pw-bypass）表示PW为pw绕过状态；<br/>
     *   值为5（multi-hop-one-side-primary）表示多跳单向主用PW状态；<br/>
     *   值为6（multi-hop-other-side-primary）表示多跳单向其他主用PW状态；<br/>
     *   值为7（multi-hop-other-side-backup）表示多跳单向其他备用PW状态；<br/>
     *   值为8（pw-admin）表示PW为强制状态。
     */
	private Integer pwRole;
	
    /**
     * VPLS PW的状态
     */
	private Integer pwState;
	
    /*-------------------------功能及重载方法------------------------*/

    @Override
    public FeatureName getFeatureName()
    {
        // Every member reports the L2VPN feature, whatever its field values are.
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and then folds in each field with the multiply-by-31
        // step, counting null as 0. With every field null the result is super.hashCode() times 31
        // to the seventh power, wrapped in int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((vplsPwLdpSignal == null) ? 0 : vplsPwLdpSignal.hashCode());
        result = prime * result + ((protectGroupName == null) ? 0 : protectGroupName.hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((pwId == null) ? 0 : pwId.hashCode());
        result = prime * result + ((encapsulateType == null) ? 0 : encapsulateType.hashCode());
        // pwState is left out here to match equals; when adding a field, change both methods
        // together, since equal objects must hash alike.
        result = prime * result + ((pwRole == null) ? 0 : pwRole.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without checking fields.
        if (this == obj) {
            return true;
        }
        // Fields held by the superclass must match first. The class check below dereferences obj,
        // so it relies on this call returning false for null.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals an ApsPwMember even when all
        // fields agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ApsPwMember other = (ApsPwMember) obj;
        // Objects.equals treats two nulls as equal, so fields unset on both sides match; pwState
        // is not compared.
        return Objects.equals(this.instanceName, other.instanceName) &&
                Objects.equals(this.vplsPwLdpSignal, other.vplsPwLdpSignal) &&
                Objects.equals(this.protectGroupName, other.protectGroupName) &&
                Objects.equals(this.peerIp, other.peerIp) &&
                Objects.equals(this.pwId, other.pwId) &&
                Objects.equals(this.encapsulateType, other.encapsulateType) &&
                Objects.equals(this.pwRole, other.pwRole);
    }

    @Override
    public int compareTo(ApsPwMember o) {
        // Returns 0, meaning no order between the two, when the other member is null, when either
        // side has no device ID, or when the other member has no instance name.
        if (null == o || null == o.getDevID()||null == getDevID()||null==o.getInstanceName()) {
            return 0;
        }
        // Otherwise orders by role code ascending. For example, roles 0 (PRIMARY) and 1 (BACKUP)
        // give a negative result, so a primary member sorts ahead of its backup.
        if (!getPwRole().equals(o.getPwRole())) {
            return getPwRole().compareTo(o.getPwRole());
        }
        // Equal roles give 0 and no other field breaks the tie, so members with the same role but
        // different peers compare as equal in ordering.
        return 0;
    }

    /*-------------------------属性get\set-----------------------*/    
	public Integer getEncapsulateType() {
		return encapsulateType;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getPeerIp() {
		return peerIp;
	}

	public String getProtectGroupName() {
		return protectGroupName;
	}

	public Integer getPwId() {
		return pwId;
	}

	public Integer getPwRole() {
		return pwRole;
	}

	public Integer getVplsPwLdpSignal() {
		return vplsPwLdpSignal;
	}

	public Integer getPwState() {
		return pwState;
	}

	public void setEncapsulateType(Integer encapsulateType) {
		this.encapsulateType = encapsulateType;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setPeerIp(String peerIp) {
		this.peerIp = peerIp;
	}

	public void setProtectGroupName(String protectGroupName) {
		this.protectGroupName = protectGroupName;
	}

	public void setPwId(Integer pwId) {
		this.pwId = pwId;
	}

	public void setPwRole(Integer pwRole) {
		this.pwRole = pwRole;
	}

	public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
		this.vplsPwLdpSignal = vplsPwLdpSignal;
	}

	public void setPwState(Integer pwState) {
		this.pwState = pwState;
	}
	
	/**
     * PW的状态。
     * <li>DOWN：0</li>   
     * <li>UP：1</li>
     * <li>BACKUP：2</li>
     */
    public static final class PW_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Boxed Integer values that match the pwState field type, so they can be passed straight
         * to setPwState or compared with equals.
         */
        public static final Integer DOWN = 0;
        public static final Integer UP = 1;
        public static final Integer BACKUP = 2;
    }
	
    /**
     * PW的角色。
     * <li>PRIMARY：0</li>
     * <li>BACKUP：1</li>
     * <li>BYPASS：2</li>
     * <li>AC_BYPASS：3</li>
     * <li>PW_BYPASS：4</li>
     * <li>MULTI_HOP_ONE_SIDE_PRIMARY：5</li>
     * <li>MULTI_HOP_OTHER_SIDE_PRIMARY：6</li>
     * <li>MULTI_HOP_OTHER_SIDE_BACKUP：7</li>
     * <li>ADMIN：8</li>
     */
    public static final class PW_ROLE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Role codes as stored in pwRole. Their numeric order is the order compareTo sorts by, so
         * PRIMARY (0) comes first and ADMIN (8) comes last.
         */
        public static final Integer PRIMARY = 0;
        public static final Integer BACKUP = 1;
        public static final Integer BYPASS = 2;
        public static final Integer AC_BYPASS = 3;
        public static final Integer PW_BYPASS = 4;
        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY = 5;
        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 6;
        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 7;
        public static final Integer ADMIN = 8;
    }
    
    /**
    * 封装类型定义。
    * <br> ATM_AAL5_SDU    ：1    
    * <br> ATM_TRANS_CELL  ：2    
    * <br> HDLC            ：3   
    * <br> FR              ：0    
    * <br> VLAN            ：4  
    * <br> ETHERNET        ：5    
    * <br> PPP             ：6    
    * <br> CEM             ：7   
    * <br> ATM_NTO1_VCC    ：8   
    * <br> ATM_NTO1_VPC    ：9    
    * <br> IP_LAYER2       ：10    
    * <br> ATM_1TO1_VCC    ：11    
    * <br> ATM_1TO1_VPC    ：12    
    * <br> ATM_AAL5_PDU    ：13    
    * <br> FR_PORT_MODE    ：14  
    * <br> CESOP            ：15
    * <br> SATOP_E1          ：16
    * <br> SATOP_T1          ：17
    * <br> SATOP_E3          ：18
    * <br> SATOP_T3          ：19
    * <br> CESOPSN_BASIC     ：20
    * <br> TDMOIP_AAL1        ：21
    * <br> CESOPSN_TDM       ：22
    * <br> TDMOIP_AAL2        ：23
    * <br> FR_DLCI            ：24
    * <br> IP_INTERWORKING        ：25
    */
   public static final class ENCAPSULATE_TYPE_ENUM {
       private static final long serialVersionUID = 1L;
       /**
        * Codes for encapsulateType. They are not declared in numeric order: FR is 0 yet appears
        * fourth.
        */
       public static final Integer ATM_AAL5_SDU = 1;
       public static final Integer ATM_TRANS_CELL = 2;
       public static final Integer HDLC = 3;
       public static final Integer FR = 0;
       public static final Integer VLAN = 4;
       public static final Integer ETHERNET = 5;
       public static final Integer PPP = 6;
       public static final Integer CEM = 7;
       public static final Integer ATM_NTO1_VCC = 8;
       public static final Integer ATM_NTO1_VPC = 9;
       public static final Integer IP_LAYER2 = 10;
       public static final Integer ATM_1TO1_VCC = 11;
       public static final Integer ATM_1TO1_VPC = 12;
       public static final Integer ATM_AAL5_PDU = 13;
       public static final Integer FR_PORT_MODE = 14;
       public static final Integer CESOP = 15;
       public static final Integer SATOP_E1 = 16;
       public static final Integer SATOP_T1 = 17;
       public static final Integer SATOP_E3 = 18;
       public static final Integer SATOP_T3 = 19;
       public static final Integer CESOPSN_BASIC = 20;
       public static final Integer TDMOIP_AAL1 = 21;
       public static final Integer CESOPSN_TDM = 22;
       public static final Integer TDMOIP_AAL2 = 23;
       public static final Integer FR_DLCI = 24;
       public static final Integer IP_INTERWORKING = 25;
    }
}
