/*
 * Carries a result list and an integer error code, encoded as one sequence with the list first.
 * Decoding fills the already created list in place and then reads the error code, mirroring
 * serialize. The copy constructor wraps a new result list built from the source's, and print
 * renders both fields nested under the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNeResultList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetNEAutoSyncRsp implements FStruct {
    public AsnNeResultList resultList = new AsnNeResultList();
    public int errorCode;

    public AsnSetNEAutoSyncRsp() {
    }

    public AsnSetNEAutoSyncRsp(AsnSetNEAutoSyncRsp arg) {
        this.resultList = new AsnNeResultList(arg.resultList);
        this.errorCode = arg.errorCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.resultList.serialize(enc);
        enc.serializeInteger(this.errorCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.resultList.deserialize(dec);
        this.errorCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSetNEAutoSyncRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("resultList = ");
        // The list prints its own block at indent + 2, and the comma is written after that call
        // returns.
        this.resultList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("errorCode = ");
        os.print(this.errorCode);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
