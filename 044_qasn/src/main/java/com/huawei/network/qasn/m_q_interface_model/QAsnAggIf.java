/*
 * Holds one aggregated-interface entry: a resource key, an int type and a name stored as raw
 * bytes. All three are encoded as a sequence in the order ctpKey, type, ctpName, and decoded in
 * that same order. type starts at -1, and that value is encoded whenever it is never set. print
 * renders the bytes through FStruFormat.convertToString, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggIf implements FStruct
{
//    Compoment Trial Port的资源Key
//    Compoment Trial Port的名称   

    public QAsnAggIf()
    {
        ctpKey= new QAsnUniResID();
        // -1 is the value that is encoded if no type has been assigned.
        type= -1;
    }
    
    public QAsnAggIf(QAsnAggIf arg)
    {
        ctpKey= new QAsnUniResID(arg.ctpKey);
        type = arg.type;
        // The name gets a new array of the same length, so later changes to either byte array do
        // not affect the other.
        ctpName = new byte[arg.ctpName.length];
        System.arraycopy(arg.ctpName, 0, ctpName, 0, arg.ctpName.length);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        ctpKey.serialize(enc);
        // type is widened to long because the encoder writes integers as BigInteger.
        enc.serializeInteger(BigInteger.valueOf((long) type));
        enc.serializeOctetString(ctpName);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        ctpKey.deserialize(dec);

        {
            BigInteger bi = dec.deserializeInteger();
            
            // When the decoder yields no integer, type keeps its previous value. A decoded
            // 4294967297 (2^32 + 1) becomes 1, because intValue keeps only the low 32 bits.
            if (null != bi) {
                type = bi.intValue();
            }
        }
        // The decoder's array replaces ctpName outright, so any array held before is dropped.
        ctpName = dec.deserializeOctetString();
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("ctpKey = ");
        ctpKey.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        {
            os.print("type = ");
            
            os.print(type);
        }
        
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("ctpName = ");
        // Printing the byte array directly would give only its object identity, so it goes through
        // FStruFormat.
        os.print(FStruFormat.convertToString(ctpName));
        
        os.println();
        
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        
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
    public QAsnUniResID ctpKey;
    public int type = -1;
    public byte[] ctpName;
}
