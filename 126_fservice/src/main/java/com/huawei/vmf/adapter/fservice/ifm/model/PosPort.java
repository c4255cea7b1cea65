package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Model definition of PosPort.
 */
public class PosPort extends VmfMO {

    private static final long serialVersionUID = 92950824259468367L;

    /** Literal of "position" */
    public static final String POSITION = "position";

    /**
     * These are the property keys for the POS settings, and each matches its field name.
     */
    public static final String C2 = "c2";

    public static final String CLOCK = "clock";

    public static final String CRC = "crc";

    public static final String FRAME_FORMAT = "frameFormat";

    public static final String J0_MODE = "j0Mode";

    public static final String J0_TRACE = "j0Trace";

    public static final String J0_VALUE = "j0Value";

    public static final String J1_MODE = "j1Mode";

    public static final String J1_TRACE = "j1Trace";

    public static final String J1_VALUE = "j1Value";

    public static final String SCRAMBLE = "scramble";

    /**
     * c2 is held as a Long, like j0Value and j1Value.
     */
    private Long c2;

    private Integer clock;

    private Integer crc;

    private Integer frameFormat;

    private Integer j0Mode;

    private String j0Trace;

    private Long j0Value;

    private Integer j1Mode;

    private String j1Trace;

    private Long j1Value;

    /** Property position */
    private String position;

    /** Property scramble */
    private Integer scramble;

    /**
     * Enumeration definition of "clock"
     */
    public static final class CLOCK_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer MASTER = 0; // indicating master

        public static final Integer SLAVE = 1; // indicating slave
    }

    /**
     * Enumeration definition of "crc"
     */
    public static final class CRC_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * A crc value of 0 selects 16-bit CRC and 1 selects 32-bit CRC.
         */
        public static final Integer CRC_ENUM_16 = 0; // indicating 16-bit crc

        public static final Integer CRC_ENUM_32 = 1; // indicating 32-bit crc
    }

    /**
     * Enumeration definition of "frameFormat"
     */
    public static final class FRAME_FORMAT_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * A frameFormat value of 0 means SDH and 1 means SONET.
         */
        public static final Integer SDH = 0;

        public static final Integer SONET = 1;
    }

    /**
     * Enumeration definition of "j0Mode"
     */
    public static final class J0_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * The constants are listed out of numeric order. The 1-byte mode is 0, the 16-byte mode is
         * 1, the 64-byte mode is 2 and PEER is 3.
         */
        public static final Integer J0_MODE_ENUM_16BYTE = 1; // indicating 16bytes

        public static final Integer J0_MODE_ENUM_1BYTE = 0; // indicating 1byte

        public static final Integer J0_MODE_ENUM_64BYTE = 2; // indicating 64bytes

        public static final Integer PEER = 3;
    }

    /**
     * Enumeration definition of "j1Mode"
     */
    public static final class J1_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * The numbering is the same as for J0: 1-byte is 0, 16-byte is 1, 64-byte is 2 and PEER is
         * 3.
         */
        public static final Integer J1_MODE_ENUM_16BYTE = 1; // indicating 16bytes

        public static final Integer J1_MODE_ENUM_1BYTE = 0; // indicating 1byte

        public static final Integer J1_MODE_ENUM_64BYTE = 2; // indicating 64bytes

        public static final Integer PEER = 3;
    }

    /**
     * Enumeration definition of "scramble"
     */
    public static final class SCRAMBLE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * This flag is inverted. A value of 1 means scrambling is off and 0 means it is on, so do
         * not read 1 as enabled.
         */
        public static final Integer DISABLED = 1; // indicating NO; the local side does not use scramble

        public static final Integer ENABLED = 0; // indicating YES; the local side uses scramble
    }

    /**
     * POS ports are reported under the DEVM feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * A POS port is identified by position alone, so none of the clock, CRC, framing, trace or
     * scramble settings affect hashing.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (position == null ? 0 : position.hashCode());
        return result;
    }

    /**
     * Apart from the superclass fields, equality rests only on position, which must stay
     * consistent with hashCode. The check is an exact class match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PosPort other = (PosPort)obj;
        return Objects.equals(position, other.position);
    }

    /**
     * c2 get method
     * 
     * @return {@link Long}
     */
    public Long getC2() {
        return c2;
    }

    /**
     * clock get method
     * 
     * @return {@link Integer}
     */
    public Integer getClock() {
        return clock;
    }

    /**
     * crc get method
     * 
     * @return {@link Integer}
     */
    public Integer getCrc() {
        return crc;
    }

    /**
     * frameFormat get method
     * 
     * @return {@link Integer}
     */
    public Integer getFrameFormat() {
        return frameFormat;
    }

    /**
     * j0Mode get method
     * 
     * @return {@link Integer}
     */
    public Integer getJ0Mode() {
        return j0Mode;
    }

    /**
     * j0Trace get method
     * 
     * @return {@link String}
     */
    public String getJ0Trace() {
        return j0Trace;
    }

    /**
     * j0Value get method
     * 
     * @return {@link Long}
     */
    public Long getJ0Value() {
        return j0Value;
    }

    /**
     * j1Mode get method
     * 
     * @return {@link Integer}
     */
    public Integer getJ1Mode() {
        return j1Mode;
    }

    /**
     * j1Trace get method
     * 
     * @return {@link String}
     */
    public String getJ1Trace() {
        return j1Trace;
    }

    /**
     * j1Value get method
     * 
     * @return {@link Long}
     */
    public Long getJ1Value() {
        return j1Value;
    }

    /**
     * position get method
     * 
     * @return {@link String}
     */
    public String getPosition() {
        return position;
    }

    /**
     * scramble get method
     * 
     * @return {@link Integer}
     */
    public Integer getScramble() {
        return scramble;
    }

    /**
     * c2 set method
     * 
     * @param c2 c2
     */
    public void setC2(Long c2) {
        this.c2 = c2;
    }

    /**
     * clock set method
     * 
     * @param clock clock
     */
    public void setClock(Integer clock) {
        this.clock = clock;
    }

    /**
     * crc set method
     * 
     * @param crc crc
     */
    public void setCrc(Integer crc) {
        this.crc = crc;
    }

    /**
     * frameFormat set method
     * 
     * @param frameFormat frameFormat
     */
    public void setFrameFormat(Integer frameFormat) {
        this.frameFormat = frameFormat;
    }

    /**
     * j0Mode set method
     * 
     * @param j0Mode j0Mode
     */
    public void setJ0Mode(Integer j0Mode) {
        this.j0Mode = j0Mode;
    }

    /**
     * j0Trace set method
     * 
     * @param j0Trace j0Trace
     */
    public void setJ0Trace(String j0Trace) {
        this.j0Trace = j0Trace;
    }

    /**
     * j0Value set method
     * 
     * @param j0Value j0Value
     */
    public void setJ0Value(Long j0Value) {
        this.j0Value = j0Value;
    }

    /**
     * j1Mode set method
     * 
     * @param j1Mode j1Mode
     */
    public void setJ1Mode(Integer j1Mode) {
        this.j1Mode = j1Mode;
    }

    /**
     * j1Trace set method
     * 
     * @param j1Trace j1Trace
     */
    public void setJ1Trace(String j1Trace) {
        this.j1Trace = j1Trace;
    }

    /**
     * j1Value set method
     * 
     * @param j1Value j1Value
     */
    public void setJ1Value(Long j1Value) {
        this.j1Value = j1Value;
    }

    /**
     * position set method
     * 
     * @param position position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * scramble set method
     * 
     * @param scramble scramble
     */
    public void setScramble(Integer scramble) {
        this.scramble = scramble;
    }

}
