/*
 * Holds a request to set a device's location parameters: a mandatory device ID plus an optional
 * port number and optional location bytes, converted to and from an encoded sequence. serialize
 * writes iDevID untagged, then iPort under tag (2, 0) and szLocation under (2, 1), each only when
 * non-null. deserialize reads in the same order, so adding a field means changing both methods and
 * print together.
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

public class AsnEmsIfSetDevLocationParaReq implements FStruct {
    public BigInteger iDevID;
    /**
     * Null marks the field as absent: serialize omits it, and deserialize leaves it null when its
     * tag is not next.
     */
    public BigInteger iPort = null;
    public byte[] szLocation = null;

    public AsnEmsIfSetDevLocationParaReq() {
    }

    /**
     * Copies szLocation into a fresh array when present; iDevID and iPort are BigInteger
     * references shared with arg.
     */
    public AsnEmsIfSetDevLocationParaReq(AsnEmsIfSetDevLocationParaReq arg) {
        this.iDevID = arg.iDevID;
        if (arg.iPort != null) {
            this.iPort = arg.iPort;
        }

        if (arg.szLocation != null) {
            this.szLocation = new byte[arg.szLocation.length];
            System.arraycopy(arg.szLocation, 0, this.szLocation, 0, arg.szLocation.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        if (this.iPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iPort);
        }

        if (this.szLocation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.szLocation);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iPort = dec.deserializeInteger();
        }

        // With only szLocation encoded, the (2, 0) check skips iPort, which stays null, and this
        // check then reads the location.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.szLocation = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The closing brace is preceded by indent spaces and is not followed by a newline, so a caller
     * nesting this output must add its own line break.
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
        if (this.iPort != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iPort = ");
            os.print(this.iPort.toString());
            os.println(',');
        }

        if (this.szLocation != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("szLocation = ");
            os.print(FStruFormat.convertToString(this.szLocation));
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
