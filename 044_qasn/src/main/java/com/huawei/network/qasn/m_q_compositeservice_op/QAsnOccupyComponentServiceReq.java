/*
 * Holds a request made of a composite-and-component info list and a user ID, and turns it into one
 * encoded sequence through an fstru Encoder or rebuilds it from a Decoder. serialize writes the
 * list and then the integer, and deserialize reads them back in that same order, so a change to
 * one method must be matched in the other. print renders an indented text form, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_compositeservice_op;

import com.huawei.network.qasn.m_q_compositeservice_model.QAsnCompositeAndComponentInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOccupyComponentServiceReq implements FStruct
{
    /**
     * Created up front and used without a null check in serialize, deserialize and print, so
     * assigning null here makes those calls throw a NullPointerException.
     */
    public QAsnCompositeAndComponentInfoList lstCompositeAndComponent = new QAsnCompositeAndComponentInfoList();
    
    /**
     * A fresh instance keeps -1 after deserialize if the decoder hands back a null integer.
     */
    public int iUserID = -1;
    
    public QAsnOccupyComponentServiceReq()
    {
    }
    
    /**
     * Builds a new list from arg's list with the list's copy constructor; arg must not be null.
     */
    public QAsnOccupyComponentServiceReq(QAsnOccupyComponentServiceReq arg)
    {
        lstCompositeAndComponent = new QAsnCompositeAndComponentInfoList(arg.lstCompositeAndComponent);
        iUserID = arg.iUserID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the sequence is opened goes back to finishedBy, which closes
        // that same sequence after both fields are written.
        int seq_nr = enc.serializeSequence();
        
        lstCompositeAndComponent.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        
        lstCompositeAndComponent.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            iUserID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        // With indent 0 the output is the header line, then each field on its own line indented
        // two spaces with a comma after the list, then a closing brace with no line break after
        // it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstCompositeAndComponent = ");
        lstCompositeAndComponent.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // Closing the PrintStream flushes its text into the buffer before the bytes become a
        // string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
}
