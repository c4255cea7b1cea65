/*
 * Response pairing an AsnSingleReturn with an AsnNESlotFbList, encoded as a SEQUENCE with the
 * result first and the list second, and decoded in the same order. The no-arg constructor creates
 * both members so that deserialize can fill them in place. print shows them indented, with a comma
 * after the result.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDynBoardFBInfoRsp implements FStruct {

    public AsnSingleReturn result;
    public AsnNESlotFbList neslotfblist;

    /**
     * Both members are built here because serialize, deserialize and print call into them
     * directly, which would throw NullPointerException on null fields.
     */
    public AsnDynBoardFBInfoRsp() {
        result = new AsnSingleReturn();
        neslotfblist = new AsnNESlotFbList();
    }

    public AsnDynBoardFBInfoRsp(AsnDynBoardFBInfoRsp arg) {
        // Each member is rebuilt through its own copy constructor.
        result = new AsnSingleReturn(arg.result);
        neslotfblist = new AsnNESlotFbList(arg.neslotfblist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // The list follows the result; deserialize depends on this order.
        neslotfblist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        neslotfblist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("neslotfblist = ");
        neslotfblist.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < (indent ); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
