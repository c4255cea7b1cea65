/*
 * Carries two integers and two octet strings as one encoded SEQUENCE, exchanged through the
 * supplied Encoder and Decoder and printable as indented text. serialize and deserialize walk the
 * same four fields in the same fixed order, inside a sequence opened and closed with one shared
 * number. Any field that is added or moved must therefore change both methods together, or encoded
 * data will no longer round-trip. print(os, indent) writes one labelled field per line, and
 * toString captures that output in memory.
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

public class AsnMapIfSetContainerReq implements FStruct {
    public BigInteger iUserID;
    public BigInteger iContainerTypeID;
    public byte[] strParentSubmapID;
    public byte[] strNodeID;

    public AsnMapIfSetContainerReq() {
        super();
    }

    /**
     * Shares the BigInteger values, which are immutable, but gives the copy byte arrays of its
     * own, so later edits to arg's arrays do not reach it. Both arrays in arg must be non-null, or
     * reading their length throws NullPointerException.
     */
    public AsnMapIfSetContainerReq(AsnMapIfSetContainerReq arg) {
        super();
        iUserID = arg.iUserID;
        iContainerTypeID = arg.iContainerTypeID;
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
            arg.strParentSubmapID.length);
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0,
            arg.strNodeID.length);
    }

    /**
     * Serialize this <tt>AsnMapIfSetContainerReq</tt>.
     */
    public void serialize(Encoder enc) throws FStruException {
        // This order is the wire order: iUserID, iContainerTypeID, strParentSubmapID, strNodeID,
        // matching deserialize exactly.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iContainerTypeID);
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize this <tt>AsnMapIfSetContainerReq</tt>.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Each field is replaced in turn by a newly decoded value, so a decoder exception part way
        // through leaves the earlier fields already overwritten and the later ones untouched.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iContainerTypeID = dec.deserializeInteger();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    /**
     * Print this <tt>AsnMapIfSetContainerReq</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os, int indent) {
        // iUserID and iContainerTypeID must be non-null here, since toString is called on them.
        // The opening brace is not indented because the caller has already placed the cursor. At
        // indent 2, each field line starts four spaces in and the closing brace two spaces in.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("iContainerTypeID = ");
        os.print(iContainerTypeID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("strParentSubmapID = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
        // The last field ends with a plain newline rather than a comma, closing the field list
        // before the brace.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print this <tt>AsnMapIfSetContainerReq</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Return the contents of this <tt>AsnMapIfSetContainerReq</tt> formatted
     * as a string.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        // Decoded with the platform default charset, the same one the PrintStream used when
        // writing.
        return baos.toString();
    }
}
