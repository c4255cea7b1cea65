/*
 * Holds one performance event record as public fields of nine integers and thirteen byte arrays,
 * and converts it to and from the net.quarania.fstru encoding. serialize writes the fields as one
 * sequence in declaration order, and deserialize reads them back in that same order, so the two
 * must change together when a field is added, removed or moved. The copy constructor gives the
 * copy its own byte arrays, and print renders every field as an indented text block.
 * AsnPfmSDHEventList calls serialize, deserialize and print(os, n) on each of its elements.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Define the struct for perform event
*/
@Deprecated
public class AsnPfmSDHEvent implements FStruct
{
  // ASN: evtID INTEGER
  public int evtID;

  // ASN: evtName OCTET STRING
  public byte[] evtName;

  // ASN: groupID INTEGER
  public int groupID;

  // ASN: fbType INTEGER
  public int fbType;

  // ASN: mainType INTEGER
  public int mainType;

  // ASN: subType INTEGER
  public int subType;

  // ASN: exType INTEGER
  public int exType;

  // ASN: thrType INTEGER
  public int thrType;

  // ASN: isUAT INTEGER
  public int isUAT;

  // ASN: minThr15mL OCTET STRING
  public byte[] minThr15mL;

  // ASN: maxThr15mL OCTET STRING
  public byte[] maxThr15mL;

  // ASN: minThr15mH OCTET STRING
  public byte[] minThr15mH;

  // ASN: maxThr15mH OCTET STRING
  public byte[] maxThr15mH;

  // ASN: minThr24h OCTET STRING
  public byte[] minThr24h;

  // ASN: maxThr24h OCTET STRING
  public byte[] maxThr24h;

  // ASN: dftThr15mL OCTET STRING
  public byte[] dftThr15mL;

  // ASN: dftThr15mH OCTET STRING
  public byte[] dftThr15mH;

  // ASN: dftThr24h OCTET STRING
  public byte[] dftThr24h;

  // ASN: unit OCTET STRING
  public byte[] unit;

  // ASN: unitName OCTET STRING
  public byte[] unitName;

  // ASN: fstType INTEGER
  public int fstType;

  // ASN: pmName OCTET STRING
  public byte[] pmName;

  /** Constructs a new AsnPfmSDHEvent object. */
  public AsnPfmSDHEvent()
  {
  }

  /**
  * Clone an object.
  *
  * @param arg the AsnPfmSDHEvent object which should be cloned
  */
  public AsnPfmSDHEvent(AsnPfmSDHEvent arg)
  {
    // Integers are copied by value, and every byte array below gets a new array, so later changes
    // to the source's arrays do not reach this copy.
    this.evtID = arg.evtID;

    // arg and each of its thirteen byte arrays must be non-null, because .length is read here and
    // in each block below, and a null one throws NullPointerException.
    this.evtName = new byte [arg.evtName.length];

    // For example, a 5-byte evtName gives a new 5-byte array holding the same bytes at offsets 0
    // to 4; a zero-length source gives a zero-length copy.
    System.arraycopy(arg.evtName,0,this.evtName,0,arg.evtName.length);

    this.groupID = arg.groupID;

    this.fbType = arg.fbType;

    this.mainType = arg.mainType;

    this.subType = arg.subType;

    this.exType = arg.exType;

    this.thrType = arg.thrType;

    this.isUAT = arg.isUAT;

    // The nine threshold arrays follow the same allocate-then-copy pattern, so each copy's length
    // matches its source exactly.
    this.minThr15mL = new byte [arg.minThr15mL.length];

    System.arraycopy(arg.minThr15mL,0,this.minThr15mL,0,arg.minThr15mL.length);

    this.maxThr15mL = new byte [arg.maxThr15mL.length];

    System.arraycopy(arg.maxThr15mL,0,this.maxThr15mL,0,arg.maxThr15mL.length);

    this.minThr15mH = new byte [arg.minThr15mH.length];

    System.arraycopy(arg.minThr15mH,0,this.minThr15mH,0,arg.minThr15mH.length);

    this.maxThr15mH = new byte [arg.maxThr15mH.length];

    System.arraycopy(arg.maxThr15mH,0,this.maxThr15mH,0,arg.maxThr15mH.length);

    this.minThr24h = new byte [arg.minThr24h.length];

    System.arraycopy(arg.minThr24h,0,this.minThr24h,0,arg.minThr24h.length);

    this.maxThr24h = new byte [arg.maxThr24h.length];

    System.arraycopy(arg.maxThr24h,0,this.maxThr24h,0,arg.maxThr24h.length);

    this.dftThr15mL = new byte [arg.dftThr15mL.length];

    System.arraycopy(arg.dftThr15mL,0,this.dftThr15mL,0,arg.dftThr15mL.length);

    this.dftThr15mH = new byte [arg.dftThr15mH.length];

    System.arraycopy(arg.dftThr15mH,0,this.dftThr15mH,0,arg.dftThr15mH.length);

    this.dftThr24h = new byte [arg.dftThr24h.length];

    System.arraycopy(arg.dftThr24h,0,this.dftThr24h,0,arg.dftThr24h.length);

    this.unit = new byte [arg.unit.length];

    System.arraycopy(arg.unit,0,this.unit,0,arg.unit.length);

    this.unitName = new byte [arg.unitName.length];

    System.arraycopy(arg.unitName,0,this.unitName,0,arg.unitName.length);

    // The order of assignments in this constructor does not affect the result; only serialize and
    // deserialize depend on field order.
    this.fstType = arg.fstType;

    this.pmName = new byte [arg.pmName.length];

    System.arraycopy(arg.pmName,0,this.pmName,0,arg.pmName.length);
  }

