/*
 * Holds one match condition: a mode integer, a mandatory octet string and an optional integer
 * mask. These are encoded to and decoded from the encoder/decoder stream as one sequence, and can
 * also be printed as indented text. serialize and deserialize visit the fields in the same order,
 * and the mask goes only under the implicit tag built from (2, 0), so both methods must stay in
 * step. toString goes through print, whose indent argument lets the list class nest this output.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMatchConditionInfo implements FStruct {

    /**
     * Keeps -1 when deserialize gets a null integer for the mode, so -1 also shows up for a
     * decoded but empty mode.
     */
    public int matchMode = -1;
    public byte[] rt;
    public Integer poOperMask = null;

    //* Constructor *//
    public QAsnMatchConditionInfo() {

    }

    //* copy constructor*//
    public QAsnMatchConditionInfo(QAsnMatchConditionInfo arg) {

        this.matchMode = arg.matchMode;

        // The copy gets its own array, so later writes to either object's rt bytes do not reach
        // the other.
        this.rt = new byte[arg.rt.length];
        System.arraycopy(arg.rt, 0, rt, 0, arg.rt.length);

        // Integer is immutable, so sharing the reference is enough for an independent copy.
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;

    }

    //* encode begin *//
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr;

        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(matchMode));

        enc.serializeOctetString(rt);

        if (null != poOperMask) {
            // The implicit tag applies to the very next element written, so it must be set right
            // before the integer. A null mask leaves the element out, and deserialize notices this
            // through the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    //* decode begin *//
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr;

        seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            matchMode = bi.intValue();
        }

        rt = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a mask element that is present but decodes to a null integer
            // still reads as 0 rather than as absent.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    //* print begin *//
    public void print(PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("matchMode = ");
        os.print(matchMode);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rt = ");
        os.print(FStruFormat.convertToString(rt));
        os.println(',');

        if (null != poOperMask) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory stream. Closing the PrintStream flushes it before the
        // bytes become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
