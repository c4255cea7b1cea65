/*
 * Carries a request that holds a list of remote tunnel label entries and an optional task-flag
 * byte string, and turns it into and out of encoded form. serialize and deserialize must visit the
 * fields in the same order. The list is always encoded first. The byte string follows under an
 * implicit tag only when it is non-null. print writes an indented, readable dump, and toString
 * captures that dump as text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * 创建隧道动态标签请求
 */
public class QAsnCreateRemoteTnlLabelsReq implements FStruct {
    /**
     * Starts as an empty list so that serialize, deserialize and print can call into it without a
     * null check.
     */
    public QAsnRemoteTnlLabelInfoList remoteTnlLabelList = new QAsnRemoteTnlLabelInfoList();
    /**
     * Optional field. Null leaves it out of both the encoding and the printed output.
     */
    public byte[] strTaskFlag = null;

    public QAsnCreateRemoteTnlLabelsReq() {
    }

    /**
     * The byte array is copied into a new array so the two requests never share it. The list goes
     * through its own copy constructor.
     */
    public QAsnCreateRemoteTnlLabelsReq(QAsnCreateRemoteTnlLabelsReq arg) {
        this.remoteTnlLabelList = new QAsnRemoteTnlLabelInfoList(arg.remoteTnlLabelList);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        remoteTnlLabelList.serialize(enc);
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        remoteTnlLabelList.deserialize(dec);
        // The byte string is read only when isNextOptional reports false for the same tag that
        // serialize writes. Otherwise strTaskFlag keeps its earlier value, which is null on a new
        // object.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("remoteTnlLabelList = ");
        remoteTnlLabelList.print(os, indent + 2);
        os.println(',');
        if (strTaskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print( FStruFormat.convertToString(strTaskFlag) );
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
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
        // Closing the stream flushes everything into the buffer before it is read back as text in
        // the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }

}
