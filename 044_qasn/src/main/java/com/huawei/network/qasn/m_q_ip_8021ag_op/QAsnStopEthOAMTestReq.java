/*
 * Encodes and decodes a request made of a user ID, a session ID byte string, an optional
 * best-effort integer and a list of Ethernet OAM test entries, in that order inside one sequence.
 * The optional integer sits between the byte string and the list, so deserialize must check for
 * its (2, 0) tag before it reads the list, and both methods must keep the same order. The number
 * returned when a sequence is opened is passed to finishedBy to close it. print writes an indented
 * text form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOAMTestInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStopEthOAMTestReq implements FStruct {

    /**
     * Stays -1 when no integer is decoded.
     */
    public int userID = -1;
    /**
     * Has no default; the copy constructor needs it to be non-null.
     */
    public byte[] sessionID;
    public Integer poBestEffort = null;
    /**
     * Created empty so deserialize can fill it in place.
     */
    public QAsnEthOAMTestInfoList lstEthOAMTestInfo = new QAsnEthOAMTestInfoList();

    public QAsnStopEthOAMTestReq()
    {
    }


    /**
     * arg.sessionID must be non-null because its length is read; its bytes go into a new array
     * instead of sharing arg's, and the list is copied through its own copy constructor.
     */
    public QAsnStopEthOAMTestReq(QAsnStopEthOAMTestReq arg) {
        userID = arg.userID;
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
        lstEthOAMTestInfo = new QAsnEthOAMTestInfoList(arg.lstEthOAMTestInfo);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sessionID);
        if (poBestEffort != null) {
            // deserialize sets this same tag before it reads the optional value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }

        lstEthOAMTestInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps the low 32 bits, so an encoded 2^32 + 4 becomes 4.
                userID = bi.intValue();
            }
        }
        // The decoded array replaces the field outright.
        sessionID = dec.deserializeOctetString();
        // If the tag is reported as optional, nothing is read and poBestEffort keeps its earlier
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 keeps the field non-null when the decoder returns no integer.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poBestEffort = bi.intValue();
                }
            }
        }
        lstEthOAMTestInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print((int) userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        if (poBestEffort != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            // A comma follows because the list is still to come.
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lstEthOAMTestInfo = ");
        lstEthOAMTestInfo.print(os, indent + 2);
        // The list is the last member, so no comma follows it.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }


};
