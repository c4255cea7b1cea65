package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request structure holding one integer, encoded as a single-field SEQUENCE; the other members
 * only copy, encode, decode and print it.
 */
@Deprecated
public class AsnPfmGetUnSupportPathCPListReq implements FStruct {
    /**
     * userID
     */
    public int userID;
    
    /**
     * default constructor
     */
    public AsnPfmGetUnSupportPathCPListReq() {
    }
    
    /**
     * copy constructor
     * @param arg the original Object
     */
    public AsnPfmGetUnSupportPathCPListReq(AsnPfmGetUnSupportPathCPListReq arg) {
        userID = arg.userID;
    }

    /**
    * Serializes the object with the given Encoder
    * @param enc the Encoder to write to
    * @exception FStruException Exception in encoding the object
    **/
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must be handed back to finishedBy so the encoder can
        // close this SEQUENCE; fields written between the two calls form its contents.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    /**
    * Deserializes the object from the given Decoder
    * @param dec the Decoder to read from
    * @exception FStruException Exception in decoding the object
    **/
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fields are read in the same order serialize writes them; reordering either side breaks
        // decoding of the other.
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
    * prints this object on the given PrintStream
    * @param os stream to print to
    * @param indent initial indent depth
    **/
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetUnSupportPathCPListReq --");
        os.println("{ -- SEQUENCE --");
        // Field lines are indented two spaces deeper than the closing brace, which is indented by
        // the caller's depth.
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
    * prints this object on the given PrintStream
    * @param os stream to print to
    **/
    public void print(PrintStream os) {
        print(os, 0);
    }
}
