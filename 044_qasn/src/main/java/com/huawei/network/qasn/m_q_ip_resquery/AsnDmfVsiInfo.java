/*
 * Describes a VSI with a byte-string name and three BigInteger values, encoded as one sequence in
 * the order strVsiName, iVsiID, iVsiType, iVsiStatus. deserialize must read in that same order,
 * replacing each field with the decoder's result. print lists the name through
 * FStruFormat.convertToString and the numbers in decimal, each on its own line at indent+2, with
 * comma lines between them.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDmfVsiInfo implements FStruct{

/**
 * begin of Class definition
 *
 */
   public byte[] strVsiName;
    /**
     * These three fields start as null and are handed to the encoder and printed without a check,
     * so they must be set before serialize or print.
     */
    public BigInteger          iVsiID;
    public BigInteger          iVsiType;
    public BigInteger          iVsiStatus;


    public AsnDmfVsiInfo() {
    }

    /**
     * p.strVsiName must be non-null because its length is read. The name bytes are copied into a
     * fresh array, and the immutable BigInteger values are shared.
     */
    public AsnDmfVsiInfo(AsnDmfVsiInfo p) {
        strVsiName=new byte[p.strVsiName.length];
        System.arraycopy(p.strVsiName, 0, strVsiName, 0, p.strVsiName.length);
        iVsiID=p.iVsiID;
        iVsiType=p.iVsiType;
        iVsiStatus=p.iVsiStatus;
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strVsiName);
    enc.serializeInteger(iVsiID);
    enc.serializeInteger(iVsiType);
    enc.serializeInteger(iVsiStatus);
    enc.finishedBy(seq_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // The encoded sequence is read as a whole here, so changing the field order on either side
    // breaks decoding of every later member.
    int seq_nr = dec.deserializeSequence();
    strVsiName=dec.deserializeOctetString();
    iVsiID=dec.deserializeInteger();
    iVsiType=dec.deserializeInteger();
    iVsiStatus=dec.deserializeInteger();
    dec.finishedBy(seq_nr);
    }

/**
 * begin of print section
 *
 */


    public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("strVsiName = ");
    }
    os.print(FStruFormat.convertToString(strVsiName));
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iVsiID = ");
    }
    os.print(iVsiID.toString());
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iVsiType = ");
    }
    os.print(iVsiType.toString());
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iVsiStatus = ");
    }
    os.print(iVsiStatus.toString());
    os.println();
    {
        int ii;
        for(ii=0; ii < indent; ++ii)
        {
            os.print(' ');
        }
    }
    os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
