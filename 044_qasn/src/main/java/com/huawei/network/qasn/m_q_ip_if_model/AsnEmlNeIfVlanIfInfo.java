/*
 * Holds one record with a required base-info part and three optional parts (physical port data,
 * link protocol, device capability), and moves it to and from the encoder/decoder stream as a
 * sequence. Encoding and decoding visit the fields in one fixed order, tagging the optional parts
 * 0, 1 and 2 in that order, so a change to one method must be mirrored in the other. Null marks an
 * optional part as absent; such parts are neither encoded nor printed. print renders a nested,
 * indented text form that toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the SEQUENCE type AsnEmlNeIfVlanIfInfo.
 */
public class AsnEmlNeIfVlanIfInfo implements FStruct
{
    /**
     * The attribute oBaseInfo.
     */
    public AsnEmlNeIfBaseInfo oBaseInfo;
    /**
     * The attribute poPhysicalPtp.
     */
    public AsnEmlNeIfVlanIfPhysicalPtp poPhysicalPtp;
    /**
     * The attribute poLinkProtocolCtp.
     */
    public AsnEmlNeIfEthLinkProtocolCtp poLinkProtocolCtp;
    /**
     * The attribute poDevCapability.
     */
    public AsnDmsUtilDevCapability poDevCapability;

    /**
     * Creates an instance of this sequence class.
     */
    public AsnEmlNeIfVlanIfInfo()
    {
        // Created eagerly because every method uses the base info directly; decoding writes into
        // this object.
        oBaseInfo = new AsnEmlNeIfBaseInfo();
        // Null means absent, so a new record encodes as base info alone.
        poPhysicalPtp = null;
        poLinkProtocolCtp = null;
        poDevCapability = null;
    }

    /**
     * Creates an instance as copy of another instance.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfVlanIfInfo(AsnEmlNeIfVlanIfInfo oSource)
    {
        // Each present optional part is copied through its own copy constructor, and a null one
        // stays null; the base info is copied with no null check.
        oBaseInfo = new AsnEmlNeIfBaseInfo(oSource.oBaseInfo);
        poPhysicalPtp = oSource.poPhysicalPtp == null ? null : new AsnEmlNeIfVlanIfPhysicalPtp(oSource.poPhysicalPtp);
        poLinkProtocolCtp = oSource.poLinkProtocolCtp == null ? null : new AsnEmlNeIfEthLinkProtocolCtp(oSource.poLinkProtocolCtp);
        poDevCapability = oSource.poDevCapability == null ? null : new AsnDmsUtilDevCapability(oSource.poDevCapability);
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence opens the sequence and returns the number that finishedBy needs to
        // close it.
        int seq_nr = enc.serializeSequence();
        oBaseInfo.serialize(enc);
        if(poPhysicalPtp != null)
        {
            // setNextImplicit gives the next encoded part the tag built from (2, 0); the two parts
            // below use (2, 1) and (2, 2). The decoder tests these same tags, so renumbering one
            // side breaks decoding.
            enc.setNextImplicit(Encoder.buildTag((byte)2,0));
            poPhysicalPtp.serialize(enc);
        }
        if(poLinkProtocolCtp != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2,1));
            poLinkProtocolCtp.serialize(enc);
        }
        if(poDevCapability != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2,2));
            poDevCapability.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the class' content.
     * @param dec Is the decoder used to decode this class' content.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Read order must equal write order: base info first, then each optional part.
        int seq_nr = dec.deserializeSequence();
        oBaseInfo.deserialize(dec);
        // A true result from isNextOptional for (2, 0) skips the field, which then keeps what it
        // held, null on a newly built instance; a false result creates a new part and reads it
        // under the same implicit tag.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,0)))
        {
            poPhysicalPtp = new AsnEmlNeIfVlanIfPhysicalPtp();
            dec.setNextImplicit(Decoder.buildTag((byte)2,0));
            poPhysicalPtp.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,1)))
        {
            poLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp();
            dec.setNextImplicit(Decoder.buildTag((byte)2,1));
            poLinkProtocolCtp.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,2)))
        {
            poDevCapability = new AsnDmsUtilDevCapability();
            dec.setNextImplicit(Decoder.buildTag((byte)2,2));
            poDevCapability.deserialize(dec);
        }
        // Ends the sequence with the number returned by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os, int ind)
     {
          // Fields print at ind+2 spaces and nested values are passed ind+2, while the closing
          // brace sits at ind with no trailing newline.
          os.println("{ -- SEQUENCE --");
          int iInd;
          for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
          os.print("oBaseInfo = ");
          oBaseInfo.print(os, ind+2);
          // A comma follows each printed field except the device capability, which ends its line
          // with a bare newline.
          os.println(',');
          if(poPhysicalPtp != null)
          {
            for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
            os.print("poPhysicalPtp = ");
            poPhysicalPtp.print(os, ind+2);
            os.println(',');
          }
          if(poLinkProtocolCtp != null)
          {
            for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
            os.print("poLinkProtocolCtp = ");
            poLinkProtocolCtp.print(os, ind+2);
            os.println(',');
          }
          if(poDevCapability != null)
          {
            for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
            os.print("poDevCapability = ");
            poDevCapability.print(os, ind+2);
            os.println();
          }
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
          // The buffer collects what print writes; closing the stream flushes it, and the bytes
          // are decoded with the platform default charset.
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
     }
}
