/*
 * Pairs two int values, marker and neID, in one sequence that is written and read in that order;
 * both default to -1, and a field whose decoded integer is null keeps its current value.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnP2MPOption implements FStruct
{   
    public int marker = -1;
    public int neID = -1;

    public QAsnP2MPOption()
    {     
    }
    
    /**
     * Both fields are ints, so this copy shares nothing with arg.
     */
    public QAsnP2MPOption(QAsnP2MPOption arg)
    {
        marker = arg.marker;
        neID = arg.neID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // marker must be written before neID. deserialize reads by position with no tags, so
        // swapping these lines would swap the values on the reading side.
        enc.serializeInteger(BigInteger.valueOf(marker));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {marker = bi.intValue();}
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {neID = bi1.intValue();}
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field goes on its own line indented indent+2 spaces, and the closing brace is indented
     * indent spaces. With indent 0 the field lines get two spaces, and '}' sits at column 0 with
     * no newline after it.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("marker = ");
        os.print(marker);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("neID = ");
        os.print(neID);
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
