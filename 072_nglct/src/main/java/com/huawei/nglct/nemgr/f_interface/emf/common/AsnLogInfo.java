/*
 * Holds one log record as a sequence of eleven required fields followed by two optional integers.
 * It converts the record to and from the fstru Encoder/Decoder form and can print it as indented
 * text. serialize and deserialize walk the fields in the same fixed order because the decoder
 * reads by position. The nested DateTimeType writes and reads its own part in the middle of that
 * order. The optional nLogClass and nLogGroupID use -1 to mean absent: serialize omits them,
 * deserialize leaves them unchanged when they are absent, and print leaves out their names and
 * values.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLogInfo implements FStruct
{
  public int oTID;

  public int userID;

  public int oTSID;

  public int cmdID;

  public byte operteObject[];

  public int ipAddr;

  /**
   * Created up front so that deserialize can fill it in place through operateTime.deserialize; the
   * copy constructor replaces it with its own copy.
   */
  public DateTimeType operateTime = new DateTimeType();

  public int errorcode;

  public byte operDesc[];

  public int result;

  public int nLogType;

  // -1 marks the optional field as absent
  public int nLogClass = -1;

  // -1 marks the optional field as absent
  public int nLogGroupID = -1;

  public AsnLogInfo()
  {
  }

  /**
   * Makes a deep copy: both byte arrays are duplicated with System.arraycopy, and operateTime goes
   * through its own copy constructor, so changing the copy's arrays does not touch copyfrom.
   * Because it reads each array's length, both arrays in copyfrom must be non-null.
   */
  public AsnLogInfo(AsnLogInfo copyfrom)
  {
    oTID = copyfrom.oTID;
    userID = copyfrom.userID;
    oTSID = copyfrom.oTSID;
    cmdID = copyfrom.cmdID;
    operteObject = new byte[copyfrom.operteObject.length];
    System.arraycopy(copyfrom.operteObject, 0, operteObject, 0, copyfrom.operteObject.length);
    ipAddr = copyfrom.ipAddr;
    operateTime = new DateTimeType(copyfrom.operateTime);
    errorcode = copyfrom.errorcode;
    operDesc = new byte[copyfrom.operDesc.length];
    System.arraycopy(copyfrom.operDesc, 0, operDesc, 0, copyfrom.operDesc.length);
    result = copyfrom.result;
    nLogType = copyfrom.nLogType;
    nLogClass = copyfrom.nLogClass;
    nLogGroupID = copyfrom.nLogGroupID;
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    // seq_nr identifies the SEQUENCE opened here; passing the same number to finishedBy at the end
    // tells the encoder which container to close.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(oTID);
    enc.serializeInteger(userID);
    enc.serializeInteger(oTSID);
    enc.serializeInteger(cmdID);
    enc.serializeOctetString(operteObject);
    enc.serializeInteger(ipAddr);
    // The nested structure writes itself inline, so its place between ipAddr and errorcode is part
    // of the encoded layout.
    operateTime.serialize(enc);
    enc.serializeInteger(errorcode);
    enc.serializeOctetString(operDesc);
    enc.serializeInteger(result);
    enc.serializeInteger(nLogType);

    // Example: with nLogClass = 5 the integer is written; with the default -1 nothing is written,
    // so a real value of -1 cannot be sent and is read back as absent.
    if (nLogClass != -1)
    {
      enc.serializeInteger(nLogClass);
    }

    if (nLogGroupID != -1)
    {
      // Both optional fields are integers, so nLogGroupID is written under the implicit tag built
      // from (2, 0). This lets the decoder tell it apart from nLogClass when only one of them is
      // present.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(nLogGroupID);
    }

    enc.finishedBy(seq_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    // Fields are read in exactly the order serialize writes them; changing the order in one method
    // without the other breaks the round trip.
    int seq_nr = dec.deserializeSequence();
    oTID = dec.deserializeIntegerAsInt();
    userID = dec.deserializeIntegerAsInt();
    oTSID = dec.deserializeIntegerAsInt();
    cmdID = dec.deserializeIntegerAsInt();
    operteObject = dec.deserializeOctetString();
    ipAddr = dec.deserializeIntegerAsInt();
    operateTime.deserialize(dec);
    errorcode = dec.deserializeIntegerAsInt();
    operDesc = dec.deserializeOctetString();
    result = dec.deserializeIntegerAsInt();
    nLogType = dec.deserializeIntegerAsInt();

    // When the decoder reports no element for this tag, nothing is read and nLogClass keeps its
    // current value, which is -1 on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(0, 2)))
    {
      nLogClass = dec.deserializeIntegerAsInt();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The implicit tag set here must match the one serialize set before writing nLogGroupID.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      nLogGroupID = dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    // Each field line starts with indent + 2 spaces and ends with a comma; for indent 0 that is
    // two spaces. Nested values are printed with indent + 2, so their own fields sit two spaces
    // further in.
    os.println("-- asn file name: AsnLogInfo --");
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("oTID = ");

    os.print(oTID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("userID = ");

    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("oTSID = ");

    os.print(oTSID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("cmdID = ");

    os.print(cmdID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("operteObject = ");

    try
    {
      // FormatedOutputStream renders the byte array onto os; if it throws IOException, a
      // placeholder text is printed in its place and the dump goes on.
      FormatedOutputStream foutps = new FormatedOutputStream(os);
      foutps.write(operteObject);
    }
    catch (IOException ie)
    {
      os.print("( unprintable OCTET STRING value )");
    }

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("ipAddr = ");

    os.print(ipAddr);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("operateTime = ");

    operateTime.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("errorcode = ");

    os.print(errorcode);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("operDesc = ");

    try
    {
      FormatedOutputStream foutps = new FormatedOutputStream(os);
      foutps.write(operDesc);
    }
    catch (IOException ie)
    {
      os.print("( unprintable OCTET STRING value )");
    }

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("result = ");

    os.print(result);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("nLogType = ");

    os.print(nLogType);
    os.println(',');

    // An absent nLogClass (-1) prints neither its name nor its value.
    if (!(nLogClass == -1))
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }

      os.print("nLogClass = ");

      os.print(nLogClass);
    }

    os.println(',');

    if (!(nLogGroupID == -1))
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }

      os.print("nLogGroupID = ");

      os.print(nLogGroupID);
    }

    os.println();

    // The closing brace is indented by indent alone, so it lines up with the field name that
    // introduced this structure in a parent's dump.
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }

    os.print('}');
  }
}

/*
Instance		 class-name	 variable-name	optional-getuniv
oTID			 int		 oTID			 No
userID			 int		 userID			 No
oTSID			 int		 oTSID			 No
cmdID			 int		 cmdID			 No
operteObject		 byte[]		 operteObject		 No
ipAddr			 int		 ipAddr			 No
operateTime		 DateTimeType		 operateTime		 No
errorcode		 int		 errorcode		 No
operDesc		 byte[]		 operDesc		 No
result			 int		 result			 No
nLogType		 int		 nLogType		 No
nLogClass		 int		 nLogClass		 Yes
nLogGroupID		 int		 nLogGroupID		 Yes

*/
