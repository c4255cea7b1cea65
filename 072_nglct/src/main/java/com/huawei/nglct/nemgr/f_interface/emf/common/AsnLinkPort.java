/*
 * Describes one end of a link as a sequence of four required members: the link ID, an
 * AsnLinkPortInt value, an object ID and a port ID. No member is optional or tagged, so serialize
 * and deserialize must handle them in exactly the same order. print renders each member on its own
 * indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLinkPort implements FStruct {

    public byte[] strLinkID;
    /**
     * Created up front because deserialize decodes into this existing object rather than creating
     * one; if it is set to null, serialize, deserialize and print throw NullPointerException.
     */
    public AsnLinkPortInt iLeftOrRightNode = new AsnLinkPortInt();
    public byte[] strObjID;
    public byte[] strPortID;

    public AsnLinkPort() {
    }

    /**
     * Copies each byte array into a fresh array and builds a new AsnLinkPortInt from arg's; throws
     * NullPointerException if any of arg's three byte arrays is null.
     */
    public AsnLinkPort(AsnLinkPort arg) {
        strLinkID = new byte[arg.strLinkID.length];
        System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
        iLeftOrRightNode = new AsnLinkPortInt(arg.iLeftOrRightNode);
        strObjID = new byte[arg.strObjID.length];
        System.arraycopy(arg.strObjID, 0, strObjID, 0, arg.strObjID.length);
        strPortID = new byte[arg.strPortID.length];
        System.arraycopy(arg.strPortID, 0, strPortID, 0, arg.strPortID.length);

    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLinkID);

        // Sits between the link ID and the object ID, so moving this call changes the encoded
        // layout.
        iLeftOrRightNode.serialize(enc);

        enc.serializeOctetString(strObjID);
        enc.serializeOctetString(strPortID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strLinkID = dec.deserializeOctetString();
        // Must stay second, matching its position in serialize.
        iLeftOrRightNode.deserialize(dec);
        strObjID = dec.deserializeOctetString();
        strPortID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkPort --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strLinkID = ");
        try {
            new FormatedOutputStream(os).write(strLinkID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iLeftOrRightNode = ");
        iLeftOrRightNode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strObjID = ");
        try {
            new FormatedOutputStream(os).write(strObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strPortID = ");
        try {
            new FormatedOutputStream(os).write(strPortID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last member ends with a plain newline, and the closing brace gets only indent spaces
        // with no newline after it.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
