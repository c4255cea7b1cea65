package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Description of one performance event, encoded as a SEQUENCE with pmpName as its only optional
 * field.
 */
public class QAsnRmonPfmEventInfo implements FStruct {
    // parameter in shemata file, initizalized with a default value
    public int      eventID = -1;

    // parameter in shemata file
    public byte[]   eventName;

    // parameter in shemata file
    public byte[]   eventShortName;

    // parameter in shemata file, initizalized with a default value
    public int      groupID = -1;

    // parameter in shemata file, initizalized with a default value
    public int      histGroup = -1;

    // parameter in shemata file, initizalized with a default value
    public int      controlGroup = -1;

    // parameter in shemata file
    public byte[]   unitName;

    // optional parameter in shemata file, null when absent
    public byte[]   pmpName = null;

    // parameter in shemata file
    public byte[]   pmLocation;

    // default constructor
    public QAsnRmonPfmEventInfo() {
        // Byte-array fields stay null until set or decoded; pmpName being null means the field is
        // absent.
        super();

    }

    // constructor with members an object of the struct
    public QAsnRmonPfmEventInfo(QAsnRmonPfmEventInfo srcElement) {
        super();

        eventID = srcElement.eventID;

        // The required byte arrays must be non-null in the source or the copy throws; only pmpName
        // is checked for null.
        eventName = new byte[srcElement.eventName.length];
        System.arraycopy(srcElement.eventName, 0, eventName, 0, srcElement.eventName.length);

        eventShortName = new byte[srcElement.eventShortName.length];
        System.arraycopy(srcElement.eventShortName, 0, eventShortName, 0, srcElement.eventShortName.length);

        groupID = srcElement.groupID;
        histGroup = srcElement.histGroup;
        controlGroup = srcElement.controlGroup;

        unitName = new byte[srcElement.unitName.length];
        System.arraycopy(srcElement.unitName, 0, unitName, 0, srcElement.unitName.length);

        // A null pmpName stays null in the copy, so the field remains absent.
        if (srcElement.pmpName != null) {
            pmpName = new byte[srcElement.pmpName.length];
            System.arraycopy(srcElement.pmpName, 0, pmpName, 0, srcElement.pmpName.length);
        }

        pmLocation = new byte[srcElement.pmLocation.length];
        System.arraycopy(srcElement.pmLocation, 0, pmLocation, 0, srcElement.pmLocation.length);
    }

    // This method should be called on the sending side.
    public void serialize(Encoder enc) throws FStruException {
        // Field order must match deserialize, because fields are matched by position, apart from
        // the tagged optional pmpName.
        int     seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(eventID));

        enc.serializeOctetString(eventName);

        enc.serializeOctetString(eventShortName);

        enc.serializeInteger(BigInteger.valueOf(groupID));

        enc.serializeInteger(BigInteger.valueOf(histGroup));

        enc.serializeInteger(BigInteger.valueOf(controlGroup));

        enc.serializeOctetString(unitName);

        // optional field, sent with an implicit tag
        if (pmpName != null) {
            // The implicit tag built from (2, 0) replaces the octet string's own tag so the
            // receiver can tell pmpName from the following pmLocation; it must equal the tag
            // checked in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, (int) 0));
            enc.serializeOctetString(pmpName);
        }

        // pmLocation always follows, whether or not pmpName was sent.
        enc.serializeOctetString(pmLocation);
        enc.finishedBy(seq_nr);
    }

    // This method should be called on the receiving side.
    public void deserialize(Decoder dec) throws FStruException {
        int         seq_nr = dec.deserializeSequence();
        BigInteger  tmpInteger;

        tmpInteger = dec.deserializeInteger();
        // A missing integer keeps the previous value, -1 on a fresh object.
        if (null != tmpInteger)
            eventID = tmpInteger.intValue();

        eventName = dec.deserializeOctetString();

        eventShortName = dec.deserializeOctetString();

        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger)
            groupID = tmpInteger.intValue();

        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger)
            histGroup = tmpInteger.intValue();

        tmpInteger = dec.deserializeInteger();
        if (null != tmpInteger)
            controlGroup = tmpInteger.intValue();

        unitName = dec.deserializeOctetString();

        // read the optional field only when its tag is present
        if (!dec.isNextOptional(Decoder.buildTag(2, (int) 0))) {
            // The same implicit tag as in serialize must be set before reading, or the tagged
            // octet string would not match.
            dec.setNextImplicit(Decoder.buildTag(2, (int) 0));
            // When the tag is absent, pmpName is not assigned and keeps its previous value, null
            // on a fresh object.
            pmpName = dec.deserializeOctetString();
        }

        pmLocation = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    // This method should be called to print an object of the struct
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("eventName = ");
        os.print(FStruFormat.convertToString(eventName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("eventShortName = ");
        os.print(FStruFormat.convertToString(eventShortName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("groupID = ");
        os.print(groupID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("histGroup = ");
        os.print(histGroup);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("controlGroup = ");
        os.print(controlGroup);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("unitName = ");
        os.print(FStruFormat.convertToString(unitName));
        os.println(',');
        // pmpName is printed only when present, so an absent optional field leaves no line.
        if (pmpName != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("pmpName = ");
            os.print(FStruFormat.convertToString(pmpName));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pmLocation = ");
        os.print(FStruFormat.convertToString(pmLocation));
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
