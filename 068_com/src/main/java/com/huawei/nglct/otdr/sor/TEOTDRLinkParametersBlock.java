/*
 * Holds a decoded link parameters block: the landmark count as read and the list of parsed
 * landmarks. The link parameters interpreter fills it through the package-private setters.
 * toString and equals work over these two fields. hashCode also mixes in the superclass hash.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

/**
 * class about link parameters <br>
 * 
 */
class TEOTDRLinkParametersBlock extends TEOTDRSimpleBlock {

    /**
     * Signed 16-bit count from the data. The list can hold fewer entries, because the interpreter
     * stops reading at the end of the array.
     */
    private short totalNumberOfLandmarks;

    /**
     * Elements are TEOTDRLinkmark objects in file order. setLandmarks replaces the list as a whole
     * and keeps the caller's reference.
     */
    private List landmarks = new ArrayList();

    
    /**
     * <br>
     * 
     * @return List it's element is class TEOTDRLinkmark
     */
    List getLandmarks() {
        // Returns the live list, so changes to it alter the results of equals and hashCode.
        return landmarks;
    }

    
    /**
     * @param landmarks
     *            landmarks.
     */
    void setLandmarks(final List landmarks) {
        this.landmarks = landmarks;
    }

    
    /**
     * <br>
     * 
     * @return short
     */
    short getTotalNumberOfLandmarks() {
        return totalNumberOfLandmarks;
    }

    
    /**
     * total number of LandMark
     * @param totalNumberOfLandmarks
     *            totalNumberOfLandmarks.
     */
    void setTotalNumberOfLandmarks(final short totalNumberOfLandmarks) {
        this.totalNumberOfLandmarks = totalNumberOfLandmarks;
    }

    
    /**
     * <br>
     * 
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        // The output ends with a trailing comma, e.g. "2,[x, y],".
        buf.append(this.totalNumberOfLandmarks).append(",");
        buf.append(this.landmarks).append(",");

        return buf.toString();
    }

    
    /**
     * <br>
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        // Starts from the superclass hash rather than 1, then folds in the list and the count with
        // multiplier 31.
        int result = super.hashCode();
        result = PRIME * result + ((landmarks == null) ? 0 : landmarks.hashCode());
        result = PRIME * result + totalNumberOfLandmarks;
        return result;
    }

    
    /**
     * <br>
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires an exact class match, so subclass instances are never equal to an instance of
        // this class.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final TEOTDRLinkParametersBlock other = (TEOTDRLinkParametersBlock) obj;

        if (landmarks == null) {
            if (other.landmarks != null) {
                return false;
            }

        } else if (!landmarks.equals(other.landmarks)) {
            return false;
        }

        if (totalNumberOfLandmarks != other.totalNumberOfLandmarks) {
            return false;
        }

        return true;
    }

}
