/*
 * Carries a raw Vector of QAsnBgpMplsVpnModifyInfo entries and encodes it as a single SEQUENCE OF,
 * each entry writing its own nested SEQUENCE. deserialize builds a new entry, which starts with an
 * empty key, for each item until the decoder reports the end. print shows the entries as nested
 * blocks separated by commas.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

/**

<p>
The structure QAsnBgpMplsVpnModifyInfoList contains a collection of QAsnBgpMplsVpnModifyInfo;<br><br>
-- ***************************************************************************<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnModifyInfoList</b>                                                  <br>
--      SEQUENCE OF QAsnBgpMplsVpnModifyInfo                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnModifyInfoList extends java.util.Vector implements net.quarania.fstru.FStruct
{
  
  public QAsnBgpMplsVpnModifyInfoList()
  {
  }
  
  /**
   * Shares each QAsnBgpMplsVpnModifyInfo object with source, unlike that class's own copy
   * constructor, which duplicates its key and name.
   */
  public QAsnBgpMplsVpnModifyInfoList(QAsnBgpMplsVpnModifyInfoList source)
  {    
      Enumeration e;
      QAsnBgpMplsVpnModifyInfo m;
      for (e = source.elements(); e.hasMoreElements(); ) {
        m = (QAsnBgpMplsVpnModifyInfo) e.nextElement();
        addElement(m);
      }
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e;
    QAsnBgpMplsVpnModifyInfo m;
    // Entries are written in list order. A non-QAsnBgpMplsVpnModifyInfo element throws
    // ClassCastException at the cast.
    for (e = elements(); e.hasMoreElements(); ) {
      m = (QAsnBgpMplsVpnModifyInfo) e.nextElement();
      m.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // An immediately finished SEQUENCE OF adds nothing. Otherwise each decoded entry is appended
    // after any entries already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnModifyInfo tmp;
      tmp = new QAsnBgpMplsVpnModifyInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Commas go only between entries and a newline only after the last one. With indent 0, entries
   * start at two spaces and their fields at four.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    int ii;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e;
    QAsnBgpMplsVpnModifyInfo m;
    for (e = elements(); e.hasMoreElements(); )
    {
      if (nonePrinted==false)
        os.println(',');
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
      m = (QAsnBgpMplsVpnModifyInfo) e.nextElement();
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
    // Returns the print(os) text built in memory with the default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
