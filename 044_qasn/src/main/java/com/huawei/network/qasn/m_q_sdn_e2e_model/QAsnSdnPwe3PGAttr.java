/*
 * Holds a flat record of seventeen int values, the attribute part that QAsnSdnPwe3PG embeds.
 * serialize writes them as one sequence in declaration order, and deserialize reads them back by
 * position in the same order, so the two methods must change together. print renders the fields as
 * indented, brace-delimited text at a given depth, which lets the enclosing record nest it, and
 * toString renders at depth 0.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3PGAttr implements FStruct {
    /**
     * Every field starts at -1, so a new record, or any field the decoder returned null for, reads
     * -1 rather than 0.
     */
    public int iPGType = -1;
    public int iPGSwitchStatus = -1;
    public int iPGApsStatus = -1;
    public int iPGWorkTrlStatus = -1;
    public int iPGProtTrlStatus = -1;
    public int iPGMode = -1;
    public int iPGStatus = -1;
    public int iPGSwitchMode = -1;
    public int iPGRvtMode = -1;
    public int iPGRvtTime = -1;
    public int iPGDelayTime = -1;
    public int iDelaySwitchEnable = -1;
    public int iDelayDirection = -1;
    public int iSwitchFstCondition = -1;
    public int iMasterSlaveChannelDelayValue = -1;
    public int iMasterSlaveChannelJitterValue = -1;
    public int iOperMsk = -1;

    public QAsnSdnPwe3PGAttr() {
    }

    /**
     * Every field is a primitive, so the copy shares nothing with the source; a null argument
     * throws NullPointerException.
     */
    public QAsnSdnPwe3PGAttr(QAsnSdnPwe3PGAttr that) {
        this.iPGType = that.iPGType;
        this.iPGSwitchStatus = that.iPGSwitchStatus;
        this.iPGApsStatus = that.iPGApsStatus;
        this.iPGWorkTrlStatus = that.iPGWorkTrlStatus;
        this.iPGProtTrlStatus = that.iPGProtTrlStatus;
        this.iPGMode = that.iPGMode;
        this.iPGStatus = that.iPGStatus;
        this.iPGSwitchMode = that.iPGSwitchMode;
        this.iPGRvtMode = that.iPGRvtMode;
        this.iPGRvtTime = that.iPGRvtTime;
        this.iPGDelayTime = that.iPGDelayTime;
        this.iDelaySwitchEnable = that.iDelaySwitchEnable;
        this.iDelayDirection = that.iDelayDirection;
        this.iSwitchFstCondition = that.iSwitchFstCondition;
        this.iMasterSlaveChannelDelayValue = that.iMasterSlaveChannelDelayValue;
        this.iMasterSlaveChannelJitterValue = that.iMasterSlaveChannelJitterValue;
        this.iOperMsk = that.iOperMsk;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number goes to finishedBy after the last field to close exactly this
        // sequence, which matters when it is nested inside the record that owns it.
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so a default of -1 is written as a negative integer;
        // the order of these seventeen writes fixes the wire layout.
        enc.serializeInteger(BigInteger.valueOf(this.iPGType));
        enc.serializeInteger(BigInteger.valueOf(this.iPGSwitchStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iPGApsStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iPGWorkTrlStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iPGProtTrlStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iPGMode));
        enc.serializeInteger(BigInteger.valueOf(this.iPGStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iPGSwitchMode));
        enc.serializeInteger(BigInteger.valueOf(this.iPGRvtMode));
        enc.serializeInteger(BigInteger.valueOf(this.iPGRvtTime));
        enc.serializeInteger(BigInteger.valueOf(this.iPGDelayTime));
        enc.serializeInteger(BigInteger.valueOf(this.iDelaySwitchEnable));
        enc.serializeInteger(BigInteger.valueOf(this.iDelayDirection));
        enc.serializeInteger(BigInteger.valueOf(this.iSwitchFstCondition));
        enc.serializeInteger(BigInteger.valueOf(this.iMasterSlaveChannelDelayValue));
        enc.serializeInteger(BigInteger.valueOf(this.iMasterSlaveChannelJitterValue));
        // iOperMsk is the last field, so adding a new field after it still means changing
        // deserialize and print to match.
        enc.serializeInteger(BigInteger.valueOf(this.iOperMsk));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads follow the write order exactly; skipping or reordering a read shifts every later
        // value into the wrong field.
        int seq_nr = dec.deserializeSequence();
        BigInteger bigIntTmp = dec.deserializeInteger();
        // On null the field keeps its current value: -1 on a new record, or the earlier value if
        // the object is reused across decodes.
        if (null != bigIntTmp) {
            // intValue keeps only the low 32 bits, so a decoded 4294967296 (2^32) becomes 0 and
            // 2147483648 becomes -2147483648.
            this.iPGType = bigIntTmp.intValue();
        }
        BigInteger bigIntTmp2 = dec.deserializeInteger();
        if (null != bigIntTmp2) {
            this.iPGSwitchStatus = bigIntTmp2.intValue();
        }
        BigInteger bigIntTmp3 = dec.deserializeInteger();
        if (null != bigIntTmp3) {
            this.iPGApsStatus = bigIntTmp3.intValue();
        }
        BigInteger bigIntTmp4 = dec.deserializeInteger();
        if (null != bigIntTmp4) {
            this.iPGWorkTrlStatus = bigIntTmp4.intValue();
        }
        BigInteger bigIntTmp5 = dec.deserializeInteger();
        if (null != bigIntTmp5) {
            this.iPGProtTrlStatus = bigIntTmp5.intValue();
        }
        BigInteger bigIntTmp6 = dec.deserializeInteger();
        if (null != bigIntTmp6) {
            this.iPGMode = bigIntTmp6.intValue();
        }
        BigInteger bigIntTmp7 = dec.deserializeInteger();
        if (null != bigIntTmp7) {
            this.iPGStatus = bigIntTmp7.intValue();
        }
        BigInteger bigIntTmp8 = dec.deserializeInteger();
        if (null != bigIntTmp8) {
            this.iPGSwitchMode = bigIntTmp8.intValue();
        }
        BigInteger bigIntTmp9 = dec.deserializeInteger();
        if (null != bigIntTmp9) {
            this.iPGRvtMode = bigIntTmp9.intValue();
        }
        BigInteger bigIntTmp10 = dec.deserializeInteger();
        if (null != bigIntTmp10) {
            this.iPGRvtTime = bigIntTmp10.intValue();
        }
        BigInteger bigIntTmp11 = dec.deserializeInteger();
        if (null != bigIntTmp11) {
            this.iPGDelayTime = bigIntTmp11.intValue();
        }
        BigInteger bigIntTmp12 = dec.deserializeInteger();
        if (null != bigIntTmp12) {
            this.iDelaySwitchEnable = bigIntTmp12.intValue();
        }
        BigInteger bigIntTmp13 = dec.deserializeInteger();
        if (null != bigIntTmp13) {
            this.iDelayDirection = bigIntTmp13.intValue();
        }
        BigInteger bigIntTmp14 = dec.deserializeInteger();
        if (null != bigIntTmp14) {
            this.iSwitchFstCondition = bigIntTmp14.intValue();
        }
        BigInteger bigIntTmp15 = dec.deserializeInteger();
        if (null != bigIntTmp15) {
            this.iMasterSlaveChannelDelayValue = bigIntTmp15.intValue();
        }
        BigInteger bigIntTmp16 = dec.deserializeInteger();
        if (null != bigIntTmp16) {
            this.iMasterSlaveChannelJitterValue = bigIntTmp16.intValue();
        }
        BigInteger bigIntTmp17 = dec.deserializeInteger();
        if (null != bigIntTmp17) {
            this.iOperMsk = bigIntTmp17.intValue();
        }
        // Closes the sequence opened at the start of this method.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    /**
     * The header is not indented because the caller has already written "oPGAttr = " or placed it.
     * Each field goes on its own line at lvl + 2 spaces, and the closing brace sits at lvl spaces.
     * When nested with lvl 2, the fields start at four spaces and the brace at two, which lines it
     * up with the enclosing record's field names.
     */
    public void print(PrintStream ps, int lvl) {
        ps.println("{ -- SEQUENCE --");
        for (int i = 0; i < lvl + 2; i++) {
            ps.print(' ');
        }
        ps.print("iPGType = ");
        ps.print(this.iPGType);
        ps.println(',');
        for (int i2 = 0; i2 < lvl + 2; i2++) {
            ps.print(' ');
        }
        ps.print("iPGSwitchStatus = ");
        ps.print(this.iPGSwitchStatus);
        ps.println(',');
        for (int i3 = 0; i3 < lvl + 2; i3++) {
            ps.print(' ');
        }
        ps.print("iPGApsStatus = ");
        ps.print(this.iPGApsStatus);
        ps.println(',');
        for (int i4 = 0; i4 < lvl + 2; i4++) {
            ps.print(' ');
        }
        ps.print("iPGWorkTrlStatus = ");
        ps.print(this.iPGWorkTrlStatus);
        ps.println(',');
        for (int i5 = 0; i5 < lvl + 2; i5++) {
            ps.print(' ');
        }
        ps.print("iPGProtTrlStatus = ");
        ps.print(this.iPGProtTrlStatus);
        ps.println(',');
        for (int i6 = 0; i6 < lvl + 2; i6++) {
            ps.print(' ');
        }
        ps.print("iPGMode = ");
        ps.print(this.iPGMode);
        ps.println(',');
        for (int i7 = 0; i7 < lvl + 2; i7++) {
            ps.print(' ');
        }
        ps.print("iPGStatus = ");
        ps.print(this.iPGStatus);
        ps.println(',');
        for (int i8 = 0; i8 < lvl + 2; i8++) {
            ps.print(' ');
        }
        ps.print("iPGSwitchMode = ");
        ps.print(this.iPGSwitchMode);
        ps.println(',');
        for (int i9 = 0; i9 < lvl + 2; i9++) {
            ps.print(' ');
        }
        ps.print("iPGRvtMode = ");
        ps.print(this.iPGRvtMode);
        ps.println(',');
        for (int i10 = 0; i10 < lvl + 2; i10++) {
            ps.print(' ');
        }
        ps.print("iPGRvtTime = ");
        ps.print(this.iPGRvtTime);
        ps.println(',');
        for (int i11 = 0; i11 < lvl + 2; i11++) {
            ps.print(' ');
        }
        ps.print("iPGDelayTime = ");
        ps.print(this.iPGDelayTime);
        ps.println(',');
        for (int i12 = 0; i12 < lvl + 2; i12++) {
            ps.print(' ');
        }
        ps.print("iDelaySwitchEnable = ");
        ps.print(this.iDelaySwitchEnable);
        ps.println(',');
        for (int i13 = 0; i13 < lvl + 2; i13++) {
            ps.print(' ');
        }
        ps.print("iDelayDirection = ");
        ps.print(this.iDelayDirection);
        ps.println(',');
        for (int i14 = 0; i14 < lvl + 2; i14++) {
            ps.print(' ');
        }
        ps.print("iSwitchFstCondition = ");
        ps.print(this.iSwitchFstCondition);
        ps.println(',');
        for (int i15 = 0; i15 < lvl + 2; i15++) {
            ps.print(' ');
        }
        ps.print("iMasterSlaveChannelDelayValue = ");
        ps.print(this.iMasterSlaveChannelDelayValue);
        ps.println(',');
        for (int i16 = 0; i16 < lvl + 2; i16++) {
            ps.print(' ');
        }
        ps.print("iMasterSlaveChannelJitterValue = ");
        ps.print(this.iMasterSlaveChannelJitterValue);
        ps.println(',');
        for (int i17 = 0; i17 < lvl + 2; i17++) {
            ps.print(' ');
        }
        ps.print("iOperMsk = ");
        ps.print(this.iOperMsk);
        // The last field ends the line without a trailing comma.
        ps.println();
        for (int i18 = 0; i18 < lvl; i18++) {
            ps.print(' ');
        }
        // No newline follows the brace, so the enclosing printer can append "," and carry on.
        ps.print('}');
    }

    @Override
    public String toString() {
        // Builds the text through print at depth 0 in an in-memory buffer using the platform
        // default charset; the result has no trailing newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
