/*
 * Holds an integer result and a bulk return list, written to an Encoder and read from a Decoder as
 * one sequence, and printable as indented text. The sequence number from serializeSequence or
 * deserializeSequence is handed to finishedBy once both fields are done, so any field added must
 * go between those calls in both methods, in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsUatSwitchRsp implements FStruct {
    public int result;
    public AsnBulkReturn neRetList = new AsnBulkReturn();

    public AsnPfmSetBsUatSwitchRsp() {
    }

    /**
     * Builds a new AsnBulkReturn from the source's list rather than sharing it; passing null
     * throws NullPointerException.
     */
    public AsnPfmSetBsUatSwitchRsp(AsnPfmSetBsUatSwitchRsp arg) {
        this.result = arg.result;
        this.neRetList = new AsnBulkReturn(arg.neRetList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        this.neRetList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        this.neRetList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsUatSwitchRsp --");
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        os.print(this.result);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neRetList = ");
        this.neRetList.print(os, indent + 2);
        // Ends the nested list's output line so the closing brace can be indented on its own line.
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
