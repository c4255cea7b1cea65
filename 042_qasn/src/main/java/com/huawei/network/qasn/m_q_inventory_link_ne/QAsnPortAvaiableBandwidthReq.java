/*
 * Encodes a request naming a user, a network element and a list of port resource identifiers as
 * one sequence. The fields go out and come back in the order userID, neID, then the list.
 * deserialize reads by position, so that order must not change. The copy constructor rebuilds the
 * list instead of sharing it.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAvaiableBandwidthReq implements FStruct
{   
    /**
     * userID and neID default to -1. A decode also leaves that value in place when the decoder
     * yields null for either integer.
     */
    public int userID = -1;
    public int neID = -1;
    public QAsnUniResIDList portIndexList = new QAsnUniResIDList();

    public QAsnPortAvaiableBandwidthReq()
    {     
    }
    
    public QAsnPortAvaiableBandwidthReq(QAsnPortAvaiableBandwidthReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        portIndexList = new QAsnUniResIDList(arg.portIndexList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative integer,
        // not as an absent field.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {userID = bi.intValue();}
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {neID = bi1.intValue();}
        portIndexList.deserialize(dec);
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
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("portIndexList = ");
        // The nested list prints its own brace block at indent+2, and this method's closing brace
        // at indent lines up with the start of the opening line.
        portIndexList.print(os, indent + 2);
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
