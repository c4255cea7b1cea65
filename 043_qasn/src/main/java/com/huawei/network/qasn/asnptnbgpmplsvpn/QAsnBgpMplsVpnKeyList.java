/*
 * Keeps an ordered list of QAsnBgpMplsVpnKey entries in a raw Vector and encodes it as one
 * SEQUENCE OF, in which each item is a key's own SEQUENCE. deserialize keeps creating and decoding
 * keys until the decoder reports that the SEQUENCE OF is finished. print nests each key's block
 * two spaces deeper than the list.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

/**

<p>
The strucure QAsnBgpMplsVpnKeyList contains a collection of QAsnBgpMplsVpnKey;<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnKeyList</b>                                                         <br>
--      SEQUENCE OF QAsnBgpMplsVpnKey                                          <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnKeyList extends java.util.Vector implements net.quarania.fstru.FStruct
{
  
  public QAsnBgpMplsVpnKeyList()
  {
  }
  
  /**
   * Copies element references, not keys, so both lists share the same QAsnBgpMplsVpnKey objects.
   * An element of another type in source makes the cast throw ClassCastException.
   */
  public QAsnBgpMplsVpnKeyList(QAsnBgpMplsVpnKeyList source)
  {    
      Enumeration e;
      QAsnBgpMplsVpnKey m;
      for (e = source.elements(); e.hasMoreElements(); ) {
        m = (QAsnBgpMplsVpnKey) e.nextElement();
        addElement(m);
      }
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e;
    QAsnBgpMplsVpnKey m;
    // Items are written in Vector order. An empty list still writes an empty SEQUENCE OF.
    for (e = elements(); e.hasMoreElements(); ) {
      m = (QAsnBgpMplsVpnKey) e.nextElement();
      m.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each item, so an empty SEQUENCE OF adds nothing. Decoded keys are
    // appended after any elements this list already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnKey tmp;
      tmp = new QAsnBgpMplsVpnKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Items are separated by "," and a newline, and a newline follows only the last item. An empty
   * list prints "{ -- SEQUENCE OF --" on its own line, then the indented "}" right after it.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    int ii;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    QAsnBgpMplsVpnKey m;
    for (e = elements(); e.hasMoreElements(); )
    {
      if (nonePrinted==false)
        os.println(',');
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
      m = (QAsnBgpMplsVpnKey) e.nextElement();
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
    // Captures print(os) with the same buffer, close and default-charset steps as the element
    // class.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
