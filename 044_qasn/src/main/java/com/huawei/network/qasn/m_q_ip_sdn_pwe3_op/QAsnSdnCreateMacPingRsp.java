/*
 * Carries an octet-string identifier followed by a nested QAsnErrInfoReturn result, and moves both
 * in that fixed order through the Encoder and Decoder as one sequence. Neither field is optional,
 * so serialize always writes both and deserialize always reads both, in the same order.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnCreateMacPingRsp implements FStruct {
    public byte[] strTestCaseUuid;
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnSdnCreateMacPingRsp() {
    }
    
    public QAsnSdnCreateMacPingRsp(QAsnSdnCreateMacPingRsp arg) {
        // Deep-copies the bytes, so the copy and arg never share an array; a null array in arg
        // throws NullPointerException here.
        strTestCaseUuid = new byte[arg.strTestCaseUuid.length];
        System.arraycopy(arg.strTestCaseUuid,0,strTestCaseUuid,0,arg.strTestCaseUuid.length);
        result = new QAsnErrInfoReturn(arg.result);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestCaseUuid);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Takes a new array from the decoder, whereas result is decoded into its existing
        // instance.
        strTestCaseUuid = dec.deserializeOctetString();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strTestCaseUuid = ");
        // FStruFormat turns the raw bytes into printable text before the comma separator.
        os.print(FStruFormat.convertToString(strTestCaseUuid));
        os.println(',');
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
