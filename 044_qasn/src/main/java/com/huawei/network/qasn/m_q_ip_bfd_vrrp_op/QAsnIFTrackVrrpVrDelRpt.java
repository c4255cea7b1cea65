/*
 * Same layout as the add report: a VRRP interface-track list followed by an optional poTaskFlag
 * byte string, encoded as one sequence in which the optional part is tagged (2, 0) and written
 * only when non-null. deserialize must mirror serialize item for item, because the decoder reads
 * the fields in stream order. print gives an indented text form and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnInterfaceTrackVrrpList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFTrackVrrpVrDelRpt implements FStruct
{
    public QAsnInterfaceTrackVrrpList lstIFTrackVrInfo = new QAsnInterfaceTrackVrrpList();
    /**
     * Stays null unless the caller sets it or deserialize finds its tag.
     */
    public byte poTaskFlag[] = null; /* -- OPTIONAL
                                     */

    public QAsnIFTrackVrrpVrDelRpt ()
    {}

    /**
     * The byte array is copied element by element, so the new report never shares poTaskFlag with
     * arg.
     */
    public QAsnIFTrackVrrpVrDelRpt (QAsnIFTrackVrrpVrDelRpt arg)
    {
        lstIFTrackVrInfo = new QAsnInterfaceTrackVrrpList (arg.lstIFTrackVrInfo);
        if (arg.poTaskFlag != null) {
          poTaskFlag = new byte[arg.poTaskFlag.length];
          System.arraycopy (arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence ();
        lstIFTrackVrInfo.serialize (enc);
        if (poTaskFlag != null) {
          enc.setNextImplicit (Encoder.buildTag(2, 0));
          enc.serializeOctetString (poTaskFlag);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence ();
        lstIFTrackVrInfo.deserialize (dec);
        // When isNextOptional returns true for tag (2, 0), the field is skipped and a reused
        // object keeps its old poTaskFlag.
        if (!dec.isNextOptional (Decoder.buildTag(2, 0))) {
          dec.setNextImplicit (Decoder.buildTag(2, 0));
          poTaskFlag = dec.deserializeOctetString ();
        }
        dec.finishedBy (seq_nr);
    }

    /**
     * print
     *
     * print the ASN1 definition of the object
     *
     * @param os PrintStream Printingstream
     * @param indent int Indendation of the description
     **/

    public void print (PrintStream os, int indent)
    {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
          os.print (' ');
        os.print ("lstIFTrackVrInfo = ");
        lstIFTrackVrInfo.print (os, indent + 2);
        // The comma is printed even when poTaskFlag is absent and the list is the last item shown.
        os.println (',');
        if (poTaskFlag != null) {
          for (int ii = 0; ii < indent + 2; ii++)
            os.print (' ');
          os.print ("poTaskFlag = ");
          os.print (FStruFormat.convertToString (poTaskFlag));
          os.println ();
        }

        for (int ii = 0; ii < indent; ii++)
          os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
      print (os, 0);
    }


   /*
    * toString
    *
    * return the ASN1 definition of the object in string format
    *
    * @return String
    */
   @Override
   public String toString ()
    {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
      java.io.PrintStream ps = new java.io.PrintStream (baos);
      print (ps);
      // Closing flushes the stream into the byte buffer before it is read back as text.
      ps.close ();
      return baos.toString ();
    }

}
