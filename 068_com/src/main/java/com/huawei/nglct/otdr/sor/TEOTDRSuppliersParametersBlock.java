/*
 * Holds the supplier parameters of a block on top of the block ID, number and size kept by
 * TEOTDRSimpleBlock. These are the supplier name, mainframe ID and serial, optical module ID and
 * serial, software revision, and a free "other" field. TEOTDRSuppliersParametersBlockInterpreter
 * creates the block and fills it through the setters, which, like the class itself, are visible
 * only inside this package. Equality and hashing first defer to the superclass for the block
 * fields, then cover the seven strings, with null matching only null.
 */
package com.huawei.nglct.otdr.sor;

class TEOTDRSuppliersParametersBlock extends TEOTDRSimpleBlock
{
    private String supplierName;

    private String mainframeID;

    private String mainframeSN;

    private String opticalModuleID;

    private String opticalModuleSN;

    private String softwareRevision;

    private String other;

    /**
     * Writes the seven field names themselves, each followed by a comma, giving
     * "supplierName,mainframeID,mainframeSN,opticalModuleID,opticalModuleSN,softwareRevision,other,";
     * neither the stored values nor the block fields appear.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("supplierName").append(",");
        buf.append("mainframeID").append(",");
        buf.append("mainframeSN").append(",");
        buf.append("opticalModuleID").append(",");
        buf.append("opticalModuleSN").append(",");
        buf.append("softwareRevision").append(",");
        buf.append("other").append(",");
        return buf.toString();
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        // Seeds with the block hash, then folds the strings in alphabetical field order, with each
        // null adding 0; reordering these lines changes every hash value produced.
        int result = super.hashCode();
        result = PRIME * result + ((this.mainframeID == null) ? 0 : this.mainframeID.hashCode());
        result = PRIME * result + ((this.mainframeSN == null) ? 0 : this.mainframeSN.hashCode());
        result = PRIME * result + ((this.opticalModuleID == null) ? 0 : this.opticalModuleID.hashCode());
        result = PRIME * result + ((this.opticalModuleSN == null) ? 0 : this.opticalModuleSN.hashCode());
        result = PRIME * result + ((this.other == null) ? 0 : this.other.hashCode());
        result = PRIME * result + ((this.softwareRevision == null) ? 0 : this.softwareRevision.hashCode());
        result = PRIME * result + ((this.supplierName == null) ? 0 : this.supplierName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // super.equals already returns false for null or for an object of another runtime class,
        // so by the cast below, obj is a block of this exact class.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRSuppliersParametersBlock other = (TEOTDRSuppliersParametersBlock) obj;
        if (this.mainframeID == null)
        {
            if (other.mainframeID != null)
            {
                return false;
            }
        }
        else if (!this.mainframeID.equals(other.mainframeID))
        {
            return false;
        }
        if (this.mainframeSN == null)
        {
            if (other.mainframeSN != null)
            {
                return false;
            }
        }
        else if (!this.mainframeSN.equals(other.mainframeSN))
        {
            return false;
        }
        if (this.opticalModuleID == null)
        {
            if (other.opticalModuleID != null)
            {
                return false;
            }
        }
        else if (!this.opticalModuleID.equals(other.opticalModuleID))
        {
            return false;
        }
        if (this.opticalModuleSN == null)
        {
            if (other.opticalModuleSN != null)
            {
                return false;
            }
        }
        else if (!this.opticalModuleSN.equals(other.opticalModuleSN))
        {
            return false;
        }
        // The local variable other hides the field of the same name, so the field is reached here
        // as this.other, and on the compared block as other.other.
        if (this.other == null)
        {
            if (other.other != null)
            {
                return false;
            }
        }
        else if (!this.other.equals(other.other))
        {
            return false;
        }
        if (this.softwareRevision == null)
        {
            if (other.softwareRevision != null)
            {
                return false;
            }
        }
        else if (!this.softwareRevision.equals(other.softwareRevision))
        {
            return false;
        }
        if (this.supplierName == null)
        {
            if (other.supplierName != null)
            {
                return false;
            }
        }
        else if (!this.supplierName.equals(other.supplierName))
        {
            return false;
        }
        return true;
    }

    /**
     * These accessors have package access only, so values are set from within this package, as the
     * interpreter does.
     */
    String getMainframeID()
    {
        return mainframeID;
    }

    void setMainframeID(String mainframeID)
    {
        this.mainframeID = mainframeID;
    }

    String getMainframeSN()
    {
        return mainframeSN;
    }

    void setMainframeSN(String mainframeSN)
    {
        this.mainframeSN = mainframeSN;
    }

    String getOpticalModuleID()
    {
        return opticalModuleID;
    }

    void setOpticalModuleID(String opticalModuleID)
    {
        this.opticalModuleID = opticalModuleID;
    }

    String getOpticalModuleSN()
    {
        return opticalModuleSN;
    }

    void setOpticalModuleSN(String opticalModuleSN)
    {
        this.opticalModuleSN = opticalModuleSN;
    }

    String getOther()
    {
        return other;
    }

    void setOther(String other)
    {
        this.other = other;
    }

    String getSoftwareRevision()
    {
        return softwareRevision;
    }

    void setSoftwareRevision(String softwareRevision)
    {
        this.softwareRevision = softwareRevision;
    }

    String getSupplierName()
    {
        return supplierName;
    }

    void setSupplierName(String supplierName)
    {
        this.supplierName = supplierName;
    }
}
