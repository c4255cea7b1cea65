/*
 * Holds one flow's optional settings (byte-string addresses, integer type and VLAN fields, a
 * nested QAsn2544FlowPara and two operation integers) and converts it to and from a tagged
 * SEQUENCE through the fstru Encoder and Decoder. Every field is nullable, and null means absent.
 * serialize writes only the non-null fields, each under its own tag from (2,0) to (2,13) in
 * declaration order. deserialize reads them back in that same order, so the two methods must keep
 * identical tag numbers and ordering. print renders the same fields as indented text, handing the
 * nested part to QAsn2544FlowPara, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implementing FStruct lets a flow be nested in other encoded structures or held by
 * QAsn2544FlowList. The public fields are read and written directly, with no check of lengths or
 * ranges.
 */
public class QAsn2544Flow implements FStruct
{

    /**
     * Octet-string fields such as this one hold raw bytes and are printed through
     * FStruFormat.convertToString. A null array leaves the field out of the encoding entirely.
     */
    public byte[] poDescription = null;

    public byte[] poSrcAddress = null;

    /**
     * Integer fields are boxed so that null can mark absence. On decode, an element whose integer
     * comes back null is stored as 0 rather than null.
     */
    public Integer poSrcAddressType = null;

    public byte[] poSrcMacAddress = null;

    public byte[] poSinkAddress = null;

    public Integer poSinkAddressType = null;

    public byte[] poSinkMacAddress = null;

    public byte[] poSimulatorIP = null;

    public Integer poSimAddressType = null;

    public Integer poSVlan = null;

    public Integer poCVlan = null;

    /**
     * Nested structure encoded inside this sequence under tag (2,11).
     */
    public QAsn2544FlowPara poFlowPara = null;

    public Integer poOperMask = null;

    public Integer poOperType = null;

   
    /**
     * Leaves every field null, the state deserialize relies on so that elements missing from the
     * input stay null.
     */
    public QAsn2544Flow()
    {   
    }
   
