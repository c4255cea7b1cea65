/*
 * Holds the measurement parameters of one trace as mutable fields and builds an instance from one
 * indexed row of a Datainterface. convertDatainterface reads each named entry of that row as text.
 * It stores strings unchanged and parses numbers with the standard boxed-type parsers before
 * passing each result through the matching setter, so any unparsable number stops the conversion
 * with an exception. equals and hashCode use null-safe checks for the string fields and bit
 * patterns for the float fields, and they visit the fields in the same order. This keeps the two
 * methods consistent for use in hash-based collections while an instance is not mutated.
 */
package com.huawei.nglct.otdr.appletgraph.chartinfo;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

/**
 * The Trace parameters for one graph ^  
 */
public class TEOTDRGraphTraceParamsInfo {
    //Comment.  
    private String comment = null;
    //Supplier name.  
    private String supplierName = null;
    //Time and date.  
    private String dateTimeStamp = null;
    //Wave length.  
    private float waveLength = 0.0f;
    //Pulse widths used.  
    private int pulseWidthsUsed = -1;
    //Distance.  
    private float measureRangeDistance = 0.0f;
    //Loss threshold.  
    private float lossThreshold = 0.0f;
    //Reflectance threshold.  
    private float reflectanceThreshold = 0.0f;
    //End of fiber threshold.  
    private float endOfFiberThreshold = 0.0f;
    //File type.  
    private String fileType = null;
    //Monitor type.  
    private String monitorType = null;
    private float monitorOpticalPower = 0.0f;
    private float receiveOpticalPower = 0.0f;
    private float sampleRate = 0.0f;
    private String codeType = null;
    /**
     * Starts at -1, like pulseWidthsUsed, and keeps that value until a setter or
     * convertDatainterface assigns it.
     */
    private short numberOfCodeBits = -1;
    private String filterMethod = null;
    /**
     * Stored as a whole number even though convertDatainterface reads it from text that may
     * contain a fraction; see the truncation there.
     */
    private long lengthCoefficient = 0;

    /**
     * convertDatainterface fills this from the row entry named sampleTimes, not from an entry with
     * this field's name.
     */
    private long numberOfAverages=0;

    public long getNumberOfAverages() {
        return numberOfAverages;
    }

    public void setNumberOfAverages(long numberOfAverages) {
        this.numberOfAverages = numberOfAverages;
    }

