/*
 * Carries a request made of a user number and a list of resource identifiers. serialize writes
 * userID and then searchArea inside one sequence, and deserialize must read them back in that same
 * order. print renders both fields as indented text, and toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLinkSearchReq implements FStruct
{   
    public int userID = -1;
    public QAsnUniResIDList searchArea = new QAsnUniResIDList();

    public QAsnLinkSearchReq()
    {     
    }
    
    /**
     * userID is copied by value, and searchArea is rebuilt through the list's own copy constructor
     * rather than shared by reference.
     */
    public QAsnLinkSearchReq(QAsnLinkSearchReq arg)
    {
        userID = arg.userID;
        searchArea = new QAsnUniResIDList(arg.searchArea);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here opens the sequence and must be passed back to finishedBy once
        // every field has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        searchArea.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves userID unchanged, so a fresh object keeps -1. A value wider than
        // int keeps only its low 32 bits, so 4294967301 becomes 5.
        if (null != bi) {userID = bi.intValue();}
        searchArea.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("searchArea = ");
        searchArea.print(os, indent + 2);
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
