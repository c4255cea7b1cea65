/*
 * Holds three integers as one record and converts it to and from an encoded sequence through the
 * Encoder and Decoder, always in the order attrID, supportValue, sdhLevel. The copy constructor
 * shares the BigInteger references, which does no harm because BigInteger is immutable.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QSupportAttrInfo implements FStruct
{
    public BigInteger attrID;  
    public BigInteger supportValue;  
    public BigInteger sdhLevel; 
    public QSupportAttrInfo()
    {
    }
    public QSupportAttrInfo(QSupportAttrInfo arg)
    {
        attrID=arg.attrID;
        supportValue=arg.supportValue;
        sdhLevel=arg.sdhLevel;
    }
    /**
     * Fields must be written in the same order that deserialize reads them, or every value after
     * the first change would land in the wrong field.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(attrID);
        enc.serializeInteger(supportValue);
        enc.serializeInteger(sdhLevel);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        attrID= dec.deserializeInteger();
        supportValue= dec.deserializeInteger();
        sdhLevel= dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * All three fields must be non-null because toString is called on each. With indent 0 the
     * output is the header line and then each field on its own line indented two spaces. The last
     * field has no comma, and the closing brace gets no trailing newline, so a containing list can
     * print its own separator after it.
     */
    public void print(PrintStream os,int indent)
    {

        

        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("attrID = ");
        os.print(attrID.toString());
        os.println(',');
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("supportValue = ");
        os.print(supportValue.toString());
        os.println(',');
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("sdhLevel = ");
        os.print(sdhLevel.toString());
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os)
    {print(os,0);}
}
