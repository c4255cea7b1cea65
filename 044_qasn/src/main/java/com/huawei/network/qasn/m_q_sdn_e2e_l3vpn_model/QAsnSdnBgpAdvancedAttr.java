/*
 * Holds ten values, eight integers and two byte strings, and encodes every one of them in a
 * fixed-order sequence through the fstru Encoder and Decoder, with no optional fields and no tags.
 * Because nothing is optional, serialize and deserialize walk the same list in the same order. Any
 * field added or moved must be changed in both places. print writes each field as a line of
 * indented text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpAdvancedAttr implements FStruct
  {
    public BigInteger isGrEnable;
    public BigInteger iGrInterval;
    public BigInteger iGrRecoveryTime;
    public byte[] strLocalMemberAs;
    public byte[] strClusterId;
    public BigInteger isAggregateMed;
    public BigInteger isDeterministicMed;
    public BigInteger isStrictConfed;
    public BigInteger isNoRefresh;
    /**
     * Written and read on every call like the other fields, with no null check, so it must be set
     * before serialize or print.
     */
    public BigInteger poOperMask;

    public QAsnSdnBgpAdvancedAttr()
      {
        //Noop
      }

    /**
     * Both byte strings are duplicated into new arrays, so the copy does not share them. The
     * BigInteger fields are shared references, which is harmless since BigInteger is immutable.
     * Both arrays in arg must be non-null.
     */
    public QAsnSdnBgpAdvancedAttr(final QAsnSdnBgpAdvancedAttr arg)
      {
        isGrEnable = arg.isGrEnable;
        iGrInterval = arg.iGrInterval;
        iGrRecoveryTime = arg.iGrRecoveryTime;
        strLocalMemberAs = new byte[arg.strLocalMemberAs.length];
        System.arraycopy(arg.strLocalMemberAs, 0, this.strLocalMemberAs, 0, arg.strLocalMemberAs.length);
        strClusterId = new byte[arg.strClusterId.length];
        System.arraycopy(arg.strClusterId, 0, strClusterId, 0, arg.strClusterId.length);
        isAggregateMed = arg.isAggregateMed;
        isDeterministicMed = arg.isDeterministicMed;
        isStrictConfed = arg.isStrictConfed;
        isNoRefresh = arg.isNoRefresh;
        poOperMask = arg.poOperMask;
      }

    public void serialize(Encoder enc)throws FStruException
      {
        // The write order here is the layout the decoder expects: three integers, two octet
        // strings, then five integers.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(isGrEnable);
        enc.serializeInteger(iGrInterval);
        enc.serializeInteger(iGrRecoveryTime);
        enc.serializeOctetString(strLocalMemberAs);
        enc.serializeOctetString(strClusterId);
        enc.serializeInteger(isAggregateMed);
        enc.serializeInteger(isDeterministicMed);
        enc.serializeInteger(isStrictConfed);
        enc.serializeInteger(isNoRefresh);
        enc.serializeInteger(poOperMask);
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec)throws FStruException
      {
        // Reads back in exactly the order serialize writes, with no presence checks, so every
        // field is replaced on each call.
        final int seq_nr = dec.deserializeSequence();
        isGrEnable = dec.deserializeInteger();
        iGrInterval = dec.deserializeInteger();
        iGrRecoveryTime = dec.deserializeInteger();
        strLocalMemberAs = dec.deserializeOctetString();
        strClusterId = dec.deserializeOctetString();
        isAggregateMed = dec.deserializeInteger();
        isDeterministicMed = dec.deserializeInteger();
        isStrictConfed = dec.deserializeInteger();
        isNoRefresh = dec.deserializeInteger();
        poOperMask = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
      }

    /**
     * Calls toString on every field with no null check, so all ten must be set. Each field prints
     * at indent+2 with a trailing comma, except the last one, poOperMask, and the closing brace
     * sits at indent.
     */
    public void print(PrintStream os, final int indent)
      {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("isGrEnable = ");
        os.print(isGrEnable.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("iGrInterval = ");
        os.print(iGrInterval.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("iGrRecoveryTime = ");
        os.print(iGrRecoveryTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("strLocalMemberAs = ");
        os.print(FStruFormat.convertToString(strLocalMemberAs));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("strClusterId = ");
        os.print(FStruFormat.convertToString(strClusterId));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("isAggregateMed = ");
        os.print(isAggregateMed.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("isDeterministicMed = ");
        os.print(isDeterministicMed.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("isStrictConfed = ");
        os.print(isStrictConfed.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("isNoRefresh = ");
        os.print(isNoRefresh.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
          os.print(' ');
        os.print('}');
      }

    public void print(PrintStream os)
      {
        print(os, 0);
      }

    /**
     * The PrintStream is closed before the buffer is read, so all output is flushed. The bytes
     * become text in the platform default charset.
     */
    public String toString()
      {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
  }
