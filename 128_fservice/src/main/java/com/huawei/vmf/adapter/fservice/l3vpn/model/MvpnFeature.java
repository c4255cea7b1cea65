package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * MVPN A VPN mainly contains two kinds of multicast: multicast VPN and global multicast. MVPN is multicast VPN used by
 * enterprises. Global multicast is the multicast provided by service providers for global users. To better manage these
 * two kinds of multicast, the concept of multicast domain is introduced. All multicast traffic in the same domain is
 * forwarded by the same protocol and sent to the same group of receivers. Therefore, regardless of enterprise multicast
 * VPN or operator multicast, the traffic can be classified into public network multicast domain and private network
 * multicast domain. The security of multicast traffic on the public network depends on the VPNs of multicast traffic
 * sources.
 */
public class MvpnFeature extends DeployableMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4087453893466760804L;

    /**
     * address family
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * MVPN ip msi
     */
    public static final String MVPN_IPMSI = "mvpnIpmsi";

    /**
     * mvpn tunnel interface
     */
    public static final String MVPN_TUNNEL_INTERFACE = "mvpnTunnelInterface";

    /**
     * vrf name
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * signaling mode
     */
    public static final String SIGNALING_MODE = "signalingMode";

    /**
     * 1:This VPN instance is the sender site
     * 0:This VPN instance is not the sender site
     */
    public static final String IS_SENDER_SITE = "isSenderSite";

    /**
     * rpt spt mode
     */
    public static final String RPT_SPT_MODE = "rptSptMode";

    /**
     * MVPN ip mis tunnel cfgs
     */
    public static final String MVPN_IPMSI_TUNNEL_CFGS = "mvpnIpmsiTunnelCfgs";

    /**
     * MVPN Next Generation Spmsi
     */
    public static final String MVPN_N_G_SPMSIS = "mvpnNGSpmsis";

    /**
     * Mvpn spmsi tunnel cfgs
     */
    public static final String MVPN_SPMSI_TUNNEL_CFGS = "mvpnSpmsiTunnelCfgs";

    /**
     * last 录入mode
     */
    public static final String CONFIG_TYPE = "configType";

    /**
     * is senderSite true
     */
    public static final Integer IS_SENDER_SITE_TRUE = 1;

    /**
     * is sender site false
     */
    public static final Integer IS_SENDER_SITE_FALSE = 0;

    /**
     * frr mvpn公网相关配置
     */
    public static final String IS_CMULTICAST_FRR = "isCMulticastFrr";

    /**
     * 是否使能公网除wildcast组播frr bit ture
     */
    public static final Integer IS_CMULTICAST_FRR_TURE = 1;

    /**
     * 是否使能公网除wildcast组播frr bit false
     */
    public static final Integer IS_CMULTICAST_FRR_FALSE = 0;

    /**
     * FRR acl 名称
     */
    public static final String FRR_ALC_NAME = "frrAclName";

    /**
     * address family 0:ipv4单播，1:ipv6单播
     */
    private Integer addressFamily;

    /**
     * msi公网相关配置
     */
    private MvpnIpmsi mvpnIpmsi;

    /**
     * IPMSI tunnel 接口相关配置
     */
    private MvpnTunnelInterface mvpnTunnelInterface;

    /**
     * 该MVPN属于的VPN实例,"-"表示该MVPN属于公网
     */
    private String vrfName;

    /**
     * 0:mode mdt, 1:mode bgp
     */
    private Integer signalingMode;

    /**
     * 1:This VPN instance is the sender site
     */
    private Boolean isSenderSite;

    /**
     * 没有源发现不需要配置组播策略，应用于远程RP，BSR等。
     */
    private Integer rptSptMode;

    /**
     * mdt的IPMSITunnel配置List [MVPN_IPMSI_TUNNEL]
     */
    private Collection<MvpnIpmsiTunnelCfg> mvpnIpmsiTunnelCfgs;

    /**
     * mdt的nextgen spmsi List [MVPN_N_G_SPMSI]
     */
    private Collection<MvpnNGSpmsi> mvpnNGSpmsis;

    /**
     * mdt的nextgen spmsi tunnel配置List
     * <p>
     * [MVPN_SPMSI_TUNNEL]
     * </p>
     */
    private Collection<MvpnSpmsiTunnelCfg> mvpnSpmsiTunnelCfgs;

    /**
     * mode mdt: 1 bgp : 2
     */
    private Integer configType;

    /**
     * 是否使能公网除wildcast组播frr 0:false 1:true
     */
    private Boolean isCMulticastFrr;

    /**
     * FRR acl 名称
     */
    private Integer frrAclName;

    /**
     * The Constructor.
     */
    public MvpnFeature() {
        super();
    }

    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    /**
     * Add mvpn spmsi tunnel cfgs.
     * 
     * @param mvpnSpmsiTunnelCfgs Mvpn tunnel cfgs
     */
    public void addMvpnSpmsiTunnelCfgs(Collection<MvpnSpmsiTunnelCfg> mvpnSpmsiTunnelCfgs) {
        // Passing null or an empty collection leaves the stored list untouched, so a null field
        // stays null rather than becoming an empty list.
        if (CollectionUtils.isEmpty(mvpnSpmsiTunnelCfgs)) {
            return;
        }
        // The list is created lazily on first non-empty add; the setter can also install a
        // caller's collection, which addAll then appends to directly.
        if (null == this.mvpnSpmsiTunnelCfgs) {
            this.mvpnSpmsiTunnelCfgs = new ArrayList<MvpnSpmsiTunnelCfg>();
        }
        // Elements are appended, not merged: adding the same configuration twice keeps both
        // copies.
        this.mvpnSpmsiTunnelCfgs.addAll(mvpnSpmsiTunnelCfgs);
    }

    /**
     * Add mvpn mis tunnel cfgs.
     * 
     * @param MvpnIpmsiTunnelCfgs Mvpn mis tunnel cfgs
     */
    public void addMvpnIpmsiTunnelCfgs(Collection<MvpnIpmsiTunnelCfg> MvpnIpmsiTunnelCfgs) {
        // The parameter starts with a capital M and differs from the field only in case; the
        // unqualified names below refer to the field when lower-case and to the argument when
        // capitalised.
        if (CollectionUtils.isEmpty(MvpnIpmsiTunnelCfgs)) {
            return;
        }
        // Lazy creation of the IPMSI tunnel list, same rule as the SPMSI tunnel list: no
        // allocation happens for an empty or null input.
        if (null == mvpnIpmsiTunnelCfgs) {
            mvpnIpmsiTunnelCfgs = new ArrayList<MvpnIpmsiTunnelCfg>();
        }
        mvpnIpmsiTunnelCfgs.addAll(MvpnIpmsiTunnelCfgs);
    }

    /**
     * Add mvpn next generation spmsis.
     * 
     * @param mvpnNGSpmsis Mvpn next generation spmsis
     */
    public void addMvpnNGSpmsis(Collection<MvpnNGSpmsi> mvpnNGSpmsis) {
        // Null or empty input is ignored, so calling this never clears existing entries.
        if (CollectionUtils.isEmpty(mvpnNGSpmsis)) {
            return;
        }

        // The field is created only here or through the setter, so readers of getMvpnNGSpmsis must
        // still handle null.
        if (null == this.mvpnNGSpmsis) {
            this.mvpnNGSpmsis = new ArrayList<MvpnNGSpmsi>();
        }

        this.mvpnNGSpmsis.addAll(mvpnNGSpmsis);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclasses compare equal to a plain MvpnFeature, unlike MvpnIpmsi, which
        // requires the exact same class.
        if (!(o instanceof MvpnFeature)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MvpnFeature that = (MvpnFeature)o;

        // This address-family check is repeated by the final return; identity is decided only by
        // the parent's fields, vrfName and addressFamily.
        if (getAddressFamily() != null ? !getAddressFamily().equals(that.getAddressFamily())
            : that.getAddressFamily() != null) {
            return false;
        }

        // The child configurations, modes, FRR settings and other fields are left out, so two
        // features that differ only in tunnel settings are equal.
        return Objects.equals(getVrfName(), that.getVrfName())
            && Objects.equals(getAddressFamily(), that.getAddressFamily());

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, on top of the parent hash, so equal objects
        // keep equal hash codes.
        int result = super.hashCode();
        final int prime = 31;
        result = prime * result + (getVrfName() != null ? getVrfName().hashCode() : 0);
        result = prime * result + (getAddressFamily() != null ? getAddressFamily().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MvpnFeature{");
        sb.append("devID=").append(getDevID());
        sb.append(", vrID=").append(getVrID());
        // The child collections are printed through their own toString, so the output grows with
        // the number of tunnel and SPMSI entries.
        sb.append(", vrfName='").append(vrfName).append('\'');
        sb.append(", addressFamily=").append(addressFamily);
        sb.append(", mvpnIpmsi=").append(mvpnIpmsi);
        sb.append(", mvpnTunnelInterface=").append(mvpnTunnelInterface);
        sb.append(", signalingMode=").append(signalingMode);
        sb.append(", isSenderSite=").append(isSenderSite);
        sb.append(", rptSptMode=").append(rptSptMode);
        sb.append(", mvpnIpmsiTunnelCfgs=").append(mvpnIpmsiTunnelCfgs);
        sb.append(", mvpnNGSpmsis=").append(mvpnNGSpmsis);
        sb.append(", mvpnSpmsiTunnelCfgs=").append(mvpnSpmsiTunnelCfgs);
        sb.append(", configType=").append(configType);
        sb.append(", isCMulticastFrr=").append(isCMulticastFrr);
        sb.append(", frrAclName=").append(frrAclName);
        sb.append('}');
        return sb.toString();
    }

    /* GetterSetter 方法 begin */
    /**
     * Getinstance address family.
     * 
     * @return the address family
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * Getinstance mvpn ip msi.
     * 
     * @return the mvpn ip msi
     */
    public MvpnIpmsi getMvpnIpmsi() {
        return mvpnIpmsi;
    }

    /**
     * Getinstance mvpn tunnel interface.
     * 
     * @return the mvpn tunnel interface
     */
    public MvpnTunnelInterface getMvpnTunnelInterface() {
        return mvpnTunnelInterface;
    }

    /**
     * Getinstance vrf name.
     * 
     * @return the vrf name
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * Getinstance signaling mode.
     * 
     * @return the signaling mode
     */
    public Integer getSignalingMode() {
        return signalingMode;
    }

    /**
     * Getinstance is sender site.
     * 
     * @return the is sender site
     */
    public Boolean getIsSenderSite() {
        return isSenderSite;
    }

    /**
     * Getinstance rpt spt mode.
     * 
     * @return the rpt spt mode
     */
    public Integer getRptSptMode() {
        return rptSptMode;
    }

    /**
     * Getinstance mvpn ip mis tunnel cfgs.
     * 
     * @return the mvpn ip mis tunnel cfgs
     */
    public Collection<MvpnIpmsiTunnelCfg> getMvpnIpmsiTunnelCfgs() {
        // Returns the live collection, possibly null; changes made through it change this feature.
        return mvpnIpmsiTunnelCfgs;
    }

    /**
     * Getinstance mvpn next generation spmsis.
     * 
     * @return the mvpn next generation spmsis
     */
    public Collection<MvpnNGSpmsi> getMvpnNGSpmsis() {
        return mvpnNGSpmsis;
    }

    /**
     * Getinstance mvpn spmsi tunnel cfgs.
     * 
     * @return the mvpn spmsi tunnel cfgs
     */
    public Collection<MvpnSpmsiTunnelCfg> getMvpnSpmsiTunnelCfgs() {
        return mvpnSpmsiTunnelCfgs;
    }

    /**
     * getConfigType
     * 
     * @return the config type
     */
    public Integer getConfigType() {
        return configType;
    }

    /**
     * getFrrAclName
     * 
     * @return the frr acl name
     */
    public Integer getFrrAclName() {
        // The ACL is held as an Integer although the key constant and comment call it a name.
        return frrAclName;
    }

    /**
     * getIsCMulticastFrr
     * 
     * @return the is multicast frr
     */
    public Boolean getIsCMulticastFrr() {
        return isCMulticastFrr;
    }

    /**
     * Set address family.
     * 
     * @param addressFamily the address family enum <br>
     *            <strong>Value sets:</strong>
     *            <ul>
     *            <li>IPV4UNICAST</li>
     *            <li>IPV6UNICAST</li>
     *            </ul>
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * Set mvpn ip msi.
     * 
     * @param mvpnIpmsi the mvpn ip msi
     */
    public void setMvpnIpmsi(MvpnIpmsi mvpnIpmsi) {
        this.mvpnIpmsi = mvpnIpmsi;
    }

    /**
     * Set mvpn tunnel interface.
     * 
     * @param mvpnTunnelInterface the mvpn tunnel interface
     */
    public void setMvpnTunnelInterface(MvpnTunnelInterface mvpnTunnelInterface) {
        this.mvpnTunnelInterface = mvpnTunnelInterface;
    }

    /**
     * Set vrf name.
     * 
     * @param vrfName the vrf name
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * Set signaling mode.
     * 
     * @param signalingMode the signaling mode
     */
    public void setSignalingMode(Integer signalingMode) {
        this.signalingMode = signalingMode;
    }

    /**
     * Set is sender site.
     * 
     * @param isSenderSite the is sender site
     */
    public void setIsSenderSite(Boolean isSenderSite) {
        this.isSenderSite = isSenderSite;
    }

    /**
     * Set rpt spt mode.
     * 
     * @param rptSptMode the rpt spt mode
     */
    public void setRptSptMode(Integer rptSptMode) {
        this.rptSptMode = rptSptMode;
    }

    /**
     * Set mvpn ip mis tunnel cfgs.
     * 
     * @param mvpnIpmsiTunnelCfgs MvpnIpmsiTunnelCfg
     */
    public void setMvpnIpmsiTunnelCfgs(Collection<MvpnIpmsiTunnelCfg> mvpnIpmsiTunnelCfgs) {
        this.mvpnIpmsiTunnelCfgs = mvpnIpmsiTunnelCfgs;
    }

    /**
     * Set mvpn next generation spmsis.
     * 
     * @param mvpnNGSpmsis the mvpn next generation spmsis
     */
    public void setMvpnNGSpmsis(Collection<MvpnNGSpmsi> mvpnNGSpmsis) {
        this.mvpnNGSpmsis = mvpnNGSpmsis;
    }

    /**
     * Set mvpn spmsi tunnel cfgs.
     * 
     * @param mvpnSpmsiTunnelCfgs the mvpn spmsi tunnel cfgs
     */
    public void setMvpnSpmsiTunnelCfgs(Collection<MvpnSpmsiTunnelCfg> mvpnSpmsiTunnelCfgs) {
        this.mvpnSpmsiTunnelCfgs = mvpnSpmsiTunnelCfgs;
    }

    /**
     * setConfigType
     * 
     * @param configType the configType <br>
     *            <strong>Value sets:</strong>
     *            <ul>
     *            <li>1:mode mdt</li>
     *            <li>2:bgp</li>
     *            </ul>
     */
    public void setConfigType(Integer configType) {
        // Expected values are CONFIG_TYPE_ENUM.MD (1) and NG (2); this setter stores any value
        // without checking.
        this.configType = configType;
    }

    /**
     * setIsCMulticastFrr
     * 
     * @param isCMulticastFrr whether frr is enabled for public network multicast
     */
    public void setIsCMulticastFrr(Boolean isCMulticastFrr) {
        // The nested enum classes hold plain Integer constants; setters here never check values
        // against them.
        this.isCMulticastFrr = isCMulticastFrr;
    }

    /**
     * setFrrAclName
     * 
     * @param frrAclName the frr acl name
     */
    public void setFrrAclName(Integer frrAclName) {
        this.frrAclName = frrAclName;
    }


    /* GetterSetter 方法 end */

    /**
     * Enum: 0:mode mdt, 1:mode bgp.
     */
    public static final class SIGNALING_MODE_ENUM {
        /** 1:mode bgp */
        public static final Integer BGP = 1;
    }

    /**
     * Enum: 没有源发现不需要配置组播策略，应用于远程RP，BSR等。.
     */
    public static final class RPT_SPT_MODE_ENUM {
        /** None */
        public static final Integer NONE = -1;

        /** 配置组播策略，内容为ACL编号 */
        public static final Integer RPT_SPT_MODE = 2;

        /** 配置命令行指定源 */
        public static final Integer SPT_MODE = 3;
    }

    /**
     * Address Family enum
     * 
     * <br>
     * <strong>Value sets:</strong>
     * <ul>
     * <li>IPV4UNICAST = 0</li>
     * <li>IPV6UNICAST = 1</li>
     * </ul>
     */
    public static final class ADDRESS_FAMILY_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /** IPv4 unicast */
        public static final Integer IPV4UNICAST = 0;

        /** IPv6 unicast */
        public static final Integer IPV6UNICAST = 1;
    }

    /**
     * Enum: Mvpn实例录入模式，mode mdt or bgp auto-discover
     */
    public static final class CONFIG_TYPE_ENUM {

        /** mode mdt  */
        public static final Integer MD = 1;

        /** bgp  */
        public static final Integer NG = 2;
    }

}
