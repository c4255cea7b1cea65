package net.quarania.fstru;

import java.math.BigInteger;
import java.util.Calendar;

import net.quarania.util.BinaryString;

/**
 * Decoder is the interface for all BER/CER/DER decoders.
 * The methods mostly correspond to the data structures
 * listed in X.208. The main difference is that it is possible
 * to "watch" the next tag and length without consuming the
 * data.
 */
public abstract class Decoder extends Tags {
    /**
     * Watches the next tag in the stream without consuming it.
     */
    public abstract int watchNextTag() throws FStruException;
    /**
     * Watches the length of the next value in the stream without
     * consuming it.
     */
    public abstract int watchNextValueLength() throws FStruException;
    /**
     * Passes over the next item in the stream without parsing it.
     */
    public abstract void passOverNext() throws FStruException;
    /**
     * Let Decoder know that the next value will have a different tag
     * than what it really has.
     */
    public abstract void setNextImplicit(int replacementTag) throws FStruException;

    /** Deserializes the working value as a boolean. */
    public abstract boolean deserializeBoolean() throws FStruException;
    /** Deserializes the working value as a integer. */
    public abstract int deserializeIntegerAsInt() throws FStruException;
    /** Deserializes the working value as a integer. */
    public abstract long deserializeIntegerAsLong() throws FStruException;
    /** Deserializes the value as a BigInteger. */
    public abstract BigInteger deserializeInteger() throws FStruException;
    /** Deserializes the working value as an enumerated. */
    public abstract int deserializeEnumeration() throws FStruException;
    /** Deserializes a REAL value. */
    public abstract double deserializeDouble() throws FStruException;
    /** Deserializes the working value as a NULL. */
    public abstract void deserializeNull() throws FStruException;
    /** Deserializes the working value as a UTCTime. */
    public abstract Calendar deserializeUTCTime() throws FStruException;
    /** Deserializes the working value as a GeneralizedTime. */
    public abstract Calendar deserializeGeneralizedTime() throws FStruException;
    /** Deserializes the working value as an IDType. */
    public abstract IDType deserializeIDType() throws FStruException;
    /** Deserializes the working value as a binary string. */
    public abstract BinaryString deserializeBinaryString() throws FStruException;
    /** Deserializes the working value as a PrintableString. */
    public abstract String deserializePrintableString() throws FStruException;
    /** Deserializes the working value as an T61String. */
    public abstract String deserializeT61String() throws FStruException;
    /** Deserializes the working value as an TeletexString. */
    public abstract String deserializeTeletexString() throws FStruException;
    /** Deserializes the working value as an VideotexString. */
    public abstract String deserializeVideotexString() throws FStruException;
    /**
     * Deserializes the working value as an IA5String.
     * You should check assumptions about the possible content
     * of the string: compatible ITU signaling and transmission
     * protocols often place restrictions; for instance G3FAX
     * requires that the string contain digits, newline, or
     * space.
     */
    public abstract String deserializeIA5String() throws FStruException;
    /** Deserializes the working value as a NumericString. */
    public abstract String deserializeNumericString() throws FStruException;
    /** Deserializes the working value as a GraphicString. */
    public abstract String deserializeGraphicString() throws FStruException;
    /** Deserializes the working value as a VisibleString. */
    public abstract String deserializeVisibleString() throws FStruException;
    /**
     * Deserializes the working value as an ISO646String.
     * It is ISO-646, not ISO-8859-1.
     */
    public abstract String deserializeISO646String() throws FStruException;
    /** Deserializes the working value as a GeneralString. */
    public abstract String deserializeGeneralString() throws FStruException;
    /** Deserializes the working value as a BMPString. */
    public abstract String deserializeBMPString() throws FStruException;
    /**
     * Deserializes the working value as an octet string.
     */
    public abstract byte[] deserializeOctetString() throws FStruException;
    /** 
     * Deserializes the working value as an octet string, 
     * writing the data at the given offset in the array.
     * Returns length copied.
     */
    public abstract int deserializeOctetString(byte[] buffer, int offset)
	throws FStruException;

    /**
     * Deserializes the working value as the tag specified
     * and returns its length.
     */
    public abstract int deserializeExplicit(int expectedTag)
	throws FStruException;

    /**
     * Returns the length of the sequence content.
     */
    public abstract int deserializeSequence() throws FStruException;

    /**
     * Returns the length of the sequence-of content.
     */
    public abstract int deserializeSequenceOf() throws FStruException;

    /**
     * Returns the length of the set content.
     */
    public abstract int deserializeSet() throws FStruException;

    /**
     * Returns the length of the set-of content.
     */
    public abstract int deserializeSetOf() throws FStruException;

    /**
     * There is no explicit encoding in ASN.1 for Choice;
     * it is really just an implicit tag.
     * Feed in an array of possible tags, and this will pick one
     * and return the index of the tag chosen in the array.
     */
    public abstract int deserializeChoice(int[] possibleTags)
	throws FStruException;

    /**
     * Returns true if the enclosing value identified by the
     * given tag is finished.
     */
    public abstract boolean finishedBy(final int tag) throws FStruException;

    /**
     * Returns true if the next value should be taken as the default
     * for the given tag.
     */
    public abstract boolean isNextDefault(final int tagProposedByProgrammer)
	throws FStruException;

    /**
     * Returns true if the optional value with the given tag is
     * absent, that is, the next value carries another tag.
     */
    public abstract boolean isNextOptional(final int tagProposedByProgrammer)
	throws FStruException;
}
