/*
 * Stores QAsnBgpMplsVpnMd5Info entries in a raw Vector and encodes them as one SEQUENCE OF, each
 * entry writing its own SEQUENCE. Decoding creates one entry per item until the decoder signals
 * the end. print nests each entry's block two spaces deeper than the list.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

/**

<p>
The structure QAsnBgpMplsVpnMd5InfoList contains collection of QAsnBgpMplsVpnMd5Info;
<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnMd5InfoList</b>                                                     <br>
--      SEQUENCE OF QAsnBgpMplsVpnMd5Info                                      <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnMd5InfoList extends java.util.Vector implements net.quarania.fstru.FStruct
{
  
  public QAsnBgpMplsVpnMd5InfoList()
  {
  }
  
  /**
   * Element objects are shared with source rather than copied, so their md5 arrays are shared as
   * well.
   */
  public QAsnBgpMplsVpnMd5InfoList(QAsnBgpMplsVpnMd5InfoList source)
  {    
      Enumeration e;
      QAsnBgpMplsVpnMd5Info m;
      for (e = source.elements(); e.hasMoreElements(); ) {
        m = (QAsnBgpMplsVpnMd5Info) e.nextElement();
        addElement(m);
      }
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e;
    QAsnBgpMplsVpnMd5Info m;
    // Entries are encoded in Vector order. Anything other than a QAsnBgpMplsVpnMd5Info makes the
    // cast throw.
    for (e = elements(); e.hasMoreElements(); ) {
      m = (QAsnBgpMplsVpnMd5Info) e.nextElement();
      m.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // The loop tests for the end before decoding, so an empty SEQUENCE OF adds no entries. Decoded
    // entries are appended to the existing contents.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnMd5Info tmp;
      tmp = new QAsnBgpMplsVpnMd5Info();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * nonePrinted makes the "," separator appear only between entries. A final newline follows only
   * the last entry, so an empty list prints "}" straight after the header line.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    int ii;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    QAsnBgpMplsVpnMd5Info m;
    for (e = elements(); e.hasMoreElements(); )
    {
      if (nonePrinted==false)
        os.println(',');
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
      m = (QAsnBgpMplsVpnMd5Info) e.nextElement();
      m.print(os, indent+2);
      if (!e.hasMoreElements())
      {
        os.println();
      }
    }
    for ( ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // Collects print(os) output in memory and decodes it with the default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
