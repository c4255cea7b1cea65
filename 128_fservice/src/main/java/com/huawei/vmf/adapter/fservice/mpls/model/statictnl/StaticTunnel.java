/*
 * Holds the configuration and state of one static MPLS tunnel as a deployable managed object. Most
 * of it is wrapper-typed fields with plain accessors, so any attribute can be null when it was
 * never set. Public string keys spell out the field names, and nested constant holders list the
 * Integer codes used for the enumerated attributes. Two add methods merge pseudowire and VPN
 * references into lists that are created on first use. Equality and hashing combine the inherited
 * state with the tunnel name only, and getFeatureName always returns MPLS.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefVpnInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Instances are compared through DeployableMO state plus tunnelName, so every other field here can
 * differ between two objects that still count as equal.
 */
public class StaticTunnel extends DeployableMO
{
    
    private static final long serialVersionUID = 4167306906072739196L;

    /**
     * Each key string spells the name of a field of this class in the same case. For example,
     * BACKWARD_BKP_LABEL is "backwardBkpLabel" for the field backwardBkpLabel, so a key can be
     * matched against field or accessor names by text.
     */
    public static final String BACKWARD_BKP_LABEL = "backwardBkpLabel";
    
    public static final String BACKWARD_IN_LABEL = "backwardInLabel";
    
    public static final String BACKWARD_NEXT_HOP = "backwardNextHop";
    
    public static final String BACKWARD_OUT_LABEL = "backwardOutLabel";
    
    public static final String CBS = "cbs";
    
    public static final String CIR = "cir";
    
    public static final String DIRECTION = "direction";
    
    public static final String EGRESS_LSR_ID = "egressLsrId";
    
    public static final String ENTER_RING_DIRECTION = "enterRingDirection";
    
    public static final String ENTER_RING_ID = "enterRingId";
    
    public static final String ENTER_RING_SINK_NODE_ID = "enterRingSinkNodeId";
    
    public static final String EXP_MODE = "expMode";
    
    public static final String EXP_VALUE = "expValue";
    
    public static final String COLOR = "color";
    
    public static final String FORWARD_BKP_LABEL = "forwardBkpLabel";
    
    public static final String FORWARD_IN_LABEL = "forwardInLabel";
    
    public static final String FORWARD_NEXT_HOP = "forwardNextHop";
    
    public static final String FORWARD_OUT_LABEL = "forwardOutLabel";
    
    public static final String IN_BEARER_TYPE = "inBearerType";
    
    public static final String INCOMING_IF_NAME = "incomingIfName";
    
    public static final String INCOMING_TNL_NAME = "incomingTnlName";
    
    public static final String INGRESS_LSR_ID = "ingressLsrId";
    
    /**
     * The underscore is kept so that the key matches the field lsp_tpEnable and its accessors
     * getLsp_tpEnable and setLsp_tpEnable exactly.
     */
    public static final String LSP_TP_ENABLE = "lsp_tpEnable";
    
    public static final String LSR_ROLE = "lsrRole";
    
    public static final String MTU = "mtu";
    
    public static final String OUT_BEARER_TYPE = "outBearerType";
    
    public static final String OUTGOING_IF_NAME = "outgoingIfName";
    
    public static final String OUTGOING_TNL_NAME = "outgoingTnlName";
    
    public static final String PBS = "pbs";
    
    public static final String PIR = "pir";
    
    public static final String QUIT_RING_DIRECTION = "quitRingDirection";
    
    public static final String QUIT_RING_ID = "quitRingId";
    
    public static final String QUIT_RING_SRC_NODE_ID = "quitRingSrcNodeId";
    
    public static final String REMAIN_BW_CT0 = "remainBwCt0";
    
    public static final String STACKABLE_FLAG = "stackableFlag";
    
    public static final String TNL_GROUP_INDEX = "tnlGroupIndex";
    
    public static final String TUNNEL_LOOP = "tunnelLoop";
    
    public static final String OAM_TYPE = "oamType";
    
