/*
 * Represents a reply holding two octet strings and an error-info structure, encoded as one
 * sequence in the fixed order identifier, result bytes, error info. deserialize reads in that same
 * order. It replaces both byte arrays with the ones the decoder returns, but it fills the existing
 * result object in place, which is why both constructors create one.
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
 * 查询traceroute反馈结果消息
 */
public class QAsnSdnQueryTracertResultRsp implements FStruct {
    public byte[] strTestUUID;
    public byte[] tracertResult;
    public QAsnErrInfoReturn result;

    public QAsnSdnQueryTracertResultRsp()
    {
        strTestUUID = null;
        tracertResult = null;
        result = new QAsnErrInfoReturn();
    }

    public QAsnSdnQueryTracertResultRsp(QAsnSdnQueryTracertResultRsp arg)
    {
        // Each array is copied into a fresh one and the error info is built anew from arg's, so
        // the new reply does not share the arrays.
        strTestUUID = new byte[arg.strTestUUID.length];
        System.arraycopy(arg.strTestUUID,0,strTestUUID,0,arg.strTestUUID.length);
        tracertResult = new byte[arg.tracertResult.length];
        System.arraycopy(arg.tracertResult,0,tracertResult,0,arg.tracertResult.length);
        result = new QAsnErrInfoReturn(arg.result);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestUUID);
        enc.serializeOctetString(tracertResult);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTestUUID = dec.deserializeOctetString();
        tracertResult = dec.deserializeOctetString();
        // result is decoded into the object the constructor made, so it must not be null at this
        // point.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestUUID = ");
        os.print(FStruFormat.convertToString(strTestUUID));
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("tracertResult = ");
        os.print(FStruFormat.convertToString(tracertResult));
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("result = ");
        // A nested structure prints at indent + 2, so each level of nesting adds two more spaces.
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
        // The text comes from print at indent 0 and is collected in a byte buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
