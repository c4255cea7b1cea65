/*
 * Holds formatting settings as a JAXB-bindable bean: text to show in place of null, a time pattern
 * with a zone id, and a number pattern with a RoundingMode. Each of the five fields maps to an XML
 * attribute of the root element. Instances come from the no-arg constructor, which leaves every
 * field null, from the all-args constructor, or from the builder, whose build passes its collected
 * values to that constructor. No defaults or validation are applied anywhere, so any value never
 * set stays null.
 */
package com.huawei.baize.resource.excel.model.conf;

import java.math.RoundingMode;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB read and write the private fields directly, so the getters and setters
 * take no part in binding.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class FormatConf {
    @XmlAttribute
    private String nullAlias;

    @XmlAttribute
    private String timePattern;

    @XmlAttribute
    private String timeZoneId;

    @XmlAttribute
    private String numberPattern;

    /**
     * Written as an attribute, the enum appears by its constant name, for example HALF_UP.
     */
    @XmlAttribute
    private RoundingMode numberRoundingMode;

    public static FormatConfBuilder builder() {
        return new FormatConfBuilder();
    }

    /**
     * Unmarshalling needs this constructor; every field stays null until JAXB or a setter fills
     * it.
     */
    public FormatConf() {
    }

    /**
     * Arguments are stored exactly as given, nulls included.
     */
    public FormatConf(String nullAlias, String timePattern, String timeZoneId, String numberPattern, RoundingMode numberRoundingMode) {
        this.nullAlias = nullAlias;
        this.timePattern = timePattern;
        this.timeZoneId = timeZoneId;
        this.numberPattern = numberPattern;
        this.numberRoundingMode = numberRoundingMode;
    }

    public String getNullAlias() {
        return nullAlias;
    }

    public String getTimePattern() {
        return timePattern;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getNumberPattern() {
        return numberPattern;
    }

    public RoundingMode getNumberRoundingMode() {
        return numberRoundingMode;
    }

    public void setNullAlias(String nullAlias) {
        this.nullAlias = nullAlias;
    }

    public void setTimePattern(String timePattern) {
        this.timePattern = timePattern;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setNumberPattern(String numberPattern) {
        this.numberPattern = numberPattern;
    }

    public void setNumberRoundingMode(RoundingMode numberRoundingMode) {
        this.numberRoundingMode = numberRoundingMode;
    }

    /**
     * Each method overwrites its field and returns the same builder so calls chain. build may be
     * called more than once, and each call yields a new FormatConf from the current values.
     */
    public static class FormatConfBuilder {
        private String nullAlias;
        private String timePattern;
        private String timeZoneId;
        private String numberPattern;
        private RoundingMode numberRoundingMode;

        /**
         * Package-private, so code outside the package obtains a builder through
         * FormatConf.builder().
         */
        FormatConfBuilder() {
        }

        public FormatConfBuilder nullAlias(String nullAlias) {
            this.nullAlias = nullAlias;
            return this;
        }

        public FormatConfBuilder timePattern(String timePattern) {
            this.timePattern = timePattern;
            return this;
        }

        public FormatConfBuilder timeZoneId(String timeZoneId) {
            this.timeZoneId = timeZoneId;
            return this;
        }

        public FormatConfBuilder numberPattern(String numberPattern) {
            this.numberPattern = numberPattern;
            return this;
        }

        public FormatConfBuilder numberRoundingMode(RoundingMode numberRoundingMode) {
            this.numberRoundingMode = numberRoundingMode;
            return this;
        }

        public FormatConf build() {
            return new FormatConf(nullAlias, timePattern, timeZoneId, numberPattern, numberRoundingMode);
        }

        /**
         * Describes only the builder's pending values, not a built FormatConf.
         */
        public String toString() {
            return "FormatConf.FormatConfBuilder(nullAlias=" + this.nullAlias + ", timePattern=" + this.timePattern + ", timeZoneId=" + this.timeZoneId + ", numberPattern=" + this.numberPattern + ", numberRoundingMode=" + this.numberRoundingMode + ")";
        }
    }
}
