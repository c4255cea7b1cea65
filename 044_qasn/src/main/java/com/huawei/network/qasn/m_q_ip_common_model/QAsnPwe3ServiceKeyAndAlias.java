/*
 * Pairs a PWE3 service key with an optional alias name and converts them to and from an encoded
 * sequence. The key is always written; the alias is written only when non-null, under the implicit
 * tag built from (2, 0). print shows the alias only when it is present.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwe3ServiceKeyAndAlias implements FStruct {

    /**
     * Created eagerly so deserialize can fill it in place.
     */
    public QAsnUniResID pwe3ServiceKey = new QAsnUniResID();

    public byte[] poPwe3AliasName = null;


    public QAsnPwe3ServiceKeyAndAlias() {
    }


    /**
     * Builds a new key from the source key and a separate alias array, so editing the copy's alias
     * bytes leaves the source unchanged; a null alias stays null.
     */
    public QAsnPwe3ServiceKeyAndAlias(QAsnPwe3ServiceKeyAndAlias source) {
        this.pwe3ServiceKey = new QAsnUniResID(source.pwe3ServiceKey);

        if (null != source.poPwe3AliasName) {
            this.poPwe3AliasName = new byte[source.poPwe3AliasName.length];
            System.arraycopy(source.poPwe3AliasName, 0, this.poPwe3AliasName, 0, this.poPwe3AliasName.length);
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        // sequence
        int seq_nr = enc.serializeSequence();

        pwe3ServiceKey.serialize(enc);

        if (null != poPwe3AliasName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poPwe3AliasName);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // sequence
        int seq_nr = dec.deserializeSequence();

        pwe3ServiceKey.deserialize(dec);

        // The alias is read only when isNextOptional returns false for tag (2, 0); otherwise
        // poPwe3AliasName keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPwe3AliasName = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pwe3ServiceKey");
        os.print(" = ");
        pwe3ServiceKey.print(os, indent + 2);
        os.println(',');


        if (null != poPwe3AliasName) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poPwe3AliasName");
            os.print(" = ");
            // The alias is printed as text through FStruFormat and, being the last field, ends its
            // line without a comma.
            os.print(FStruFormat.convertToString(poPwe3AliasName)); os.println();
        }

        for (ii = 0; ii < indent; ii++) {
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
