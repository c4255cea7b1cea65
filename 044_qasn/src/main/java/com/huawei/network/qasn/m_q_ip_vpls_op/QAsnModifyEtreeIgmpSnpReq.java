/*
 * Holds a list and a task-flag byte string as one encoded sequence. It moves them to and from an
 * Encoder or Decoder and renders them as indented text. serialize and deserialize handle the two
 * fields in the same fixed order, list first, so a decoder reading what this class wrote finds
 * each where it expects; print drives toString.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVSIIgmpSnpInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyEtreeIgmpSnpReq implements FStruct {
    public QAsnVSIIgmpSnpInfoList lstIgmpSnpInfo = new QAsnVSIIgmpSnpInfoList();
    public byte[] strTaskFlag;
    public QAsnModifyEtreeIgmpSnpReq() {
    }
    /**
     * Deep copy: the list goes through its own copy constructor and the bytes go into a new array,
     * so later changes to arg do not reach this object; arg.strTaskFlag must be non-null because
     * its length is read.
     */
    public QAsnModifyEtreeIgmpSnpReq(QAsnModifyEtreeIgmpSnpReq arg) {
        lstIgmpSnpInfo = new QAsnVSIIgmpSnpInfoList(arg.lstIgmpSnpInfo);
        strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr identifies the sequence opened here and is handed back to finishedBy, so the
        // members written in between belong to this sequence.
        int seq_nr = enc.serializeSequence();
        lstIgmpSnpInfo.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstIgmpSnpInfo.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstIgmpSnpInfo = ");
        lstIgmpSnpInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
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
}
