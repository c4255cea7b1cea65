/*
 * Holds a delete-flow request made of a user ID, a flow point list and an optional task flag, and
 * turns it into an encoded sequence and back. serialize writes the user ID, then the list, then
 * the flag only when it is non-null. deserialize reads them back in that same order, so the two
 * methods must change together. print renders the fields as an indented text block, which toString
 * captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthFlowPointList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 协议名: QAsnDeleteEthFlowReq
 * 描   述:删除Ethernet Flow请求消息
 */
public class QAsnDeleteEthFlowReq implements FStruct {

    /**
     * Starts at -1. deserialize leaves it unchanged when the decoder returns no integer.
     */
    public int iUserID;

    public QAsnEthFlowPointList lstFlow;

    /**
     * Optional: null means the implicitly tagged octet string is left out of the encoding and out
     * of print.
     */
    public byte[] poTaskFlag;

    public QAsnDeleteEthFlowReq() {

        iUserID = -1;
        lstFlow = new QAsnEthFlowPointList();
        poTaskFlag = null;
    }

    /**
     * Deep copy. The list is rebuilt through its own copy constructor and a non-null flag array is
     * duplicated, so later changes to the copy do not reach arg. A null flag stays null.
     */
    public QAsnDeleteEthFlowReq(QAsnDeleteEthFlowReq arg) {

        this.iUserID = arg.iUserID;
        this.lstFlow = new QAsnEthFlowPointList(arg.lstFlow);
        if (arg.poTaskFlag != null) {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr marks the opened sequence and must be passed to finishedBy after the last field
        // so that the same sequence is closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstFlow.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userId = dec.deserializeInteger();
        if (null != userId) {
            // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
            iUserID = userId.intValue();
        }
        lstFlow.deserialize(dec);
        // The flag is read only when isNextOptional reports false for the tag built from (2, 0).
        // Otherwise poTaskFlag keeps whatever value it already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();

        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstFlow = ");
        lstFlow.print(os, indent + 2);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
