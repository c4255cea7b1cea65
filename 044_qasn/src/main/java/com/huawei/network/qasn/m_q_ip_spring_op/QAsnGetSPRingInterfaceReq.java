/*
 * Holds a request made of a list of NE IDs, a user ID, three status integers and one optional
 * integer, and turns it into an encoded sequence or fills it back from one. It uses the fstru
 * Encoder and Decoder to do this. serialize and deserialize process the fields in one shared
 * order: list, user ID, the three statuses in declaration order, then the optional value. Changing
 * the order in one method without the other would shift values between fields. A null bestEffort
 * means absent, and print and toString share one text layout.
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
 * The ASN struct which implement JAVA as FStruct of QAsnGetSPRingInterfaceReq 
 * 
 */
public class QAsnGetSPRingInterfaceReq
    implements FStruct
{
    
    /**
     * Never null after construction; every method dereferences it directly.
     */
    public QAsnNEIDList lstNeID;/*Required element*/

    
    public int iUserID;/*Required element*/

    
    public int iTunnelStatus;/*Required element*/

    
    public int iMplsStatus;/*Required element*/

    
    public int iMplsTeStatus;/*Required element*/

    
    public Integer bestEffort;/*optional element*/

    
    /** 
     * Default constructor, initializes all members to their default values
     */
    public QAsnGetSPRingInterfaceReq()
    {
        lstNeID = new QAsnNEIDList();

        // Every required integer starts at -1 and keeps that value through deserialize if the
        // decoder returns null for it.
        iUserID = -1;

        iTunnelStatus = -1;

        iMplsStatus = -1;

        iMplsTeStatus = -1;

        bestEffort = null;

    }

    
    /**
     * Copy constructor.
     * 
     * @param arg set of values from which initial values are drawn 
     */
    public QAsnGetSPRingInterfaceReq(
        QAsnGetSPRingInterfaceReq arg)
    {
        // Builds a new list from arg's list instead of sharing the object; a null arg throws
        // NullPointerException.
        lstNeID = new QAsnNEIDList(arg.lstNeID);

        iUserID = arg.iUserID;

        iTunnelStatus = arg.iTunnelStatus;

        iMplsStatus = arg.iMplsStatus;

        iMplsTeStatus = arg.iMplsTeStatus;

        // Integer is immutable, so reusing the reference is enough; a null source leaves
        // bestEffort null.
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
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
        // The handle returned here must be passed to finishedBy once the last field is written.
        int seq_nr = enc.serializeSequence();
        
        lstNeID.serialize(enc);
        
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        
        // The three status values are written in the order tunnel, MPLS, MPLS TE, and deserialize
        // reads them in that order. Reordering these lines without changing it would move values
        // between fields.
        enc.serializeInteger(BigInteger.valueOf(iTunnelStatus));
        
        enc.serializeInteger(BigInteger.valueOf(iMplsStatus));
        
        enc.serializeInteger(BigInteger.valueOf(iMplsTeStatus));
        
        if (bestEffort != null)
        {
            // Tag 0 is set just before the optional value, so the decoder can tell it apart from
            // the untagged required integers.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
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
        
        lstNeID.deserialize(dec);
        
        BigInteger bi;

        bi = dec.deserializeInteger();
        // Each required integer is assigned only when the decoder returns non-null; otherwise the
        // field keeps its previous value.
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so a decoded 2^32 + 3 becomes 3.
            iUserID = bi.intValue();
        }
        
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iTunnelStatus = bi.intValue();
        }
        
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iMplsStatus = bi.intValue();
        }
        
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iMplsTeStatus = bi.intValue();
        }
        
        // Reads bestEffort only when isNextOptional returns false for tag 0; otherwise it keeps
        // its previous value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset to 0 so that a null integer from the decoder still leaves the field present
            // rather than null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi0;
            
            bi0 = dec.deserializeInteger();
            if (null != bi0)
            {
                bestEffort = bi0.intValue();
            }
        }

        
        dec.finishedBy(seq_nr);
    }


    /**
     * Starts with an unindented brace because the caller has already written the field name on
     * this line, and indents every field by indent + 2. All five required fields end with a comma,
     * and bestEffort appears only when it is non-null.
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
        os.print("lstNeID = ");
        lstNeID.print(os, indent + 2);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iTunnelStatus = ");
        os.print(iTunnelStatus);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMplsStatus = ");
        os.print(iMplsStatus);
        


        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMplsTeStatus = ");
        os.print(iMplsTeStatus);
        


        os.println(',');

        if (bestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            




            // bestEffort is the last field, so it ends with a plain newline instead of a comma.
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

        // Closing flushes the PrintStream into baos; the bytes are then decoded using the platform
        // default charset.
        ps.close();

        return (baos.toString());
    }
}
