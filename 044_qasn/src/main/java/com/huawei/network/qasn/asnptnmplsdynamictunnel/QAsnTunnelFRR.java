/*
 * Holds three mandatory integers for a tunnel FRR entry and converts them to and from an
 * Encoder/Decoder sequence in the order type, protectType, bandwidth. Decoding is positional with
 * no tags, so the field order in serialize and deserialize must match. print gives an indented
 * dump, which toString returns as a String.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 隧道FRR关键字段
 */
public class QAsnTunnelFRR implements FStruct {
/**
 * All three fields start at -1. That value is encoded as-is if never assigned, and it survives a
 * read when the decoder gives no integer.
 */
public int type = -1;
public int protectType = -1;
public int bandwidth = -1;

public QAsnTunnelFRR()
{
    }

public QAsnTunnelFRR(QAsnTunnelFRR arg) {
  type = arg.type;
  protectType = arg.protectType;
  bandwidth = arg.bandwidth;
}

public void serialize( Encoder enc ) throws FStruException {
  int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf keeps the sign of the int, so a value such as -1 is written as a negative
    // integer.
    enc.serializeInteger(BigInteger.valueOf(type));
    enc.serializeInteger(BigInteger.valueOf(protectType));
    enc.serializeInteger(BigInteger.valueOf(bandwidth));
  enc.finishedBy(seq_nr);
  }


public void deserialize( Decoder dec ) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  {
    // Each block scopes its own bi so the same name can be reused for the next field.
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      type = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      protectType = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      bandwidth = bi.intValue();
    }
  }
  dec.finishedBy(seq_nr);
  }

public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("type = ");
          os.print(type);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("protectType = ");
          os.print(protectType);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("bandwidth = ");
          os.print(bandwidth);
    // The last member ends with a plain newline instead of a comma before the closing brace.
    os.println();
  for (ii=0; ii<indent; ii++)
     os.print(' ');
  os.print('}');
}

public void print( PrintStream os ) {
  print( os, 0 );
}

public String toString()
{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print( ps );
    ps.close();
    return baos.toString();
}
}
