/*
 * Request wrapping a single AsnNESlotsList, encoded as a SEQUENCE that contains only that list and
 * decoded the same way. It also implements AsnMultiNEUtil, whose getObjList hands out the list as
 * a Vector.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlotsList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDynBoardFBInfoReq implements FStruct, AsnMultiNEUtil {
    public AsnNESlotsList neslotslist;

    public AsnDynBoardFBInfoReq() {
        neslotslist = new AsnNESlotsList();
    }

    public AsnDynBoardFBInfoReq(AsnDynBoardFBInfoReq arg) {
        // The list is rebuilt through its own copy constructor rather than shared.
        neslotslist = new AsnNESlotsList(arg.neslotslist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neslotslist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neslotslist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");


        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("neslotslist = ");
        neslotslist.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < (indent ); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    @Override
    public Vector getObjList() {
        return (Vector)this.neslotslist;
    }
}
