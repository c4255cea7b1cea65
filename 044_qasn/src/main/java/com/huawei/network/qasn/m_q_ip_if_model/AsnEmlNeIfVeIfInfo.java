/*
 * Holds one record made of a required base-info part and three optional parts (group info, link
 * protocol, device capability), and moves it to and from the encoder/decoder stream as a sequence.
 * serialize and deserialize walk the fields in the same order and use the same tag numbers 0, 1
 * and 2 for the optional parts, so the two must be changed together. A null optional field means
 * absent: it is skipped when encoding and printing. print writes an indented text form, which
 * toString captures as a string.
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
 * This class represents the SEQUENCE type AsnEmlNeIfVeIfInfo.
 */
public class AsnEmlNeIfVeIfInfo implements FStruct
{
    /**
     * The attribute oBaseInfo.
     */
    public AsnEmlNeIfBaseInfo oBaseInfo;
    /**
     * The attribute poGroupInfo.
     */
    public AsnEmlVeIfGroupInfo poGroupInfo;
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
    public AsnEmlNeIfVeIfInfo()
    {
        // The required part is created up front so serialize, deserialize and print can call it
        // without a null check; deserialize fills it in place.
        oBaseInfo = new AsnEmlNeIfBaseInfo();
        // Optional parts start as null, so a fresh record encodes only its base info.
        poGroupInfo = null;
        poLinkProtocolCtp = null;
        poDevCapability = null;
    }

    /**
     * Creates an instance as copy of another instance.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfVeIfInfo(AsnEmlNeIfVeIfInfo oSource)
    {
        // Deep copy: the base info is copied without a null check, and each optional part is
        // copied through its own copy constructor only when present, so null stays null.
        oBaseInfo = new AsnEmlNeIfBaseInfo(oSource.oBaseInfo);
        poGroupInfo = oSource.poGroupInfo == null ? null : new AsnEmlVeIfGroupInfo(oSource.poGroupInfo);
        poLinkProtocolCtp = oSource.poLinkProtocolCtp == null ? null : new AsnEmlNeIfEthLinkProtocolCtp(oSource.poLinkProtocolCtp);
        poDevCapability = oSource.poDevCapability == null ? null : new AsnDmsUtilDevCapability(oSource.poDevCapability);
    }

    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence names the opened sequence and must be passed to
        // finishedBy to close it.
        int seq_nr = enc.serializeSequence();
        oBaseInfo.serialize(enc);
        if(poGroupInfo != null)
        {
            // Each optional part is written under an implicit tag built from (2, n), with n = 0,
            // 1, 2 in field order, so the decoder can tell which one follows; these numbers must
            // match deserialize.
            enc.setNextImplicit(Encoder.buildTag((byte)2,0));
            poGroupInfo.serialize(enc);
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
        // Fields are read in the order serialize writes them: base info, then the optional parts
        // by tag.
        int seq_nr = dec.deserializeSequence();
        oBaseInfo.deserialize(dec);
        // If isNextOptional returns true for tag (2, 0) the field is skipped and keeps its current
        // value (null on a fresh instance); otherwise a new object is read under the same implicit
        // tag used on encode.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2,0)))
        {
            poGroupInfo = new AsnEmlVeIfGroupInfo();
            dec.setNextImplicit(Decoder.buildTag((byte)2,0));
            poGroupInfo.deserialize(dec);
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
        // Closes the sequence using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os, int ind)
     {
          // Nested values get ind+2, so each level indents two more spaces, while the closing
          // brace uses ind.
          os.println("{ -- SEQUENCE --");
          int iInd;
          for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
          os.print("oBaseInfo = ");
          oBaseInfo.print(os, ind+2);
          // Every field line but the device capability one ends with a comma.
          os.println(',');
          if(poGroupInfo != null)
          {
            for(iInd=0; iInd<ind+2; iInd++)
               os.print(' ');
            os.print("poGroupInfo = ");
            poGroupInfo.print(os, ind+2);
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
          // Closing the PrintStream flushes it before the buffered bytes become a String in the
          // platform default charset.
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
     }
}
