/*
 * Models a request carrying a user ID with an engineering-info list and a log list, encoded as one
 * sequence that holds the integer followed by the two nested list structures. serialize and
 * deserialize use the same order of userID, engInfoList and logList. print writes userID inline
 * and hands each list to its own print with a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnImportMarineEngInfoReq implements FStruct
{
    public java.math.BigInteger userID;
    /**
     * Both lists are created eagerly so deserialize can fill them in place. userID stays null
     * until it is assigned.
     */
    public AsnMarineEngInfoList engInfoList = new AsnMarineEngInfoList();
    public AsnMarineEngInfoLogList logList = new AsnMarineEngInfoLogList();

    public AsnImportMarineEngInfoReq()
    {
    }

    // copy constructor
    public AsnImportMarineEngInfoReq(AsnImportMarineEngInfoReq src)
    {
        // Shares the immutable userID and rebuilds both lists through their own copy constructors,
        // so the copy owns separate list objects. src and its two lists must be non-null.
        this.userID = src.userID;
        this.engInfoList = new AsnMarineEngInfoList(src.engInfoList);
        this.logList = new AsnMarineEngInfoLogList(src.logList);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        // The sequence number is passed to finishedBy after logList, so all three members are
        // enclosed in this one sequence.
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeInteger(this.userID);
        this.engInfoList.serialize(encoder);
        this.logList.serialize(encoder);

        encoder.finishedBy(sequenceNo);
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        int sequenceNo = decoder.deserializeSequence();
        // Read order matches serialize, so each list reads from the position its own serialize
        // wrote to.
        this.userID = decoder.deserializeInteger();
        this.engInfoList.deserialize(decoder);
        this.logList.deserialize(decoder);

        decoder.finishedBy(sequenceNo);
    }

    /**
     * userID prints with indent+2 spaces and calls toString, so it must be non-null. Each list
     * then receives indent+2 and prints its own block at that depth.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        //userID
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("userID");
        os.print(" = ");
        os.print(this.userID.toString());
        os.println(',');
        //engInfoList
        for (int i=0; i<indent+2; i++) os.print(' ');
        os.print("engInfoList");
        os.print(" = ");
        this.engInfoList.print(os, indent+2);
        //logList
        for (int i=0; i<indent+2; i++) os.print(' ');
        os.print("logList");
        os.print(" = ");
        this.logList.print(os, indent+2);
        os.println(',');

        os.println();
        for (int i=0; i<indent+2; i++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
