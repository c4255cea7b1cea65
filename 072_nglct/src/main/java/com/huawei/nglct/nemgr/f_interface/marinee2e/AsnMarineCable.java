/*
 * Carries one cable record, a source end and a sink end each with a type, station ID and
 * byte-string names, plus cable-wide values, and converts it to and from an fstru SEQUENCE.
 * serialize and deserialize walk the fields in one fixed order, with no field names in the
 * encoding, so the two methods must keep the same order. That order puts cable20Resistance before
 * curtemperature, unlike the field declarations. print writes each field as "name = value" on its
 * own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineCable
  implements FStruct
{
  // attributes
  public BigInteger cableID;
  /**
   * Integer fields are null until assigned or decoded; each byte array holds a string's raw octets
   * with no character encoding applied.
   */
  public BigInteger srcType;
  public BigInteger srcStationID;
  public byte[] srcStationName;
  public byte[] srcNodeName;
  public byte[] srcBuPortName;
  public BigInteger sinkType;
  public BigInteger sinkStationID;
  public byte[] sinkStationName;
  public byte[] sinkNodeName;
  public byte[] sinkBuPortName;
  public byte[] cableName;
  public BigInteger rptNum;
  public BigInteger faultType;
  public byte[] cableMemo;
  public BigInteger cableLen;
  public BigInteger cableResistance;
  public BigInteger curtemperature;
  public BigInteger cable20Resistance;

  // constructors
  public AsnMarineCable() {}
  /**
   * BigInteger values are immutable, so sharing the references is enough, while each byte array is
   * copied into a new array so later byte changes on either object stay separate. Every byte array
   * in arg must be non-null, or reading its length throws NullPointerException.
   */
  public AsnMarineCable(AsnMarineCable arg)
  {
    cableID = (BigInteger)arg.cableID;
    srcType = (BigInteger)arg.srcType;
    srcStationID = (BigInteger)arg.srcStationID;
    srcStationName = new byte[arg.srcStationName.length];
    System.arraycopy(arg.srcStationName,0,this.srcStationName,0,arg.srcStationName.length);
    srcNodeName = new byte[arg.srcNodeName.length];
    System.arraycopy(arg.srcNodeName,0,this.srcNodeName,0,arg.srcNodeName.length);
    srcBuPortName = new byte[arg.srcBuPortName.length];
    System.arraycopy(arg.srcBuPortName,0,this.srcBuPortName,0,arg.srcBuPortName.length);
    sinkType = (BigInteger)arg.sinkType;
    sinkStationID = (BigInteger)arg.sinkStationID;
    sinkStationName = new byte[arg.sinkStationName.length];
    System.arraycopy(arg.sinkStationName,0,this.sinkStationName,0,arg.sinkStationName.length);
    sinkNodeName = new byte[arg.sinkNodeName.length];
    System.arraycopy(arg.sinkNodeName,0,this.sinkNodeName,0,arg.sinkNodeName.length);
    sinkBuPortName = new byte[arg.sinkBuPortName.length];
    System.arraycopy(arg.sinkBuPortName,0,this.sinkBuPortName,0,arg.sinkBuPortName.length);
    cableName = new byte[arg.cableName.length];
    System.arraycopy(arg.cableName,0,this.cableName,0,arg.cableName.length);
    rptNum = (BigInteger)arg.rptNum;
    faultType = (BigInteger)arg.faultType;
    cableMemo = new byte[arg.cableMemo.length];
    System.arraycopy(arg.cableMemo,0,this.cableMemo,0,arg.cableMemo.length);
    cableLen = (BigInteger)arg.cableLen;
    cableResistance = (BigInteger)arg.cableResistance;
    // Assignment order here differs from serialize but has no effect, since each line sets an
    // independent field.
    cable20Resistance = (BigInteger)arg.cable20Resistance;
    curtemperature = (BigInteger)arg.curtemperature;
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_nr = enc.serializeSequence();
    // elements
    enc.serializeInteger(this.cableID);
    enc.serializeInteger(this.srcType);
    enc.serializeInteger(this.srcStationID);
    // Name fields go out as octet strings, written from the raw bytes as they stand.
    enc.serializeOctetString(this.srcStationName);
    enc.serializeOctetString(this.srcNodeName);
    enc.serializeOctetString(this.srcBuPortName);
    enc.serializeInteger(this.sinkType);
    enc.serializeInteger(this.sinkStationID);
    enc.serializeOctetString(this.sinkStationName);
    enc.serializeOctetString(this.sinkNodeName);
    enc.serializeOctetString(this.sinkBuPortName);
    enc.serializeOctetString(this.cableName);
    enc.serializeInteger(this.rptNum);
    enc.serializeInteger(this.faultType);
    enc.serializeOctetString(this.cableMemo);
    enc.serializeInteger(this.cableLen);
    enc.serializeInteger(this.cableResistance);
    // cable20Resistance is written before curtemperature here and read in the same order in
    // deserialize; changing one method alone would load each value into the other field.
    enc.serializeInteger(this.cable20Resistance);
    enc.serializeInteger(this.curtemperature);
    // finish
    enc.finishedBy(seq_nr);
  }

  /**
   * Replaces every field with a freshly decoded value, reading in exactly the order serialize
   * writes, and closes the sequence only after the last field.
   */
  public void deserialize(Decoder dec)
     throws FStruException
  {
    // start
    int seq_nr = dec.deserializeSequence();
    // elements
    this.cableID = dec.deserializeInteger();
    this.srcType = dec.deserializeInteger();
    this.srcStationID = dec.deserializeInteger();
    this.srcStationName = dec.deserializeOctetString();
    this.srcNodeName = dec.deserializeOctetString();
    this.srcBuPortName = dec.deserializeOctetString();
    this.sinkType = dec.deserializeInteger();
    this.sinkStationID = dec.deserializeInteger();
    this.sinkStationName = dec.deserializeOctetString();
    this.sinkNodeName = dec.deserializeOctetString();
    this.sinkBuPortName = dec.deserializeOctetString();
    this.cableName = dec.deserializeOctetString();
    this.rptNum = dec.deserializeInteger();
    this.faultType = dec.deserializeInteger();
    this.cableMemo = dec.deserializeOctetString();
    this.cableLen = dec.deserializeInteger();
    this.cableResistance = dec.deserializeInteger();
    this.cable20Resistance = dec.deserializeInteger();
    this.curtemperature = dec.deserializeInteger();
    // finish
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Fields are indented by indent+2 spaces; with indent 2, each field line starts after 4 spaces
   * and the closing brace after 2. Integers print through BigInteger.toString, so a null integer
   * field throws NullPointerException. Octet strings are written through a FormatedOutputStream
   * wrapped around os, and a fixed placeholder is printed instead if that write throws
   * IOException.
   */
  public void print(PrintStream os, int indent)
  {
    // start
    os.println("{ -- SEQUENCE --");
    // elements
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cableID = ");
  	os.print(cableID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("srcType = ");
  	os.print(srcType.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("srcStationID = ");
  	os.print(srcStationID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("srcStationName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(srcStationName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("srcNodeName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(srcNodeName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("srcBuPortName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(srcBuPortName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("sinkType = ");
  	os.print(sinkType.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("sinkStationID = ");
  	os.print(sinkStationID.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("sinkStationName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(sinkStationName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("sinkNodeName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(sinkNodeName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("sinkBuPortName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(sinkBuPortName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cableName = ");
  	try
  	{
  		new FormatedOutputStream(os).write(cableName);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	os.println(',');
	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("rptNum = ");
  	os.print(rptNum.toString());
  	os.println(',');
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("faultType = ");
  	os.print(faultType.toString());
  	os.println(',');
	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cableMemo = ");
  	try
  	{
  		new FormatedOutputStream(os).write(cableMemo);
  	} catch(IOException ex) {os.print("( unprintable OCTET STRING value )");}
  	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cableLen = ");
  	os.print(cableLen.toString());
  	os.println(',');
	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cableResistance = ");
  	os.print(cableResistance.toString());
  	os.println(',');
	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("cable20Resistance = ");
  	os.print(cable20Resistance.toString());
  	os.println(',');
	
  	for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
  	os.print("curtemperature = ");
  	os.print(curtemperature.toString());
  	os.println(',');
  	
    // finish
  	os.println();
  	// The closing brace is indented by indent alone, lining up with the enclosing level, and no
  	// newline follows it; the caller prints the separator.
  	for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }

  /**
   * Prints at indent 0, for a top-level dump with the brace in the first column.
   */
  public void print(PrintStream os)
  { print(os, 0); }
}
