/*
 * Carries a peer IP and a VC identifier as raw byte strings plus two BigInteger values, encoded as
 * one sequence in the order strPeerIP, strVCID, iVCType, iRunState. deserialize reads in that same
 * order and replaces each field with the value the decoder returns. print shows the byte fields
 * through FStruFormat.convertToString and the integers in decimal, separated by comma lines.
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

public class AsnDmfVCInfo implements FStruct{

/**
 * begin of Class definition
 *
 */
   public byte[] strPeerIP;
    public byte[] strVCID;
    /**
     * Both BigInteger fields start as null and are passed to the encoder and printed as they
     * stand, so they need values before serialize or print.
     */
    public BigInteger          iVCType;
    public BigInteger          iRunState;


    public AsnDmfVCInfo() {
    }

    /**
     * Both byte arrays are copied into new arrays, while the two BigInteger values are shared.
     * BigInteger is immutable, so sharing them cannot let one copy change the other.
     */
    public AsnDmfVCInfo(AsnDmfVCInfo p) {
        strPeerIP=new byte[p.strPeerIP.length];
        System.arraycopy(p.strPeerIP, 0, strPeerIP, 0, p.strPeerIP.length);
        strVCID=new byte[p.strVCID.length];
        System.arraycopy(p.strVCID, 0, strVCID, 0, p.strVCID.length);
        iVCType=p.iVCType;
        iRunState=p.iRunState;
    }


/**
 * begin of TO DIRECTION
 *
 */
    public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strPeerIP);
    enc.serializeOctetString(strVCID);
    enc.serializeInteger(iVCType);
    enc.serializeInteger(iRunState);
    enc.finishedBy(seq_nr);
    }

/**
 * begin of FROM DIRECTION
 *
 */
    public void deserialize(Decoder dec) throws FStruException {
    // Any values set before the call are overwritten by the decoded ones rather than merged.
    int seq_nr = dec.deserializeSequence();
    strPeerIP=dec.deserializeOctetString();
    strVCID=dec.deserializeOctetString();
    iVCType=dec.deserializeInteger();
    iRunState=dec.deserializeInteger();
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
        os.print("strVCID = ");
    }
    os.print(FStruFormat.convertToString(strVCID));
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iVCType = ");
    }
    os.print(iVCType.toString());
    os.println(',');
    {
        int ii;
        for(ii=0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("iRunState = ");
    }
    os.print(iRunState.toString());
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
