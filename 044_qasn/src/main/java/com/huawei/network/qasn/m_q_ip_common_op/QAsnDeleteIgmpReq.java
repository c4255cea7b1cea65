/*
 * Encodes and decodes a request made of an optional octet-string task flag followed by a list of
 * service keys, in one sequence whose order is shared by serialize, deserialize and print. Here
 * the flag comes first, so the decoder checks tag (2, 0) before it reads the list.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnServiceKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteIgmpReq implements FStruct
{
    /**
     * Null means absent; the copy constructor, serialize and print all skip it in that case.
     */
    public byte[] poTaskFlag = null;
    public QAsnServiceKeyList lstServiceKey = new QAsnServiceKeyList();
    
    public QAsnDeleteIgmpReq()
    {
    }
    
    public QAsnDeleteIgmpReq(QAsnDeleteIgmpReq arg)
    {
        if(null != arg.poTaskFlag)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.lstServiceKey = new QAsnServiceKeyList(arg.lstServiceKey);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Tag (2, 0) is set just before the flag so the decoder can recognise the optional
        // element.
        if(null != poTaskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        lstServiceKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Only when isNextOptional reports false for tag (2, 0) is the flag read; otherwise
        // decoding goes straight on to the list.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        lstServiceKey.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // With the flag absent, the output starts directly with the list line.
        if(null != poTaskFlag) {
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("poTaskFlag = ");
        os.print(FStruFormat.convertToString(poTaskFlag));
        os.println(',');
        }
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lstServiceKey = ");
        lstServiceKey.print(os, indent+2);
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
