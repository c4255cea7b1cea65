/*
 * Holds the settings and state of one static MPLS LSP as a deployable model object, with public
 * string constants giving the key name of each property and the named LSR-type and status values.
 * Callers fill it through plain setters, and the setters do no validation or conversion. Equality
 * and hashing combine the inherited result with lspName alone, so the name acts as the key that
 * tells two LSPs apart.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Class StaticLsp,include the details of static lsp.
 */
public class StaticLsp extends DeployableMO {
    /** LSP name*/
    public static final String LSP_NAME                     = "lspName";
    /** LSR type*/
    public static final String LSR_TYPE                     = "lsrType";
    /** LSR type ingress*/
    public static final String LSR_TYPE_INGRESS             = "Ingress";
    /** LSR type transite*/
    public static final String LSR_TYPE_TRANSIT             = "Transit";
    /** LSR type Egress*/
    public static final String LSR_TYPE_EGRESS              = "Egress";
    /** fec address*/
    public static final String FEC_ADDR                     = "fecAddr";
    /** prefixLen*/
    public static final String PREFIXLEN                    = "prefixLen";
    /** inIfName*/
    public static final String INIFNAME                     = "inIfName";
    /** outIfName*/
    public static final String OUTIFNAME                    = "outIfName";
    /** inLabel*/
    public static final String INLABEL                      = "inLabel";
    /** outLabel*/
    public static final String OUTLABEL                     = "outLabel";
    /** nextHop*/
    public static final String NEXTHOP                      = "nextHop";
    /** lspStatus*/
    public static final String LSPSTATUS                    = "lspStatus";
    
    /** LSPSTATUS, up*/
    public static final String LSPSTATUS_UP                 = "Up";
    /** LSPSTATUS, down*/
    public static final String LSPSTATUS_DOWN               = "Down";
    
    /** Static LSP index*/
    public static final String LSPINDEX                     = "lspIndex";
    /** Static LSP MTU*/
    public static final String LSPMTU                       = "lspMtu";
    /** LSP time stamp*/
    public static final String LSPTIMESTAMP                 = "lspTimeStamp";
    
    /** Destination address of the static LSP*/
    public static final String DESTINATIONIP		  	=	"destinationIP";

    /**
     * Serial number.
     */
    private static final long serialVersionUID = 2811139448972819883L;

    // 静态LSP信息 
    /** LSP name*/
    private String lspName;
    /** LSR type*/
    private String lsrType;
    /** fec address*/
    private String fecAddr;

    /**
     * Prefix length of the FEC; null until set, and any Integer is accepted.
     */
    private Integer prefixLen;

    private String inIfName;

    private String outIfName;

    /**
     * Boxed label values, so null means "not set" rather than label 0.
     */
    private Long inLabel;

    private Long outLabel;

    private String nextHop;

    /**
     * Holds whatever string the setter receives; LSPSTATUS_UP and LSPSTATUS_DOWN are the values
     * this class names.
     */
    private String lspStatus;
    /** Static LSP index*/
    private Long lspIndex;
    /** static lspMtu*/
    private Long lspMtu;
    /** lspTimestamp*/
    private Long lspTimeStamp;
    /** Destination address of the static LSP*/
    private String	destinationIP;
 
