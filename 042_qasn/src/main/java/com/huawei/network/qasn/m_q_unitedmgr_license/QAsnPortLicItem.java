/*
 * Holds one record with a required byte string devname, a required integer devid and eight
 * optional integers, and converts it to and from an encoded sequence or readable text. serialize
 * writes the two required fields first, without tags. It then writes each non-null optional field
 * under its own implicit tag built from (2, n), with n running from 0 to 7 in field order.
 * deserialize reads in the same order and fills an optional field only when that field's tag comes
 * next. print renders the fields as an indented block, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortLicItem implements FStruct {
    public QAsnPortLicItem() {
    }

    /**
     * copy constructor
     */
    public QAsnPortLicItem(final QAsnPortLicItem arg) {
        // devname is copied into a fresh array so the two objects never share bytes; arg.devname
        // must not be null, or reading its length throws NullPointerException.
        devname = new byte[arg.devname.length];
        System.arraycopy(arg.devname,0,devname,0,arg.devname.length);
        // The BigInteger values are shared by reference, and since BigInteger is immutable neither
        // copy can change the other's numbers.
        devid = arg.devid;
        if (arg.iFE != null) { iFE = arg.iFE; }
        if (arg.iGE != null) { iGE = arg.iGE; }
        if (arg.i10GE != null) { i10GE = arg.i10GE; }
        if (arg.i100GE != null) { i100GE = arg.i100GE; }
        if (arg.iATM != null) { iATM = arg.iATM; }
        if (arg.iPOS != null) { iPOS = arg.iPOS; }
        if (arg.iE1 != null) { iE1 = arg.iE1; }
        if (arg.result != null) { result = arg.result; }
    }

    public byte[] devname;
    public BigInteger devid;
    /**
     * For the optional fields null means absent: serialize skips a null field and print leaves it
     * out.
     */
    public BigInteger iFE = null;
    public BigInteger iGE = null;
    public BigInteger i10GE = null;
    public BigInteger i100GE = null;
    public BigInteger iATM = null;
    public BigInteger iPOS = null;
    public BigInteger iE1 = null;
    public BigInteger result = null;

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here marks the open sequence and is handed to finishedBy at the end,
        // after every field has been written.
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(devname);
        // Both required fields are written without a null check, before any optional field.
        enc.serializeInteger(devid);

        if (iFE != null) {
            // setNextImplicit is called immediately before the value it tags. deserialize checks
            // tags 0 to 7 in this same order, so the blocks in the two methods must stay in step.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(iFE);
        }

        if (iGE != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(iGE);
        }

        if (i10GE != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(i10GE);
        }

        if (i100GE != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(i100GE);
        }

        if (iATM != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(iATM);
        }

        if (iPOS != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(iPOS);
        }

        if (iE1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(iE1);
        }

        if (result != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(result);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // Mirrors serialize: the two required fields are read first, untagged, in the same order.
        final int seq_nr = dec.deserializeSequence();
        devname = dec.deserializeOctetString();
        devid = dec.deserializeInteger();

        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // it keeps its current value, which is null on a new object but may be an old value on a
        // reused one. Example: an encoding holding only tags 1 and 7 fills iGE and result and
        // leaves the other six untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            iFE = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            iGE = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            i10GE = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            i100GE = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            dec.setNextImplicit(Decoder.buildTag(2,4));
            iATM = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            iPOS = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
            dec.setNextImplicit(Decoder.buildTag(2,6));
            iE1 = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            result = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        // Field lines are indented by indent + 2 spaces and the closing brace by indent spaces,
        // with no newline after it, so a caller can append a separator. Example: print(os, 4) puts
        // field lines at column 6 and the brace at column 4.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("devname = ");
        os.print(FStruFormat.convertToString(devname));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("devid = ");
        // devid is printed without a null check, so print needs it set.
        os.print(devid.toString());
        os.println(',');

        if (iFE != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("iFE = ");
            os.print(iFE.toString());
            os.println(',');
        }

        if (iGE != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("iGE = ");
            os.print(iGE.toString());
            os.println(',');
        }

        if (i10GE != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("i10GE = ");
            os.print(i10GE.toString());
            os.println(',');
        }

        if (i100GE != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("i100GE = ");
            os.print(i100GE.toString());
            os.println(',');
        }

        if (iATM != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("iATM = ");
            os.print(iATM.toString());
            os.println(',');
        }

        if (iPOS != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("iPOS = ");
            os.print(iPOS.toString());
            os.println(',');
        }

        if (iE1 != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("iE1 = ");
            os.print(iE1.toString());
            os.println(',');
        }

        if (result != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("result = ");
            os.print(result.toString());
            // result, the last optional field, ends its line without a comma.
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os,0);    // don't indent by default.
    }

    public String toString() {
        // Collects the print output in memory and decodes it with the platform default charset;
        // closing the PrintStream flushes it before the bytes are read.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
