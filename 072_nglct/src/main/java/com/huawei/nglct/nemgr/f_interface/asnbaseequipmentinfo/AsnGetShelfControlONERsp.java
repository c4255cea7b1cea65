/*
 * Pairs a single return result with a shelf ONE list and moves them through the Encoder and
 * Decoder as one sequence, result first. The copy constructor builds new instances of both parts
 * through their own copy constructors, and print writes each part nested two spaces deeper than
 * its label.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetShelfControlONERsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnShelfOneList oneList = new AsnShelfOneList();

    public AsnGetShelfControlONERsp() {
    }

    public AsnGetShelfControlONERsp(AsnGetShelfControlONERsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.oneList = new AsnShelfOneList(arg.oneList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result is written before oneList and read back in the same order; changing the order on
        // one side only breaks decoding of both fields.
        this.result.serialize(enc);
        this.oneList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.oneList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetShelfControlONERsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oneList = ");
        this.oneList.print(os, indent + 2);
        // The last field ends with a bare newline instead of a comma, then the brace is written at
        // the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