    /** Static LSPs belong to the MPLS feature. */
    public FeatureName getFeatureName()
    {
        // Every instance reports the MPLS feature, whatever its field values.
        return FeatureName.MPLS;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, which also makes an object equal to itself without consulting the
        // superclass.
        if (this == obj) {
            return true;
        }
        // Inherited fields must match before the LSP name is compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // StaticLsp, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StaticLsp other = (StaticLsp) obj;
        // Only the name is compared: two LSPs with the same name but different labels, interfaces
        // or status are equal. Objects.equals treats two null names as equal.
        return Objects.equals(this.lspName, other.lspName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null name adds 0, matching the null handling in equals; e.g. a super hash of 5 and
        // name "a" (hash 97) give 31*5+97 = 252.
        result = prime * result + ((this.lspName == null)?0:this.lspName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built through the getters, so a subclass that overrides a getter changes this output
        // too.
        return "StaticLsp(lspName=" + this.getLspName() + ", lsrType=" + this.getLsrType() +
                       ", fecAddr=" + this.getFecAddr() + ", prefixLen=" + this.getPrefixLen() +
                       ", inIfName=" + this.getInIfName() +
                       ", outIfName=" + this.getOutIfName() + ", inLabel=" + this.getInLabel() +
                       ", outLabel=" + this.getOutLabel() + ", nextHop=" + this.getNextHop() +
                       ", lspStatus=" + this.getLspStatus() + ", lspIndex=" + this.getLspIndex() +
                       ", lspMtu=" + this.getLspMtu() + ", lspTimeStamp=" + this.getLspTimeStamp() + ")";
    }
    
    
   
    public String getLspName() {
        return this.lspName;
    }

    public String getLsrType() {
        return this.lsrType;
    }

    public String getFecAddr() {
        return this.fecAddr;
    }

 

    public Integer getPrefixLen() {
        return this.prefixLen;
    }

    public String getInIfName() {
        return this.inIfName;
    }

    public String getOutIfName() {
        return this.outIfName;
    }

    public Long getInLabel() {
        return this.inLabel;
    }

    public Long getOutLabel() {
        return this.outLabel;
    }

    public String getNextHop() {
        return this.nextHop;
    }

    public String getLspStatus() {
        return this.lspStatus;
    }

    public Long getLspIndex() {
        return this.lspIndex;
    }

    public Long getLspMtu() {
        return this.lspMtu;
    }

    public Long getLspTimeStamp() {
        return this.lspTimeStamp;
    }

	/**
	 * Destination address as stored by setDestinationIP.
	 */
	public String getDestinationIP()
	{
		return destinationIP;
	}
   
    
    /**
     * Changing the name changes equals and hashCode, so an instance must not be renamed while it
     * sits in a hash-based set or map.
     */
    public void setLspName(final String lspName) {
        this.lspName = lspName;
    }

    /**
     * Stored as given; the LSR_TYPE_INGRESS, LSR_TYPE_TRANSIT and LSR_TYPE_EGRESS constants are
     * the named values, but any string is accepted.
     */
    public void setLsrType(final String lsrType) {
        this.lsrType = lsrType;
    }

    public void setFecAddr(final String fecAddr) {
        this.fecAddr = fecAddr;
    }

 

    /**
     * No range check; the value is stored unchanged, including null.
     */
    public void setPrefixLen(final Integer prefixLen) {
        this.prefixLen = prefixLen;
    }

    public void setInIfName(final String inIfName) {
        this.inIfName = inIfName;
    }

    public void setOutIfName(final String outIfName) {
        this.outIfName = outIfName;
    }

    /**
     * Stored unchanged; null clears the label.
     */
    public void setInLabel(final Long inLabel) {
        this.inLabel = inLabel;
    }

    public void setOutLabel(final Long outLabel) {
        this.outLabel = outLabel;
    }

    public void setNextHop(final String nextHop) {
        this.nextHop = nextHop;
    }

    public void setLspStatus(final String lspStatus) {
        this.lspStatus = lspStatus;
    }

    /**
     * Index, MTU and timestamp are stored exactly as given, with no unit conversion.
     */
    public void setLspIndex(final Long lspIndex) {
        this.lspIndex = lspIndex;
    }

    public void setLspMtu(final Long lspMtu) {
        this.lspMtu = lspMtu;
    }

    public void setLspTimeStamp(final Long lspTimeStamp) {
        this.lspTimeStamp = lspTimeStamp;
    }

	/**
	 * Sets the destination address, which has no part in equals or hashCode.
	 */
	public void setDestinationIP(final String destinationIP)
	{
		this.destinationIP = destinationIP;
	}

   
   }
