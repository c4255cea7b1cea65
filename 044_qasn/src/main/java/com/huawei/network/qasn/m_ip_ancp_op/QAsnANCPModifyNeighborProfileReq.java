/*
 * Carries a modify-neighbor-profile request: a device ID and a user-info integer followed by a
 * nested neighbor profile, all encoded and decoded as one sequence. The nested profile writes and
 * reads its own fields inside that outer sequence, between the second integer and the closing
 * finishedBy call. print lays the fields out as indented text and hands the nested profile a
 * deeper indent, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPNeighborProfileInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnANCPModifyNeighborProfileReq message
 */
public class QAsnANCPModifyNeighborProfileReq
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
     * Neighbor profile information.
     */
    public QAsnANCPNeighborProfileInfo oNeighborProfile =
        new QAsnANCPNeighborProfileInfo();

    /**
     * Creates an empty request.
     */
    public QAsnANCPModifyNeighborProfileReq()
    {

    }

    /**
     * Copy constructor.
     * @param arg request to copy
     */
    public QAsnANCPModifyNeighborProfileReq(
        QAsnANCPModifyNeighborProfileReq arg)
    {
        iDevID = arg.iDevID;
        oUserInfo = arg.oUserInfo;
        // Builds the profile through its own copy constructor instead of keeping a reference to
        // arg's object.
        oNeighborProfile = new QAsnANCPNeighborProfileInfo(arg.oNeighborProfile);
    }

    /**
     * Encode of ModifyNeighborProfileReq.
     * @param enc
     */
    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        // Here user info comes second, ahead of the profile, unlike the delete request;
        // deserialize must read in this same order.
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        oNeighborProfile.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode of ModifyNeighborProfileReq.
     * @param dec
     */
    public void deserialize (Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        BigInteger iDevID0 = dec.deserializeInteger();
        // When the decoder yields null the field keeps its current value, which is -1 on a new
        // request.
        if (null != iDevID0)
        {
            iDevID = iDevID0.intValue();
        }
        BigInteger oUserInfo0 = dec.deserializeInteger();
        if (null != oUserInfo0)
        {
            oUserInfo = oUserInfo0.intValue();
        }
        // Decodes into the existing profile object in place, so oNeighborProfile must not be null
        // when deserialize is called.
        oNeighborProfile.deserialize(dec);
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
        os.print("oUserInfo = ");
        os.print(oUserInfo);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("oNeighborProfile = ");
        // The nested block starts on the label's line and receives indent+2, the indentation of
        // this field line, so it nests one level under this structure.
        oNeighborProfile.print(os, indent + 2);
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
        // The in-memory stream is closed so everything print wrote is flushed into the buffer
        // before it is turned into a String with the platform default charset.
        ByteArrayOutputStream fst_baos = new ByteArrayOutputStream();
        PrintStream fst_ps = new PrintStream(fst_baos);
        print(fst_ps);
        fst_ps.close();
        return fst_baos.toString();
    }
}
