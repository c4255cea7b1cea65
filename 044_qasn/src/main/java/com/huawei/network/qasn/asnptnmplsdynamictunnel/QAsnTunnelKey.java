/*
 * Identifies a tunnel by five mandatory integers, an ID plus ingress and egress values, and maps
 * them to and from an Encoder/Decoder sequence in declaration order. It is the first item of
 * QAsnStateChgTnl and is also held in QAsnTunnelKeyList, so a change to its layout alters both of
 * those encodings. Decoding is purely positional. print writes one member per line at indent+2 so
 * the key nests inside a parent's dump.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelKey implements FStruct {
/**
 * Every field defaults to -1, which is what gets encoded if a caller never sets it.
 */
public int tunnelID = -1;
public int ingressNEID = -1;
public int egressNEID = -1;
public int ingressNode = -1;
public int egressNode = -1;

public QAsnTunnelKey()
{
    }

/**
 * All five values are primitives, so the copy is fully independent of the source.
 */
public QAsnTunnelKey(QAsnTunnelKey arg) {
  tunnelID = arg.tunnelID;
  ingressNEID = arg.ingressNEID;
  egressNEID = arg.egressNEID;
  ingressNode = arg.ingressNode;
  egressNode = arg.egressNode;
}

/**
 * Writes five integers in a fixed order; any reordering must be mirrored in deserialize.
 */
public void serialize( Encoder enc ) throws FStruException {
  int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(tunnelID));
    enc.serializeInteger(BigInteger.valueOf(ingressNEID));
    enc.serializeInteger(BigInteger.valueOf(egressNEID));
    enc.serializeInteger(BigInteger.valueOf(ingressNode));
    enc.serializeInteger(BigInteger.valueOf(egressNode));
  enc.finishedBy(seq_nr);
  }


public void deserialize( Decoder dec ) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  {
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves the -1 default, or an earlier value, in place instead of failing.
    if ( null != bi ) {
      // intValue truncates to 32 bits; for example, 4294967296 (2^32) becomes 0.
      tunnelID = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      ingressNEID = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      egressNEID = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      ingressNode = bi.intValue();
    }
  }
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      egressNode = bi.intValue();
    }
  }
  dec.finishedBy(seq_nr);
  }

/**
 * At indent 2, each member line starts with four spaces and the closing brace with two.
 */
public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("tunnelID = ");
          os.print(tunnelID);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("ingressNEID = ");
          os.print(ingressNEID);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("egressNEID = ");
          os.print(egressNEID);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("ingressNode = ");
          os.print(ingressNode);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("egressNode = ");
          os.print(egressNode);
    os.println();
  for (ii=0; ii<indent; ii++)
     os.print(' ');
  os.print('}');
}

public void print( PrintStream os ) {
  print( os, 0 );
}

/**
 * Uses the platform default charset when turning the buffered bytes into a String.
 */
public String toString()
{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print( ps );
    ps.close();
    return baos.toString();
}
}
