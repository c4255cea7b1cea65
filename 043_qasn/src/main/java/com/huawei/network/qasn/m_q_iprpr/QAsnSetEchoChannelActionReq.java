/*
 * Describes an action applied to a list of channel numbers on one port, and encodes it as a single
 * sequence. serialize writes three integers, then the channel list's own encoding, then action,
 * and deserialize reads them back in that order. The channel list is created with the request and
 * decoded in place. print lays the fields out as indented text, nesting the list two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * channelNoList is built eagerly, so the methods below use it without a null check. The copy
 * constructor gives the copy its own list built from the source's list, rather than sharing the
 * source's list object.
 */
public class QAsnSetEchoChannelActionReq implements FStruct
{
    // neID
    public int neID = -1;

    // slotID
    public int slotID = -1;

    // portID
    public int portID = -1;

    // channelNoList
    public com.huawei.network.qasn.m_q_common.QAsnTinyIntList channelNoList = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList();

    // action
    public int action = -1;

    // Creates a new instance of QAsnSetEchoChannelActionReq
    public QAsnSetEchoChannelActionReq()
    {
    }

    // Creates a new instance of QAsnSetEchoChannelActionReq
    public QAsnSetEchoChannelActionReq(QAsnSetEchoChannelActionReq arg)
    {
        // copy over neID
        this.neID = arg.neID;

        // copy over slotID
        this.slotID = arg.slotID;

        // copy over portID
        this.portID = arg.portID;

        // copy over channelNoList
        this.channelNoList = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList(arg.channelNoList);

        // copy over action
        this.action = arg.action;
    }

    // serialize()
    public void serialize(Encoder enc) throws FStruException
    {
        // action is placed after the nested list, so decoding it depends on the list consuming
        // exactly its own encoding first. Moving action before the list requires the same move in
        // deserialize.
        int seq_nr = enc.serializeSequence();

        // send neID
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));

        // send slotID
        enc.serializeInteger(java.math.BigInteger.valueOf(slotID));

        // send portID
        enc.serializeInteger(java.math.BigInteger.valueOf(portID));

        // send channelNoList
        channelNoList.serialize(enc);

        // send action
        enc.serializeInteger(java.math.BigInteger.valueOf(action));

        enc.finishedBy(seq_nr);
    }

    // deserialize()
    public void deserialize(Decoder dec) throws FStruException
    {
        java.math.BigInteger tmpBigInt;
        int seq_nr = dec.deserializeSequence();

        // receive neID
        tmpBigInt = dec.deserializeInteger();
        // Integer fields change only when the decoder returns a value; otherwise they keep -1 on a
        // new request. intValue keeps the low 32 bits of larger values.
        if (null != tmpBigInt)
        {
            neID = tmpBigInt.intValue();
        }

        // receive slotID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            slotID = tmpBigInt.intValue();
        }

        // receive portID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            portID = tmpBigInt.intValue();
        }

        // receive channelNoList
        channelNoList.deserialize(dec);

        // receive action
        tmpBigInt = dec.deserializeInteger();
        // This read follows channelNoList.deserialize, so it sees the value encoded right after
        // the list's end.
        if (null != tmpBigInt)
        {
            action = tmpBigInt.intValue();
        }

        // Closes the sequence opened by deserializeSequence, after all five fields have been read.
        dec.finishedBy(seq_nr);
    }

    // print()
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("channelNoList = ");
        // The list prints its own braces, with its elements at indent + 4. A comma follows here
        // because action is still to come.
        channelNoList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("action = ");
        os.print(action);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print() without indentation
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    // toString()
    @Override
    public String toString()
    {
        // Renders the request through print into a memory buffer and returns it as a String in the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