    public static final String RESV_FOR_BINDING = "resvForBinding";
    
    public static final String SERIAL_NUM = "serialNum";
    
    public static final String TNL_REF_PW_INFOS = "tnlRefPwInfos";
    
    public static final String TNL_REF_VPN_INFOS = "tnlRefVpnInfos";
    
    public static final String TRAFFIC_ENABLE = "trafficEnable";
    
    public static final String TUNNEL_DESCRIPTION = "tunnelDescription";
    
    public static final String TUNNEL_ENABLE_STATUS = "tunnelEnableStatus";

    
    public static final String TUNNEL_ID = "tunnelId";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String USER_LABEL = "userLabel";
    
   
    public static final String HARD_PIPE_ENABLE = "hardPipeEnable";
    
    public static final String LSP_STATUS = "lspStatus";
    
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";
    
    public static final String SLICE_INSTANCE_DESCR = "sliceInstanceDescr";
    
    public static final String POLICY_NAME = "policyName";
    
    public static final String DEV_GROUP_NAME = "devGroupName";
    
    public static final String BYPASS_ENABLE = "bypassEnable";
    
    /**
     * Holds the same text as INCOMING_TNL_NAME, so both constants name the incomingTnlName field
     * and compare equal as strings. A switch on key text cannot use both as separate case labels.
     */
    public static final String INGOING_TNL_NAME = "incomingTnlName";
    
    /**
     * Every field below is a wrapper type (Long, Integer, Boolean, String or Collection), so null
     * means "not set" and callers must check for it before unboxing.
     */
    private Long backwardBkpLabel;
    
    private Long backwardInLabel;
    
    private String backwardNextHop;
    
    private Long backwardOutLabel;
    
    private Long cbs;
    
    private Long cir;
    
    /**
     * DIRECTION_ENUM lists the Integer codes named for this field: 0 for unidirectional and 1 for
     * bidirectional.
     */
    private Integer direction;
    
    private String egressLsrId;
    
    private Integer enterRingDirection;
    
    private Integer enterRingId;
    
    private Integer enterRingSinkNodeId;
    
    private Integer expMode;
    
    private Integer expValue;
    
    /** 颜色，red、yellow、green */
    private Integer color;
    
    private Long forwardBkpLabel;
    
    private Long forwardInLabel;
    
    private String forwardNextHop;
    
    private Long forwardOutLabel;
    
    private Integer inBearerType;
    
    private String incomingIfName;
    
    private String incomingTnlName;
    
    private String ingressLsrId;
    
    /**
     * Boolean flag whose accessors keep the underscore spelling of the field; nothing in this
     * class reads it except toString.
     */
    private Boolean lsp_tpEnable;
    
    private Integer lsrRole;
    
    private Long mtu;
    
    private Integer outBearerType;
    
    private String outgoingIfName;
    
    private String outgoingTnlName;
    
    private Long pbs;
    
    private Long pir;
    
    private Integer quitRingDirection;
    
    private Integer quitRingId;
    
    private Integer quitRingSrcNodeId;
    
    private Long remainBwCt0;
    
    private Boolean stackableFlag;
    
    private Integer tnlGroupIndex;
    
    /** 环回标识 */
    private Boolean tunnelLoop;
    
    private Integer oamType;
    
    private Boolean resvForBinding;
    
    private String serialNum;
    
    /**
     * Stays null until setTnlRefPwInfos is called or addTnlRefPwInfos receives a non-empty
     * collection, which then creates an ArrayList here.
     */
    private Collection<TnlRefPwInfo> tnlRefPwInfos;
    
    /**
     * Same lifecycle as tnlRefPwInfos, driven by setTnlRefVpnInfos and addTnlRefVpnInfos.
     */
    private Collection<TnlRefVpnInfo> tnlRefVpnInfos;
    
    private Boolean trafficEnable;
    
    private String tunnelDescription;
    
    /**
     * Not part of equals or hashCode; two tunnels with different ids but the same name and
     * inherited state compare equal.
     */
    private Integer tunnelId;
    
