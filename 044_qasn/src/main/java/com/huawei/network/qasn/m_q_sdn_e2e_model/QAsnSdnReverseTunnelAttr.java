/*
 * Holds a reverse tunnel record of three values and converts it to and from the FStruct encoder as
 * one SEQUENCE of INTEGER, OCTET STRING and INTEGER, in that fixed order. The decoder reads fields
 * by position, so serialize and deserialize must keep the same order. print renders the same
 * fields as indented text, and toString captures print's output as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

public class QAsnSdnReverseTunnelAttr implements FStruct {
    // public constructor
    public QAsnSdnReverseTunnelAttr(){
        // -1 marks an integer that has not been set, and deserialize keeps it when the decoder
        // returns no integer. The byte array starts out null.
        iTunnelID = -1;
        iErrDetectMode = -1;
    }
    // copy constructor
    public QAsnSdnReverseTunnelAttr(QAsnSdnReverseTunnelAttr arg){
        iTunnelID = arg.iTunnelID;
        // Deep-copies the array so the two objects never share it. The array in arg must be
        // non-null, because its length is read.
        strReverseTnlIngressLsrID = new byte[arg.strReverseTnlIngressLsrID.length];
        System.arraycopy( arg.strReverseTnlIngressLsrID , 0 , strReverseTnlIngressLsrID , 0 , arg.strReverseTnlIngressLsrID.length );
        iErrDetectMode = arg.iErrDetectMode;
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // The number returned here pairs with the finishedBy call that closes this SEQUENCE.
        int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (BigInteger.valueOf (iTunnelID));
        enc.serializeOctetString (strReverseTnlIngressLsrID);
        enc.serializeInteger (BigInteger.valueOf (iErrDetectMode));
        enc.finishedBy (seq_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_nr = dec.deserializeSequence ();

        BigInteger bi;
        bi = dec.deserializeInteger ();
        // A null result leaves the field unchanged. intValue keeps only the low 32 bits, so a
        // decoded 4294967303 becomes 7.
        if (null != bi) iTunnelID = bi.intValue ();
        strReverseTnlIngressLsrID = dec.deserializeOctetString ();
        bi = dec.deserializeInteger ();
        if (null != bi) iErrDetectMode = bi.intValue ();
        dec.finishedBy (seq_nr);
    }

    /** print method. */
    public void print (java.io.PrintStream os , int indent)  {
        os.println ("{ -- SEQUENCE --");

        // Each field line is indented two spaces more than the braces, so with indent 0 and
        // iTunnelID 5 the line reads "  iTunnelID = 5,".
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iTunnelID = ");
        os.print (iTunnelID);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strReverseTnlIngressLsrID = ");
        os.print (net.quarania.util.FStruFormat.convertToString (strReverseTnlIngressLsrID    ));
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iErrDetectMode = ");
        os.print (iErrDetectMode);
        os.println ();

        // No newline follows the closing brace, so a caller that nests this output adds its own
        // separator.
        for (int ii=0; ii<indent; ii++) os.print (' ');
        os.print ('}');
    }

    /** print method. */
    public void print (java.io.PrintStream os)  {
        print (os , 0);
    }

    /** toString method. */
    public String toString()   {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int iTunnelID ;
    public byte[] strReverseTnlIngressLsrID ;
    public int iErrDetectMode ;
}
