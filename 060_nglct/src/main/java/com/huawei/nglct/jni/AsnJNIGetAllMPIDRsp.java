/*
 * Models a reply of a result integer followed by a string list, converted to and from the FStruct
 * encoding as one sequence and dumped as indented text; decoding reads members in the order
 * encoding writes them.
 */
package com.huawei.nglct.jni;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnJNIGetAllMPIDRsp implements FStruct {

    public BigInteger result;
    /**
     * Kept non-null from construction because deserialize fills this list in place rather than
     * creating one.
     */
    public AsnStrList allMPIDList = new AsnStrList();

    public AsnJNIGetAllMPIDRsp() {
    }

    public AsnJNIGetAllMPIDRsp(final AsnJNIGetAllMPIDRsp arg) {
        this.result = arg.result;
        // Creates a separate AsnStrList from the source list, so the copy does not share the list
        // reference.
        this.allMPIDList = new AsnStrList(arg.allMPIDList);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.result = dec.deserializeInteger();
        this.allMPIDList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Like every member line except the last, this one ends with a comma.
        os.print(this.result.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("allMPIDList = ");
        this.allMPIDList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    public void serialize(final Encoder asn1encoder) throws FStruException {
        int seq_nr = asn1encoder.serializeSequence();

        asn1encoder.serializeInteger(this.result);
        this.allMPIDList.serialize(asn1encoder);

        asn1encoder.finishedBy(seq_nr);
    }
}
