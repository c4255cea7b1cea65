/*
 * Holds a request made of a ring key list, a user ID and two optional integers, and converts it to
 * and from an encoded sequence through the fstru Encoder and Decoder. serialize and deserialize
 * walk the fields in one fixed order: list, then user ID, then the optional values. A change to
 * one of them must be mirrored in the other. A null optional value means the field is absent, both
 * when encoding and when printing. toString renders the text written by print into an in-memory
 * buffer.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnSPRingKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN struct which implement JAVA as FStruct of QAsnGetSPRingByKeyReq 
 * 
 */
public class QAsnGetSPRingByKeyReq
    implements FStruct
{
    
    /**
     * Never null after either constructor, and serialize, deserialize and print all dereference it
     * without a check.
     */
    public QAsnSPRingKeyList ringKeylist;/*Required element*/

    
    public int iUserID;/*Required element*/

    
    public Integer bestEffort;/*optional element*/

    
    public Integer filterAttrBit;/*optional element*/

    
    /** 
     * Default constructor, initializes all members to their default values
     */
    public QAsnGetSPRingByKeyReq()
    {
        ringKeylist = new QAsnSPRingKeyList();

        // This -1 survives deserialize when the decoder yields a null integer for the user ID.
        iUserID = -1;

        bestEffort = null;

        filterAttrBit = null;

    }

    
    /**
     * Copy constructor.
     * 
     * @param arg set of values from which initial values are drawn 
     */
    public QAsnGetSPRingByKeyReq(
        QAsnGetSPRingByKeyReq arg)
    {
        // Builds a new key list from arg's list instead of sharing the reference; a null arg
        // throws NullPointerException here.
        ringKeylist = new QAsnSPRingKeyList(arg.ringKeylist);

        iUserID = arg.iUserID;

        // Integer values are immutable, so sharing the reference is enough; a null source leaves
        // this field null as well.
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }

        if (arg.filterAttrBit != null)
        {
            filterAttrBit = arg.filterAttrBit;
        }

    }

    
    /**
     * Method to serialize the data structure
     *
     * @param enc the encoder 
     * @exception FStruException an error occurred in serialization 
     */
    public void serialize(
        Encoder enc)
        throws FStruException
    {
        // The number returned here must be passed back to finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence();
        
        ringKeylist.serialize(enc);
        
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        
        if (bestEffort != null)
        {
            // The two optional values carry different implicit tags (0 and 1), so the decoder can
            // tell which one is present when the other is omitted; the tag must be set immediately
            // before its value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        
        if (filterAttrBit != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(filterAttrBit.intValue()));
        }
        

        enc.finishedBy(seq_nr);
    }
    
    /** 
     * Method to de-serialize the data structure
     *
     * @param dec the decoder 
     * @exception FStruException an error occurred in de-serialization
     */
    public void deserialize(
        Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        ringKeylist.deserialize(dec);
        
        BigInteger bi;

        bi = dec.deserializeInteger();
        // A null result leaves iUserID unchanged, for example -1 on a freshly constructed object.
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
            iUserID = bi.intValue();
        }
        
        // Reads the value only when isNextOptional returns false for tag 0; otherwise bestEffort
        // keeps its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset so that a null integer from the decoder still leaves the field present with
            // value 0 rather than null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi0;
            
            bi0 = dec.deserializeInteger();
            if (null != bi0)
            {
                bestEffort = bi0.intValue();
            }
        }

        
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            filterAttrBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger bi0;
            
            bi0 = dec.deserializeInteger();
            if (null != bi0)
            {
                filterAttrBit = bi0.intValue();
            }
        }

        
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the opening brace with no indentation, because an enclosing struct has already
     * written the field name on this line; nested values use indent + 2. iUserID is always
     * followed by a comma, and when both optional values are null the closing brace comes next.
     */
    public void print(
        PrintStream os,
        int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ringKeylist = ");
        ringKeylist.print(os, indent + 2);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        


        os.println(',');

        if (bestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            




            os.println(',');
        }

        if (filterAttrBit != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("filterAttrBit = ");
            os.print(filterAttrBit.toString());
            




            // The last field ends with a bare newline, while bestEffort ends with a comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        
        // No newline follows the brace, so an enclosing print can add its own comma or newline.
        os.print('}');
    }

    public void print(
        PrintStream os)
    {
        print(os, 0);
    }

    
    /**
     * Convert the class to a string
     * 
     * @return string representation of the class 
     */
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);

        this.print(ps);

        // Closing flushes the PrintStream into baos before the bytes are read; both sides use the
        // platform default charset.
        ps.close();

        return (baos.toString());
    }
}
