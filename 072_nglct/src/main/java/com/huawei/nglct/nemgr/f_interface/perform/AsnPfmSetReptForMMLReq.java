/*
 * Holds a request of two integers, userID then reptEnable. It converts the request to and from the
 * fstru encoding as one sequence and prints it as indented text. serialize and deserialize must
 * keep the same field order.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetReptForMMLReq implements FStruct {
    public int userID;
    public int reptEnable;

    public AsnPfmSetReptForMMLReq() {
    }

    public AsnPfmSetReptForMMLReq(AsnPfmSetReptForMMLReq arg) {
        this.userID = arg.userID;
        this.reptEnable = arg.reptEnable;
    }

    /**
     * Opens a sequence, writes both integers, then closes it by passing back the number
     * serializeSequence returned for this sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.reptEnable);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads userID before reptEnable, as serialize writes them. Both fields are integers, so
     * swapping these two lines would exchange the values without any decoding failure.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.reptEnable = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * indent only affects the field lines (indent+2 spaces) and the closing brace. The two header
     * lines always start at column zero, and nothing follows the brace, so the caller ends that
     * line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetReptForMMLReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("reptEnable = ");
        os.print(this.reptEnable);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
