/*
 * Holds a service's twelve values (ten BigInteger codes and two byte strings, serviceName and
 * description) and encodes them as one SEQUENCE with no optional members. serialize and
 * deserialize walk the fields in declaration order, which is also the wire order. Adding or moving
 * a field means changing both methods, and print, together. print writes one "name = value" line
 * per field at indent + 2, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSvrBaseInfo implements FStruct {

    /**
     * No field has a default, so a fresh instance holds twelve nulls until they are assigned or
     * decoded.
     */
    public BigInteger svrID;
    public BigInteger serviceType;
    public BigInteger subServiceType;
    public BigInteger networkType;
    public BigInteger customerID;
    public BigInteger alarmStatus;
    public byte[] serviceName;
    public BigInteger lockedState;
    public BigInteger activeState;
    public BigInteger serviceState;
    public byte[] description;
    public BigInteger runningState;

    public QAsnSvrBaseInfo() {
    }

    /**
     * BigInteger values are immutable and shared by reference. The two byte arrays are copied, so
     * changing the copy's bytes leaves arg untouched. arg.serviceName and arg.description must be
     * non-null because their lengths are read.
     */
    public QAsnSvrBaseInfo(QAsnSvrBaseInfo arg) {
        this.svrID = arg.svrID;
        this.serviceType = arg.serviceType;
        this.subServiceType = arg.subServiceType;
        this.networkType = arg.networkType;
        this.customerID = arg.customerID;
        this.alarmStatus = arg.alarmStatus;
        this.serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName,
                0, this.serviceName,
                0, arg.serviceName.length);
        this.lockedState = arg.lockedState;
        this.activeState = arg.activeState;
        this.serviceState = arg.serviceState;
        this.description = new byte[arg.description.length];
        System.arraycopy(arg.description,
                0, this.description,
                0, arg.description.length);
        this.runningState = arg.runningState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.svrID);
        enc.serializeInteger(this.serviceType);
        enc.serializeInteger(this.subServiceType);
        enc.serializeInteger(this.networkType);
        enc.serializeInteger(this.customerID);
        enc.serializeInteger(this.alarmStatus);
        // serviceName is the seventh element and description the eleventh, and deserialize reads
        // them at the same positions.
        enc.serializeOctetString(this.serviceName);
        enc.serializeInteger(this.lockedState);
        enc.serializeInteger(this.activeState);
        enc.serializeInteger(this.serviceState);
        enc.serializeOctetString(this.description);
        enc.serializeInteger(this.runningState);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each result is assigned directly with no null check, so a null from the decoder replaces
        // the field's prior value.
        this.svrID = dec.deserializeInteger();
        this.serviceType = dec.deserializeInteger();
        this.subServiceType = dec.deserializeInteger();
        this.networkType = dec.deserializeInteger();
        this.customerID = dec.deserializeInteger();
        this.alarmStatus = dec.deserializeInteger();
        this.serviceName = dec.deserializeOctetString();
        this.lockedState = dec.deserializeInteger();
        this.activeState = dec.deserializeInteger();
        this.serviceState = dec.deserializeInteger();
        this.description = dec.deserializeOctetString();
        this.runningState = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * toString is called on every BigInteger, so all ten integer fields must be non-null before
     * printing, or a NullPointerException is thrown.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svrID = ");
        os.print(this.svrID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(this.serviceType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subServiceType = ");
        os.print(this.subServiceType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("networkType = ");
        os.print(this.networkType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("customerID = ");
        os.print(this.customerID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("alarmStatus = ");
        os.print(this.alarmStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("serviceName = ");
        os.print(FStruFormat.convertToString(this.serviceName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lockedState = ");
        os.print(this.lockedState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceState = ");
        os.print(this.serviceState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("description = ");
        os.print(FStruFormat.convertToString(this.description));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The last field ends with a newline rather than a comma, so the closing brace sits on its
        // own line at the caller's indent.
        os.print("runningState = ");
        os.print(this.runningState.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints with indent 0 into a byte buffer. Closing the PrintStream flushes it before the bytes
     * become a String in the platform's default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
