/*
 * Keeps an ordered Vector of QAsnBindedInfoByAdminPw entries, which QAsnAdminPwBindRelation embeds
 * as its binding list, and encodes it as a SEQUENCE OF, one element after another. Decoding
 * appends freshly decoded elements until the decoder reports the sequence complete. print lays the
 * elements out as an indented comma-separated block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 基于管理PW绑定信息列表
 */
public class QAsnBindedInfoByAdminPwList extends Vector implements FStruct {
    public QAsnBindedInfoByAdminPwList() {
    }

    /**
     * 拷贝构造函数
     *
     * @param arg 源列表数据
     */
    public QAsnBindedInfoByAdminPwList(final QAsnBindedInfoByAdminPwList arg) {
        // Shallow copy: both lists refer to the same element objects, which is why
        // QAsnAdminPwBindRelation's copy constructor does not duplicate the bound entries.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnBindedInfoByAdminPw) e.nextElement());
        }
    }

    /*
     * (non-Javadoc)
     * @see FStruct#serialize(Encoder)
     */
    public void serialize(final Encoder enc) throws FStruException {
        int      seq_of_nr;
        Enumeration e;

        seq_of_nr =
                enc.serializeSequenceOf();
        // Elements are written in Vector order inside the opened sequence; a foreign object in the
        // Vector makes the cast throw ClassCastException.
        for (e = elements(); e.hasMoreElements();) {
            ((QAsnBindedInfoByAdminPw) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*
     * (non-Javadoc)
     * @see FStruct#deserialize(Decoder)
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int     seq_of_nr;

        seq_of_nr =
                dec.deserializeSequenceOf();
        // The decoder decides when the list ends; each pass builds a new element, fills it from
        // the stream, and appends it after anything the list already held.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBindedInfoByAdminPw tmp;

            tmp =
                    new QAsnBindedInfoByAdminPw();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean        first_done;
        Enumeration    e;

        first_done =
                true;
        os.println("{ -- SEQUENCE OF --");
        // For two elements at indent 2, each element line starts with four spaces, a comma and
        // newline sit between them, a newline follows the last, and the closing '}' is preceded by
        // two spaces.
        for (e = elements(); e.hasMoreElements();) {
            if (!first_done) {
                os.println(',');
            }
            first_done =
                    false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnBindedInfoByAdminPw) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream            ps;

        baos =
                new ByteArrayOutputStream();
        ps =
                new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
