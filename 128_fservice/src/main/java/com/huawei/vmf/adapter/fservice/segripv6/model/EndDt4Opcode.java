/*
 * Holds one opcode entry for the SEGRIPV6 feature as a deployable model object, with a locator
 * name, an opcode value, a VPN name and a protocol type, plus string keys naming those four
 * properties. Equality and hashing use the superclass state plus locatorName and opcodeValue only,
 * so vpnName and protocolType can change without affecting identity. toString prints all four
 * fields along with the devID and vrID values from inherited getters.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EndDt4Opcode extends DeployableMO
{
    /**
     * LOCATOR_NAME: key of the locator name
     */
    public static final String LOCATOR_NAME = "locatorName";
    /**
     * OPCODE_VALUE: key of the opcode value
     */
    public static final String OPCODE_VALUE = "opcodeValue";

    /**
     * VPN_NAME: the name of a VPN instance.
     */
    public static final String VPN_NAME = "vpnName";

    /**
     * PROTOCOL_TYPE: protocol-type
     */
    public static final String PROTOCOL_TYPE = "protocolType";

    private static final long serialVersionUID = 1291641282822674838L;

    /**
     * Each key constant above spells its field name here exactly; rename both together.
     */
    private String locatorName;
    private String opcodeValue;
    private String vpnName;
    private String protocolType;


    /**
     * @Description compute hash code
     **/
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();

        // Null fields add 0; vpnName and protocolType are left out so that the hash stays
        // consistent with equals.
        result = prime * result + ((this.locatorName == null) ? 0 : locatorName.hashCode());
        result = prime * result + ((this.opcodeValue == null) ? 0 : opcodeValue.hashCode());
        return result;
    }
    /**
     * Method Description: Convert equipment object information into information to be displayed
     *
     * @return String     Equipment object information to be displayed
     */
    @Override
    public String toString()
    {
        StringBuilder strBuf = new StringBuilder();
        // Produces text such as EndDt4Opcode [devID=..., vrID=..., locatorName=L1, opcodeValue=X,
        // vpnName=v1, protocolType=null] when protocolType is unset.
        strBuf.append(this.getClass().getSimpleName());
        strBuf.append(" [devID=");
        strBuf.append(this.getDevID());
        strBuf.append(", vrID=");
        strBuf.append(this.getVrID());
        strBuf.append(", locatorName=");
        strBuf.append(this.locatorName);
        strBuf.append(", opcodeValue=");
        strBuf.append(this.opcodeValue);
        strBuf.append(", vpnName=");
        strBuf.append(this.vpnName);
        strBuf.append(", protocolType=");
        strBuf.append(this.protocolType);
        strBuf.append(']');
        return strBuf.toString();
    }


    /**
     * @Description compare two EndDt4Opcodes
     **/
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // A mismatch in inherited state returns false before the class or fields are examined.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class comparison, so subclasses and the other opcode classes never compare equal
        // even with matching locator and opcode.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EndDt4Opcode other = (EndDt4Opcode) obj;
        // vpnName and protocolType are not compared: two objects with the same locator and opcode
        // but VPN names v1 and v2 are equal.
        return Objects.equals(this.opcodeValue, other.opcodeValue) && Objects.equals(this.locatorName, other.locatorName);
    }

    /**
     * Method Description: Get feature name
     *
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.SEGRIPV6;
    }

    public String getLocatorName()
    {
        return locatorName;
    }

    public String getOpcodeValue()
    {
        return opcodeValue;
    }

    public String getVpnName()
    {
        return vpnName;
    }

    public String getProtocolType()
    {
        return protocolType;
    }

    public void setLocatorName(String locatorName)
    {
        this.locatorName = locatorName;
    }

    public void setOpcodeValue(String opcodeValue)
    {
        this.opcodeValue = opcodeValue;
    }

    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    public void setProtocolType(String protocolType)
    {
        this.protocolType = protocolType;
    }


}
