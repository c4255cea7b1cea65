/*
 * Holds a network element number, a single-return result and a list of suppressed alarm records,
 * and moves them to and from the fstru encoded form as one SEQUENCE. serialize and deserialize
 * visit the three members in the same fixed order, neID, result, data, so the two must stay in
 * step. Each nested member writes or reads its own part of the stream inside the outer sequence,
 * and print renders the same three members as an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmCliQuerySupressedRet implements FStruct {
    // no argument constructor
    public AsnAlmCliQuerySupressedRet() {
        neID = 0;
        // Both nested members are created here so that deserialize can fill them in place rather
        // than replace them.
        result = new AsnSingleReturn();
        data = new AsnSupressedAlmRecordList();
    }


    // copy constructor
    public AsnAlmCliQuerySupressedRet(AsnAlmCliQuerySupressedRet arg) {
        neID = arg.neID;
        // Nested members are rebuilt through their own copy constructors, so the new object gets
        // its own result and data objects instead of holding arg's.
        result = new AsnSingleReturn(arg.result);
        data = new AsnSupressedAlmRecordList(arg.data);
    }

    // serialization of object
    public void serialize(Encoder enc) throws FStruException {
        // The number returned opens the sequence and must be passed back to finishedBy after the
        // last member is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        result.serialize(enc);
        data.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    // deserialization of object
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        result.deserialize(dec);
        data.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // field: neID of type integer encoded as java int
    public int neID;
    // field: result of type AsnSingleReturn
    public AsnSingleReturn result;
    // field: data of type AsnSupressedAlmRecordList
    public AsnSupressedAlmRecordList data;

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQuerySupressedRet --");
        os.println("{ -- SEQUENCE --");
        // print neID member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("neID = ");
            os.print(neID);
        }
        os.println(',');
        // print result member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("result = ");
            result.print(os, indent + 2);
        }
        os.println(',');
        // print data member
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("data = ");
            data.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
