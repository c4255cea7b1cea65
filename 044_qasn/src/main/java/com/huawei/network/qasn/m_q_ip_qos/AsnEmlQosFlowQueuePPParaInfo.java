/*
 * Holds one set of parameters (a device id, a byte-array name and three nested lists) and moves it
 * through the FStruct encoder and decoder as one SEQUENCE. serialize and deserialize handle the
 * five fields in the same fixed order, so a change on one side must be made on the other as well
 * or the two stop matching. print renders the same fields as indented text, and toString captures
 * that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ¶ÓÁÐ¶Îµ÷¶ÈËã·¨²ÎÊý
 */
public class AsnEmlQosFlowQueuePPParaInfo implements FStruct {

    public BigInteger iDevID;
    
    public byte[] strName;

    /**
     * The lists start empty and never null, so deserialize can fill them in place. Decoding into a
     * reused object appends to the elements the lists already hold.
     */
    public AsnEmlQosFlowQueuePPPriorityParaInfoList lstPPPriorityParaInfo =
             new AsnEmlQosFlowQueuePPPriorityParaInfoList();

    public AsnEmlQosFlowQueuePPSubLevelParaInfoList lstPPSubLevelParaInfo =
             new AsnEmlQosFlowQueuePPSubLevelParaInfoList();

    public AsnEmlQosFlowQueuePPQueueParaInfoList lstPPQueueParaInfo =
             new AsnEmlQosFlowQueuePPQueueParaInfoList();

    public AsnEmlQosFlowQueuePPParaInfo() {
        super();
    }

    /**
     * The name bytes go into a new array, so source.strName must not be null. The lists are
     * rebuilt by their copy constructors, which keep the source's element objects.
     */
    public AsnEmlQosFlowQueuePPParaInfo(AsnEmlQosFlowQueuePPParaInfo source) {
        super();
        iDevID = source.iDevID;
        strName = new byte[source.strName.length];
        System.arraycopy(source.strName, 0, strName, 0, source.strName.length);
        lstPPPriorityParaInfo = new AsnEmlQosFlowQueuePPPriorityParaInfoList(source.lstPPPriorityParaInfo);
        lstPPSubLevelParaInfo = new AsnEmlQosFlowQueuePPSubLevelParaInfoList(source.lstPPSubLevelParaInfo);
        lstPPQueueParaInfo = new AsnEmlQosFlowQueuePPQueueParaInfoList(source.lstPPQueueParaInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strName);
        lstPPPriorityParaInfo.serialize(enc);
        lstPPSubLevelParaInfo.serialize(enc);
        lstPPQueueParaInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iDevID = dec.deserializeInteger();
        strName = dec.deserializeOctetString();
        lstPPPriorityParaInfo.deserialize(dec);
        lstPPSubLevelParaInfo.deserialize(dec);
        lstPPQueueParaInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * iDevID must be set, because its toString is called directly. The closing brace gets no
     * newline, so an enclosing list can follow it with a comma.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstPPPriorityParaInfo = ");
        lstPPPriorityParaInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstPPSubLevelParaInfo = ");
        lstPPSubLevelParaInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstPPQueueParaInfo = ");
        lstPPQueueParaInfo.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into an in-memory buffer, whose bytes become the returned String in the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
