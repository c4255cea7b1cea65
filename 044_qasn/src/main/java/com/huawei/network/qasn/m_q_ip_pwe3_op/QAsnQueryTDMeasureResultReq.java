/*
 * Holds a request made of the lstCtpKey list and an optional list of extra attributes, and encodes
 * it as one SEQUENCE through the FStruct Encoder and Decoder. lstCtpKey is always written.
 * poExAttrList is written under an implicit tag only when it is non-null. deserialize creates that
 * list only when the tag comes next. The field order must match in serialize and deserialize.
 * print and toString produce an indented text form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTDMeasureResultReq implements FStruct
{
    public QAsnQueryTDMeasureResultReq()
    {
    }

    public QAsnQueryTDMeasureResultReq(QAsnQueryTDMeasureResultReq arg)
    {
        // lstCtpKey is rebuilt through its copy constructor; a null poExAttrList in the source
        // stays null, so the optional element stays absent in the copy.
        this.lstCtpKey = new QAsnUniResIDList(arg.lstCtpKey);
        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstCtpKey.serialize(enc);
        if (this.poExAttrList != null)
        {
            // The implicit tag from (2,0) marks the attribute list, and deserialize checks for
            // this tag to decide whether to read the list.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstCtpKey.deserialize(dec);
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // A new list is made before decoding, since the field is null by default and has
            // nothing to decode into.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
 
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        /* lstCtpKey */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstCtpKey = ");
        lstCtpKey.print(os, indent + 2);
        // The comma after lstCtpKey is printed whether or not poExAttrList follows it.
        os.println(',');
    
        /* poExAttrList */
        if (this.poExAttrList != null)
        {
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }    
        // The closing brace sits at indent spaces, with no newline, so a parent print can add its
        // own separator after it.
        for(ii = 0; ii < indent; ii++) os.print(' ');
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
        this.print(ps);
        // Closing flushes the PrintStream into the byte array before it is read as a string.
        ps.close();
        return baos.toString();
    }
    
    public QAsnUniResIDList lstCtpKey = new QAsnUniResIDList();
    /**
     * A null value marks the optional attribute list as absent for serialize and print.
     */
    public QAsnNVSList poExAttrList = null;
}
