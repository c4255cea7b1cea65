/*
 * Wraps a raw Vector of QAsnBgpMplsVpnMaxRoute entries as one SEQUENCE OF in the fstru encoding.
 * serialize hands the encoder to each element in order, and deserialize decodes new elements until
 * the decoder signals the end of the SEQUENCE OF. print and toString show the elements as nested
 * blocks separated by commas.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

/**

<p>
The structure QAsnBgpMplsVpnMaxRouteList contains a collection of QAsnBgpMplsVpnMaxRoute; <br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnMaxRouteList</b>                                                    <br>
--      SEQUENCE OF QAsnBgpMplsVpnMaxRoute                                     <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnMaxRouteList extends java.util.Vector implements net.quarania.fstru.FStruct
{
  
  public QAsnBgpMplsVpnMaxRouteList()
  {
  }
  
  /**
   * Only the references are copied, so changing a QAsnBgpMplsVpnMaxRoute through one list is
   * visible through the other.
   */
  public QAsnBgpMplsVpnMaxRouteList(QAsnBgpMplsVpnMaxRouteList source)
  {    
      Enumeration e;
      QAsnBgpMplsVpnMaxRoute m;
      for (e = source.elements(); e.hasMoreElements(); ) {
        m = (QAsnBgpMplsVpnMaxRoute) e.nextElement();
        addElement(m);
      }
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e;
    QAsnBgpMplsVpnMaxRoute m;
    // The cast requires every element to be a QAsnBgpMplsVpnMaxRoute, or a ClassCastException
    // stops encoding partway through.
    for (e = elements(); e.hasMoreElements(); ) {
      m = (QAsnBgpMplsVpnMaxRoute) e.nextElement();
      m.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // dec.finishedBy is checked before each element, so zero elements is valid. New elements go
    // after existing ones, so calling this on a non-empty list keeps the old entries.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnMaxRoute tmp;
      tmp = new QAsnBgpMplsVpnMaxRoute();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For two elements at indent 0, the output is the header line, "  {" for the first block, ",", "
   * {" for the second, a newline, then "}". The separator is printed before every element except
   * the first.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    int ii;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    QAsnBgpMplsVpnMaxRoute m;
    for (e = elements(); e.hasMoreElements(); )
    {
      if (nonePrinted==false)
        os.println(',');
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
      m = (QAsnBgpMplsVpnMaxRoute) e.nextElement();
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
    // Returns the text that print(os) writes at indent 0.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
