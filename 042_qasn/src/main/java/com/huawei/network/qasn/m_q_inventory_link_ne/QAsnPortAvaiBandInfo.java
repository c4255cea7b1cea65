/*
 * Couples a port's resource identifier with an integer bandwidth value of any size, encoded as a
 * two-field sequence. portIndex comes first and avaiBandwidth second, in both serialize and
 * deserialize. avaiBandwidth is kept as a BigInteger, so decoding stores whatever the decoder
 * returns without narrowing it to int.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAvaiBandInfo implements FStruct
{   
    public QAsnUniResID portIndex = new QAsnUniResID();
    /**
     * No default is set, so the field is null until it is assigned or decoded.
     */
    public BigInteger avaiBandwidth;

    public QAsnPortAvaiBandInfo()
    {     
    }
    
    public QAsnPortAvaiBandInfo(QAsnPortAvaiBandInfo arg)
    {
        portIndex = new QAsnUniResID(arg.portIndex);
        // BigInteger is immutable, so sharing the reference with arg is enough. portIndex, by
        // contrast, is rebuilt through its copy constructor.
        avaiBandwidth = arg.avaiBandwidth;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(avaiBandwidth);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // The value is stored exactly as returned, including null. Unlike the int fields in this
        // package, there is no fallback to an earlier value.
        avaiBandwidth = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("avaiBandwidth = ");
        os.print(avaiBandwidth.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
