package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request that carries one OPPG record plus the NE it belongs to; userID and clientIp are optional
 * and travel only when non-null.
 */
@Deprecated
public class AsnCreateCSOPPGReq implements FStruct {

    public BigInteger userID = null;

    public BigInteger neID;

    public AsnOPPG oppg = new AsnOPPG();

    public BigInteger clientIp = null;

    public AsnCreateCSOPPGReq() {}

    /**
     * Copy constructor; BigInteger values are immutable so sharing them is enough, while oppg gets
     * its own deep copy so edits to the copy never reach arg.
     */
    public AsnCreateCSOPPGReq(AsnCreateCSOPPGReq arg) {
        // copy optional object only when it is not null
        if (arg.userID != null) {
            userID = arg.userID;
        }
        neID = arg.neID;
        oppg = new AsnOPPG(arg.oppg);
        // copy optional object only when it is not null
        if (arg.clientIp != null) {
            clientIp = arg.clientIp;
        }
    }

    /**
     * Field order here must match deserialize exactly, since the decoder reads elements
     * positionally and only the optional ones carry context tags.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence
        int seq_nr = enc.serializeSequence();
        // Serialize optional element only when it is not null
        if (userID != null) {
            // Context tag 0 marks userID so the decoder can tell it apart from neID, which follows
            // it as an untagged integer.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(userID);
        }
        // neID is mandatory; a null value here is handed to the encoder unchecked.
        enc.serializeInteger(neID);
        oppg.serialize(enc);
        // Serialize optional element only when it is not null
        if (clientIp != null) {
            // Context tag 1 marks clientIp; the numbers are unique only within this sequence, so
            // AsnOPPG can reuse 0 and 1 for its own fields.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(clientIp);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the same order serialize wrote them; an optional field absent from the input
     * keeps whatever value it held before this call.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Deserialize sequence
        int seq_nr = dec.deserializeSequence();
        // Deserialize optional element when userID exists, optional element userID
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userID = dec.deserializeInteger();
        }
        neID = dec.deserializeInteger();
        oppg.deserialize(dec);
        // Deserialize optional element when clientIp exists, optional element clientIp
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            clientIp = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Emits a brace block with fields at indent + 2 and the closing brace at indent, without a
     * trailing newline, so a parent can append its own comma after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Print optional only when it is not null
        if (userID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("userID = ");
            os.print(userID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        // neID and oppg are printed without a null check, so calling print on an object whose
        // mandatory fields are unset throws NullPointerException.
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oppg = ");
        oppg.print(os, indent + 2);
        os.println(',');
        // Print optional only when it is not null
        if (clientIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("clientIp = ");
            os.print(clientIp.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text by printing into an in-memory stream, so the result uses the same layout as
     * print at indent 0.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
