/*
 * Represents a request that pairs a user number with a list of network element and maximum test ID
 * entries, plus an optional byte flag, and encodes or decodes it as one sequence via the fstru
 * Encoder and Decoder. The field order in serialize mirrors the order in deserialize, and the
 * nested list handles its own encoding. The flag is included only when it is non-null and is read
 * back only when its tag appears. print and toString give a readable nested dump for logging.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnNeIDAndMaxTestIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMGetMaxTestIDByNeIDReq implements FStruct {
    /**
     * Defaults to -1. If the decoded integer comes back null, the field keeps this value or any
     * value set earlier.
     */
    public int iUserID = -1;
    /**
     * Initialised to an empty list rather than null, because serialize and print call it without
     * checking.
     */
    public QAsnNeIDAndMaxTestIDList lstNeIDAndMaxTestID = new QAsnNeIDAndMaxTestIDList();
    public byte[] poTaskFlag = null;
 
    public QAsnOAMGetMaxTestIDByNeIDReq ()
    {
    }

    /**
     * The list is copied through its own copy constructor and the flag array is cloned, so editing
     * the copy leaves arg untouched.
     */
    public QAsnOAMGetMaxTestIDByNeIDReq (QAsnOAMGetMaxTestIDByNeIDReq arg)
    {
        iUserID = arg.iUserID;
        lstNeIDAndMaxTestID = new QAsnNeIDAndMaxTestIDList (arg.lstNeIDAndMaxTestID);
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy (arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence ();
        // The user ID is written first, then the list, then the optional flag. Reordering these
        // breaks decoding of data already encoded.
        enc.serializeInteger (java.math.BigInteger.valueOf (iUserID));
        lstNeIDAndMaxTestID.serialize (enc);
        if (null != poTaskFlag) {
            enc.setNextImplicit (Encoder.buildTag
                (2, 0));
            enc.serializeOctetString (poTaskFlag);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence ();
        java.math.BigInteger userIdValue = dec.deserializeInteger();
        if(null != userIdValue)
        {
            // BigInteger.intValue truncates to 32 bits, so a value such as 2^31 decodes as
            // -2147483648.
            iUserID=userIdValue.intValue();
        }
        lstNeIDAndMaxTestID.deserialize (dec);
        // The flag block runs only when the decoder reports the (2, 0) tag as not optional here.
        // The implicit tag must be set again before reading, just as it is during encoding.
        if (! dec.isNextOptional (Decoder.buildTag
            (2, 0))) {
            dec.setNextImplicit (Decoder.buildTag
                (2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("iUserID = ");
        os.print (iUserID);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("lstNeIDAndMaxTestID = ");
        lstNeIDAndMaxTestID.print (os, indent + 2);
        os.println (',');
        // When poTaskFlag is null, the last visible line is the list line, and it still ends with
        // a comma.
        if (null != poTaskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print (' ');
            }
            os.print ("poTaskFlag = ");
            os.print (FStruFormat.convertToString (poTaskFlag));
            os.println ();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print (' ');
        }
        os.print ('}');
    }

    public void print (PrintStream os) 
    {
        print (os, 0);
    }

    public String toString ()
    {
        // The buffer grows as print writes to it, and its contents are turned into text with the
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
