/*
 * Holds a request made of a user ID and a port monitor state list, and converts it to and from the
 * encoder's sequence form. serialize writes userID, then the list, inside one sequence, and
 * deserialize reads them back in that order. print and toString give an indented text form of the
 * same two fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetPortMonStateReq
implements FStruct {
    public int userID;
    public QAsnPortMonStateList portList;

    /**
     * userID starts at -1 and the list starts empty, so the request can be encoded or printed
     * before it is filled.
     */
    public QAsnSetPortMonStateReq() {
        this.userID = -1;
        this.portList = new QAsnPortMonStateList();
    }

    /**
     * The list is rebuilt through its copy constructor rather than shared with that.
     */
    public QAsnSetPortMonStateReq(QAsnSetPortMonStateReq that) {
        this.userID = that.userID;
        this.portList = new QAsnPortMonStateList(that.portList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Every write between opening the sequence and finishedBy(seq_nr) belongs to this
        // request's sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.portList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged; intValue keeps the low 32 bits, so 2^32 + 7
        // becomes 7.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.portList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2, the userID and portList lines start after 4 spaces and the closing brace
     * after 2; the brace ends without a newline so the caller can add a comma.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portList = ");
        this.portList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // The text is built in memory: print writes into the byte stream, and close flushes it
        // before toString reads it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
