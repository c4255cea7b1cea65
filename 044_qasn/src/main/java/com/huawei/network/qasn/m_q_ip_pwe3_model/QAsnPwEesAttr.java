/*
 * Holds one record with a mandatory vlanID and three optional fields, and encodes or decodes it as
 * a single sequence. The optional fields are written under tags (2, 0) to (2, 2) only when
 * non-null. print and toString render it in the same indented layout as the other record types
 * here.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The following shows the definition of QAsnPwEesAttr.
 */
public class QAsnPwEesAttr implements FStruct
{
    /**
     * Mandatory and untagged; -1 until set or decoded.
     */
    public int vlanID;
    
    public Integer poOperBit;
    
    public Integer poTPID;
    
    public QAsnNVSList poExAttrList;
    
    
    public QAsnPwEesAttr() {
       	vlanID = -1;
        poOperBit = null;
        poTPID = null;
        poExAttrList = null;
    }
    
    /**
     * The Integer references are shared because Integer values are immutable. The list is copied
     * through its own copy constructor.
     */
    public QAsnPwEesAttr(QAsnPwEesAttr arg) {
       	vlanID = arg.vlanID;
        if(arg.poOperBit != null)
            poOperBit = arg.poOperBit;
        if(arg.poTPID != null)
            poTPID = arg.poTPID;
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }


    public void serialize (Encoder enc)
    throws FStruException {
        // The element order here (vlanID, poOperBit, poTPID, poExAttrList) must match deserialize
        // below.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(vlanID));
        if(poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if(poTPID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poTPID.intValue()));
        }
        if(poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
    	throws FStruException {
        // A null vlanID from the decoder leaves the current value, -1 on a fresh object.
        int seq_nr = dec.deserializeSequence();
        
        BigInteger vlanIDValue = dec.deserializeInteger();
        if(null != vlanIDValue) vlanID = vlanIDValue.intValue();
        
        // An optional field whose tag is not matched keeps its current value, and is not reset to
        // null. A matched tag whose integer decodes as null leaves the field at 0.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger poOperBitValue = dec.deserializeInteger();
            if(null != poOperBitValue) poOperBit = poOperBitValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poTPID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger poTPIDValue = dec.deserializeInteger();
            if(null != poTPIDValue) poTPID = poTPIDValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Here level is the indent width. Fields print at level+2 spaces and the closing brace at
     * level spaces, with no trailing newline.
     */
    public void print (PrintStream s, int level) {
        s.println("{ -- SEQUENCE --");
        for(int i = 0; i < level+2; i++)
            s.print(' ');
        s.print("vlanID");
        s.print(" = ");
        s.print(vlanID);
        s.println(',');
        if(poOperBit != null) {
            for(int i = 0; i < level+2; i++)
                s.print(' ');
            s.print("poOperBit");
            s.print(" = ");
            s.print(poOperBit.toString());
            s.println(',');
        }
        if(poTPID != null) {
            for(int i = 0; i < level+2; i++)
                s.print(' ');
            s.print("poTPID");
            s.print(" = ");
            s.print(poTPID.toString());
            s.println(',');
        }
        if(poExAttrList != null) {
            for(int i = 0; i < level+2; i++)
                s.print(' ');
            s.print("poExAttrList");
            s.print(" = ");
            poExAttrList.print(s,level+2);
            // As the last field, the list ends its line without a comma.
            s.println();
        }
        for(int i = 0; i < level; i++)
        	s.print(' ');
        s.print('}');
    }
    public void print (PrintStream s) {
        print(s, 0);
    }

    public String toString() {
        // print's output is captured in memory. close flushes it before conversion with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
