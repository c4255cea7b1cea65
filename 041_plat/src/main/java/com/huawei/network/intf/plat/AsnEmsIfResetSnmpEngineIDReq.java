/*
 * Holds one request made of a device ID, an engine ID as raw bytes and an optional extra integer,
 * and converts it to and from an encoded sequence through the Encoder and Decoder it is given.
 * serialize writes the two mandatory fields untagged, then the optional one under a tag only when
 * it is non-null. deserialize reads them back in the same order, so the two methods must change
 * together. print renders an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfResetSnmpEngineIDReq implements FStruct {
    public BigInteger iDevID;
    public byte[] strEngineID;
    /**
     * Null means absent: serialize skips it, and a decoded object keeps null unless its tagged
     * value is next in the stream.
     */
    public BigInteger iExtPara = null;

    public AsnEmsIfResetSnmpEngineIDReq() {
    }

    /**
     * Copies the engine ID bytes into a new array, so changing one object's bytes does not affect
     * the other; the BigInteger fields are shared as references, since BigInteger is immutable.
     */
    public AsnEmsIfResetSnmpEngineIDReq(AsnEmsIfResetSnmpEngineIDReq arg) {
        this.iDevID = arg.iDevID;
        this.strEngineID = new byte[arg.strEngineID.length];
        System.arraycopy(arg.strEngineID, 0, this.strEngineID, 0, arg.strEngineID.length);
        if (arg.iExtPara != null) {
            this.iExtPara = arg.iExtPara;
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        enc.serializeOctetString(this.strEngineID);
        if (this.iExtPara != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iExtPara);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.strEngineID = dec.deserializeOctetString();
        // The optional field is read only when isNextOptional returns false for tag (2, 0), the
        // same tag serialize applies.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iExtPara = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 spaces and the closing brace by indent spaces, with
     * no newline after it; for example, indent 0 puts each field two spaces in and the brace at
     * column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strEngineID = ");
        os.print(FStruFormat.convertToString(this.strEngineID));
        os.println(',');
        if (this.iExtPara != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iExtPara = ");
            os.print(this.iExtPara.toString());
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer, then returns it decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
