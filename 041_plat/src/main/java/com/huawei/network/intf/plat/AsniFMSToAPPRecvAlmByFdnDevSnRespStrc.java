/*
 * Encodes, decodes and prints a sequence record holding a required integer ulErrCode and two
 * optional ASNFdnDevSNStrcList lists. A list is written only when non-null, each under its own
 * implicit tag. deserialize checks those tags in the same order, so whether each list is present
 * survives a round trip. The copy constructor, serialize and print all treat a null list as
 * absent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniFMSToAPPRecvAlmByFdnDevSnRespStrc
  implements FStruct
{
  public BigInteger ulErrCode;
  public ASNFdnDevSNStrcList recvAlmErrList;
  public ASNFdnDevSNStrcList recvAlmNoExstList;
  
  public AsniFMSToAPPRecvAlmByFdnDevSnRespStrc() { recvAlmErrList = null;
    recvAlmNoExstList = null;
  }
  
  public AsniFMSToAPPRecvAlmByFdnDevSnRespStrc(AsniFMSToAPPRecvAlmByFdnDevSnRespStrc arg)
  {
    // ulErrCode is shared because BigInteger is immutable. Each list is reset to null first and
    // rebuilt through its copy constructor only when arg has one.
    ulErrCode = arg.ulErrCode;
    recvAlmErrList = null;
    recvAlmNoExstList = null;
    if (arg.recvAlmErrList != null) {
      recvAlmErrList = new ASNFdnDevSNStrcList(arg.recvAlmErrList);
    }
    if (arg.recvAlmNoExstList != null) {
      recvAlmNoExstList = new ASNFdnDevSNStrcList(arg.recvAlmNoExstList);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulErrCode);
    if (recvAlmErrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      recvAlmErrList.serialize(enc);
    }
    
    if (recvAlmNoExstList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      recvAlmNoExstList.serialize(enc);
    }
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    ulErrCode = dec.deserializeInteger();
    // The list is created only when isNextOptional reports false for its tag; otherwise the field
    // is left unchanged. The implicit tag is set again before reading to mirror serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      recvAlmErrList = new ASNFdnDevSNStrcList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      recvAlmErrList.deserialize(dec);
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      recvAlmNoExstList = new ASNFdnDevSNStrcList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      recvAlmNoExstList.deserialize(dec);
    }
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ulErrCode = ");
    // ulErrCode goes through toString, so printing an object whose code was never set throws
    // NullPointerException. A missing list is skipped together with its line.
    os.print(ulErrCode.toString());
    os.println(',');
    if (recvAlmErrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("recvAlmErrList = ");
      recvAlmErrList.print(os, indent + 2);
      os.println(',');
    }
    
    if (recvAlmNoExstList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("recvAlmNoExstList = ");
      recvAlmNoExstList.print(os, indent + 2);
      os.println();
    }
    
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  /**
   * Renders at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
   * bytes are turned into a String with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
