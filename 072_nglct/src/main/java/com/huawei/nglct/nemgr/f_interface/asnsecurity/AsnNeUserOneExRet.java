/*
 * Carries a result record made of an AsnSingleReturn, an int neId and a byte array neuser, encoded
 * as one ASN.1 SEQUENCE in that fixed order. serialize and deserialize must visit the fields in
 * the same order, because the decoder reads them by position. print renders each field on its own
 * line, indented by two spaces more than the braces. The copy constructor gives the copy its own
 * ret object and its own neuser array.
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
public class AsnNeUserOneExRet implements FStruct {

    /**
     * Created up front so deserialize can fill it in place; if it were null, serialize,
     * deserialize and print would throw.
     */
    public AsnSingleReturn ret = new AsnSingleReturn();
    public int neId;
    /**
     * Must be set before serialize or the copy constructor runs: serialize always passes it to the
     * encoder, and the copy constructor reads its length.
     */
    public byte[] neuser;

    /**
     * default constructor
     */
    public AsnNeUserOneExRet() {
    }

    /**
     * copy constructor
     */
    public AsnNeUserOneExRet(AsnNeUserOneExRet arg) {
        this.ret = new AsnSingleReturn(arg.ret);
        this.neId = arg.neId;
        // Copies the bytes into a new array, so later changes to arg.neuser do not show up in this
        // copy.
        this.neuser = new byte[arg.neuser.length];
        System.arraycopy(arg.neuser, 0, this.neuser, 0, arg.neuser.length);
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number ties this opening call to the finishedBy call at the end.
        int seq_nr = enc.serializeSequence();
        ret.serialize(enc);
        enc.serializeInteger(neId);
        enc.serializeOctetString(neuser);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ret.deserialize(dec);
        neId = dec.deserializeIntegerAsInt();
        neuser = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserOneExRet --");
        os.println("-- asn file name: AsnNeUserOneExRet --");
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
        os.print("neuser = ");
        // FormatedOutputStream writes the bytes to os; if it throws IOException, placeholder text
        // is printed instead of the value.
        try {
            (new FormatedOutputStream(os)).write(neuser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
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

// eof AsnNeUserOneExRet.java
