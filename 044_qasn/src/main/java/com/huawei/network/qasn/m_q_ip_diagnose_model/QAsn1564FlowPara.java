/*
 * Holds one flow's optional parameters, converts them to and from an encoded SEQUENCE through an
 * Encoder and a Decoder, and prints them as readable text. A null field means the element is
 * absent. serialize writes only non-null fields, each under an implicit tag whose second number
 * matches that field's bracketed index in the definition above. deserialize reads the fields back
 * in the same index order, so both methods and the definition must keep one order. The copy
 * constructor copies byte arrays and rebuilds list fields through their own copy constructors, and
 * toString renders the text form produced by print.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
    QAsn1564FlowPara ::= SEQUENCE
    { 
        poAgeTime                 [0] INTEGER OPTIONAL,
        poCir                     [1] OCTET STRING OPTIONAL,
        poEir                     [2] OCTET STRING OPTIONAL,
        poFlr                     [3] INTEGER OPTIONAL,
        poFtd                     [4] INTEGER OPTIONAL,
        poFdv                     [5] INTEGER OPTIONAL,
        poColorAwareMode          [6] INTEGER OPTIONAL,
        poColorPriorityType       [7] INTEGER OPTIONAL,
        poGreenValueList          [8] QAsnTinyIntList OPTIONAL,
        poYellowValueList         [9] QAsnTinyIntList OPTIONAL,
        poDescription             [10] OCTET STRING OPTIONAL,
        poDataLengthList          [11] QAsnTinyIntList OPTIONAL,
        poConfigDurationTime      [12] INTEGER OPTIONAL,
        poPerfDurationTime        [13] INTEGER OPTIONAL,
        poUDPSrcPortNumList       [14] QAsnTinyIntList OPTIONAL,
        poUDPSinkPortNumList      [15] QAsnTinyIntList OPTIONAL,
        poOperMask                [16] INTEGER OPTIONAL,
        poExAttrList              [17] QAsnNVSList OPTIONAL
    } --SEQUENCE--
*/
public class QAsn1564FlowPara implements FStruct {
  
  /**
   * Every field starts as null, and null is what keeps it out of the encoding and out of print, so
   * clearing a field to null removes it from both.
   */
  public Integer poAgeTime = null;
  /**
   * Octet-string fields hold raw bytes, and print renders them through FStruFormat.convertToString
   * rather than as text.
   */
  public byte[]  poCir = null;
  public byte[]  poEir = null;
  public Integer poFlr = null;
  public Integer poFtd = null;
  public Integer poFdv = null;
  public Integer poColorAwareMode = null;
  public Integer poColorPriorityType = null;
  /**
   * List fields are nested structures that serialize, deserialize and print themselves; this class
   * only adds the tag and the label.
   */
  public QAsnTinyIntList poGreenValueList = null;
  public QAsnTinyIntList poYellowValueList = null;
  public byte[]  poDescription = null;
  public QAsnTinyIntList poDataLengthList = null;
  public Integer poConfigDurationTime = null;
  public Integer poPerfDurationTime = null;
  public QAsnTinyIntList poUDPSrcPortNumList = null;
  public QAsnTinyIntList poUDPSinkPortNumList = null;  
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;
  
  /** Constructor */
  public QAsn1564FlowPara () {
  }
  
