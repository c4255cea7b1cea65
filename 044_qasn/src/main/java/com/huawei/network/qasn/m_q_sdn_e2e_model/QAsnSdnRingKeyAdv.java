/*
 * Holds a ring key made of two integers and converts it to and from the FStruct encoder as a
 * SEQUENCE of two INTEGERs, first iNEID and then iRingID. serialize and deserialize must keep that
 * order, because the decoder reads by position. print writes both values as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingKeyAdv implements FStruct {
    // public constructor
    public QAsnSdnRingKeyAdv(){
        // -1 serves as the unset value, and deserialize keeps it when the decoder yields no
        // integer.
        iNEID = -1;
        iRingID = -1;
    }
    // copy constructor
    public QAsnSdnRingKeyAdv(QAsnSdnRingKeyAdv arg){
        iNEID = arg.iNEID;
        iRingID = arg.iRingID;
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        int seq_nr = enc.serializeSequence ();

        // The ints are widened to BigInteger for the encoder. Decoding narrows them again with
        // intValue.
        enc.serializeInteger (BigInteger.valueOf (iNEID));
        enc.serializeInteger (BigInteger.valueOf (iRingID));
        enc.finishedBy (seq_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_nr = dec.deserializeSequence ();

        BigInteger bi;
        bi = dec.deserializeInteger ();
        // A null result skips the assignment. Otherwise only the low 32 bits are kept.
        if (null != bi) iNEID = bi.intValue ();
        bi = dec.deserializeInteger ();
        if (null != bi) iRingID = bi.intValue ();
        dec.finishedBy (seq_nr);
    }

    /** print method. */
    public void print (java.io.PrintStream os , int indent)  {
        // With indent 0 and both fields at -1, the output is "{ -- SEQUENCE --", "  iNEID = -1,",
        // "  iRingID = -1" and then "}" with no trailing newline.
        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iNEID = ");
        os.print (iNEID);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iRingID = ");
        os.print (iRingID);
        os.println ();

        for (int ii=0; ii<indent; ii++) os.print (' ');
        os.print ('}');
    }

    /** print method. */
    public void print (java.io.PrintStream os)  {
        print (os , 0);
    }

    /** toString method. */
    public String toString()   {
        // close flushes print's output into the buffer, which becomes a String in the platform
        // default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int iNEID ;
    public int iRingID ;
}
