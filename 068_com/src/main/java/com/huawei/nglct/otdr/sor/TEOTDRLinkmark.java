/*
 * Holds one landmark record's twelve values, which package-private setters fill one at a time and
 * matching getters read back. getSize reports a byte length made of 32 fixed bytes plus the
 * comment array's length plus one more byte, so setComment must run before getSize. equals and
 * hashCode both cover all twelve fields and compare the comment array by its content. toString
 * joins the fields with commas.
 */
package com.huawei.nglct.otdr.sor;

import java.util.Arrays;

class TEOTDRLinkmark
{
    private short landmarkNumber;
    
    private String landmarkCode;
    
    private long landmarkLocationOptical;
    
    private short relatedEventNumber;
    
    private long longitudeOfGPSInformation;
    
    private long latitudeOfGPSInformation;
    
    private short fiberCorrectionFactorLeadinFib;
    
    private long sheathMarkerEnteringLandmark;
    
    private long sheathMarkerLeavingLandmark;
    
    private String unitsOfSheathMarkerLeavingLandmark;
    
    private short modeFieldDiameterLeavingLandmark;
    
    /**
     * Raw bytes held by reference; this stays null until setComment runs, and getSize reads its
     * length directly.
     */
    private byte[] comment;
    
    @Override
    public String toString()
    {
        // Appends the fields in declaration order, each followed by a comma including the last, so
        // the output always ends with ','. A null string or null comment prints as null.
        StringBuffer buf = new StringBuffer();
        buf.append(landmarkNumber).append(",");
        buf.append(landmarkCode).append(",");
        buf.append(landmarkLocationOptical).append(",");
        buf.append(relatedEventNumber).append(",");
        buf.append(longitudeOfGPSInformation).append(",");
        buf.append(latitudeOfGPSInformation).append(",");
        buf.append(fiberCorrectionFactorLeadinFib).append(",");
        buf.append(sheathMarkerEnteringLandmark).append(",");
        buf.append(sheathMarkerLeavingLandmark).append(",");
        buf.append(unitsOfSheathMarkerLeavingLandmark).append(",");
        buf.append(modeFieldDiameterLeavingLandmark).append(",");
        buf.append(Arrays.toString(comment)).append(",");
        return buf.toString();
    }
    
    /**
     * Returns 32 fixed bytes plus comment.length + 1. For a 5-byte comment that is 10 + 14 + 8 + 6
     * = 38. A null comment throws NullPointerException here.
     */
    int getSize()
    {
        int size = 0;
        size += 10;
        size += 14;
        size += 8;
        size += comment.length + 1;
        return size;
    }
    
    byte[] getComment()
    {
        return comment;
    }
    
    /**
     * Stores the caller's array itself rather than a copy, so later edits to that array change the
     * results of getSize, equals and hashCode.
     */
    void setComment(byte[] comment)
    {
        this.comment = comment;
    }
    
    short getFiberCorrectionFactorLeadinFib()
    {
        return fiberCorrectionFactorLeadinFib;
    }
    
    void setFiberCorrectionFactorLeadinFib(short fiberCorrectionFactorLeadinFib)
    {
        this.fiberCorrectionFactorLeadinFib = fiberCorrectionFactorLeadinFib;
    }
    
    String getLandmarkCode()
    {
        return landmarkCode;
    }
    
    void setLandmarkCode(String landmarkCode)
    {
        this.landmarkCode = landmarkCode;
    }
    
    long getLandmarkLocationOptical()
    {
        return landmarkLocationOptical;
    }
    
    void setLandmarkLocationOptical(long landmarkLocationOptical)
    {
        this.landmarkLocationOptical = landmarkLocationOptical;
    }
    
    short getLandmarkNumber()
    {
        return landmarkNumber;
    }
    
    void setLandmarkNumber(short landmarkNumber)
    {
        this.landmarkNumber = landmarkNumber;
    }
    
    long getLatitudeOfGPSInformation()
    {
        return latitudeOfGPSInformation;
    }
    
    void setLatitudeOfGPSInformation(long latitudeOfGPSInformation)
    {
        this.latitudeOfGPSInformation = latitudeOfGPSInformation;
    }
    
    long getLongitudeOfGPSInformation()
    {
        return longitudeOfGPSInformation;
    }
    
    void setLongitudeOfGPSInformation(long longitudeOfGPSInformation)
    {
        this.longitudeOfGPSInformation = longitudeOfGPSInformation;
    }
    
    short getModeFieldDiameterLeavingLandmark()
    {
        return modeFieldDiameterLeavingLandmark;
    }
    
    void setModeFieldDiameterLeavingLandmark(short modeFieldDiameterLeavingLandmark)
    {
        this.modeFieldDiameterLeavingLandmark = modeFieldDiameterLeavingLandmark;
    }
    
    short getRelatedEventNumber()
    {
        return relatedEventNumber;
    }
    
