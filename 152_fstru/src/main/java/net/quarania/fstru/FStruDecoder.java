/*
 * Reads BER-encoded ASN.1 values (identifier, length, contents) from an InputStream, one element
 * per call, with a deserialize method for each type that checks the next tag and then decodes the
 * contents. deserializeTagAndLength parses each header into the shared fields iTag, bConstructed
 * and iValueLen, which the type methods then consume. A one-slot push-back lets the peek methods
 * and finishedBy look at a header without consuming it. Constructed encodings are tracked on a
 * stack of (end offset or -1, tag) pairs held in linked array chunks; the running octet count
 * shows when a definite-length element is exhausted, while an indefinite one ends at an
 * end-of-contents header. Callers open a sequence or set, keep the returned depth, and pass it to
 * finishedBy before each element; setNextImplicit must come right before the deserialize call it
 * affects.
 */
package net.quarania.fstru;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import net.quarania.util.BinaryString;

public class FStruDecoder extends Decoder implements Constants
{
  /**
   * Fallback zone that buildTimeZone uses for a zero offset when no suitable named zone is found.
   */
  private static final TimeZone GMT_TIME_ZONE = new SimpleTimeZone(0,
      "GMT");
  /**
   * Write position in octetStringByteArray, in octets, while octet string contents are gathered
   * across nested segments.
   */
  private int iOctetStringLen;
  /**
   * Buffer shared by the octet and bit string readers; recursive calls for constructed segments
   * pick it up from here because growBuffer may replace it with a larger array.
   */
  private byte[] octetStringByteArray;
  private InputStream oInputStream;
  /**
   * Current chunk of the nesting stack; chunks are linked both ways and kept after popping, so
   * deeper nesting reuses them.
   */
  private DeserializeStack oCurrentStack = new DeserializeStack();
  /**
   * Index of the current entry's first slot in the chunk; each entry takes two slots, so this
   * moves in steps of 2.
   */
  private int iStackIndex;
  /**
   * Nesting depth counted across all chunks; returned by the sequence and set methods and checked
   * by finishedBy.
   */
  private int iStackPos;
  /**
   * Octets consumed so far; compared with stored end offsets and appended to error messages.
   */
  private int iReadOctetCount;
  /**
   * When true, the next deserializeTagAndLength call hands out the last header again instead of
   * reading a new one.
   */
  private boolean bPushedBack;
  /**
   * Tag expected in place of the universal tag for the next value; zero means none.
   */
  private int iImplicitTag;
  /**
   * Tag of the last header. Zero means an end-of-contents header was read, which blocks further
   * reads at this level until popStack sets it to -1.
   */
  private int iTag;
  private boolean bConstructed;
  /**
   * Content length of the last header, or -1 for the indefinite form.
   */
  private int iValueLen;

  public FStruDecoder(InputStream inputstream)
  {
    this(inputstream, 32);
  }

  /**
   * index is the number of nesting levels one chunk holds, since each level takes two ints; the
   * one-argument constructor passes 32, giving 64 ints per chunk.
   */
  public FStruDecoder(InputStream inputstream, int index)
  {
    oCurrentStack.stackVal = new int[2 * index];
    oCurrentStack.prevStack = oCurrentStack.nextStack = null;
    // initInputStream writes the base entry into stackVal, so the array must be allocated first
    // and index must be at least 1.
    initInputStream(inputstream);
  }

  public FStruDecoder(byte[] buf)
  {
    this(new ByteArrayInputStream(buf));
  }

  public FStruDecoder(byte[] buf, int offset, int length)
  {
    this(new ByteArrayInputStream(buf, offset, length));
  }

  public String deserializeBMPString() throws FStruException
  {
    verifyNextTag(30);
    return deserializeString(true);
  }

  public BinaryString deserializeBinaryString() throws FStruException
  {
    verifyNextTag(3);
    // Starts from an empty shared buffer; the contents reader grows it and leaves the final array
    // in octetStringByteArray, which may be longer than the bits returned need.
    octetStringByteArray = new byte[0];
    // capacity here is the number of bits decoded, not octets.
    int capacity = deserializeBinaryStringContents(octetStringByteArray, 0);
    return new BinaryString(octetStringByteArray, 0, capacity, true);
  }

