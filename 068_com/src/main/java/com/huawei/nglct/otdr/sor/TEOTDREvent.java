package com.huawei.nglct.otdr.sor;

import java.util.Arrays;

/**
 * The class to store the data of event
 *
 */
public class TEOTDREvent implements Comparable
{

    /**
     * The identifier of the event, in the index field
     */
    private short eventIndexID;

    /**
     * The time since launch at which the event occurs
     */
    private long propagationTime;

    /**
     * The attenuation coefficient leading directly up to the event
     */
    private short attenuationCoefficientLeadFib;

    /**
     * The loss for the event
     */
    private short eventLoss;

    /**
     * The reflectance of the event
     */
    private long eventReflectance;

    /**
     * The Event classification-code
     */
    private String eventCode;

    /**
     * The technique employed to measure the loss of the event
     */
    private String lossMeasurementTechnique;

    /**
     * The marker locations associated with the event
     */
    private long[] markerLocations = new long[5];

    /**
     * The comment associated with the event
     */
    private byte[] comment = null;

    /**
     * Get the size of the whole event
     * @return result of the size
     */
    int getSize()
    {
        // The size is 14 + 8 + 20 + comment length + 1. For example, a 10-byte comment gives 53.
        int size = 0;

        size += 14;

        size += 8;

        // marker locations, 4 bytes each
        size += 20;

        // comment with its terminator
        size += comment.length + 1;

        // comment must be set before calling, or comment.length throws NullPointerException.
        return size;
    }

    /**
     * Get the attenuation Coefficient leading to the fiber of the whole event
     * @return attenuCoefficinetLeadFib
     */
    public short getAttenuationCoefficientLeadFib()
    {
        return attenuationCoefficientLeadFib;
    }

    /**
     * Set the attenuation Coefficient leading to the fiber of the whole event
     * @param attenuationCoefficientLeadFib AttenCoefficinetLeadFib to be set
     */
    void setAttenuationCoefficientLeadFib(short attenuationCoefficientLeadFib)
    {
        this.attenuationCoefficientLeadFib = attenuationCoefficientLeadFib;
    }

    /**
     * Get the comment of the whole event
     * @return comment
     */
    public byte[] getComment()
    {
        // This returns the internal array, not a copy.
        return comment;//NOPMD
    }

    /**
     * Set the comment of the whole event
     * @param comment the comment of the whole event
     */
    void setComment(byte[] comment)
    {
        this.comment = comment;//NOPMD
    }

    /**
     * Get the event code of the whole event
     * @return code
     */
    public String getEventCode()
    {
        return eventCode;
    }

    /**
     * Set the code of the whole event
     * @param eventCode the event code to be set
     */
    void setEventCode(String eventCode)
    {
        this.eventCode = eventCode;
    }

    /**
     * Get the loss of the event
     * @return loss of the event
     */
    public short getEventLoss()
    {
        return eventLoss;
    }

    /**
     * Set the loss of the event
     * @param eventLoss the event loss to be set
     */
    void setEventLoss(short eventLoss)
    {
        this.eventLoss = eventLoss;
    }

    /**
     * Get the id of the event
     * @return eventID
     */
    public short getEventIndexID()
    {
        return eventIndexID;
    }

    /**
     * Set the number of the event
     * @param eventNumber the number of the event
     */
    void setEventIndexID(short eventNumber)
    {
        this.eventIndexID = eventNumber;
    }

    /**
     * Get the PropagationTime of the event
     * @return propagationTime
     */
    public long getPropagationTime()
    {
        return propagationTime;
    }

    /**
     * Set the PropagationTime of the event
     * @param eventPropagationTime the propagation time to be set
     */
    void setPropagationTime(long eventPropagationTime)
    {
        this.propagationTime = eventPropagationTime;
    }

    /**
     * Get the Reflectance of the event
     * @return eventReflectance
     */
    public long getEventReflectance()
    {
        return eventReflectance;
    }

    /**
     * Set the Reflectance of the event
     * @param eventReflectance the event Reflectance to be set
     */
    void setEventReflectance(long eventReflectance)
    {
        this.eventReflectance = eventReflectance;
    }

    /**
     * Get the Loss Measurement Technique of the whole event
     * @return lossMeasuTechni
     */
    public String getLossMeasurementTechnique()
    {
        return lossMeasurementTechnique;
    }

    /**
     * Set the Loss Measurement Technique of the whole event
     * @param lossMeasurementTechnique the technique of the loss measurement
     */
    void setLossMeasurementTechnique(String lossMeasurementTechnique)
    {
        this.lossMeasurementTechnique = lossMeasurementTechnique;
    }

    /**
     * Get the Marker Locations of the whole event
     * @return markerLocations
     */
    long[] getMarkerLocations()
    {
        return markerLocations;
    }

