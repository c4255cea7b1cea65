/*
 * Wraps one optional AsnProcID in a SEQUENCE and encodes it with an implicit tag, so that a reader
 * can tell whether it is present. A null neMgrProcID means the field is absent: serialize writes
 * nothing for it, and print shows an empty body between the braces.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNemgrEquNEReq implements FStruct {
  public AsnProcID neMgrProcID = null;

  public AsnGetNemgrEquNEReq () {
  }

  public AsnGetNemgrEquNEReq (final AsnGetNemgrEquNEReq arg) {
    neMgrProcID = new AsnProcID (arg.neMgrProcID);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    // The implicit tag is set just before the nested serialize call so that it applies to that
    // value. deserialize checks for and sets the same tag built from (2, 0), so both sides must
    // change together.
    if (neMgrProcID != null) {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      neMgrProcID.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // If the tag is present, a fresh AsnProcID is decoded. If it is absent, the field keeps its
    // prior value, which is null for a newly constructed object.
    if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
      neMgrProcID = new AsnProcID ();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      neMgrProcID.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnGetNemgrEquNEReq --");
    boolean nonePrinted = true;

    os.println ("{ -- SEQUENCE --");
    nonePrinted = false;
    // When the field is null, only the opening line, an empty line and the closing brace are
    // printed.
    if (neMgrProcID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');}
      os.print ("neMgrProcID = ");
      neMgrProcID.print (os, indent + 2);
    }
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