  /**
   * textLength is the number of bits already gathered, and the new total is returned; in the
   * constructed branch the value argument is not used and the buffer travels through
   * octetStringByteArray.
   */
  private int deserializeBinaryStringContents(byte[] value, int textLength)
      throws FStruException
  {
    int length = textLength;
    if (!bConstructed) {
      // first content octet holds the number of unused bits in the last octet
      long from = (long) iValueLen * 8 - 8 - readOctetFromInput();
      int byteIndex = length / 8;
      value = growBuffer(value, byteIndex + 1);
      int byteValue = value[byteIndex];
      int octetIndex = length % 8;

      // Each pass appends one octet and counts up to 8 of its bits: with 3 content octets and 4
      // unused bits, from = 24 - 8 - 4 = 12, so the first pass writes the first data octet to
      // value[0] and the second pass adds 4 bits, leaving octetIndex at 4.
      while (from > 0)
      {
        byteValue = byteValue << 8 | readOctetFromInput();
        octetIndex += (from > 8 ? 8 : (int) from);
        from -= 8;
        while (octetIndex >= 8) {
          octetIndex -= 8;
          value = growBuffer(value, byteIndex + 1);
          value[(byteIndex++)] = (byte) (byteValue >> octetIndex);
        }
      }
      // A partly filled last octet is stored as read; in the example value[1] receives the second
      // data octet and the result is 1 * 8 + 4 = 12 bits.
      if (octetIndex > 0) {
        value = growBuffer(value, byteIndex + 1);
        value[byteIndex] = (byte) byteValue;
      }
      length = byteIndex * 8 + octetIndex;
      octetStringByteArray = value;
    } else {
      // Nested segments are read until the enclosing one ends; constructed segments get their own
      // stack entry so their end is checked too.
      while (deserializeTagAndLength()) {
        if (bConstructed) {
          pushStack(iTag);
        }
        length = deserializeBinaryStringContents(octetStringByteArray, length);
      }
      // popStack verifies the constructed bit string's contents were used up exactly.
      popStack();
    }

    return length;
  }

  public boolean deserializeBoolean() throws FStruException
  {
    verifyNextTag(1);
    // Only the first content octet is read; any nonzero value counts as true.
    return readOctetFromInput() != 0;
  }

  public int deserializeChoice(int[] tags) throws FStruException
  {
    // The tags list is not consulted; the caller gets the peeked tag, or 0 at the end of the
    // enclosing encoding, and the header stays pushed back for the following deserialize call.
    return watchNextTag();
  }

  public int deserializeExplicit(int nextTag) throws FStruException
  {
    verifyNextTag(nextTag);
    // Returns the depth after verifyNextTag pushed the constructed encoding, for a later
    // finishedBy call.
    return iStackPos;
  }

  public String deserializeGeneralString() throws FStruException
  {
    verifyNextTag(27);
    return deserializeString(false);
  }

