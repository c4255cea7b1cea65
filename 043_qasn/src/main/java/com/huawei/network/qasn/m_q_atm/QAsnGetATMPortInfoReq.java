/*
 * Carries a request made of userID, emsID, a port index list and an attribute ID list, and writes
 * it to an encoder or reads it from a decoder as one sequence. serialize and deserialize visit the
 * four fields in the same order, and that shared order is the wire contract between them. print
 * renders the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ipbase.QAsnMstpPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetATMPortInfoReq implements FStruct {
    /**
     * Starts at -1 on a new object and stays -1 if deserialize finds no integer for this field.
     */
    public int userID = -1;
    public int emsID = -1;
    public QAsnMstpPortIndexList portIndexList = new QAsnMstpPortIndexList();
    public QAsnTinyIntList attrIDList = new QAsnTinyIntList();

    public QAsnGetATMPortInfoReq() {
    }

    /**
     * The nested lists are rebuilt through their own copy constructors, so the copy never holds
     * the argument's list objects; a null argument throws NullPointerException.
     */
    public QAsnGetATMPortInfoReq(QAsnGetATMPortInfoReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        portIndexList = new QAsnMstpPortIndexList(arg.portIndexList);
        attrIDList = new QAsnTinyIntList(arg.attrIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here goes back to finishedBy below so the encoder closes this same
        // sequence.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        portIndexList.serialize(enc);
        attrIDList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // A null result leaves the field at its previous value; intValue keeps only the low 32
        // bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        portIndexList.deserialize(dec);
        attrIDList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * Each field goes on its own line indented by indent + 2, with the closing brace at indent and
     * no newline after it; with indent 0, fields start after two spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("attrIDList = ");
        // The last field takes no comma, so the line break before the brace comes from the println
        // below.
        attrIDList.print(os, indent + 2);

        os.println();
        for (int i = 0; i < indent; ++i)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
