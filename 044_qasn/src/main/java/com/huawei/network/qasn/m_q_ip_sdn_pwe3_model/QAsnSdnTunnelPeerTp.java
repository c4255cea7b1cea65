/*
 * Encodes six optional fields, four octet strings and two BigInteger labels, as one sequence with
 * implicit tags numbered 0 to 5 in field order. serialize writes only the non-null fields, and
 * deserialize reads a field only when isNextOptional reports false for its tag, so both must keep
 * the same order and tag numbers. Because no field is mandatory, a default-constructed instance
 * encodes as a sequence with no elements and prints only its opening and closing lines.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelPeerTp implements FStruct {
public byte [] poIfIp; 
public byte [] poIfMac; 
public byte [] poPeerNeIp; 
public byte [] poVlan; 
/**
 * Kept as BigInteger, so label values pass to and from the encoder with no int conversion or
 * truncation.
 */
public BigInteger poLspOutLabel;
public BigInteger poLspInLabel;

public QAsnSdnTunnelPeerTp()
{
    this.poIfIp = null;
    this.poIfMac = null;
    this.poPeerNeIp = null;
    this.poVlan = null;
    this.poLspOutLabel = null; 
    this.poLspInLabel = null; 
}

public QAsnSdnTunnelPeerTp(QAsnSdnTunnelPeerTp _that)
{
    // Arrays are copied into new arrays. The BigInteger labels are shared, since BigInteger is
    // immutable.
    if(_that.poIfIp != null)
    {
        this.poIfIp = new byte[_that.poIfIp.length];
        System.arraycopy(_that.poIfIp,0,this.poIfIp,0,_that.poIfIp.length);
    }
    if(_that.poIfMac != null)
    {
        this.poIfMac = new byte[_that.poIfMac.length];
        System.arraycopy(_that.poIfMac,0,this.poIfMac,0,_that.poIfMac.length);
    }
    if(_that.poPeerNeIp != null)
    {
        this.poPeerNeIp = new byte[_that.poPeerNeIp.length];
        System.arraycopy(_that.poPeerNeIp,0,this.poPeerNeIp,0,_that.poPeerNeIp.length);
    }
    if(_that.poVlan != null)
    {
         this.poVlan = new byte[_that.poVlan.length];
         System.arraycopy(_that.poVlan,0,this.poVlan,0,_that.poVlan.length);
    }
    if(_that.poLspOutLabel != null)
    {
         this.poLspOutLabel = _that.poLspOutLabel; 
    }
    if(_that.poLspInLabel != null)
    {
         this.poLspInLabel = _that.poLspInLabel;
    }
}

public void serialize(Encoder enc) throws FStruException {
	// The sequence number ties this opening to finishedBy, and fields must be emitted between them
	// in tag order 0 to 5.
	int seq_nr = enc.serializeSequence();
if(poIfIp != null){
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poIfIp);
}
if(poIfMac != null){
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeOctetString(poIfMac);
}
if(poPeerNeIp != null){
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    enc.serializeOctetString(poPeerNeIp);
}
if(poVlan != null){
     enc.setNextImplicit(Encoder.buildTag(2, 3));
     enc.serializeOctetString(poVlan);
}
if (poLspOutLabel != null) {
     enc.setNextImplicit(Encoder.buildTag(2, 4));
     enc.serializeInteger(poLspOutLabel);
}
if (poLspInLabel != null) {
     enc.setNextImplicit(Encoder.buildTag(2, 5));
     enc.serializeInteger(poLspInLabel);
}
	enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
// When the tag check reports a field as absent, the field keeps its existing value rather than
// being reset to null, so reusing an instance can carry old values into a new decode.
if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    poIfIp = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    poIfMac = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    poPeerNeIp = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
     dec.setNextImplicit(Decoder.buildTag(2, 3));
     poVlan = dec.deserializeOctetString();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
    dec.setNextImplicit(Decoder.buildTag(2, 4));
    // Unlike the int fields of the sibling records, the decoded BigInteger is stored as returned,
    // so a null result leaves the field null.
    poLspOutLabel = dec.deserializeInteger();
}
if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
     dec.setNextImplicit(Decoder.buildTag(2, 5));
     poLspInLabel = dec.deserializeInteger();
}
	dec.finishedBy(seq_nr);
}

/**
 * Each present field gets a line at indent + 2 spaces ending in a comma, except poLspInLabel,
 * whose line ends plainly. The closing brace sits at indent.
 */
public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
if(poIfIp != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poIfIp = ");
	  os.print(FStruFormat.convertToString(poIfIp));
	os.println(',');
}
if(poIfMac != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poIfMac = ");
	  os.print(FStruFormat.convertToString(poIfMac));
	os.println(',');
}
if(poPeerNeIp != null)
{
	for (int ii = 0; ii < indent + 2; ii++)
		os.print(' ');
	os.print("poPeerNeIp = ");
	  os.print(FStruFormat.convertToString(poPeerNeIp));
	os.println(',');
}
if(poVlan != null){
     for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
     os.print("poVlan = ");
     os.print(FStruFormat.convertToString(poVlan));
     os.println(',');
}
if(poLspOutLabel != null)
{
     for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
     os.print("poLspOutLabel = ");
     os.print(poLspOutLabel.toString());
     os.println(',');
}
if(poLspInLabel != null)
{
     for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
     os.print("poLspInLabel = ");
     os.print(poLspInLabel.toString());
     os.println();
}
	for (int ii = 0; ii < indent; ii++)
		os.print(' ');
	os.print('}');
}

public void print(PrintStream os) {
		print(os, 0);
 }

/**
 * Captures the print(os, 0) output in memory and returns it decoded with the platform default
 * charset.
 */
public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
 ps.close();
		return baos.toString();
 }

}
