/*
 * Builds a port configuration request from a user ID, a QAsnEthOamPortList and an optional
 * bestEffort integer, encoded as one sequence in that order. A null bestEffort is simply left out.
 * A non-null one is written under an implicit tag built from (2,0), and deserialize checks for the
 * same tag before reading it. The copy constructor creates a new port list from the source's list
 * and shares the immutable BigInteger values.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnConfigEthPortReq implements FStruct
{
    public BigInteger userID;  
    public QAsnEthOamPortList oamPortList; 
    /**
     * Null marks the optional field as absent for encoding and printing.
     */
    public BigInteger bestEffort = null; 

    public QAsnConfigEthPortReq()
    {
        oamPortList= new QAsnEthOamPortList();
    }


    public QAsnConfigEthPortReq(QAsnConfigEthPortReq arg)
    {
        userID=arg.userID;
        oamPortList= new QAsnEthOamPortList(arg.oamPortList);
        bestEffort=arg.bestEffort;
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        oamPortList.serialize(enc);
        if (null!=bestEffort)
        {
            // The tag set here must match the one that deserialize tests for, or the optional
            // value would not be read back.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(bestEffort);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        userID= dec.deserializeInteger();
        oamPortList.deserialize(dec);
        // The value is read only when isNextOptional returns false for the tag. Otherwise
        // bestEffort keeps whatever it held, which is null after the default constructor.
        if ( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            bestEffort= dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os,int indent)
    {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("oamPortList = ");
        oamPortList.print(os,indent+2);
        os.println(',');
        if (null!=bestEffort)
        {
            for (ii=0;ii<(indent+2);ii++)  os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
        }
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
