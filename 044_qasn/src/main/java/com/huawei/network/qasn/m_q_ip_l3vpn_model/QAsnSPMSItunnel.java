/*
 * Holds one S-PMSI tunnel record, made of five fields that are always present and five optional
 * ones, and converts it to and from an encoded SEQUENCE through the fstru Encoder and Decoder, or
 * to indented text. serialize writes the fixed fields in a set order, then writes each optional
 * field only when it is non-null, calling setNextImplicit just before it with a tag built from (2,
 * n), where n runs 0 to 4. deserialize reads the fields in the same order and checks each optional
 * one with isNextOptional under the same tag. Field order and tag numbers must therefore stay
 * matched between the two methods. The copy constructor, print and toString all treat a null
 * optional field as absent.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class describes an S-PMSI tunnel for multicast traffic.
 */
public class QAsnSPMSItunnel implements FStruct
{
    // The group address of the specified multicast traffic.
    public byte [] groupAddr;

    // Group address mask length.
    public int groupMaskLength = -1;

    // Source address of the specified multicast traffic.
    public byte [] sourceAddr;

    // Source address mask length.
    public int sourceMaskLength = -1;

    // Tunnel mode.    
    public int tunnelMode = -1;

    // P2MP-TE tunnel template.
    public byte [] poP2mpTeTemplate = null;

    // Data flow threshold value.
    public Integer poThresholdValue = null;

    // Tunnel limit.
    public Integer poTnlLimit = null;

    // Attribute List.    
    public QAsnNVSList poExAttrList = null;

    // User-defined bit mask of operations permitted.    
    public Integer poOperMask = null;

    /**
     * constructor of QAsnSPMSItunnel
     */
    public QAsnSPMSItunnel()
    {
    }

