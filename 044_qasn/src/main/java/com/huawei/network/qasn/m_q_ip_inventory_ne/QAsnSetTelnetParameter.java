/*
 * Holds an integer mode, an integer mask, nine optional byte arrays and an optional QAsnNVSList,
 * and converts them to and from one FStru sequence. serialize writes authMode first, then each
 * optional field that is non-null under its own implicit tag numbered 0 to 9, then operMask.
 * deserialize reads the same order back and uses each tag to decide whether that field is present.
 * The field order and tag numbers in the two methods must match. print and toString render a
 * readable dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetTelnetParameter implements FStruct
{
	/**
	 * Always encoded, even at the -1 set by the no-argument constructor; a decoded INTEGER too
	 * large for an int keeps only its low 32 bits through BigInteger.intValue.
	 */
	public int authMode;
	/**
	 * Null means absent, and serialize skips a null field entirely, whereas a zero-length array is
	 * still written as an empty OCTET STRING; the same holds for the other optional byte arrays
	 * below.
	 */
	public byte[] opUserName;              /* OCTET STRING, OPTIONAL */
  public byte[] opOldPrivilegePwd;       /* OCTET STRING, OPTIONAL */
  public byte[] opNewPrivilegePwd;       /* OCTET STRING, OPTIONAL */
  public byte[] opOldUserprivatekey;     /* OCTET STRING, OPTIONAL */
  public byte[] opNewUserprivatekey;     /* OCTET STRING, OPTIONAL */
  public byte[] opOldPasswordPhrase;     /* OCTET STRING, OPTIONAL */
  public byte[] opNewPasswordPhrase;     /* OCTET STRING, OPTIONAL */
  public byte[] opOldPassword;           /* OCTET STRING, OPTIONAL */
  public byte[] opNewPassword;           /* OCTET STRING, OPTIONAL */
  /**
   * Null means absent; when present it is written and read under implicit tag number 9, the last
   * optional slot.
   */
  public QAsnNVSList opExAttribList;     /* OPTIONAL */
  public int operMask;

  /**
   * With both integers at -1 and every optional field null, a fresh instance encodes as a sequence
   * holding only the two integers.
   */
  public QAsnSetTelnetParameter()
  {
    authMode = -1;
    opUserName = null;
    opOldPrivilegePwd = null;
    opNewPrivilegePwd = null;
    opOldUserprivatekey = null;
    opNewUserprivatekey = null;
    opOldPasswordPhrase = null;
    opNewPasswordPhrase = null;
    opOldPassword = null;
    opNewPassword = null;
    opExAttribList = null;
    operMask = -1;
  }

  /**
   * Deep copy: each non-null array is copied into a new array of the same length, so changing
   * bytes in the copy leaves arg untouched; the list goes through QAsnNVSList's copy constructor.
   */
  public QAsnSetTelnetParameter(QAsnSetTelnetParameter arg)
  {
  	authMode = arg.authMode;
  	if (arg.opUserName != null)
  	{
  		opUserName = new byte[arg.opUserName.length];
			System.arraycopy(arg.opUserName,0,opUserName,0,arg.opUserName.length);
  	}
  	else
  	{
  		opUserName = null;
  	}
  	if (arg.opOldPrivilegePwd != null)
  	{
  		opOldPrivilegePwd = new byte[arg.opOldPrivilegePwd.length];
			System.arraycopy(arg.opOldPrivilegePwd,0,opOldPrivilegePwd,0,arg.opOldPrivilegePwd.length);
  	}
  	else
  	{
  		opOldPrivilegePwd = null;
  	}
		if (arg.opNewPrivilegePwd != null)
		{
			opNewPrivilegePwd = new byte[arg.opNewPrivilegePwd.length];
			System.arraycopy(arg.opNewPrivilegePwd,0,opNewPrivilegePwd,0,arg.opNewPrivilegePwd.length);
		}
		else
		{
			opNewPrivilegePwd = null;
		}
		if (arg.opOldUserprivatekey != null)
		{
			opOldUserprivatekey = new byte[arg.opOldUserprivatekey.length];
			System.arraycopy(arg.opOldUserprivatekey,0,opOldUserprivatekey,0,arg.opOldUserprivatekey.length);
		}
		else
		{
			opOldUserprivatekey = null;
		}
		if (arg.opNewUserprivatekey != null)
		{
			opNewUserprivatekey = new byte[arg.opNewUserprivatekey.length];
			System.arraycopy(arg.opNewUserprivatekey,0,opNewUserprivatekey,0,arg.opNewUserprivatekey.length);
		}
		else
		{
			opNewUserprivatekey = null;
		}
		if (arg.opOldPasswordPhrase != null)
		{
			opOldPasswordPhrase = new byte[arg.opOldPasswordPhrase.length];
			System.arraycopy(arg.opOldPasswordPhrase,0,opOldPasswordPhrase,0,arg.opOldPasswordPhrase.length);
		}
		else
		{
			opOldPasswordPhrase = null;
		}
		if (arg.opNewPasswordPhrase != null)
		{
			opNewPasswordPhrase = new byte[arg.opNewPasswordPhrase.length];
			System.arraycopy(arg.opNewPasswordPhrase,0,opNewPasswordPhrase,0,arg.opNewPasswordPhrase.length);
		}
		else
		{
			opNewPasswordPhrase = null;
		}
		if (arg.opOldPassword != null)
		{
			opOldPassword = new byte[arg.opOldPassword.length];
			System.arraycopy(arg.opOldPassword,0,opOldPassword,0,arg.opOldPassword.length);
		}
		else
		{
			opOldPassword = null;
		}
		if (arg.opNewPassword != null)
		{
			opNewPassword = new byte[arg.opNewPassword.length];
			System.arraycopy(arg.opNewPassword,0,opNewPassword,0,arg.opNewPassword.length);
		}
		else
		{
			opNewPassword = null;
		}
		if (arg.opExAttribList != null)
		{
			opExAttribList = new QAsnNVSList(arg.opExAttribList);
		}
		else
		{
			opExAttribList = null;
		}
		operMask = arg.operMask;
  }


  /**
   * The marker from serializeSequence is passed to finishedBy at the end, so everything written in
   * between belongs to this sequence.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(authMode));
    if (opUserName != null)
    {
      // The implicit tag is set right before the value it labels; number n goes with the nth
      // optional field in declaration order, opUserName as 0 up to opExAttribList as 9.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(opUserName);
    }
    if (opOldPrivilegePwd != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(opOldPrivilegePwd);
    }
    if (opNewPrivilegePwd != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(opNewPrivilegePwd);
    }
    if (opOldUserprivatekey != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(opOldUserprivatekey);
    }
    if (opNewUserprivatekey != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeOctetString(opNewUserprivatekey);
    }
    if (opOldPasswordPhrase != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeOctetString(opOldPasswordPhrase);
    }
    if (opNewPasswordPhrase != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeOctetString(opNewPasswordPhrase);
    }
    if (opOldPassword != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeOctetString(opOldPassword);
    }
    if (opNewPassword != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeOctetString(opNewPassword);
    }
    if (opExAttribList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      opExAttribList.serialize(enc);
    }
    // operMask comes after every optional field, so deserialize must check all ten tags before
    // reading it.
    enc.serializeInteger(BigInteger.valueOf(operMask));
    enc.finishedBy(seq_nr);
  }

  /**
   * An optional field whose tag is absent in the input is not assigned, so it keeps its earlier
   * value; on a fresh instance that is null.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // If the decoder returns null here, authMode is left unchanged, which is -1 on a fresh
    // instance.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
    {
      authMode = bi.intValue();
    }
    // Example: input carrying only tags 0 and 8 sets opUserName and opNewPassword, and the other
    // eight optional checks skip their fields.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      opUserName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      opOldPrivilegePwd = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      opNewPrivilegePwd = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      opOldUserprivatekey = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      opNewUserprivatekey = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,5));
      opOldPasswordPhrase = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,6));
      opNewPasswordPhrase = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,7)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      opOldPassword = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,8)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,8));
      opNewPassword = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,9)))
    {
      // The list is created only once its tag is found, because the field may still be null.
      opExAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,9));
      opExAttribList.deserialize(dec);
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1)
    {
      operMask = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Example at indent 0 with only the two integers set, 3 and 5: prints "{ -- SEQUENCE --", then "
   * authMode = 3,", then "  operMask = 5", then "}" with no newline after the brace, so the caller
   * ends the line.
   */
  public void print(PrintStream os,
                    int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("authMode = ");
    os.print(authMode);
    os.println(',');
    if (opUserName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opUserName = ");
      os.print(FStruFormat.convertToString(opUserName));
      os.println(',');
    }
    if (opOldPrivilegePwd != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opOldPrivilegePwd = ");
      os.print(FStruFormat.convertToString(opOldPrivilegePwd));
      os.println(',');
    }
    if (opNewPrivilegePwd != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opNewPrivilegePwd = ");
      os.print(FStruFormat.convertToString(opNewPrivilegePwd));
      os.println(',');
    }
    if (opOldUserprivatekey != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opOldUserprivatekey = ");
      os.print(FStruFormat.convertToString(opOldUserprivatekey));
      os.println(',');
    }
    if (opNewUserprivatekey != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opNewUserprivatekey = ");
      os.print(FStruFormat.convertToString(opNewUserprivatekey));
      os.println(',');
    }
    if (opOldPasswordPhrase != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opOldPasswordPhrase = ");
      os.print(FStruFormat.convertToString(opOldPasswordPhrase));
      os.println(',');
    }
    if (opNewPasswordPhrase != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opNewPasswordPhrase = ");
      os.print(FStruFormat.convertToString(opNewPasswordPhrase));
      os.println(',');
    }
    if (opOldPassword != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opOldPassword = ");
      os.print(FStruFormat.convertToString(opOldPassword));
      os.println(',');
    }
    if (opNewPassword != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opNewPassword = ");
      os.print(FStruFormat.convertToString(opNewPassword));
      os.println(',');
    }
    if (opExAttribList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("opExAttribList = ");
      // The nested list is printed two columns deeper so that its own fields line up under this
      // entry.
      opExAttribList.print(os,indent + 2);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("operMask = ");
    os.print(operMask);
    // The last field gets no trailing comma, unlike the lines above it.
    os.println();
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  /**
   * print output is buffered in memory and turned into a String, both steps using the platform
   * default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
