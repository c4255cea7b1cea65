/*
 * Holds one link's properties, converts them to and from an encoded SEQUENCE through the encoder
 * and decoder, and dumps them in readable form. strLinkID is always written first with no tag.
 * Each remaining field is optional and, when present, is written under its own implicit tag built
 * from (2, n), where n runs from 0 to 11 in declaration order. Absence is marked by null for byte
 * arrays and -1 for ints, so serialize, deserialize and print all test those sentinels.
 * deserialize must check the tags in the same order serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/*
 * @deprecated
 */
@Deprecated
public class AsnLinkProperty implements FStruct {

  /**
   * Link id.
   * OCTET STRING
   */
  public byte[] strLinkID;

  /**
   * Label.
   * OCTET STRING
   */
  public byte[] strLabel = null;

  /**
   * Left Port ID.
   * OCTET STRING
   */
  public byte[] strLeftPortID = null;

  /**
   * Left Port Type.
   * INTEGER
   */
  public int    iLeftPortType = -1;

  /**
   * Right Port ID.
   * OCTET STRING
   */
  public byte[] strRightPortID = null;

  /**
   * Right Port Type.
   * INTEGER
   */
  public int    iRightPortType = -1;

  /**
   * Line Width.
   * INTEGER
   */
  public int    iLineWidth = -1;

  /**
   * Line Type.
   * INTEGER
   */
  public int    iLineType = -1;

  /**
   * Direction.
   * INTEGER
   */
  public int    iDirection = -1;

  /**
   * Status DM process ID.
   * INTEGER
   */
  public int    iStatusDmPID = -1;

  /**
   *  service process ID.
   * INTEGER
   */
  public int    iAppProcID = -1;

  /**
   * Comment.
   * OCTET STRING
   */
  public byte[] strComment = null;

  /**
   * Dispacher view ID.
   * INTEGER
   */
  public int    iViewID = -1;

  public AsnLinkProperty()
  { }

  /**
   * Deep copy: each non-null byte array is copied into a new array, so later edits to the source's
   * bytes do not reach the copy. The source's strLinkID must be non-null because it is copied
   * without a check; other arrays that are null in the source stay null here.
   */
  public AsnLinkProperty(AsnLinkProperty _arg)
  {
    strLinkID = new byte[_arg.strLinkID.length];
    System.arraycopy(_arg.strLinkID, 0, strLinkID, 0, _arg.strLinkID.length);
    if (_arg.strLabel != null) {
      strLabel = new byte[_arg.strLabel.length];
      System.arraycopy(_arg.strLabel, 0, strLabel, 0, _arg.strLabel.length);
    }
    if (_arg.strLeftPortID != null) {
      strLeftPortID = new byte[_arg.strLeftPortID.length];
      System.arraycopy(_arg.strLeftPortID, 0, strLeftPortID, 0, _arg.strLeftPortID.length);
    }
    iLeftPortType = _arg.iLeftPortType;
    if (_arg.strRightPortID != null) {
      strRightPortID = new byte[_arg.strRightPortID.length];
      System.arraycopy(_arg.strRightPortID, 0, strRightPortID, 0, _arg.strRightPortID.length);
    }
    iRightPortType = _arg.iRightPortType;
    iLineWidth = _arg.iLineWidth;
    iLineType = _arg.iLineType;
    iDirection = _arg.iDirection;
    iStatusDmPID = _arg.iStatusDmPID;
    iAppProcID = _arg.iAppProcID;
    if (_arg.strComment != null) {
      strComment = new byte[_arg.strComment.length];
      System.arraycopy(_arg.strComment, 0, strComment, 0, _arg.strComment.length);
    }
    iViewID = _arg.iViewID;
  }

