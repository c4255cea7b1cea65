/*
 * Pairs an integer typeID with the QAsnSupportFuncAttrList of features for that type and writes
 * both as one sequence with no optional fields. Both members are mandatory on the wire, so
 * serialize and deserialize handle them in the same fixed order. deserialize fills the list object
 * that the constructor created.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN struct QAsnSupportFuncStru
 * 特性对象值及特性列表
 */
public class QAsnSupportFuncStru
    implements FStruct
{
    public int typeID;
    public QAsnSupportFuncAttrList supportFuncList;

    public QAsnSupportFuncStru()
    {
        // -1 remains when deserialize gets a null integer from the decoder.
        this.typeID = -1;
        this.supportFuncList = new QAsnSupportFuncAttrList();
    }

    public QAsnSupportFuncStru(QAsnSupportFuncStru arg)
    {
        this.typeID = arg.typeID;
        // The outer list is new, but its QAsnSupportFuncAttr elements are the ones in arg.
        this.supportFuncList = new QAsnSupportFuncAttrList((QAsnSupportFuncAttrList)(java.lang.Object)arg.supportFuncList);
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.typeID));
        this.supportFuncList.serialize( enc);
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.typeID = bi.intValue();
        }
        // Decodes into the existing list, so entries from an earlier decode are kept and the new
        // ones follow them.
        this.supportFuncList.deserialize( dec);
        dec.finishedBy(seq_nr);
    }

    
    public void print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("typeID = ");
        os.print(this.typeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("supportFuncList = ");
        this.supportFuncList.print( os, indent + 2);
        // The nested list prints its closing brace without a newline, so this println ends that
        // line before this struct's own brace.
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os )
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
