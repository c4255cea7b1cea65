/*
 * A SEQUENCE with two optional members, an integer id and an AsnUnit value, where null marks a
 * member as absent. serialize writes id under an implicit tag and wraps value in an explicit tag,
 * skipping each null member. deserialize checks for each tag with isNextOptional before reading,
 * so a member that is not present is not set.
 */
package com.huawei.nglct.nemgr.f_interface.genasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnField implements FStruct {
  public BigInteger                        id=null;   // optional
  public AsnUnit                           value=null;   // optional

  public AsnField() {

  }

  /**
   * AsnField copy constructor
   */
  public AsnField(final AsnField arg) {
    // id is shared with arg, while value, when present, is rebuilt through AsnUnit's copy
    // constructor.
    id = arg.id;
    value = arg.value == null ? null : new AsnUnit(arg.value);
  }

  public void serialize(final Encoder enc) throws FStruException {
    int ex_id_value;
    final int seq_nr = enc.serializeSequence();
    if (id != null) {
      // The implicit tag built from (2, 0) is set before the integer, matching the same call in
      // deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(id);
    }
    if (value != null) {
      // The explicit tag opened here has to be closed with finishedBy after the value and before
      // the enclosing SEQUENCE is closed.
      ex_id_value = enc.serializeExplicit(Encoder.buildTag(2, 1));
      value.serialize(enc);
      enc.finishedBy(ex_id_value);
    }

    enc.finishedBy(seq_nr);

  }

  public void deserialize(final Decoder dec) throws FStruException {
    int ex_id_value;
    final int seq_nr = dec.deserializeSequence();
    // A false result from isNextOptional means the id member is present and is read under the same
    // implicit tag used by serialize.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      id = dec.deserializeInteger();

    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
      // value is created only when its tag is found; otherwise it keeps its earlier content, which
      // is null on a fresh object.
      value = new AsnUnit();
      ex_id_value = dec.deserializeExplicit(Decoder.buildTag(2, 1));
      value.deserialize(dec);
      dec.finishedBy(ex_id_value);

    }


    dec.finishedBy(seq_nr);
  }


  public void print(final PrintStream os, final int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    nonePrinted = false;
    if (id != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("id = ");
      os.print(id.toString());
    }
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    if (value != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("value = ");
      // The value prints at indent + 2 so that its nested braces sit inside this field's braces.
      value.print(os, indent + 2);

    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(final PrintStream os) {
    print(os, 0);
  }



}
