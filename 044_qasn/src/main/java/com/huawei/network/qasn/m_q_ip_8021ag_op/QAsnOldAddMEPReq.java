/*
 * Models a request that carries a list of MEP entries, a user number, an optional integer and an
 * optional byte flag, and encodes it into a sequence or decodes it back through the fstru Encoder
 * and Decoder. serialize and deserialize visit the fields in the same fixed order. The two
 * optional fields are told apart by distinct implicit tags, so either one, both or neither may be
 * present. print writes an indented dump that toString turns into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMEPModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldAddMEPReq implements FStruct {
    /**
     * Starts as an empty list and must not be set to null, since serialize, deserialize and print
     * use it directly.
     */
    public QAsnOldMEPModelList lstMEP = new QAsnOldMEPModelList();
    public int iUserID = -1;
    /**
     * An Integer, so null can mean that the field is absent; the encoder writes it only when it is
     * non-null.
     */
    public Integer bestEffort = null;
    /**
     * null means absent, and the flag then has no line in print.
     */
    public byte[] taskFlag = null;
 
    public QAsnOldAddMEPReq ()
    {
    }

    /**
     * The MEP list is rebuilt through its copy constructor and the flag bytes are cloned.
     * bestEffort is shared as is, which is harmless because Integer is immutable.
     */
    public QAsnOldAddMEPReq (QAsnOldAddMEPReq arg)
    {
        lstMEP = new QAsnOldMEPModelList (arg.lstMEP);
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
        // The list comes first, then the user ID, then the optional fields in tag order.
        lstMEP.serialize (enc);
        enc.serializeInteger (java.math.BigInteger.valueOf (iUserID));
        if (null != bestEffort) {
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
        lstMEP.deserialize (dec);
        java.math.BigInteger userIdValue = dec.deserializeInteger();
        if(null != userIdValue)
        {
            iUserID=userIdValue.intValue();
        }
        // The decoder checks for each optional tag in turn. A field whose tag is not found keeps
        // its current value.
        if (! dec.isNextOptional (Decoder.buildTag
            (2, 0))) {
            // Set to 0 first, so that if the decoder finds the tag but returns no integer,
            // bestEffort ends up as 0 rather than null.
            bestEffort = new Integer (0);
            dec.setNextImplicit (Decoder.buildTag
                (2, 0));
            java.math.BigInteger bestEffortValue = dec.deserializeInteger();
            if(null != bestEffortValue){
            bestEffort =bestEffortValue.intValue();
            }
        }
        // This check runs whether or not bestEffort was present, so a message may carry taskFlag
        // alone.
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
        os.print ("lstMEP = ");
        lstMEP.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("iUserID = ");
        os.print (iUserID);
        os.println (',');
        // The bestEffort line ends with a comma even when no taskFlag line comes after it.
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
        // The brace is printed without a newline, so an outer print controls the separator that
        // follows.
        os.print ('}');
    }

    public void print (PrintStream os) 
    {
        print (os, 0);
    }

    public String toString ()
    {
        // toString sends print output into memory and decodes it with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
