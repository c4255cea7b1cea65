/*
 * Wraps a single octet string as the only member of a sequence, with serialize, deserialize and
 * print each handling just that one field.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnDeleteConnectReq implements FStruct {
    public byte[] strTestUUID;

    public QAsnSdnDeleteConnectReq() {
    }
    
    public QAsnSdnDeleteConnectReq(QAsnSdnDeleteConnectReq arg) {
        // A null strTestUUID in arg throws NullPointerException; otherwise the bytes are copied
        // into a new array of the same length.
        strTestUUID = new byte[arg.strTestUUID.length];
        System.arraycopy(arg.strTestUUID,0,strTestUUID,0,arg.strTestUUID.length);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTestUUID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Replaces the field with the array the decoder returns.
        strTestUUID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strTestUUID = ");
        // FStruFormat converts the bytes to text; the line ends without a comma since this is the
        // only field.
        os.print(FStruFormat.convertToString(strTestUUID));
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
