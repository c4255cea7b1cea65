/*
 * Carries one tunnel state-change record and converts it between an Encoder/Decoder stream and a
 * readable dump. A record is a sequence holding a nested QAsnTunnelKey and a mandatory integer
 * flag, followed by up to six optional items. serialize and deserialize walk the items in the same
 * order, and each optional item is marked with a tag built from (2, n), where n runs from 0 to 5.
 * A null Integer or array means the item is absent, so it is neither written nor printed. print
 * nests output by passing the indent down, and toString captures that output as a String.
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
 * 隧道状态变更信息表
 */
public class QAsnStateChgTnl implements FStruct {
/**
 * Starts non-null; serialize and print call into it with no null check, and the copy constructor
 * builds a fresh key from the source's key.
 */
public QAsnTunnelKey tunnelKey = new QAsnTunnelKey();
/**
 * Always written; -1 goes out if it was never assigned, and it also stays when the decoder yields
 * no integer.
 */
public int stateFlag = -1;
/**
 * Null marks this optional item absent for both serialize and print.
 */
public Integer runState = null;
public Integer bandWidth = null;
public Integer rrEnableCmd = null;
public Integer vlanID = null;
public Integer expValue = null;
public byte[] tunnelName = null;

public QAsnStateChgTnl()
{
    }

/**
 * The Integer values are shared because they are immutable. tunnelName gets its own array, so
 * later changes to one record's bytes do not reach the other. A null item in the source stays null
 * here.
 */
public QAsnStateChgTnl(QAsnStateChgTnl arg) {
  tunnelKey = new QAsnTunnelKey( arg.tunnelKey );
  stateFlag = arg.stateFlag;
  if (arg.runState != null) {
    runState = arg.runState;
  }
  if (arg.bandWidth != null) {
    bandWidth = arg.bandWidth;
  }
  if (arg.rrEnableCmd != null) {
    rrEnableCmd = arg.rrEnableCmd;
  }
  if (arg.vlanID != null) {
    vlanID = arg.vlanID;
  }
  if (arg.expValue != null) {
    expValue = arg.expValue;
  }
  if (arg.tunnelName != null) {
    tunnelName = new byte[arg.tunnelName.length];
    System.arraycopy(arg.tunnelName, 0, tunnelName, 0, arg.tunnelName.length);
  }
  }

/**
 * The order of writes must match deserialize exactly, because the reader takes items by position
 * and recognises optional ones only by their tag.
 */
public void serialize( Encoder enc ) throws FStruException {
  // The returned number identifies this open sequence and is passed back to finishedBy to close
  // it.
  int seq_nr = enc.serializeSequence();
    tunnelKey.serialize( enc );
    enc.serializeInteger(BigInteger.valueOf(stateFlag));
    if (runState != null) {
      // The implicit tag applies only to the next value written, replacing its default integer tag
      // so the reader can tell which optional item follows.
      enc.setNextImplicit( Encoder.buildTag(2, 0) );
      enc.serializeInteger(BigInteger.valueOf(runState.intValue()));
    }
    if (bandWidth != null) {
      enc.setNextImplicit( Encoder.buildTag(2, 1) );
      enc.serializeInteger(BigInteger.valueOf(bandWidth.intValue()));
    }
    if (rrEnableCmd != null) {
      enc.setNextImplicit( Encoder.buildTag(2, 2) );
      enc.serializeInteger(BigInteger.valueOf(rrEnableCmd.intValue()));
    }
    if (vlanID != null) {
      enc.setNextImplicit( Encoder.buildTag(2, 3) );
      enc.serializeInteger(BigInteger.valueOf(vlanID.intValue()));
    }
    if (expValue != null) {
      enc.setNextImplicit( Encoder.buildTag(2, 4) );
      enc.serializeInteger(BigInteger.valueOf(expValue.intValue()));
    }
    if (tunnelName != null) {
      enc.setNextImplicit( Encoder.buildTag(2, 5) );
      enc.serializeOctetString(tunnelName);
    }
  enc.finishedBy(seq_nr);
  }


/**
 * Reads the mandatory items first, then checks for each optional item in tag order. An item whose
 * tag is not next is skipped, and its field is left as it was.
 */
public void deserialize( Decoder dec ) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  tunnelKey.deserialize( dec );
  {
    BigInteger bi = dec.deserializeInteger();
    if ( null != bi ) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
      stateFlag = bi.intValue();
    }
  }
  // A false result means the next element carries this tag, so the item is present and must be
  // read now.
  if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
    // Marks the item present with 0 even if deserializeInteger then returns null.
    runState = new Integer(0);
    // Must come before the read so the decoder expects this tag in place of the default integer
    // tag.
    dec.setNextImplicit( Decoder.buildTag(2, 0) );
    BigInteger bi; {
      bi = dec.deserializeInteger();
      if ( null != bi) {
        runState = bi.intValue();
      }
    }
  }
  if (!dec.isNextOptional( Decoder.buildTag(2, 1) )) {
    bandWidth = new Integer(0);
    dec.setNextImplicit( Decoder.buildTag(2, 1) );
    BigInteger bi; {
      bi = dec.deserializeInteger();
      if ( null != bi) {
        bandWidth = bi.intValue();
      }
    }
  }
  if (!dec.isNextOptional( Decoder.buildTag(2, 2) )) {
    rrEnableCmd = new Integer(0);
    dec.setNextImplicit( Decoder.buildTag(2, 2) );
    BigInteger bi; {
      bi = dec.deserializeInteger();
      if ( null != bi) {
        rrEnableCmd = bi.intValue();
      }
    }
  }
  if (!dec.isNextOptional( Decoder.buildTag(2, 3) )) {
    vlanID = new Integer(0);
    dec.setNextImplicit( Decoder.buildTag(2, 3) );
    BigInteger bi; {
      bi = dec.deserializeInteger();
      if ( null != bi) {
        vlanID = bi.intValue();
      }
    }
  }
  if (!dec.isNextOptional( Decoder.buildTag(2, 4) )) {
    expValue = new Integer(0);
    dec.setNextImplicit( Decoder.buildTag(2, 4) );
    BigInteger bi; {
      bi = dec.deserializeInteger();
      if ( null != bi) {
        expValue = bi.intValue();
      }
    }
  }
  // No placeholder is set here; tunnelName takes whatever deserializeOctetString returns.
  if (!dec.isNextOptional( Decoder.buildTag(2, 5) )) {
    dec.setNextImplicit( Decoder.buildTag(2, 5) );
    tunnelName = dec.deserializeOctetString();
  }
  dec.finishedBy(seq_nr);
  }