  public Calendar deserializeGeneralizedTime() throws FStruException
  {
    verifyNextTag(24);
    int timeZoneOffset = 0;
    // Expected layout is YYYYMMDDHHMMSS, then an optional fraction and an optional Z or ±HHMM;
    // pick2Digits rejects a missing or non-digit pair.
    String timeString = deserializeString(false);
    int second = pick2Digits(timeString, 12);
    int minute = pick2Digits(timeString, 10);
    int hourOfDay = pick2Digits(timeString, 8);
    int date = pick2Digits(timeString, 6);
    int month = pick2Digits(timeString, 4);
    // The century pair times 100 plus the following pair gives the four-digit year.
    int year = pick2Digits(timeString, 0) * 100 + pick2Digits(timeString, 2);
    int millSecond = 0;
    int index = 14;

    if ((timeString.length() > 14) &&
        ((timeString.charAt(14) == '.') || (timeString.charAt(14) == ',')))
    {
      // skip the decimal separator; digits beyond milliseconds are ignored
      index++;
      // Fraction digits are weighted 100, 10 and 1 ms; after three digits scale is 0, so ".25"
      // gives 250 and ".1239" gives 123.
      int scale = 100;
      for (char digit = index < timeString.length() ? timeString.charAt(index) : ' '; 
          (digit >= '0') && (digit <= '9'); digit = index < timeString.length() ? timeString
          .charAt(index) : ' ')
      {
        millSecond += (digit - 48) * scale;
        scale /= 10;
        index++;
      }
    }
    GregorianCalendar gregoriancalendar = new GregorianCalendar();
    // With no zone suffix the offset stays 0, so the time is read as GMT.
    if (timeString.length() > index) {
      char zoneStart = timeString.charAt(index);
      // Z counts only as the final character; any other suffix must start with a sign.
      if ((timeString.length() == index + 1) && (zoneStart == 'Z'))
      {
        timeZoneOffset = 0;
      } else {
        if ((zoneStart != '-') && (zoneStart != '+')) {
          throw new FStruException(
              "Confused Generalized Time: No terminal Z or time zone offset ");
        }
        byte sign = (byte) (zoneStart == '-' ? -1 : 1);
        // The offset is converted to milliseconds: "+0530" gives 5 * 3600000 + 30 * 60000 =
        // 19800000, and "-0100" gives -3600000.
        timeZoneOffset = pick2Digits(timeString, index + 1) * sign * 3600000 +

        pick2Digits(timeString, index + 3) * sign * 60000;
      }
    }

    gregoriancalendar.set(year, month - 1, date, hourOfDay, minute, second);
    // Field 14 is Calendar.MILLISECOND.
    gregoriancalendar.set(14, millSecond);
    // The fields set above have not yet been turned into a time, so they are interpreted in the
    // zone set here.
    gregoriancalendar.setTimeZone(buildTimeZone(timeZoneOffset));
    return gregoriancalendar;
  }

  public String deserializeGraphicString() throws FStruException
  {
    verifyNextTag(25);
    return deserializeString(false);
  }

  public String deserializeIA5String() throws FStruException
  {
    verifyNextTag(22);
    return deserializeString(false);
  }

  public BigInteger deserializeInteger() throws FStruException
  {
    verifyNextTag(2);
    // Contents are big-endian two's complement, which BigInteger(byte[]) reads directly: 0xFF
    // gives -1 and 0x00 0xFF gives 255.
    ByteArrayOutputStream value = new ByteArrayOutputStream();
    for (int i = 0; i < iValueLen; i++) {
      value.write(readOctetFromInput());
    }
    return new BigInteger(value.toByteArray());
  }

  public int deserializeEnumeration() throws FStruException
  {
    verifyNextTag(10);
    int value = 0;
    for (int i = iValueLen; i > 0; i--) value = (value << 8) + 
          readOctetFromInput();
      // sign-extend from the encoded length
      int mask = 32 - iValueLen * 8;
      mask = mask < 0 ? 0 : mask;
      // With the single octet 0x80, 128 shifted left 24 and arithmetically back gives -128; with
      // more than four octets the mask is 0 and only the last four octets remain.
      return value << mask >> mask;
  }

  public int deserializeIntegerAsInt() throws FStruException
  {
    verifyNextTag(2);
    int value = 0;
    for (int i = iValueLen; i > 0; i--) value = (value << 8) + 
          readOctetFromInput();
      // Octets accumulate big-endian and the shift pair sign-extends from the top encoded bit, so
      // one octet 0xFF gives 255 << 24 >> 24 = -1; with more than four octets, earlier ones are
      // shifted out of the int.
      int mask = 32 - iValueLen * 8;
      mask = mask < 0 ? 0 : mask;
      return value << mask >> mask;
  }

  public long deserializeIntegerAsLong() throws FStruException
  {
    verifyNextTag(2);
    long value = 0L;
    for (int i = iValueLen; i > 0; i--) value = (value << 8) + 
          readOctetFromInput();
      // Same scheme over 64 bits: 0xFF 0x38 accumulates to 65336, and mask 48 turns it into -200.
      int mask = 64 - iValueLen * 8;
      mask = mask < 0 ? 0 : mask;
      return value << mask >> mask;
  }

