/*
 * A CHOICE among six alternatives: an integer, an octet string, an int list, a string list, an
 * AsnContent and an AsnContentSQ, with choiceId picking the one in use. serialize passes choiceId
 * to serializeChoice and then writes the matching field under the implicit tag built from (2,
 * choiceId). deserialize reads the tag, fills the matching field and sets choiceId. The copy
 * constructor and print also switch on choiceId, and because AsnContent holds AsnField items whose
 * value is again an AsnUnit, these types can nest to any depth.
 */
package com.huawei.nglct.nemgr.f_interface.genasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnUnit implements FStruct {
  /**
   * Each CID constant equals the second number of its alternative's tag, so IVALUE_CID 0 goes with
   * the tag built from (2, 0) and ASNVALUESQ_CID 5 with the one built from (2, 5).
   */
  public final static int  IVALUE_CID=0;
  public final static int  SVALUE_CID=1;
  public final static int  INTLIST_CID=2;
  public final static int  STRLIST_CID=3;
  public final static int  ASNVALUE_CID=4;
  public final static int  ASNVALUESQ_CID=5;
  /**
   * The same list is passed to serializeChoice and deserializeChoice, so its entries have to stay
   * in step with the CID constants.
   */
  int[] tag_list=  {0,1,2,3,4,5};
  /**
   * choiceId defaults to 0, so a new AsnUnit counts as IVALUE_CID until it is set.
   */
  public int                               choiceId;

  public BigInteger                        iValue=null;   // optional
  public byte[]                            sValue=null;   // optional
  public AsnIntList                        intList=null;   // optional
  public AsnStrList                        strList=null;   // optional
  public AsnContent                        asnValue=null;   // optional
  public AsnContentSQ                      asnValueSQ=null;   // optional
  public AsnUnit() {

  }

  /**
   * AsnUnit copy constructor
   */
  public AsnUnit(final AsnUnit arg) {
    // Only the field for the chosen alternative is copied and the rest stay null: sValue gets a
    // new array, iValue is shared, and the list types go through their copy constructors. A
    // choiceId outside 0 to 5 copies nothing.
    choiceId = arg.choiceId;
    switch (choiceId) {
      case IVALUE_CID:
        iValue = arg.iValue;
        break;
      case SVALUE_CID:
        sValue = new byte[arg.sValue.length];
        System.arraycopy(arg.sValue, 0, sValue, 0, arg.sValue.length);
        break;
      case INTLIST_CID:
        intList = new AsnIntList(arg.intList);
        break;
      case STRLIST_CID:
        strList = new AsnStrList(arg.strList);
        break;
      case ASNVALUE_CID:
        asnValue = new AsnContent(arg.asnValue);
        break;
      case ASNVALUESQ_CID:
        asnValueSQ = new AsnContentSQ(arg.asnValueSQ);
        break;
      default:
        break;
    }

  }

  public void serialize(final Encoder enc) throws FStruException {
    // The choice is announced before the switch writes its field; a choiceId outside 0 to 5 writes
    // no field after it.
    enc.serializeChoice(choiceId, tag_list);
    switch (choiceId) {
      case IVALUE_CID:
        // Each case sets the implicit tag whose second number equals its CID, which is how
        // deserialize maps the tag back; for example, choiceId 3 writes strList under the tag
        // built from (2, 3).
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(iValue);
        break;
      case SVALUE_CID:
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(sValue);
        break;
      case INTLIST_CID:
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        intList.serialize(enc);
        break;
      case STRLIST_CID:
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        strList.serialize(enc);
        break;
      case ASNVALUE_CID:
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        asnValue.serialize(enc);
        break;
      case ASNVALUESQ_CID:
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        asnValueSQ.serialize(enc);
        break;
      default:
        break;

    }

  }

  public void deserialize(final Decoder dec) throws FStruException {
    // The returned tag is compared with each alternative's tag in turn, and the block that matches
    // fills its field and sets choiceId; if none matches, choiceId and all fields keep their
    // earlier values.
    final int tag = dec.deserializeChoice(tag_list);
    if (tag == Decoder.buildTag(2, 0)) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iValue = dec.deserializeInteger();
      choiceId = IVALUE_CID;

    }
    if (tag == Decoder.buildTag(2, 1)) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      sValue = dec.deserializeOctetString();
      choiceId = SVALUE_CID;

    }
    if (tag == Decoder.buildTag(2, 2)) {
      // The list and content alternatives get a new object before reading, so reusing an AsnUnit
      // does not append to a list left by an earlier decode.
      intList = new AsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      intList.deserialize(dec);
      choiceId = INTLIST_CID;

    }
    if (tag == Decoder.buildTag(2, 3)) {
      strList = new AsnStrList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      strList.deserialize(dec);
      choiceId = STRLIST_CID;

    }
    if (tag == Decoder.buildTag(2, 4)) {
      asnValue = new AsnContent();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      asnValue.deserialize(dec);
      choiceId = ASNVALUE_CID;

    }
    if (tag == Decoder.buildTag(2, 5)) {
      asnValueSQ = new AsnContentSQ();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      asnValueSQ.deserialize(dec);
      choiceId = ASNVALUESQ_CID;

    }

  }


  public void print(final PrintStream os, final int indent) {
    os.println("{ -- CHOICE --");
    // Only the chosen alternative is printed, at indent + 2; an unknown choiceId prints just the
    // opening line and the closing brace.
    switch (choiceId) {
      case IVALUE_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("iValue = ");
        os.print(iValue.toString());
        break;
      case SVALUE_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("sValue = ");
        // The octet string bytes are written through FormatedOutputStream, and if that throws
        // IOException, fixed placeholder text is printed instead.
        try {
          new FormatedOutputStream(os).write(sValue);
        } catch (final IOException ex) {
          os.print("( unprintable OCTET STRING value )");
        }
        break;
      case INTLIST_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("intList = ");
        intList.print(os, indent + 2);
        break;
      case STRLIST_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("strList = ");
        strList.print(os, indent + 2);
        break;
      case ASNVALUE_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("asnValue = ");
        asnValue.print(os, indent + 2);
        break;
      case ASNVALUESQ_CID:
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("asnValueSQ = ");
        asnValueSQ.print(os, indent + 2);
        break;
      default:
        break;
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print("}");

  }


  public void print(final PrintStream os) {
    print(os, 0);
  }



}