  /** Constructor */
  public QAsn1564FlowPara (QAsn1564FlowPara param) {
    // Reads param at once, so a null argument throws NullPointerException. Integer values are
    // shared rather than copied, which is harmless because Integer is immutable.
    if(param.poAgeTime != null){
      poAgeTime = param.poAgeTime;
    }
    if(param.poCir != null){
      // The new array has the same length as the source, so an empty array is copied as an empty
      // array, not as null, and still gets encoded.
      poCir = new byte[param.poCir.length];
      System.arraycopy (param.poCir, 0, this.poCir, 0, param.poCir.length);
    }
    if(param.poEir != null){
      poEir = new byte[param.poEir.length];
      System.arraycopy (param.poEir, 0, this.poEir, 0, param.poEir.length);
    }
    if(param.poFlr != null){
      poFlr = param.poFlr;
    }
    if(param.poFtd != null){
      poFtd = param.poFtd;
    }
    if(param.poFdv != null){
      poFdv = param.poFdv;
    }
    if(param.poColorAwareMode != null){
      poColorAwareMode = param.poColorAwareMode;
    }
    if(param.poColorPriorityType != null){
      poColorPriorityType = param.poColorPriorityType;
    }
    if(param.poGreenValueList != null){
      // Each list is rebuilt through its own copy constructor instead of sharing param's
      // reference.
      poGreenValueList = new QAsnTinyIntList(param.poGreenValueList);
    }
    if(param.poYellowValueList != null){
      poYellowValueList = new QAsnTinyIntList(param.poYellowValueList);
    }
    if(param.poDescription != null){
      poDescription = new byte[param.poDescription.length];
      System.arraycopy (param.poDescription, 0, this.poDescription, 0, param.poDescription.length);
    }
    if(param.poDataLengthList != null){
      poDataLengthList = new QAsnTinyIntList(param.poDataLengthList);
    }
    if(param.poConfigDurationTime != null){
      poConfigDurationTime = param.poConfigDurationTime;
    }
    if(param.poPerfDurationTime != null){
      poPerfDurationTime = param.poPerfDurationTime;
    }
    if(param.poUDPSrcPortNumList != null){
      poUDPSrcPortNumList = new QAsnTinyIntList(param.poUDPSrcPortNumList);
    }
    if(param.poUDPSinkPortNumList != null){
      poUDPSinkPortNumList = new QAsnTinyIntList(param.poUDPSinkPortNumList);
    }
    if(param.poOperMask != null){
      poOperMask = param.poOperMask;
    }
    if(param.poExAttrList != null){
      poExAttrList = new QAsnNVSList(param.poExAttrList);
    }
  }

