/*
 * Holds one record made of a monitored-object id, a period, an end time, an event id and a value,
 * plus five optional fields where null means absent. serialize writes the five fixed fields in
 * order, then each optional field present, each under its own implicit tag. deserialize reads them
 * in the same order and uses isNextOptional to decide whether each optional field is present.
 * print writes a readable form, showing octet strings through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmBsHisDataRecord implements FStruct{
  public AsnPfmMonObjID moID = new AsnPfmMonObjID();

  public int      period;
  public AsnDateTimeType endTime = new AsnDateTimeType();
  public int      eventID;
  public byte[]      value;
  /**
   * Null means absent: serialize skips the field, and deserialize leaves it null when the encoded
   * record lacks it.
   */
  public BigInteger      valid = null;
  public BigInteger      evtIDmax = null;
  public byte[]      maxvalue = null;
  public BigInteger      evtIDmin = null;
  public byte[]      minvalue = null;

  public AsnPfmBsHisDataRecord(){
  }

  public AsnPfmBsHisDataRecord(AsnPfmBsHisDataRecord other) {
    moID = new AsnPfmMonObjID(other.moID);
    period = other.period;
    endTime = new AsnDateTimeType(other.endTime);
    eventID = other.eventID;
    // value is copied without a null check, so the source record must have a non-null value.
    value = new byte[other.value.length];
    System.arraycopy(other.value, 0, value, 0, other.value.length);
    // BigInteger is immutable, so sharing the reference needs no copy, while the byte arrays are
    // copied because arrays can be changed in place.
    valid = other.valid;
    evtIDmax = other.evtIDmax;
    // optional fields may be absent
    if (other.maxvalue != null) {
      maxvalue = new byte[other.maxvalue.length];
      System.arraycopy(other.maxvalue, 0, maxvalue, 0, other.maxvalue.length);
    }
    evtIDmin = other.evtIDmin;
    if (other.minvalue != null) {
      minvalue = new byte[other.minvalue.length];
      System.arraycopy(other.minvalue, 0, minvalue, 0, other.minvalue.length);
    }
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    moID.serialize(enc);
    enc.serializeInteger(period);
    endTime.serialize(enc);
    enc.serializeInteger(eventID);
    enc.serializeOctetString( value );
    if ( valid != null ) {
    // Each optional field gets a distinct implicit tag, differing in the second buildTag argument
    // from 1 to 5. This is how the decoder tells which optional fields were written when some are
    // missing.
    enc.setNextImplicit( Encoder.buildTag(2,1) );
    enc.serializeInteger( valid );

    }
    if ( evtIDmax != null ) {
    enc.setNextImplicit( Encoder.buildTag(2,2) );
    enc.serializeInteger( evtIDmax );

    }
    if ( maxvalue != null ) {
    enc.setNextImplicit( Encoder.buildTag(2,3) );
    enc.serializeOctetString( maxvalue );

    }
    if ( evtIDmin != null ) {
    enc.setNextImplicit( Encoder.buildTag(2,4) );
    enc.serializeInteger( evtIDmin );

    }
    if ( minvalue != null ) {
    enc.setNextImplicit( Encoder.buildTag(2,5) );
    enc.serializeOctetString( minvalue );

    }
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    moID.deserialize(dec);
    period = dec.deserializeIntegerAsInt();
    endTime.deserialize(dec);
    eventID = dec.deserializeIntegerAsInt();
    value = dec.deserializeOctetString();
    // When isNextOptional reports false, the field is taken as present: the same implicit tag is
    // set and the value is read. Otherwise the field keeps its prior value, which is null on a new
    // record. These checks must follow the tag order used in serialize.
    if ( !dec.isNextOptional( Decoder.buildTag(2,1) ))
    {  dec.setNextImplicit( Decoder.buildTag(2,1) );
      valid = dec.deserializeInteger();

    }
    if ( !dec.isNextOptional( Decoder.buildTag(2,2) ))
    {  dec.setNextImplicit( Decoder.buildTag(2,2) );
      evtIDmax = dec.deserializeInteger();

    }
    if ( !dec.isNextOptional( Decoder.buildTag(2,3) ))
    {  dec.setNextImplicit( Decoder.buildTag(2,3) );
      maxvalue = dec.deserializeOctetString();

    }
    if ( !dec.isNextOptional( Decoder.buildTag(2,4) ))
    {  dec.setNextImplicit( Decoder.buildTag(2,4) );
      evtIDmin = dec.deserializeInteger();

    }
    if ( !dec.isNextOptional( Decoder.buildTag(2,5) ))
    {  dec.setNextImplicit( Decoder.buildTag(2,5) );
      minvalue = dec.deserializeOctetString();

    }
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    os.println("-- asn file name: AsnPfmBsHisDataRecord --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("moID = "); moID.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("period = "); os.print(period); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("endTime = "); endTime.print(os,indent+2); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("eventID = "); os.print(eventID); os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    // new String(value) decodes the bytes with the platform default charset, and value must be
    // non-null here.
    os.print("value = "); os.print(new String(value)); os.println(',');
    if ( valid != null ) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("valid = "); os.print(valid.toString());
    os.println();

    } os.println(',');
    if ( evtIDmax != null ) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("evtIDMax = "); os.print(evtIDmax.toString());
    os.println();

    } os.println(',');
    if ( maxvalue != null ) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("maxvalue = ");
    // FormatedOutputStream writes the octet string in its own format. If that write throws an
    // IOException, a placeholder text is printed instead.
    try {
    new FormatedOutputStream(os).write(maxvalue);
    } catch(IOException ex) {
      os.print("( unprintable OCTET STRING value )"); }

    } os.println(',');
    if ( evtIDmin != null ) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("evtIDmin = "); os.print(evtIDmin.toString());
    os.println();

    } os.println(',');
    if ( minvalue != null ) {
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("minvalue = ");
    try {
    new FormatedOutputStream(os).write(minvalue);
    } catch(IOException ex) {
      os.print("( unprintable OCTET STRING value )"); }

    }
    // Ends the last field line so the closing brace starts a new line at the caller's indent.
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os )
  {
    print(os,0);
  }
}
