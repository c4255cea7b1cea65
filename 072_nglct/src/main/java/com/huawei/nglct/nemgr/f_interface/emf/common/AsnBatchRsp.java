/*
 * Carries an integer result and a list of SingleResult entries, encoded as one fstru sequence.
 * serialize writes iResult and then lstErrInfo. deserialize reads them in that same order, and the
 * sequence number from the opening call is handed back to finishedBy to close it. print renders
 * both fields with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchRsp  implements FStruct {
    public AsnBatchRsp() {
    }

    public AsnBatchRsp ( AsnBatchRsp x ) {
        this.iResult = x.iResult;
        // The new list references the same SingleResult objects as x.lstErrInfo.
        this.lstErrInfo = new AsnBatchRspSeqOf(x.lstErrInfo);
    }

    public int iResult;
    public AsnBatchRspSeqOf lstErrInfo = new AsnBatchRspSeqOf();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResult);
        lstErrInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Read with deserializeIntegerAsInt so that it fills the int field. The list is read only
        // after it, matching the write order.
        iResult = dec.deserializeIntegerAsInt();
        lstErrInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnBatchRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("iResult = ");
        os.print(iResult);
        os.println(',');
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("lstErrInfo = ");
        lstErrInfo.print(os, lev+2);
        os.println();
        for (int ii=0; ii < lev; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
}
