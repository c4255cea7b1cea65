package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One monitoring record, encoded as a SEQUENCE of seven fields in declaration order.
 */
public class QAsnRmon implements FStruct {
    // parameter in shemata file, initizalized with a default value
    public int          location = -1;

    // parameter in shemata file
    public QAsnDateTimeType retriveTime;

    // parameter in shemata file, initizalized with a default value
    public int          evtID = -1;

    // parameter in shemata file
    public byte[]       value;

    // parameter in shemata file
    public byte[]       pmpName;

    // parameter in shemata file
    public byte[]       unit;

    // parameter in shemata file, initizalized with a default value
    public int          period = -1;

    // default constructor
    public QAsnRmon() {
        super();

        // retriveTime is created up front so deserialize and print can use it without a null
        // check.
        retriveTime = new QAsnDateTimeType();
    }

    // constructor with members an object of the struct
    public QAsnRmon(QAsnRmon srcElement) {
        super();

        location = srcElement.location;
        // Every field is copied deeply; the byte arrays must be non-null in the source or this
        // throws a NullPointerException.
        retriveTime = new QAsnDateTimeType(srcElement.retriveTime);
        evtID = srcElement.evtID;

        value = new byte[srcElement.value.length];
        System.arraycopy(srcElement.value, 0, value, 0, srcElement.value.length);

        pmpName = new byte[srcElement.pmpName.length];
        System.arraycopy(srcElement.pmpName, 0, pmpName, 0, srcElement.pmpName.length);

        unit = new byte[srcElement.unit.length];
        System.arraycopy(srcElement.unit, 0, unit, 0, srcElement.unit.length);

        period = srcElement.period;
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // The order location, retriveTime, evtID, value, pmpName, unit, period must stay identical
        // to deserialize, because fields are matched by position.
        int     seq_nr = enc.serializeSequence();

        // An int widened to BigInteger, so the default -1 is sent as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(location));

        retriveTime.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(evtID));

        enc.serializeOctetString(value);

        enc.serializeOctetString(pmpName);

        enc.serializeOctetString(unit);

        enc.serializeInteger(BigInteger.valueOf(period));
        enc.finishedBy(seq_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int         seq_nr = dec.deserializeSequence();
        BigInteger  tmpInteger;

        tmpInteger = dec.deserializeInteger();
        // Integer fields are overwritten only when the decoder returns a value; otherwise the
        // previous value, -1 by default, is kept.
        if (null != tmpInteger)
            location = tmpInteger.intValue();

        // retriveTime decodes into the existing object, so it must not be null here.
        retriveTime.deserialize(dec);
        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger)
            evtID = tmpInteger.intValue();

        // Byte arrays are replaced by whatever the decoder returns, including null.
        value = dec.deserializeOctetString();

        pmpName = dec.deserializeOctetString();

        unit = dec.deserializeOctetString();

        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger)
            period = tmpInteger.intValue();

        dec.finishedBy(seq_nr);
    }

    // This method should be called to print an object of the struct
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("location = ");
        os.print(location);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("retriveTime = ");
        retriveTime.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("evtID = ");
        os.print(evtID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("value = ");
        // Octet strings are printed through FStruFormat rather than as raw bytes.
        os.print(FStruFormat.convertToString(value));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pmpName = ");
        os.print(FStruFormat.convertToString(pmpName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("unit = ");
        os.print(FStruFormat.convertToString(unit));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(period);
        // The last field ends without a comma, matching the element separators.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    //This method should be called to print an object of the struct
    public void print(PrintStream os) {
        print(os, 0);
    }

    // This method could be called on sending and receiving side.
    public String toString() {
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return(baos.toString());
    }
}
