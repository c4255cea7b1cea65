/*
 * Holds a link type record of five mandatory fields and converts it to and from the fstru encoding
 * as one sequence. serialize and deserialize walk the fields in the same order. iUserCreatable is
 * a nested single-integer wrapper, encoded in place between iClass and strsymbol. print writes the
 * fields as indented text, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkTypeTab
  implements FStruct
{
  public BigInteger iLinkTypeID;
  public byte[] strName;
  public BigInteger iClass;
  /**
   * Created at declaration because deserialize decodes into this instance rather than replacing
   * it; a null here makes serialize, deserialize and print throw NullPointerException.
   */
  public AsnLinkTypeTabInt iUserCreatable = new AsnLinkTypeTabInt();
  public byte[] strsymbol;
  
  public AsnLinkTypeTab() {}
  
  /**
   * Byte arrays are copied, BigInteger values are shared, and iUserCreatable is rebuilt with its
   * copy constructor. arg.strName and arg.strsymbol must be non-null, or reading their length
   * throws NullPointerException.
   */
  public AsnLinkTypeTab(AsnLinkTypeTab arg)
  {
    this.iLinkTypeID = arg.iLinkTypeID;
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
    this.iClass = arg.iClass;
    this.iUserCreatable = new AsnLinkTypeTabInt(arg.iUserCreatable);
    this.strsymbol = new byte[arg.strsymbol.length];
    System.arraycopy(arg.strsymbol, 0, this.strsymbol, 0, arg.strsymbol.length);
  }
  
  /**
   * Writes the five fields in declaration order between serializeSequence and finishedBy;
   * deserialize must read them back in this same order.
   */
  public void serialize(Encoder _enc)
    throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    _enc.serializeInteger(this.iLinkTypeID);
    _enc.serializeOctetString(this.strName);
    _enc.serializeInteger(this.iClass);
    this.iUserCreatable.serialize(_enc);
    _enc.serializeOctetString(this.strsymbol);
    _enc.finishedBy(seq_nr);
  }
  
  /**
   * There are no optional fields, so every field is overwritten on each decode, and nothing is
   * left over from earlier values.
   */
  public void deserialize(Decoder _enc)
    throws FStruException
  {
    int seq_nr = _enc.deserializeSequence();
    this.iLinkTypeID = _enc.deserializeInteger();
    this.strName = _enc.deserializeOctetString();
    this.iClass = _enc.deserializeInteger();
    this.iUserCreatable.deserialize(_enc);
    this.strsymbol = _enc.deserializeOctetString();
    _enc.finishedBy(seq_nr);
  }
  
  public void print(PrintStream _ps, int indent)
  {
    int ii = 0;
    _ps.println("{ -- SEQUENCE --");
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iLinkTypeID = ");
    _ps.print(this.iLinkTypeID.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strName = ");
    _ps.print(FStruFormat.convertToString(this.strName));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iClass = ");
    _ps.print(this.iClass.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iUserCreatable = ");
    // The wrapper prints only its integer, so this line reads like a plain value even though a
    // nested object writes it.
    this.iUserCreatable.print(_ps, indent + 2);
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strsymbol = ");
    _ps.print(FStruFormat.convertToString(this.strsymbol));
    // strsymbol is the last field, so its line ends without a comma before the closing brace.
    _ps.println();
    
    ii = 0;
    for (; ii < indent; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print('}');
  }
  
  public void print(PrintStream _ps)
  {
    print(_ps, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
