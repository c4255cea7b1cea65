package com.huawei.network.qasn.asnptnmplsuctunnel;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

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
public class QAsnNEIDLabels
    implements FStruct
{
    /**
     * Network element ID.
     */
    public                      int     neID =                  -1;
    /**
     *
     * label List
     *
     */
    public          QAsnIntList         labelList =             new QAsnIntList();
    
    /**
     * Constructor
     */
    public QAsnNEIDLabels()
    {
    }
    
    /**
     * Copy Constructor
     */
    public QAsnNEIDLabels(QAsnNEIDLabels orig)
    {
        // labelList gets its own copy, so the new object does not share the list with the
        // original.
        this.neID = orig.neID;
        this.labelList = new QAsnIntList(orig.labelList);
    }
    
    /**
     * Method to actually serialize the structure
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // neID is written before the label list and is read back in that order; neither element
        // has a tag.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        labelList.serialize(enc);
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
        // The list decodes into the existing labelList instance, which the initializer creates; if
        // the instance was already filled, the decoded labels add to the old ones instead of
        // replacing them.
        labelList.deserialize(dec);
        dec.finishedBy(seqNr);
    }
    
    /**
     * Print structure in X.680 format
     */
    public void print(PrintStream os, int indent)
    {
        // labelList is always printed because it is mandatory; if the field were set to null, this
        // call would throw.
        os.println("{ -- SEQUENCE --");
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("labelList = ");
        labelList.print(os,indent+2);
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
} // End of QAsnNEIDLabels class
