/*
 * Carries four optional fields and moves them through the Encoder/Decoder as one sequence, marking
 * each present field with an implicit tag from buildTag(2,n), where n is its position from 0 to 3.
 * serialize skips null fields. deserialize checks each tag in the same order, so the field order
 * and tag numbers in both methods must stay matched. print shows only the non-null fields, each
 * indented two spaces beyond the given indent.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTnlPolicyAttr implements FStruct {

public QAsnIntList lstSelectSequence = null;
public BigInteger strLoadbalanceNumber = null;
public QAsnSdnTnlPolicyBindingList lstBindings = null;
public BigInteger poOperMask = null;

public QAsnSdnTnlPolicyAttr() {
}
/**
 * The two lists are rebuilt through their own copy constructors. The BigInteger values are shared,
 * which is harmless because BigInteger is immutable. Fields that are null in arg stay null here.
 */
public QAsnSdnTnlPolicyAttr(QAsnSdnTnlPolicyAttr arg) {
    if (arg.lstSelectSequence != null) {
        lstSelectSequence = new QAsnIntList(arg.lstSelectSequence);
    }
    if (arg.strLoadbalanceNumber != null) {
        strLoadbalanceNumber = arg.strLoadbalanceNumber;
    }
    if (arg.lstBindings != null) {
        lstBindings = new QAsnSdnTnlPolicyBindingList(arg.lstBindings);
    }
    if (arg.poOperMask != null) {
        poOperMask = arg.poOperMask;
    }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_nr;
  seq_nr=enc.serializeSequence();
  if (lstSelectSequence!=null){
      // setNextImplicit is called just before each field's own serialize call, so the tag goes
      // with that field and not with a later one.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      lstSelectSequence.serialize(enc);
  }
  if (strLoadbalanceNumber!=null){
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(strLoadbalanceNumber);
  }
  if (lstBindings!=null){
      enc.setNextImplicit(Encoder.buildTag(2,2));
      lstBindings.serialize(enc);
  }
  if (poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(poOperMask);
  }
  enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr;
seq_nr=dec.deserializeSequence();
  // A field is read only when isNextOptional reports false for its tag. Otherwise it keeps its
  // current value, which is null on a freshly made object. The tag is set with setNextImplicit
  // before the value is read, as serialize does.
  if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      lstSelectSequence = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      lstSelectSequence.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      strLoadbalanceNumber = dec.deserializeInteger();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      lstBindings = new QAsnSdnTnlPolicyBindingList();
      dec.setNextImplicit(Decoder.buildTag(2,2));
      lstBindings.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      poOperMask = dec.deserializeInteger();
  }
  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
  if (lstSelectSequence != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      os.print("lstSelectSequence = ");
      lstSelectSequence.print(os, indent+2); os.println(',');
  }
  if (strLoadbalanceNumber != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      os.print("strLoadbalanceNumber = ");
      os.print(strLoadbalanceNumber.toString());
      os.println(',');
  }
  if (lstBindings != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      os.print("lstBindings = ");
      lstBindings.print(os, indent+2); os.println(',');
  }
  if (poOperMask != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      // Only this last field ends with a plain newline, while earlier ones end with a comma. With
      // indent 0 and only strLoadbalanceNumber set to 4, the output is "{ -- SEQUENCE --", then "
      // strLoadbalanceNumber = 4,", then "}".
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println();
  }
  for (ii=0;ii<indent;ii++)
    {os.print(' ');}
  os.print('}');
}
public void print(PrintStream os) { print(os, 0); }
public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
