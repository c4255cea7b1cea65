/*
 * Describes one item with an id, two optional byte-string names, a required owner, two integers, a
 * QAsnNEIDList and a QAsnPSNCircle, and converts it to and from the fstru Encoder and Decoder and
 * to indented text. nativeEMSName and userLabel are optional: null means absent. On the wire each
 * present one carries an implicit tag built from (2, 0) or (2, 1), so the decoder can tell which
 * is there. All other fields are written in a fixed order. psnLinks nests two list levels: a
 * circle of sections, each holding links.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPSNInfo implements FStruct {
  public QAsnPSNInfo() {
  }

  /**
   * Optional arrays are copied only when present and stay null otherwise; owner is copied
   * unconditionally, so the source's owner must be non-null.
   */
  public QAsnPSNInfo(QAsnPSNInfo arg) {
    this.psnID = arg.psnID;
    if( arg.nativeEMSName != null ) {
      this.nativeEMSName = new byte[arg.nativeEMSName.length];
      System.arraycopy(arg.nativeEMSName, 0, this.nativeEMSName, 0, arg.nativeEMSName.length);
    }
    if( arg.userLabel != null ) {
      this.userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
    }
    this.owner = new byte[arg.owner.length];
    System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
    this.level = arg.level;
    this.psnType = arg.psnType;
    this.neIDList = new QAsnNEIDList(arg.neIDList);
    this.psnLinks = new QAsnPSNCircle(arg.psnLinks);

  }

  public int psnID = -1;
  /**
   * null marks the field as absent: serialize then omits it and print skips its line.
   */
  public byte[] nativeEMSName = null;
  public byte[] userLabel = null;
  public byte[] owner;
  public int level = -1;
  public int psnType = -1;
  public QAsnNEIDList neIDList = new QAsnNEIDList();
  public QAsnPSNCircle psnLinks = new QAsnPSNCircle();


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger( BigInteger.valueOf(psnID) );
    if( nativeEMSName != null ) {
      // The implicit tag applies to the next element written; deserialize must check for the same
      // tag pair, or the field is not recognised.
      enc.setNextImplicit(Encoder.buildTag( 2, 0 ));
      enc.serializeOctetString( nativeEMSName );
    }
    if( userLabel != null ) {
      enc.setNextImplicit(Encoder.buildTag( 2, 1 ));
      enc.serializeOctetString( userLabel );
    }
    enc.serializeOctetString( owner );
    enc.serializeInteger( BigInteger.valueOf(level) );
    enc.serializeInteger( BigInteger.valueOf(psnType) );
    neIDList.serialize( enc );
    psnLinks.serialize( enc );


    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger bi = dec.deserializeInteger();
    if( null != bi ) {
      psnID = bi.intValue();
    }
    // The field is read only when isNextOptional answers false for its tag. Otherwise it keeps its
    // current value, which is null on a fresh object but may be stale if this object is reused.
    if ( !dec.isNextOptional(Decoder.buildTag( 2, 0 )) ) {
      dec.setNextImplicit(Decoder.buildTag( 2, 0 ));
      nativeEMSName = dec.deserializeOctetString();
    }
    if ( !dec.isNextOptional(Decoder.buildTag( 2, 1 )) ) {
      dec.setNextImplicit(Decoder.buildTag( 2, 1 ));
      userLabel = dec.deserializeOctetString();
    }
    owner = dec.deserializeOctetString();
    // As with psnID, a null result leaves the -1 default or any earlier value in place.
    BigInteger bi1 = dec.deserializeInteger();
    if( null != bi1 ) {
      level = bi1.intValue();
    }
    BigInteger bi2 = dec.deserializeInteger();
    if( null != bi2 ) {
      psnType = bi2.intValue();
    }
    neIDList.deserialize( dec );
    psnLinks.deserialize( dec );


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "psnID = " );
	os.print(psnID);
	os.println(',');
      if(nativeEMSName != null ) {
        for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	  os.print( "nativeEMSName = " );
	  os.print( FStruFormat.convertToString( nativeEMSName ) );
	  os.println(',');
     }
      if(userLabel != null ) {
        for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	  os.print( "userLabel = " );
	  os.print( FStruFormat.convertToString( userLabel ) );
	  os.println(',');
     }
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "owner = " );
	os.print( FStruFormat.convertToString( owner ) );
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "level = " );
	os.print(level);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "psnType = " );
	os.print(psnType);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "neIDList = " );
	neIDList.print(os, indent+2);
	os.println(',');
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "psnLinks = " );
	psnLinks.print(os, indent+2);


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
}; /* Class QAsnPSNInfo */
