/*
 * Models one bypass link entry of two integers and two byte strings, all mandatory. It maps the
 * entry to and from an Encoder/Decoder sequence in the fixed order slot, boardTypeName, port,
 * portName. No item is tagged or optional, so serialize and deserialize depend purely on position
 * and must stay in step. print and toString give the same nested dump format as the other records
 * in this package.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 隧道bypass链表
 */
public class QAsnTunnelByPassLink implements FStruct {
/**
 * -1 stays when the field is never set or when the decoder yields no integer.
 */
public int slot = -1;
/**
 * Has no default value, unlike the integer fields; the copy constructor requires it to be
 * non-null.
 */
public byte[] boardTypeName;
public int port = -1;
public byte[] portName;

public QAsnTunnelByPassLink()
{
    }

/**
 * Both byte arrays are copied into new arrays, so the source must have a non-null boardTypeName
 * and portName or reading their lengths throws NullPointerException.
 */
public QAsnTunnelByPassLink(QAsnTunnelByPassLink arg) {
  slot = arg.slot;
  boardTypeName = new byte[arg.boardTypeName.length];
    System.arraycopy(arg.boardTypeName, 0, boardTypeName, 0, arg.boardTypeName.length);
  port = arg.port;
  portName = new byte[arg.portName.length];
    System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
}

public void serialize( Encoder enc ) throws FStruException {
  int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(slot));
    enc.serializeOctetString(boardTypeName);
    enc.serializeInteger(BigInteger.valueOf(port));
    enc.serializeOctetString(portName);
  enc.finishedBy(seq_nr);
  }


/**
 * Unlike the integers, the octet strings are assigned whatever the decoder returns, with no null
 * check.
 */
public void deserialize( Decoder dec ) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      slot = bi.intValue();
    }
  }
    boardTypeName = dec.deserializeOctetString();
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      // intValue keeps only the low 32 bits of the decoded number.
      port = bi.intValue();
    }
  }
    portName = dec.deserializeOctetString();
  dec.finishedBy(seq_nr);
  }

public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("slot = ");
          os.print(slot);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("boardTypeName = ");
          os.print(FStruFormat.convertToString(boardTypeName));
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("port = ");
          os.print(port);
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("portName = ");
          os.print(FStruFormat.convertToString(portName));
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
