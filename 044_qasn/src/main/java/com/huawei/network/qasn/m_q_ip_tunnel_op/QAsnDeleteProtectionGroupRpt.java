/*
 * Packs a notification of deleted group keys and an optional task flag into an FStruct sequence,
 * and unpacks it again. The key list is always written first; the flag follows under an implicit
 * tag only if it is non-null. deserialize reads in that same order, decoding into the list that
 * the constructor created. print and toString give a readable view with the same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *	-- deleteProtectionGroupRpt Notification
                            ::= SEQUENCE
                            {
                                lstProtectionGroupKey          QAsnUniResIDList,        
                                strTaskFlag                    [0] IMPLICIT OCTET STRING OPTIONAL
                            }
 */


public class QAsnDeleteProtectionGroupRpt
    implements FStruct
{
    public QAsnDeleteProtectionGroupRpt()
    {
        // Decoding needs an existing list to fill, so the default constructor creates an empty
        // one; the flag stays null until set or decoded.
        lstProtectionGroupKey = new QAsnUniResIDList();
        strTaskFlag = null;
    }

    public QAsnDeleteProtectionGroupRpt(QAsnDeleteProtectionGroupRpt arg)
    {
        // Both fields are duplicated, the list through its copy constructor and the flag byte by
        // byte, so arg can be changed afterwards without touching this object.
        lstProtectionGroupKey = new QAsnUniResIDList(arg.lstProtectionGroupKey);
        if(arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The list has no tag of its own here and must stay first, matching the first read in
        // deserialize.
        lstProtectionGroupKey.serialize(enc);
        if(strTaskFlag != null)
        {
            // Only a non-null flag reaches the wire; an empty array is still non-null and is
            // therefore written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstProtectionGroupKey.deserialize(dec);
        // The flag is decoded only when isNextOptional returns false for its tag. If it is absent,
        // the field is left as it was, so it is null only on a fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstProtectionGroupKey = ");
        lstProtectionGroupKey.print(os, indent + 2);
        // The comma is printed after the list whether or not a flag line follows.
        os.println(',');
        if(strTaskFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // The printed tree is collected in memory; closing the PrintStream flushes it before the
        // buffer is converted with the default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public QAsnUniResIDList lstProtectionGroupKey;

    /**
     * Null means the notification carries no flag.
     */
    public byte strTaskFlag[];
}
