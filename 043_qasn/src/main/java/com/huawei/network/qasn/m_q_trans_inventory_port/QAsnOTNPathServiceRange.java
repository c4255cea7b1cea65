/*
 * Holds one path entry (an int pathID, a required supportServiceList and an optional nExAttrList)
 * and converts it to and from an encoded SEQUENCE through the Encoder and Decoder. serialize and
 * deserialize walk the fields in the same order and use the same implicit tag for the optional
 * list, so a change to one side must be mirrored on the other. print renders an indented tree, and
 * toString captures that tree as a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPathServiceRange implements FStruct
{
    /**
     * A fresh instance has pathID -1 and an empty service list, and a null nExAttrList means the
     * optional list is absent and is left out of the encoding.
     */
    public QAsnOTNPathServiceRange()
    {
        pathID = -1;
        supportServiceList = new QAsnLayerRateList();
        nExAttrList = null;
    }

    /**
     * Makes a deep copy: both lists are rebuilt through their own copy constructors, and
     * nExAttrList stays null when the source has none.
     */
    public QAsnOTNPathServiceRange(final QAsnOTNPathServiceRange arg)
    {
        pathID = arg.pathID;
        supportServiceList = new QAsnLayerRateList(arg.supportServiceList);
        if (arg.nExAttrList != null)
        {
            nExAttrList = new QAsnNVSList(arg.nExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
       int seq_nr = enc.serializeSequence();
       enc.serializeInteger(BigInteger.valueOf(pathID));
       supportServiceList.serialize(enc);
       if (nExAttrList != null)
       {
          // The implicit tag is set immediately before the nested list encodes, so it applies only
          // to that element; deserialize probes for the same tag at this position.
          enc.setNextImplicit(Encoder.buildTag(2,0));
          nExAttrList.serialize(enc);
       }

       enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
       int seq_nr = dec.deserializeSequence();
       {
           // If the decoder yields null, pathID keeps its current value, which is -1 on a new
           // instance. intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
           BigInteger bi = dec.deserializeInteger();
           if (null != bi)
           {
               pathID = bi.intValue();
           }
       }
       supportServiceList.deserialize(dec);
       // isNextOptional returns false when the tagged element is present; when it is absent,
       // nExAttrList keeps its prior value, which is null on a fresh instance.
       if (!dec.isNextOptional(Decoder.buildTag(2,0)))
       {
          nExAttrList = new QAsnNVSList();
          dec.setNextImplicit(Decoder.buildTag(2,0));
          nExAttrList.deserialize(dec);
       }

       dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
        os.print("pathID = ");
        os.print(pathID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
        os.print("supportServiceList = ");
        supportServiceList.print(os, indent + 2);
        os.println(',');

        if (nExAttrList != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("nExAttrList = ");
           nExAttrList.print(os, indent + 2);
           os.println();
        }
        for (int ii = 0; ii < indent; ii = ii + 1) os.print(' ');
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

    /*-----------------------------------节点数据-----------------------------------*/
    /** 路径ID
        ID of Otn Carry Path*/
    public int pathID;

    /** 路径上支持的业务
        Otn Carry Path support service*/
    public QAsnLayerRateList supportServiceList;

    /** 扩展属性列表
        extened attribute*/
    public QAsnNVSList nExAttrList;


    /*-----------------------------------节点数据END-----------------------------------*/

}
