/*
 * Holds one SEGRIPV6 locator: a name, an IPv6 prefix with mask, static, args and default settings,
 * and nine collections of opcode entries grouped by opcode class. Each collection starts null. The
 * add methods create it as an ArrayList the first time a non-empty batch arrives, and then append
 * to it. A setter replaces it outright. equals and hashCode use the superclass identity plus
 * locatorName only. Two locators with the same name are equal even when their prefixes or opcode
 * lists differ.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Srv6Locator extends DeployableMO {
    private static final long serialVersionUID = -4561146866472716257L;

    /**
     * These key strings are spelled exactly like the fields they name, covering the scalar
     * settings and eight of the opcode collections.
     */
    public static final String LOCATOR_NAME = "locatorName";

    public static final String IPV6_PREFIX = "ipv6Prefix";

    public static final String MASK_LENGTH = "maskLength";

    public static final String STATIC_FLAG = "staticFlag";

    public static final String STATIC_LENGTH = "staticLength";

    public static final String ARGS_FLAG = "argsFlag";

    public static final String ARGS_LENGTH = "argsLength";

    public static final String DEFAULT_FLAG = "defaultFlag";

    public static final String ENDDT4_OPCODES = "endDt4Opcodes";

    public static final String ENDDT6_OPCODES = "endDt6Opcodes";

    public static final String ENDOP_OPCODES = "endOpOpcodes";

    public static final String ENDDT2U_OPCODES = "endDt2uOpcodes";

    public static final String ENDDT2UL_OPCODES = "endDt2ulOpcodes";

    public static final String ENDDT2M_OPCODES = "endDt2mOpcodes";

    public static final String ENDX_OPCODES = "endxOpcodes";

    public static final String END_OPCODES = "endOpcodes";

    private String locatorName;

    private String ipv6Prefix;

    /**
     * The numeric and flag settings are boxed, so each one can be null (unset) as well as hold a
     * value; no range is enforced in this class.
     */
    private Integer maskLength;

    private Boolean staticFlag;

    private Integer staticLength;

    private Boolean argsFlag;

    private Integer argsLength;

    private Boolean defaultFlag;

    /**
     * The opcode collections stay null until a setter or an add method with non-empty input fills
     * them, so callers of the getters must handle null.
     */
    private Collection<EndDt4Opcode> endDt4Opcodes;

    private Collection<EndDt6Opcode> endDt6Opcodes;

    private Collection<EndOpOpcode> endOpOpcodes;

    private Collection<EndDt2uOpcode> endDt2uOpcodes;

    private Collection<EndDt2ulOpcode> endDt2ulOpcodes;

    private Collection<EndDt2mOpcode> endDt2mOpcodes;

    private Collection<EndxOpcode> endxOpcodes;

    private Collection<EndOpcode> endOpcodes;

    private Collection<EndAsOpcode> endAsOpcodes;

    public void addEndDt4Opcodes(Collection<EndDt4Opcode> endDt4Opcodes) {
        // CollectionUtils.isEmpty is true for both null and empty input, so such a call leaves the
        // field untouched and does not create an empty list.
        if (CollectionUtils.isEmpty(endDt4Opcodes)) {
            return;
        }
        // Lazy creation: the first non-empty batch allocates an ArrayList, and later batches
        // append in order. Duplicates are kept, because a list does no de-duplication.
        if (null == this.endDt4Opcodes) {
            this.endDt4Opcodes = new ArrayList<>();
        }
        // If a setter stored the caller's own collection, addAll writes into that collection,
        // which must therefore accept additions.
        this.endDt4Opcodes.addAll(endDt4Opcodes);
    }

    public void addEndDt6Opcodes(Collection<EndDt6Opcode> endDt6Opcodes) {
        if (CollectionUtils.isEmpty(endDt6Opcodes)) {
            return;
        }
        if (null == this.endDt6Opcodes) {
            this.endDt6Opcodes = new ArrayList<>();
        }
        this.endDt6Opcodes.addAll(endDt6Opcodes);
    }

    public void addEndOpOpcodes(Collection<EndOpOpcode> endOpOpcodes) {
        if (CollectionUtils.isEmpty(endOpOpcodes)) {
            return;
        }
        if (null == this.endOpOpcodes) {
            this.endOpOpcodes = new ArrayList<>();
        }
        this.endOpOpcodes.addAll(endOpOpcodes);
    }

    public void addEndDt2uOpcodes(Collection<EndDt2uOpcode> endDt2uOpcodes) {
        if (CollectionUtils.isEmpty(endDt2uOpcodes)) {
            return;
        }
        if (null == this.endDt2uOpcodes) {
            this.endDt2uOpcodes = new ArrayList<>();
        }
        this.endDt2uOpcodes.addAll(endDt2uOpcodes);
    }

    public void addEndDt2ulOpcodes(Collection<EndDt2ulOpcode> endDt2ulOpcodes) {
        if (CollectionUtils.isEmpty(endDt2ulOpcodes)) {
            return;
        }
        if (null == this.endDt2ulOpcodes) {
            this.endDt2ulOpcodes = new ArrayList<>();
        }
        this.endDt2ulOpcodes.addAll(endDt2ulOpcodes);
    }

    public void addEndDt2mOpcodes(Collection<EndDt2mOpcode> endDt2mOpcodes) {
        if (CollectionUtils.isEmpty(endDt2mOpcodes)) {
            return;
        }
        if (null == this.endDt2mOpcodes) {
            this.endDt2mOpcodes = new ArrayList<>();
        }
        this.endDt2mOpcodes.addAll(endDt2mOpcodes);
    }

    public void addEndxOpcodes(Collection<EndxOpcode> endxOpcodes) {
        if (CollectionUtils.isEmpty(endxOpcodes)) {
            return;
        }
        if (null == this.endxOpcodes) {
            this.endxOpcodes = new ArrayList<>();
        }
        this.endxOpcodes.addAll(endxOpcodes);
    }

    public void addEndOpcodes(Collection<EndOpcode> endOpcodes) {
        if (CollectionUtils.isEmpty(endOpcodes)) {
            return;
        }
        if (null == this.endOpcodes) {
            this.endOpcodes = new ArrayList<>();
        }
        this.endOpcodes.addAll(endOpcodes);
    }

    /**
     * Follows the same skip-empty, create-once, append pattern as the other add methods, applied
     * to endAsOpcodes.
     */
    public void addEndAsOpcodes(Collection<EndAsOpcode> endAsOpcodeList) {
        if (CollectionUtils.isEmpty(endAsOpcodeList)) {
            return;
        }
        if (null == endAsOpcodes) {
            endAsOpcodes = new ArrayList<>();
        }
        endAsOpcodes.addAll(endAsOpcodeList);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only locatorName is hashed after the superclass. For superclass hash h and a null name
        // the result is 31*h, the same hash equals would need for two unnamed locators.
        result = prime * result + (locatorName == null ? 0 : locatorName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The nested collections are printed through each element's own toString, so one line can
        // grow long; a collection that was never set prints "null".
        builder.append(getClass().getSimpleName()).append(" [devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", locatorName=").append(locatorName).append(", ipv6Prefix=")
                .append(ipv6Prefix).append(", maskLength=").append(maskLength).append(", staticFlag=")
                .append(staticFlag).append(", staticLength=").append(staticLength).append(", argsFlag=").append(argsFlag)
                .append(", argsLength=").append(argsLength).append(", defaultFlag=").append(defaultFlag)
                .append(", endDt4Opcodes=").append(endDt4Opcodes).append(", endDt6Opcodes=").append(endDt6Opcodes)
                .append(", endOpOpcodes=").append(endOpOpcodes).append(", endDt2uOpcodes=").append(endDt2uOpcodes)
                .append(", endDt2ulOpcodes=").append(endDt2ulOpcodes).append(", endDt2mOpcodes=").append(endDt2mOpcodes)
                .append(", endxOpcodes=").append(endxOpcodes).append(", endOpcodes=").append(endOpcodes)
                .append(", endAsOpcodes=").append(endAsOpcodes).append(']');
        return builder.toString();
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
        Srv6Locator other = (Srv6Locator) obj;
        // Only the name decides equality here, so prefix, lengths, flags and every opcode
        // collection are ignored.
        if (!Objects.equals(locatorName, other.locatorName)) {
            return false;
        }
        return true;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    public String getLocatorName() {
        return locatorName;
    }

    public String getIpv6Prefix() {
        return ipv6Prefix;
    }

    public Integer getMaskLength() {
        return maskLength;
    }

    public Boolean getStaticFlag() {
        return staticFlag;
    }

    public Integer getStaticLength() {
        return staticLength;
    }

    public Boolean getArgsFlag() {
        return argsFlag;
    }

    public Integer getArgsLength() {
        return argsLength;
    }

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Returns the stored reference rather than a copy, so changes through it show up in this
     * locator.
     */
    public Collection<EndDt4Opcode> getEndDt4Opcodes() {
        return endDt4Opcodes;
    }

    public Collection<EndDt6Opcode> getEndDt6Opcodes() {
        return endDt6Opcodes;
    }

    public Collection<EndOpOpcode> getEndOpOpcodes() {
        return endOpOpcodes;
    }

    public Collection<EndDt2uOpcode> getEndDt2uOpcodes() {
        return endDt2uOpcodes;
    }

    public Collection<EndDt2ulOpcode> getEndDt2ulOpcodes() {
        return endDt2ulOpcodes;
    }

    public Collection<EndDt2mOpcode> getEndDt2mOpcodes() {
        return endDt2mOpcodes;
    }

    public Collection<EndxOpcode> getEndxOpcodes() {
        return endxOpcodes;
    }

    public Collection<EndAsOpcode> getEndAsOpcodes() {
        // Same as the other collection getters: the live field, possibly null.
        return endAsOpcodes;
    }

    public Collection<EndOpcode> getEndOpcodes() {
        return endOpcodes;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setIpv6Prefix(String ipv6Prefix) {
        this.ipv6Prefix = ipv6Prefix;
    }

    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }

    public void setStaticFlag(Boolean staticFlag) {
        this.staticFlag = staticFlag;
    }

    public void setStaticLength(Integer staticLength) {
        this.staticLength = staticLength;
    }

    public void setArgsFlag(Boolean argsFlag) {
        this.argsFlag = argsFlag;
    }

    public void setArgsLength(Integer argsLength) {
        this.argsLength = argsLength;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setEndDt4Opcodes(Collection<EndDt4Opcode> endDt4Opcodes) {
        // Stores the given reference, replacing any list the add methods built; passing null
        // resets the field to its unset state.
        this.endDt4Opcodes = endDt4Opcodes;
    }

    public void setEndDt6Opcodes(Collection<EndDt6Opcode> endDt6Opcodes) {
        this.endDt6Opcodes = endDt6Opcodes;
    }

    public void setEndOpOpcodes(Collection<EndOpOpcode> endOpOpcodes) {
        this.endOpOpcodes = endOpOpcodes;
    }

    public void setEndDt2uOpcodes(Collection<EndDt2uOpcode> endDt2uOpcodes) {
        this.endDt2uOpcodes = endDt2uOpcodes;
    }

    public void setEndDt2ulOpcodes(Collection<EndDt2ulOpcode> endDt2ulOpcodes) {
        this.endDt2ulOpcodes = endDt2ulOpcodes;
    }

    public void setEndDt2mOpcodes(Collection<EndDt2mOpcode> endDt2mOpcodes) {
        this.endDt2mOpcodes = endDt2mOpcodes;
    }

    public void setEndxOpcodes(Collection<EndxOpcode> endxOpcodes) {
        this.endxOpcodes = endxOpcodes;
    }

    public void setEndAsOpcodes(Collection<EndAsOpcode> endAsOpcodes) {
        // Replaces the endAsOpcodes field, which addEndAsOpcodes also writes to.
        this.endAsOpcodes = endAsOpcodes;
    }

    public void setEndOpcodes(Collection<EndOpcode> endOpcodes) {
        this.endOpcodes = endOpcodes;
    }
}
