/*
 * Carries a result code, a current and a total frame number and a list of rows, written as one
 * SEQUENCE in that order; deserialize reads back the same order, so the two must change together.
 * print puts the three integers on the header line and then nests the row list.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One frame of the alarm explanation query reply: result, current and total frame numbers and the
 * rows of this frame.
 */
public class AsnNBQryAlmExpOptionalRsp implements FStruct
{
    public BigInteger ucResult;

    public BigInteger ucCurFrame;

    public BigInteger ucTotolFrame;

    public AsnNBQryAlmExpOptionalRspSeqOf qryResult = new AsnNBQryAlmExpOptionalRspSeqOf();

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ucResult);
        enc.serializeInteger(ucCurFrame);
        enc.serializeInteger(ucTotolFrame);
        qryResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ucResult = dec.deserializeInteger();
        ucCurFrame = dec.deserializeInteger();
        ucTotolFrame = dec.deserializeInteger();
        qryResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // String concatenation turns an unset integer into the text null instead of failing.
        os.print("{ -- SEQUENCE -- ucResult = " + ucResult + ", ucCurFrame = " + ucCurFrame
            + ", ucTotolFrame = " + ucTotolFrame + ", qryResult = ");
        // The list's closing brace lands at indent + 2, and this object's '}' follows straight
        // after it on the same line.
        qryResult.print(os, indent + 2);
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