    /**
     * Set the Marker Locations of the whole event
     * @param markerLocations the marker locations of the whole event
     */
    void setMarkerLocations(long[] markerLocations)
    {
        // The array is stored as given. getSize always counts 20 marker bytes, whatever this
        // array's length.
        this.markerLocations = markerLocations;
    }

    /**
     * The hash uses the same fields as equals, with arrays compared by content, so equal events
     * hash equally.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + attenuationCoefficientLeadFib;
        result = PRIME * result + ((comment == null) ? 0 : Arrays.hashCode(comment));
        result = PRIME * result
                + ((eventCode == null) ? 0 : eventCode.hashCode());
        result = PRIME * result + eventLoss;
        result = PRIME * result + eventIndexID;
        // A long is folded to an int by XOR-ing its high and low halves, the same as
        // Long.hashCode.
        result = PRIME * result
                + (int) (propagationTime ^ (propagationTime >>> 32));
        result = PRIME * result
                + (int) (eventReflectance ^ (eventReflectance >>> 32));
        result = PRIME
                * result
                + ((lossMeasurementTechnique == null) ? 0
                        : lossMeasurementTechnique.hashCode());
        result = PRIME * result + (hashCode(markerLocations));
        return result;
    }

    /**
     * Determine whether the two objects are the same by comparing their fields
     * @param obj the object to determine with this object
     * @return true if they have the same content
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Classes are compared exactly, so a subclass instance is never equal to a TEOTDREvent.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TEOTDREvent other = (TEOTDREvent) obj;
        if (attenuationCoefficientLeadFib != other.attenuationCoefficientLeadFib) {
            return false;
        }
        if (comment == null) {
            if (other.comment != null) {
                return false;
            }
        }
        else if (!Arrays.equals(comment, other.comment)) {
            return false;
        }
        if (eventCode == null) {
            if (other.eventCode != null) {
                return false;
            }
        }
        else if (!eventCode.equals(other.eventCode)) {
            return false;
        }
        if (eventIndexID != other.eventIndexID) {
            return false;
        }
        if (eventLoss != other.eventLoss) {
            return false;
        }
        if (eventReflectance != other.eventReflectance) {
            return false;
        }
        if (lossMeasurementTechnique == null) {
            if (other.lossMeasurementTechnique != null) {
                return false;
            }
        }
        else if (!lossMeasurementTechnique
                .equals(other.lossMeasurementTechnique))
        {
            return false;
        }
        if (!Arrays.equals(markerLocations, other.markerLocations)) {
            return false;
        }
        if (propagationTime != other.propagationTime) {
            return false;
        }
        return true;
    }

    /**
     * To determine the hash result of the array
     * @param array the array
     * @return the hashCode bits of the element
     */
    private static int hashCode(long[] array)
    {
        // Each element is folded as in Arrays.hashCode(long[]). A null array hashes to 0.
        final int PRIME = 31;
        if (array == null) {
            return 0;
        }

        int result = 1;
        for (int index = 0; index < array.length; index++) {
            result = PRIME * result + (int) (array[index] ^ (array[index] >>> 32));
        }

        return result;
    }

    /**
     * To get the string result of the event
     * @return the string result of the event
     */
    @Override
    public String toString()
    {
        // Fields are written comma-separated in declaration order, with a trailing comma. The
        // comment prints as byte numbers, for example "[65, 66]".
        StringBuffer buf = new StringBuffer();
        buf.append(eventIndexID).append(",");
        buf.append(propagationTime).append(",");
        buf.append(attenuationCoefficientLeadFib).append(",");
        buf.append(eventLoss).append(",");
        buf.append(eventReflectance).append(",");
        buf.append(eventCode).append(",");
        buf.append(lossMeasurementTechnique).append(",");

        for (int i = 0; i < markerLocations.length; i++)
        {
            buf.append(markerLocations[i]).append(",");
        }

        buf.append(Arrays.toString(comment)).append(",");

        return buf.toString();
    }

    /**
     * To compare this event with the object obj to Sort, and return the differ
     * @param obj the object to compare with this event
     * @return differ between then
     */
    @Override
    public int compareTo(Object obj)
    {
        if (this == obj)
        {
            return 0;
        }
        if (obj == null)
        {
            // Null and objects of other classes compare as smaller than this event.
            return 1;
        }
        if (getClass() != obj.getClass())
        {
            return 1;
        }

        TEOTDREvent other = (TEOTDREvent) obj;
        // Ordering uses only eventIndexID, while equals compares every field. Two shorts
        // subtracted as ints stay within -65535..65535, so the result cannot overflow.
        return this.eventIndexID - other.eventIndexID;
    }

}
