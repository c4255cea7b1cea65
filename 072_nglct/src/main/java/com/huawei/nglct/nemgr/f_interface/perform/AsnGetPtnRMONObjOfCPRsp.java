/*
 * Pairs an AsnSingleReturn result with an AsnPtnRMONMonObjIDList named monObjs and encodes them as
 * one SEQUENCE, result before monObjs. deserialize reads them back in that order into the members
 * the constructor makes.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPtnRMONObjOfCPRsp implements FStruct {

    public AsnSingleReturn result;

    public AsnPtnRMONMonObjIDList monObjs;

    public AsnGetPtnRMONObjOfCPRsp() {
        super();
        this.result = new AsnSingleReturn();
        this.monObjs = new AsnPtnRMONMonObjIDList();
    }

    /**
     * Each member is rebuilt through its own copy constructor, so how deep the copy goes depends
     * on those types.
     */
    public AsnGetPtnRMONObjOfCPRsp(AsnGetPtnRMONObjOfCPRsp arg) {
        super();
        this.result = new AsnSingleReturn(arg.result);
        this.monObjs = new AsnPtnRMONMonObjIDList(arg.monObjs);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        monObjs.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // result and monObjs are filled in place, so they must already exist, as both constructors
        // ensure.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        monObjs.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // The comma ends the result entry; the last field gets only a newline before the closing
        // brace.
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("monObjs = ");
        monObjs.print(os, indent + 2);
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
