/*
 * Wraps a list of component-service keys and a user ID as one encoded sequence for the fstru
 * Encoder and Decoder. Both fields are always written, the list before the integer, and
 * deserialize reads them in the same order, so the two methods must change together. print writes
 * an indented text form, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_compositeservice_op;

import com.huawei.network.qasn.m_q_compositeservice_model.QAsnComponentServiceKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySiteListReq implements FStruct
{
    /**
     * Eagerly created and never null-checked, so setting it to null makes serialize, deserialize
     * and print throw.
     */
    public QAsnComponentServiceKeyList lstComponentServiceKey = new QAsnComponentServiceKeyList();
    
    /**
     * Stays -1 after decoding if the decoder returns a null integer and nothing set it earlier.
     */
    public int iUserID = -1;
    
    public QAsnQuerySiteListReq()
    {
    }
    
    /**
     * A new key list is built from arg's list via its copy constructor; arg must be non-null.
     */
    public QAsnQuerySiteListReq(QAsnQuerySiteListReq arg)
    {
        lstComponentServiceKey = new QAsnComponentServiceKeyList(arg.lstComponentServiceKey);
        iUserID = arg.iUserID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr pairs this opening with the finishedBy call that ends the sequence after the user
        // ID.
        int seq_nr = enc.serializeSequence();
        
        lstComponentServiceKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        
        lstComponentServiceKey.deserialize(dec);
        // When bi is non-null, intValue keeps the low 32 bits, so 2^32 + 7 decodes as 7.
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        // Output at indent 0 is the header line, two indented field lines with a comma after the
        // list, then a closing brace without a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstComponentServiceKey = ");
        lstComponentServiceKey.print(os, indent + 2);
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
        // Closing the PrintStream flushes the text into baos, which then converts it with the
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
}
