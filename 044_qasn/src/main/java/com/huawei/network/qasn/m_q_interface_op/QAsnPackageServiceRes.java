/*
 * Carries one result record of four fields (a resource key, an int type, a list of package service
 * keys and error info) and encodes or decodes them as a single SEQUENCE in that fixed order. No
 * field here is marked with an implicit tag, so deserialize must read the fields in exactly the
 * order serialize writes them. print nests each field's own print two spaces deeper.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPackageServiceRes implements FStruct {
  public QAsnUniResID resKey                     = new QAsnUniResID();
  /**
   * Stays -1 until the caller sets it or a decode supplies an integer.
   */
  public int type                                = -1;
  public QAsnPackageServiceKeyList srvInfoList   = new QAsnPackageServiceKeyList();
  public QAsnErrInfo errocode                    = new QAsnErrInfo();

  public QAsnPackageServiceRes() {
  }

  /**
   * Builds new field objects from arg's fields. The key list copy still shares its element objects
   * with arg.
   */
  public QAsnPackageServiceRes( final QAsnPackageServiceRes arg )
  {
  	resKey        = new QAsnUniResID(arg.resKey);
  	type          = arg.type;
    srvInfoList   = new QAsnPackageServiceKeyList(arg.srvInfoList);
    errocode      = new QAsnErrInfo(arg.errocode);
  }

  public void serialize(Encoder enc)
    throws FStruException {
    final int seq_nr = enc.serializeSequence();
    resKey.serialize(enc);
  	// type is widened to BigInteger for the encoder, and deserialize turns it back with intValue.
  	enc.serializeInteger( BigInteger.valueOf( type ) );
    srvInfoList.serialize( enc );
    errocode.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    final int seq_nr = dec.deserializeSequence();
    resKey.deserialize(dec);
    final BigInteger bi = dec.deserializeInteger();
  	// A null result leaves type at its previous value, so a decode into a reused object can keep
  	// an earlier type.
  	if (null != bi) {
  	  // intValue keeps only the low 32 bits, so a decoded value outside int range wraps instead of
  	  // failing.
  	  type = bi.intValue(); 
  	}
    srvInfoList.deserialize( dec );
    errocode.deserialize(dec);
    dec.finishedBy(seq_nr);
    
  }

/**
 * 说明: 結構體打印，sequence属性按声明顺序来，并按照indent进行排版    
 * */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("resKey = ");
    // At indent 0, each field line starts with two spaces. The nested list is given indent 2, so
    // its elements print at four spaces and its closing brace at two.
    resKey.print( os, indent+2 );
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("type = ");
    os.print(type);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("srvInfoList = ");
    srvInfoList.print( os, indent+2 );
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
    os.print("errocode = ");
    errocode.print(os, indent+2);
    os.println();
    for (int ii=0; ii<indent; ii++) { os.print(' '); }	
    os.print('}');
  }
/**
 * 说明: 结构体打印
 * */
  public void print(PrintStream os) {
    print(os, 0);
  }
/**
 * 说明: 將结构体内容转化為字符串
 */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
