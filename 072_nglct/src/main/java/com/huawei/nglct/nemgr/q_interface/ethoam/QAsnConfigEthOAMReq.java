/*
 * Builds a configuration request from a user ID, a QAsnEthOamInfoList and an optional bestEffort
 * integer, and encodes them as one sequence in that order. bestEffort appears in the encoding only
 * when it is non-null. It is then written under an implicit tag built from (2,0), and the decoder
 * reads it back under the same tag. The copy constructor makes a new info list from the source's
 * list and shares the BigInteger values, which cannot change.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnConfigEthOAMReq implements FStruct
{
    public BigInteger userID;  
    public QAsnEthOamInfoList oamInfoList; 
    /**
     * Null means this optional field is left out of both the encoding and the printed text.
     */
    public BigInteger bestEffort = null; 

    public QAsnConfigEthOAMReq()
    {
        oamInfoList= new QAsnEthOamInfoList();
    }


    public QAsnConfigEthOAMReq(QAsnConfigEthOAMReq arg)
    {
        userID=arg.userID;
        oamInfoList= new QAsnEthOamInfoList(arg.oamInfoList);
        bestEffort=arg.bestEffort;
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        oamInfoList.serialize(enc);
        if (null!=bestEffort)
        {
            // The implicit tag must be set right before the integer it applies to and must match
            // the tag that deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(bestEffort);
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        userID= dec.deserializeInteger();
        oamInfoList.deserialize(dec);
        // bestEffort is read only when isNextOptional returns false for that tag. Otherwise it
        // keeps its current value, which is null on a fresh instance.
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
        os.print("oamInfoList = ");
        oamInfoList.print(os,indent+2);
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