  public void deserializeNull() throws FStruException
  {
    verifyNextTag(5);
    // Any contents are read and discarded so the octet count stays in step with the stack's end
    // offsets.
    for (int i = iValueLen; i > 0; i--)
      readOctetFromInput();
  }

  public String deserializeNumericString() throws FStruException
  {
    verifyNextTag(18);
    return deserializeString(false);
  }

  public IDType deserializeIDType() throws FStruException
  {
    verifyNextTag(6);

    // The first octet packs two components: 0x2B (43) gives 43 / 40 = 1 and 43 % 40 = 3.
    int byteValue = readOctetFromInput();
    int[] ids = new int[64];
    ids[0] = (byteValue / 40);
    ids[1] = (byteValue % 40);
    int length = 2;
    int idComponent = 0;
    // The remaining octets are base-128 digits, with the high bit marking continuation: 0x86 0x48
    // gives 6 * 128 + 72 = 840.
    for (int i = 1; i < iValueLen; i++) {
      byteValue = readOctetFromInput();
      if (idComponent >= 268435456) {
        throwFStruException("ID Component doesn't fit into an int type");
      }

      idComponent = (idComponent << 7) + (byteValue & 0x7F);
      if ((byteValue & 0x80) == 0) {
        // At most 64 components fit in ids.
        if (length >= ids.length) {
          throwFStruException("Object identifier has more than " + 
              ids.length + 
              " components");
        }
        ids[(length++)] = idComponent;
        idComponent = 0;
      }
    }
    return new IDType(null, ids, 0, length);
  }

  public byte[] deserializeOctetString() throws FStruException
  {
    verifyNextTag(4);
    // Starts from an empty buffer that growBuffer at least doubles, so the result is copied to an
    // exact-size array when the final buffer is longer than the octets read.
    iOctetStringLen = 0;
    octetStringByteArray = new byte[0];
    deserializeOctetStringContents();
    if (iOctetStringLen != octetStringByteArray.length) {
      byte[] value = new byte[iOctetStringLen];
      System.arraycopy(octetStringByteArray, 0, value, 0, 
          iOctetStringLen);
      return value;
    }
    return octetStringByteArray;
  }

  /**
   * Fills the caller's array starting at offset length and returns the position after the last
   * octet written.
   */
  public int deserializeOctetString(byte[] value, int length)
      throws FStruException
  {
    verifyNextTag(4);
    iOctetStringLen = length;
    octetStringByteArray = value;
    deserializeOctetStringContents();
    // If growBuffer had to replace the array, the caller's array was too small; the contents have
    // still been consumed from the input.
    if (value == octetStringByteArray) {
      return iOctetStringLen;
    }
    throw new ArrayIndexOutOfBoundsException(
        "Byte array too small to hold ASN.1 octet string");
  }

  private synchronized void deserializeOctetStringContents()
      throws FStruException
  {
    if (!bConstructed) {
      for (int i = iValueLen; i > 0; i--) {
        octetStringByteArray = growBuffer(octetStringByteArray, 
            iOctetStringLen + 1);
        octetStringByteArray[(iOctetStringLen++)] = 
          ((byte)readOctetFromInput());
      }
    }
    else
    {
      // Constructed form: nested segments are appended in order, each constructed one with its own
      // stack entry, and popStack then checks that the enclosing contents were used up exactly.
      while (deserializeTagAndLength()) {
        if (bConstructed) {
          pushStack(iTag);
        }
        deserializeOctetStringContents();
      }
      popStack();
    }
  }

  public String deserializePrintableString() throws FStruException
  {
    verifyNextTag(19);
    return deserializeString(false);
  }

  public double deserializeDouble() throws FStruException
  {
    throw new FStruException("Double type deserializing not yet implemented");
  }

  public int deserializeSequence() throws FStruException
  {
    verifyNextTag(16);
    return iStackPos;
  }

  public int deserializeSequenceOf() throws FStruException
  {
    // SEQUENCE OF shares tag 16 with SEQUENCE, so the same check and depth apply.
    return deserializeSequence();
  }

