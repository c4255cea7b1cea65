package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents the SEQUENCE type AsnEmlNeIfVlanIfPhysicalPtp.
 */
public class AsnEmlNeIfVlanIfPhysicalPtp implements FStruct
{
    /**
     * The attribute iSpeed.
     */
    public byte [] iSpeed;

    /**
     * Creates an instance of this sequence class.
     */
    public AsnEmlNeIfVlanIfPhysicalPtp()
    {
        // A null iSpeed is never checked here; the copy constructor reads its length and fails
        // with NullPointerException.
        iSpeed = null;
    }

    /**
     * Creates an instance as copy of another instance.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfVlanIfPhysicalPtp(AsnEmlNeIfVlanIfPhysicalPtp oSource)
    {
        // Copies the bytes into a new array so the copy does not share the source's buffer.
        iSpeed = new byte[oSource.iSpeed.length];
        System.arraycopy(oSource.iSpeed,0,iSpeed,0,oSource.iSpeed.length);
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // iSpeed is the only field and is always written as an OCTET STRING with no option check.
        enc.serializeOctetString(iSpeed);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the class' content.
     * @param dec Is the decoder used to decode this class' content.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The decoded byte array replaces the old reference.
        iSpeed = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os, int ind)
     {
          os.println("{ -- SEQUENCE --");
          int iInd;
          for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
          os.print("iSpeed = ");
          // The bytes are formatted by FStruFormat rather than printed as a Java array reference.
          os.print(FStruFormat.convertToString(iSpeed));
          os.println();
          for(iInd=0; iInd<ind; iInd++)
               os.print(' ');
          os.print('}');
          return;
     }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os)
     {
          print(os,0);
          return;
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
