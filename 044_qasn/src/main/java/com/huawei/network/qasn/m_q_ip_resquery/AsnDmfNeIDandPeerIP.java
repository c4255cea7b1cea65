/*
 * Pairs a peer IP held as raw bytes with an integer element ID and encodes them as a two-member
 * sequence, the octet string first and then the integer. iNeID starts at -1 and is converted to
 * BigInteger for encoding. print shows the bytes through FStruFormat.convertToString and the ID in
 * decimal.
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

public class AsnDmfNeIDandPeerIP implements FStruct{

/**
 * begin of Class definition
 *
 */
   public byte[] strPeerIP;
    /**
     * Because an int always fits in a BigInteger, serialize writes any value unchanged, including
     * this -1 starting value.
     */
    public int    iNeID = -1;


    public AsnDmfNeIDandPeerIP() {
    }

    public AsnDmfNeIDandPeerIP(AsnDmfNeIDandPeerIP p) {
        // p.strPeerIP.length is read, so p must have its bytes set. The array is copied, so later
        // changes to p's bytes do not reach this object.
        strPeerIP=new byte[p.strPeerIP.length];
        System.arraycopy(p.strPeerIP, 0, strPeerIP, 0, p.strPeerIP.length);
        iNeID=p.iNeID;
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strPeerIP);
    enc.serializeInteger(BigInteger.valueOf(iNeID));
    enc.finishedBy(seq_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strPeerIP=dec.deserializeOctetString();

    // keep the default when no integer is decoded
    BigInteger bi = null;
    bi=dec.deserializeInteger();
    if(null != bi){
        // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
        // around instead of raising an error.
        iNeID = bi.intValue();
    }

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
        os.print("strPeerIP = ");
    }
    os.print(FStruFormat.convertToString(strPeerIP));
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iNeID = ");
    }
    os.print(Integer.toString(iNeID));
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
