/*
 * Carries a request of two integers and a node info list, encoded and decoded as one sequence in
 * that fixed order. The copy constructor copies the list through its own copy constructor. print
 * and toString render the same members as indented text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNodeInfoReq implements FStruct {

    public int userID;

    public int isfromnet;

    public QAsnNENodeInfoList nenodeInfoList;

    /**
     * isfromnet is an int like userID and starts at -1; the list exists from the start so the
     * codec methods can call it directly.
     */
    public QAsnGetNodeInfoReq() {
        this.userID = -1;
        this.isfromnet = -1;
        this.nenodeInfoList = new QAsnNENodeInfoList();
    }

    public QAsnGetNodeInfoReq(QAsnGetNodeInfoReq arg) {
        this.userID = arg.userID;
        this.isfromnet = arg.isfromnet;
        this.nenodeInfoList = new QAsnNENodeInfoList(arg.nenodeInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Members are written in declaration order, and deserialize reads them back in that same
        // order, so both methods must change together.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.isfromnet));
        this.nenodeInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID = dec.deserializeInteger();
        // Only a non-null decoded value replaces the field, so a missing integer keeps its prior
        // value; intValue keeps just the low 32 bits of a larger number.
        if (null != userID) {
            this.userID = userID.intValue();
        }
        BigInteger isfromnet = dec.deserializeInteger();
        if (null != isfromnet) {
            this.isfromnet = isfromnet.intValue();
        }
        // The list decodes itself in place into the object built by the constructor, so its
        // earlier contents depend on how that list class handles reuse.
        this.nenodeInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The last member ends with a bare newline instead of a comma, and the closing brace is
     * printed at the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isfromnet = ");
        os.print(isfromnet);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nenodeInfoList = ");
        this.nenodeInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
