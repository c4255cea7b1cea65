/*
 * Holds one channel record and turns it into and back from an encoded form using the fstru
 * `Encoder` and `Decoder`, and can also print it as indented text. `serialize` writes the fields
 * in a fixed order inside one sequence, and `deserialize` must read them back in exactly that
 * order. Four fields are optional: null means absent, and each one that is present is written with
 * its own tag, (2,0) to (2,3), so the decoder can tell which ones were sent. `print` builds the
 * text form, and `toString` captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 通道基础部分
 *
 */
public class QAsnFlexeChannelBasicInfo implements FStruct
{
    /** 通道ID */
    public java.math.BigInteger channeId;
    /** 通道名称 */
    public byte[] channeName;
    /** 通道方向 */
    public int direction = -1;
    /** 通道路由类型 */
    public int type = -1;
    /** 源设备ID */
    public java.math.BigInteger poSrcDevId = null;
    /** 源接口唯一标识 */
    public byte[] poSrcIFFdn = null;
    /** 宿设备ID */
    public java.math.BigInteger poSnkDevId = null;
    /** 宿接口唯一标识 */
    public byte[] poSnkIFFdn = null;
    /** 工作类型 */
    public int workType = -1;
    /** 入网状态 */
    public int deployStatus = -1;
    /** 通道带宽 */
    public java.math.BigInteger bandwidth;
    /**
     * A new object leaves `direction`, `type`, `workType` and `deployStatus` at -1 and every
     * reference field null. `print` calls `toString` on `channeId` and `bandwidth`, so both must
     * be set before printing.
     */
    public QAsnFlexeChannelBasicInfo () { }
    /**
     * Byte arrays get fresh copies, so changing a copy's bytes does not affect `p`. The
     * `BigInteger` fields are shared, which is harmless because `BigInteger` is immutable.
     * `p.channeName` must not be null, or `.length` throws NullPointerException. Optional arrays
     * are copied only when present and otherwise stay null.
     */
    public QAsnFlexeChannelBasicInfo (QAsnFlexeChannelBasicInfo p)
    {
        channeId = p.channeId;
        channeName = new byte[p.channeName.length];
        System.arraycopy(p.channeName, 0, channeName, 0, p.channeName.length);
        direction = p.direction;
        type = p.type;
        if (p.poSrcDevId != null) {
            poSrcDevId = p.poSrcDevId;
        }
        if (p.poSrcIFFdn != null) {
            poSrcIFFdn = new byte[p.poSrcIFFdn.length];
            System.arraycopy(p.poSrcIFFdn, 0, poSrcIFFdn, 0, p.poSrcIFFdn.length);
        }
        if (p.poSnkDevId != null) {
            poSnkDevId = p.poSnkDevId;
        }
        if (p.poSnkIFFdn != null) {
            poSnkIFFdn = new byte[p.poSnkIFFdn.length];
            System.arraycopy(p.poSnkIFFdn, 0, poSnkIFFdn, 0, p.poSnkIFFdn.length);
        }
        workType = p.workType;
        deployStatus = p.deployStatus;
        bandwidth = p.bandwidth;
    }
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
    {
        // The number returned here marks the open sequence, and `finishedBy(seq_nr)` closes it.
        // Every field written in between belongs to this record.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(channeId);
        enc.serializeOctetString(channeName);
        // Each int field is widened to `BigInteger` for encoding, so an unset field goes out as
        // -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(direction));
        enc.serializeInteger(java.math.BigInteger.valueOf(type));
        // Optional fields are written only when non-null. `setNextImplicit` replaces the next
        // element's default tag with (2,n); the decoder looks for those exact tags, so both sides
        // must use the same number for each field.
        if (poSrcDevId != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeInteger(poSrcDevId);
        }
        if (poSrcIFFdn != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
            enc.serializeOctetString(poSrcIFFdn);
        }
        if (poSnkDevId != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
            enc.serializeInteger(poSnkDevId);
        }
        if (poSnkIFFdn != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
            enc.serializeOctetString(poSnkIFFdn);
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(workType));
        enc.serializeInteger(java.math.BigInteger.valueOf(deployStatus));
        enc.serializeInteger(bandwidth);
        enc.finishedBy(seq_nr);
    }
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
    {
        // The read order must match `serialize` step by step. Reading a field out of place would
        // hand one field's value to another.
        int seq_nr = dec.deserializeSequence();

        channeId = dec.deserializeInteger();

        channeName = dec.deserializeOctetString();

        java.math.BigInteger val_direction = dec.deserializeInteger();
        // If the decoder returns null, the field keeps its current value (-1 on a new object).
        // `intValue` keeps only the low 32 bits of the number, so an encoded 4294967301 (2^32+5)
        // is read as 5.
        if (null != val_direction) {
            direction = val_direction.intValue();
        }

        java.math.BigInteger val_type = dec.deserializeInteger();
        if (null != val_type) {
            type = val_type.intValue();
        }

        // A field is read only when `isNextOptional` returns false for its tag. When it returns
        // true, the field is not read and keeps whatever it held before, which is null on a new
        // object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            poSrcDevId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            poSrcIFFdn = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
            poSnkDevId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
            poSnkIFFdn = dec.deserializeOctetString();
        }
        java.math.BigInteger val_workType = dec.deserializeInteger();
        if (null != val_workType) {
            workType = val_workType.intValue();
        }

        java.math.BigInteger val_deployStatus = dec.deserializeInteger();
        if (null != val_deployStatus) {
            deployStatus = val_deployStatus.intValue();
        }

        // `bandwidth` is the last field, so the sequence is closed right after it.
        bandwidth = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }
    public void print (java.io.PrintStream os, int indent)
    {
        // The first line is not indented, because the caller has already placed the cursor. Each
        // field goes on its own line, indented by `indent + 2` and followed by a comma, except the
        // last one.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("channeId = ");
        os.print(channeId.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("channeName = ");
        os.print(FStruFormat.convertToString(channeName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(direction);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        // Absent optional fields are left out of the text entirely, so they don't show up as
        // nulls.
        if (poSrcDevId != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poSrcDevId = ");
            os.print(poSrcDevId.toString());
            os.println(',');
        }
        if (poSrcIFFdn != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poSrcIFFdn = ");
            os.print(FStruFormat.convertToString(poSrcIFFdn));
            os.println(',');
        }
        if (poSnkDevId != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poSnkDevId = ");
            os.print(poSnkDevId.toString());
            os.println(',');
        }
        if (poSnkIFFdn != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poSnkIFFdn = ");
            os.print(FStruFormat.convertToString(poSnkIFFdn));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("workType = ");
        os.print(workType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("deployStatus = ");
        os.print(deployStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("bandwidth = ");
        os.print(bandwidth.toString());
        // `bandwidth` is printed last, so it ends with a plain newline and no comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline is printed after the closing brace, so an enclosing printer can add a comma
        // or a newline itself.
        os.print('}');
    }
    public void print (java.io.PrintStream os)
    {
        print(os, 0);
    }
    /**
     *  Returns a string representation
     *  @return a String
     */
    @Override
    public String toString()
    {
        // The record is printed at indent 0 into an in-memory buffer. The buffer is then turned
        // into a String using the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