  /**
  * Serializes the object.
  *
  * @param enc The Encoder which should be used.
  * @exception FStruException
  */
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_nr = 0;
    // serializeSequence opens the enclosing sequence and returns a handle, which is later passed
    // to finishedBy to close this same sequence.
    seq_nr = enc.serializeSequence();

    // The 22 fields are written in declaration order, mixing INTEGER and OCTET STRING calls.
    // deserialize reads them with matching calls at the same positions, so reordering one method
    // without the other would decode values into the wrong fields.
    enc.serializeInteger(this.evtID);
                enc.serializeOctetString(this.evtName);
            enc.serializeInteger(this.groupID);
            enc.serializeInteger(this.fbType);
            enc.serializeInteger(this.mainType);
            enc.serializeInteger(this.subType);
            enc.serializeInteger(this.exType);
                enc.serializeInteger(this.thrType);
            enc.serializeInteger(this.isUAT);
                enc.serializeOctetString(this.minThr15mL);
                enc.serializeOctetString(this.maxThr15mL);
                enc.serializeOctetString(this.minThr15mH);
                enc.serializeOctetString(this.maxThr15mH);
                enc.serializeOctetString(this.minThr24h);
                enc.serializeOctetString(this.maxThr24h);
                enc.serializeOctetString(this.dftThr15mL);
                enc.serializeOctetString(this.dftThr15mH);
                enc.serializeOctetString(this.dftThr24h);
                enc.serializeOctetString(this.unit);
                enc.serializeOctetString(this.unitName);
            enc.serializeInteger(this.fstType);
                enc.serializeOctetString(this.pmName);
                // Closes the sequence opened above with the handle from serializeSequence; it
                // comes after the last field so that all 22 fields fall inside it.
                enc.finishedBy(seq_nr);
  }

  /**
  * Deserializes the object.
  *
  * @param dec The Decoder which should be used.
  * @exception FStruException
  */
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_nr = 0;
    // deserializeSequence enters the sequence written by serialize and returns the handle that is
    // later given to finishedBy.
    seq_nr = dec.deserializeSequence();

    // Each field is overwritten rather than merged, and byte arrays are replaced by the arrays the
    // decoder returns. The type read at each position must match what serialize wrote there; for
    // example, the second value is the OCTET STRING for evtName.
    this.evtID = dec.deserializeIntegerAsInt();
                this.evtName = dec.deserializeOctetString();
            this.groupID = dec.deserializeIntegerAsInt();
            this.fbType = dec.deserializeIntegerAsInt();
            this.mainType = dec.deserializeIntegerAsInt();
            this.subType = dec.deserializeIntegerAsInt();
            this.exType = dec.deserializeIntegerAsInt();
                this.thrType = dec.deserializeIntegerAsInt();
            this.isUAT = dec.deserializeIntegerAsInt();
                this.minThr15mL = dec.deserializeOctetString();
                this.maxThr15mL = dec.deserializeOctetString();
                this.minThr15mH = dec.deserializeOctetString();
                this.maxThr15mH = dec.deserializeOctetString();
                this.minThr24h = dec.deserializeOctetString();
                this.maxThr24h = dec.deserializeOctetString();
                this.dftThr15mL = dec.deserializeOctetString();
                this.dftThr15mH = dec.deserializeOctetString();
                this.dftThr24h = dec.deserializeOctetString();
                this.unit = dec.deserializeOctetString();
                this.unitName = dec.deserializeOctetString();
            this.fstType = dec.deserializeIntegerAsInt();
                this.pmName = dec.deserializeOctetString();
                // Called after pmName, the last of the 22 fields, to leave the sequence entered
                // above.
                dec.finishedBy(seq_nr);
  }

  /**
  * Prints the value in a user readable form.
  *
  * @param os The PrintStream which should be used.
  * @param n The indent of the rendering.
  */
  public void print(PrintStream os, int n)
  {
    // The header and opening-brace lines are printed without indentation whatever n is; only the
    // field lines and the closing brace use n.
    os.println("-- asn file name: AsnPfmSDHEvent --");
    os.println("{ -- SEQUENCE --");
    // Each field line is indented by n+2 spaces. With n = 2, fields start after four spaces and
    // the closing brace after two.
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("evtID = ");
    os.print(this.evtID);

    // The comma and line break for the previous field are printed before the next field's
    // indentation, so every field but the last ends with a comma.
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("evtName = ");
    try {
      // A new FormatedOutputStream wraps os for each OCTET STRING field. If writing through it
      // throws IOException, a placeholder text is printed instead and printing continues with the
      // next field.
      new net.quarania.util.FormatedOutputStream(os).write(this.evtName);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("groupID = ");
    os.print(this.groupID);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("fbType = ");
    os.print(this.fbType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("mainType = ");
    os.print(this.mainType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("subType = ");
    os.print(this.subType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("exType = ");
    os.print(this.exType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("thrType = ");
    os.print(this.thrType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("isUAT = ");
    os.print(this.isUAT);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("minThr15mL = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.minThr15mL);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("maxThr15mL = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.maxThr15mL);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("minThr15mH = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.minThr15mH);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("maxThr15mH = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.maxThr15mH);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("minThr24h = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.minThr24h);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("maxThr24h = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.maxThr24h);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("dftThr15mL = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.dftThr15mL);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("dftThr15mH = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.dftThr15mH);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("dftThr24h = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.dftThr24h);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("unit = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.unit);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("unitName = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.unitName);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("fstType = ");
    os.print(this.fstType);

    os.println(',');
    for (int ii=0; ii<n+2; ii++) { os.print(' '); }
    os.print("pmName = ");
    try {
      new net.quarania.util.FormatedOutputStream(os).write(this.pmName);
    } catch (java.io.IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    // pmName is the last field, so it ends with a bare line break instead of a comma.
    os.println();
    for (int ii=0; ii<n; ii++) { os.print(' '); }
    // No line break follows the closing brace, so a caller such as AsnPfmSDHEventList.print adds
    // its own comma or newline after it.
    os.print('}');
  }

  /**
  * Prints the values in a user readable form.
  *
  * @param os The PrintStream which should be used.
  */
  public void print(PrintStream os)
  {
    // Renders with no extra indentation, putting the fields at two spaces and the closing brace at
    // column zero.
    print(os,0);
  }
}
