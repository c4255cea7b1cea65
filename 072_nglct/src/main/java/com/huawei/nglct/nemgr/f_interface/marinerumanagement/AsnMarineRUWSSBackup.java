/*
 * Holds a pair of integers, lineId and currentStatus, and converts it to and from one sequence
 * through the Encoder and Decoder, with a text form built by print(os, indent). Both fields travel
 * in the fixed order lineId then currentStatus, which serialize and deserialize must keep in step.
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
public class AsnMarineRUWSSBackup implements FStruct {

    public BigInteger lineId;
    public BigInteger currentStatus;

    public AsnMarineRUWSSBackup () {
        /* Empty constructor */
    }

    /**
     * Shares both references; BigInteger is immutable, so neither object can change the other's
     * values.
     */
    public AsnMarineRUWSSBackup (AsnMarineRUWSSBackup arg) {
        lineId = arg.lineId;
        currentStatus = arg.currentStatus;
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // Opens one sequence, writes lineId then currentStatus, and closes it with the number
        // serializeSequence returned.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lineId);
        enc.serializeInteger(currentStatus);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lineId = dec.deserializeInteger();
        currentStatus = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields must be non-null because their toString is called. With indent 0, lineId 3 and
     * currentStatus 1 the output is the four lines "{ -- SEQUENCE --", "  lineId = 3,", "
     * currentStatus = 1" and "}", with no newline at the end.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lineId = ");
        os.print(lineId.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("currentStatus = ");
        os.print(currentStatus.toString());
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
