package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** QAsnCommonFaultAlarmInfo is SEQUENCE <BR>
  * Definition:<BR> <BR><CODE>
  * QAsnCommonFaultAlarmInfo ::=
  * SEQUENCE {
  *   almSN : INTEGER,
  *   almEvtID : INTEGER,
  *   state : INTEGER,
  *   occurTime  [0] IMPLICIT INTEGER OPTIONAL,
  *   clearTime : INTEGER,
  *   ackTimeForNM : INTEGER,
  *   ackUserForNM : INTEGER,
  *   severity : INTEGER
  * }
  * </CODE>
  */
public class QAsnCommonFaultAlarmInfo implements FStruct {
    public BigInteger almSN   ;
    public BigInteger almEvtID;
    public BigInteger state   ;
    // optional
    public BigInteger occurTime = null;
    public BigInteger clearTime   ;
    public BigInteger ackTimeForNM;
    public BigInteger ackUserForNM;
    public BigInteger severity    ;
    /** Constructor for empty declaration.
      */
    public QAsnCommonFaultAlarmInfo() {}

    /** Copy constructor.
      * @param source Source struct
      */
    public QAsnCommonFaultAlarmInfo(QAsnCommonFaultAlarmInfo source) {
        // Fields are copied by reference; this is safe to share because BigInteger is immutable.
        almSN = source.almSN;
        almEvtID = source.almEvtID;
        state = source.state;
        if (source.occurTime != null) {
            occurTime = source.occurTime;
        }
        // else occurTime stays null
        clearTime = source.clearTime;
        ackTimeForNM = source.ackTimeForNM;
        ackUserForNM = source.ackUserForNM;
        severity = source.severity;
    }

    /** Serialize this value.
      * @param enc codec. - Coder to use.
      * @exception FStruException if an error occurs.
      */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(almSN);
        enc.serializeInteger(almEvtID);
        enc.serializeInteger(state);
        // occurTime is the only OPTIONAL field; when it is null nothing is written, and it must
        // stay between state and clearTime to match the definition's field order.
        if (occurTime != null) {
            // The context tag [0] replaces the INTEGER tag because the field is IMPLICIT; the
            // decoder has to use the same tag to recognise it.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); // occurTime
            enc.serializeInteger(occurTime);
        }
        enc.serializeInteger(clearTime);
        enc.serializeInteger(ackTimeForNM);
        enc.serializeInteger(ackUserForNM);
        // Every mandatory field must be non-null before encoding, as only occurTime is checked
        // here.
        enc.serializeInteger(severity);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize a new value into this data structure.
      * @param dec codec. - Decoder to use.
      * @exception FStruException if an error occurs.
      */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        almSN = dec.deserializeInteger();
        almEvtID = dec.deserializeInteger();
        state = dec.deserializeInteger();
        // The decoder peeks for tag [0]; when it is absent occurTime is not read and keeps its
        // previous value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // occurTime
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            occurTime = dec.deserializeInteger();
        }
        clearTime = dec.deserializeInteger();
        ackTimeForNM = dec.deserializeInteger();
        ackUserForNM = dec.deserializeInteger();
        severity = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** Write the contents of this value to a stream.
      * @param os     Stream to write to.
      * @param indent indentation level.
      */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("almSN = ");
        // The mandatory fields are printed without null checks, so calling print on an object that
        // was never filled in throws NullPointerException.
        os.print(almSN.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("almEvtID = ");
        os.print(almEvtID.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("state = ");
        os.print(state.toString());
        os.println(',');
        // occurTime is printed only when present, which keeps the output aligned with what
        // serialize would write.
        if (occurTime != null) {
            for (int j = 0; (j < indent + 2); j++) {
                os.print(' ');
            }
            // indent first needed
            os.print("occurTime = ");
            os.print(occurTime.toString());
            os.println(',');
        }
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("clearTime = ");
        os.print(clearTime.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("ackTimeForNM = ");
        os.print(ackTimeForNM.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("ackUserForNM = ");
        os.print(ackUserForNM.toString());
        os.println(',');
        for (int j = 0; (j < indent + 2); j++) {
            os.print(' ');
        }
        // indent first needed
        os.print("severity = ");
        os.print(severity.toString());
        os.println();
        // no more items
        for (int i = 0; (i < indent); i++) {
            os.print(' ');
        }
        // normal indent needed
        os.print('}');
    }

    /** Write the contents of this value to a stream, starting from
      * indentation level 0.
      * @param os Stream to write to.
      */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /** Render this as a string.
      * @return String containing the ASN.1 representation for this value.
      */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