  public int deserializeSet() throws FStruException
  {
    verifyNextTag(17);
    return iStackPos;
  }

  public int deserializeSetOf() throws FStruException
  {
    return deserializeSet();
  }

  public Calendar deserializeUTCTime() throws FStruException
  {
    verifyNextTag(23);
    int timeZoneOffset = 0;
    // Expected layout is YYMMDDHHMM, optional SS, then Z or ±HHMM.
    String timeString = deserializeString(false);
    int second = 0;
    int minute = pick2Digits(timeString, 8);
    int hourOfDay = pick2Digits(timeString, 6);
    int dayOfMonth = pick2Digits(timeString, 4);
    int month = pick2Digits(timeString, 2);
    int year = pick2Digits(timeString, 0);

    // Two-digit years below 50 map to 2000–2049 and the rest to 1900–1999.
    year = year < 50 ? 2000 + year : 1900 + year;

    // Seconds are present only when a digit follows the minutes; the zone marker then moves from
    // index 10 to 12.
    byte charIndex = 10;
    char charVal = timeString.charAt(charIndex);
    if ((charVal >= '0') && (charVal <= '9')) {
      second = pick2Digits(timeString, charIndex);
      charIndex = 12;
    }
    charVal = timeString.charAt(charIndex);
    if ((charVal == '+') || (charVal == '-')) {
      byte sign = (byte) (charVal == '-' ? -1 : 1);
      timeZoneOffset = pick2Digits(timeString, charIndex + 1) * sign * 3600000 + 

      pick2Digits(timeString, charIndex + 3) * sign * 60000;
    }
    else if (charVal == 'Z') {
      timeZoneOffset = 0;
    }
    else
    {
      throwFStruException(
          "Confused UTC Time: No terminal Z or time zone offset");
    }

    // Calendar months are 0-based, hence month - 1; second stays 0 when the string has no seconds.
    GregorianCalendar gregoriancalendar = new GregorianCalendar(year, 
        month - 1, 
        dayOfMonth, 
        hourOfDay, 
        minute, 
        second);
    gregoriancalendar.setTimeZone(buildTimeZone(timeZoneOffset));
    return gregoriancalendar;
  }

  public String deserializeT61String() throws FStruException
  {
    verifyNextTag(20);
    return deserializeString(false);
  }

  public String deserializeVideotexString() throws FStruException
  {
    verifyNextTag(21);
    return deserializeString(false);
  }

  public String deserializeVisibleString() throws FStruException
  {
    verifyNextTag(26);
    return deserializeString(false);
  }

  public String deserializeTeletexString() throws FStruException
  {
    // Read through deserializeT61String, so tag 20 is expected.
    return deserializeT61String();
  }

  public String deserializeISO646String() throws FStruException
  {
    // Also read through deserializeT61String, so tag 20 is expected here as well.
    return deserializeT61String();
  }

  public boolean finishedBy(int stackPos) throws FStruException
  {
    // stackPos is the depth returned when the sequence or set was opened; any other depth means a
    // nested encoding was left open.
    if (stackPos != iStackPos) {
      throwFStruException("Unexpected termination of constructed encodings");
    }
    // At the end the entry is popped and its length checked; otherwise the header just read is
    // pushed back for the next deserialize call.
    if (!deserializeTagAndLength()) {
      popStack();
      return true;
    }
    setPushBackState();

    return false;
  }

  public int watchNextTag() throws FStruException
  {
    // The header stays pushed back, so the following deserialize or finishedBy call reuses it; 0
    // is returned at the end of the enclosing encoding.
    if (deserializeTagAndLength()) {
      setPushBackState();
      return iTag;
    }
    return 0;
  }

  public int watchNextValueLength() throws FStruException
  {
    if (bPushedBack) {
      return iValueLen;
    }
    if (deserializeTagAndLength()) {
      setPushBackState();
      return iValueLen;
    }
    // -1 is returned at the end of the enclosing encoding; an indefinite-length element also
    // reports -1.
    return -1;
  }

