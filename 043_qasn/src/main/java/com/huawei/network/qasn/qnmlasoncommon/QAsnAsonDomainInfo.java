/*
 * Pairs an integer identifier with a byte-string name and moves them through the encoder, the
 * decoder and the text printer as one SEQUENCE, always in the order domainID then domainName.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <blockquote>
 *    SEQUENCE
 *    attribute-list:
 *      domainID    INTEGER
 *      domainName    OCTET STRING
 * </blockquote>
 */
public class QAsnAsonDomainInfo implements FStruct
{
   public BigInteger domainID;
   public byte[] domainName;

   public QAsnAsonDomainInfo()
   {
   }

   public QAsnAsonDomainInfo(QAsnAsonDomainInfo arg)
   {
      // The name bytes are copied into a fresh array, so later edits to either object's array do
      // not affect the other. arg.domainName must not be null.
      domainID = arg.domainID;
      domainName = new byte[arg.domainName.length];
      System.arraycopy(arg.domainName, 0, domainName, 0, arg.domainName.length);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(domainID);
      enc.serializeOctetString(domainName);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // Both fields are replaced with newly decoded values, in the same order serialize writes
      // them, before the sequence is closed with its number.
      domainID = dec.deserializeInteger();
      domainName = dec.deserializeOctetString();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("domainID = ");
      // domainID must be non-null, because it is printed through toString.
      os.print(domainID.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("domainName = ");
      // The name bytes are turned into text with FStruFormat.convertToString before they are
      // printed.
      os.print(FStruFormat.convertToString(domainName));
      os.println();
      for (int ii = 0; ii < indent; ii++) {os.print(' ');} os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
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