    /**
     * Get the comment ^  
     * @return the comment
     */
    public String getComment() {
        return comment;
    }
    /**
     * Set the comment ^  
     * @param comment the comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
    /**
     * Get the supplier name. ^  
     * @return the supplierName
     */
    public String getSupplierName() {
        return supplierName;
    }
    /**
     * Set the supplier name. ^  
     * @param supplierName the supplierName to set
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
    /**
     * Get the date time stamp ^  
     * @return the dateTimeStamp
     */
    public String getDateTimeStamp() {
        return dateTimeStamp;
    }
    /**
     * Set the date time stamp ^  
     * @param dateTimeStamp the dateTimeStamp to set
     */
    public void setDateTimeStamp(String dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }
    /**
     * Get the wave length ^  
     * @return the waveLength
     */
    public float getWaveLength() {
        return waveLength;
    }
    /**
     * Set the wave length ^  
     * @param waveLength the waveLength to set
     */
    public void setWaveLength(float waveLength) {
        this.waveLength = waveLength;
    }
    /**
     * Get the pulse widths used. ^  
     * @return the pulseWidthsUsed
     */
    public int getPulseWidthsUsed() {
        return pulseWidthsUsed;
    }
    /**
     * Set the pulse widths used. ^  
     * @param pulseWidthsUsed the pulseWidthsUsed to set
     */
    public void setPulseWidthsUsed(int pulseWidthsUsed) {
        this.pulseWidthsUsed = pulseWidthsUsed;
    }
    /**
     * Get the measure range distance. ^  
     * @return the measureRangeDistance
     */
    public float getMeasureRangeDistance() {
        return measureRangeDistance;
    }
    /**
     * Set measure range distance. ^  
     * @param measureRangeDistance the measureRangeDistance to set
     */
    public void setMeasureRangeDistance(float measureRangeDistance) {
        this.measureRangeDistance = measureRangeDistance;
    }
    /**
     * Get the loss threshold. ^  
     * @return the lossThreshold
     */
    public float getLossThreshold() {
        return lossThreshold;
    }
    /**
     * Set the loss threshold. ^  
     * @param lossThreshold the lossThreshold to set
     */
    public void setLossThreshold(float lossThreshold) {
        this.lossThreshold = lossThreshold;
    }
    /**
     * Get the reflectance threshold. ^  
     * @return the reflectanceThreshold
     */
    public float getReflectanceThreshold() {
        return reflectanceThreshold;
    }
    /**
     * Set the reflectance threshold. ^  
     * @param reflectanceThreshold the reflectanceThreshold to set
     */
    public void setReflectanceThreshold(float reflectanceThreshold) {
        this.reflectanceThreshold = reflectanceThreshold;
    }
    /**
     * Get the end of fiber threshold. ^  
     * @return the endOfFiberThreshold
     */
    public float getEndOfFiberThreshold() {
        return endOfFiberThreshold;
    }
    /**
     * Set the end of fiber threshold. ^  
     * @param endOfFiberThreshold the endOfFiberThreshold to set
     */
    public void setEndOfFiberThreshold(float endOfFiberThreshold) {
        this.endOfFiberThreshold = endOfFiberThreshold;
    }
    /**
     * Get the file type. ^  
     * @return the fileType
     */
    public String getFileType() {
        return fileType;
    }
    /**
     * Set the file type. ^  
     * @param fileType the fileType to set
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public float getMonitorOpticalPower() {
        return monitorOpticalPower;
    }

    public void setMonitorOpticalPower(float monitorOpticalPower) {
        this.monitorOpticalPower = monitorOpticalPower;
    }

    public float getReceiveOpticalPower() {
        return receiveOpticalPower;
    }

    public void setReceiveOpticalPower(float ReceiveOpticalPower) {
        this.receiveOpticalPower = ReceiveOpticalPower;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public short getNumberOfCodeBits() {
        return numberOfCodeBits;
    }

    public void setNumberOfCodeBits(short numberOfCodeBits) {
        this.numberOfCodeBits = numberOfCodeBits;
    }

    public String getFilterMethod() {
        return filterMethod;
    }

    public void setFilterMethod(String filterMethod) {
        this.filterMethod = filterMethod;
    }

    public long getLengthCoefficient() {
        return lengthCoefficient;
    }

    public void setLengthCoefficient(long lengthCoefficient) {
        this.lengthCoefficient = lengthCoefficient;
    }

    /**
     * Get the monitor type ^  
     * @return the monitorType
     */
    public String getMonitorType() {
        return monitorType;
    }
    /**
     * Set the montior type ^  
     * @param monitorType the monitorType to set
     */
    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }
    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold: each step computes result = 31 * result + the hash
        // of one field, and a null string contributes 0 instead of throwing.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codeType == null) ? 0 : codeType.hashCode());
        result = prime * result + ((comment == null) ? 0 : comment.hashCode());
        result = prime * result + ((dateTimeStamp == null) ? 0 : dateTimeStamp.hashCode());
        // floatToIntBits hashes the raw bit pattern, matching the bit comparison in equals, so
        // 0.0f and -0.0f hash differently while two NaNs with the same bits hash alike.
        result = prime * result + Float.floatToIntBits(endOfFiberThreshold);
        result = prime * result + ((fileType == null) ? 0 : fileType.hashCode());
        result = prime * result + ((filterMethod == null) ? 0 : filterMethod.hashCode());
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half; for
        // example, 1L << 32 gives 0x100000001, whose low 32 bits are 1.
        result = prime * result + (int) (lengthCoefficient ^ (lengthCoefficient >>> 32));
        result = prime * result + Float.floatToIntBits(lossThreshold);
        result = prime * result + Float.floatToIntBits(measureRangeDistance);
        result = prime * result + Float.floatToIntBits(monitorOpticalPower);
        result = prime * result + ((monitorType == null) ? 0 : monitorType.hashCode());
        // The short widens to int with its sign, so the default of -1 adds -1 here.
        result = prime * result + numberOfCodeBits;
        result = prime * result + pulseWidthsUsed;
        result = prime * result + Float.floatToIntBits(receiveOpticalPower);
        result = prime * result + Float.floatToIntBits(reflectanceThreshold);
        result = prime * result + Float.floatToIntBits(sampleRate);
        result = prime * result + ((supplierName == null) ? 0 : supplierName.hashCode());
        result = prime * result + Float.floatToIntBits(waveLength);
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; it also makes an object equal to itself even when one of its floats
        // is NaN.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals an instance of this class, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEOTDRGraphTraceParamsInfo other = (TEOTDRGraphTraceParamsInfo) obj;
        // Null-safe pattern repeated for every string field: two nulls are equal, and null never
        // equals a non-null value.
        if (codeType == null) {
            if (other.codeType != null) {
                return false;
            }
        } else if (!codeType.equals(other.codeType)) {
            return false;
        }
        if (comment == null) {
            if (other.comment != null) {
                return false;
            }
        } else if (!comment.equals(other.comment)) {
            return false;
        }
        if (dateTimeStamp == null) {
            if (other.dateTimeStamp != null) {
                return false;
            }
        } else if (!dateTimeStamp.equals(other.dateTimeStamp)) {
            return false;
        }
        // Compares bit patterns rather than using ==, so NaN equals NaN and 0.0f differs from
        // -0.0f; this matches how hashCode treats floats.
        if (Float.floatToIntBits(endOfFiberThreshold) != Float.floatToIntBits(other.endOfFiberThreshold)) {
            return false;
        }
        if (fileType == null) {
            if (other.fileType != null) {
                return false;
            }
        } else if (!fileType.equals(other.fileType)) {
            return false;
        }
        if (filterMethod == null) {
            if (other.filterMethod != null) {
                return false;
            }
        } else if (!filterMethod.equals(other.filterMethod)) {
            return false;
        }
        if (lengthCoefficient != other.lengthCoefficient) {
            return false;
        }
        if (Float.floatToIntBits(lossThreshold) != Float.floatToIntBits(other.lossThreshold)) {
            return false;
        }
        if (Float.floatToIntBits(measureRangeDistance) != Float.floatToIntBits(other.measureRangeDistance)) {
            return false;
        }
        if (Float.floatToIntBits(monitorOpticalPower) != Float.floatToIntBits(other.monitorOpticalPower)) {
            return false;
        }
        if (monitorType == null) {
            if (other.monitorType != null) {
                return false;
            }
        } else if (!monitorType.equals(other.monitorType)) {
            return false;
        }
        if (numberOfCodeBits != other.numberOfCodeBits) {
            return false;
        }
        if (pulseWidthsUsed != other.pulseWidthsUsed) {
            return false;
        }
        if (Float.floatToIntBits(receiveOpticalPower) != Float.floatToIntBits(other.receiveOpticalPower)) {
            return false;
        }
        if (Float.floatToIntBits(reflectanceThreshold) != Float.floatToIntBits(other.reflectanceThreshold)) {
            return false;
        }
        if (Float.floatToIntBits(sampleRate) != Float.floatToIntBits(other.sampleRate)) {
            return false;
        }
        if (supplierName == null) {
            if (other.supplierName != null) {
                return false;
            }
        } else if (!supplierName.equals(other.supplierName)) {
            return false;
        }
        if (Float.floatToIntBits(waveLength) != Float.floatToIntBits(other.waveLength)) {
            return false;
        }
        return true;
    }
    /**
     * Parse a TEOTDRGraphTraceParamsInfo from a given dataInterface. ^  
     * @param data The data interface object. ^  
     * @param index The node id.
     * @return TEOTDRGraphTraceParamsInfo Info
     */
    static TEOTDRGraphTraceParamsInfo convertDatainterface(Datainterface data, int index) {
        // Fields are filled one at a time on a fresh object, and any parser exception escapes
        // before the return, so a failed conversion hands back nothing.
        TEOTDRGraphTraceParamsInfo traceParamsInfo = new TEOTDRGraphTraceParamsInfo();
        // String entries are stored exactly as returned, without trimming or parsing.
        traceParamsInfo.setComment(data.getDataRowParam(index, "comment").getValue());
        traceParamsInfo.setCodeType(data.getDataRowParam(index, "codeType").getValue());
        traceParamsInfo.setDateTimeStamp(data.getDataRowParam(index, "dateTimeStamp").getValue());
        // Float.valueOf accepts decimal text such as "3.5" or "1e-3" and throws
        // NumberFormatException on non-numeric text; the boxed result is unboxed into the float
        // setter.
        traceParamsInfo.setEndOfFiberThreshold(Float.valueOf(data.getDataRowParam(index, "endOfFiberThreshold").getValue()));
        traceParamsInfo.setFileType(data.getDataRowParam(index, "fileType").getValue());
        traceParamsInfo.setFilterMethod(data.getDataRowParam(index, "filterMethod").getValue());
        // Parsing as double and then casting truncates toward zero, so "12.9" becomes 12 and
        // "-12.9" becomes -12; text beyond the long range saturates at Long.MAX_VALUE or
        // Long.MIN_VALUE, and "NaN" becomes 0.
        traceParamsInfo.setLengthCoefficient((long) Double.parseDouble((data.getDataRowParam(index, "lengthCoefficient").getValue())));
        traceParamsInfo.setLossThreshold(Float.valueOf(data.getDataRowParam(index, "lossThreshold").getValue()));
        traceParamsInfo.setMonitorOpticalPower(Float.valueOf(data.getDataRowParam(index, "monitorOpticalPower").getValue()));
        traceParamsInfo.setMeasureRangeDistance(Float.valueOf(data.getDataRowParam(index, "measureRangeDistance").getValue()));
        traceParamsInfo.setMonitorType(data.getDataRowParam(index, "monitorType").getValue());
        // Short.valueOf accepts only integer text in the range -32768 to 32767, so "40000" or
        // "3.0" throws NumberFormatException.
        traceParamsInfo.setNumberOfCodeBits(Short.valueOf(data.getDataRowParam(index, "numberOfCodeBits").getValue()));
        // Integer.valueOf likewise rejects fractional text such as "2.0".
        traceParamsInfo.setPulseWidthsUsed(Integer.valueOf(data.getDataRowParam(index, "pulseWidthsUsed").getValue()));
        traceParamsInfo.setReceiveOpticalPower(Float.valueOf(data.getDataRowParam(index, "receiveOpticalPower").getValue()));
        traceParamsInfo.setReflectanceThreshold(Float.valueOf(data.getDataRowParam(index, "reflectanceThreshold").getValue()));
        traceParamsInfo.setSampleRate(Float.valueOf(data.getDataRowParam(index, "sampleRate").getValue()));
        traceParamsInfo.setSupplierName(data.getDataRowParam(index, "supplierName").getValue());
        traceParamsInfo.setWaveLength(Float.valueOf(data.getDataRowParam(index, "waveLength").getValue()));
        // Long.valueOf takes integer text only; the entry key is sampleTimes, unlike the field
        // name.
        traceParamsInfo.setNumberOfAverages(Long.valueOf(data.getDataRowParam(index, "sampleTimes").getValue()));

        // The returned object is new on each call, so callers may change it without affecting
        // other results.
        return traceParamsInfo;
    }
}