    /**
     * constructor of QAsnSPMSItunnel by self
     * @param arg - QAsnSPMSItunnel to be copied
     */
    public QAsnSPMSItunnel(QAsnSPMSItunnel arg)
    {

        // Both address arrays are cloned into new arrays, so later edits to the source's bytes do
        // not reach the copy. Reading arg.groupAddr.length and arg.sourceAddr.length means both
        // arrays must be non-null in arg, or a NullPointerException is thrown.
        groupAddr = new byte[arg.groupAddr.length];
        System.arraycopy(arg.groupAddr, 0, groupAddr, 0, arg.groupAddr.length);

        groupMaskLength = arg.groupMaskLength;

        sourceAddr = new byte[arg.sourceAddr.length];
        System.arraycopy(arg.sourceAddr, 0, sourceAddr, 0, arg.sourceAddr.length);

        sourceMaskLength = arg.sourceMaskLength;

        tunnelMode = arg.tunnelMode;

        // The optional template array is cloned only when present, so an absent template stays
        // null in the copy.
        if(arg.poP2mpTeTemplate != null)
        {
            poP2mpTeTemplate = new byte[arg.poP2mpTeTemplate.length];
            System.arraycopy(arg.poP2mpTeTemplate, 0, poP2mpTeTemplate, 0, arg.poP2mpTeTemplate.length);
        }
        
        // Integer objects are immutable, so sharing the reference is enough for these optional
        // numbers.
        if(arg.poThresholdValue != null)
        {
            poThresholdValue = arg.poThresholdValue;
        }
        
        if(arg.poTnlLimit != null)
        {
            poTnlLimit = arg.poTnlLimit;
        }
        
        if(arg.poExAttrList != null)
        {
            // The attribute list is rebuilt through QAsnNVSList's own copy constructor and is not
            // shared with arg.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        
        if(arg.poOperMask != null)
        {
            poOperMask = arg.poOperMask;
        }
    }

    /**
     * It serialize the object.
     * @param enc - Encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a number that finishedBy needs to close this SEQUENCE, so
        // every field write must come between these two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(groupAddr);
        // The int fields default to -1, so a field that was never set is written as the integer
        // -1.
        enc.serializeInteger(BigInteger.valueOf(groupMaskLength));
        enc.serializeOctetString(sourceAddr);
        enc.serializeInteger(BigInteger.valueOf(sourceMaskLength));
        enc.serializeInteger(BigInteger.valueOf(tunnelMode));
        if(this.poP2mpTeTemplate != null)
        {
            // setNextImplicit is called immediately before the value it labels. Tag (2, 0) here
            // must match the tag that deserialize checks for the template.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poP2mpTeTemplate);
        }
        if(this.poThresholdValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poThresholdValue));
        }
        if(this.poTnlLimit != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poTnlLimit));
        }
        if(this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        if(this.poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * It deserialize the object.
     * @param dec - Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads fields in exactly the order serialize writes them, since the encoding carries no
        // field names for the fixed part.
        int seq_nr = dec.deserializeSequence();
        
        this.groupAddr = dec.deserializeOctetString();
        
        BigInteger groupMask = dec.deserializeInteger();
        // If the decoder returns null, groupMaskLength keeps its earlier value, which is -1 on a
        // freshly built object. The same applies to sourceMaskLength and tunnelMode.
        if(null != groupMask)
        {
            this.groupMaskLength = groupMask.intValue();
        }
        
        this.sourceAddr = dec.deserializeOctetString();
        
        BigInteger sourceMask = dec.deserializeInteger();
        if(null != sourceMask)
        {
            this.sourceMaskLength = sourceMask.intValue();
        }
        
        BigInteger mode = dec.deserializeInteger();
        if(null != mode)
        {
            this.tunnelMode = mode.intValue();
        }
        
        // The block runs only when isNextOptional returns false for tag (2, 0). It then reads the
        // element under that tag, and otherwise the template stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poP2mpTeTemplate = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Setting the value to 0 first means a present element that decodes to a null integer
            // leaves poThresholdValue at 0, not null. It then still counts as present when
            // re-encoded or printed.
            this.poThresholdValue = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            
            BigInteger thresholdValue = dec.deserializeInteger();
            if(null != thresholdValue)
            {
                this.poThresholdValue = thresholdValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            this.poTnlLimit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            
            BigInteger tnlLimit = dec.deserializeInteger();
            if(null != tnlLimit)
            {
                this.poTnlLimit = tnlLimit.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // A new list is created on each decode, so entries from an earlier state are replaced,
            // not merged.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            
            BigInteger operMask = dec.deserializeInteger();
            if(null != operMask)
            {
                this.poOperMask = operMask.intValue();
            }
        }
        // Closes the SEQUENCE opened by deserializeSequence, using the number that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * It print all object information to os.
     * @param os - PrintStream
     * @param indent - integer
     */
    public void print(PrintStream os, int indent)
    {
        // Opens with a header line, prints each field on its own line indented by indent + 2, and
        // ends with '}' at indent with no trailing newline. For example, with indent 0 the fields
        // start at column 2 and the brace sits at column 0.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("groupAddr = ");
        os.print(FStruFormat.convertToString(groupAddr));
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("groupMaskLength = ");
        os.print(groupMaskLength);
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sourceAddr = ");
        os.print(FStruFormat.convertToString(sourceAddr));
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sourceMaskLength = ");
        os.print(sourceMaskLength);
        os.println(','); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tunnelMode = ");
        os.print(tunnelMode);
        os.println(','); 
        if(this.poP2mpTeTemplate != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poP2mpTeTemplate = ");
            os.print(FStruFormat.convertToString(poP2mpTeTemplate));
            os.println(','); 
        }
        if(this.poThresholdValue != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poThresholdValue = ");
            os.print(poThresholdValue.toString());
            os.println(','); 
        }
        if(this.poTnlLimit != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poTnlLimit = ");
            os.print(poTnlLimit.toString());
            os.println(','); 
        }
        if(this.poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            // A comma follows the attribute list because poOperMask may come after it.
            os.println(',');
        }
        if(this.poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            // poOperMask is the last field, so its line has no comma. When poOperMask is absent,
            // the last printed field still ends with a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * It prints the object to os without indent.
     * @param os - PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * It is a override method to print object to a string.
     * @return The string containing printed information
     */
    @Override
    public String toString()
    {
        // Prints into an in-memory stream using the default charset and returns the text. Closing
        // ps first flushes anything still buffered.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
