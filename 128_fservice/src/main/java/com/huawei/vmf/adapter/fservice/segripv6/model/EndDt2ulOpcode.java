/*
 * Holds one opcode entry for the SEGRIPV6 feature as a deployable model object, with a locator
 * name, an opcode value and a bdId, and string keys that spell out those property names. Equality
 * and hashing rely on the superclass state plus locatorName and opcodeValue only. toString also
 * lists bdId and the devID and vrID values from inherited getters.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EndDt2ulOpcode extends DeployableMO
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
     * BD_ID: the ID of a BD.
     */
    public static final String BD_ID = "bdId";

    private static final long serialVersionUID = 139856469758090609L;

    /**
     * The key constants above must keep spelling these field names exactly.
     */
    private String locatorName;
    private String opcodeValue;
    private Integer bdId;


    /**
     * @Description compute hash code
     **/
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();

        // A null field counts as 0; bdId stays out of the hash because equals ignores it too.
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
        // Result looks like EndDt2ulOpcode [devID=..., vrID=..., locatorName=L1, opcodeValue=X,
        // bdId=7]; a null bdId prints as null.
        strBuf.append(this.getClass().getSimpleName());
        strBuf.append(" [devID=");
        strBuf.append(this.getDevID());
        strBuf.append(", vrID=");
        strBuf.append(this.getVrID());
        strBuf.append(", locatorName=");
        strBuf.append(this.locatorName);
        strBuf.append(", opcodeValue=");
        strBuf.append(this.opcodeValue);
        strBuf.append(", bdId=");
        strBuf.append(this.bdId);
        strBuf.append(']');
        return strBuf.toString();
    }


    /**
     * @Description compare two EndDt2ulOpcodes
     **/
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass check must pass first, and its failure skips the field comparison.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact runtime class must match, so instances of subclasses or of the sibling opcode
        // classes are never equal to this one.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EndDt2ulOpcode other = (EndDt2ulOpcode) obj;
        // Identity rests on opcode and locator only; differing bdId values do not make two objects
        // unequal.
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

    public Integer getBdId()
    {
        return bdId;
    }

    public void setLocatorName(String locatorName)
    {
        this.locatorName = locatorName;
    }

    public void setOpcodeValue(String opcodeValue)
    {
        this.opcodeValue = opcodeValue;
    }

    public void setBdId(Integer bdId)
    {
        this.bdId = bdId;
    }


}
