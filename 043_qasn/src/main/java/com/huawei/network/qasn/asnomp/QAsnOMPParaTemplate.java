/*
 * Wraps one optional QAsnColumn, switchStatus, in a sequence and converts it to and from an
 * encoder stream. The field is written only when it is non-null, under an implicit tag built from
 * (2, 0). When reading, the decoder checks for that same tag to decide whether the field is
 * present. Both sides must use the same tag numbers, or an encoded field would be missed or
 * misread. print shows the field only when it is set.
 */
package com.huawei.network.qasn.asnomp;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOMPParaTemplate implements FStruct {
    public QAsnOMPParaTemplate() {
        switchStatus = null;
    }

    public QAsnOMPParaTemplate(QAsnOMPParaTemplate arg) {
        // A null switchStatus in arg stays null, and a present one is rebuilt through the
        // QAsnColumn copy constructor.
        if (arg.switchStatus != null) {
            switchStatus = new QAsnColumn(arg.switchStatus);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // A null switchStatus is skipped entirely, so an empty sequence is encoded.
        if (switchStatus != null) {
            // setNextImplicit is called right before the nested serialize so that this tag applies
            // to switchStatus.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            switchStatus.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When the field is absent, switchStatus is left as it was. Decoding into a reused object
        // therefore keeps an earlier value instead of resetting it to null.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            switchStatus = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            switchStatus.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // With switchStatus unset, the output is just the header line followed by indent spaces
        // and "}".
        if(null != switchStatus) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("switchStatus = ");
            switchStatus.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++) {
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

    public com.huawei.network.qasn.m_q_common.QAsnColumn switchStatus;
}
