/*
 * Builds a request made of two integer identifiers and a nested port index, and encodes it as one
 * sequence. serialize writes userID, emsID and then the port index's own encoding, and deserialize
 * reads them back in that order. The port index object is created with the request and filled in
 * place during decoding. print shows the nested index with two more spaces of indent.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * portIndex is created eagerly, so serialize, deserialize and print use it without a null check.
 * Setting it to null makes all three throw NullPointerException.
 */
public class QAsnRetrieveRPRSwitchDataReq implements FStruct
{
    // userID
    public int userID = -1;

    // emsID
    public int emsID = -1;

    // portIndex
    public com.huawei.network.qasn.m_q_common.QAsnPortIndex portIndex = new com.huawei.network.qasn.m_q_common.QAsnPortIndex();

    // Creates a new instance of QAsnRetrieveRPRSwitchDataReq
    public QAsnRetrieveRPRSwitchDataReq()
    {
    }

    // Creates a new instance of QAsnRetrieveRPRSwitchDataReq
    public QAsnRetrieveRPRSwitchDataReq(QAsnRetrieveRPRSwitchDataReq arg)
    {
        // copy over userID
        this.userID = arg.userID;

        // copy over emsID
        this.emsID = arg.emsID;

        // copy over portIndex
        this.portIndex = new com.huawei.network.qasn.m_q_common.QAsnPortIndex(arg.portIndex);
    }

    // serialize()
    public void serialize(Encoder enc) throws FStruException
    {
        // The nested port index is written inside this sequence after the two integers, so its
        // encoding sits between them and the closing finishedBy.
        int seq_nr = enc.serializeSequence();

        // send userID
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));

        // send emsID
        enc.serializeInteger(java.math.BigInteger.valueOf(emsID));

        // send portIndex
        portIndex.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    // deserialize()
    public void deserialize(Decoder dec) throws FStruException
    {
        java.math.BigInteger tmpBigInt;
        int seq_nr = dec.deserializeSequence();

        // receive userID
        tmpBigInt = dec.deserializeInteger();
        // A null result keeps the current value, so a fresh request still reports -1. A value
        // outside the int range is truncated by intValue.
        if (null != tmpBigInt)
        {
            userID = tmpBigInt.intValue();
        }

        // receive emsID
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt)
        {
            emsID = tmpBigInt.intValue();
        }

        // receive portIndex
        portIndex.deserialize(dec);

        // Closes the outer sequence only after portIndex has read its own nested content. Calling
        // this earlier would leave that content outside the request.
        dec.finishedBy(seq_nr);
    }

    // print()
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portIndex = ");
        // The nested print writes its opening brace on this line after the label and its closing
        // brace at indent + 2. The following println then ends the line, with no comma because
        // portIndex is the last field.
        portIndex.print(os, indent + 2);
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
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
