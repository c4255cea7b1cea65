package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class contains entries of the Asn data structure.
 */
public class QAsnNeIDLabelNum
    implements FStruct
{
    /**
     * Network element ID.
     */
    public                      int     neID =                  -1;
    /**
     *
     * num
     *
     */
    public          BigInteger          num;        
    
    /**
     * Constructor
     */
    public QAsnNeIDLabelNum()
    {
    }
    
    /**
     * Copy Constructor
     */
    public QAsnNeIDLabelNum(QAsnNeIDLabelNum orig)
    {
        // The BigInteger is shared rather than copied, which is harmless because BigInteger is
        // immutable.
        this.neID = orig.neID;
        this.num = orig.num;
    }
    
    /**
     * Method to actually serialize the structure
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        // num has no default value; passing a null num to the encoder leaves the result to the
        // encoder.
        enc.serializeInteger(num);
        enc.finishedBy(seqNr);
    }
    
    /**
     * Method to actually deserialize the structure
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seqNr = dec.deserializeSequence();
        BigInteger r = dec.deserializeInteger();
        if (null != r) neID = r.intValue();
        // num takes whatever the decoder returns, including null, whereas neID keeps its prior
        // value when the decoder returns null.
        num = dec.deserializeInteger();
        dec.finishedBy(seqNr);
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("num = ");
        // A null num throws NullPointerException here, for example on a freshly constructed
        // object.
        os.print(num.toString());
        os.println();
for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os)
    {
        print(os,0);
    }
    
    /**
     * Print structure in X.680 format to a string
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
} // End of QAsnNeIDLabelNum class
