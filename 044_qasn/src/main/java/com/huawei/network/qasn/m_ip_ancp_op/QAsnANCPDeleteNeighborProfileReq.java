/*
 * Holds a delete-neighbor-profile request made of a device ID, a neighbor name kept as raw bytes
 * and a user-info integer, and writes or reads them as one sequence. serialize and deserialize
 * visit the fields in the same fixed order, so the two must be changed together. print renders the
 * fields as indented text, and the one-argument print and toString build on it.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnANCPDeleteNeighborProfileReq
 */
public class QAsnANCPDeleteNeighborProfileReq
        implements FStruct
{
    /**
     * DeviceID.
     */
    public int iDevID = -1;
    /**
     * neighbor name.
     */
    public byte[] oNeighborName;
    /**
     * UserInfo.
     */
    public int oUserInfo = -1;

    /**
     * Creates an empty request.
     */
    public QAsnANCPDeleteNeighborProfileReq()
    {

    }

    /**
     * Copy constructor.
     * @param arg request to copy
     */
    public QAsnANCPDeleteNeighborProfileReq(QAsnANCPDeleteNeighborProfileReq arg)
    {
        iDevID = arg.iDevID;
        // A fresh array is filled rather than sharing arg's bytes, so later edits to one name
        // leave the other untouched; arg.oNeighborName must not be null because its length is
        // read.
        oNeighborName = new byte[arg.oNeighborName.length];
        System.arraycopy( arg.oNeighborName, 0, oNeighborName, 0,
                arg.oNeighborName.length);
        oUserInfo = arg.oUserInfo;
    }

    /**
     * Encode of DeleteNeighborProfileReq.
     * @param enc
     */
    public void serialize (Encoder enc)
            throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last field so the
        // encoder can close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeOctetString(oNeighborName);
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of DeleteNeighborProfileReq.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        BigInteger iDevID0 = dec.deserializeInteger();
        // A null result leaves the field at its prior value, -1 on a new request; intValue keeps
        // only the low 32 bits, so a wider value wraps.
        if (null != iDevID0)
        {
            iDevID = iDevID0.intValue();
        }
        oNeighborName = dec.deserializeOctetString();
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
        // Field lines are indented by indent+2 spaces and all but the last end with a comma; with
        // indent 0 and a device ID of 5 this prints two spaces then "iDevID = 5,".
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
        os.print("oNeighborName = ");
        os.print(FStruFormat.convertToString(oNeighborName));
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("oUserInfo = ");
        os.print(oUserInfo);
        os.println();
        // The closing brace gets only indent spaces and no newline, so an enclosing printer can
        // follow it with its own comma or line break.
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
        ByteArrayOutputStream fst_baos = new ByteArrayOutputStream();
        PrintStream fst_ps = new PrintStream(fst_baos);
        print(fst_ps);
        fst_ps.close();
        return fst_baos.toString();
    }
}
