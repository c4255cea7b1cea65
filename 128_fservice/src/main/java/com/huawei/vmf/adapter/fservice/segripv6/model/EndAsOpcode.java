/*
 * Holds one opcode entry for the SEGRIPV6 feature as a deployable model object. It carries a
 * locator name and an opcode value, plus fields for the backup opcode, inner type, diffserv mode,
 * service class, colour, TTL, bypass, source address, L2 and L3 forwarding collections and a cache
 * list. Lombok generates accessors, constructors and a builder over the private fields, and
 * Jackson reads and writes those fields directly. Equality uses only the superclass state plus
 * locatorName and opcodeValue. Four nested enums map small integer codes to constants through a
 * static lookup map, and each returns null for an unknown code.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Jackson reads and writes every field whatever its access modifier and ignores getter and setter
 * methods, so JSON property names are the field names below and any logic put in an accessor is
 * bypassed during serialization.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
    setterVisibility = Visibility.NONE)
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class EndAsOpcode extends DeployableMO
{

    /**
     * Method Description: Get feature name
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.SEGRIPV6;
    }

    /**
     * Method Description: Set endAsL2FwdList
     *
     * @param endAsL2FwdList endAsL2FwdList
     */
    public void addEndAsL2Fwds(Collection<EndAsL2Fwd> endAsL2FwdList)
    {
        // Replaces the stored collection instead of appending to it, and keeps a reference to the
        // caller's collection, so later changes the caller makes to it show up here; passing null
        // clears the field.
        endAsL2Fwds = endAsL2FwdList;
    }

    /**
     * Method Description: Set endAsL3FwdList
     *
     * @param endAsL3FwdList endAsL3FwdList
     */
    public void addEndAsL3Fwds(Collection<EndAsL3Fwd> endAsL3FwdList)
    {
        // Same replace-not-append behaviour as addEndAsL2Fwds, for the EndAsL3Fwd collection.
        endAsL3Fwds = endAsL3FwdList;
    }

    public enum ServiceClassType

    {
        /**
         * Each constant carries its own code, so the codes are unique per constant.
         */
        BE(0), AF1(1), AF2(2), AF3(3), AF4(4), EF(5), CS6(6), CS7(7);

        int value;

        /**
         * Reverse lookup from code to constant, filled once when the enum class is initialized and
         * only read afterwards by forValue.
         */
        private static Map<Integer, ServiceClassType> valueMap = new HashMap<Integer, EndAsOpcode.ServiceClassType>();

        /**
         * Static initializers run in textual order after the constants are built, so this block
         * must stay below the valueMap declaration, or the put would hit a null map. An enum
         * constructor cannot do this registration because it may not touch this non-constant
         * static field.
         */
        static
        {
            for (ServiceClassType enumItem : ServiceClassType.values())
            {
                // Each code maps to the single constant declared with it.
                valueMap.put(enumItem.value, enumItem);
            }
        }

        ServiceClassType(int value)
        {
            this.value = value;
        }

        public int getIntValue()
        {
            return value;
        }

        /**
         * Returns null for any code with no entry. For example, forValue(8) gives null, and
         * forValue(3) gives AF3.
         */
        public static ServiceClassType forValue(int value)
        {
            return valueMap.get(value);
        }
    }

    public enum ColorType
    {
        /**
         * forValue(2) returns RED and forValue(3) returns null, since the map holds only the codes
         * 0 to 2.
         */
        GREEN(0), YELLOW(1), RED(2);

        int value;

        private static Map<Integer, ColorType> valueMap = new HashMap<Integer, ColorType>();

        static
        {
            for (ColorType enumItem : ColorType.values())
            {
                valueMap.put(enumItem.value, enumItem);
            }
        }

        ColorType(int value)
        {
            this.value = value;
        }

        public int getIntValue()
        {
            return value;
        }

        public static ColorType forValue(int value)
        {
            return valueMap.get(value);
        }
    }

    public enum ModeType
    {
        /**
         * Codes are 0 and 1 only; forValue(1) yields UNIFORM and any code other than 0 or 1 yields
         * null.
         */
        PIPE(0), UNIFORM(1);

        int value;

        private static Map<Integer, ModeType> valueMap = new HashMap<Integer, ModeType>();

        static
        {
            for (ModeType enumItem : ModeType.values())
            {
                valueMap.put(enumItem.value, enumItem);
            }
        }

        ModeType(int value)
        {
            this.value = value;
        }

        public int getIntValue()
        {
            return value;
        }

        public static ModeType forValue(int value)
        {
            return valueMap.get(value);
        }
    }

    /**
     * @Description compute hash code
     **/
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();

        // A null field adds 0; for example with super.hashCode() = 1, locatorName null and
        // opcodeValue "a" (hash 97) the result is 31 * (31 * 1 + 0) + 97 = 1058.
        result = prime * result + ((this.locatorName == null) ? 0 : locatorName.hashCode());
        result = prime * result + ((this.opcodeValue == null) ? 0 : opcodeValue.hashCode());
        return result;
    }

    /**
     * @Description compare two EndAsOpcodes
     **/
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison runs before the class check, so a mismatch in inherited state
        // returns false without comparing the fields here.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals an
        // EndAsOpcode even with the same fields, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EndAsOpcode other = (EndAsOpcode) obj;
        // Only opcodeValue and locatorName are compared, matching hashCode; two objects that
        // differ only in, say, bypassSid or ttlValue count as equal.
        return Objects.equals(this.opcodeValue, other.opcodeValue) && Objects
            .equals(this.locatorName, other.locatorName);
    }

    public enum InnerType
    {
        /**
         * NULL is an ordinary constant with code 0, not Java null: forValue(0) returns NULL, while
         * forValue(2) returns null because no constant has that code.
         */
        NULL(0), IPV4(1);

        int value;
        private static Map<Integer, InnerType> valueMap = new HashMap<Integer, EndAsOpcode.InnerType>();

        static
        {
            for (InnerType enumItem : InnerType.values())
            {
                valueMap.put(enumItem.value, enumItem);
            }
        }

        InnerType(int i)
        {
            this.value = i;
        }

        public int getIntValue()
        {
            return value;
        }

        public static InnerType forValue(int value)
        {
            return valueMap.get(value);
        }
    }

    private static final long serialVersionUID = -4380667367388287425L;
    private String locatorName;
    private String opcodeValue;
    private String backupopcodeValue;
    private String innerType;
    private String diffservMode;
    private String serviceClass;
    private String color;
    private String ttlMode;
    private Integer ttlValue;
    private Boolean bypassEnable;
    private String bypassSid;
    private Collection<EndAsL2Fwd> endAsL2Fwds;
    private Collection<EndAsL3Fwd> endAsL3Fwds;
    private String sourceIPv6Address;
    private CacheList cacheList;

}
