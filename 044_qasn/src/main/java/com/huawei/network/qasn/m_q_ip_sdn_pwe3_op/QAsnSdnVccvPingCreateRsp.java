/*
 * Holds a reply carrying an octet-string test name followed by an error-info structure. It encodes
 * and decodes them as one sequence in that order, and renders them as indented text with the error
 * info nested two spaces deeper.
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

public class QAsnSdnVccvPingCreateRsp implements FStruct {
    public byte[] strTestName;
    public QAsnErrInfoReturn result;

    public QAsnSdnVccvPingCreateRsp()
    {
        strTestName = null;
        // result is created here because deserialize decodes into this object rather than
        // assigning a new one.
        result = new QAsnErrInfoReturn();
    }

    public QAsnSdnVccvPingCreateRsp(QAsnSdnVccvPingCreateRsp arg)
    {
        // Copies the name bytes into a new array and builds a new error-info object from arg's.
        strTestName = new byte[arg.strTestName.length];
        System.arraycopy(arg.strTestName,0,strTestName,0,arg.strTestName.length);
        result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestName);
        // The name must be written before the error info, the same order deserialize reads them
        // in.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTestName = dec.deserializeOctetString();
        // The error info is decoded into the existing object, so result must not be null here.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestName = ");
        os.print(FStruFormat.convertToString(strTestName));
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("result = ");
        // Printed at indent + 2, so its inner lines sit one level deeper than this reply's fields.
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
        // Collects print output at indent 0 in a byte buffer and returns its text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
