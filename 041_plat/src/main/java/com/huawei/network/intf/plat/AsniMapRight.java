/*
 * Holds four integer identifiers (otid, ostid, oid and cmdid) and encodes or decodes them as one
 * sequence in that order. It is the element type of AsniMapRightCheckReqSeqOf, which serializes,
 * deserializes and prints each entry through these methods. print writes one line per field, and
 * toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Represents the ASN.1 type AsniMapRight
 *  
 */
public class AsniMapRight implements FStruct {

    /** INTEGER AsniMapRight.otid */
    public BigInteger otid;

    /** INTEGER AsniMapRight.ostid */
    public BigInteger ostid;

    /** INTEGER AsniMapRight.oid */
    public BigInteger oid;

    /** INTEGER AsniMapRight.cmdid */
    public BigInteger cmdid;

    /** Create an initialized instance */
    public AsniMapRight() {
    }

    /** Create a deep copy */
    public AsniMapRight(AsniMapRight arg) {
        // All four fields are immutable BigInteger objects, so copying references gives an
        // independent copy. Null fields stay null.
        otid = arg.otid;
        ostid = arg.ostid;
        oid = arg.oid;
        cmdid = arg.cmdid;
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // The integers go out in field order and must be read back in the same order by
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(otid);
        enc.serializeInteger(ostid);
        enc.serializeInteger(oid);
        enc.serializeInteger(cmdid);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the four integers in the order serialize writes them. The result of finishedBy is
        // not used.
        int seq_nr = dec.deserializeSequence();
        otid = dec.deserializeInteger();
        ostid = dec.deserializeInteger();
        oid = dec.deserializeInteger();
        cmdid = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // With indent 0 and fields 1, 2, 3 and 4, the output is '{ -- SEQUENCE --', '  otid = 1,',
        // '  ostid = 2,', '  oid = 3,', '  cmdid = 4', then '}' with no trailing newline. Every
        // field must be non-null, because toString is called on each.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("otid = ");
        os.print(otid.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ostid = ");
        os.print(ostid.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oid = ");
        os.print(oid.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cmdid = ");
        os.print(cmdid.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