  private String deserializeString(boolean bmpStr) throws FStruException
  {
    StringBuffer stringbuffer = new StringBuffer();
      deserializeStringContents(stringbuffer, bmpStr);
      return stringbuffer.toString();
  }

  private void deserializeStringContents(StringBuffer stringbuffer, boolean bmpStr) 
      throws FStruException
  {
    // Constructed strings concatenate their segments into one buffer, pushing a stack entry for
    // each nested constructed segment.
    if (bConstructed) {
      while (deserializeTagAndLength()) {
        if (bConstructed) {
          pushStack(iTag);
        }
        deserializeStringContents(stringbuffer, bmpStr);
      }
      popStack();
    }
    else if (bmpStr)
    {
      int index;
      // Each pair of octets forms one char, high octet first, since Java evaluates the two reads
      // left to right.
      for (index = iValueLen; index >= 2; index -= 2) {
        stringbuffer.append((char)(readOctetFromInput() << 8 | 
            readOctetFromInput() & 0xFF));
      }

      // odd trailing octet is skipped
      if (index > 0)
        readOctetFromInput();
    }
    else {
      // Other string types map each octet to the char with the same value, 0 to 255.
      for (int i = iValueLen; i > 0; i--)
        stringbuffer.append((char)readOctetFromInput());
    }
  }

  private void verifyNextTag(int nextTag) throws FStruException
  {
    // No header left at this level, including right after an end-of-contents header, is an error.
    if (!deserializeTagAndLength()) {
      throwFStruException("Should has one more tag, but none");
    }

    // An implicit tag set by setNextImplicit replaces the expected tag, and nextTag then only
    // appears in the message.
    if (iImplicitTag != 0)
    {
      if (iImplicitTag != iTag) {
        throwFStruException("Read a tag: " + 
            tag2String(iTag) + 
            ", but should be (implicit): " + 
            tag2String(iImplicitTag) + " / original data tag " + 
            tag2String(nextTag));
      }
    }
    else if (iTag != nextTag) {
      throwFStruException("Read a tag: " + 
          tag2String(iTag) + 
          " but should be: " + tag2String(nextTag));
    }

    // The implicit tag is cleared for primitive encodings and for constructed ones whose expected
    // tag is universal and not a universal string tag; otherwise it stays set.
    if ((!bConstructed) || ((findTagClass(nextTag) == 0) && 
        (!assertUniversalStringTag(nextTag))))
    {
      iImplicitTag = 0;
    }

    // Constructed values are pushed under the expected tag, not the tag read.
    if (bConstructed)
      pushStack(nextTag);
  }

  private boolean deserializeTagAndLength()
      throws FStruException
  {
    // A pushed-back header is returned once without reading more input.
    if (bPushedBack) {
      bPushedBack = false;
      return true;
    }
    if (iTag == 0) {
      return false;
    }

    // stop at the end of the enclosing definite-length encoding
    int stackValue = oCurrentStack.stackVal[iStackIndex];
    if ((stackValue >= 0) && (iReadOctetCount >= stackValue))
    {
      return false;
    }

    int octet = readOctetFromInput();

    // Bit 0x20 of the identifier octet marks a constructed encoding, and its top two bits give
    // class 0 to 3.
    bConstructed = ((octet & 0x20) != 0);

    byte tagClass = 0;
    switch (octet & 0xC0) {
    case 0:
      tagClass = 0;
      break;
    case 64:
      tagClass = 1;
      break;
    case 128:
      tagClass = 2;
      break;
    case 192:
      tagClass = 3;
    }

    iTag = (octet & 0x1F);
    // 31 in the low five bits selects the long form: the following octets carry base-128 digits,
    // with the high bit as continuation, and the number may not exceed 2^30 - 1.
    if (iTag == 31) {
      long tagNumber = 0L;
      do
      {
        octet = readOctetFromInput();
        tagNumber = (tagNumber << 7) + (octet & 0x7F);

        if (tagNumber > 1073741823L)
          throwFStruException("Tag number not valid");
      }
      while ((octet & 0x80) != 0);

      iTag = (int)tagNumber;
    }
    iTag = buildTag(tagClass, iTag);
    iValueLen = readOctetFromInput();
    // Below 128 the length octet is the length itself and 128 is the indefinite form; otherwise
    // its low 7 bits count the length octets that follow, e.g. 0x82 0x01 0x00 gives 256.
    if (iValueLen >= 128)
    {
      if (iValueLen == 128)
      {
        // indefinite length
        iValueLen = -1;

        return true;
      }
      long length = 0L;
      for (int lenComponentCount = iValueLen & 0x7F; 
          lenComponentCount > 0; lenComponentCount--) {
        int lenComponent = readOctetFromInput();
        length = length << 8 | lenComponent;

        // Lengths of 2^31 or more are rejected, so the cast below stays a non-negative int.
        if (length >= 2147483648L)
        {
          throwFStruException("Length value too big");
        }
      }
      iValueLen = (int)length;
    }

    // Tag 0 is an end-of-contents header, so false is returned and iTag stays 0.
    return iTag != 0;
  }

