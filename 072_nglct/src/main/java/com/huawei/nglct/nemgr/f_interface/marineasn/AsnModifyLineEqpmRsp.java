/*
 * Response whose only field is an AsnASNReturnList, with matching encode, decode, deep-copy and
 * print paths. Unlike the single-result responses in this package, it carries a list of returns.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyLineEqpmRsp implements FStruct {

    public AsnModifyLineEqpmRsp() {
    }

    public AsnModifyLineEqpmRsp(AsnModifyLineEqpmRsp arg) {
        // The copy gets its own list built from arg's, so changing one list leaves the other
        // untouched.
        resultList = new AsnASNReturnList(arg.resultList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The list writes itself inside the open sequence, so finishedBy must come after it.
        resultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("resultList = ");
        resultList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        // Example at indent 0: "{ -- SEQUENCE --", then "  resultList = ..." and a newline, then
        // "}".
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public AsnASNReturnList resultList = new AsnASNReturnList();

}
