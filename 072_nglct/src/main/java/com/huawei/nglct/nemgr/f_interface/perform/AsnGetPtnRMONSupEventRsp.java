/*
 * Holds an AsnPfmEventIDList of event IDs and an AsnSingleReturn result, and encodes them as one
 * SEQUENCE in that order. Here the list comes before the result, so any reordering has to be made
 * in both serialize and deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPtnRMONSupEventRsp implements FStruct {

    public AsnPfmEventIDList evtIDList;

    public AsnSingleReturn result;

    public AsnGetPtnRMONSupEventRsp() {
        super();
        this.evtIDList = new AsnPfmEventIDList();
        this.result = new AsnSingleReturn();
    }

    public AsnGetPtnRMONSupEventRsp(AsnGetPtnRMONSupEventRsp arg) {
        super();
        // New members are built from arg's members through their copy constructors rather than
        // shared.
        this.evtIDList = new AsnPfmEventIDList(arg.evtIDList);
        this.result = new AsnSingleReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        evtIDList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // evtIDList is decoded before result; reading them the other way round would not line up
        // with what serialize writes.
        int seq_nr = dec.deserializeSequence();
        evtIDList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("evtIDList = ");
        evtIDList.print(os, indent + 2);
        // The comma closes the evtIDList entry; result, as the last field, gets only a newline.
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
