/*
 * Holds three integers, trunkWPValue, branchWPValue and lineId, and converts them to and from one
 * sequence through the Encoder and Decoder, with a text form built by print(os, indent). The field
 * order trunkWPValue, branchWPValue, lineId is shared by serialize and deserialize and must stay
 * identical in both.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUWavePlanId implements FStruct {

    public BigInteger trunkWPValue;
    public BigInteger branchWPValue;
    public BigInteger lineId;

    public AsnMarineRUWavePlanId () {
        /* Empty Constructor */
    }

    /**
     * Shares the three BigInteger references; since BigInteger is immutable, the copy cannot be
     * changed through arg.
     */
    public AsnMarineRUWavePlanId (AsnMarineRUWavePlanId arg) {
        trunkWPValue = arg.trunkWPValue;
        branchWPValue = arg.branchWPValue;
        lineId = arg.lineId;
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // Opens one sequence, writes the three integers in order, and closes it with the number
        // serializeSequence returned.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(trunkWPValue);
        enc.serializeInteger(branchWPValue);
        enc.serializeInteger(lineId);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        // Reads the integers back in the order serialize wrote them, overwriting current values.
        int seq_nr = dec.deserializeSequence();
        trunkWPValue = dec.deserializeInteger();
        branchWPValue = dec.deserializeInteger();
        lineId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * All three fields must be non-null. With indent 0 and values 1, 2 and 3 the lines are "{ --
     * SEQUENCE --", "  trunkWPValue = 1,", "  branchWPValue = 2,", "  lineId = 3" and "}", with no
     * newline at the end.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("trunkWPValue = ");
        os.print(trunkWPValue.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("branchWPValue = ");
        os.print(branchWPValue.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lineId = ");
        os.print(lineId.toString());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bao;
        PrintStream ps;

        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
