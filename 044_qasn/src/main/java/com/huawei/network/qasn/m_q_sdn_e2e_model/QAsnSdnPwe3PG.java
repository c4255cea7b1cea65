/*
 * Holds one record of thirteen values, twelve ints and one nested QAsnSdnPwe3PGAttr, and carries
 * it through an Encoder or Decoder as a single sequence. serialize and deserialize walk the fields
 * in one fixed order, with the nested attribute record in the eleventh place, so both must change
 * together whenever a field is added, removed or moved. print renders the same fields as indented,
 * brace-delimited text, and toString reuses it. The copy constructor gives the new record its own
 * attribute object.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3PG implements FStruct {
    /**
     * Every int field starts at -1, so a new record, or a field the decoder returned null for,
     * holds -1 rather than 0.
     */
    public int iOID = -1;
    public int iPwe3TrailOID = -1;
    public int iPwe3XCID = -1;
    public int iNeID = -1;
    public int iPGRole = -1;
    public int iPGIfID = -1;
    public int iPeerPGIfID = -1;
    public int iWorkPwXCID = -1;
    public int iProtPwXCID = -1;
    public int iDniPwXCID = -1;
    /**
     * Built eagerly because serialize, deserialize and print all call into it without a null
     * check; setting it to null makes each of them throw NullPointerException.
     */
    public QAsnSdnPwe3PGAttr oPGAttr = new QAsnSdnPwe3PGAttr();
    public int iEnableSlaveStatus = -1;
    public int iMcApsRole = -1;

    public QAsnSdnPwe3PG() {
    }

    /**
     * Ints are copied by value and oPGAttr through its own copy constructor, so changing the
     * copy's attribute fields leaves the source untouched; a null argument throws
     * NullPointerException.
     */
    public QAsnSdnPwe3PG(QAsnSdnPwe3PG that) {
        this.iOID = that.iOID;
        this.iPwe3TrailOID = that.iPwe3TrailOID;
        this.iPwe3XCID = that.iPwe3XCID;
        this.iNeID = that.iNeID;
        this.iPGRole = that.iPGRole;
        this.iPGIfID = that.iPGIfID;
        this.iPeerPGIfID = that.iPeerPGIfID;
        this.iWorkPwXCID = that.iWorkPwXCID;
        this.iProtPwXCID = that.iProtPwXCID;
        this.iDniPwXCID = that.iDniPwXCID;
        this.oPGAttr = new QAsnSdnPwe3PGAttr(that.oPGAttr);
        this.iEnableSlaveStatus = that.iEnableSlaveStatus;
        this.iMcApsRole = that.iMcApsRole;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number goes to finishedBy at the end, closing this sequence rather than the
        // one oPGAttr opens and closes inside it.
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(this.iOID));
        enc.serializeInteger(BigInteger.valueOf(this.iPwe3TrailOID));
        enc.serializeInteger(BigInteger.valueOf(this.iPwe3XCID));
        enc.serializeInteger(BigInteger.valueOf(this.iNeID));
        enc.serializeInteger(BigInteger.valueOf(this.iPGRole));
        enc.serializeInteger(BigInteger.valueOf(this.iPGIfID));
        enc.serializeInteger(BigInteger.valueOf(this.iPeerPGIfID));
        enc.serializeInteger(BigInteger.valueOf(this.iWorkPwXCID));
        enc.serializeInteger(BigInteger.valueOf(this.iProtPwXCID));
        enc.serializeInteger(BigInteger.valueOf(this.iDniPwXCID));
        // The nested record is written in place between iDniPwXCID and iEnableSlaveStatus;
        // deserialize reads it at the same position.
        this.oPGAttr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iEnableSlaveStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iMcApsRole));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Values are read by position only, so each read must match the write at the same place in
        // serialize.
        int seq_nr = dec.deserializeSequence();
        BigInteger bigIntTmp = dec.deserializeInteger();
        // On null the field keeps its current value: -1 on a new record, or whatever it held
        // before if the object is reused.
        if (null != bigIntTmp) {
            // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
            this.iOID = bigIntTmp.intValue();
        }
        BigInteger bigIntTmp2 = dec.deserializeInteger();
        if (null != bigIntTmp2) {
            this.iPwe3TrailOID = bigIntTmp2.intValue();
        }
        BigInteger bigIntTmp3 = dec.deserializeInteger();
        if (null != bigIntTmp3) {
            this.iPwe3XCID = bigIntTmp3.intValue();
        }
        BigInteger bigIntTmp4 = dec.deserializeInteger();
        if (null != bigIntTmp4) {
            this.iNeID = bigIntTmp4.intValue();
        }
        BigInteger bigIntTmp5 = dec.deserializeInteger();
        if (null != bigIntTmp5) {
            this.iPGRole = bigIntTmp5.intValue();
        }
        BigInteger bigIntTmp6 = dec.deserializeInteger();
        if (null != bigIntTmp6) {
            this.iPGIfID = bigIntTmp6.intValue();
        }
        BigInteger bigIntTmp7 = dec.deserializeInteger();
        if (null != bigIntTmp7) {
            this.iPeerPGIfID = bigIntTmp7.intValue();
        }
        BigInteger bigIntTmp8 = dec.deserializeInteger();
        if (null != bigIntTmp8) {
            this.iWorkPwXCID = bigIntTmp8.intValue();
        }
        BigInteger bigIntTmp9 = dec.deserializeInteger();
        if (null != bigIntTmp9) {
            this.iProtPwXCID = bigIntTmp9.intValue();
        }
        BigInteger bigIntTmp10 = dec.deserializeInteger();
        if (null != bigIntTmp10) {
            this.iDniPwXCID = bigIntTmp10.intValue();
        }
        // Decodes into the existing oPGAttr object, overwriting its fields in place instead of
        // replacing it.
        this.oPGAttr.deserialize(dec);
        BigInteger bigIntTmp11 = dec.deserializeInteger();
        if (null != bigIntTmp11) {
            this.iEnableSlaveStatus = bigIntTmp11.intValue();
        }
        BigInteger bigIntTmp12 = dec.deserializeInteger();
        if (null != bigIntTmp12) {
            this.iMcApsRole = bigIntTmp12.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    /**
     * Writes the header with no indent because the caller has already placed it, puts each field
     * on its own line at lvl + 2 spaces with a trailing comma, then closes with a brace at lvl
     * spaces and no newline. At lvl 0 this gives "{ -- SEQUENCE --", then "  iOID = -1," and so
     * on, then "}".
     */
    public void print(PrintStream ps, int lvl) {
        ps.println("{ -- SEQUENCE --");
        for (int i = 0; i < lvl + 2; i++) {
            ps.print(' ');
        }
        ps.print("iOID = ");
        ps.print(this.iOID);
        ps.println(',');
        for (int i2 = 0; i2 < lvl + 2; i2++) {
            ps.print(' ');
        }
        ps.print("iPwe3TrailOID = ");
        ps.print(this.iPwe3TrailOID);
        ps.println(',');
        for (int i3 = 0; i3 < lvl + 2; i3++) {
            ps.print(' ');
        }
        ps.print("iPwe3XCID = ");
        ps.print(this.iPwe3XCID);
        ps.println(',');
        for (int i4 = 0; i4 < lvl + 2; i4++) {
            ps.print(' ');
        }
        ps.print("iNeID = ");
        ps.print(this.iNeID);
        ps.println(',');
        for (int i5 = 0; i5 < lvl + 2; i5++) {
            ps.print(' ');
        }
        ps.print("iPGRole = ");
        ps.print(this.iPGRole);
        ps.println(',');
        for (int i6 = 0; i6 < lvl + 2; i6++) {
            ps.print(' ');
        }
        ps.print("iPGIfID = ");
        ps.print(this.iPGIfID);
        ps.println(',');
        for (int i7 = 0; i7 < lvl + 2; i7++) {
            ps.print(' ');
        }
        ps.print("iPeerPGIfID = ");
        ps.print(this.iPeerPGIfID);
        ps.println(',');
        for (int i8 = 0; i8 < lvl + 2; i8++) {
            ps.print(' ');
        }
        ps.print("iWorkPwXCID = ");
        ps.print(this.iWorkPwXCID);
        ps.println(',');
        for (int i9 = 0; i9 < lvl + 2; i9++) {
            ps.print(' ');
        }
        ps.print("iProtPwXCID = ");
        ps.print(this.iProtPwXCID);
        ps.println(',');
        for (int i10 = 0; i10 < lvl + 2; i10++) {
            ps.print(' ');
        }
        ps.print("iDniPwXCID = ");
        ps.print(this.iDniPwXCID);
        ps.println(',');
        for (int i11 = 0; i11 < lvl + 2; i11++) {
            ps.print(' ');
        }
        ps.print("oPGAttr = ");
        // Passing lvl + 2 indents the nested fields two spaces deeper and lines its closing brace
        // up with this record's field names.
        this.oPGAttr.print(ps, lvl + 2);
        ps.println(',');
        for (int i12 = 0; i12 < lvl + 2; i12++) {
            ps.print(' ');
        }
        ps.print("iEnableSlaveStatus = ");
        ps.print(this.iEnableSlaveStatus);
        ps.println(',');
        for (int i13 = 0; i13 < lvl + 2; i13++) {
            ps.print(' ');
        }
        ps.print("iMcApsRole = ");
        ps.print(this.iMcApsRole);
        // The last field ends the line without a comma.
        ps.println();
        for (int i14 = 0; i14 < lvl; i14++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    @Override
    public String toString() {
        // Renders through print into an in-memory buffer using the platform default charset; the
        // result has no trailing newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
