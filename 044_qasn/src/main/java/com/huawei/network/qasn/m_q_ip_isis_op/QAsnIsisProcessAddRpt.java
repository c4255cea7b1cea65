/*
 * Holds a report that carries a list of instances plus an optional task-flag byte string, and
 * converts it to and from the Encoder/Decoder sequence form. serialize writes the list and, when
 * the flag is present, the flag under an implicit tag; deserialize reads them back in the same
 * order. print shows an indented text form, which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsisProcessAddRpt implements FStruct {
    public QAsnIsisProcessAddRpt() {
    }

    /**
     * Copy constructor: the list is rebuilt through its own copy constructor, and poTaskFlg is
     * copied into a new array only when it is present, so a null flag stays null.
     */
    public QAsnIsisProcessAddRpt(QAsnIsisProcessAddRpt arg) {
        this.isisList = new QAsnIsisInstanceList(arg.isisList);
        if (null != arg.poTaskFlg) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.isisList.serialize(enc);
        if (null != this.poTaskFlg) {
            // The implicit tag marks the optional flag so that deserialize can tell, with
            // isNextOptional, whether it was sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.isisList.deserialize(dec);
        // The flag is read only when isNextOptional returns false for the tag; when it is skipped,
        // poTaskFlg keeps its previous value, which is null on a fresh object.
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
        os.print("isisList = ");
        // The nested list prints its own braces, indented two more spaces than this block.
        this.isisList.print(os, indent + 2);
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

    public QAsnIsisInstanceList isisList = new QAsnIsisInstanceList();
    /**
     * A null flag is omitted from both the encoding and the printed form.
     */
    public byte[] poTaskFlg = null;
}
