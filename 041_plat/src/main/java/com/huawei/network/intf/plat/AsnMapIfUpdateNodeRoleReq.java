/*
 * Carries an integer, three octet strings and an optional role list as one encoded SEQUENCE,
 * exchanged through the supplied Encoder and Decoder and printable as indented text. serialize and
 * deserialize handle the four fixed fields in the same order, then the role list last. The role
 * list is written only when it is present and read only when the decoder finds it next. print(os,
 * indent) writes one labelled field per line, skipping the role list when it is absent, and
 * toString captures that output.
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

public class AsnMapIfUpdateNodeRoleReq implements FStruct {
    public BigInteger iUserID;
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    /**
     * Stored and encoded as an octet string, exactly like the two fields before it.
     */
    public byte[] iViewID;

    /**
     * optional
     */
    public ASNULList oRoleLst = null;

    public AsnMapIfUpdateNodeRoleReq() {
        super();
    }

    /**
     * Shares the immutable iUserID value but gives the copy its own three byte arrays; all three
     * must be non-null in arg or reading their length throws NullPointerException. The role list
     * goes through ASNULList's own copy constructor only when present, so a source without one
     * yields a copy whose list is null.
     */
    public AsnMapIfUpdateNodeRoleReq(AsnMapIfUpdateNodeRoleReq arg) {
        super();
        iUserID = arg.iUserID;
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
            arg.strParentSubmapID.length);
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0,
            arg.strNodeID.length);
        iViewID = new byte[arg.iViewID.length];
        System.arraycopy(arg.iViewID, 0, iViewID, 0,
            arg.iViewID.length);

        if (arg.oRoleLst != null) {
            oRoleLst = new ASNULList(arg.oRoleLst);
        }
    }

    /**
     * Serialize this <tt>AsnMapIfUpdateNodeRoleReq</tt>.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The wire order is iUserID, strParentSubmapID, strNodeID, iViewID, then the optional
        // list, and it must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.serializeOctetString(iViewID);

        // A null list writes nothing at all, so its absence is conveyed by the sequence ending
        // after iViewID.
        if (oRoleLst != null) {
            oRoleLst.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize this <tt>AsnMapIfUpdateNodeRoleReq</tt>.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The fixed fields are read unconditionally and in the same order serialize wrote them.
        iUserID = dec.deserializeInteger();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
        iViewID = dec.deserializeOctetString();

        // universal tag 16 (SEQUENCE) marks the optional role list
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            // Reached when isNextOptional returns false for that tag, in which case a fresh list
            // is decoded. When it returns true, oRoleLst keeps its current value, which is null on
            // a newly constructed object.
            oRoleLst = new ASNULList();
            oRoleLst.deserialize(dec);
        }

        // Closes the sequence using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print this <tt>AsnMapIfUpdateNodeRoleReq</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os, int indent) {
        // iUserID must be non-null here, since toString is called on it. At indent 0, field lines
        // start two spaces in and the closing brace sits at column 0.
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

        os.print("strParentSubmapID = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("iViewID = ");
        os.print(FStruFormat.convertToString(iViewID));
        os.println(',');

        // The role list is printed only when present, with an indent two deeper so its own
        // contents nest under the label line.
        if (oRoleLst != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("oRoleLst = ");
            // The list's print ends without a newline, so the newline after it is needed to put
            // the closing brace on its own line.
            oRoleLst.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print this <tt>AsnMapIfUpdateNodeRoleReq</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Return the contents of this <tt>AsnMapIfUpdateNodeRoleReq</tt> formatted
     * as a string.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        // The PrintStream is closed first so all output is in the buffer, then decoded with the
        // platform default charset.
        return baos.toString();
    }
}
