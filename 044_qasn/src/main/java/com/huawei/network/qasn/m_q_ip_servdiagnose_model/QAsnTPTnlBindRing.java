/*
 * Holds four int values plus an optional extension list and encodes them as one SEQUENCE. Each int
 * is widened with BigInteger.valueOf when written and narrowed with intValue when read, and -1
 * marks a field that was not decoded. serialize and deserialize keep the order ringID,
 * bandingRingDirection, peerNodeID, ringOID, then the list under the tag built from (2, 0). print
 * follows the same order.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPTnlBindRing implements FStruct {
    /**
     * The -1 defaults are also what serialize writes for a field never set, so the receiving side
     * sees -1 rather than an absent value.
     */
    public int ringID = -1;
    public int bandingRingDirection = -1;
    public int peerNodeID = -1;
    public int ringOID = -1;
    public QAsnNVSList poExAttrList = null;//扩展字段

    public QAsnTPTnlBindRing() {
    }

    /**
     * The ints are copied by value, and a present extension list is rebuilt with the QAsnNVSList
     * copy constructor.
     */
    public QAsnTPTnlBindRing(QAsnTPTnlBindRing arg) {
        ringID = arg.ringID;
        bandingRingDirection = arg.bandingRingDirection;
        peerNodeID = arg.peerNodeID;
        ringOID = arg.ringOID;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(ringID)); 
        enc.serializeInteger(BigInteger.valueOf(bandingRingDirection)); 
        enc.serializeInteger(BigInteger.valueOf(peerNodeID)); 
        enc.serializeInteger(BigInteger.valueOf(ringOID)); 
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null from deserializeInteger leaves the field at its current value, which is -1 on a
        // fresh object. A non-null value outside int range keeps only its low 32 bits, so
        // 4294967297 becomes 1.
        BigInteger bi = dec.deserializeInteger(); 
        if (null != bi)
		{
        	ringID = bi.intValue();
		}
        BigInteger bi1 = dec.deserializeInteger(); 
        if (null != bi1)		
		{
		bandingRingDirection = bi1.intValue();
		}
        BigInteger bi2 = dec.deserializeInteger(); 
       if (null != bi2)	
   		{
   		peerNodeID = bi2.intValue();
   		}
        
        BigInteger bi3 = dec.deserializeInteger(); 
       if (null != bi3)	
   		{
   		ringOID = bi3.intValue();
   		}
        // The list is read only when isNextOptional returns false for that tag. Otherwise
        // poExAttrList keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The int fields print directly, so no null check is needed. The list line appears only when
     * poExAttrList is non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ringID = ");
        os.print(ringID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bandingRingDirection = ");
        os.print(bandingRingDirection);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("peerNodeID = ");
        os.print(peerNodeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ringOID = ");
        os.print(ringOID);
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
