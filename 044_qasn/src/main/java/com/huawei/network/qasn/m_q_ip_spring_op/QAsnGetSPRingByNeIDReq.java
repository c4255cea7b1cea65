/*
 * Holds a request that carries a list of NE IDs, a mode, a user ID and two optional integers, and
 * encodes or decodes it as one sequence through the fstru Encoder and Decoder. The field order is
 * fixed: list, mode, user ID, then the optional values. serialize and deserialize must keep that
 * order in step. A null optional value marks the field as absent for both encoding and printing.
 * toString captures the output of print in memory and returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN struct which implement JAVA as FStruct of QAsnGetSPRingByNeIDReq 
 * 
 */
public class QAsnGetSPRingByNeIDReq
    implements FStruct
{
    
    /**
     * Set by both constructors and never null afterward; the other methods call into it without a
     * check.
     */
    public QAsnNEIDList neIDList;/*Required element*/

    
    public int mode;/*Required element*/

    
    public int iUserID;/*Required element*/

    
    public Integer bestEffort;/*optional element*/

    
    public Integer filterAttrBit;/*optional element*/

    
    /** 
     * Default constructor, initializes all members to their default values
     */
    public QAsnGetSPRingByNeIDReq()
    {
        neIDList = new QAsnNEIDList();

        // mode and iUserID start at -1 and keep that value through deserialize if the decoder
        // returns null for them.
        mode = -1;

        iUserID = -1;

        bestEffort = null;

        filterAttrBit = null;

    }

    
    /**
     * Copy constructor.
     * 
     * @param arg set of values from which initial values are drawn 
     */
    public QAsnGetSPRingByNeIDReq(
        QAsnGetSPRingByNeIDReq arg)
    {
        // Creates a new NE ID list from arg's list instead of reusing the same object; passing a
        // null arg throws NullPointerException.
        neIDList = new QAsnNEIDList(arg.neIDList);

        mode = arg.mode;

        iUserID = arg.iUserID;

        // Sharing the Integer reference is enough because Integer is immutable; if arg's value is
        // null this field stays null.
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
        // The handle returned here has to be given to finishedBy once every field has been
        // written.
        int seq_nr = enc.serializeSequence();
        
        neIDList.serialize(enc);
        
        // mode is encoded before iUserID, and deserialize reads them in that same order, so
        // swapping them would change which value each field receives.
        enc.serializeInteger(BigInteger.valueOf(mode));
        
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        
        if (bestEffort != null)
        {
            // Implicit tags 0 and 1 separate the two optional values, so either one can be left
            // out without the decoder confusing them.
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
        
        neIDList.deserialize(dec);
        
        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so an out-of-range value such as 2^32 + 7 is
            // stored as 7.
            mode = bi.intValue();
        }
        
        bi = dec.deserializeInteger();
        // A null result skips the assignment, so iUserID keeps its previous value.
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        
        // Reads the value only when isNextOptional returns false for tag 0; otherwise bestEffort
        // is left as it was, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset so the field becomes a present 0 even when the decoder returns null for the
            // integer.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi0;
            
            bi0 = dec.deserializeInteger();
            if (null != bi0)
            {
                bestEffort = bi0.intValue();
            }
        }

        
        // This check uses tag 1, matching the tag that serialize sets for filterAttrBit.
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
     * Starts with an unindented brace because the caller has already written the field name on
     * this line, and indents fields by indent + 2. The three required fields always print with
     * trailing commas, and optional values print only when they are non-null.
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
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mode = ");
        os.print(mode);
        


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
            




            // The final field ends with a plain newline, while bestEffort is followed by a comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        
        // The brace is written without a newline so an enclosing print can append its own
        // separator.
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

        // Closing the PrintStream flushes its bytes into baos before they are turned into a string
        // with the platform default charset.
        ps.close();

        return (baos.toString());
    }
}
