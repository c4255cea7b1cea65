/*
 * Holds the settings of one tunnel as a serializable model object under the MPLS feature. Lombok
 * generates the accessors, while equality and hashing are written by hand and rest only on
 * tunnelName plus whatever the VmfMO superclass compares. String constants give each field's name,
 * and nested classes group the Integer codes some fields take.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Data;

/**
 * Lombok skips equals, hashCode and toString because they are declared here, so the hand-written
 * versions are used as written.
 */
@Data
public class SrTeTunnelAdv extends VmfMO {
	/**
	 * Every field except tunnelName is ignored, so two instances that differ only in, say,
	 * mplsTunnelBandwidth compare equal; keep hashCode in step with any change here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass check runs first, so its fields take part in identity too.
		if (!super.equals(obj))
			return false;
		// This is an exact class match, so an instance of a subclass never equals an
		// SrTeTunnelAdv, even with the same tunnel name; the cast below depends on this check.
		if (this.getClass() != obj.getClass())
			return false;
		SrTeTunnelAdv other = (SrTeTunnelAdv) obj;
		// Objects.equals treats two null tunnel names as equal.
		return Objects.equals(this.tunnelName, other.tunnelName);
	}

	/**
	 * The feature is fixed to MPLS for every instance, whatever its field values.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.MPLS;
	}

	/**
	 * Each constant holds the exact name of a field declared below, including the underscore form
	 * used for lsp_tpEnable, so renaming a field means changing its constant too.
	 */
	public final static String ABSOLUTE_IGP_METRIC_VALUE="absoluteIgpMetricValue";
	public final static String STAT_ENABLE="statEnable";
	public final static String ADVERTISE_ENABLE="advertiseEnable";
	public final static String ADVERTISE_HOLD_TIME="advertiseHoldTime";
	public final static String BIND_BI_STATIC_LSP_NAME="bindBiStaticLspName";
	public final static String HOLD_PRIORITY="holdPriority";
	public final static String HOT_STANDBY_ENABLE="hotStandbyEnable";
	public final static String HOT_STANDBY_WTR="hotStandbyWtr";
	public final static String HSB_PATH_OVERLAP="hsbPathOverlap";
	public final static String HSB_REVERTIVE_MODE="hsbRevertiveMode";
	public final static String IGP_METRIC_TYPE="igpMetricType";
	public final static String VALID_RELATIVE0="validRelative0";
	public final static String LSP_TP_ENABLE="lsp_tpEnable";
	public final static String MPLS_TE_TUNNEL_SETUP_PRIORITY="mplsTeTunnelSetupPriority";
	public final static String MPLS_TUNNEL_BANDWIDTH="mplsTunnelBandwidth";
	public final static String PIR="pir";
	public final static String RELATIVE_IGP_METRIC_VALUE="relativeIgpMetricValue";
	public final static String SHORTCUT_TYPE="shortcutType";
	public final static String TUNNEL_NAME="tunnelName";
	public final static String DEFAULT_SERVICE_CLASS_ENABLE="defaultServiceClassEnable";
	public final static String BE_SERVICE_CLASS_ENABLE="beServiceClassEnable";
	public final static String AF1_SERVICE_CLASS_ENABLE="af1ServiceClassEnable";
	public final static String AF2_SERVICE_CLASS_ENABLE="af2ServiceClassEnable";
	public final static String AF3_SERVICE_CLASS_ENABLE="af3ServiceClassEnable";
	public final static String AF4_SERVICE_CLASS_ENABLE="af4ServiceClassEnable";
	public final static String EF_SERVICE_CLASS_ENABLE="efServiceClassEnable";
	public final static String CS6_SERVICE_CLASS_ENABLE="cs6ServiceClassEnable";
	public final static String CS7_SERVICE_CLASS_ENABLE="cs7ServiceClassEnable";
	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -514822757509085249L;
	public final static String IPV4DEFAULT = "ipv4Default";
	public final static String IPV6DEFAULT = "ipv6Default";
	public final static String IPV4DSCPVAL = "ipv4DscpVal";
	public final static String IPV6DSCPVAL = "ipv6DscpVal";

	/*
	 * 隧道参数
	 */
	private Integer absoluteIgpMetricValue;
	private Boolean advertiseEnable;
	private Long advertiseHoldTime;
	private String bindBiStaticLspName;
	private Integer holdPriority;
	private Boolean hotStandbyEnable;
	private Integer hotStandbyWtr;
	private Boolean hsbPathOverlap;
	/**
	 * Any Integer, including null, is stored here; nothing checks it against
	 * HSB_REVERTIVE_MODE_ENUM.
	 */
	private Integer hsbRevertiveMode;
	private Integer igpMetricType;
	private Boolean validRelative0;
	private Boolean lsp_tpEnable;
	private Integer mplsTeTunnelSetupPriority;
	private Long mplsTunnelBandwidth;
	private Long pir;
	private Integer relativeIgpMetricValue;
	private Integer shortcutType;
	private String tunnelName;
	private Boolean statEnable;
	private Boolean defaultServiceClassEnable;
	private Boolean beServiceClassEnable;
	private Boolean af1ServiceClassEnable;
	private Boolean af2ServiceClassEnable;
	private Boolean af3ServiceClassEnable;
	private Boolean af4ServiceClassEnable;
	private Boolean efServiceClassEnable;
	private Boolean cs6ServiceClassEnable;
	private Boolean cs7ServiceClassEnable;
	private Boolean ipv4Default;
	private Boolean ipv6Default;
	private String ipv4DscpVal;
	private String ipv6DscpVal;