  /**
   * Opens a SEQUENCE, writes its contents, then closes it with finishedBy using the number that
   * serializeSequence returned; that pair must stay balanced.
   */
  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    // strLinkID is written unconditionally and without an implicit tag, which makes it the only
    // mandatory element.
    _enc.serializeOctetString(strLinkID);
    if (strLabel != null) {
      // setNextImplicit is called just before the field it tags; the (2, n) numbers here must
      // match the ones deserialize checks.
      _enc.setNextImplicit(Encoder.buildTag(2, 0));
      _enc.serializeOctetString(strLabel);
    }
    if (strLeftPortID != null) {
      _enc.setNextImplicit(Encoder.buildTag(2, 1));
      _enc.serializeOctetString(strLeftPortID);
    }
    // -1 means "not set", so a genuine value of -1 cannot be sent: with iLeftPortType = -1 the
    // field is skipped and the reader keeps its own default, while 0 is written as a tagged
    // INTEGER.
    if (iLeftPortType != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 2));
      _enc.serializeInteger(iLeftPortType);
    }
    if (strRightPortID != null) {
      _enc.setNextImplicit(Encoder.buildTag(2, 3));
      _enc.serializeOctetString(strRightPortID);
    }
    if (iRightPortType != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 4));
      _enc.serializeInteger(iRightPortType);
    }
    if (iLineWidth != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 5));
      _enc.serializeInteger(iLineWidth);
    }
    if (iLineType != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 6));
      _enc.serializeInteger(iLineType);
    }


    if (iDirection != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 7));
      _enc.serializeInteger(iDirection);
    }
    if (iStatusDmPID != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 8));
      _enc.serializeInteger(iStatusDmPID);
    }
    if (iAppProcID != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 9));
      _enc.serializeInteger(iAppProcID);
    }
    if (strComment != null) {
      _enc.setNextImplicit(Encoder.buildTag(2, 10));
      _enc.serializeOctetString(strComment);
    }
    if (iViewID != -1) {
      _enc.setNextImplicit(Encoder.buildTag(2, 11));
      _enc.serializeInteger(iViewID);
    }

    _enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in the order the encoder writes them. Each optional field is read only when
   * isNextOptional reports false for its tag; otherwise the field keeps whatever value the object
   * already held, which for a fresh instance is null or -1.
   */
  public void deserialize(Decoder _dec) throws FStruException
   {
          int seq_nr = _dec.deserializeSequence();
           // No tag check here, because serialize always writes strLinkID first.
           strLinkID = _dec.deserializeOctetString();
          if (!_dec.isNextOptional(Decoder.buildTag(2, 0) ))
          {
              // The implicit tag is set before reading, mirroring serialize, so that the decoder
              // matches the tagged element.
              _dec.setNextImplicit(Decoder.buildTag(2, 0));
           strLabel = _dec.deserializeOctetString();
        }
        if (!_dec.isNextOptional(Decoder.buildTag(2, 1) ))
        {
            _dec.setNextImplicit(Decoder.buildTag(2, 1));
          strLeftPortID = _dec.deserializeOctetString();
        }
        if (!_dec.isNextOptional(Decoder.buildTag(2, 2) ))
        {
            _dec.setNextImplicit(Decoder.buildTag(2, 2));
          iLeftPortType = _dec.deserializeIntegerAsInt();
        }
        if (!_dec.isNextOptional(Decoder.buildTag(2, 3) ))
        {
            _dec.setNextImplicit(Decoder.buildTag(2, 3));
          strRightPortID = _dec.deserializeOctetString();
        }
      if (!_dec.isNextOptional(Decoder.buildTag(2, 4) ))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 4));
        iRightPortType = _dec.deserializeIntegerAsInt();
      }
      if (!_dec.isNextOptional(Decoder.buildTag(2, 5) ))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 5));
        iLineWidth = _dec.deserializeIntegerAsInt();
      }

      if (!_dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 6));
        iLineType = _dec.deserializeIntegerAsInt();
      }

      if (!_dec.isNextOptional(Decoder.buildTag(2, 7) ))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 7));
        iDirection = _dec.deserializeIntegerAsInt();
      }

      if (!_dec.isNextOptional(Decoder.buildTag(2, 8)))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 8));
        iStatusDmPID = _dec.deserializeIntegerAsInt();
      }
      if (!_dec.isNextOptional(Decoder.buildTag(2, 9) ))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 9));
        iAppProcID = _dec.deserializeIntegerAsInt();
      }

      if (!_dec.isNextOptional(Decoder.buildTag(2, 10)))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 10));
        strComment = _dec.deserializeOctetString();
      }

      if (!_dec.isNextOptional(Decoder.buildTag(2, 11) ))
      {
          _dec.setNextImplicit(Decoder.buildTag(2, 11));
        iViewID = _dec.deserializeIntegerAsInt();
      }
      // Ends the SEQUENCE started by deserializeSequence; the number pairs the two calls.
      _dec.finishedBy(seq_nr);
   }

  /**
   * Dumps the fields one per line, each indented by _indent + 2 spaces, inside braces; the header
   * line is never indented. strLinkID is always shown, and every other field is shown only when it
   * is set.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkProperty --");
    _os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
    _os.print("strLinkID = ");
    // On IOException a placeholder text is printed instead, so one unprintable array does not stop
    // the rest of the dump.
    try { new FormatedOutputStream(_os).write(strLinkID); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };
    _os.println(',');
     if (strLabel != null) {
     for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
     _os.print("strLabel = ");
     try { new FormatedOutputStream(_os).write(strLabel); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };
   }
     // The comma line is printed whether or not strLabel is set, and the same holds for each later
     // field up to strComment. With only strLinkID set, eleven lines holding just a comma follow
     // it before the closing part.
     _os.println(',');
     if (strLeftPortID != null) {
    for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
      _os.print("strLeftPortID = ");
    try { new FormatedOutputStream(_os).write(strLeftPortID); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };

   }
    _os.println(',');
    if (iLeftPortType != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iLeftPortType = ");
_os.print(iLeftPortType);
}
_os.println(',');
if (strRightPortID != null) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("strRightPortID = ");
   try { new FormatedOutputStream(_os).write(strRightPortID); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };
}
_os.println(',');
if (iRightPortType != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iRightPortType = ");
_os.print(iRightPortType);
}
_os.println(',');
if (iLineWidth != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iLineWidth = ");
_os.print(iLineWidth);
}
_os.println(',');
if (iLineType != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iLineType = ");
_os.print(iLineType);
}
_os.println(',');
if (iDirection != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iDirection = ");
_os.print(iDirection);
}
_os.println(',');
if (iStatusDmPID != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iStatusDmPID = ");
_os.print(iStatusDmPID);
}
_os.println(',');
if (iAppProcID != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iAppProcID = ");
_os.print(iAppProcID);
}
_os.println(',');
if (strComment != null) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("strComment = ");
try { new FormatedOutputStream(_os).write(strComment); } catch (IOException ioe) { _os.print("( unprintable OCTET STRING value )"); };

}
_os.println(',');
if (iViewID != -1) {
   for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
   _os.print("iViewID = ");
_os.print(iViewID);
}

    // No comma follows iViewID. This println ends its line, or stands alone as an empty line when
    // iViewID is -1.
    _os.println();
    // The closing brace is indented by _indent only and has no newline after it, so the caller
    // ends the line.
    for (int ii = 0; ii < _indent; ii++) _os.print(' ');
    _os.print('}');
  }

  public void print(PrintStream _os)
  {
    int indent = 0;
    print(_os, indent);
  }
}
