/*
 * A group-deletion request: a user ID, a list of group IDs and two integer flags, encoded as a
 * sequence in that order. The two flags are optional in the encoding: each is written under its
 * own implicit tag only when the encoder asks for defaults or the flag differs from its default, 0
 * for iDelMemFlag and 1 for iRecursiveFlag. deserialize reads a flag only when the decoder does
 * not report it as defaulted, otherwise the field keeps its value. The constructor defaults must
 * match the values tested in serialize, or an omitted flag would decode to a different value.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDeleteResGroupReq implements FStruct 
{
    public int iUserID;
    public AsnBatchDeleteResGroupReqSeqOf lstGID;
    public int iDelMemFlag;
    public int iRecursiveFlag;    

    public AsnBatchDeleteResGroupReq() {
        // These defaults are what a decoded instance keeps when a flag is absent; iUserID has no
        // default set and stays at Java's 0.
        lstGID = new AsnBatchDeleteResGroupReqSeqOf();
        iDelMemFlag = 0;
        iRecursiveFlag = 1;
    }

    public AsnBatchDeleteResGroupReq(AsnBatchDeleteResGroupReq arg) {
        iUserID = arg.iUserID;
        lstGID = new AsnBatchDeleteResGroupReqSeqOf(arg.lstGID);
        iDelMemFlag = arg.iDelMemFlag;
        iRecursiveFlag = arg.iRecursiveFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        lstGID.serialize(enc);
        // Example: with serializeDefault() false, flags 0 and 1 write only iUserID and lstGID;
        // setting iRecursiveFlag to 0 adds one integer under the tag built from (2, 1).
        if ((enc.serializeDefault()) || (iDelMemFlag != 0)) {
            // Each flag has its own tag, set just before its integer, which lets the decoder tell
            // the two optional flags apart when only one is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iDelMemFlag);
        }
        if ((enc.serializeDefault()) || (iRecursiveFlag != 1)) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iRecursiveFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        lstGID.deserialize(dec);
        // When the decoder reports this field as defaulted, iDelMemFlag keeps its current value: 0
        // on a new instance, but whatever was left on a reused one.
        if (!dec.isNextDefault(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iDelMemFlag = dec.deserializeIntegerAsInt();
        }
        // Checked independently of the first flag, so either flag can be present without the
        // other.
        if (!dec.isNextDefault(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iRecursiveFlag = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    //
    // Print the content of this instance.
    //
    public void print (PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchDeleteResGroupReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print("lstGID = ");
        lstGID.print (os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print("iDelMemFlag = ");
        os.print(iDelMemFlag);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print("iRecursiveFlag = ");
        os.print(iRecursiveFlag);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
