/*
 * Request message that pairs an integer userID with a QAsnTTPInfoList and encodes them as an ASN.1
 * SEQUENCE, userID first and then the list. deserialize reads the two fields back in that same
 * order. print renders both fields as an indented text block.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetTTPInfoReq implements FStruct
{
    public QAsnSetTTPInfoReq() {
    }

    /**
     * userID is copied by value, and the list is rebuilt through QAsnTTPInfoList's own copy
     * constructor.
     */
    public QAsnSetTTPInfoReq(QAsnSetTTPInfoReq arg)
    {
        userID = arg.userID;
        ttpInfoList = new QAsnTTPInfoList(arg.ttpInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        ttpInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields must be read in the order serialize writes them; swapping the two reads would
        // misread the stream.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        ttpInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnSetTTPInfoReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("ttpInfoList = ");
        ttpInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public int userID;
    /**
     * Starts as an empty list so serialize, deserialize and print can call into it directly;
     * setting it to null makes all three throw.
     */
    public QAsnTTPInfoList ttpInfoList = new QAsnTTPInfoList();
}
