/*
 * Carries a result record made of an AsnSingleReturn, neId, neUserId and an optional byte array
 * neuser, encoded as one ASN.1 SEQUENCE. A null neuser means the field is absent. In that case
 * serialize leaves it out, and print skips its line. deserialize leaves neuser null when the
 * decoder reports the next element as an omitted optional one for the tag it builds. The fields
 * are written and read in one fixed order, so a change to serialize must be matched in
 * deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeUserOneRet implements FStruct {

    public AsnSingleReturn ret = new AsnSingleReturn();
    public int neId;
    public int neUserId;
    /**
     * Null marks the optional OCTET STRING as absent; every method tests for it before using the
     * array.
     */
    public byte[] neuser = null;

    /**
     * default constructor
     */
    public AsnNeUserOneRet() {
    }

    /**
     * copy constructor
     */
    public AsnNeUserOneRet(AsnNeUserOneRet arg) {
        this.ret = new AsnSingleReturn(arg.ret);
        this.neId = arg.neId;
        this.neUserId = arg.neUserId;
        // A null source array stays null in the copy; otherwise the copy gets its own array of the
        // same length.
        if (null != arg.neuser) {
            this.neuser = new byte[arg.neuser.length];
            System.arraycopy(arg.neuser, 0, this.neuser, 0, arg.neuser.length);
        }
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        ret.serialize(enc);
        enc.serializeInteger(neId);
        enc.serializeInteger(neUserId);
        // Absence reaches the decoder by leaving the octet string out entirely, not by writing an
        // empty one.
        if (null != neuser) {
            enc.serializeOctetString(neuser);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ret.deserialize(dec);
        neId = dec.deserializeIntegerAsInt();
        neUserId = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true for the tag built by Decoder.buildTag(0, 4), nothing is
        // read, and neuser keeps its current value, which is null for a newly built object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
            neuser = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserOneRet --");
        os.println("-- asn file name: AsnNeUserOneRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ret = ");
        ret.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neUserId = ");
        os.print(neUserId);
        // This comma is printed whether or not a neuser line follows.
        os.println(',');
        // Prints the neuser line only when the field is present, following the same rule as
        // serialize.
        if (null != neuser) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("neuser = ");
            try {
                (new FormatedOutputStream(os)).write(neuser);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}

// eof AsnNeUserOneRet.java
