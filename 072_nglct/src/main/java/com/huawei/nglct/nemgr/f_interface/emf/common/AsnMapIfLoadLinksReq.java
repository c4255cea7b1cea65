/*
 * Holds a request made of a user number, an AsnEnumTopoRecords value and a raw byte string, and
 * moves it to and from an fstru Encoder or Decoder as a SEQUENCE. serialize and deserialize take
 * the fields in the same order, iUserID, iRecNum, then strObjID, and both must change together.
 * print writes each field as indented text, with the bytes shown through FormatedOutputStream.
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
public class AsnMapIfLoadLinksReq implements FStruct {

    // instance variables
    public int iUserID;
    /**
     * Starts with an object already in place so encoding and decoding can call it directly.
     */
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    /**
     * Stays null until it is assigned or decoded. deserialize replaces the reference with the
     * array the decoder returns.
     */
    public byte[] strObjID;

    // constructors
    public AsnMapIfLoadLinksReq() {
    }

    public AsnMapIfLoadLinksReq(AsnMapIfLoadLinksReq arg) {
        iUserID = arg.iUserID;
        iRecNum = new AsnEnumTopoRecords(arg.iRecNum);
        // The source's strObjID must be non-null here because its length is read. The bytes are
        // copied into a new array, so the two requests do not share it.
        strObjID = new byte[arg.strObjID.length];
        System.arraycopy(arg.strObjID, 0, strObjID, 0, arg.strObjID.length);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here is passed back to finishedBy after the last field to close this
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        iRecNum.serialize(enc);
        enc.serializeOctetString(strObjID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iRecNum.deserialize(dec);
        strObjID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnMapIfLoadLinksReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iRecNum = ");
        iRecNum.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strObjID = ");
        try {
            // If writing the bytes throws an IOException, a placeholder text is printed in place
            // of the value and printing goes on.
            new FormatedOutputStream(os).write(strObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
