/*
 * Holds the decoded contents of a key events block: the event count as read, the list of parsed
 * events, and a trailer of end-to-end loss, optical return loss and their marker positions. The
 * key events interpreter fills it through the package-private setters after it sets the block ID
 * on the superclass. Outside code reads the events through the public getter. toString, equals and
 * hashCode all work over the same eight fields.
 */
package com.huawei.nglct.otdr.sor;

import java.util.ArrayList;
import java.util.List;

/**
 * class about key events <br>
 * 
 */
public class TEOTDRKeyEventsBlock extends TEOTDRSimpleBlock {

    /**
     * Signed 16-bit count as stored in the data. It can be larger than events.size(), because the
     * interpreter stops reading events when it reaches the end of the array.
     */
    private short eventCount;

    /**
     * Elements are TEOTDREvent objects in file order. The list starts empty and setEvents replaces
     * it as a whole.
     */
    private List events = new ArrayList();

    /**
     * Read as a 32-bit little-endian value and sign-extended into a long. The four marker-position
     * fields below are read the same way.
     */
    private long endtoEndLoss;

    /**
     * The only 16-bit field in the trailer. It is read between the end-to-end markers and the
     * return-loss markers.
     */
    private short opticalReturnLoss;

    private long startEndtoEndMarkerPositions;

    private long finishEndtoEndMarkerPositions;

    private long startOpticalReturnLossMarkerPosition;

    private long finishOpticalReturnLossMarkerPosition;

    /**
     * <br>
     * 
     * @return String
     */
    @Override
    public String toString() {
        // Joins the eight fields, each followed by a comma, so the result ends with a trailing
        // comma. The events list prints through List.toString, e.g. "2,[a, b],5,...,".
        StringBuffer buf = new StringBuffer();

        buf.append(this.eventCount).append(",");
        buf.append(this.events).append(",");
        buf.append(this.endtoEndLoss).append(",");
        buf.append(this.opticalReturnLoss).append(",");
        buf.append(this.startEndtoEndMarkerPositions).append(",");
        buf.append(this.finishEndtoEndMarkerPositions).append(",");
        buf.append(this.startOpticalReturnLossMarkerPosition).append(",");
        buf.append(this.finishOpticalReturnLossMarkerPosition).append(",");

        return buf.toString();
    }

    /**
     * @return long endtoEndLoss.
     */
    long getEndtoEndLoss() {
        return endtoEndLoss;
    }

    /**
     * @param endtoEndLoss
     *            endtoEndLoss.
     */
    void setEndtoEndLoss(final long endtoEndLoss) {
        this.endtoEndLoss = endtoEndLoss;
    }

    /**
     * @return List it's element is class TEOTDREvent
     */
    public List getEvents() {
        // Returns the live list, not a copy. Changing it changes this block's equals and hashCode
        // results.
        return events;
    }

    /**
     * 
     * @param events
     *            {@link #events}
     */
    void setEvents(final List events) {
        // Keeps the caller's list reference as is. A null list is accepted, and equals and
        // hashCode handle it.
        this.events = events;
    }

    /**
     * @return long finishEndtoEndMarkerPositions.
     */
    long getFinishEndtoEndMarkerPositions() {
        return finishEndtoEndMarkerPositions;
    }

    /**
     * @param finishEndtoEndMarkerPositions
     *            finishEndtoEndMarkerPositions.
     */
    void setFinishEndtoEndMarkerPositions(final long finishEndtoEndMarkerPositions) {
        this.finishEndtoEndMarkerPositions = finishEndtoEndMarkerPositions;
    }

    /**
     * @return finishOpticalReturnLossMarkerPosition.
     */
    long getFinishOpticalReturnLossMarkerPosition() {
        return finishOpticalReturnLossMarkerPosition;
    }

    /**
     * @param finishOpticalReturnLossMarkerPosition
     */
    void setFinishOpticalReturnLossMarkerPosition(final long finishOpticalReturnLossMarkerPosition) {
        this.finishOpticalReturnLossMarkerPosition = finishOpticalReturnLossMarkerPosition;
    }

    /**
     * @return short eventCount
     */
    short getEventCount() {
        return eventCount;
    }

