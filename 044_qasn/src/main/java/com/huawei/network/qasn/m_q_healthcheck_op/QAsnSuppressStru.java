/*
 * Holds one record of three fields: a TTP index, an alarm event id and an int suppress value. It
 * is encoded as a sequence in that fixed order: ttpID, almEventID, suppress. deserialize reads the
 * fields by position in the same order, so the two methods must change together. print writes each
 * field on its own line, indented two spaces deeper than the braces, and toString captures that
 * output.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSuppressStru implements FStruct 
{
    public QAsnSuppressStru()
    {
        ttpID= new QAsnTTPIndex();
        almEventID = new QAsnAEID();
        // Whenever suppress has not been set, -1 is the value that gets encoded. The field
        // initializer gives the same value.
        suppress= -1;
    }
    
    public QAsnSuppressStru(QAsnSuppressStru arg)
    {
        // Builds new nested objects from arg's through their copy constructors, rather than
        // reusing arg's references.
        ttpID= new QAsnTTPIndex(arg.ttpID);
        almEventID = new QAsnAEID(arg.almEventID);
        suppress = arg.suppress;
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        ttpID.serialize(enc);
        almEventID.serialize(enc);
        // The encoder's integer writer takes a BigInteger, so the int is first widened to long.
        enc.serializeInteger(BigInteger.valueOf((long) suppress));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        ttpID.deserialize(dec);
        almEventID.deserialize(dec);

        {
            BigInteger bi = dec.deserializeInteger();
            
            // A null result leaves suppress as it was, which is -1 on a fresh instance. intValue
            // keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            if (null != bi) {
                suppress = bi.intValue();
            }
        }
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("ttpID = ");
        ttpID.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("almEventID = ");
        almEventID.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        {
            os.print("suppress = ");
            
            os.print(suppress);
        }
        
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
    public QAsnTTPIndex ttpID;
    public QAsnAEID almEventID;
    public int suppress = -1;
}
