package net.quarania.fstru;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Calendar;

import net.quarania.util.BinaryString;

/**
 * Encoder is the interface for all BER/CER/DER encoders.
 * Encoders serialize the data in the application.  To store
 * the data in a byte array, use {@link #toByteArray}
 */
public abstract class Encoder extends Tags {
    /**
     * Serializes a boolean value.
     */
    public abstract void serializeBoolean(boolean value) throws FStruException;

    /**
     * Serializes an integer value.  Use serializeEnumeration()
     * for enumerations.
     */
    public abstract void serializeInteger(int value) throws FStruException;

    /**
     * Serializes an integer value.  Use serializeEnumeration()
     * for enumerations.
     */
    public abstract void serializeInteger(long value) throws FStruException;

    /**
     * Serializes an integer value.  Use serializeEnumeration()
     * for enumerations.
     */
    public abstract void serializeInteger(BigInteger value) throws FStruException;

    /**
     * Serializes a NULL value.
     */
    public abstract void serializeNull() throws FStruException;

    /**
     * Serializes an enumeration value.
     */
    public abstract void serializeEnumeration(int value) throws FStruException;

    /**
     * Serializes a REAL value.
     */
    public abstract void serializeDouble(double value) throws FStruException;

    /**
     * Serializes a UTC-formated time.
     * The format is
     * "YYMMDDhhmm[ss](Z|(+|-)hhmm)", where the YYMMDDhhmm portions
     * are required, ss is the (optional) precision to seconds,
     * Z for <u>Z</u>ulu, meaning GMT time, or the (+|-) hhmm
     * notation for the offset from GMT time for the local time which
     * would give the enclosed date/time value.
     * Use of GeneralizedTime is recommended instead.
     * @see #serializeUTCTime(Calendar)
     * @see #serializeGeneralizedTime(String)
     */
    public abstract void serializeUTCTime(String utcValue) 
	throws FStruException;

    /**
     * Serializes a UTC-formated time.
     * Use of GeneralizedTime is recommended
     * instead.
     * @see #serializeGeneralizedTime(Calendar)
     * @see #serializeUTCTime(String)
     */
    public abstract void serializeUTCTime(Calendar thisMoment)
	throws FStruException;

    /**
     * Serializes a Generalized-formated time.
     * <p>
     * The format is
     * "YYYYMMDDhhmm[ss[(.|,)dddd]](Z|(+|-)hhmm)", where the YYYYMMDDhhmm portions
     * are required, ss is the (optional) precision to seconds,
     * dddd is the fraction of a second (optionally a comma is used
     * as the sign before the decimal value), Z is the <u>Z</u>ulu
     * symbol indicating GMT time, or the (+|-) hhmm
     * notation for the offset from GMT time for the local time which
     * would give the enclosed date/time value.
     * @see #serializeGeneralizedTime(Calendar)
     * @see #serializeUTCTime(String)
     */
    public abstract void serializeGeneralizedTime(String generalizedValue) 
	throws FStruException;

    /**
     * Serializes a Generalized-formated time.
     * @see #serializeUTCTime(Calendar)
     * @see #serializeGeneralizedTime(String)
     */
    public abstract void serializeGeneralizedTime(Calendar thisMoment)
	throws FStruException;

    //   ==== String-y Things
    /**
     * Serializes an IDType value.
     */
    public abstract void serializeIDType(final IDType obj) 
	throws FStruException;

    /**
     * Serializes the length bytes of content starting at offset as an octet string, so offset plus
     * length must stay within content. Take this overload to encode part of a larger buffer
     * without first copying it out.
     */
    public abstract void serializeOctetString(byte[] content, 
					      final int offset, 
					      final int length)
	throws FStruException;

    /**
     * Serializes all of content as an octet string. It is the whole-array form of the offset and
     * length overload, and the value read back by deserializeOctetString has the same bytes.
     */
    public abstract void serializeOctetString(byte[] content)
	throws FStruException;

    /**
     * Serializes a BinaryString. It pairs with Decoder.deserializeBinaryString, so a value written
     * here should be read back with that method rather than with the octet-string readers.
     */
    public abstract void serializeBinaryString(final BinaryString bs)
	throws FStruException;