  private final int pick2Digits(String timeStr, int from) throws FStruException
  {
    char firstDigit = '\000';
    char secondDigit = '\000';
    // Both positions must exist and hold digits; "07" gives 10 * 0 + 7 = 7.
    if (from + 1 < timeStr.length()) {
      firstDigit = timeStr.charAt(from);
      secondDigit = timeStr.charAt(from + 1);
      if ((firstDigit < '0') || (firstDigit > '9') || (secondDigit < 
          '0') || (secondDigit > '9'))
      {
        throwFStruException("Confused time: should be digits but: " + 
            firstDigit + secondDigit);
      }
    } else {
      throwFStruException("Confused time: missing digits at position " + from);
    }

    return 10 * (firstDigit - 48) + (secondDigit - 48);
  }

  private int readOctetFromInput() throws FStruException
  {
    try {
      int octet = oInputStream.read();

      // End of input throws instead of returning -1, so callers never see a negative octet.
      if (octet < 0) {
        throw new FStruException(
            new EOFException("The end of input data is unexpected"));
      }
      // Counting only successful reads keeps the end offsets in stack entries exact.
      iReadOctetCount += 1;
      return octet; } catch (IOException ioexception) {
      throw new FStruException(ioexception);
    }
  }

  private static TimeZone buildTimeZone(int rawOffset)
  {
    TimeZone timeZone = null;
    // Takes the first zone ID the platform lists for this raw offset.
    String[] ids = TimeZone.getAvailableIDs(rawOffset);
    // a zone with daylight saving would shift the encoded time in summer
    if ((ids == null) || (ids.length == 0) || 
        (!(timeZone = TimeZone.getTimeZone(ids[0])).getID().equals(
            ids[0])) || timeZone.useDaylightTime()) {
      // A zero offset reuses GMT_TIME_ZONE; any other becomes a SimpleTimeZone with that fixed
      // offset and no daylight rules.
      timeZone = rawOffset == 0 ? 
          GMT_TIME_ZONE : new SimpleTimeZone(rawOffset, 
              "???");
    }
    return timeZone;
  }

  public boolean isNextDefault(int tag) throws FStruException
  {
    // Also true at the end of the enclosing encoding, where watchNextTag returns 0; the header
    // read stays pushed back.
    return tag != watchNextTag();
  }

  public void setNextImplicit(int tag)
  {
    // Consumed by the next tag check in verifyNextTag, which clears it except for the constructed
    // cases it keeps.
    iImplicitTag = tag;
  }

  public boolean isNextOptional(int tag) throws FStruException
  {
    return isNextDefault(tag);
  }

  private void popStack() throws FStruException
  {
    // An indefinite entry ends correctly only after an end-of-contents header set iTag to 0, and a
    // definite one only when exactly its end offset has been read.
    int stackValue = oCurrentStack.stackVal[iStackIndex];
    if ((stackValue < 0) && (iTag != 0))
      throwFStruException("Contents octets not used up");
    if ((stackValue >= 0) && (stackValue != iReadOctetCount)) {
      throwFStruException("Contents octets not used up");
    }
    // Stepping below 0 moves to the last entry of the previous chunk; the chunk just left stays
    // linked for reuse.
    if ((iStackIndex -= 2) < 0)
    {
      oCurrentStack = oCurrentStack.prevStack;
      iStackIndex = (oCurrentStack.stackVal.length - 2);
    }
    // -1 clears a stored end-of-contents tag so the enclosing level can read further headers.
    iTag = -1;
    iStackPos -= 1;
  }

