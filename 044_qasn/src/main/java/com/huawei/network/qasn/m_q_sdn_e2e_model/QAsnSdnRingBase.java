/*
 * Holds the base attributes of a ring (three integers and a name) and converts them to and from
 * the FStruct encoder as one SEQUENCE of INTEGER, INTEGER, INTEGER and OCTET STRING. The decoder
 * reads by position, so serialize and deserialize must list the fields in the same order. print
 * writes them as indented text, and toString reuses print through a memory buffer.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingBase implements FStruct {
    // public constructor
    public QAsnSdnRingBase(){
        // Each integer starts at -1, which deserialize keeps when no integer is decoded for it.
        // strName starts out null.
        iRingOID = -1;
        iRingID = -1;
        iRingType = -1;
    }
    // copy constructor
    public QAsnSdnRingBase(QAsnSdnRingBase arg){
        iRingOID = arg.iRingOID;
        iRingID = arg.iRingID;
        iRingType = arg.iRingType;
        // Deep-copies the name bytes, so arg.strName must be non-null.
        strName = new byte[arg.strName.length];
        System.arraycopy( arg.strName , 0 , strName , 0 , arg.strName.length );
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // serializeSequence returns a number that finishedBy needs later to close the same
        // SEQUENCE.
        int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (BigInteger.valueOf (iRingOID));
        enc.serializeInteger (BigInteger.valueOf (iRingID));
        enc.serializeInteger (BigInteger.valueOf (iRingType));
        enc.serializeOctetString (strName);
        enc.finishedBy (seq_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_nr = dec.deserializeSequence ();

        BigInteger bi;
        bi = dec.deserializeInteger ();
        // A null decode leaves the -1 default or the earlier value in place. Otherwise intValue
        // truncates to 32 bits.
        if (null != bi) iRingOID = bi.intValue ();
        bi = dec.deserializeInteger ();
        if (null != bi) iRingID = bi.intValue ();
        bi = dec.deserializeInteger ();
        if (null != bi) iRingType = bi.intValue ();
        // The array returned by the decoder replaces any earlier strName outright.
        strName = dec.deserializeOctetString ();
        dec.finishedBy (seq_nr);
    }

    /** print method. */
    public void print (java.io.PrintStream os , int indent)  {
        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iRingOID = ");
        os.print (iRingOID);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iRingID = ");
        os.print (iRingID);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("iRingType = ");
        os.print (iRingType);
        os.println (',');
        for (int ii=0; ii<indent+2; ii++) os.print (' ');
        os.print ("strName = ");
        // The bytes go through FStruFormat.convertToString, not Java's default array printing. The
        // last field ends with a plain newline instead of a comma.
        os.print (net.quarania.util.FStruFormat.convertToString (strName    ));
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
        // The String is built from the bytes that print writes, decoded with the platform default
        // charset after close flushes the stream.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int iRingOID ;
    public int iRingID ;
    public int iRingType ;
    public byte[] strName ;
}