	/**
	 * These code sets are boxed Integer constants, not Java enums, so compare them with equals;
	 * this one and the record-route, path-metric and reservation-style sets have no matching field
	 * in this class.
	 */
	public final static class AUTO_BW_MODE_ENUM{
		public final static Integer  DISABLE=0;
		public final static Integer  ADJUSTMENT=1;
		public final static Integer  COLLECTBW=2;
		
	}
	public final static class HSB_REVERTIVE_MODE_ENUM{
		public final static Integer  REVERTIVE=1;
		public final static Integer  NON_REVERTIVE=2;
	}
	/**
	 * IGP_METRIC_TYPE_ENUM codes start at 1, so a null or 0 in igpMetricType matches none of them.
	 */
	public final static class IGP_METRIC_TYPE_ENUM{
		public final static Integer  ABSOLUTE=1;
		public final static Integer  RELATIVE=2;
		public final static Integer  NONE=3;
	}

	public final static class MPLS_TUNNEL_RECORD_ROUTE_ENUM {
		public final static Integer  DISABLE=0;
		public final static Integer  RECORD_ROUTE_ONLY=1;
		public final static Integer  RECORD_LABLE=2;
	}

	public final static class PATH_METRIC_TYPE_ENUM {
		public final static Integer  NONE=0;
		public final static Integer  TE=1;
		public final static Integer  IGP=2;
	}
	public final static class RESV_STYLE_ENUM {
		public final static Integer  FF=1;
		public final static Integer  SE=2;
		
	}
	/**
	 * DISABLE is 1 here but 0 in AUTO_BW_MODE_ENUM, so codes from one set cannot stand in for
	 * another.
	 */
	public final static class SHORTCUT_TYPE_ENUM {
		public final static Integer  DISABLE=1;
		public final static Integer  ISIS=2;
		public final static Integer  OSPF=3;
		public final static Integer  BOTH=4;
		
	}
	/**
	 * Mirrors equals by mixing the superclass hash with tunnelName, where a null name adds 0; for
	 * a superclass hash of 7 and a null name the result is 31 * 7 + 0 = 217.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Starts with the superclass string, then reads every field through its getter.
		return "SrTeTunnelAdv(super=" + super.toString() + ", absoluteIgpMetricValue="
				+ getAbsoluteIgpMetricValue() + ", advertiseEnable=" + getAdvertiseEnable() + ", advertiseHoldTime="
				+ getAdvertiseHoldTime() + ", bindBiStaticLspName=" + getBindBiStaticLspName() + ", holdPriority="
				+ getHoldPriority() + ", hotStandbyEnable=" + getHotStandbyEnable() + ", hotStandbyWtr="
				+ getHotStandbyWtr() + ", hsbPathOverlap=" + getHsbPathOverlap() + ", hsbRevertiveMode="
				+ getHsbRevertiveMode() + ", igpMetricType=" + getIgpMetricType() + ", validRelative0="
				+ getValidRelative0() + ", lsp_tpEnable=" + getLsp_tpEnable() + ", mplsTeTunnelSetupPriority="
				+ getMplsTeTunnelSetupPriority() + ", mplsTunnelBandwidth=" + getMplsTunnelBandwidth() + ", pir="
				+ getPir() + ", relativeIgpMetricValue=" + getRelativeIgpMetricValue() + ", shortcutType="
				+ getShortcutType() + ", tunnelName=" + getTunnelName() + ", statEnable=" + getStatEnable()
				+ ", defaultServiceClassEnable=" + getDefaultServiceClassEnable() + ", beServiceClassEnable="
				+ getBeServiceClassEnable() + ", af1ServiceClassEnable=" + getAf1ServiceClassEnable()
				+ ", af2ServiceClassEnable=" + getAf2ServiceClassEnable() + ", af3ServiceClassEnable="
				+ getAf3ServiceClassEnable() + ", af4ServiceClassEnable=" + getAf4ServiceClassEnable()
				+ ", efServiceClassEnable=" + getEfServiceClassEnable() + ", cs6ServiceClassEnable="
				+ getCs6ServiceClassEnable() + ", cs7ServiceClassEnable=" + getCs7ServiceClassEnable()
				+ ", ipv4Default=" + getIpv4Default() + ", ipv6Default=" + getIpv6Default() + ", ipv4DscpVal="
				+ getIpv4DscpVal() + ", ipv6DscpVal=" + getIpv6DscpVal() + ")";
	}
}
