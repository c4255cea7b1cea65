/*
 * Models a reply of a result integer followed by a string list, with FStruct encoding and a
 * logging dump; the member order, result then list, is shared by serialize and deserialize and
 * must stay the same in both.
 */
package com.huawei.nglct.jni;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnJNIAllocMPIDRsp implements FStruct {
    public BigInteger result;
    /**
     * Created non-null so deserialize can fill it in place.
     */
    public AsnStrList allocMPIDList = new AsnStrList();

    public AsnJNIAllocMPIDRsp() {
    }

    public AsnJNIAllocMPIDRsp(final AsnJNIAllocMPIDRsp arg) {
        this.result = arg.result;
        // Builds a new AsnStrList from the source list rather than sharing the reference, while
        // the immutable BigInteger is shared.
        this.allocMPIDList = new AsnStrList(arg.allocMPIDList);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.result = dec.deserializeInteger();
        this.allocMPIDList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("allocMPIDList = ");
        // With indent 0 this yields the header, '  result = 0,', then '  allocMPIDList = '
        // followed by the list printed at indent 2, then '}' with no trailing newline.
        this.allocMPIDList.print(os, indent + 2);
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
        this.allocMPIDList.serialize(asn1encoder);

        asn1encoder.finishedBy(seq_nr);
    }
}
