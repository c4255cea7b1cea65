package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>
 *
 * QAsnSdnOIDAndListOID ::= SEQUENCE {
 * iOID INTEGER ,
 * lstOID QAsnIntList
 * }
 *
 * QAsnSdnOIDAndListOID
 *
 * </pre>
*/

public class QAsnSdnOIDAndListOID implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * OID
    */
    public int iOID = -1;
    /** 
     * OID list
    */
    public QAsnIntList lstOID = new QAsnIntList();

    /** 
     * default constructor
    */
    public QAsnSdnOIDAndListOID()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnOIDAndListOID(QAsnSdnOIDAndListOID arg)
    {
        iOID   = arg.iOID;
        // The list is copied through QAsnIntList's copy constructor rather than shared with arg.
        lstOID = new QAsnIntList(arg.lstOID);
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        // iOID is written before lstOID; deserialize reads them in the same order.
        int seq_nr  = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iOID));
        lstOID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr  = dec.deserializeSequence();
        {
            // A null integer leaves iOID unchanged, -1 on a new object.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iOID        = bi.intValue();
            }
        }
        // lstOID is filled in place, so it must be non-null, as the field initializer makes it.
        lstOID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * general method to print this object content to a stream.
     *
     * @param os The PrintStream object to which the different elements are
     * printed.
     * @param indent The indention used in prefix/suffix the elements with
     * space.
     *
    */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(iOID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstOID = ");
        // The list prints itself at indent + 2, nested one level inside this sequence.
        lstOID.print(os, (indent + 2));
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
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
