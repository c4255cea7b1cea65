/*
 * Models a software certificate revocation list entry of the code-signing feature, with slot,
 * publisher, validity and a date string whose date and time parts are split by T, using '-' and
 * ':' separators. The six time getters each reparse that string through getTimeStamp, store the
 * number in their field and return it as a BigInteger, so the date string is the single source for
 * them. Two entries are equal when the superclass agrees and their date and publisher match, and
 * hashCode mixes those same fields.
 */
package com.huawei.vmf.adapter.fservice.codesign.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * CODESIGN 软件CRL设置模型
 *
 */
public class CodesignSoftwareCrl extends DeployableMO {

    /**
     * 匹配 script code yang
     */
    public static final String SLOT = "slot";

    /**
     * 匹配 script code yang
     */
    public static final String PUBLISHER = "publisher";

    /**
     * 匹配 script code yang
     */
    public static final String DATE = "date";

    /**
     * 匹配 script code yang
     */
    public static final String VALID = "valid";

    private static final long serialVersionUID = 1938868353248023947L;

    private Integer slot;

    private String publisher;

    private java.lang.String date;

    private String valid;

    private BigInteger year;

    private BigInteger month;

    private BigInteger day;

    private BigInteger hour;

    private BigInteger minute;

    private BigInteger seconds;

    /**
     * Keeps the part before T and reads its first dash-separated number in base 10; the fallback
     * 0000-00-00T00:00:00 gives 0. A non-numeric part throws NumberFormatException.
     */
    public BigInteger getYear() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[0];
        this.year = BigInteger.valueOf(Integer.parseInt(timeStamps.split("-")[0], 10));
        return this.year;
    }

    public BigInteger getMonth() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[0];
        this.month = BigInteger.valueOf(Integer.parseInt(timeStamps.split("-")[1], 10));
        return this.month;
    }

    public BigInteger getDay() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[0];
        this.day = BigInteger.valueOf(Integer.parseInt(timeStamps.split("-")[2], 10));
        return this.day;
    }

    /**
     * Needs a T in the date: without one, index 1 of the split does not exist and
     * ArrayIndexOutOfBoundsException is thrown. Minute and seconds follow the same rule.
     */
    public BigInteger getHour() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[1];
        this.hour = BigInteger.valueOf(Integer.parseInt(timeStamps.split(":")[0], 10));
        return this.hour;
    }

    public BigInteger getMinute() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[1];
        this.minute = BigInteger.valueOf(Integer.parseInt(timeStamps.split(":")[1], 10));
        return this.minute;
    }

    public BigInteger getSeconds() {
        String timeStamps = this.getTimeStamp();
        timeStamps = timeStamps.split("T")[1];
        // Strips a trailing Z before parsing, so a seconds part of 07Z becomes 7; a fractional
        // part such as 07.5 still throws NumberFormatException.
        this.seconds = BigInteger.valueOf(Integer.parseInt(timeStamps.split(":")[2].replace("Z", ""), 10));
        return this.seconds;
    }

    public FeatureName getFeatureName() {
        return FeatureName.CODESIGN;
    }

    /**
     * Lists slot, publisher, date and valid; the derived time parts are not printed, so toString
     * never triggers parsing.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CodesignSoftwareCrl [slot=");
        builder.append(this.getSlot());
        builder.append(", publisher=");
        builder.append(this.getPublisher());
        builder.append(", date=");
        builder.append(this.getDate());
        builder.append(", valid=");
        builder.append(this.getValid());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Superclass equality is checked first, then the exact runtime class, so a subclass instance
     * never equals this class. Slot and valid are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {

            return false;
        }
        final CodesignSoftwareCrl other = (CodesignSoftwareCrl) obj;
        return Objects.equals(this.date, other.date) && Objects.equals(this.publisher, other.publisher);
    }

    /**
     * Combines super.hashCode with date and publisher, the same fields equals compares, counting
     * null as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.date ? 0 : this.date.hashCode());
        result = prime * result + (null == this.publisher ? 0 : this.publisher.hashCode());
        return result;
    }

    /**
     * Falls back to 0000-00-00T00:00:00 for a null or empty date, so every time getter yields 0
     * instead of failing. Any other text passes through unchecked.
     */
    private String getTimeStamp() {
        String timeStamp = this.getDate();
        if (null == timeStamp || "".equals(timeStamp)) {
            timeStamp = "0000-00-00T00:00:00";
        }
        return timeStamp;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setDate(java.lang.String date) {
        this.date = date;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * A value set here is replaced the next time getYear runs, because that getter always reparses
     * date. The same holds for the month, day, hour, minute and seconds setters.
     */
    public void setYear(BigInteger year) {
        this.year = year;
    }

    public void setMonth(BigInteger month) {
        this.month = month;
    }

    public void setDay(BigInteger day) {
        this.day = day;
    }

    public void setHour(BigInteger hour) {
        this.hour = hour;
    }

    public void setMinute(BigInteger minute) {
        this.minute = minute;
    }

    public void setSeconds(BigInteger seconds) {
        this.seconds = seconds;
    }

    public Integer getSlot() {
        return this.slot;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public java.lang.String getDate() {
        return this.date;
    }

    public String getValid() {
        return this.valid;
    }

}
