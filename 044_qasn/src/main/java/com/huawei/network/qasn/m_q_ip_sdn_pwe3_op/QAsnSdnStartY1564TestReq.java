/*
 * Sends one octet-string test-case identifier as a single-field sequence. serialize and
 * deserialize each open the sequence, handle the field, and close it with the number they got when
 * opening it.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 开启Y.1564测试请求消息
 */
public class QAsnSdnStartY1564TestReq implements FStruct {
    public byte[] strTestCaseUuid;

    public QAsnSdnStartY1564TestReq()
    {
        // Null until it is set or decoded; the field must hold an array before serialize or the
        // copy constructor is used.
        strTestCaseUuid = null;
    }

    public QAsnSdnStartY1564TestReq(QAsnSdnStartY1564TestReq arg)
    {
        // The copy allocates its own array and copies every byte of arg's into it.
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid,0,strTestCaseUuid,0,arg.strTestCaseUuid.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestCaseUuid);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Any array held before is replaced by the decoded one.
        strTestCaseUuid = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestCaseUuid = ");
        os.print(FStruFormat.convertToString(strTestCaseUuid));
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os){
        print(os, 0);
    }
    public String toString()
    {
        // The buffer collects the output of print at indent 0, and its content becomes the string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
