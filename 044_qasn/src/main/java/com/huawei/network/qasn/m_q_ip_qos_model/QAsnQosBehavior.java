/*
 * Holds a named QoS behavior with optional car, remark and extAttr parts, and encodes, decodes,
 * copies and prints it as one sequence. The name is written first with no tag, followed by each
 * non-null part under its own implicit tag (2, 0), (2, 1) or (2, 2). deserialize reads in that
 * order and uses the tags to detect which parts are present. Nested parts serialize, deserialize
 * and print themselves, so this class only sets their tags and indentation.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import com.huawei.network.qasn.m_q_common.QAsnIVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosBehavior implements FStruct {

    /**
     * Has no default: it stays null until assigned or decoded, and both serialize and the copy
     * constructor read it.
     */
    public byte[] strBehaviorName;

    public QAsnQosCar car = null;

    public QAsnQosRemark remark = null;

    public QAsnIVSList extAttr = null;

    public QAsnQosBehavior() {
    }

    /**
     * Deep copy: the name bytes get a new array, and each non-null part is rebuilt through its own
     * copy constructor. arg.strBehaviorName must be non-null, because its length is read
     * unconditionally.
     */
    public QAsnQosBehavior(QAsnQosBehavior arg) {
        strBehaviorName = new byte[arg.strBehaviorName.length];
        System.arraycopy(arg.strBehaviorName, 0, strBehaviorName, 0, arg.strBehaviorName.length);
        if (arg.car != null) {
            car = new QAsnQosCar(arg.car);
        }
        if (arg.remark != null) {
            remark = new QAsnQosRemark(arg.remark);
        }
        if (arg.extAttr != null) {
            extAttr = new QAsnIVSList(arg.extAttr);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strBehaviorName);
        if (this.car != null) {
            // The tag is set immediately before the nested serialize so that it applies to that
            // part's encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.car.serialize(enc);
        }
        if (this.remark != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.remark.serialize(enc);
        }
        if (this.extAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.extAttr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strBehaviorName = dec.deserializeOctetString();
        // A false result from isNextOptional is taken as the part being present; a fresh object is
        // then created, and the tag is set before the object decodes itself.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.car = new QAsnQosCar();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.car.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.remark = new QAsnQosRemark();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.remark.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.extAttr = new QAsnIVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.extAttr.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strBehaviorName = ");
        os.print(FStruFormat.convertToString(this.strBehaviorName));
        os.println(',');
        if (this.car != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("car = ");
            // Nested parts print at indent + 2, so their fields sit one level deeper and their
            // closing brace lines up with the part's label.
            this.car.print(os, indent + 2);
            os.println(',');
        }
        if (this.remark != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("remark = ");
            this.remark.print(os, indent + 2);
            os.println(',');
        }
        if (this.extAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("extAttr = ");
            this.extAttr.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
