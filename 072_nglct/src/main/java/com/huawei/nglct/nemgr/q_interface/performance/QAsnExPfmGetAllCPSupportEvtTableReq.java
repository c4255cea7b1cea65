/*
 * Carries a single userID int as a one-field SEQUENCE for the FStruct encoder and decoder, and
 * prints it in the same indented text layout as the other records.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetAllCPSupportEvtTableReq implements FStruct {
    public int userID;

    public QAsnExPfmGetAllCPSupportEvtTableReq() {

    }

    public QAsnExPfmGetAllCPSupportEvtTableReq(QAsnExPfmGetAllCPSupportEvtTableReq arg) {
        userID = arg.userID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Even with one field the value is wrapped in a sequence, and deserialize expects the same
        // wrapper around it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetAllCPSupportEvtTableReq --");
        os.println("{ -- SEQUENCE --");
        // The only field is also the last, so it ends with a newline and no comma.
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