    /**
     * Builds an independent copy. Byte arrays are cloned into new arrays, Integer values are
     * shared because Integer is immutable, and the nested parameters are copied through their own
     * copy constructor. The null checks keep absent fields null in the copy instead of creating
     * empty arrays. A null arg throws NullPointerException on the first field access.
     */
    public QAsn2544Flow(QAsn2544Flow arg)
    {
        if (arg.poDescription != null)
        {
            this.poDescription = new byte[arg.poDescription.length];
            System.arraycopy(arg.poDescription, 0, this.poDescription, 0,
                    arg.poDescription.length);
        }

        if (arg.poSrcAddress != null)
        {
            this.poSrcAddress = new byte[arg.poSrcAddress.length];
            System.arraycopy(arg.poSrcAddress, 0, this.poSrcAddress, 0,
                    arg.poSrcAddress.length);
        }

        if (arg.poSrcAddressType != null)
        {
            this.poSrcAddressType = arg.poSrcAddressType;
        }

        if (arg.poSrcMacAddress != null)
        {
            this.poSrcMacAddress = new byte[arg.poSrcMacAddress.length];
            System.arraycopy(arg.poSrcMacAddress, 0, this.poSrcMacAddress, 0,
                    arg.poSrcMacAddress.length);
        }
        if (arg.poSinkAddress != null)
        {
            this.poSinkAddress = new byte[arg.poSinkAddress.length];
            System.arraycopy(arg.poSinkAddress, 0, this.poSinkAddress, 0,
                    arg.poSinkAddress.length);
        }

        if (arg.poSinkAddressType != null)
        {
            this.poSinkAddressType = arg.poSinkAddressType;
        }

        if (arg.poSinkMacAddress != null)
        {
            this.poSinkMacAddress = new byte[arg.poSinkMacAddress.length];
            System.arraycopy(arg.poSinkMacAddress, 0, this.poSinkMacAddress, 0,
                    arg.poSinkMacAddress.length);
        }

        if (arg.poSimulatorIP != null)
        {
            this.poSimulatorIP = new byte[arg.poSimulatorIP.length];
            System.arraycopy(arg.poSimulatorIP, 0, this.poSimulatorIP, 0,
                    arg.poSimulatorIP.length);
        }

        if (arg.poSimAddressType != null)
        {
            this.poSimAddressType = arg.poSimAddressType;
        }

        if (arg.poSVlan != null)
        {
            this.poSVlan = arg.poSVlan;
        }

        if (arg.poCVlan != null)
        {
            this.poCVlan = arg.poCVlan;
        }

        if (arg.poFlowPara != null)
        {
            this.poFlowPara = new QAsn2544FlowPara(arg.poFlowPara);
        }

        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poOperType != null)
        {
            this.poOperType = arg.poOperType;
        }

    }
   
    /**
     * Opens a sequence, writes each present field under its tag, then closes the sequence with the
     * number returned when it was opened. A null field produces no output at all, so an all-null
     * flow encodes as an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();      
        if (poDescription != null)
        {
            // setNextImplicit is called right before each serialize call so the tag is set for
            // that value. The tag's second argument is the field's position, and deserialize
            // checks the positions in the same order.
            enc.setNextImplicit(Encoder.buildTag( 2,0));
            enc.serializeOctetString(poDescription);
        }                        
        if (poSrcAddress != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,1));
            enc.serializeOctetString(poSrcAddress);
        }                        
        if (poSrcAddressType != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,2));
            // The int is widened to BigInteger for the encoder, so negative values keep their
            // sign; for example, -1 is written as BigInteger -1.
            enc.serializeInteger(BigInteger.valueOf(poSrcAddressType.intValue()));
        }                      
        if (poSrcMacAddress != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,3));
            enc.serializeOctetString(poSrcMacAddress);
        }                        
        if (poSinkAddress != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,4));
            enc.serializeOctetString(poSinkAddress);
        }                        
        if (poSinkAddressType != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,5));
            enc.serializeInteger(BigInteger.valueOf(poSinkAddressType.intValue()));
        }                      
        if (poSinkMacAddress != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,6));
            enc.serializeOctetString(poSinkMacAddress);
        }                        
        if (poSimulatorIP != null)
        {
            enc.setNextImplicit(Encoder.buildTag( 2,7));
            enc.serializeOctetString(poSimulatorIP);
        }                        
        if (poSimAddressType != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,8));
            enc.serializeInteger(BigInteger.valueOf(poSimAddressType.intValue()));
        }                      
        if (poSVlan != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,9));
            enc.serializeInteger(BigInteger.valueOf(poSVlan.intValue()));
        }                      
        if (poCVlan != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,10));
            enc.serializeInteger(BigInteger.valueOf(poCVlan.intValue()));
        }                      
        if (poFlowPara != null)
        {
            // The tag is set before the nested structure's serialize call, which then opens and
            // closes its own inner sequence.
            enc.setNextImplicit(Encoder.buildTag( 2,11));
            poFlowPara.serialize(enc);
        }                       
        if (poOperMask != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,12));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }                      
        if (poOperType != null)
        { 
            enc.setNextImplicit(Encoder.buildTag( 2,13));
            enc.serializeInteger(BigInteger.valueOf(poOperType.intValue()));
        }                              
        // seq_nr ties this close to the sequence opened at the start of the method.
        enc.finishedBy(seq_nr);
    }
   
    /**
     * Reads the sequence in the fixed tag order 0 to 13. Each field is filled only when
     * isNextOptional returns false for its tag. Fields that are skipped keep whatever they held
     * before the call: null on a fresh instance, but old values when an instance is reused.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();      
        if (!dec.isNextOptional(Decoder.buildTag( 2,0)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,0));
            poDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,1)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,1));
            poSrcAddress = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,2)))
        {
            // Preset to 0 so that a null result from deserializeInteger still marks the field as
            // present. Otherwise the value is narrowed with intValue, which keeps only the low 32
            // bits; for example, 4294967301 (2^32 + 5) becomes 5.
            poSrcAddressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSrcAddressType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,3)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,3));
            poSrcMacAddress = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,4)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,4));
            poSinkAddress = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,5)))
        {
            poSinkAddressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,5));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSinkAddressType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,6)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,6));
            poSinkMacAddress = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,7)))
        { 
            dec.setNextImplicit(Decoder.buildTag( 2,7));
            poSimulatorIP = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,8)))
        {
            poSimAddressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,8));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSimAddressType = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,9)))
        {
            poSVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,9));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poSVlan = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,10)))
        {
            poCVlan = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,10));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poCVlan = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,11)))
        {
            // The nested object is created first so that its own deserialize can fill it in place.
            poFlowPara = new QAsn2544FlowPara();
            dec.setNextImplicit(Decoder.buildTag( 2,11));
            poFlowPara.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,12)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,12));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag( 2,13)))
        {
            poOperType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,13));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperType = bi.intValue();
            }
        }
        // Closes the sequence opened by deserializeSequence at the top of the method.
        dec.finishedBy(seq_nr);
    }




    /**
     * Writes a multi-line, brace-delimited dump with each present field on its own line, indented
     * by indent + 2 spaces and followed by a comma. The closing brace is indented by indent and
     * has no newline after it, so line breaks are left to the caller. With indent 0, fields start
     * at column 2, the nested poFlowPara fields at column 4, and its closing brace at column 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (this.poDescription != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poDescription = ");
            os.print(FStruFormat.convertToString(this.poDescription));
            os.println(',');
        }
        if (this.poSrcAddress != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrcAddress = ");
            os.print(FStruFormat.convertToString(this.poSrcAddress));
            os.println(',');
        }
        if (this.poSrcAddressType != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrcAddressType = ");
            os.print(this.poSrcAddressType.toString());
            os.println(',');
        }
        if (this.poSrcMacAddress != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrcMacAddress = ");
            os.print(FStruFormat.convertToString(this.poSrcMacAddress));
            os.println(',');
        }
        if (this.poSinkAddress != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSinkAddress = ");
            os.print(FStruFormat.convertToString(this.poSinkAddress));
            os.println(',');
        }
        if (this.poSinkAddressType != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSinkAddressType = ");
            os.print(this.poSinkAddressType.toString());
            os.println(',');
        }
        if (this.poSinkMacAddress != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSinkMacAddress = ");
            os.print(FStruFormat.convertToString(this.poSinkMacAddress));
            os.println(',');
        }
        if (this.poSimulatorIP != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSimulatorIP = ");
            os.print(FStruFormat.convertToString(this.poSimulatorIP));
            os.println(',');
        }
        if (this.poSimAddressType != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSimAddressType = ");
            os.print(this.poSimAddressType.toString());
            os.println(',');
        }
        if (this.poSVlan != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSVlan = ");
            os.print(this.poSVlan.toString());
            os.println(',');
        }
        if (this.poCVlan != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poCVlan = ");
            os.print(this.poCVlan.toString());
            os.println(',');
        }
        if (this.poFlowPara != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poFlowPara = ");
            // The nested dump opens on the same line as the field name and ends with its own
            // brace, so only the comma and newline are added here.
            poFlowPara.print(os, indent + 2);
            os.println(',');
        }
        if (this.poOperMask != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poOperType != null ) 
        {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperType = ");
            os.print(this.poOperType.toString());
            // poOperType, the last field, ends its line with a plain newline and no comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print( '}');
    }  
   
    /**
     * Dump starting at indent 0, the form toString uses.
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }


   
    /**
     * Captures print output in memory. Closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform default charset.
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
