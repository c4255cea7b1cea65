package com.huawei.network.qasn.qatmtrafficdescr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Class for the ASN.1 type 'QAsnNWGetATMTrafficDescrReq'.
public class QAsnNWGetATMTrafficDescrReq
        implements FStruct {

    public QAsnNWGetATMTrafficDescrReq() {
    }

    /**
     * Both fields stay at -1 when deserialize reads a null integer, so -1 shows a value that was
     * never set or decoded.
     */
    public int userID = -1;
    public int neID = -1;

    // clone constructor
    public QAsnNWGetATMTrafficDescrReq(QAsnNWGetATMTrafficDescrReq _type) {
        userID = _type.userID;
        neID = _type.neID;
    }

    // Serializes the object.
    public void serialize(Encoder _encoder) throws FStruException {
        int seq_nr = _encoder.serializeSequence();
        // userID must be written before neID to match the read order in deserialize.
        _encoder.serializeInteger(BigInteger.valueOf(userID));
        _encoder.serializeInteger(BigInteger.valueOf(neID));
        _encoder.finishedBy(seq_nr);
    }

    // Deserializes the object.
    public void deserialize(Decoder _decoder) throws FStruException {
        int seq_nr = _decoder.deserializeSequence();
        BigInteger tmpInteger;

        tmpInteger = _decoder.deserializeInteger();
        // intValue drops the high bits, so a decoded value beyond the int range wraps and is not
        // rejected.
        if (null != tmpInteger) userID =
                tmpInteger.intValue();

        tmpInteger = _decoder.deserializeInteger();
        if (null != tmpInteger) neID =
                tmpInteger.intValue();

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

        _ps.println("{ -- SEQUENCE --");

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("userID = ");
        _ps.print(userID);
        _ps.println(',');

        for (ii = 0; ii < _indent+2; ii++) _ps.print(' ');
        _ps.print("neID = ");
        _ps.print(neID);

        _ps.println();
        for (ii = 0; ii < _indent; ii++) _ps.print(' ');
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