    /**
     * 
     * @param numberOfKeyEvents
     *            {@link #eventCount}
     */
    void setEventCount(final short numberOfKeyEvents) {
        this.eventCount = numberOfKeyEvents;
    }

    /**
     * 
     * @return short {@link #opticalReturnLoss}
     */
    short getOpticalReturnLoss() {
        return opticalReturnLoss;
    }

    /**
     * 
     * @param opticalReturnLoss
     *            {@link #opticalReturnLoss}
     */
    void setOpticalReturnLoss(final short opticalReturnLoss) {
        this.opticalReturnLoss = opticalReturnLoss;
    }

    /**
     * @return long startEndtoEndMarkerPositions.
     */
    long getStartEndtoEndMarkerPositions() {
        return startEndtoEndMarkerPositions;
    }

    /**
     * @param startEndtoEndMarkerPositions
     *            startEndtoEndMarkerPositions.
     */
    void setStartEndtoEndMarkerPositions(final long startEndtoEndMarkerPositions) {
        this.startEndtoEndMarkerPositions = startEndtoEndMarkerPositions;
    }

    /**
     * @return long startOpticalReturnLossMarkerPosition
     */
    long getStartOpticalReturnLossMarkerPosition() {
        return startOpticalReturnLossMarkerPosition;
    }

    /**
     * @param startOpticalReturnLossMarkerPosition
     *            startOpticalReturnLossMarkerPosition.
     */
    void setStartOpticalReturnLossMarkerPosition(final long startOpticalReturnLossMarkerPosition) {
        this.startOpticalReturnLossMarkerPosition = startOpticalReturnLossMarkerPosition;
    }

    /**
     * <br>
     * 
     * @return int <br>
     */
    @Override
    public int hashCode() {
        // Folds each long to an int with v ^ (v >>> 32) before the 31-multiplier step. For v = -1
        // the high and low halves cancel and give 0.
        final int PRIME = 31;
        // Uses only the fields compared in equals.
        int result = 1;
        result = PRIME * result + (int) (this.endtoEndLoss ^ (this.endtoEndLoss >>> 32));
        result = PRIME * result + (this.events == null ? 0 : this.events.hashCode());
        result =
                PRIME
                        * result
                        + (int) (this.finishEndtoEndMarkerPositions ^ (this.finishEndtoEndMarkerPositions >>> 32));
        result =
                PRIME
                        * result
                        + (int) (this.finishOpticalReturnLossMarkerPosition
                                ^ (this.finishOpticalReturnLossMarkerPosition >>> 32));
        // Short fields add their signed value directly, so a negative count lowers the hash.
        result = PRIME * result + this.eventCount;
        result = PRIME * result + this.opticalReturnLoss;
        result =
                PRIME
                        * result
                        + (int) (this.startEndtoEndMarkerPositions ^ (this.startEndtoEndMarkerPositions >>> 32));
        result =
                PRIME
                        * result
                        + (int) (this.startOpticalReturnLossMarkerPosition ^ (this.startOpticalReturnLossMarkerPosition >>> 32));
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

        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        final TEOTDRKeyEventsBlock other = (TEOTDRKeyEventsBlock) obj;

        if (this.endtoEndLoss != other.endtoEndLoss) {
            return false;
        }

        if (this.eventCount != other.eventCount) {
            return false;
        }

        // Null-safe list comparison. List.equals compares element by element in order, so the same
        // events in a different order are unequal.
        if (this.events == null) {
            if (other.events != null) {
                return false;
            }

        } else if (!this.events.equals(other.events)) {
            return false;
        }

        if (this.finishEndtoEndMarkerPositions != other.finishEndtoEndMarkerPositions) {
            return false;
        }

        if (this.finishOpticalReturnLossMarkerPosition != other.finishOpticalReturnLossMarkerPosition) {
            return false;
        }

        if (this.opticalReturnLoss != other.opticalReturnLoss) {
            return false;
        }

        if (this.startEndtoEndMarkerPositions != other.startEndtoEndMarkerPositions) {
            return false;
        }

        if (this.startOpticalReturnLossMarkerPosition != other.startOpticalReturnLossMarkerPosition) {
            return false;
        }

        return true;
    }

}
