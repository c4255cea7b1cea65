/*
 * Carries nine fields that are written to and read from the fstru Encoder and Decoder as one
 * sequence, in declaration order, and rendered as indented text. serialize and deserialize walk
 * the fields in the same order with no tags or optional parts, so every field is positional and
 * reordering one side breaks the other. The three list fields handle their own encoding, decoding
 * and printing with the same encoder, decoder or stream. toString reuses print, so the text form
 * always matches the printed form.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.qasntrailcommon.QAsnCrossConnectionList;
import com.huawei.network.qasn.qasntrailcommon.QAsnTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifySDHSNCReq implements FStruct {
  public QAsnModifySDHSNCReq() {
  }

  /**
   * The three byte arrays are copied into new arrays, so the source's sncID, userLable and owner
   * must be non-null, or reading their length throws NullPointerException. The two BigInteger
   * fields are shared, which is harmless because BigInteger is immutable.
   */
  public QAsnModifySDHSNCReq(QAsnModifySDHSNCReq arg) {
    this.userID = arg.userID;
    this.sncID = new byte[arg.sncID.length];
    System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    this.userLable = new byte[arg.userLable.length];
    System.arraycopy(arg.userLable, 0, this.userLable, 0, arg.userLable.length);
    this.owner = new byte[arg.owner.length];
    System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
    this.srcTPList = new QAsnTPIndexList(arg.srcTPList);
    this.snkTPList = new QAsnTPIndexList(arg.snkTPList);
    this.xcList = new QAsnCrossConnectionList(arg.xcList);
    this.exProtectionEffort = arg.exProtectionEffort;
    this.exProtectionLevel = arg.exProtectionLevel;

  }

  /**
   * -1 stays here when deserialize reads a null integer for this field.
   */
  public int userID = -1;
  public byte[] sncID;
  public byte[] userLable;
  public byte[] owner;
  public QAsnTPIndexList srcTPList = new QAsnTPIndexList();
  public QAsnTPIndexList snkTPList = new QAsnTPIndexList();
  public QAsnCrossConnectionList xcList = new QAsnCrossConnectionList();
  public BigInteger exProtectionEffort;
  public BigInteger exProtectionLevel;


  public void serialize(Encoder enc) throws FStruException {
    // The number returned here is handed to finishedBy at the end to close this sequence, so every
    // field write must sit between the two calls.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger( BigInteger.valueOf(userID) );
    enc.serializeOctetString( sncID );
    enc.serializeOctetString( userLable );
    enc.serializeOctetString( owner );
    srcTPList.serialize( enc );
    snkTPList.serialize( enc );
    xcList.serialize( enc );
    enc.serializeInteger( exProtectionEffort );
    enc.serializeInteger( exProtectionLevel );


    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // A null result leaves userID unchanged; otherwise intValue keeps only the low 32 bits, so
    // 4294967301 (2^32 + 5) would become 5.
    BigInteger bi = dec.deserializeInteger();
    if( null != bi ) {
      userID = bi.intValue();
    }
    sncID = dec.deserializeOctetString();
    userLable = dec.deserializeOctetString();
    owner = dec.deserializeOctetString();
    srcTPList.deserialize( dec );
    snkTPList.deserialize( dec );
    xcList.deserialize( dec );
    exProtectionEffort = dec.deserializeInteger();
    exProtectionLevel = dec.deserializeInteger();


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "userID = " );
	os.print(userID);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "sncID = " );
	os.print( FStruFormat.convertToString( sncID ) );
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "userLable = " );
	os.print( FStruFormat.convertToString( userLable ) );
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "owner = " );
	os.print( FStruFormat.convertToString( owner ) );
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "srcTPList = " );
	srcTPList.print(os, indent+2);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "snkTPList = " );
	snkTPList.print(os, indent+2);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "xcList = " );
	xcList.print(os, indent+2);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "exProtectionEffort = " );
	// Both BigInteger fields must be non-null before printing, because toString is called on them
	// directly.
	os.print( exProtectionEffort.toString() );
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "exProtectionLevel = " );
	os.print( exProtectionLevel.toString() );


    // The last field gets no trailing comma; this newline and the indent spaces put the closing
    // brace in line with the caller's indent.
    os.println();
    for( int ii = 0; ii < indent; ii++) os.print(' ');
    os.print( '}' );
  }

  public void print(PrintStream os) {
    this.print( os, 0 );
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }
}; /* Class QAsnModifySDHSNCReq */
