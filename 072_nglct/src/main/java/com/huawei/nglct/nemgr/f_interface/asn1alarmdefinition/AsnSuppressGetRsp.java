/*
 * Carries a reply made of two lists and encodes, decodes and prints them as one sequence with no
 * optional parts. Both lists are created up front, so none of the methods meets a null field
 * unless a caller assigns one.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSuppressGetRsp implements FStruct {

    public AsnFBSuppressSeqRetList fbSuppressList = new AsnFBSuppressSeqRetList();
    public AsnAlmTmpNameSeqOf tmpNameList = new AsnAlmTmpNameSeqOf();

    public AsnSuppressGetRsp() {}

    public AsnSuppressGetRsp(AsnSuppressGetRsp arg) {
        this.fbSuppressList = new AsnFBSuppressSeqRetList(arg.fbSuppressList);
        this.tmpNameList = new AsnAlmTmpNameSeqOf(arg.tmpNameList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The sequence opened here is closed by finishedBy after both lists, which keeps the two
        // lists nested inside it.
        int seq_nr = enc.serializeSequence();
        fbSuppressList.serialize(enc);
        tmpNameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Lists are read in the same order serialize writes them, each into the object the field
        // already holds.
        fbSuppressList.deserialize(dec);
        tmpNameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSuppressGetRsp --");
        os.println("{ " + "-- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fbSuppressList = ");
        fbSuppressList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tmpNameList = ");
        tmpNameList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
