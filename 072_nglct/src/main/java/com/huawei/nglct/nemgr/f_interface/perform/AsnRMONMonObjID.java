/*
 * Pairs a monitored object key with a result and moves both to and from the fstru encoding as one
 * sequence, key first. Both fields start as fresh objects, so serialize and print never see null
 * unless a caller assigns it. The copy constructor rebuilds each field through that field's own
 * copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONMonObjID implements FStruct {
    public AsnfbKey monObjID = new AsnfbKey();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnRMONMonObjID() {
    }

    /**
     * Each field gets a new object from its own copy constructor; arg must be non-null.
     */
    public AsnRMONMonObjID(AsnRMONMonObjID arg) {
        this.monObjID = new AsnfbKey(arg.monObjID);
        this.result = new AsnSingleReturn(arg.result);
    }

    /**
     * The key must be written before the result, and deserialize reads them in that same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.monObjID.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.monObjID.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as the other sequence types: a header line, the two fields at indent
     * plus two, and a closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONMonObjID --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("monObjID = ");
        this.monObjID.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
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
