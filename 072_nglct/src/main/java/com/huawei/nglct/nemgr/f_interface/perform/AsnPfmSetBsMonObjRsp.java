/*
 * Holds a response made of a single return value and a list of monitored objects, and encodes or
 * decodes it as one sequence. Both fields are handled in the same order, result then objList.
 * print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsMonObjRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmBsMonObjList objList = new AsnPfmBsMonObjList();

    public AsnPfmSetBsMonObjRsp() {
    }

    public AsnPfmSetBsMonObjRsp(AsnPfmSetBsMonObjRsp arg) {
        result = arg.result;
        // objList is rebuilt as a new list object from arg's list.
        objList = new AsnPfmBsMonObjList(arg.objList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order here, result then objList, must match the order used in deserialize.
        result.serialize(enc);
        objList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Both fields are filled in place rather than replaced, which works because each is
        // created when it is declared.
        result.deserialize(dec);
        objList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the two field lines start with two spaces and the closing brace ends at
     * column 0, with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsMonObjRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objList = ");
        objList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
