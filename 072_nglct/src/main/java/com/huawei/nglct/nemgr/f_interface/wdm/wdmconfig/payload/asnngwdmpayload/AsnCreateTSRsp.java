/*
 * Holds the reply to a time-slot request: a single result, the list of time slots and a list of
 * failed time-slot results. All three fields are nested structures that encode, decode and print
 * themselves. This class only wraps them in one sequence in a fixed order. Every field starts as
 * an empty object, so a fresh instance can be decoded into directly.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateTSRsp implements FStruct {

    public AsnCreateTSRsp() {
    }

    /**
     * Rebuilds each nested part through its own copy constructor, so the copy holds result and
     * list objects separate from the source's.
     */
    public AsnCreateTSRsp(AsnCreateTSRsp _v) {
        result = new AsnSingleReturn(_v.result);
        tsList = new AsnTimeSlotList(_v.tsList);
        failTSList = new AsnTSResultList(_v.failTSList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        result.serialize(enc);
        tsList.serialize(enc);
        failTSList.serialize(enc);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        tsList.deserialize(dec);
        failTSList.deserialize(dec);
        dec.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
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
        os.print("tsList = ");
        tsList.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("failTSList = ");
        failTSList.print(os, (indent + 2));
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

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnTimeSlotList tsList = new AsnTimeSlotList();
    public AsnTSResultList failTSList = new AsnTSResultList();

}
