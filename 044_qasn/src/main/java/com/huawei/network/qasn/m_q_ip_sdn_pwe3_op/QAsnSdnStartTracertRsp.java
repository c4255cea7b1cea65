/*
 * Holds a reply made of an octet-string identifier followed by an error-info structure, and
 * encodes and decodes it as one sequence in that order.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 开启traceroute响应消息
 */
public class QAsnSdnStartTracertRsp implements FStruct {
    public byte[] strTestUUID;
    public QAsnErrInfoReturn result;

    public QAsnSdnStartTracertRsp()
    {
        strTestUUID = null;
        // result starts as an empty object because deserialize fills it in place rather than
        // replacing it.
        result = new QAsnErrInfoReturn();
    }

    public QAsnSdnStartTracertRsp(QAsnSdnStartTracertRsp arg)
    {
        // Copies the identifier bytes into a new array and builds a new error-info object from
        // arg's.
        strTestUUID = new byte[arg.strTestUUID.length];
        System.arraycopy(arg.strTestUUID,0,strTestUUID,0,arg.strTestUUID.length);
        result = new QAsnErrInfoReturn(arg.result);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestUUID);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTestUUID = dec.deserializeOctetString();
        // Must come after the octet string, because the decoder reads fields in the order
        // serialize wrote them.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestUUID = ");
        os.print(FStruFormat.convertToString(strTestUUID));
        // A comma ends every field line except the last one, result.
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os,indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os){
        print(os, 0);
    }
    public String toString()
    {
        // Prints at indent 0 into a memory buffer and returns the collected text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
