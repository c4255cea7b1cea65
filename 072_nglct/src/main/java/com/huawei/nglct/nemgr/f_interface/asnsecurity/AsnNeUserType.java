/*
 * Describes one entry holding neId, neUserId and an optional octet string neuser, encoded as an
 * ASN.1 SEQUENCE; it is the element type that AsnNeUserList encodes, decodes and prints. serialize
 * writes the two integers, then writes neuser only if it is non-null. deserialize reads the
 * integers, then reads neuser unless the decoder reports it as an omitted optional element for the
 * tag from Decoder.buildTag(0, 4). print follows the same presence rule.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeUserType implements FStruct {

    public int neId;
    public int neUserId;
    /**
     * Null means the field is absent; it stays null after deserialize when the decoder reports the
     * optional element as omitted.
     */
    public byte[] neuser = null;

    /**
     * default constructor
     */
    public AsnNeUserType() {
    }

    /**
     * copy constructor
     */
    public AsnNeUserType(AsnNeUserType arg) {
        this.neId = arg.neId;
        this.neUserId = arg.neUserId;
        // The copy gets its own neuser array, so changing either object's bytes does not affect
        // the other.
        if (null != arg.neuser) {
            this.neuser = new byte[arg.neuser.length];
            System.arraycopy(arg.neuser, 0, this.neuser, 0, arg.neuser.length);
        }
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence must reach finishedBy at the end to close this
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neId);
        enc.serializeInteger(neUserId);
        // Leaving the field out, rather than writing an empty string, is what deserialize later
        // detects with isNextOptional.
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
        neId = dec.deserializeIntegerAsInt();
        neUserId = dec.deserializeIntegerAsInt();
        // If the optional element is reported as omitted, neuser is not assigned and keeps
        // whatever value it had before this call.
        if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
            neuser = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserType --");
        os.println("-- asn file name: AsnNeUserType --");
        os.println("{ -- SEQUENCE --");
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
        os.println(',');
        // The neuser line is printed only when the field is present, matching serialize.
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

// eof AsnNeUserType.java
