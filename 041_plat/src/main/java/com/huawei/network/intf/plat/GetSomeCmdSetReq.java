/*
 * Request message made of a mandatory SessionUserID and an optional list of BigInteger IDs,
 * encoded by the fstru Encoder as one sequence. The list is written only when cmdSetIDList is
 * non-null. It is read back only when the decoder reports it present, so on a fresh object null
 * means absent on both sides. print and toString render the same fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetSomeCmdSetReq implements FStruct {
    /**
     * Starts as an empty SessionUserID rather than null, so serialize and print can call it
     * without a check.
     */
    public SessionUserID sessionUserID = new SessionUserID();
    public GetSomeCmdSetReqSeqOf cmdSetIDList = null;

    public GetSomeCmdSetReq() {
    }

    /**
     * Builds a new SessionUserID and a new list container; a null list stays null.
     */
    public GetSomeCmdSetReq(GetSomeCmdSetReq arg) {
        this.sessionUserID = new SessionUserID(arg.sessionUserID);
        if (arg.cmdSetIDList != null) {
            this.cmdSetIDList = new GetSomeCmdSetReqSeqOf(arg.cmdSetIDList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.sessionUserID.serialize(enc);
        if (this.cmdSetIDList != null) {
            this.cmdSetIDList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sessionUserID.deserialize(dec);
        // The list is read only when isNextOptional returns false for the tag built from (0, 16).
        // Otherwise cmdSetIDList keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.cmdSetIDList = new GetSomeCmdSetReqSeqOf();
            this.cmdSetIDList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sessionUserID = ");
        this.sessionUserID.print(os, indent + 2);
        os.println(',');
        if (this.cmdSetIDList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("cmdSetIDList = ");
            this.cmdSetIDList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
