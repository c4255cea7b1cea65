/*
 * Pairs an SNMP device ID with a trap receiver ID as a two-integer sequence. It can be encoded,
 * decoded and printed as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnCltToSvrSnmpDevTrapReceiverBind implements FStruct
{
    public BigInteger lSnmpDevID;
    public BigInteger lTrapReceiverID;
    public AsnCltToSvrSnmpDevTrapReceiverBind()
    {
    }
    public AsnCltToSvrSnmpDevTrapReceiverBind(AsnCltToSvrSnmpDevTrapReceiverBind arg)
    {
        lSnmpDevID = arg.lSnmpDevID;
        lTrapReceiverID = arg.lTrapReceiverID;
    }
    /**
     * Both integers are written with no presence check, in an order that deserialize reads back
     * the same way, so a reorder must be made in both methods.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lSnmpDevID);
        enc.serializeInteger(lTrapReceiverID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSnmpDevID = dec.deserializeInteger();
        lTrapReceiverID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * With indent 0, lSnmpDevID 5 and lTrapReceiverID 7, it prints the header, then "  lSnmpDevID
     * = 5,", then "  lTrapReceiverID = 7", then "}" with no newline after it.
     */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lSnmpDevID = ");
        os.print(lSnmpDevID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lTrapReceiverID = ");
        os.print(lTrapReceiverID.toString());
        os.println();
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
