package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The ASN struct which implement JAVA as FStruct of QAsnModifySPRingAPSRpt 
 * 
 */
public class QAsnModifySPRingAPSRpt
    implements FStruct
{
    
    public QAsnSPRingAPSInfoList modifyAPSList;/*Required element*/

    
    public byte[] strTaskFlag;/*optional element*/

    
    /** 
     * Default constructor, initializes all members to their default values
     */
    public QAsnModifySPRingAPSRpt()
    {
        modifyAPSList = new QAsnSPRingAPSInfoList();

        strTaskFlag = null;

    }

    
    /**
     * Copy constructor.
     * 
     * @param arg set of values from which initial values are drawn 
     */
    public QAsnModifySPRingAPSRpt(
        QAsnModifySPRingAPSRpt arg)
    {
        modifyAPSList = new QAsnSPRingAPSInfoList(arg.modifyAPSList);

        if (arg.strTaskFlag != null)
        {
            // The array is copied so that the report and arg do not share the same bytes.
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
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
        // The list is written first, followed by the optional tagged strTaskFlag; deserialize
        // relies on this order.
        int seq_nr = enc.serializeSequence();
        
        modifyAPSList.serialize(enc);
        
        if (strTaskFlag != null)
        {
            // strTaskFlag is omitted from the encoding when null; otherwise it goes under context
            // tag (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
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
        
        modifyAPSList.deserialize(dec);
        
        // When tag (2, 0) does not come next, strTaskFlag is left as it was, null after the
        // default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            strTaskFlag = dec.deserializeOctetString();
        }

        
        dec.finishedBy(seq_nr);
    }


    public void print(
        PrintStream os,
        int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("modifyAPSList = ");
        modifyAPSList.print(os, indent + 2);
        


        // This comma appears even when strTaskFlag is null, which leaves a trailing comma before
        // the brace.
        os.println(',');

        if (strTaskFlag != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            




            os.println();
        }


        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        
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

        ps.close();

        return (baos.toString());
    }
}
