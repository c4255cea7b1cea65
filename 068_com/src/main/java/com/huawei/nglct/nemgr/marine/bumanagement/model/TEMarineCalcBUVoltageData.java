/*
 * Holds the data of one BU voltage calculation: eight BigInteger values and one TEMarineBUPO
 * record, each set and read through plain getters and setters. Nothing checks or converts the
 * values. equals and hashCode both use all nine fields, so two instances are equal only when every
 * field matches, and equal instances always hash alike. Every field starts as null, and both
 * methods accept null in any field.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.math.BigInteger;

/**
 * 
 * 计算BU电压值以及相关的数据bean
 * 
 */
public class TEMarineCalcBUVoltageData
{
    /**
     * All nine fields start as null, and no setter rejects null, so code that reads them must
     * expect null unless it set the value itself.
     */
    private BigInteger userID;
    
    private BigInteger forceSwitch;
    
    private BigInteger faultType;
    
    private BigInteger controlUnit;
    
    private BigInteger faultLength;
    
    private BigInteger lineID;
    
    private TEMarineBUPO marineBUPO;
    
    private BigInteger buVoltage;
    
    private BigInteger resultCode;

    @Override
    public int hashCode()
    {
        // Folds the nine fields in a fixed order: multiply by 31, then add the field's hash, with
        // 0 for null; if every field is null, the result is 31 to the ninth power wrapped to int.
        final int prime = 31;
        int result = 1;
        // Changing any field while the object is a HashMap key or HashSet member changes this
        // value and strands the entry, because all nine fields feed the hash.
        result = prime * result + ((buVoltage == null) ? 0 : buVoltage.hashCode());
        result = prime * result + ((controlUnit == null) ? 0 : controlUnit.hashCode());
        result = prime * result + ((faultLength == null) ? 0 : faultLength.hashCode());
        result = prime * result + ((faultType == null) ? 0 : faultType.hashCode());
        result = prime * result + ((forceSwitch == null) ? 0 : forceSwitch.hashCode());
        result = prime * result + ((lineID == null) ? 0 : lineID.hashCode());
        result = prime * result + ((marineBUPO == null) ? 0 : marineBUPO.hashCode());
        result = prime * result + ((resultCode == null) ? 0 : resultCode.hashCode());
        result = prime * result + ((userID == null) ? 0 : userID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEMarineCalcBUVoltageData other = (TEMarineCalcBUVoltageData) obj;
        // Each field gets the same null-safe check: two nulls count as equal, and one null against
        // a value does not; the first field that differs returns false.
        if (buVoltage == null)
        {
            if (other.buVoltage != null)
            {
                return false;
            }
        }
        else
        {
            if (!buVoltage.equals(other.buVoltage))
            {
                return false;
            }
        }
        if (controlUnit == null)
        {
            if (other.controlUnit != null)
            {
                return false;
            }
        }
        else
        {
            if (!controlUnit.equals(other.controlUnit))
            {
                return false;
            }
        }
        if (faultLength == null)
        {
            if (other.faultLength != null)
            {
                return false;
            }
        }
        else
        {
            if (!faultLength.equals(other.faultLength))
            {
                return false;
            }
        }
        if (faultType == null)
        {
            if (other.faultType != null)
            {
                return false;
            }
        }
        else
        {
            if (!faultType.equals(other.faultType))
            {
                return false;
            }
        }
        if (forceSwitch == null)
        {
            if (other.forceSwitch != null)
            {
                return false;
            }
        }
        else
        {
            if (!forceSwitch.equals(other.forceSwitch))
            {
                return false;
            }
        }
        if (lineID == null)
        {
            if (other.lineID != null)
            {
                return false;
            }
        }
        else
        {
            if (!lineID.equals(other.lineID))
            {
                return false;
            }
        }
        if (marineBUPO == null)
        {
            if (other.marineBUPO != null)
            {
                return false;
            }
        }
        else
        {
            // The BU record is compared with its own equals, so the result for this field depends
            // on how TEMarineBUPO defines equality.
            if (!marineBUPO.equals(other.marineBUPO))
            {
                return false;
            }
        }
        if (resultCode == null)
        {
            if (other.resultCode != null)
            {
                return false;
            }
        }
        else
        {
            if (!resultCode.equals(other.resultCode))
            {
                return false;
            }
        }
        if (userID == null)
        {
            if (other.userID != null)
            {
                return false;
            }
        }
        else
        {
            if (!userID.equals(other.userID))
            {
                return false;
            }
        }
        // Reached only when all nine fields matched, which agrees with hashCode using the same
        // fields.
        return true;
    }

    /**
     * The getters return the stored reference and the setters store the caller's reference with no
     * copy and no check; BigInteger is immutable, so sharing those values is harmless.
     */
    public BigInteger getUserID()
    {
        return userID;
    }

    public void setUserID(BigInteger userID)
    {
        this.userID = userID;
    }

    public BigInteger getForceSwitch()
    {
        return forceSwitch;
    }

    public void setForceSwitch(BigInteger forceSwitch)
    {
        this.forceSwitch = forceSwitch;
    }

    public BigInteger getFaultType()
    {
        return faultType;
    }

    public void setFaultType(BigInteger faultType)
    {
        this.faultType = faultType;
    }

    public BigInteger getControlUnit()
    {
        return controlUnit;
    }

    public void setControlUnit(BigInteger controlUnit)
    {
        this.controlUnit = controlUnit;
    }

    public BigInteger getFaultLength()
    {
        return faultLength;
    }

    public void setFaultLength(BigInteger faultLength)
    {
        this.faultLength = faultLength;
    }

    public BigInteger getLineID()
    {
        return lineID;
    }

    public void setLineID(BigInteger lineID)
    {
        this.lineID = lineID;
    }

    public TEMarineBUPO getMarineBUPO()
    {
        return marineBUPO;
    }

    /**
     * Only the reference is kept, so later changes the caller makes to this record are seen here
     * and can alter hashCode and equals.
     */
    public void setMarineBUPO(TEMarineBUPO marineBUPO)
    {
        this.marineBUPO = marineBUPO;
    }

    public BigInteger getBuVoltage()
    {
        return buVoltage;
    }

    public void setBuVoltage(BigInteger buVoltage)
    {
        this.buVoltage = buVoltage;
    }

    public BigInteger getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(BigInteger resultCode)
    {
        this.resultCode = resultCode;
    }
}
