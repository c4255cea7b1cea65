/*
 * Carries a create request made of a user ID, a nested CP info value and three optional extras: a
 * request flag, a byte-string task flag and a mutex flag. The user ID and nested info are always
 * written, then each non-null extra under an implicit tag built from (2, 0), (2, 1) or (2, 2).
 * deserialize reads in the same order and uses those tags to tell which extras are present. print
 * and toString render an indented text form, handing the nested info to its own print.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateCPReq implements FStruct
{
    /**
     * Keeps -1 when the decoder yields no integer.
     */
    public int userID = -1;

    /**
     * Starts as a fresh QAsnCPInfo and is written with no null check, so it must stay non-null;
     * deserialize fills this existing object instead of replacing it.
     */
    public QAsnCPInfo cpInfo = new QAsnCPInfo ();

    public Integer reqFlag = null;

    public byte [] taskFlag = null;

    public Integer mutexFlag = null;


    public QAsnCreateCPReq ()
    {
    }


    public QAsnCreateCPReq (QAsnCreateCPReq arg)
    {
        this.userID = arg.userID;
        // The nested info is rebuilt through its own copy constructor; taskFlag is copied into a
        // new array, while the immutable Integer flags are shared.
        this.cpInfo = new QAsnCPInfo (arg.cpInfo);
        if (arg.reqFlag != null) {
            this.reqFlag = arg.reqFlag;
        }
        if (arg.taskFlag != null) {
            this.taskFlag = new byte [arg.taskFlag.length];
            System.arraycopy (arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
        if (arg.mutexFlag != null) {
            this.mutexFlag = arg.mutexFlag;
        }
    }


    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (java.math.BigInteger.valueOf (this.userID));
        // The nested value is written inline in this sequence with no tag of its own, between
        // userID and the optional extras.
        this.cpInfo.serialize (enc);
        if (this.reqFlag != null) {
            // Each optional tag applies only to the integer or bytes written right after it.
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.reqFlag.intValue ()));
        }
        if (this.taskFlag != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            enc.serializeOctetString (this.taskFlag);
        }
        if (this.mutexFlag != null) {
            enc.setNextImplicit (Encoder.buildTag (2, 2));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.mutexFlag.intValue ()));
        }
        enc.finishedBy (seq_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        java.math.BigInteger userIDValue = dec.deserializeInteger ();
        if (null != userIDValue) {
            this.userID = userIDValue.intValue ();
        }
        this.cpInfo.deserialize (dec);
        if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
            // Set to 0 first, so a present value that decodes to null still reads as present with
            // value 0.
            this.reqFlag = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            java.math.BigInteger reqFlagValue = dec.deserializeInteger ();
            if (null != reqFlagValue) {
                this.reqFlag = reqFlagValue.intValue ();
            }
        }
        // Unlike the integer flags, taskFlag gets no zero default and takes whatever the decoder
        // returns.
        if (!dec.isNextOptional (Decoder.buildTag (2, 1))) {
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            this.taskFlag = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 2))) {
            this.mutexFlag = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag (2, 2));
            java.math.BigInteger mutexFlagValue = dec.deserializeInteger ();
            if (null != mutexFlagValue) {
                this.mutexFlag = mutexFlagValue.intValue ();
            }
        }
        // The number from deserializeSequence closes this sequence after the last optional field.
        dec.finishedBy (seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("userID = ");
        os.print (this.userID);
        os.println (',');
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("cpInfo = ");
        // The nested info prints its own braces starting at the cursor, two spaces deeper than
        // this value.
        this.cpInfo.print (os, indent + 2);
        os.println (',');
        if (this.reqFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("reqFlag = ");
            os.print (this.reqFlag.toString ());
            os.println (',');
        }
        if (this.taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("taskFlag = ");
            // The bytes are rendered through FStruFormat rather than printed raw.
            os.print (net.quarania.util.FStruFormat.convertToString (this.taskFlag));
            os.println (',');
        }
        if (this.mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            os.print ("mutexFlag = ");
            os.print (this.mutexFlag.toString ());
            os.println ();
        }
        for (int ii = 0; ii < indent; ++ ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    public void print (PrintStream os)
    {
        this.print (os, 0);
    }


    public String toString ()
    {
        // Prints into a memory buffer and closes the stream so the text is flushed before
        // conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
