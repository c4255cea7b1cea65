/*
 * Holds an ordered, growable collection of QAsnSdnVccvPingInfo records as a raw Vector. It encodes
 * and decodes the collection as one sequence-of by delegating each element to its own serialize,
 * deserialize and print. An empty list encodes as a sequence-of with no elements and prints only
 * its header and closing brace.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnVccvPingInfoList extends Vector
  implements FStruct
{
  public QAsnSdnVccvPingInfoList()
  {
  }

  /**
   * Adds the same element objects that copyMe holds, without copying them. Changes to an element
   * are therefore visible through both lists.
   */
  public QAsnSdnVccvPingInfoList(QAsnSdnVccvPingInfoList copyMe)
  {
    Enumeration iter = copyMe.elements();
    while (iter.hasMoreElements())
      addElement((QAsnSdnVccvPingInfo)((QAsnSdnVccvPingInfo)iter.nextElement()));
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq = enc.serializeSequenceOf();
    // Each element is serialized in the for-loop update clause, so the loop body is empty. Any
    // element that is not a QAsnSdnVccvPingInfo causes a ClassCastException.
    for (Enumeration iter = elements(); iter.hasMoreElements(); ((QAsnSdnVccvPingInfo)iter.nextElement()).serialize(enc));
    enc.finishedBy(seq);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq = dec.deserializeSequenceOf();
    // finishedBy acts as the loop test here. New items are appended after any existing elements,
    // so decoding into a non-empty list keeps the old ones.
    while (!(dec.finishedBy(seq))) {
      QAsnSdnVccvPingInfo newItem = new QAsnSdnVccvPingInfo();
      newItem.deserialize(dec);
      addElement(newItem);
    }
  }

  public void print(PrintStream st, int indentCnt)
  {
    boolean firstTime = true;
    st.println("{ -- SEQUENCE OF --");
    Enumeration iter = elements();
    while (iter.hasMoreElements())
    {
      // Commas go between elements only, and the last element is followed by a newline.
      if (!(firstTime)) st.println(',');
      firstTime = false;

      for (int i = 0; i < indentCnt + 2; ++i)
        st.print(' ');

      ((QAsnSdnVccvPingInfo)iter.nextElement()).print(st, indentCnt + 2);

      if (!(iter.hasMoreElements())) st.println();
    }

    for (int i = 0; i < indentCnt; ++i)
      st.print(' ');

    st.print('}');
  }

  public void print(PrintStream st)
  {
    print(st, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream str = new PrintStream(b);
    print(str);
    str.close();
    return b.toString();
  }
}
