/*
 * Holds a change report made of a user number, an optional operator number and a list of link
 * entries, encoded as one sequence. operID is written under an implicit tag only when it is
 * non-null. deserialize checks for that same tag before reading, so the tag arguments in serialize
 * and deserialize must stay equal. print leaves out the operID line when the field is null, and
 * toString captures print's output.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNELinkChangeRpt implements FStruct
{   
    public int userID = -1;
    /**
     * null means absent: serialize then writes nothing for this field, and print leaves out its
     * line.
     */
    public Integer operID = null;
    public QAsnSimpLinkStruList linkInfoList = new QAsnSimpLinkStruList();

    public QAsnNELinkChangeRpt()
    {     
    }
    
    public QAsnNELinkChangeRpt(QAsnNELinkChangeRpt arg)
    {
        userID = arg.userID;
        if (arg.operID != null)
        {
            // Integer is immutable, so sharing the reference is enough.
            operID = arg.operID;
        }
        linkInfoList = new QAsnSimpLinkStruList(arg.linkInfoList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (operID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(operID.intValue()));
        }
        linkInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {userID = bi.intValue();}
        // optional operID, present only when the next element carries its tag
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The field is preset to 0 so that, if the decoder yields null for the tagged integer,
            // operID still counts as present with value 0 instead of staying null.
            operID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {operID = bi1.intValue();}
        }
        // linkInfoList is read after the optional field, matching the order in which serialize
        // writes them.
        linkInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (operID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("operID = ");
            os.print(operID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("linkInfoList = ");
        linkInfoList.print(os, indent + 2);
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
