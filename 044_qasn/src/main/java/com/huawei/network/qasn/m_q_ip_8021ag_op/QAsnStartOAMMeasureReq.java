/*
 * Encodes and decodes a request made of a user ID followed by a list of OAM measure indexes, as
 * one sequence with no optional members. serialize and deserialize walk the two members in the
 * same fixed order, and the list writes and reads its own contents. print writes an indented text
 * form, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOAMMeasureIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartOAMMeasureReq implements FStruct {

    /**
     * Stays -1 when the decoder yields no integer.
     */
    public int userID = -1;
    /**
     * Created empty so deserialize can fill it in place.
     */
    public QAsnOAMMeasureIndexList lstOAMMeasureIndex = new QAsnOAMMeasureIndexList();

    public QAsnStartOAMMeasureReq()
    {
    }


    /**
     * The list is rebuilt through its own copy constructor instead of being shared with arg.
     */
    public QAsnStartOAMMeasureReq(QAsnStartOAMMeasureReq arg) {
        userID = arg.userID;
        lstOAMMeasureIndex = new QAsnOAMMeasureIndexList(arg.lstOAMMeasureIndex);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Swapping this integer with the list here, without doing the same in deserialize, would
        // make the decoder read the wrong member.
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstOAMMeasureIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // Only the low 32 bits of the decoded value are kept.
                userID = bi.intValue();
            }
        }
        lstOAMMeasureIndex.deserialize(dec);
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
        os.print("lstOAMMeasureIndex = ");
        lstOAMMeasureIndex.print(os, indent + 2);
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
