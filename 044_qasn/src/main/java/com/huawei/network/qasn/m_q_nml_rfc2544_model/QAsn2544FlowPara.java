/*
 * Holds the optional per-flow parameters (priority, TOS, source and sink port numbers, an
 * operation mask and an extra attribute list) and encodes them as a tagged SEQUENCE through the
 * fstru Encoder and Decoder. A null field is absent. serialize writes only the present fields,
 * under tags (2,0) to (2,5) in declaration order, and deserialize reads them in that same order,
 * so the two must change together. QAsn2544Flow embeds this structure and calls its copy
 * constructor, serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544FlowPara implements FStruct
{

    public Integer po8021pPriority = null;

    public Integer poTos = null;

    public Integer poSrcPortNum = null;

    public Integer poSinkPortNum = null;

    public Integer poOperMask = null;

    /**
     * Attribute list stored as a QAsnNVSList. It is encoded last, under tag (2,5), by its own
     * serialize.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsn2544FlowPara()
    { 
    }
   
    /**
     * Integer fields are shared because Integer is immutable, and the attribute list is duplicated
     * through QAsnNVSList's copy constructor. A null arg throws NullPointerException.
     */
    public QAsn2544FlowPara(QAsn2544FlowPara arg)
    {
        if (arg.po8021pPriority != null)
        {
            this.po8021pPriority = arg.po8021pPriority;
        }

        if (arg.poTos != null)
        {
            this.poTos = arg.poTos;
        }

        if (arg.poSrcPortNum != null)
        {
            this.poSrcPortNum = arg.poSrcPortNum;
        }

        if (arg.poSinkPortNum != null)
        {
            this.poSinkPortNum = arg.poSinkPortNum;
        }

        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }
   
    /**
     * Opens a sequence, writes each non-null field after setting its implicit tag, and closes with
     * the number from the opening. An all-null instance encodes as an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();      
        if (po8021pPriority != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,0));
            enc.serializeInteger(BigInteger.valueOf(po8021pPriority.intValue()));
        }                      
        if (poTos != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,1));
            enc.serializeInteger(BigInteger.valueOf(poTos.intValue()));
        }                      
        if (poSrcPortNum != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,2));
            enc.serializeInteger(BigInteger.valueOf(poSrcPortNum.intValue()));
        }                      
        if (poSinkPortNum != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,3));
            enc.serializeInteger(BigInteger.valueOf(poSinkPortNum.intValue()));
        }                      
        if (poOperMask != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,4));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }                      
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,5));
            // The list encodes its own contents after the tag set just above.
            poExAttrList.serialize(enc);
        }                       
        enc.finishedBy(seq_nr);
    }
   
    /**
     * Each field is read only when isNextOptional returns false for its tag. Otherwise the field
     * is left untouched and keeps its earlier value, which is null on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();      
        if (!dec.isNextOptional(Decoder.buildTag( 2,0)))
        {
            // Preset to 0 so that a null integer from the decoder still leaves the field present.
            // A non-null value is narrowed with intValue, which keeps only its low 32 bits.
            po8021pPriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                po8021pPriority = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,1)))
        {
            poTos = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poTos = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,2)))
        {
            poSrcPortNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSrcPortNum = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,3)))
        {
            poSinkPortNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSinkPortNum = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,4)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,5)))
        {
            // Created empty first so that its own deserialize can fill it.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag( 2,5));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as QAsn2544Flow.print. Fields sit at indent + 2 with trailing commas,
     * and the attribute list is printed at indent + 2 and ends its line without a comma. The
     * closing brace is at indent with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (this.po8021pPriority != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("po8021pPriority = ");
            os.print(this.po8021pPriority.toString());
            os.println(',');
        }
        if (this.poTos != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTos = ");
            os.print(this.poTos.toString());
            os.println(',');
        }
        if (this.poSrcPortNum != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrcPortNum = ");
            os.print(this.poSrcPortNum.toString());
            os.println(',');
        }
        if (this.poSinkPortNum != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSinkPortNum = ");
            os.print(this.poSinkPortNum.toString());
            os.println(',');
        }
        if (this.poOperMask != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poExAttrList != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print( '}');
    }  
   
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }


   
    /**
     * Renders print output at indent 0 into memory. Closing the stream flushes it before the bytes
     * are converted with the default charset.
     */
    public String toString()
    { 
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
       
        return baos.toString();
    }
}