    /**
     * The only field of this class that takes part in equals and hashCode.
     */
    private String tunnelName;
    
    private String userLabel;
    
    private Boolean hardPipeEnable;
    
    private Integer lspStatus;
    
    private Integer sliceInstanceId;
    
    private String sliceInstanceDescr;
    
    private String policyName;
    
    private String devGroupName;
    
    private Boolean bypassEnable;
    
    /**
     * Each *_ENUM class only groups public Integer constants and is used through its static fields
     * without creating instances.
     */
    public static final class STACKABLE_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;
    }
    
    /**
     * LSP_STATUS_ENUM gives the codes named for lspStatus: 0 down, 1 up.
     */
    public static final class LSP_STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer DOWN = 0;
        
        public static final Integer UP = 1;
    }
    
    /**
     * Uses the same codes as ENTER_RING_DIRECTION_ENUM (1 east, 2 west), so a value from one
     * compares equal to the other.
     */
    public static final class QUIT_RING_DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer EAST = 1;
        
        public static final Integer WEST = 2;
    }
    
    /**
     * Same three codes as IN_BEARER_TYPE_ENUM: 0 interface, 1 ring, 2 tunnel.
     */
    public static final class OUT_BEARER_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer INTERFACE = 0;
        
        public static final Integer RING = 1;
        
        public static final Integer TUNNEL = 2;
    }
    
    /**
     * The constants are declared out of numeric order; by value they run INGRESS 1, TRANSIT 2,
     * EGRESS 3, and 0 has no name here.
     */
    public static final class LSR_ROLE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer EGRESS = 3;
        
        public static final Integer INGRESS = 1;
        
        public static final Integer TRANSIT = 2;
    }
    
    public static final class IN_BEARER_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer INTERFACE = 0;
        
        public static final Integer RING = 1;
        
        public static final Integer TUNNEL = 2;
    }
    
    /**
     * The named codes cover 0 through 7, plus NONE at 255. These are boxed Integer objects, so
     * compare them with equals: values outside -128 to 127, such as 255, are not taken from the
     * Integer cache, and == between two separately boxed 255 values can be false.
     */
    public static final class EXP_VALUE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer AF1 = 1;
        
        public static final Integer AF2 = 2;
        
        public static final Integer AF3 = 3;
        
        public static final Integer AF4 = 4;
        
        public static final Integer BE = 0;
        
        public static final Integer CS6 = 6;
        
        public static final Integer CS7 = 7;
        
        public static final Integer EF = 5;
        
        public static final Integer NONE = 255;
    }
    
    /**
     * @描述 颜色常量
     */
    public static final class COLOR_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * Codes start at 1, so 0 matches no colour constant.
         */
        public static final Integer RED = 1;
        
        public static final Integer YELLOW = 2;
        
        public static final Integer GREEN = 3;
        
    }
    
    /**
     * Only 0 and 1 name a type; 2 is the named INVALID code.
     */
    public static final class OAM_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer OAM = 0;
        
        public static final Integer TPOAM = 1;
        
        public static final Integer INVALID = 2;
    }
    
    /**
     * Declared with PIPE first, but by value UNIFORM is 1 and PIPE is 2.
     */
    public static final class EXP_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer PIPE = 2;
        
        public static final Integer UNIFORM = 1;
    }
    
    public static final class ENTER_RING_DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer EAST = 1;
        
        public static final Integer WEST = 2;
    }
    
    /**
     * Declared with BIDIRECTIONAL first, but by value UNIDIRECTIONAL is 0 and BIDIRECTIONAL is 1.
     */
    public static final class DIRECTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer BIDIRECTIONAL = 1;
        
        public static final Integer UNIDIRECTIONAL = 0;
    }
    
    /**
     * @描述 增量刷新Pw列表
     * @param tnlRefPwInfos 待追加的Pw列表，为空时不做处理
     */
    public void addTnlRefPwInfos(Collection<TnlRefPwInfo> tnlRefPwInfos)
    {
        // Spring's CollectionUtils.isEmpty is true for both null and an empty collection. In
        // either case the method returns before touching the field, so a tunnel with no references
        // keeps tnlRefPwInfos null rather than an empty list.
        if (CollectionUtils.isEmpty(tnlRefPwInfos))
        {
            return;
        }
        
        // The list is created lazily, so it exists only after the first non-empty add or an
        // explicit set.
        if (null == this.tnlRefPwInfos)
        {
            this.tnlRefPwInfos = new ArrayList<>();
        }
        
        // Appends without checking for duplicates, so adding the same item twice leaves it in the
        // list twice. If the field holds a collection passed to setTnlRefPwInfos, that same
        // caller-owned object is extended, and a collection that rejects additions will throw
        // here.
        this.tnlRefPwInfos.addAll(tnlRefPwInfos);
    }
    
    /**
     * @描述 增量刷新vpn列表
     * @param tnlRefVpnInfos 待追加的vpn列表，为空时不做处理
     */
    public void addTnlRefVpnInfos(Collection<TnlRefVpnInfo> tnlRefVpnInfos)
    {
        // Same rule as the PW variant: null or empty input returns at once and leaves the field as
        // it was, even if it is null.
        if (CollectionUtils.isEmpty(tnlRefVpnInfos))
        {
            return;
        }
        
        // Lazily creates the list on the first non-empty input.
        if (null == this.tnlRefVpnInfos)
        {
            this.tnlRefVpnInfos = new ArrayList<>();
        }
        
        // Appends as-is with no de-duplication, into whatever collection object the field
        // currently refers to.
        this.tnlRefVpnInfos.addAll(tnlRefVpnInfos);
    }
    
    /**
     * {@inheritDoc} <br>
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity short-circuit; the same object is always equal to itself without comparing any
        // state.
        if (this == obj)
        {
            return true;
        }
        
        // The inherited comparison runs first, so objects whose DeployableMO state differs are
        // unequal before the tunnel name is checked.
        if (!super.equals(obj))
        {
            return false;
        }
        
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a plain StaticTunnel. This keeps equals symmetric when subclasses exist.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        // The cast is safe at this point because the runtime classes were just found identical.
        StaticTunnel other = (StaticTunnel)obj;
        
        // Objects.equals treats two null names as equal, so two tunnels with matching inherited
        // state and no name compare equal.
        return Objects.equals(tunnelName, other.tunnelName);
    }
    
    /**
     * @return MPLS特性
     */
    public FeatureName getFeatureName()
    {
        // Returns the same constant whatever the object's state is; nothing in this class
        // overrides that choice per instance.
        return FeatureName.MPLS;
    }
    
    /**
     * {@inheritDoc} <br>
     */
    public String getSerialNum()
    {
        // Plain read of serialNum; it returns null until setSerialNum is called.
        return this.serialNum;
    }
    
    /**
     * {@inheritDoc} <br>
     */
    @Override
    public String toString()
    {
        // Starts with the runtime simple class name, so a subclass prints its own name. devID and
        // vrID come from the inherited accessors, not from fields of this class.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", backwardNextHop=");
        builder.append(backwardNextHop);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", egressLsrId=");
        builder.append(egressLsrId);
        builder.append(", forwardNextHop=");
        builder.append(forwardNextHop);
        builder.append(", incomingIfName=");
        builder.append(incomingIfName);
        builder.append(", ingressLsrId=");
        builder.append(ingressLsrId);
        builder.append(", outgoingIfName=");
        builder.append(outgoingIfName);
        builder.append(", policyName=");
        builder.append(policyName);
        builder.append(", serialNum=");
        builder.append(serialNum);
        builder.append(", sliceInstanceDescr=");
        builder.append(sliceInstanceDescr);
        builder.append(", tunnelDescription=");
        builder.append(tunnelDescription);
        builder.append(", userLabel=");
        builder.append(userLabel);
        builder.append(", backwardBkpLabel=");
        builder.append(backwardBkpLabel);
        builder.append(", backwardInLabel=");
        builder.append(backwardInLabel);
        builder.append(", backwardOutLabel=");
        builder.append(backwardOutLabel);
        builder.append(", cbs=");
        builder.append(cbs);
        builder.append(", cir=");
        builder.append(cir);
        builder.append(", direction=");
        builder.append(direction);
        builder.append(", enterRingDirection=");
        builder.append(enterRingDirection);
        builder.append(", enterRingId=");
        builder.append(enterRingId);
        builder.append(", enterRingSinkNodeId=");
        builder.append(enterRingSinkNodeId);
        builder.append(", expMode=");
        builder.append(expMode);
        builder.append(", expValue=");
        builder.append(expValue);
        builder.append(", color=");
        builder.append(color);
        builder.append(", forwardBkpLabel=");
        builder.append(forwardBkpLabel);
        builder.append(", forwardInLabel=");
        builder.append(forwardInLabel);
        builder.append(", forwardOutLabel=");
        builder.append(forwardOutLabel);
        builder.append(", hardPipeEnable=");
        builder.append(hardPipeEnable);
        builder.append(", inBearerType=");
        builder.append(inBearerType);
        builder.append(", lsp_tpEnable=");
        builder.append(lsp_tpEnable);
        builder.append(", lspStatus=");
        builder.append(lspStatus);
        builder.append(", lsrRole=");
        builder.append(lsrRole);
        builder.append(", mtu=");
        builder.append(mtu);
        builder.append(", oamType=");
        builder.append(oamType);
        builder.append(", outBearerType=");
        builder.append(outBearerType);
        builder.append(", pbs=");
        builder.append(pbs);
        builder.append(", pir=");
        builder.append(pir);
        builder.append(", quitRingDirection=");
        builder.append(quitRingDirection);
        builder.append(", quitRingId=");
        builder.append(quitRingId);
        builder.append(", quitRingSrcNodeId=");
        builder.append(quitRingSrcNodeId);
        builder.append(", remainBwCt0=");
        builder.append(remainBwCt0);
        builder.append(", resvForBinding=");
        builder.append(resvForBinding);
        builder.append(", sliceInstanceId=");
        builder.append(sliceInstanceId);
        builder.append(", tnlGroupIndex=");
        builder.append(tnlGroupIndex);
        // Each collection is appended through its own toString, and a null field prints as the
        // text "null" because StringBuilder.append(Object) writes that for null.
        builder.append(", tnlRefPwInfos=");
        builder.append(tnlRefPwInfos);
        builder.append(", tnlRefVpnInfos=");
        builder.append(tnlRefVpnInfos);
        builder.append(", trafficEnable=");
        builder.append(trafficEnable);
        builder.append(", tunnelId=");
        builder.append(tunnelId);
        builder.append(", tunnelLoop=");
        builder.append(tunnelLoop);
        // incomingTnlName, outgoingTnlName, stackableFlag, devGroupName and bypassEnable are not
        // appended above, so they never show up in this text.
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * {@inheritDoc} <br>
     */
    @Override
    public int hashCode()
    {
        // Kept consistent with equals: it mixes the inherited hash with the same single field
        // equals compares, so equal objects get equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        // A null name contributes 0. For example, if super.hashCode() is 5 and tunnelName is null,
        // the result is 31 * 5 + 0 = 155.
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }
    
    /**
     * {@inheritDoc} <br>
     */
    @Override
    public void setSerialNum(String serialNum)
    {
        // Overrides the superclass setter and stores the value only in this class's own serialNum
        // field.
        this.serialNum = serialNum;
    }
    
    /**
     * Writes the same incomingTnlName field as setIncomingTnlName and has the same effect, under a
     * different method name.
     */
    public void etIncomingTnlName(String ingoingTnlName)
    {
        this.incomingTnlName = ingoingTnlName;
    
    }
    
    public Long getBackwardBkpLabel()
    {
        return backwardBkpLabel;
    }
    
    public void setBackwardBkpLabel(Long backwardBkpLabel)
    {
        this.backwardBkpLabel = backwardBkpLabel;
    }
    
    public Long getBackwardInLabel()
    {
        return backwardInLabel;
    }
    
    public void setBackwardInLabel(Long backwardInLabel)
    {
        this.backwardInLabel = backwardInLabel;
    }
    
    public String getBackwardNextHop()
    {
        return backwardNextHop;
    }
    
    public void setBackwardNextHop(String backwardNextHop)
    {
        this.backwardNextHop = backwardNextHop;
    }
    
    public Long getBackwardOutLabel()
    {
        return backwardOutLabel;
    }
    
    public void setBackwardOutLabel(Long backwardOutLabel)
    {
        this.backwardOutLabel = backwardOutLabel;
    }
    
    public Long getCbs()
    {
        return cbs;
    }
    
    public void setCbs(Long cbs)
    {
        this.cbs = cbs;
    }
    
    public Long getCir()
    {
        return cir;
    }
    
    public void setCir(Long cir)
    {
        this.cir = cir;
    }
    
    public Integer getDirection()
    {
        return direction;
    }
    
    public void setDirection(Integer direction)
    {
        this.direction = direction;
    }
    
    public String getEgressLsrId()
    {
        return egressLsrId;
    }
    
    public void setEgressLsrId(String egressLsrId)
    {
        this.egressLsrId = egressLsrId;
    }
    
    public Integer getEnterRingDirection()
    {
        return enterRingDirection;
    }
    
    public void setEnterRingDirection(Integer enterRingDirection)
    {
        this.enterRingDirection = enterRingDirection;
    }
    
    public Integer getEnterRingId()
    {
        return enterRingId;
    }
    
    public void setEnterRingId(Integer enterRingId)
    {
        this.enterRingId = enterRingId;
    }
    
    public Integer getEnterRingSinkNodeId()
    {
        return enterRingSinkNodeId;
    }
    
    public void setEnterRingSinkNodeId(Integer enterRingSinkNodeId)
    {
        this.enterRingSinkNodeId = enterRingSinkNodeId;
    }
    
    public Integer getExpMode()
    {
        return expMode;
    }
    
    public void setExpMode(Integer expMode)
    {
        this.expMode = expMode;
    }
    
    public Integer getExpValue()
    {
        return expValue;
    }
    
    public void setExpValue(Integer expValue)
    {
        this.expValue = expValue;
    }
    
    public Integer getColor()
    {
        return color;
    }
    
    public void setColor(Integer color)
    {
        this.color = color;
    }
    
    public Long getForwardBkpLabel()
    {
        return forwardBkpLabel;
    }
    
    public void setForwardBkpLabel(Long forwardBkpLabel)
    {
        this.forwardBkpLabel = forwardBkpLabel;
    }
    
    public Long getForwardInLabel()
    {
        return forwardInLabel;
    }
    
    public void setForwardInLabel(Long forwardInLabel)
    {
        this.forwardInLabel = forwardInLabel;
    }
    
    public String getForwardNextHop()
    {
        return forwardNextHop;
    }
    
    public void setForwardNextHop(String forwardNextHop)
    {
        this.forwardNextHop = forwardNextHop;
    }
    
    public Long getForwardOutLabel()
    {
        return forwardOutLabel;
    }
    
    public void setForwardOutLabel(Long forwardOutLabel)
    {
        this.forwardOutLabel = forwardOutLabel;
    }
    
    public Integer getInBearerType()
    {
        return inBearerType;
    }
    
    public void setInBearerType(Integer inBearerType)
    {
        this.inBearerType = inBearerType;
    }
    
    public String getIncomingIfName()
    {
        return incomingIfName;
    }
    
    public void setIncomingIfName(String incomingIfName)
    {
        this.incomingIfName = incomingIfName;
    }
    
    public String getIncomingTnlName()
    {
        return incomingTnlName;
    }
    
    /**
     * Both this method and etIncomingTnlName write incomingTnlName; the last call wins.
     */
    public void setIncomingTnlName(String incomingTnlName)
    {
        this.incomingTnlName = incomingTnlName;
    }
    
    public String getIngressLsrId()
    {
        return ingressLsrId;
    }
    
    public void setIngressLsrId(String ingressLsrId)
    {
        this.ingressLsrId = ingressLsrId;
    }
    
    /**
     * Returns null when the flag was never set, so unboxing it directly to boolean throws a
     * NullPointerException.
     */
    public Boolean getLsp_tpEnable()
    {
        return lsp_tpEnable;
    }
    
    public void setLsp_tpEnable(Boolean lsp_tpEnable)
    {
        this.lsp_tpEnable = lsp_tpEnable;
    }
    
    public Integer getLsrRole()
    {
        return lsrRole;
    }
    
    public void setLsrRole(Integer lsrRole)
    {
        this.lsrRole = lsrRole;
    }
    
    public Long getMtu()
    {
        return mtu;
    }
    
    public void setMtu(Long mtu)
    {
        this.mtu = mtu;
    }
    
    public Integer getOutBearerType()
    {
        return outBearerType;
    }
    
    public void setOutBearerType(Integer outBearerType)
    {
        this.outBearerType = outBearerType;
    }
    
    public String getOutgoingIfName()
    {
        return outgoingIfName;
    }
    
    public void setOutgoingIfName(String outgoingIfName)
    {
        this.outgoingIfName = outgoingIfName;
    }
    
    public String getOutgoingTnlName()
    {
        return outgoingTnlName;
    }
    
    public void setOutgoingTnlName(String outgoingTnlName)
    {
        this.outgoingTnlName = outgoingTnlName;
    }
    
    public Long getPbs()
    {
        return pbs;
    }
    
    public void setPbs(Long pbs)
    {
        this.pbs = pbs;
    }
    
    public Long getPir()
    {
        return pir;
    }
    
    public void setPir(Long pir)
    {
        this.pir = pir;
    }
    
    public Integer getQuitRingDirection()
    {
        return quitRingDirection;
    }
    
    public void setQuitRingDirection(Integer quitRingDirection)
    {
        this.quitRingDirection = quitRingDirection;
    }
    
    public Integer getQuitRingId()
    {
        return quitRingId;
    }
    
    public void setQuitRingId(Integer quitRingId)
    {
        this.quitRingId = quitRingId;
    }
    
    public Integer getQuitRingSrcNodeId()
    {
        return quitRingSrcNodeId;
    }
    
    public void setQuitRingSrcNodeId(Integer quitRingSrcNodeId)
    {
        this.quitRingSrcNodeId = quitRingSrcNodeId;
    }
    
    public Long getRemainBwCt0()
    {
        return remainBwCt0;
    }
    
    public void setRemainBwCt0(Long remainBwCt0)
    {
        this.remainBwCt0 = remainBwCt0;
    }
    
    /**
     * Returns a Boolean, while STACKABLE_FLAG_ENUM lists Integer codes, so compare against the
     * matching type.
     */
    public Boolean getStackableFlag()
    {
        return stackableFlag;
    }
    
    public void setStackableFlag(Boolean stackableFlag)
    {
        this.stackableFlag = stackableFlag;
    }
    
    public Integer getTnlGroupIndex()
    {
        return tnlGroupIndex;
    }
    
    public void setTnlGroupIndex(Integer tnlGroupIndex)
    {
        this.tnlGroupIndex = tnlGroupIndex;
    }
    
    public Boolean getTunnelLoop()
    {
        return tunnelLoop;
    }
    
    public void setTunnelLoop(Boolean tunnelLoop)
    {
        this.tunnelLoop = tunnelLoop;
    }
    
    public Integer getOamType()
    {
        return oamType;
    }
    
    public void setOamType(Integer oamType)
    {
        this.oamType = oamType;
    }
    
    public Boolean getResvForBinding()
    {
        return resvForBinding;
    }
    
    public void setResvForBinding(Boolean resvForBinding)
    {
        this.resvForBinding = resvForBinding;
    }
    
    /**
     * Returns the stored collection itself, not a copy, so changes through the returned object
     * change this tunnel. It is null until a set or a non-empty add.
     */
    public Collection<TnlRefPwInfo> getTnlRefPwInfos()
    {
        return tnlRefPwInfos;
    }
    
    /**
     * Replaces the whole collection, null included. Later addTnlRefPwInfos calls append into the
     * object passed here.
     */
    public void setTnlRefPwInfos(Collection<TnlRefPwInfo> tnlRefPwInfos)
    {
        this.tnlRefPwInfos = tnlRefPwInfos;
    }
    
    /**
     * Returns the live collection or null, the same as the PW getter.
     */
    public Collection<TnlRefVpnInfo> getTnlRefVpnInfos()
    {
        return tnlRefVpnInfos;
    }
    
    /**
     * Replaces the VPN list outright; addTnlRefVpnInfos later appends into this same object.
     */
    public void setTnlRefVpnInfos(Collection<TnlRefVpnInfo> tnlRefVpnInfos)
    {
        this.tnlRefVpnInfos = tnlRefVpnInfos;
    }
    
    public Boolean getTrafficEnable()
    {
        return trafficEnable;
    }
    
    public void setTrafficEnable(Boolean trafficEnable)
    {
        this.trafficEnable = trafficEnable;
    }
    
    public String getTunnelDescription()
    {
        return tunnelDescription;
    }
    
    public void setTunnelDescription(String tunnelDescription)
    {
        this.tunnelDescription = tunnelDescription;
    }
    
    /**
     * Returns the numeric id, which plays no part in equality.
     */
    public Integer getTunnelId()
    {
        return tunnelId;
    }
    
    public void setTunnelId(Integer tunnelId)
    {
        this.tunnelId = tunnelId;
    }
    
    public String getTunnelName()
    {
        return tunnelName;
    }
    
    /**
     * Changing the name changes equals and hashCode. An instance already held in a HashSet or used
     * as a HashMap key will no longer be found after this call.
     */
    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }
    
    public String getUserLabel()
    {
        return userLabel;
    }
    
    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }
    
    public Boolean getHardPipeEnable()
    {
        return hardPipeEnable;
    }
    
    public void setHardPipeEnable(Boolean hardPipeEnable)
    {
        this.hardPipeEnable = hardPipeEnable;
    }
    
    /**
     * LSP_STATUS_ENUM lists the codes for this value: 0 down, 1 up. Null means the status was
     * never set.
     */
    public Integer getLspStatus()
    {
        return lspStatus;
    }
    
    public void setLspStatus(Integer lspStatus)
    {
        this.lspStatus = lspStatus;
    }
    
    public Integer getSliceInstanceId()
    {
        return sliceInstanceId;
    }
    
    public void setSliceInstanceId(Integer sliceInstanceId)
    {
        this.sliceInstanceId = sliceInstanceId;
    }
    
    public String getSliceInstanceDescr()
    {
        return sliceInstanceDescr;
    }
    
    public void setSliceInstanceDescr(String sliceInstanceDescr)
    {
        this.sliceInstanceDescr = sliceInstanceDescr;
    }
    
    public String getPolicyName()
    {
        return policyName;
    }
    
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }
    
    public String getDevGroupName()
    {
        return devGroupName;
    }
    
    public void setDevGroupName(String devGroupName)
    {
        this.devGroupName = devGroupName;
    }
    
    public Boolean getBypassEnable()
    {
        return bypassEnable;
    }
    
    /**
     * Stores the flag only; bypassEnable takes part in neither equality nor toString.
     */
    public void setBypassEnable(Boolean bypassEnable)
    {
        this.bypassEnable = bypassEnable;
    }
    
}
