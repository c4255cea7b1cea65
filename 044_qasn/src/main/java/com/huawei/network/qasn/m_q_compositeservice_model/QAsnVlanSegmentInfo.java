/*
 * Describes a range as two integers, a maximum and a minimum, and supports copying, encoding,
 * decoding and text output. On the wire the maximum comes first and the minimum second, inside one
 * sequence, and deserialize reads them in that same order. Values are stored as decoded; nothing
 * here compares iMinValue with iMaxValue.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanSegmentInfo implements FStruct {
    public int iMaxValue;
    public int iMinValue;

    public QAsnVlanSegmentInfo() {
        super();
        // Both bounds start at -1, which is what a field keeps if its decoded integer is null.
        iMaxValue = -1;
        iMinValue = -1;
    }

    public QAsnVlanSegmentInfo(QAsnVlanSegmentInfo arg) {
        super();
        iMaxValue = arg.iMaxValue;
        iMinValue = arg.iMinValue;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Swapping these two lines would swap the bounds for any reader that uses the same order,
        // so this order and the one in deserialize must change together.
        enc.serializeInteger(BigInteger.valueOf(iMaxValue));
        enc.serializeInteger(BigInteger.valueOf(iMinValue));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // Each field is checked on its own: a null maximum still lets the minimum be set.
        if (null != bi) {
            // Values beyond the int range keep only their low 32 bits through intValue.
            iMaxValue = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            iMinValue = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        // With indent 0, max 100 and min 10 the output is the header line, then "  iMaxValue =
        // 100,", then "  iMinValue = 10", then "}".
        os.print("iMaxValue = ");
        os.print(iMaxValue);
        os.println(',');
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iMinValue = ");
        os.print(iMinValue);
        os.println();
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        out = baos.toString();
        return out;
    }
}
