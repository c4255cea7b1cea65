/*
 * Pairs a mandatory group record with an optional rule record and codes them as one sequence.
 * pGroup is created at declaration and always written without an extra tag, while polstRule is
 * written under implicit tag 0 only when it is not null, and deserialize mirrors that order.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Exported type AsnAclGroupInfo
public class AsnAclGroupInfo implements FStruct {
  // Attribute declaration
  public AsnAclGroupStandInfo pGroup = new AsnAclGroupStandInfo();
  public AsnAclGroupRuleInfo polstRule = null;

  // Constructors
  public AsnAclGroupInfo() {
  }

  /**
   * Replaces the pGroup allocated at declaration with a new copy of arg.pGroup, so the two objects
   * do not share that field's object.
   */
  public AsnAclGroupInfo(AsnAclGroupInfo arg) {
    // allocate a new SEQUENCE for the mandatory pGroup attribute
    pGroup = new AsnAclGroupStandInfo(arg.pGroup);
    // allocate CHOICE and SEQUENCE and copy them
    if (arg.polstRule != null) {
      // copy the current value
      polstRule = new AsnAclGroupRuleInfo(arg.polstRule);
    }
  }

  // Coder / Decoder methodes
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // pGroup has no null check, so setting it to null makes serialize throw NullPointerException.
    pGroup.serialize(enc);
    if (polstRule != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      polstRule.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Decodes into the pGroup object already held rather than a new one, and reads it
    // unconditionally since the part is mandatory.
    pGroup.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // allocate component
      polstRule = new AsnAclGroupRuleInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      polstRule.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  // Print method (creates human readable form)
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("pGroup = ");
    pGroup.print(os, indent + 2);
    os.println(',');
    if (polstRule != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("polstRule = ");
      polstRule.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
