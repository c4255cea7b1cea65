/*
 * Pairs an integer serviceID with a QAsnMonObjectList and writes both, in that order, as one
 * sequence block through the fstru Encoder. deserialize must read the fields in the same order: it
 * decodes serviceID, passes the decoder on to monObjList, then closes the block. print and
 * toString render the two fields as indented text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import com.huawei.network.qasn.asnptncommon.QAsnMonObjectList;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPfmObj
    implements FStruct
{
    /**
     * -1 stays in place whenever the decoder returns no value for this field.
     */
    public int serviceID = -1;
    public QAsnMonObjectList monObjList = new QAsnMonObjectList();
    public QAsnBgpMplsVpnPfmObj()
    {
        super();
    }
    public QAsnBgpMplsVpnPfmObj
        (QAsnBgpMplsVpnPfmObj other)
    {
        super();
        this.serviceID = other.serviceID;
        // Builds a new list object from other's list instead of sharing the same list.
        this.monObjList = new QAsnMonObjectList(other.monObjList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        this.monObjList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger serviceIDValue = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
        if (null != serviceIDValue)
            this.serviceID = serviceIDValue.intValue();
        // Decodes into the existing monObjList instance instead of creating a new one.
        this.monObjList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("serviceID = ");
        os.print(this.serviceID);
        os.println(',');
        for (int ii = 0;ii<(indent+2);ii++)
            os.print(' ');
        os.print("monObjList = ");
        this.monObjList.print(os,(indent+2));
        os.println();
        for (int ii = 0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
