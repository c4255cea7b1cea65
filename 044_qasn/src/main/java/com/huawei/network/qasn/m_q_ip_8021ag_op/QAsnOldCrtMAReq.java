/*
 * Holds a request with a list of MA base entries, a user number, an optional integer and an
 * optional byte flag, and encodes or decodes it as one sequence through the fstru Encoder and
 * Decoder. serialize writes the list, the user ID and then each optional field under its own
 * implicit tag, and deserialize reads them back in that same order. An optional field that is not
 * found on decode keeps its current value. print produces an indented dump, and toString returns
 * that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMABaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldCrtMAReq implements FStruct {
    /**
     * Must remain non-null, because all of the encoding, decoding and printing methods call it
     * directly.
     */
    public QAsnOldMABaseList lstMAInfo = new QAsnOldMABaseList();
    public int iUserID = -1;
    /**
     * null leaves the field out of both the encoding and the printed output.
     */
    public Integer bestEffort = null;
    /**
     * Written under its own tag only when it is non-null.
     */
    public byte[] taskFlag = null;
 
    public QAsnOldCrtMAReq ()
    {
    }

    /**
     * The list is copied through its copy constructor and taskFlag is cloned into a new array.
     * bestEffort can be shared because Integer cannot change.
     */
    public QAsnOldCrtMAReq (QAsnOldCrtMAReq arg)
    {
        lstMAInfo = new QAsnOldMABaseList (arg.lstMAInfo);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            bestEffort = arg.bestEffort;
        }
        if (arg.taskFlag != null) {
            taskFlag = new byte [arg.taskFlag.length];
            System.arraycopy (arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence ();
        lstMAInfo.serialize (enc);
        // The user ID is always encoded, and -1 is sent if it was never set.
        enc.serializeInteger (java.math.BigInteger.valueOf (iUserID));
        if (null != bestEffort) {
            // The (2, 0) tag marks bestEffort and the (2, 1) tag marks taskFlag. Swapping them on
            // one side only would make the decoder read one field into the other.
            enc.setNextImplicit (Encoder.buildTag
                (2, 0));
            enc.serializeInteger (java.math.BigInteger.valueOf (bestEffort.intValue ()));
        }
        if (null != taskFlag) {
            enc.setNextImplicit (Encoder.buildTag
                (2, 1));
            enc.serializeOctetString (taskFlag);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence ();
        lstMAInfo.deserialize (dec);
        java.math.BigInteger userIdValue = dec.deserializeInteger();
        if(null != userIdValue)
        {
            iUserID=userIdValue.intValue();
        }
        // A missing (2, 0) tag leaves bestEffort untouched and moves on to the taskFlag check.
        if (! dec.isNextOptional (Decoder.buildTag
            (2, 0))) {
            // The placeholder 0 remains if the decoder returns null for a tag that is present.
            bestEffort = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag
                (2, 0));
            java.math.BigInteger bestEffortValue = dec.deserializeInteger();
            if(null != bestEffortValue){
            // The value is narrowed with intValue, so anything beyond 32 bits wraps; for example,
            // 2^32 + 7 becomes 7.
            bestEffort =bestEffortValue.intValue();
            }
        }
        // taskFlag is looked for whether or not bestEffort was found.
        if (! dec.isNextOptional (Decoder.buildTag
            (2, 1))) {
            dec.setNextImplicit (Decoder.buildTag
                (2, 1));
            taskFlag = dec.deserializeOctetString();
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
        os.print ("lstMAInfo = ");
        lstMAInfo.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("iUserID = ");
        os.print (iUserID);
        os.println (',');
        // A comma follows the bestEffort line even if it is the last field printed.
        if (null != bestEffort) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print (' ');
            }
            os.print ("bestEffort = ");
            os.print (bestEffort.toString ());
            os.println (',');
        }
        if (null != taskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print (' ');
            }
            os.print ("taskFlag = ");
            os.print (FStruFormat.convertToString (taskFlag));
            os.println ();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print (' ');
        }
        // The brace has no newline after it, so the caller appends any separator itself.
        os.print ('}');
    }

    public void print (PrintStream os) 
    {
        print (os, 0);
    }

    public String toString ()
    {
        // print output is collected in memory and decoded with the default charset when toString
        // returns.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
