/*
 * Holds an ordered list of QAsnOspfIf records in a Vector and encodes or decodes it as a SEQUENCE
 * OF, one element after another in list order. deserialize appends to whatever the list already
 * holds, and print shows each element at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * <p>
 * The class supports the following data structure 'QAsnOspfIfList':
 *
 * <pre>
 * QAsnOspfIfList ::= SEQUENCE OF QAsnOspfIf
 * </pre>
 *
 */
public class QAsnOspfIfList extends Vector implements FStruct { 


public QAsnOspfIfList() {
    super();
}

/**
 * Each element is cast on the way in, so a source holding anything other than QAsnOspfIf throws a
 * ClassCastException.
 */
public QAsnOspfIfList (QAsnOspfIfList from) {
    super();
   // shares the elements of the source list
   Enumeration  enu=from.elements();
   while (enu.hasMoreElements()) {
      addElement ((QAsnOspfIf)enu.nextElement());
   }
}

public void serialize (Encoder enc)
 throws FStruException
{
int seq_of_nr;
   seq_of_nr=enc.serializeSequenceOf();
   Enumeration  enu=this.elements();
   while (enu.hasMoreElements()) {
      ((QAsnOspfIf)enu.nextElement()).serialize(enc);
   }
    enc.finishedBy(seq_of_nr);
}

public void deserialize (Decoder dec)
 throws FStruException
{
int seq_of_nr;
   seq_of_nr=dec.deserializeSequenceOf();
   // Decoding keeps reading elements until finishedBy reports the end of the sequence; an empty
   // sequence adds nothing.
   while (!dec.finishedBy(seq_of_nr))   {
    QAsnOspfIf tmp = new QAsnOspfIf();
    tmp.deserialize(dec);
    addElement (tmp);
   }
}

public void print (PrintStream os, int indent) {
   // The flag puts a comma between elements but not before the first; an empty list prints only
   // the header line and the closing brace.
   boolean nonePrinted = true;
   os.println("{ -- SEQUENCE OF --");
   Enumeration  enu=this.elements();
   while (enu.hasMoreElements()) {
     if (!nonePrinted) os.println (',');
     nonePrinted=false;
      for (int ii=0; ii< indent +2; ii++) os.print(' ');
      ((QAsnOspfIf)enu.nextElement()).print (os, indent + 2);
      if (!enu.hasMoreElements ()) os.println ();
   }
   for (int ii=0; ii< indent; ii++) os.print(' ');
   os.print ('}');
}

public void print (PrintStream os) {
   print (os,0);
}

@Override
public String toString () {
  ByteArrayOutputStream baos = new ByteArrayOutputStream ();
  PrintStream ps= new PrintStream (baos);
  print (ps);
  ps.close();  
  return baos.toString ();
}
};