  /** Serializing */
  public void serialize (Encoder enc) throws FStruException {
    // serializeSequence returns a number that finishedBy needs at the end to close this same
    // sequence, so every field write must sit between those two calls.
    int seq_nr = enc.serializeSequence ();
    if(this.poAgeTime != null)
    {
      // setNextImplicit must come directly before the write it applies to, giving that value the
      // field's tag; the same pairing repeats for each field below.
      enc.setNextImplicit (Encoder.buildTag (2,0));
      // BigInteger.valueOf widens the int to long, so every int value, negatives included, is
      // encoded exactly; for example -1 goes out as INTEGER -1.
      enc.serializeInteger (BigInteger.valueOf(poAgeTime));
    }
    if(this.poCir != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,1));
      // The array is written as it stands; an empty array still produces an element with the tag
      // and a zero-length value.
      enc.serializeOctetString (poCir);
    }
    if(this.poEir != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,2));
      enc.serializeOctetString (poEir);
    }
    if(this.poFlr != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,3));
      enc.serializeInteger (BigInteger.valueOf(poFlr));
    }
    if(this.poFtd != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,4));
      enc.serializeInteger (BigInteger.valueOf(poFtd));
    }
    if(this.poFdv != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,5));
      enc.serializeInteger (BigInteger.valueOf(poFdv));
    }
    if(this.poColorAwareMode != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,6));
      enc.serializeInteger (BigInteger.valueOf(poColorAwareMode));
    }
    if(this.poColorPriorityType != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,7));
      enc.serializeInteger (BigInteger.valueOf(poColorPriorityType));
    }
    if(this.poGreenValueList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,8));
      // The pending implicit tag is left for the list's own serialize to pick up when it writes
      // its outer encoding.
      poGreenValueList.serialize(enc);
    }
    if(this.poYellowValueList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,9));
      poYellowValueList.serialize(enc);
    }
    if(this.poDescription != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,10));
      enc.serializeOctetString (poDescription);
    }
    if(this.poDataLengthList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,11));
      poDataLengthList.serialize(enc);
    }
    if(this.poConfigDurationTime != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,12));
      enc.serializeInteger (BigInteger.valueOf(poConfigDurationTime));
    }
    if(this.poPerfDurationTime != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,13));
      enc.serializeInteger (BigInteger.valueOf(poPerfDurationTime));
    }
    if(this.poUDPSrcPortNumList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,14));
      poUDPSrcPortNumList.serialize(enc);
    }
    if(this.poUDPSinkPortNumList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,15));
      poUDPSinkPortNumList.serialize(enc);
    }
    if(this.poOperMask != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,16));
      enc.serializeInteger (BigInteger.valueOf(poOperMask));
    }
    if(this.poExAttrList != null)
    {
      enc.setNextImplicit (Encoder.buildTag (2,17));
      // This is the last element in index order; anything added to the definition after index 17
      // must be written after this point and read at the same point in deserialize.
      poExAttrList.serialize(enc);
    }
    // Closes the sequence opened at the top, using the number that serializeSequence returned.
    enc.finishedBy (seq_nr);
  }
  /** Deserializing */
  public void deserialize (Decoder dec) throws FStruException {
    // Fields not found in the input are left untouched, not reset to null, so an instance reused
    // for decoding keeps earlier values for those fields.
    int seq_nr = dec.deserializeSequence ();
    // The field is read only when isNextOptional returns false for its tag; the checks must run in
    // ascending tag order to match the encoding.
    if (!dec.isNextOptional(Decoder.buildTag (2,0)))
    {
      // The field is preset to 0, so if deserializeInteger returns null it ends as 0 rather than
      // staying absent. intValue keeps only the low 32 bits; for example a decoded 4294967301
      // becomes 5.
      poAgeTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,0));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poAgeTime = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,1)))
    {
      dec.setNextImplicit(Decoder.buildTag (2,1));
      // The decoder's returned array is stored directly, without a copy.
      this.poCir = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,2)))
    {
      dec.setNextImplicit(Decoder.buildTag (2,2));
      this.poEir = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,3)))
    {
      poFlr = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,3));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poFlr = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,4)))
    {
      poFtd = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,4));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poFtd = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,5)))
    {
      this.poFdv = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,5));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poFdv = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,6)))
    {
      poColorAwareMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,6));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poColorAwareMode = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,7)))
    {
      poColorPriorityType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,7));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poColorPriorityType = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,8)))
    {
      // An empty list is created first and then filled by its own deserialize, which consumes the
      // implicit tag set just before.
      poGreenValueList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag (2,8));
      poGreenValueList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,9)))
    {
      poYellowValueList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag (2,9));
      poYellowValueList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,10)))
    {
      dec.setNextImplicit(Decoder.buildTag (2,10));
      // Like the other octet strings, the description keeps the exact bytes decoded, with no
      // character conversion at this point.
      this.poDescription = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,11)))
    {
      poDataLengthList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag (2,11));
      poDataLengthList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,12)))
    {
      // Same pattern as poAgeTime: it defaults to 0 when the decoder returns null and is truncated
      // to 32 bits otherwise.
      poConfigDurationTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,12));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poConfigDurationTime = helper.intValue();
      }
    }
     if (!dec.isNextOptional(Decoder.buildTag (2,13)))
    {
      poPerfDurationTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,13));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poPerfDurationTime = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,14)))
    {
      poUDPSrcPortNumList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag (2,14));
      poUDPSrcPortNumList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,15)))
    {
      poUDPSinkPortNumList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag (2,15));
      poUDPSinkPortNumList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,16)))
    {
      // As with the other INTEGER fields, a value wider than int keeps only its low 32 bits; for
      // example 4294967299 becomes 3.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag (2,16));
      BigInteger helper = dec.deserializeInteger ();
      if(null != helper){
        this.poOperMask = helper.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag (2,17)))
    {
      // Index 17 is the final optional element, so this is the last read before the sequence is
      // closed.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag (2,17));
      poExAttrList.deserialize(dec);
    }
    // Closes the sequence opened by deserializeSequence, using its returned number.
    dec.finishedBy (seq_nr);
  }
  /**
   * The opening brace is printed without indent because a nested value starts right after its
   * "name = " label. Each present field gets its own line, indented by indent + 2 and ending with
   * a comma. With indent 0 and only poFlr set to 3, the output is "{ -- SEQUENCE --", then "
   * poFlr = 3,", then "}".
   */
  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    if (poAgeTime != null) {
      // The same indent loop repeats for every field, so changing the layout means changing each
      // copy.
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poAgeTime = ");
      os.print (poAgeTime.toString());
      os.println (',');
    }
    if (poCir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poCir = ");
      // Bytes are shown through FStruFormat.convertToString rather than by Object.toString, which
      // would only print the array identity.
      os.print (FStruFormat.convertToString (poCir));
      os.println (',');
    }
    if (poEir != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poEir = ");
      os.print (FStruFormat.convertToString (poEir));
      os.println (',');
    }
    if (poFlr != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poFlr = ");
      os.print (poFlr.toString());
      os.println (',');
    }
    if (poFtd != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poFtd = ");
      os.print (poFtd.toString());
      os.println (',');
    }
    if (poFdv != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poFdv = ");
      os.print (poFdv.toString());
      os.println (',');
    }
    if (poColorAwareMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poColorAwareMode = ");
      os.print (poColorAwareMode.toString());
      os.println (',');
    }
    if (poColorPriorityType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poColorPriorityType = ");
      os.print (poColorPriorityType.toString());
      os.println (',');
    }
    if (poGreenValueList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poGreenValueList = ");
      // The nested list receives indent + 2, the column of this field's name, as its base indent.
      poGreenValueList.print (os, indent + 2);
      os.println (',');
    }
    if (poYellowValueList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poYellowValueList = ");
      poYellowValueList.print (os, indent + 2);
      os.println (',');
    }
    if (poDescription != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poDescription = ");
      os.print(FStruFormat.convertToString (poDescription));
      os.println (',');
    }
    if (poDataLengthList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poDataLengthList = ");
      poDataLengthList.print (os, indent + 2);
      os.println (',');
    }
    if (poConfigDurationTime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poConfigDurationTime = ");
      os.print (poConfigDurationTime.toString());
      os.println (',');
    }
    if (poPerfDurationTime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poPerfDurationTime = ");
      os.print (poPerfDurationTime.toString());
      os.println (',');
    }
    if (poUDPSrcPortNumList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poUDPSrcPortNumList = ");
      poUDPSrcPortNumList.print (os, indent + 2);
      os.println (',');
    }
    if (poUDPSinkPortNumList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poUDPSinkPortNumList = ");
      poUDPSinkPortNumList.print (os, indent + 2);
      os.println (',');
    }
    if (poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poOperMask = ");
      os.print (poOperMask.toString());
      os.println (',');
    }
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print (' ');
      }
      os.print ("poExAttrList = ");
      poExAttrList.print (os, indent + 2);
      // This field ends with a bare newline instead of a comma because it is printed last; when it
      // is null, the previous field's trailing comma stays before the closing brace.
      os.println ();
    }
    // The closing brace goes at the caller's indent, lining up with the line that holds this
    // value's label.
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');
    }
    // No newline follows the brace, so an enclosing print can add a comma right after it.
    os.print ('}');
  }
  /** Printing */
  public void print (PrintStream os) {
    // The top-level form uses indent 0, so fields sit two spaces in and the brace sits at column
    // zero.
    print (os, 0);
  }
  /** Stringify */
  @Override
  public String toString () {
    // The text is collected in memory; closing the PrintStream flushes it before the buffer is
    // read, and both the stream and baos.toString use the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
