/*
 * Describes one BGP peer as a VmfMO, covering its address, remote AS, group, local interface,
 * timers, BFD parameters, authentication, fake-AS and tracking settings. Beyond the base object,
 * its identity is only vrfName plus peerAddr, so two peers with the same address in the same VRF
 * compare equal whatever their other settings. The equals, hashCode and toString methods use just
 * that pair, and every other field is set and read through plain accessors. The nested classes
 * hold integer codes for the egress-engineering and password-type settings.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BgpPeer extends VmfMO
{
    private static final long serialVersionUID = 3253149044130780669L;

    //管理面参数名称
    public static final String CONNECT_RETRY_TIME= "connectRetryTime";
    public static final String DESCRIPTION= "description";
    public static final String EBGP_MAX_HOP= "ebgpMaxHop";
    public static final String GROUP_NAME= "groupName";
    public static final String HOLD_TIME= "holdTime";
    public static final String IS_BFD_ENABLE= "isBfdEnable";
    public static final String KEEP_ALIVE_TIME= "keepAliveTime";
    public static final String LOCAL_IF_ADDRESS= "localIfAddress";
    public static final String LOCAL_IF_NAME= "localIfName";
    public static final String MULTIPLIER= "multiplier";
    public static final String PEER_ADDR= "peerAddr";
    public static final String PSWD_CIPHER_TEXT= "pswdCipherText";
    public static final String PSWD_TYPE= "pswdType";
    public static final String REMOTE_AS= "remoteAs";
    public static final String RX_INTERVAL= "rxInterval";
    public static final String TRACK_DELAY_TIME= "trackDelayTime";
    public static final String TRACKING_ENABLE= "trackingEnable";
    public static final String TX_INTERVAL= "txInterval";
    public static final String VALID_TTL_HOPS= "validTtlHops";
    public static final String VRF_NAME= "vrfName";
    public static final String MIN_HOLD_TIMNE= "minHoldTime";
    /**
     * The names from here on cover the fake-AS, dual-AS, prepend, ignore and egress-engineering
     * settings; MIN_HOLD_TIMNE above maps to "minHoldTime".
     */
    public static final String FAKE_AS = "fakeAs";
    public static final String DUAL_AS= "dualAs";
    public static final String PREPEND_GLOBAL_AS = "prependGlobalAs";
    public static final String PREPEND_FAKE_AS = "prependFakeAs";
    public static final String IS_IGNORE = "isIgnore";
    public static final String EGRESS_ENGINEER = "egressEngineer";

    /**
     * The fields are boxed, so null means not set. Timer, hop and multiplier values are Long,
     * while connectRetryTime, trackDelayTime, validTtlHops and the coded fields are Integer. The
     * setters take the same wrapper types, so callers must pass matching ones.
     */
    private Integer egressEngineer;
    private Integer connectRetryTime;
    private String  description;
    private Long  ebgpMaxHop;
    private String  groupName;
    /**
     * holdTime, keepAliveTime and minHoldTime are stored independently, and this class enforces no
     * relation between them.
     */
    private Long  holdTime;
    private Boolean isBfdEnable;
    private Long  keepAliveTime;
    private Long  minHoldTime;
    private String  localIfAddress;
    private String  localIfName;
    private Long  multiplier;
    /**
     * Together with vrfName, peerAddr forms the peer's key. Changing either one after the object
     * has been put into a hash-based collection leaves it in the wrong bucket.
     */
    private String  peerAddr;
    /**
     * toString leaves this out, since it prints only the key fields.
     */
    private String  pswdCipherText;
    private Integer pswdType;
    /**
     * remoteAs and fakeAs are held as Strings exactly as given, with no numeric parsing or range
     * check here.
     */
    private String  remoteAs;
    /**
     * rxInterval, txInterval and multiplier are separate fields alongside isBfdEnable, and nothing
     * here links them.
     */
    private Long  rxInterval;
    private Integer trackDelayTime;
    private Boolean trackingEnable;
    private Long  txInterval;
    private Integer validTtlHops;
    private String  vrfName;
    private String fakeAs;
    private Boolean dualAs;
    private Boolean prependGlobalAs;
    private Boolean prependFakeAs;
    private Boolean isIgnore;



    /**
     * Integer codes for egress engineering; setEgressEngineer stores any Integer, so these codes
     * are not enforced.
     */
    public static class EGRESS_ENGINEER_ENUM
    {
        public static final Integer DEFAULT = 0;

        public static final Integer ENABLE = 1;
    }

    /**
     * Password-type codes. The code named NULL is the number 0, which is different from leaving a
     * field null.
     */
    public static class PSWD_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NULL = 0;

        public static final Integer SIMPLE = 1;

        public static final Integer CIPHER = 2;
    }

    /**
     * Checks the base identity first, then the exact runtime class before the cast, then vrfName
     * and peerAddr via the null-tolerant Objects.equals. Timers, authentication and all other
     * settings are ignored.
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
        BgpPeer other = (BgpPeer)obj;
        return Objects.equals(vrfName, other.vrfName)
            && Objects.equals(peerAddr, other.peerAddr);
    }

    /**
     * Places peers under the BGP feature, like the other BGP models.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.BGP;
    }

    /**
     * Uses the same two key fields as equals, so equal peers hash alike. Example: with base hash
     * h, a null vrfName and peerAddr "x" (hash 120), the result is 31*(31*h) + 120 = 961*h + 120.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((peerAddr == null) ? 0 : peerAddr.hashCode());
        return result;
    }

    /**
     * Prints the class name, the device and VR ids, vrfName and peerAddr only.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[devID=").append(getDevID());
        sb.append(", vrID=").append(getVrID());
        sb.append(", vrfName=").append(vrfName);
        sb.append(", peerAddr=").append(peerAddr);
        sb.append("]");
        return sb.toString();
    }


    public Integer getEgressEngineer()
    {
        return egressEngineer;
    }

    public Integer getConnectRetryTime()
    {
        return connectRetryTime;
    }

    public String getDescription()
    {
        return description;
    }

    public Long getEbgpMaxHop()
    {
        return ebgpMaxHop;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public Long getHoldTime()
    {
        return holdTime;
    }

    public Boolean getIsBfdEnable()
    {
        return isBfdEnable;
    }

    public Long getKeepAliveTime()
    {
        return keepAliveTime;
    }

    public Long getMinHoldTime()
    {
        return minHoldTime;
    }

    public String getLocalIfAddress()
    {
        return localIfAddress;
    }

    public String getLocalIfName()
    {
        return localIfName;
    }

    public Long getMultiplier()
    {
        return multiplier;
    }

    public String getPeerAddr()
    {
        return peerAddr;
    }

    public String getPswdCipherText()
    {
        return pswdCipherText;
    }

    public Integer getPswdType()
    {
        return pswdType;
    }

    public String getRemoteAs()
    {
        return remoteAs;
    }

    public Long getRxInterval()
    {
        return rxInterval;
    }

    public Integer getTrackDelayTime()
    {
        return trackDelayTime;
    }

    public Boolean getTrackingEnable()
    {
        return trackingEnable;
    }

    public Long getTxInterval()
    {
        return txInterval;
    }

    public Integer getValidTtlHops()
    {
        return validTtlHops;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public String getFakeAs()
    {
        return fakeAs;
    }

    public Boolean getDualAs()
    {
        return dualAs;
    }

    public Boolean getPrependGlobalAs()
    {
        return prependGlobalAs;
    }

    public Boolean getPrependFakeAs()
    {
        return prependFakeAs;
    }

    public Boolean getIsIgnore()
    {
        return isIgnore;
    }
   
    /**
     * Each setter stores the given value as it is, including null, with no range or code check,
     * and the setters may be called in any order.
     */
    public void setEgressEngineer(Integer egressEngineer)
    {
        this.egressEngineer = egressEngineer;
    }

    public void setConnectRetryTime(Integer connectRetryTime)
    {
        this.connectRetryTime = connectRetryTime;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEbgpMaxHop(Long ebgpMaxHop)
    {
        this.ebgpMaxHop = ebgpMaxHop;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setHoldTime(Long holdTime)
    {
        this.holdTime = holdTime;
    }

    public void setIsBfdEnable(Boolean isBfdEnable)
    {
        this.isBfdEnable = isBfdEnable;
    }

    public void setKeepAliveTime(Long keepAliveTime)
    {
        this.keepAliveTime = keepAliveTime;
    }

    public void setMinHoldTime(Long minHoldTime)
    {
        this.minHoldTime = minHoldTime;
    }

    public void setLocalIfAddress(String localIfAddress)
    {
        this.localIfAddress = localIfAddress;
    }

    public void setLocalIfName(String localIfName)
    {
        this.localIfName = localIfName;
    }

    public void setMultiplier(Long multiplier)
    {
        this.multiplier = multiplier;
    }

    public void setPeerAddr(String peerAddr)
    {
        this.peerAddr = peerAddr;
    }

    public void setPswdCipherText(String pswdCipherText)
    {
        this.pswdCipherText = pswdCipherText;
    }

    public void setPswdType(Integer pswdType)
    {
        this.pswdType = pswdType;
    }

    public void setRemoteAs(String remoteAs)
    {
        this.remoteAs = remoteAs;
    }

    public void setRxInterval(Long rxInterval)
    {
        this.rxInterval = rxInterval;
    }

    public void setTrackDelayTime(Integer trackDelayTime)
    {
        this.trackDelayTime = trackDelayTime;
    }

    public void setTrackingEnable(Boolean trackingEnable)
    {
        this.trackingEnable = trackingEnable;
    }

    public void setTxInterval(Long txInterval)
    {
        this.txInterval = txInterval;
    }

    public void setValidTtlHops(Integer validTtlHops)
    {
        this.validTtlHops = validTtlHops;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setFakeAs(String fakeAs)
    {
        this.fakeAs = fakeAs;
    }

    public void setDualAs(Boolean dualAs)
    {
        this.dualAs = dualAs;
    }

    public void setPrependGlobalAs(Boolean prependGlobalAs)
    {
        this.prependGlobalAs = prependGlobalAs;
    }

    public void setPrependFakeAs(Boolean prependFakeAs)
    {
        this.prependFakeAs = prependFakeAs;
    }

    public void setIsIgnore(Boolean isIgnore)
    {
        this.isIgnore = isIgnore;
    }

}
