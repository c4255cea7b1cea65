/*
 * Carries a gateway list and two optional integers as one encoded sequence and rebuilds it from a
 * decoder. serialize and deserialize walk the fields in the same order: the list first, then
 * poUserID under implicit tag (2,0), then poInterfaceVer under (2,1). A change to one method must
 * therefore be mirrored in the other. print renders the fields as indented text, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model.QAsnL2L3GateWayList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyL2L3GateWayReq implements FStruct
{
    /**
     * This field is always encoded, unlike the Integer fields, which are left out while null.
     */
    public QAsnL2L3GateWayList lstL2L3GateWay = new QAsnL2L3GateWayList();
    public Integer poUserID = null;
    public Integer poInterfaceVer = null;
    public QAsnModifyL2L3GateWayReq()
    {
    }
    /**
     * The list is rebuilt through its own copy constructor, and null Integers stay null.
     */
    public QAsnModifyL2L3GateWayReq(QAsnModifyL2L3GateWayReq arg)
    {
        lstL2L3GateWay = new QAsnL2L3GateWayList(arg.lstL2L3GateWay);
        if(arg.poUserID != null)
        {
            poUserID = arg.poUserID;
        }
        if(arg.poInterfaceVer != null)
        {
            poInterfaceVer = arg.poInterfaceVer;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number must be handed back to finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence();
        lstL2L3GateWay.serialize(enc);
        if(poUserID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }
        if(poInterfaceVer != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstL2L3GateWay.deserialize(dec);
        // The field is read only when isNextOptional is false for the tag. It stays zero if the
        // decoder returns null, and values beyond 32 bits keep only their low bits.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) 
        {
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poUserID = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) 
        {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            java.math.BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poInterfaceVer = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        // With indent 0 and poUserID 7, this yields the line "  poUserID = 7,".
        for(int ii=0;ii<indent + 2;++ii)os.print(' ');
        os.print("lstL2L3GateWay = " );
        lstL2L3GateWay.print(os,indent + 2);
        os.println(',');
        if(poUserID != null)
        {
            for(int ii=0;ii<indent + 2;++ii)os.print(' ');
            os.print("poUserID = " );
            os.print(poUserID.toString());
            os.println(',');
        }
        if(poInterfaceVer != null)
        {
            for(int ii=0;ii<indent + 2;++ii)os.print(' ');
            os.print("poInterfaceVer = " );
            os.print(poInterfaceVer.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent with no trailing newline.
        for(int ii=0;ii<indent;++ii)os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os,0);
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
