/*
 * Packs a QAsnVplsPwList and a task-flag octet string into one sequence for the Encoder and
 * Decoder, and prints them as indented text. The list is written and read before the byte string,
 * and deserialize depends on that order matching serialize.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPwList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyEtreePWListReq implements FStruct {
    public QAsnVplsPwList lstPw = new QAsnVplsPwList();
    public byte[] strTaskFlag;
    public QAsnModifyEtreePWListReq() {
    }
    /**
     * Copies arg deeply: it builds a fresh list from arg.lstPw and a new array holding the same
     * bytes, so arg.strTaskFlag must not be null.
     */
    public QAsnModifyEtreePWListReq(QAsnModifyEtreePWListReq arg) {
        lstPw = new QAsnVplsPwList(arg.lstPw);
        strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstPw.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstPw.deserialize(dec);
        // Replaces the array reference with whatever the decoder returns rather than filling the
        // existing array.
        strTaskFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    /**
     * Writes no indent before the opening brace and no newline after the closing one, leaving both
     * to the caller; members sit at indent + 2 and the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstPw = ");
        lstPw.print(os, indent + 2);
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
