/*
 * Carries a request of a userID and an AsnNEIDList, encoded as one sequence with the integer first
 * and the list after it. print adds a header line naming the structure before the indented fields.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNECPPortReq implements FStruct {
 
    public int userID;

    public AsnNEIDList neIDList = new AsnNEIDList();

    public AsnGetNECPPortReq() {
    }

    public AsnGetNECPPortReq(AsnGetNECPPortReq arg) {
        userID = arg.userID;
        // A new AsnNEIDList is built from arg's list, so the two objects do not share the list
        // reference.
        neIDList = new AsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // userID is read before the list, mirroring serialize. The list then reads its own nested
        // encoding.
        userID = dec.deserializeIntegerAsInt();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnGetNECPPortReq --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neIDList = ");
        // The list prints at indent + 2, so its items sit two columns deeper than userID.
        neIDList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
