/*
 * Pairs a user id with a resource table list of type AsnResIfModifyResAttrReqSeqOf and encodes
 * them in that order inside one sequence. Decoding reads the integer and then passes the nested
 * part to the list's own deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResIfModifyResAttrReq implements FStruct {

    public int iUserID;
    /**
     * Set when the object is built, so serialize, deserialize and print call it directly;
     * assigning null would make each of them throw NullPointerException.
     */
    public AsnResIfModifyResAttrReqSeqOf aResourceTab = new AsnResIfModifyResAttrReqSeqOf();

    public AsnResIfModifyResAttrReq () { }

    public AsnResIfModifyResAttrReq (AsnResIfModifyResAttrReq arg) {
        iUserID = arg.iUserID;
        // The copy gets a new list object through that type's copy constructor instead of holding
        // arg's list.
        aResourceTab = new AsnResIfModifyResAttrReqSeqOf(arg.aResourceTab);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        aResourceTab.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        aResourceTab.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the user id, passes indent plus two to the nested list, then ends that line with
     * println before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfModifyResAttrReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
        os.print("aResourceTab = ");
        aResourceTab.print(os, indent + 2);
        os.println();
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
