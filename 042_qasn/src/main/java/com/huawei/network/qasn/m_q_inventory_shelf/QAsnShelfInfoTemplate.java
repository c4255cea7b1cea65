/*
 * Holds a record of eight optional column values, converts it to and from the encoded form through
 * the Encoder and Decoder, and dumps it as indented text. Each field is written inside one
 * sequence only when it is non-null, under its own implicit tag numbered 0 to 7 in declaration
 * order. deserialize checks the same tags in the same order, so serialize and deserialize must
 * change together. The print overloads and toString share one layout, and toString sends print
 * output into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**======================================================================================================================
 * ShelfInfo-Template
**/

public class QAsnShelfInfoTemplate implements FStruct {
  /**
   * A null field means absent: it is skipped when encoding and printing, and it is set only when
   * its tag is found while decoding.
   */
  public QAsnColumn name = null; // optional
  public QAsnColumn shelfType = null; // optional
  public QAsnColumn shelfLocation = null; // optional
  public QAsnColumn version = null; // optional
  public QAsnColumn userLabel = null; // optional
  public QAsnColumn owner = null; // optional
  public QAsnColumn memo = null; // optional
  public QAsnColumn exAttribList = null; // optional

  public QAsnShelfInfoTemplate() {
  }

  /**
   * Each non-null field of arg is passed to the QAsnColumn constructor that takes a QAsnColumn, so
   * this object gets its own column instances. Null fields stay null here, and arg itself must not
   * be null.
   */
  public QAsnShelfInfoTemplate(final QAsnShelfInfoTemplate arg) {
    if (arg.name != null) {
      name = new QAsnColumn(arg.name);
    }
    if (arg.shelfType != null) {
      shelfType =
          new QAsnColumn(arg.shelfType);
    }
    if (arg.shelfLocation != null) {
      shelfLocation = new QAsnColumn(arg.shelfLocation);
    }
    if (arg.version != null) {
      version = new QAsnColumn(arg.version);
    }
    if (arg.userLabel != null) {
      userLabel = new QAsnColumn(arg.userLabel);
    }
    if (arg.owner != null) {
      owner = new QAsnColumn(arg.owner);
    }
    if (arg.memo != null) {
      memo = new QAsnColumn(arg.memo);
    }
    if (arg.exAttribList != null) {
      exAttribList =
          new QAsnColumn(arg.exAttribList);
    }
  }

  /**
   * Opens a sequence, writes each present field after setting its implicit tag, then closes the
   * sequence with the number returned when it was opened. Each setNextImplicit call must come
   * directly before that field's own serialize so the tag is applied to that field.
   */
  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    if (name != null) {
      // The second buildTag argument is 0 for name and rises by one per field, up to 7 for
      // exAttribList.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      name.serialize(enc);
    }
    if (shelfType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      shelfType.serialize(enc);
    }
    if (shelfLocation != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      shelfLocation.serialize(enc);
    }
    if (version != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      version.serialize(enc);
    }
    if (userLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      userLabel.serialize(enc);
    }
    if (owner != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      owner.serialize(enc);
    }
    if (memo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      memo.serialize(enc);
    }
    if (exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      exAttribList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Fields are read in tag order, 0 to 7. A field is created and decoded only when isNextOptional
   * returns false for its tag. A field missing from the input keeps whatever value it already had,
   * because a reused instance is not cleared first.
   */
  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      name =
          new QAsnColumn();

      // Sets the same implicit tag that serialize uses before the column decodes itself.
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      name.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      shelfType =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 1));

      shelfType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      shelfLocation =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 2));

      shelfLocation.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      version =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 3));

      version.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      userLabel =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 4));

      userLabel.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      owner =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 5));

      owner.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      memo =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 6));

      memo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      exAttribList =
          new QAsnColumn();

      dec.setNextImplicit(Decoder.buildTag(2, 7));

      exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the header, then one line per present field at indent + 2 spaces, and passes indent + 2
   * on so nested values line up. It ends with the closing brace at indent spaces and no newline,
   * so the caller adds a comma or a line break. With indent 0, fields start at column 2 and the
   * brace sits at column 0.
   */
  public void print(final PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    if (name != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("name = ");
      name.print(os, indent + 2);
      os.println(',');
    }
    if (shelfType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("shelfType = ");
      shelfType.print(os, indent + 2);
      os.println(',');
    }
    if (shelfLocation != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("shelfLocation = ");
      shelfLocation.print(os, indent + 2);
      os.println(',');
    }
    if (version != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("version = ");
      version.print(os, indent + 2);
      os.println(',');
    }
    if (userLabel != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("userLabel = ");
      userLabel.print(os, indent + 2);
      os.println(',');
    }
    if (owner != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("owner = ");
      owner.print(os, indent + 2);
      os.println(',');
    }
    if (memo != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("memo = ");
      memo.print(os, indent + 2);
      os.println(',');
    }
    if (exAttribList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("exAttribList = ");
      exAttribList.print(os, indent + 2);
      // The last field ends its line with a newline instead of the comma used after the other
      // fields.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print output into a byte buffer. Closing the PrintStream flushes it before the bytes
   * become a String in the platform default charset.
   */
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