    /**
     * Serializes a PrintableString. As with IA5String, the receiving protocol may limit which
     * characters are allowed, so check the content before calling.
     */
    public abstract void serializePrintableString(final String obj)
	throws FStruException;
    /**
     * Serializes a T61String. It pairs with Decoder.deserializeT61String; the Teletex method below
     * is a separate entry point with its own decoder counterpart.
     */
    public abstract void serializeT61String(final String obj)
	throws FStruException;
    /**
     * Serializes a TeletexString. Read it back with deserializeTeletexString, not with the T61
     * reader, so that both sides use the same method pair.
     */
    public abstract void serializeTeletexString(final String obj)
	throws FStruException;
    /**
     * Serializes a VideotexString, read back by deserializeVideotexString.
     */
    public abstract void serializeVideotexString(final String obj)
	throws FStruException;
    /**
     * Serializes an IA5String.
     * You should check assumptions about the possible content
     * of the string: compatible ITU signaling and transmission
     * protocols often place restrictions; for instance G3FAX
     * requires that the string contain digits, newline, or
     * space.
     */
    public abstract void serializeIA5String(final String obj)
	throws FStruException;
    /**
     * Serializes a NumericString.
     */
    public abstract void serializeNumericString(final String obj)
	throws FStruException;
    /**
     * Serializes a GraphicString, read back by deserializeGraphicString.
     */
    public abstract void serializeGraphicString(final String obj)
	throws FStruException;
    /**
     * Serializes a VisibleString, read back by deserializeVisibleString.
     */
    public abstract void serializeVisibleString(final String obj)
	throws FStruException;
    /**
     * Serializes an ISO646String. As the decoder notes, the character set is ISO-646, not
     * ISO-8859-1, so characters outside ISO-646 should not be passed in.
     */
    public abstract void serializeISO646String(final String obj)
	throws FStruException;
    /**
     * Serializes a GeneralString, read back by deserializeGeneralString.
     */
    public abstract void serializeGeneralString(final String obj)
	throws FStruException;
    /**
     * Serializes a BMPString. It pairs with deserializeBMPString, so strings written here should
     * be read back with that method and no other string reader.
     */
    public abstract void serializeBMPString(final String obj)
	throws FStruException;

    /**
     * Starts an explicitly-tagged value.
     */
    public abstract int serializeExplicit(int tag) 
	throws FStruException;
    /**
     * Starts a sequence.
     */
    public abstract int serializeSequence() throws FStruException;
    /**
     * Starts a set.
     */
    public abstract int serializeSet() throws FStruException;

    /**
     * Starts a sequence-of.
     */
    public abstract int serializeSequenceOf()
	throws FStruException;
    /**
     * Starts a set-of.
     */
    public abstract int serializeSetOf() throws FStruException;

    /**
     * Chooses one among a set of choices.  The possible
     * tags should be unique.  This encodes implicitly, as
     * all choices are.
     */
    public abstract void serializeChoice(int proposed,
					 int[] possibleTags)
	throws FStruException;

    /**
     * Finishes the higher level tag (set or sequence).
     */
    public abstract void finishedBy(int tagProposedByProgrammer)
	throws FStruException;

    /**
     * Let Encoder know that the next value will have a different tag
     * than what it really has.
     */
    public abstract void setNextImplicit(int replacementTag)
	throws FStruException;

    /**
     * Serializes a default value.  Lets you know if it
     * succeeds in defaulting.
     */
    public abstract boolean serializeDefault() throws FStruException;

    /**
     * Finishes the data stream.
     */
    public abstract void finish()
	throws FStruException;

    /**
     * Returns a byte[].
     */
    public abstract byte[] toByteArray()
	throws FStruException;

    /**
     * Places the result within the buffer at the offset given.
     */
    public abstract int toByteArray(byte[] buf, int offset)
	throws FStruException;

    /**
     * Writes directly to the "output".
     */
    public abstract int writeTo(OutputStream output)
	throws FStruException, IOException;

}
