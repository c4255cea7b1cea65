/*
 * Holds one clock port record and turns it into an encoded SEQUENCE and back through the Encoder
 * and Decoder, and can also print it as readable text. serialize and deserialize walk the fields
 * in the same order: portIndex, portClockType, mode, state, portName, then the optional
 * poPortCompensator under an implicit tag built from (2, 0). A change to one order must be made in
 * the other as well. The optional field is encoded and printed exactly when poPortCompensator is
 * non-null. print hands portIndex to its own printer and indents each field two spaces past the
 * caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnClockPort implements FStruct {
    /* public member variables */
    public QAsnUniResID portIndex = new QAsnUniResID();
    public int portClockType;
    public int mode;
    public int state;
    public byte[] portName;
    /**
     * Optional field, where null means absent: it is then neither encoded nor printed, and a
     * freshly built object keeps null after deserialize when the encoded data lacks it.
     */
    public byte[] poPortCompensator = null;

    /* public constructors */
    public QAsnClockPort() {
    }

    /**
     * Deep copy: portIndex goes through its own copy constructor and the byte arrays are
     * duplicated, so the copy shares no array with orig. poPortCompensator stays null when orig's
     * is null.
     */
    public QAsnClockPort(QAsnClockPort orig) {
        portIndex = new QAsnUniResID(orig.portIndex);
        portClockType = orig.portClockType;
        mode = orig.mode;
        state = orig.state;
        portName = new byte[orig.portName.length];
        System.arraycopy(orig.portName, 0, portName, 0, orig.portName.length);
        if (orig.poPortCompensator != null) {
            poPortCompensator = new byte[orig.poPortCompensator.length];
            System.arraycopy(orig.poPortCompensator, 0, poPortCompensator, 0, orig.poPortCompensator.length);
        }
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // The returned number marks the open SEQUENCE and must be passed back to finishedBy to
        // close it.
        seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger(portClockType);
        enc.serializeInteger(mode);
        enc.serializeInteger(state);
        enc.serializeOctetString(portName);
        if (poPortCompensator != null) {
            // The implicit tag applies only to the next value written, and it must equal the tag
            // deserialize tests for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poPortCompensator);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        portClockType = dec.deserializeIntegerAsInt();
        mode = dec.deserializeIntegerAsInt();
        state = dec.deserializeIntegerAsInt();
        portName = dec.deserializeOctetString();
        // When the next element does not carry this tag, the read is skipped and poPortCompensator
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPortCompensator = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnClockPort --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("portClockType = ");
        os.print(portClockType);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("mode = ");
        os.print(mode);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("state = ");
        os.print(state);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("portName = ");
        try {
            // The octet string is written through FormatedOutputStream. An IOException there is
            // caught and replaced by a placeholder text, so the rest of the dump still prints.
            FormatedOutputStream fout = new FormatedOutputStream(os);

            fout.write(portName);
        } catch (java.io.IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (poPortCompensator != null) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("poPortCompensator = ");
            try {
                FormatedOutputStream fout = new FormatedOutputStream(os);

                fout.write(poPortCompensator);
            } catch (java.io.IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the field block and indents the closing brace to the caller's level. No newline
        // follows it, so a caller can append its own comma.
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
