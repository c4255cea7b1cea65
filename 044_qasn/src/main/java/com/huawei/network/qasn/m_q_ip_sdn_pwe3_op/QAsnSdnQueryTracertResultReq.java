/*
 * Carries one octet-string identifier, encodes or decodes it as a one-field sequence, and renders
 * it as indented text through print and toString.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnQueryTracertResultReq implements FStruct {
    public byte[] strTestUUID;

    public QAsnSdnQueryTracertResultReq()
    {
        strTestUUID = null;
    }

    public QAsnSdnQueryTracertResultReq(QAsnSdnQueryTracertResultReq arg)
    {
        // Copies the bytes into a new array, so a later change to either object's array does not
        // show in the other.
        strTestUUID = new byte[arg.strTestUUID.length];
        System.arraycopy(arg.strTestUUID,0,strTestUUID,0,arg.strTestUUID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestUUID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTestUUID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestUUID = ");
        // At indent 2, the field line starts with four spaces and the closing brace with two.
        os.print(FStruFormat.convertToString(strTestUUID));
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os){
        print(os, 0);
    }
    public String toString()
    {
        // toString prints at indent 0 into an in-memory buffer and returns the buffer's text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
