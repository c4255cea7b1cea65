/*
 * Holds a delete report made of a list of resource keys and an optional task-flag byte string, and
 * converts it to and from the Encoder/Decoder sequence form. The key list always comes first, and
 * the flag follows under an implicit tag only when it is non-null. deserialize mirrors that order,
 * and print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisProcessDeleteRpt implements FStruct {
    public QAsnIsisProcessDeleteRpt() {
    }

    /**
     * Copy constructor: isisKeyList is rebuilt through its own copy constructor, and poTaskFlg
     * gets a fresh array only when it is present, so the two objects share no flag bytes.
     */
    public QAsnIsisProcessDeleteRpt(QAsnIsisProcessDeleteRpt arg) {
        this.isisKeyList = new QAsnUniResIDList(arg.isisKeyList);
        if (null != arg.poTaskFlg) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.isisKeyList.serialize(enc);
        if (null != this.poTaskFlg) {
            // The tag lets the decoder spot the optional flag; without it, deserialize could not
            // tell whether the flag follows the key list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.isisKeyList.deserialize(dec);
        // The flag is read only when isNextOptional returns false; otherwise poTaskFlg keeps its
        // prior value, which is null on a new object but is not cleared on reuse.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isisKeyList = ");
        this.isisKeyList.print(os, indent + 2);
        // The comma stays even when no flag follows, so a report without a flag prints a trailing
        // comma before the closing brace.
        os.println(',');
        if (null != this.poTaskFlg) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResIDList isisKeyList = new QAsnUniResIDList();
    /**
     * Null means the flag is absent: serialize writes nothing for it, and print skips it.
     */
    public byte[] poTaskFlg = null;
}
