/*
 * Holds the two integers of a global query, a device ID and a user-info value, and writes or reads
 * them as one sequence in that order. print formats them as indented text, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnANCPQueryGlobalReq message.
 */
public class QAsnANCPQueryGlobalReq
        implements FStruct
{
    /**
     * DeviceID.
     */
    public int iDevID = -1;
    /**
     * UserInfo.
     */
    public int oUserInfo = -1;

    /**
     * Creates an empty request.
     */
    public QAsnANCPQueryGlobalReq()
    {

    }

    /**
     * Copy constructor.
     * @param arg request to copy
     */
    public QAsnANCPQueryGlobalReq(QAsnANCPQueryGlobalReq arg)
    {
        iDevID = arg.iDevID;
        // Both fields are primitives, so plain assignment already gives an independent copy.
        oUserInfo = arg.oUserInfo;
    }

    /**
     * Encode of QueryGlobalReq.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        // The same sequence number must bracket both integers, opening here and closing in
        // finishedBy.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of QueryGlobalReq.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        // Each integer is applied only when the decoder returns one; otherwise the field keeps its
        // value, -1 when new, and a value wider than int is cut to its low 32 bits by intValue.
        BigInteger iDevID0 = dec.deserializeInteger();
        if (null != iDevID0)
        {
            iDevID = iDevID0.intValue();
        }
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
        // With indent 0 and both fields 7 the output is "{ -- SEQUENCE --", "  iDevID = 7,", "
        // oUserInfo = 7" and "}" on four lines, with no newline after the brace.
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
        // The stream is closed so its output is flushed into the buffer before the buffer becomes
        // a String.
        ByteArrayOutputStream fst_baos = new ByteArrayOutputStream();
        PrintStream fst_ps = new PrintStream(fst_baos);
        print(fst_ps);
        fst_ps.close();
        return fst_baos.toString();
    }
}
