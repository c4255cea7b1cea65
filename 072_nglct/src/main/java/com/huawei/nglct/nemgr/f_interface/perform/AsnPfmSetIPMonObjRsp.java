/*
 * Holds an integer result and a list of monitored object IDs, encoded and decoded as one sequence
 * with result before the list, and printed as indented text. The number from the sequence opening
 * call must reach finishedBy after the last field in both serialize and deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetIPMonObjRsp implements FStruct {
    public int result;
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();

    public AsnPfmSetIPMonObjRsp() {
    }

    /**
     * A null argument throws NullPointerException; the object ID list is copied into a new list
     * object rather than shared.
     */
    public AsnPfmSetIPMonObjRsp(AsnPfmSetIPMonObjRsp arg) {
        this.result = arg.result;
        this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        this.objIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        this.objIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, result and objIDList start two spaces in, the closing brace sits at column 0
     * and no newline follows it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetIPMonObjRsp --");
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

        os.print("objIDList = ");
        this.objIDList.print(os, indent + 2);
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
