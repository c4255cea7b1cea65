/*
 * Response holding an AsnASNBUAddAmpList followed by an AsnSingleReturn in one sequence. serialize
 * and deserialize handle the list before the result, the copy constructor rebuilds both, and print
 * nests each one two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNBUAddAmpRsp implements FStruct {

    public AsnQueryASNBUAddAmpRsp() {
    }

    public AsnQueryASNBUAddAmpRsp(AsnQueryASNBUAddAmpRsp arg) {
        // Each nested structure is rebuilt through its own copy constructor, so the copy shares no
        // mutable state with arg.
        asnBUAddAmpList = new AsnASNBUAddAmpList(arg.asnBUAddAmpList);
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        asnBUAddAmpList.serialize(enc);
        // result is written last; changing this order without changing deserialize would
        // desynchronise the two.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        asnBUAddAmpList.deserialize(dec);
        // The decoder fills the objects already held in the fields, so they must not be null when
        // this runs.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asnBUAddAmpList = ");
        asnBUAddAmpList.print(os, indent + 2);
        // The comma separates the list from result, which is the last field and ends with a bare
        // newline.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public AsnASNBUAddAmpList asnBUAddAmpList = new AsnASNBUAddAmpList();
  public AsnSingleReturn result = new AsnSingleReturn();

}
