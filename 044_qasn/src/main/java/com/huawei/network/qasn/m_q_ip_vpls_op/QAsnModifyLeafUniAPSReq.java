/*
 * Encodes a QAsnLeafUniApsList followed by a task-flag octet string as a single sequence and
 * decodes them back in the same order; print and toString give an indented text form. A decoded
 * instance is filled in place: the list deserializes into the existing object, while strTaskFlag
 * gets a new array.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnLeafUniApsList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyLeafUniAPSReq implements FStruct {
    public QAsnLeafUniApsList lstLeafUniAps = new QAsnLeafUniApsList();
    public byte[] strTaskFlag;
    public QAsnModifyLeafUniAPSReq() {
    }
    public QAsnModifyLeafUniAPSReq(QAsnModifyLeafUniAPSReq arg) {
        // The list's own copy constructor makes its copy; the flag bytes are copied with
        // System.arraycopy into an array of equal length, so a null flag in arg throws
        // NullPointerException here.
        lstLeafUniAps = new QAsnLeafUniApsList(arg.lstLeafUniAps);
        strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
    }
    /**
     * Any FStruException from the list or the encoder stops the write partway, so finishedBy runs
     * only after both members succeed.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstLeafUniAps.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstLeafUniAps.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLeafUniAps = ");
        lstLeafUniAps.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        // strTaskFlag is the last member, so its line ends without a comma before the closing
        // brace at indent.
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
