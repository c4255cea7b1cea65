/*
 * Carries a neighbor query keyed by device and interface, holding a device ID, a nested resource
 * identifier for the interface and a user-info integer. serialize and deserialize handle them
 * inside one sequence in that same order, with the identifier encoding and decoding itself between
 * the two integers. print emits indented text with the identifier one level deeper, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnANCPNeighborQueryByIFAndDevIDReq message.
 */
public class QAsnANCPNeighborQueryByIFAndDevIDReq
        implements FStruct
{
    /**
     * DeviceID.
     */
    public int iDevID = -1;
    /**
     * interface name.
     */
    public QAsnUniResID strInterfaceName = new QAsnUniResID();
    /**
     * UserInfo.
     */
    public int oUserInfo = -1;

    /**
     * Creates an empty request.
     */
    public QAsnANCPNeighborQueryByIFAndDevIDReq()
    {

    }

    /**
     * Copy constructor.
     * @param arg request to copy
     */
    public QAsnANCPNeighborQueryByIFAndDevIDReq(
        QAsnANCPNeighborQueryByIFAndDevIDReq arg)
    {
        iDevID = arg.iDevID;
        // The identifier is copied through its own copy constructor so the new request holds a
        // separate object.
        strInterfaceName = new QAsnUniResID(arg.strInterfaceName);
        oUserInfo = arg.oUserInfo;
    }

    /**
     * Encode of NeighborQueryByIFAndDevIDReq.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // This number ties the opening to the finishedBy call below; every field written between
        // the two belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        strInterfaceName.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of NeighborQueryByIFAndDevIDReq.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        BigInteger iDevID0 = dec.deserializeInteger();
        // A null decoded integer keeps the existing value, so a freshly built request still
        // reports -1.
        if (null != iDevID0)
        {
            iDevID = iDevID0.intValue();
        }
        // Reads into the identifier object that the field initializer created, so the field must
        // not have been set to null beforehand.
        strInterfaceName.deserialize(dec);
        BigInteger oUserInfo0 = dec.deserializeInteger();
        if (null != oUserInfo0)
        {
            oUserInfo = oUserInfo0.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the structure in readable form.
     * @param os
     * @param indent
     */
    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("strInterfaceName = ");
        // The identifier's text continues on the label's line, and the comma printed after it
        // separates it from the user-info line.
        strInterfaceName.print(os, indent + 2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("oUserInfo = ");
        os.print(oUserInfo);
        os.println();
        for (int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print the structure without indentation.
     * @param os
     */
    public void print (PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Print the structure to a String.
     * @return printed structure
     */
    public String toString()
    {
        // Closing the stream flushes print's output into the buffer before conversion with the
        // default charset.
        ByteArrayOutputStream fst_baos = new ByteArrayOutputStream();
        PrintStream fst_ps = new PrintStream(fst_baos);
        print(fst_ps);
        fst_ps.close();
        return fst_baos.toString();
    }
}
