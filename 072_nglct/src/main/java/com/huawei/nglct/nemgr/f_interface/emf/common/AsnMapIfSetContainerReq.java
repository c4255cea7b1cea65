/*
 * Holds a request record of two integers and two byte strings. It encodes the record as a SEQUENCE
 * through the FStruct Encoder, decodes it through the Decoder, and can print it as indented text.
 * serialize and deserialize go through iUserID, iContainerTypeID, strParentSubmapID and strNodeID
 * in the same order, and both must keep that order for a round trip to work.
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
public class AsnMapIfSetContainerReq implements FStruct {
    public int iUserID;
    public int iContainerTypeID;
    public byte[] strParentSubmapID;
    public byte[] strNodeID;

    public AsnMapIfSetContainerReq() {
    }
    public AsnMapIfSetContainerReq (AsnMapIfSetContainerReq arg) {

                iUserID = arg.iUserID;

                iContainerTypeID = arg.iContainerTypeID;

                // Each byte array is copied into a new array of the same length, so changing one
                // object's bytes doesn't affect the other. A null array in arg throws
                // NullPointerException here.
                strParentSubmapID = new byte[arg.strParentSubmapID.length];
                System.arraycopy(arg.strParentSubmapID,0,strParentSubmapID,0,arg.strParentSubmapID.length);


                strNodeID = new byte[arg.strNodeID.length];
                System.arraycopy(arg.strNodeID,0,strNodeID,0,arg.strNodeID.length);

    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the SEQUENCE opened here, and finishedBy closes it with that number,
        // so every field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iContainerTypeID);
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The fields are read in exactly the order serialize wrote them.
        iUserID = dec.deserializeIntegerAsInt();
        iContainerTypeID = dec.deserializeIntegerAsInt();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * The header and opening brace get no indentation, each field gets indent + 2 spaces, and the
     * closing brace gets indent spaces with no newline after it. For indent 2, fields start after
     * 4 spaces and '}' after 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfSetContainerReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        //iUserID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        //iContainerTypeID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iContainerTypeID = ");
        os.print(iContainerTypeID);
        os.println(',');

        //strParentSubmapID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strParentSubmapID = ");

        // If writing the bytes throws IOException, a placeholder text is printed instead so the
        // dump still completes.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strParentSubmapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        //strNodeID
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strNodeID = ");

        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strNodeID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


}
