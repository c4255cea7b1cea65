/*
 * Carries one neighbor-profile record with four mandatory fields and seventeen optional ones, and
 * converts it to and from an encoded SEQUENCE through the FStruct Encoder and Decoder. Optional
 * fields are null when absent; serialize skips the null ones and marks each present one with its
 * own implicit tag, and deserialize uses the same tags to tell which optionals are present. Both
 * methods must walk the fields in the same order. print renders an indented text form that
 * toString returns as a String, and the copy constructor duplicates the arrays and nested
 * structures.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnANCPNeighborProfileInfo implements FStruct {

   // ASN.1 datafields declaration
   public byte[] strNeighborProfile;
   /**
    * strNeighborProfile, iRole, iState and iResID are always encoded and printed, so they must be
    * non-null before serialize or print; each field initialised to null here is optional, and null
    * marks it as absent.
    */
   public java.math.BigInteger iRole;
   public java.math.BigInteger iState;
   public byte[] postrPeerID = null;
   public QAsnUniResID postrSourceIFName = null;
   public java.math.BigInteger poiMaxAccessLoop = null;
   public java.math.BigInteger poiOamTimeOut = null;
   public java.math.BigInteger poiAutoQosAdapt = null;
   public java.math.BigInteger poiAgingTime = null;
   public java.math.BigInteger poiKeepAlive = null;
   public java.math.BigInteger poiTcpListenPort = null;
   public java.math.BigInteger poiDamping = null;
   public java.math.BigInteger poiLcTime = null;
   public QAsnUniResIDList polstBindInterface = null;
   public java.math.BigInteger iResID;
   public java.math.BigInteger poiAdjustadsl = null;
   public java.math.BigInteger poiAdjustadsl2 = null;
   public java.math.BigInteger poiAdjustadsl2plus = null;
   public java.math.BigInteger poiAdjustvdsl1 = null;
   public java.math.BigInteger poiAdjustvdsl2 = null;
   public java.math.BigInteger poiAdjustsdsl = null;



   public QAsnANCPNeighborProfileInfo() {

   }

   /**
    * arg.strNeighborProfile must be non-null, because its length is read with no check. Byte
    * arrays get fresh copies and the two nested types are rebuilt through their own copy
    * constructors, while the BigInteger values, which are immutable, are shared with arg.
    */
   public QAsnANCPNeighborProfileInfo(QAsnANCPNeighborProfileInfo arg) {

        strNeighborProfile = new byte[arg.strNeighborProfile.length];
        System.arraycopy(arg.strNeighborProfile, 0, strNeighborProfile, 0, arg.strNeighborProfile.length);
        // Mandatory integers are assigned even when null; only the optional fields are tested
        // first.
        iRole = arg.iRole;
        iState = arg.iState;
        if(arg.postrPeerID != null) {
            this.postrPeerID = new byte[arg.postrPeerID.length];
            System.arraycopy(arg.postrPeerID, 0, postrPeerID, 0, arg.postrPeerID.length);
        }
        if(arg.postrSourceIFName != null) {
            postrSourceIFName = new QAsnUniResID(arg.postrSourceIFName);
        }
        if(arg.poiMaxAccessLoop != null) {
            poiMaxAccessLoop= arg.poiMaxAccessLoop;
        }
        if(arg.poiOamTimeOut != null) {
            poiOamTimeOut= arg.poiOamTimeOut;
        }
        if(arg.poiAutoQosAdapt != null) {
            poiAutoQosAdapt= arg.poiAutoQosAdapt;
        }
        if(arg.poiAgingTime != null) {
            poiAgingTime= arg.poiAgingTime;
        }
        if(arg.poiKeepAlive != null) {
            poiKeepAlive= arg.poiKeepAlive;
        }
        if(arg.poiTcpListenPort != null) {
            poiTcpListenPort= arg.poiTcpListenPort;
        }
        if(arg.poiDamping != null) {
            poiDamping= arg.poiDamping;
        }
        if(arg.poiLcTime != null) {
            poiLcTime= arg.poiLcTime;
        }
        if(arg.polstBindInterface != null) {
            polstBindInterface = new QAsnUniResIDList(arg.polstBindInterface);
        }
        iResID = arg.iResID;
        if(arg.poiAdjustadsl != null) {
            poiAdjustadsl= arg.poiAdjustadsl;
        }
        if(arg.poiAdjustadsl2 != null) {
            poiAdjustadsl2= arg.poiAdjustadsl2;
        }
        if(arg.poiAdjustadsl2plus != null) {
            poiAdjustadsl2plus= arg.poiAdjustadsl2plus;
        }
        if(arg.poiAdjustvdsl1 != null) {
            poiAdjustvdsl1= arg.poiAdjustvdsl1;
        }
        if(arg.poiAdjustvdsl2 != null) {
            poiAdjustvdsl2= arg.poiAdjustvdsl2;
        }
        if(arg.poiAdjustsdsl != null) {
            poiAdjustsdsl= arg.poiAdjustsdsl;
        }
   }



   /**
    * Writes the fields in declaration order inside one SEQUENCE; deserialize reads them back in
    * exactly this order, so moving a field here needs the same move there.
    */
   public void serialize(final Encoder enc)
        throws FStruException {

        final int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strNeighborProfile);   // Default tag is used. Tag=4
        enc.serializeInteger(iRole);   // Default tag is used. Tag=2
        enc.serializeInteger(iState);   // Default tag is used. Tag=2
        if(postrPeerID != null) {
            // Each present optional value is preceded by setNextImplicit with a tag built from 2
            // and that field's own number, running from 0 for postrPeerID to 16 for poiAdjustsdsl;
            // deserialize checks for the same tag, so the numbers on both sides must stay equal.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPeerID);
        }
        if(postrSourceIFName != null) {
            // The nested object receives the encoder only after the tag is set, the same order the
            // primitive optionals follow.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            postrSourceIFName.serialize(enc);
        }
        if(poiMaxAccessLoop != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiMaxAccessLoop);
        }
        if(poiOamTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poiOamTimeOut);
        }
        if(poiAutoQosAdapt != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiAutoQosAdapt);
        }
        if(poiAgingTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poiAgingTime);
        }
        if(poiKeepAlive != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poiKeepAlive);
        }
        if(poiTcpListenPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiTcpListenPort);
        }
        if(poiDamping != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poiDamping);
        }
        if(poiLcTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiLcTime);
        }
        if(polstBindInterface != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            polstBindInterface.serialize(enc);
        }
        // iResID keeps its default tag and sits between the tag-10 and tag-11 optionals, so it
        // takes no number in the 0 to 16 range.
        enc.serializeInteger(iResID);   // Default tag is used. Tag=2
        if(poiAdjustadsl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(poiAdjustadsl);
        }
        if(poiAdjustadsl2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(poiAdjustadsl2);
        }
        if(poiAdjustadsl2plus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(poiAdjustadsl2plus);
        }
        if(poiAdjustvdsl1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(poiAdjustvdsl1);
        }
        if(poiAdjustvdsl2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(poiAdjustvdsl2);
        }
        if(poiAdjustsdsl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(poiAdjustsdsl);
        }


        // Closes the sequence opened at the start using the number it returned; every field write
        // has to happen before this call.
        enc.finishedBy(seq_nr);

   }

   /**
    * Reads fields in the order serialize writes them. An optional field is read only when
    * isNextOptional returns false for its tag; otherwise it is left as it was, so decoding into a
    * reused object keeps earlier optional values that the new input leaves out.
    */
   public void deserialize(final Decoder dec)
        throws FStruException {

        final int seq_nr = dec.deserializeSequence();

        strNeighborProfile = dec.deserializeOctetString();   //  Default tag is used. Tag=4

        iRole = dec.deserializeInteger();   //  Default tag is used. Tag=2

        iState = dec.deserializeInteger();   //  Default tag is used. Tag=2

        // If the only optionals in the input carry tags 0 and 3, postrPeerID and poiOamTimeOut are
        // filled, while the checks for tags 1 and 2 return true and leave those fields null on a
        // fresh object.
        if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPeerID = dec.deserializeOctetString();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // The nested object is created before the implicit tag is set and its deserialize
            // runs; polstBindInterface is built the same way.
            postrSourceIFName = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrSourceIFName.deserialize(dec);
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiMaxAccessLoop = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poiOamTimeOut = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 4)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiAutoQosAdapt = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 5)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiAgingTime = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 6)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiKeepAlive = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 7)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiTcpListenPort = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 8)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poiDamping = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 9)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiLcTime = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 10)) == false) {
            polstBindInterface = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            polstBindInterface.deserialize(dec);
        }
        // Mandatory, so it is read without a presence check, between the tag-10 and tag-11 checks,
        // matching where serialize writes it.
        iResID = dec.deserializeInteger();   //  Default tag is used. Tag=2

        if(dec.isNextOptional(Decoder.buildTag(2, 11)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poiAdjustadsl = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 12)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poiAdjustadsl2 = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 13)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poiAdjustadsl2plus = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 14)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poiAdjustvdsl1 = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 15)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiAdjustvdsl2 = dec.deserializeInteger();
        }
        if(dec.isNextOptional(Decoder.buildTag(2, 16)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poiAdjustsdsl = dec.deserializeInteger();
        }

        // Ends decoding of the sequence opened at the start, using the number that call returned.
        dec.finishedBy(seq_nr);

    }

   // Convenient method for printing out the content
   public void print(final PrintStream os, final int indent) {

        // Prints one field per line as name = value at indent + 2 spaces and skips absent
        // optionals. Byte arrays go through FStruFormat.convertToString and integers through
        // toString, so a null mandatory integer throws NullPointerException. With indent 0 and an
        // iRole of 1, the line is two spaces, then iRole = 1 and a comma.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("strNeighborProfile = ");
        os.print(FStruFormat.convertToString(strNeighborProfile));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("iRole = ");
        os.print(iRole.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("iState = ");
        os.print(iState.toString());
        os.println(',');
        if(postrPeerID != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("postrPeerID = ");
            os.print(FStruFormat.convertToString(postrPeerID));
            os.println(',');
        }
        if(postrSourceIFName != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("postrSourceIFName = ");
            // The nested value gets indent + 2, the same indentation as the field name printed
            // just before it.
            postrSourceIFName.print(os, indent + 2);
            os.println(',');
        }
        if(poiMaxAccessLoop != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiMaxAccessLoop = ");
            os.print(poiMaxAccessLoop.toString());
            os.println(',');
        }
        if(poiOamTimeOut != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiOamTimeOut = ");
            os.print(poiOamTimeOut.toString());
            os.println(',');
        }
        if(poiAutoQosAdapt != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAutoQosAdapt = ");
            os.print(poiAutoQosAdapt.toString());
            os.println(',');
        }
        if(poiAgingTime != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAgingTime = ");
            os.print(poiAgingTime.toString());
            os.println(',');
        }
        if(poiKeepAlive != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiKeepAlive = ");
            os.print(poiKeepAlive.toString());
            os.println(',');
        }
        if(poiTcpListenPort != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiTcpListenPort = ");
            os.print(poiTcpListenPort.toString());
            os.println(',');
        }
        if(poiDamping != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiDamping = ");
            os.print(poiDamping.toString());
            os.println(',');
        }
        if(poiLcTime != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiLcTime = ");
            os.print(poiLcTime.toString());
            os.println(',');
        }
        if(polstBindInterface != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("polstBindInterface = ");
            polstBindInterface.print(os, indent + 2);
            os.println(',');
        }
        for(int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("iResID = ");
        os.print(iResID.toString());
        os.println(',');
        if(poiAdjustadsl != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustadsl = ");
            os.print(poiAdjustadsl.toString());
            os.println(',');
        }
        if(poiAdjustadsl2 != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustadsl2 = ");
            os.print(poiAdjustadsl2.toString());
            os.println(',');
        }
        if(poiAdjustadsl2plus != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustadsl2plus = ");
            os.print(poiAdjustadsl2plus.toString());
            os.println(',');
        }
        if(poiAdjustvdsl1 != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustvdsl1 = ");
            os.print(poiAdjustvdsl1.toString());
            os.println(',');
        }
        if(poiAdjustvdsl2 != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustvdsl2 = ");
            os.print(poiAdjustvdsl2.toString());
            os.println(',');
        }
        if(poiAdjustsdsl != null) {
            for(int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("poiAdjustsdsl = ");
            os.print(poiAdjustsdsl.toString());
            // Only this last field ends with a plain line break; when poiAdjustsdsl is absent, the
            // last printed line ends with a comma before the closing brace.
            os.println();
        }

        // The closing brace sits at the caller's indent with no line break after it, so an
        // enclosing print can add its own comma or newline.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');

    }

  public void print(final PrintStream os)
  {
        this.print(os, 0);
  }


  public String toString()
  {
        // Renders through print at indent 0 into an in-memory stream; closing the PrintStream
        // flushes it before the bytes become a String in the platform's default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
  }

}
