/*
 * Holds one aggregation-group record, converts it to and from a sequence through the Encoder and
 * Decoder, and prints it as indented text. Six mandatory fields are written first, always in the
 * same order. Up to ten optional fields follow, each paired with its own tag built from (2, 0)
 * through (2, 9). serialize and deserialize must visit the fields in the same order with the same
 * tags. Adding or moving a field therefore means changing both of them, and also print and the
 * copy constructor. A null optional field counts as absent: it is not encoded and not printed.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMCLAGInfo implements FStruct {
    /**
     * mcLag is the one mandatory nested object. It is created up front so that serialize,
     * deserialize and print can call it without a null check. deserialize fills this existing
     * object rather than replacing it.
     */
    public QAsnUniResID mcLag = new QAsnUniResID();
    /**
     * The -1 defaults mark an integer as not yet set. deserialize keeps the current value when the
     * decoder returns null for an integer, so a -1 can still be written out by a later serialize.
     */
    public int mcsID = -1;
    public int localID = -1;
    public int peerID = -1;
    public int priority = -1;
    public int status = -1;
    /**
     * Each optional field from here on stays null until it is set or decoded, and null is what
     * keeps it out of the encoding.
     */
    public QAsnSingleReturn poOperResult = null;
    public byte[] poAttr = null;
    public QAsnUniResID poLocalLag = null;
    public QAsnUniResID poPeerLag = null;
    public QAsnNVSList poExAttrList = null;
    public byte[] polocalip = null;
    public byte[] poPeerip = null;
    public byte[] poLocalLacpID = null;
    public byte[] poPeerLacpID = null;
    public QAsnUniResID poLocalTunnel = null;

    public QAsnMCLAGInfo() {
    }

    /**
     * Builds a deep copy. Nested objects are passed to their own copy constructors and byte arrays
     * are copied element by element, so changing the copy's arrays leaves arg untouched. Null
     * optional fields stay null. arg and arg.mcLag must be non-null.
     */
    public QAsnMCLAGInfo(QAsnMCLAGInfo arg) {
        mcLag = new QAsnUniResID(arg.mcLag);
        mcsID = arg.mcsID;
        localID = arg.localID;
        peerID = arg.peerID;
        priority = arg.priority;
        status = arg.status;
        if (null != arg.poOperResult) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (null != arg.poAttr) {
            poAttr = new byte[arg.poAttr.length];
            System.arraycopy(arg.poAttr, 0, poAttr, 0, arg.poAttr.length);
        }
        if (null != arg.poLocalLag) {
            poLocalLag = new QAsnUniResID(arg.poLocalLag);
        }
        if (null != arg.poPeerLag) {
            poPeerLag = new QAsnUniResID(arg.poPeerLag);
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (null != arg.polocalip) {
            polocalip = new byte[arg.polocalip.length];
            System.arraycopy(arg.polocalip, 0, polocalip, 0, arg.polocalip.length);
        }
        if (null != arg.poPeerip) {
            poPeerip = new byte[arg.poPeerip.length];
            System.arraycopy(arg.poPeerip, 0, poPeerip, 0, arg.poPeerip.length);
        }
        if (null != arg.poLocalLacpID) {
            poLocalLacpID = new byte[arg.poLocalLacpID.length];
            System.arraycopy(arg.poLocalLacpID, 0, poLocalLacpID, 0, arg.poLocalLacpID.length);
        }
        if (null != arg.poPeerLacpID) {
            poPeerLacpID = new byte[arg.poPeerLacpID.length];
            System.arraycopy(arg.poPeerLacpID, 0, poPeerLacpID, 0, arg.poPeerLacpID.length);
        }
        if (null != arg.poLocalTunnel) {
            poLocalTunnel = new QAsnUniResID(arg.poLocalTunnel);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a number that must be handed back to finishedBy after the last
        // field, which closes the sequence opened here.
        int seq_nr = enc.serializeSequence();
        mcLag.serialize(enc);
        // Each int is widened to a BigInteger and written unconditionally, so a default of -1 goes
        // out as -1 rather than being left out.
        enc.serializeInteger(BigInteger.valueOf(mcsID));
        enc.serializeInteger(BigInteger.valueOf(localID));
        enc.serializeInteger(BigInteger.valueOf(peerID));
        enc.serializeInteger(BigInteger.valueOf(priority));
        enc.serializeInteger(BigInteger.valueOf(status));
        if (null != poOperResult) {
            // setNextImplicit is called right before each optional field is written, pairing that
            // field with its tag. deserialize relies on the same pairing and order, (2, 0) for
            // poOperResult through (2, 9) for poLocalTunnel.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOperResult.serialize(enc);
        }
        if (null != poAttr) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poAttr);
        }
        if (null != poLocalLag) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poLocalLag.serialize(enc);
        }
        if (null != poPeerLag) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poPeerLag.serialize(enc);
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        if (null != polocalip) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(polocalip);
        }
        if (null != poPeerip) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(poPeerip);
        }
        if (null != poLocalLacpID) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(poLocalLacpID);
        }
        if (null != poPeerLacpID) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(poPeerLacpID);
        }
        if (null != poLocalTunnel) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            poLocalTunnel.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmpValue;
        int seq_nr = dec.deserializeSequence();
        mcLag.deserialize(dec);
        // A null from deserializeInteger leaves the field at its previous value. intValue keeps
        // only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != (tmpValue = dec.deserializeInteger())) {
            mcsID = tmpValue.intValue();
        }
        if (null != (tmpValue = dec.deserializeInteger())) {
            localID = tmpValue.intValue();
        }
        if (null != (tmpValue = dec.deserializeInteger())) {
            peerID = tmpValue.intValue();
        }
        if (null != (tmpValue = dec.deserializeInteger())) {
            priority = tmpValue.intValue();
        }
        if (null != (tmpValue = dec.deserializeInteger())) {
            status = tmpValue.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // it keeps its current value, which is null on a fresh object but may be stale if this
        // object is reused. The checks run in tag order 0 to 9, matching serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new nested object is made before decoding into it, because optional object fields
            // start null and would otherwise fail on the deserialize call.
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poAttr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poLocalLag = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poLocalLag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poPeerLag = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poPeerLag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            polocalip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poPeerip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poLocalLacpID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poPeerLacpID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poLocalTunnel = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poLocalTunnel.deserialize(dec);
        }
        // The number from deserializeSequence at the top is passed back here so the decoder can
        // close that same sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes "{ -- SEQUENCE --" at the caller's column, then puts each field on its own line
     * indented by indent + 2. The closing brace is written at indent with no newline, so the
     * caller can follow it with a comma. Nested values receive indent + 2 so their inner lines sit
     * one level deeper. For example, with indent 0 each field line starts with two spaces and the
     * closing brace with none.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mcLag = ");
        mcLag.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mcsID = ");
        os.print(mcsID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("localID = ");
        os.print(localID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("peerID = ");
        os.print(peerID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("priority = ");
        os.print(priority);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("status = ");
        os.print(status);
        os.println(',');
        // Optional fields print only when non-null, so the line count varies with which ones are
        // set.
        if (null != poOperResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if (null != poAttr) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAttr = ");
            // Byte arrays go through FStruFormat.convertToString instead of being printed as array
            // references.
            os.print(FStruFormat.convertToString(poAttr));
            os.println(',');
        }
        if (null != poLocalLag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLocalLag = ");
            poLocalLag.print(os, indent + 2);
            os.println(',');
        }
        if (null != poPeerLag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPeerLag = ");
            poPeerLag.print(os, indent + 2);
            os.println(',');
        }
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (null != polocalip) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polocalip = ");
            os.print(FStruFormat.convertToString(polocalip));
            os.println(',');
        }
        if (null != poPeerip) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPeerip = ");
            os.print(FStruFormat.convertToString(poPeerip));
            os.println(',');
        }
        if (null != poLocalLacpID) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLocalLacpID = ");
            os.print(FStruFormat.convertToString(poLocalLacpID));
            os.println(',');
        }
        if (null != poPeerLacpID) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPeerLacpID = ");
            os.print(FStruFormat.convertToString(poPeerLacpID));
            os.println(',');
        }
        if (null != poLocalTunnel) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLocalTunnel = ");
            poLocalTunnel.print(os, indent + 2);
            // Only poLocalTunnel's line ends with a bare newline; every other field line ends with
            // a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders the print output into memory and returns it. PrintStream and
     * ByteArrayOutputStream.toString both use the platform default charset, so the text
     * round-trips.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
