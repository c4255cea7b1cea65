/*
 * Holds a reply made of a result, four integer flags and two lists, encoded and decoded as one
 * sequence in declaration order. Every member is required: none is checked for null, so the
 * constructor fills them all in before the codec methods run. The copy constructor rebuilds the
 * result and both lists through their own copy constructors and copies the four ints. print and
 * toString give an indented view in the same order.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNodeInfoRsp implements FStruct {

    public QAsnSingleReturn result;

    /**
     * The four issuport ints start at -1, so a value of -1 after decoding means the decoder
     * returned null for that member or the object was never filled.
     */
    public int issuportLT;

    public int issuportPing;

    public int issuportPFMtest;

    public int issuportTboard;

    public QAsnEthermpIDList usedMPIDList;

    public QAsnNENodeInfoList nenodeInfoList;

    /**
     * Every nested member is created here because serialize, deserialize and print call into them
     * without null checks.
     */
    public QAsnGetNodeInfoRsp() {
        this.result = new QAsnSingleReturn();
        this.issuportLT = -1;
        this.issuportPing = -1;
        this.issuportPFMtest = -1;
        this.issuportTboard = -1;
        this.usedMPIDList = new QAsnEthermpIDList();
        this.nenodeInfoList = new QAsnNENodeInfoList();
    }

    /**
     * The result and both lists are copied, not shared, so changing the copy leaves arg untouched.
     */
    public QAsnGetNodeInfoRsp(QAsnGetNodeInfoRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.issuportLT = arg.issuportLT;
        this.issuportPing = arg.issuportPing;
        this.issuportPFMtest = arg.issuportPFMtest;
        this.issuportTboard = arg.issuportTboard;
        this.usedMPIDList = new QAsnEthermpIDList(arg.usedMPIDList);
        this.nenodeInfoList = new QAsnNENodeInfoList(arg.nenodeInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The result comes first, then the four ints, then usedMPIDList and nenodeInfoList. Adding
        // or moving a member means changing deserialize and print in step.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.issuportLT));
        enc.serializeInteger(BigInteger.valueOf(this.issuportPing));
        enc.serializeInteger(BigInteger.valueOf(this.issuportPFMtest));
        enc.serializeInteger(BigInteger.valueOf(this.issuportTboard));
        this.usedMPIDList.serialize(enc);
        this.nenodeInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Each call consumes the next element, so this order must match serialize exactly.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        BigInteger issuportLT = dec.deserializeInteger();
        // A null integer leaves the field unchanged; intValue keeps only the low 32 bits, so
        // 4294967297 would become 1.
        if (null != issuportLT) {
            this.issuportLT = issuportLT.intValue();
        }
        BigInteger issuportPing = dec.deserializeInteger();
        if (null != issuportPing) {
            this.issuportPing = issuportPing.intValue();
        }
        BigInteger issuportPFMtest = dec.deserializeInteger();
        if (null != issuportPFMtest) {
            this.issuportPFMtest = issuportPFMtest.intValue();
        }
        BigInteger issuportTboard = dec.deserializeInteger();
        if (null != issuportTboard) {
            this.issuportTboard = issuportTboard.intValue();
        }
        // Both lists decode in place into the instances made by the constructor, after the four
        // flags.
        this.usedMPIDList.deserialize(dec);
        this.nenodeInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each member prints at indent + 2 with a trailing comma, except nenodeInfoList, which ends
     * with a plain newline before the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("issuportLT = ");
        os.print(issuportLT);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("issuportPing = ");
        os.print(issuportPing);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("issuportPFMtest = ");
        os.print(issuportPFMtest);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("issuportTboard = ");
        os.print(issuportTboard);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("usedMPIDList = ");
        this.usedMPIDList.print(os, indent + 2);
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

    /**
     * The buffer is flushed by close before it is turned into a string in the platform default
     * charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
