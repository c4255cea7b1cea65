/*
 * Request for a room name: a name as raw bytes, a numeric ID and a user ID. All three are written
 * in that order inside one sequence and read back in the same order. Both integers default to -1
 * and are encoded as-is when never set. print renders the bytes through FStruFormat.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetRoomNameReq implements FStruct{

    /**
     *网元名字
     */
    public byte[] nmName;

    /**
     *网元ID
     */
    public int nmID = -1;

    /**
     * Starts at -1 and is only overwritten when the decoder returns an integer.
     */
    public int userID = -1;


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnGetRoomNameReq(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnGetRoomNameReq(QAsnGetRoomNameReq arg){
        // arg.nmName must be non-null, since its length is read here; the bytes go into a new
        // array, so the copy does not share it with arg.
        nmName = new byte[arg.nmName.length];
        System.arraycopy(arg.nmName, 0, nmName, 0, arg.nmName.length);
        nmID = arg.nmID;
        userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The byte array is written first, and deserialize expects it in that position.
        enc.serializeOctetString(nmName);
        enc.serializeInteger(BigInteger.valueOf(nmID));
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The decoded array replaces the field rather than being copied into it.
        nmName = dec.deserializeOctetString();
        BigInteger bi;
        // Each integer is read separately so that a missing nmID does not affect userID; a null
        // result keeps the field's earlier value.
        bi = dec.deserializeInteger();
        if (null!=bi)
        {
            // intValue keeps only the low 32 bits, so 2^32+3 decodes as 3.
            nmID = bi.intValue();
        }
        BigInteger bi1;
        bi1 = dec.deserializeInteger();
        if (null!=bi1)
        {
            userID = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("nmName = ");
        // The bytes are shown through FStruFormat.convertToString instead of as an array
        // reference.
        os.print(FStruFormat.convertToString(nmName));

        // A comma follows because nmID and userID always print after the name.
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("nmID = ");
        os.print(nmID);

        os.println(',');
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("userID = ");
        os.print(userID);

        os.println();
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

}