    void setRelatedEventNumber(short relatedEventNumber)
    {
        this.relatedEventNumber = relatedEventNumber;
    }
    
    long getSheathMarkerEnteringLandmark()
    {
        return sheathMarkerEnteringLandmark;
    }
    
    void setSheathMarkerEnteringLandmark(long sheathMarkerEnteringLandmark)
    {
        this.sheathMarkerEnteringLandmark = sheathMarkerEnteringLandmark;
    }
    
    long getSheathMarkerLeavingLandmark()
    {
        return sheathMarkerLeavingLandmark;
    }
    
    void setSheathMarkerLeavingLandmark(long sheathMarkerLeavingLandmark)
    {
        this.sheathMarkerLeavingLandmark = sheathMarkerLeavingLandmark;
    }
    
    String getUnitsOfSheathMarkerLeavingLandmark()
    {
        return unitsOfSheathMarkerLeavingLandmark;
    }
    
    void setUnitsOfSheathMarkerLeavingLandmark(String unitsOfSheathMarkerLeavingLandmark)
    {
        this.unitsOfSheathMarkerLeavingLandmark = unitsOfSheathMarkerLeavingLandmark;
    }
    
    @Override
    public int hashCode()
    {
        // Folds the same twelve fields that equals checks with the multiplier 31, so equal objects
        // hash alike. The comment array hashes by its content through Arrays.hashCode.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((comment == null) ? 0 : Arrays.hashCode(comment));
        result = PRIME * result + fiberCorrectionFactorLeadinFib;
        result = PRIME * result + ((landmarkCode == null) ? 0 : landmarkCode.hashCode());
        // Each long value folds its upper and lower 32 bits together by XOR into one int, the same
        // rule Long.hashCode uses.
        result = PRIME * result + (int)(landmarkLocationOptical ^ (landmarkLocationOptical >>> 32));
        result = PRIME * result + landmarkNumber;
        result = PRIME * result + (int)(latitudeOfGPSInformation ^ (latitudeOfGPSInformation >>> 32));
        result = PRIME * result + (int)(longitudeOfGPSInformation ^ (longitudeOfGPSInformation >>> 32));
        result = PRIME * result + modeFieldDiameterLeavingLandmark;
        result = PRIME * result + relatedEventNumber;
        result = PRIME * result + (int)(sheathMarkerEnteringLandmark ^ (sheathMarkerEnteringLandmark >>> 32));
        result = PRIME * result + (int)(sheathMarkerLeavingLandmark ^ (sheathMarkerLeavingLandmark >>> 32));
        result =
            PRIME * result
                + ((unitsOfSheathMarkerLeavingLandmark == null) ? 0 : unitsOfSheathMarkerLeavingLandmark.hashCode());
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
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // TEOTDRLinkmark.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRLinkmark other = (TEOTDRLinkmark)obj;
        // A null comment and a non-null comment differ. Two non-null arrays are equal when their
        // bytes match, even if they are distinct array objects.
        if (comment == null)
        {
            if (other.comment != null)
            {
                return false;
            }
        }
        else if (!Arrays.equals(comment, other.comment))
        {
            return false;
        }
        if (fiberCorrectionFactorLeadinFib != other.fiberCorrectionFactorLeadinFib)
        {
            return false;
        }
        // Both string fields use this null-safe pattern, in which two nulls count as equal.
        if (landmarkCode == null)
        {
            if (other.landmarkCode != null)
            {
                return false;
            }
        }
        else if (!landmarkCode.equals(other.landmarkCode))
        {
            return false;
        }
        // The remaining primitive fields compare by value. The order of the checks only decides
        // which mismatch returns first.
        if (landmarkLocationOptical != other.landmarkLocationOptical)
        {
            return false;
        }
        if (landmarkNumber != other.landmarkNumber)
        {
            return false;
        }
        if (latitudeOfGPSInformation != other.latitudeOfGPSInformation)
        {
            return false;
        }
        if (longitudeOfGPSInformation != other.longitudeOfGPSInformation)
        {
            return false;
        }
        if (modeFieldDiameterLeavingLandmark != other.modeFieldDiameterLeavingLandmark)
        {
            return false;
        }
        if (relatedEventNumber != other.relatedEventNumber)
        {
            return false;
        }
        if (sheathMarkerEnteringLandmark != other.sheathMarkerEnteringLandmark)
        {
            return false;
        }
        if (sheathMarkerLeavingLandmark != other.sheathMarkerLeavingLandmark)
        {
            return false;
        }
        if (unitsOfSheathMarkerLeavingLandmark == null)
        {
            if (other.unitsOfSheathMarkerLeavingLandmark != null)
            {
                return false;
            }
        }
        else if (!unitsOfSheathMarkerLeavingLandmark.equals(other.unitsOfSheathMarkerLeavingLandmark))
        {
            return false;
        }
        return true;
    }
    
}
