/*
 * Holds one record as eleven int fields, each starting at -1, and converts it to and from an
 * encoded sequence through the fstru Encoder and Decoder. serialize writes the fields as integers
 * in a fixed order inside one sequence, and deserialize reads them back positionally in that same
 * order, so the two methods must always list the fields identically. print writes an indented
 * "name = value" block, and toString captures that block in a String. The list class in this
 * package calls serialize, deserialize and print on each of its elements.
 */
package com.huawei.network.qasn.qatmtrafficdescr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Class for the ASN.1 type 'QAsnNWATMTrafficDescriptor'.
public class QAsnNWATMTrafficDescriptor
        implements FStruct {

    public QAsnNWATMTrafficDescriptor() {
    }

    /**
     * -1 marks a field that was never set; deserialize leaves it at -1 when the decoder returns
     * null for that position.
     */
    public int atmTrafficDescrID = -1;
    public int atmTrafficDescrType = -1;
    public int atmTrafficDescrParam1 = -1;
    public int atmTrafficDescrParam2 = -1;
    public int atmTrafficDescrParam3 = -1;
    public int atmTrafficDescrParam4 = -1;
    public int atmTrafficDescrParam5 = -1;
    public int atmServiceCategory = -1;
    public int atmTrafficFrameDiscard = -1;
    public int atmTrafficDescrState = -1;
    public int atmTrafficQosLevel = -1;

    // clone constructor
    public QAsnNWATMTrafficDescriptor(QAsnNWATMTrafficDescriptor _type) {
        // All eleven fields are primitives, so the copy shares no state with the source and later
        // changes to either do not affect the other.
        atmTrafficDescrID = _type.atmTrafficDescrID;
        atmTrafficDescrType = _type.atmTrafficDescrType;
        atmTrafficDescrParam1 = _type.atmTrafficDescrParam1;
        atmTrafficDescrParam2 = _type.atmTrafficDescrParam2;
        atmTrafficDescrParam3 = _type.atmTrafficDescrParam3;
        atmTrafficDescrParam4 = _type.atmTrafficDescrParam4;
        atmTrafficDescrParam5 = _type.atmTrafficDescrParam5;
        atmServiceCategory = _type.atmServiceCategory;
        atmTrafficFrameDiscard = _type.atmTrafficFrameDiscard;
        atmTrafficDescrState = _type.atmTrafficDescrState;
        atmTrafficQosLevel = _type.atmTrafficQosLevel;
    }

    // Serializes the object.
    public void serialize(Encoder _encoder) throws FStruException {
        // The marker returned when opening the sequence must be passed to finishedBy to close that
        // same sequence, which keeps nesting correct when this record sits inside the list's
        // SEQUENCE OF.
        int seq_nr = _encoder.serializeSequence();
        // BigInteger.valueOf widens the int without loss, so an unset field is encoded as the
        // integer -1 rather than being skipped.
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrID));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrType));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrParam1));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrParam2));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrParam3));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrParam4));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrParam5));
        _encoder.serializeInteger(BigInteger.valueOf(atmServiceCategory));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficFrameDiscard));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficDescrState));
        _encoder.serializeInteger(BigInteger.valueOf(atmTrafficQosLevel));
        _encoder.finishedBy(seq_nr);
    }

    // Deserializes the object.
    public void deserialize(Decoder _decoder) throws FStruException {
        // Integers are matched by position, not by name; if the reads were reordered, for example
        // Param1 and Param2 swapped, their values would be silently exchanged.
        int seq_nr = _decoder.deserializeSequence();
        BigInteger tmpInteger;

        tmpInteger = _decoder.deserializeInteger();
        // A null result keeps the field's current value. intValue keeps only the low 32 bits, so
        // an encoded 4294967297 becomes 1.
        if (null != tmpInteger) atmTrafficDescrID =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrType =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrParam1 =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrParam2 =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrParam3 =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrParam4 =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrParam5 =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmServiceCategory =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficFrameDiscard =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficDescrState =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) atmTrafficQosLevel =
                tmpInteger.intValue();

        // Called once to close the sequence opened above; its return value is not used here,
        // unlike the list's decode loop, which uses it as the stop condition.
        _decoder.finishedBy(seq_nr);
    }

    /**
     * Prints the object in a human-readable form.
     *
     * @param _ps The print stream.
     * @param _indent The current indent value.
     */
    public void print(PrintStream _ps, int _indent) {
        int ii;

        // The opening brace continues the caller's current line, since the caller has already
        // indented it. Fields are indented by _indent+2 and the closing brace by _indent, so with
        // _indent 2 the fields start at column 4.
        _ps.println("{ -- SEQUENCE --");

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrID = ");
        _ps.print(atmTrafficDescrID);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrType = ");
        _ps.print(atmTrafficDescrType);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrParam1 = ");
        _ps.print(atmTrafficDescrParam1);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrParam2 = ");
        _ps.print(atmTrafficDescrParam2);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrParam3 = ");
        _ps.print(atmTrafficDescrParam3);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrParam4 = ");
        _ps.print(atmTrafficDescrParam4);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrParam5 = ");
        _ps.print(atmTrafficDescrParam5);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmServiceCategory = ");
        _ps.print(atmServiceCategory);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficFrameDiscard = ");
        _ps.print(atmTrafficFrameDiscard);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("atmTrafficDescrState = ");
        _ps.print(atmTrafficDescrState);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        // The last field has no trailing comma, so the block ends with "atmTrafficQosLevel = -1",
        // then a newline and the closing brace.
        _ps.print("atmTrafficQosLevel = ");
        _ps.print(atmTrafficQosLevel);

        _ps.println();
        for (ii = 0; ii < _indent; ii++) _ps.print(' ');
        // No newline follows the brace, so an enclosing printer can append a comma or its own line
        // break.
        _ps.print('}');
    }

    /**
     * Prints the object in a human-readable form.
     *
     * @param _ps The print stream.
     */
    public void print(PrintStream _ps) {
        print(_ps, 0);
    }

    /**
     * Prints the object in the form of a human-readable String.
     *
     * @return The created String, contain a human-readable representation of this object.
     */
    public String toString() {
        // Printing uses indent 0 into an in-memory buffer. Closing the PrintStream flushes it
        // before the bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
