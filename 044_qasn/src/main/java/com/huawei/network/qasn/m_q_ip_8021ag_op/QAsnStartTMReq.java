/*
 * Encodes and decodes a request made of a session ID byte string, a user ID, an optional
 * best-effort integer, a parameter list and a type integer, in that order inside one sequence. The
 * optional member sits in the middle, so deserialize must test for its (2, 0) tag before it reads
 * the list; moving it, or changing the order on one side only, would make the later members decode
 * from the wrong bytes. The number returned when a sequence is opened is passed to finishedBy to
 * close it. print writes an indented text form, in which a separator follows each member except
 * the last, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMParaList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartTMReq implements FStruct {

    /**
     * No default value: the copy constructor reads its length, and it stays null until it is
     * assigned or decoded.
     */
    public byte[] sessionID;

    /**
     * Stays -1 when no integer is decoded.
     */
    public int iUserID = -1;

    public Integer poBestEffort = null;

    public QAsnTMParaList lstPara = new QAsnTMParaList();

    /**
     * Also stays -1 when the decoder yields no integer.
     */
    public int iTMType = -1;

    public QAsnStartTMReq() {
    }


    /**
     * arg.sessionID must be non-null, since its length is read; its bytes are copied into a new
     * array, so later edits to either array do not affect the other.
     */
    public QAsnStartTMReq(QAsnStartTMReq arg) {
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        iUserID = arg.iUserID;
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
        // The list is rebuilt through its own copy constructor rather than shared.
        lstPara = new QAsnTMParaList(arg.lstPara);
        iTMType = arg.iTMType;
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sessionID);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (poBestEffort != null) {
            // deserialize sets this same implicit tag before it reads the optional integer.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }

        lstPara.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iTMType));
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The decoded array replaces the field outright.
        sessionID = dec.deserializeOctetString();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iUserID = bi.intValue();
            }
        }
        // If the tag is reported as optional, nothing is read and poBestEffort keeps its earlier
        // value; reading then moves on to the list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 preset keeps the field non-null when the decoder returns a null integer.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poBestEffort = bi.intValue();
                }
            }
        }

        lstPara.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps the low 32 bits, so an encoded 2^32 + 1 becomes 1.
                iTMType = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print((int) iUserID);
        os.println(',');

        if (poBestEffort != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            // A comma follows here because lstPara and iTMType are still to come.
            os.println(',');
        }


        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lstPara = ");
        lstPara.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iTMType = ");
        os.print((int) iTMType);
        // iTMType is the last member, so it ends its line without a comma.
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
