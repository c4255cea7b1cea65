/*
 * Models a request with two optional lists, component-service keys and sites, plus a user ID, and
 * carries it through an fstru Encoder and Decoder as one sequence. A null list means the field is
 * absent: serialize skips it, and deserialize creates it only when the next element carries the
 * matching tag. Tag (2, 0) is paired with the key list and (2, 1) with the site list in both
 * directions, so the pairing has to stay the same on both sides. The user ID is always written and
 * read last. print shows only the lists that are present, and toString returns print's text.
 */
package com.huawei.network.qasn.m_q_compositeservice_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_compositeservice_model.QAsnComponentServiceKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryHalfPWListReq implements FStruct
{
    /**
     * null means absent on the wire; a list must be assigned before serialize for it to be sent.
     */
    public QAsnComponentServiceKeyList lstComponentServiceKey = null;
    
    public QAsnTinyIntList lstSite = null;
    
    /**
     * -1 until set or decoded; a null decoded integer leaves it as it is.
     */
    public int iUserID = -1;
    
    public QAsnQueryHalfPWListReq()
    {
    }
    
    /**
     * Each list that is present is rebuilt with its copy constructor, and an absent one stays null
     * in the copy.
     */
    public QAsnQueryHalfPWListReq(QAsnQueryHalfPWListReq arg)
    {
        if (arg.lstComponentServiceKey != null)
        {
            lstComponentServiceKey = new QAsnComponentServiceKeyList(arg.lstComponentServiceKey);
        }
        if (arg.lstSite != null)
        {
            lstSite = new QAsnTinyIntList(arg.lstSite);
        }
        iUserID = arg.iUserID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        // The implicit tag is set just before the list writes itself, so the reader's
        // isNextOptional check with the same tag can recognise it. With both lists null, the
        // sequence holds only the user ID.
        if (lstComponentServiceKey != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstComponentServiceKey.serialize(enc);
        }
        if (lstSite != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstSite.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        
        // When isNextOptional reports false the tagged element is present, and only then is a new
        // list created and read. When it is absent the field keeps whatever it held before, so a
        // reused instance can still hold a list from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            lstComponentServiceKey = new QAsnComponentServiceKeyList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstComponentServiceKey.deserialize(dec);
        }
        // Checked after the key list because the sequence order is keys, then sites, then user ID.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            lstSite = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstSite.deserialize(dec);
        }
        // intValue truncates to 32 bits, so 4294967295 decodes as -1.
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        // An absent list prints no line at all. With both lists null and indent 0, the body is
        // just the iUserID line indented two spaces.
        os.println("{ -- SEQUENCE --");
        if (lstComponentServiceKey != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstComponentServiceKey = ");
            lstComponentServiceKey.print(os, indent + 2);
            os.println(',');
        }
        if (lstSite != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstSite = ");
            lstSite.print(os, indent + 2);
            os.println(',');
        }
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
        // Closing the PrintStream flushes into the buffer before the bytes are converted with the
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
}