  private void pushStack(int tag)
  {
    iStackIndex += 2;
    // Past the end of the chunk, move to the next one, allocating it with the same size on first
    // use.
    if (iStackIndex >= oCurrentStack.stackVal.length) {
      if (oCurrentStack.nextStack == null) {
        DeserializeStack nextDecodeStack = new DeserializeStack();
        oCurrentStack.nextStack = nextDecodeStack;
        nextDecodeStack.prevStack = oCurrentStack;
        nextDecodeStack.stackVal = new int[oCurrentStack.stackVal.length];
      }

      oCurrentStack = oCurrentStack.nextStack;
      iStackIndex = 0;
    }

    // entry: end offset of contents (-1 if indefinite), then tag
    oCurrentStack.stackVal[iStackIndex] = 
      (iValueLen >= 0 ? iReadOctetCount + iValueLen : -1);
    oCurrentStack.stackVal[(iStackIndex + 1)] = tag;
    // The end offset above is taken after the header was read, so it marks the first octet after
    // the contents.
    iStackPos += 1;
  }

  private final void setPushBackState()
  {
    bPushedBack = true;
  }

  private static byte[] growBuffer(byte[] buf, int minLength)
  {
    // Returns the same array when it is already large enough; otherwise the size at least doubles,
    // so requests of 1, 2 and 3 from empty give lengths 1, 2 and 4.
    if (minLength <= buf.length) {
      return buf;
    }
    byte[] grown = new byte[Math.max(minLength, buf.length * 2)];
    System.arraycopy(buf, 0, grown, 0, buf.length);
    return grown;
  }

  private void initInputStream(InputStream inputstream)
  {
    oInputStream = inputstream;
    bPushedBack = false;
    iReadOctetCount = 0;
    // Returns to the first chunk; deeper chunks stay allocated for reuse.
    while (oCurrentStack.prevStack != null) {
      oCurrentStack = oCurrentStack.prevStack;
    }
    // The base entry has no end offset and tag 16; iTag is set nonzero so the first header read is
    // not treated as following an end-of-contents header.
    oCurrentStack.stackVal[0] = -1;
    oCurrentStack.stackVal[1] = 16;
    iStackPos = (iStackIndex = 0);
    iTag = 16;
    iImplicitTag = 0;
  }

  public void passOverNext() throws FStruException
  {
    if (!deserializeTagAndLength()) {
      throwFStruException(
          "It is the end of (nested) encodings: can't skip next element");
    }
    // A definite-length element is skipped raw, nested contents included, without parsing its
    // inner headers.
    if (iValueLen >= 0) {
      for (int i = iValueLen; i > 0; i--)
        readOctetFromInput();
    }
    else {
      // An indefinite element goes on the stack: nested indefinite ones are pushed, definite ones
      // skipped, and each level is popped at its end-of-contents header until the depth returns to
      // where it started.
      int stackPos = iStackPos;
      pushStack(iTag);
      while (iStackPos > stackPos) {
        while (deserializeTagAndLength()) {
          if (iValueLen < 0) {
            pushStack(iTag);
          }
          for (int i = iValueLen; i > 0; i--)
            readOctetFromInput();
        }
        popStack();
      }
    }
  }

  private void throwFStruException(String message) throws FStruException
  {
    // Appends the current input offset to the message; callers rely on this method always
    // throwing.
    throw new FStruException(message + " (offset " + 
        iReadOctetCount + ")");
  }

  /**
   * One chunk of the nesting stack: stackVal holds pairs of end offset (or -1) and tag, and chunks
   * link to their neighbours.
   */
  private static final class DeserializeStack
  {
    private int[] stackVal;
    private FStruDecoder.DeserializeStack prevStack;
    private FStruDecoder.DeserializeStack nextStack;
  }
}
