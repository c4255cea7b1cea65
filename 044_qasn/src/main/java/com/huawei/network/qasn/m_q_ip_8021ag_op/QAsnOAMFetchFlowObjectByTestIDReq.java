/*
 * Holds a request made of a user number, a list of test IDs, a device number and an optional byte
 * flag, and converts it to and from an encoded sequence through the fstru Encoder and Decoder.
 * serialize writes the fields in a fixed order and deserialize reads them back in that same order,
 * so the two methods must change together. The flag is written only when it is non-null, and it is
 * read only when the decoder finds its tag next. print renders a nested text form, and toString
 * captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMFetchFlowObjectByTestIDReq implements FStruct {
    /**
     * -1 is the default for both integer fields, and deserialize keeps it when the decoder returns
     * no value.
     */
    public int iUserID = -1;
    public QAsnIntList lstTestID = new QAsnIntList();
    public int iDevID = -1;
    /**
     * null means absent: serialize then skips the field and print leaves out its line.
     */
    public byte[] poTaskFlag = null;
 
    public QAsnOAMFetchFlowObjectByTestIDReq ()
    {
    }

    /**
     * Deep copy: the test ID list and the flag bytes are duplicated, so later changes to arg do
     * not reach this object. A null arg throws NullPointerException.
     */
    public QAsnOAMFetchFlowObjectByTestIDReq (QAsnOAMFetchFlowObjectByTestIDReq arg)
    {
        iUserID = arg.iUserID;
        lstTestID = new QAsnIntList (arg.lstTestID);
        iDevID = arg.iDevID;
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy (arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence ();
        // The order must match deserialize: user ID, test IDs, device ID, then the optional flag.
        enc.serializeInteger (java.math.BigInteger.valueOf (iUserID));
        lstTestID.serialize (enc);
        enc.serializeInteger (java.math.BigInteger.valueOf (iDevID));
        if (null != poTaskFlag) {
            // The implicit tag built from (2, 0) marks the flag, so the decoder can tell whether
            // the optional field is present.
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
            // intValue keeps only the low 32 bits, so an encoded value outside the int range
            // wraps; for example, 2^32 + 5 becomes 5.
            iUserID=userIdValue.intValue();
        }
        lstTestID.deserialize (dec);
        java.math.BigInteger devIdValue = dec.deserializeInteger();
        if(null != devIdValue)
        {
            iDevID=devIdValue.intValue();
        }
        // The flag is read only when isNextOptional reports false for this tag. Otherwise
        // poTaskFlag keeps whatever value it already had.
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
        os.print ("lstTestID = ");
        lstTestID.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("iDevID = ");
        os.print (iDevID);
        os.println (',');
        // The device ID line always ends with a comma, even when no flag line follows.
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
        // No newline follows the brace, so an enclosing print can put its own comma right after
        // it.
        os.print ('}');
    }

    public void print (PrintStream os) 
    {
        print (os, 0);
    }

    public String toString ()
    {
        // baos.toString decodes the printed bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
