/*
 * Represents a query made of a required service-key list and an optional IGMP group. It encodes
 * both into one sequence, decodes them back and prints them as indented text. When present, the
 * group is encoded by its own serialize under an implicit context tag from buildTag(2, 0), which
 * matches [0] in the schema, so the tag must be set just before that nested call. A null poGroup
 * stands for an absent element in serialize, in the copy constructor and in print.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIgmpGroup;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnServiceKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
request


QAsnQueryIgmpMulCastPortReq ::= SEQUENCE
{


    lstServiceKey     QAsnServiceKeyList,

    poGroup           [0] QAsnIgmpGroup OPTIONAL
}

*/
public class QAsnQueryIgmpMulCastPortReq implements FStruct {
    public QAsnServiceKeyList lstServiceKey = new QAsnServiceKeyList();

    public QAsnIgmpGroup poGroup = null;

    public QAsnQueryIgmpMulCastPortReq() {
    }

    /**
     * The list is always copied. The group is copied only when present, so a null group stays null
     * in the copy.
     */
    public QAsnQueryIgmpMulCastPortReq(QAsnQueryIgmpMulCastPortReq arg) {
        lstServiceKey = new QAsnServiceKeyList(arg.lstServiceKey);

        if (arg.poGroup != null) {
            poGroup = new QAsnIgmpGroup(arg.poGroup);
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();


        lstServiceKey.serialize(enc);

        if (poGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poGroup.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();


        lstServiceKey.deserialize(dec);

        // When isNextOptional reports false for tag [0], a fresh group is created and the implicit
        // tag is set before the group decodes itself. Otherwise poGroup keeps its prior value,
        // which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poGroup = new QAsnIgmpGroup();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poGroup.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstServiceKey = ");
        // Passing indent + 2 lines up the nested list's closing brace with this field name.
        lstServiceKey.print(os, indent + 2);
        os.println(',');

        if (poGroup != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poGroup = ");
            poGroup.print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
