/*
 * Holds a request made of a label list, a user ID and two optional integers, and encodes it as one
 * sequence or decodes it from one using the fstru Encoder and Decoder. Both directions follow one
 * order: label list, user ID, then the optional values with implicit tags 0 and 1. A change to one
 * method has to be repeated in the other. A null optional value is treated as absent by serialize
 * and print. toString returns what print writes, collected in a memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN struct which implement JAVA as FStruct of QAsnGetUseableMplsLabelReq 
 * 
 */
public class QAsnGetUseableMplsLabelReq
    implements FStruct
{
    
    /**
     * Both constructors set this field, so it is never null afterward; the other methods use it
     * without a null check.
     */
    public QAsnUseableMplsLabelList ringLabelList;/*Required element*/

    
    public int iUserID;/*Required element*/

    
    public Integer bestEffort;/*optional element*/

    
    public Integer poIsBypass;/*optional element*/

    
    /** 
     * Default constructor, initializes all members to their default values
     */
    public QAsnGetUseableMplsLabelReq()
    {
        ringLabelList = new QAsnUseableMplsLabelList();

        // This -1 remains after deserialize if the decoder returns null for the user ID.
        iUserID = -1;

        bestEffort = null;

        poIsBypass = null;

    }

    
    /**
     * Copy constructor.
     * 
     * @param arg set of values from which initial values are drawn 
     */
    public QAsnGetUseableMplsLabelReq(
        QAsnGetUseableMplsLabelReq arg)
    {
        // Creates a new label list from arg's list instead of sharing the same object; a null arg
        // throws NullPointerException.
        ringLabelList = new QAsnUseableMplsLabelList(arg.ringLabelList);

        iUserID = arg.iUserID;

        // Integer is immutable, so copying the reference is enough; a null source leaves the field
        // null.
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }

        if (arg.poIsBypass != null)
        {
            poIsBypass = arg.poIsBypass;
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
        // The number returned here must be passed back to finishedBy to end the sequence.
        int seq_nr = enc.serializeSequence();
        
        ringLabelList.serialize(enc);
        
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        
        if (bestEffort != null)
        {
            // bestEffort uses implicit tag 0 and poIsBypass uses tag 1, so the decoder can tell
            // which is present when only one is sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        
        if (poIsBypass != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poIsBypass.intValue()));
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
        
        ringLabelList.deserialize(dec);
        
        BigInteger bi;

        bi = dec.deserializeInteger();
        // A null result skips the assignment, leaving iUserID at its previous value, such as -1 on
        // a new object.
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so 2^32 + 9 is stored as 9.
            iUserID = bi.intValue();
        }
        
        // bestEffort is read only when isNextOptional returns false for tag 0; otherwise it keeps
        // its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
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
            // Preset so the field becomes a present 0, not null, if the decoder returns a null
            // integer.
            poIsBypass = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger bi0;
            
            bi0 = dec.deserializeInteger();
            if (null != bi0)
            {
                poIsBypass = bi0.intValue();
            }
        }

        
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the opening brace with no indentation because the caller has already written the
     * field name, and indents fields by indent + 2. iUserID always gets a trailing comma, and each
     * optional value appears only when it is non-null.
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
        os.print("ringLabelList = ");
        ringLabelList.print(os, indent + 2);
        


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

        if (poIsBypass != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poIsBypass = ");
            os.print(poIsBypass.toString());
            




            // poIsBypass is the last field and ends with a plain newline, while bestEffort ends
            // with a comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        
        // The brace gets no newline, so an enclosing print can add its own separator.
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

        // Closing flushes the PrintStream into baos before its bytes are decoded with the platform
        // default charset.
        ps.close();

        return (baos.toString());
    }
}
