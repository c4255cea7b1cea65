/*
 * Keeps a list of primitive ints, writes and reads it as a SEQUENCE OF INTEGER through the given
 * Encoder and Decoder, and prints it in a readable form. deserialize appends rather than clears,
 * so decoding into a non-empty list keeps the earlier values in front.
 */
package com.huawei.vmf.adapter.asn.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class AsnBoardStruList extends IntArrayList implements FStruct {
  //~ Static fields/initializers ---------------------------------------------
  private static final long serialVersionUID = -4026330109031926347L;

  //~ Constructors -----------------------------------------------------------

  public AsnBoardStruList() { }

  /**
   * Copies the values one at a time in index order; a null arg throws NullPointerException.
   */
  public AsnBoardStruList(AsnBoardStruList arg) {
      int j = arg.size();

      for (int i = 0; i < j; i++) {
          add(arg.get(i));
      }
  }

  //~ Methods ----------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException {
      // The returned number is handed back to finishedBy so that this same sequence is the one
      // ended.
      int seq_of_nr = enc.serializeSequenceOf();

      int j = this.size();

      for (int i = 0; i < j; i++) {
          enc.serializeInteger(this.get(i));
      }

      enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // An empty sequence ends the loop at once and adds nothing.
      while (!dec.finishedBy(seq_of_nr)) {
          int tmp = dec.deserializeIntegerAsInt();
          add(tmp);
      }
  }

  /**
   * With values 3 and 7 at indent 0 this prints the two header lines, then "  3," and "  7" on
   * lines of their own, then "}" with no trailing newline.
   */
  public void print(PrintStream os, int indent) {
      os.println("-- asn file name: " + "AsnBoardStruList" + " --");

      boolean nonePrinted = true;
      os.println("{ -- " + "SEQUENCE OF" + " --");

      {
          int j = this.size();

          for (int i = 0; i < j; i++) {
              // A comma and line break go before every value except the first, so the last value
              // gets none.
              if (!nonePrinted) {
                  os.println(',');
              }

              nonePrinted = false;

              for (int ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
              }

              os.print(this.get(i));

              if (i == this.size() - 1) {
                  os.println();
              }
          }
      }

      for (int ii = 0; ii < indent; ii++) {
          os.print(' ');
      }

      os.print('}');
  }

  public void print(PrintStream os) {
      this.print(os, 0);
  }
}
