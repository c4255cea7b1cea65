/*
 * Pairs a required sncID byte string with two optional lists, a QAsnSDHSNCRouteInfoList and a
 * QAsnNVSList, and converts the whole to and from the fstru Encoder and Decoder and to indented
 * text. Each optional list is written only when non-null and carries an implicit tag from (2, 0)
 * or (2, 1); deserialize uses the same tags to detect it.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSDHSNCRouteAllInfo implements FStruct {
  public QAsnSDHSNCRouteAllInfo() {
  }

  /**
   * sncID must be non-null in the source; each optional list goes through its own copy constructor
   * only when present.
   */
  public QAsnSDHSNCRouteAllInfo(QAsnSDHSNCRouteAllInfo arg) {
    this.sncID = new byte[arg.sncID.length];
    System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    if( arg.sncRouteInfoList != null ) {
      this.sncRouteInfoList = new QAsnSDHSNCRouteInfoList(arg.sncRouteInfoList);
    }
    if( arg.poExAttrList != null ) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

  }

  public byte[] sncID;
  public QAsnSDHSNCRouteInfoList sncRouteInfoList = null;
  public QAsnNVSList poExAttrList = null;


  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString( sncID );
    if( sncRouteInfoList != null ) {
      enc.setNextImplicit(Encoder.buildTag( 2, 0 ));
      sncRouteInfoList.serialize( enc );
    }
    if( poExAttrList != null ) {
      enc.setNextImplicit(Encoder.buildTag( 2, 1 ));
      poExAttrList.serialize( enc );
    }


    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    sncID = dec.deserializeOctetString();
    if ( !dec.isNextOptional(Decoder.buildTag( 2, 0 )) ) {
      // A new list is created only when the field is present, so on a reused object an absent list
      // keeps its old value instead of becoming null.
      sncRouteInfoList = new QAsnSDHSNCRouteInfoList();
      dec.setNextImplicit(Decoder.buildTag( 2, 0 ));
      sncRouteInfoList.deserialize( dec );
    }
    if ( !dec.isNextOptional(Decoder.buildTag( 2, 1 )) ) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag( 2, 1 ));
      poExAttrList.deserialize( dec );
    }


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
      for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	os.print( "sncID = " );
	os.print( FStruFormat.convertToString( sncID ) );
	os.println(',');
      if(sncRouteInfoList != null ) {
        for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	  os.print( "sncRouteInfoList = " );
	  sncRouteInfoList.print(os, indent+2);
	  os.println(',');
     }
      // Whether or not this block runs, the line before it ends with a newline, so the closing
      // brace always starts a fresh line.
      if(poExAttrList != null ) {
        for( int ii = 0; ii < indent+2; ii++) os.print(' ');
	  os.print( "poExAttrList = " );
	  poExAttrList.print(os, indent+2);
	  os.println();
     }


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
}; /* Class QAsnSDHSNCRouteAllInfo */
