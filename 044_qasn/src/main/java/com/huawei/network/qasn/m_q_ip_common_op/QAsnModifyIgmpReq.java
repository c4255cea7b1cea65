/*
 * Carries an optional task-flag byte string followed by a required IGMP detail list. It encodes
 * them as one sequence, decodes them back and prints them as indented text. Because the optional
 * element comes first, deserialize must check for its [0] tag before handing the decoder to the
 * list; reversing those steps would make the list try to read the tagged flag. print leaves out
 * the flag line entirely when the flag is null.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIgmpSnpDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
Request结构

QAsnModifyIgmpReq ::= SEQUENCE
{
  poTaskFlag             [0] OCTET STRING OPTIONAL,

  lstIgmpSnp             QAsnIgmpSnpDetailInfoList
}
*/
public class QAsnModifyIgmpReq implements FStruct {
    /**
     * Null means absent; serialize writes the flag, under the implicit tag from buildTag(2, 0),
     * only when it is set.
     */
    public byte[] poTaskFlag = null;

    public QAsnIgmpSnpDetailInfoList lstIgmpSnp = new QAsnIgmpSnpDetailInfoList();

    public QAsnModifyIgmpReq() {
    }

    /**
     * Deep-copies the flag bytes when present and copies the list through its copy constructor, so
     * the copy shares no arrays or list object with arg.
     */
    public QAsnModifyIgmpReq(QAsnModifyIgmpReq arg) {
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }

        lstIgmpSnp = new QAsnIgmpSnpDetailInfoList(arg.lstIgmpSnp);
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        if (poTaskFlag != null) {
            // The tag must be set immediately before the octet string it labels, since it applies
            // only to the next value written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }

        lstIgmpSnp.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();


        // The flag is read only when isNextOptional reports false for tag [0]; otherwise
        // poTaskFlag keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }

        lstIgmpSnp.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");


        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstIgmpSnp = ");
        // Passing indent + 2 makes the nested list's closing brace line up under this field.
        lstIgmpSnp.print(os, indent + 2);
        os.println();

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