/**
 * The opening line gets no indent because callers print their own prefix first. Members are
 * indented by indent+2 and the closing brace by indent. No newline follows the brace, so a parent
 * can append a comma.
 */
public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("tunnelKey = ");
      // Passing indent+2 makes the nested key's closing brace line up with this record's members.
      tunnelKey.print( os, indent+2 );
    os.println(',');
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("stateFlag = ");
          os.print(stateFlag);
    os.println(',');
    if ((null != runState))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("runState = ");
          os.print(runState.toString());
    os.println(',');
    }
    if ((null != bandWidth))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("bandWidth = ");
          os.print(bandWidth.toString());
    os.println(',');
    }
    if ((null != rrEnableCmd))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("rrEnableCmd = ");
          os.print(rrEnableCmd.toString());
    os.println(',');
    }
    if ((null != vlanID))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("vlanID = ");
          os.print(vlanID.toString());
    os.println(',');
    }
    if ((null != expValue))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("expValue = ");
          os.print(expValue.toString());
    os.println(',');
    }
    if ((null != tunnelName))
    {
     for (ii=0; ii<indent+2; ii++)
        os.print(' ');
     os.print("tunnelName = ");
          // FStruFormat.convertToString renders the raw bytes, and a plain newline follows instead
          // of a comma.
          os.print(FStruFormat.convertToString(tunnelName));
    os.println();
    }
  for (ii=0; ii<indent; ii++)
     os.print(' ');
  os.print('}');
}

public void print( PrintStream os ) {
  print( os, 0 );
}

/**
 * Output goes through a PrintStream into an in-memory buffer, then becomes a String using the
 * platform default charset.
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
