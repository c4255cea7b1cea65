/*
 * Holds four int attributes, vlanID, level, type and direction, plus an optional QAsnNVSList, and
 * encodes them as one sequence. The four ints are written and read by position in that order. The
 * list follows only when non-null, behind an implicit tag built from (2, 0). deserialize creates
 * the list only when the decoder reports that tag present. print renders all four ints, and the
 * list only when it exists.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETHMPAttr implements FStruct
{
    public QAsnETHMPAttr()
    {
        // Every int defaults to -1, and that value survives decoding when the decoder hands back
        // null for a field. poExAttrList stays null, meaning absent.
        vlanID = -1;
        level = -1;
        type = -1;
        direction = -1;
        poExAttrList = null;
    }

    public QAsnETHMPAttr(QAsnETHMPAttr arg)
    {
        vlanID = arg.vlanID; 
        level = arg.level; 
        type = arg.type; 
        direction = arg.direction; 
        // A new QAsnNVSList is built from the source list instead of sharing it, and an absent
        // list stays null.
        if(arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList); 
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // These writes must mirror the reads in deserialize, because only position tells vlanID
        // from level, type or direction.
        enc.serializeInteger(java.math.BigInteger.valueOf(vlanID));        
        enc.serializeInteger(java.math.BigInteger.valueOf(level));        
        enc.serializeInteger(java.math.BigInteger.valueOf(type));        
        enc.serializeInteger(java.math.BigInteger.valueOf(direction));        
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null result keeps the default. A decoded 100 sets vlanID to 100, while 2^32 + 10 would
        // truncate to 10 through intValue.
        if(null != bi)    vlanID = bi.intValue();        
        bi = dec.deserializeInteger();
        if(null != bi)    level = bi.intValue();        
        bi = dec.deserializeInteger();
        if(null != bi)    type = bi.intValue();        
        bi = dec.deserializeInteger();
        if(null != bi)    direction = bi.intValue();        
        // When the (2, 0) tag is reported present, a new list is created and filled. Otherwise
        // poExAttrList keeps what it held before, which is null for a new object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public int vlanID; 
    public int level; 
    public int type; 
    public int direction; 
    public QAsnNVSList poExAttrList; 

    /**
     * Fields sit at indent+2. The nested list is given that same indent, so its closing brace
     * aligns under the poExAttrList line.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("vlanID = ");                
      	os.print(vlanID);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("level = ");                
      	os.print(level);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("type = ");                
      	os.print(type);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("direction = ");                
      	os.print(direction);
               
        os.println(',');
        if(poExAttrList != null)
        {
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("poExAttrList = ");                
            poExAttrList.print(os, indent+2);
               
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // QAsnETHMPAttr
