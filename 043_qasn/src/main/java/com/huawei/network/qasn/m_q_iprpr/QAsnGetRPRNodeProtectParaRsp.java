/*
 * Groups a nested QAsnRPRProtectPara, an int protocolEnable and a nested QAsnErrInfoReturn into
 * one encodable sequence with a text form. Encoding and decoding hand the nested parts to their
 * own serialize and deserialize between the sequence open and close, so the order nodePara,
 * protocolEnable, result must match on both sides. The nested fields start as new objects, and
 * deserialize fills those existing objects in place rather than replacing them.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRPRNodeProtectParaRsp implements FStruct
{
    
    
    public QAsnGetRPRNodeProtectParaRsp()
    {
    }
    
    public QAsnGetRPRNodeProtectParaRsp(QAsnGetRPRNodeProtectParaRsp arg)
    {
           // The nested objects are built anew from arg's parts through their copy constructors,
           // so this instance doesn't hold the same nodePara or result reference as arg.
           nodePara= new QAsnRPRProtectPara(arg.nodePara);
           protocolEnable = arg.protocolEnable;
           result= new QAsnErrInfoReturn(arg.result);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        nodePara.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(protocolEnable));
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
    
        nodePara.deserialize(dec);
        
        BigInteger protocolEnable_value = dec.deserializeInteger();
        // A null decoded value leaves protocolEnable unchanged, which is -1 on a new instance.
        if(null != protocolEnable_value) {
            protocolEnable = protocolEnable_value.intValue();
        }
        
        result.deserialize(dec);
    
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        {
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("nodePara = ");
                // The nested value is printed with indent+2, one level deeper than this sequence's
                // own indent.
                nodePara.print(os, indent+2);
                os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("protocolEnable = ");
                os.print(protocolEnable);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("result = ");
                result.print(os, indent+2);
        }
        // Ends the result line before the closing brace; the earlier fields end their own lines
        // with a comma.
        os.println();
        
        
        for(ii = 0; ii < indent; ++ii) os.print(' ');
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
    
    
    
      public QAsnRPRProtectPara nodePara = new QAsnRPRProtectPara();
      public int protocolEnable = -1;
      public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
