/*
 * Wraps a single integer result in a one-field sequence for the fstru encoder and decoder. It also
 * provides a copy constructor and an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetReptForMMLRsp implements FStruct {
    public int result;

    public AsnPfmSetReptForMMLRsp() {
    }

    public AsnPfmSetReptForMMLRsp(AsnPfmSetReptForMMLRsp arg) {
        this.result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads exactly one integer between the sequence start and its closing finishedBy call,
     * matching what serialize writes.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is the two header lines, then "  result = N" on its own line, then
     * "}" with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetReptForMMLRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        os.print(this.result);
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
