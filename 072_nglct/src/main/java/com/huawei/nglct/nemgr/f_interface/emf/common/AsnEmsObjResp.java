/*
 * Wraps a return code and a list of per-object results into one sequence, encoded as an integer
 * followed by a sequence-of. deserialize reads them back in the same order, and print shows both
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The asn file name: AsnEmsObjResp
 */
@Deprecated
public class AsnEmsObjResp implements FStruct {

    public int iReturnCode;

    /**
     * Starts as an empty list, so serialize on a new response writes an empty sequence-of rather
     * than failing.
     */
    public AsnEmsLstObjRet lstRet = new AsnEmsLstObjRet();

    public AsnEmsObjResp() {
    }

    public AsnEmsObjResp(AsnEmsObjResp arg) {
        iReturnCode = arg.iReturnCode;
        lstRet = new AsnEmsLstObjRet(arg.lstRet);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        lstRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeIntegerAsInt();
        // Decoded results are appended to the list already held, so a reused response keeps any
        // entries it had before.
        lstRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsObjResp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lstRet = ");
        lstRet.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
