/*
 * Pairs a component byte string with a list of per-template results, and moves them through
 * Encoder and Decoder as a two-member SEQUENCE with no optional parts. serialize and deserialize
 * handle strComponent and then the list. Each opens a sequence and closes it through finishedBy,
 * using the number the opening call returned. print nests the list's own output one indent level
 * deeper.
 */
package com.huawei.network.qasn.m_q_ip_template_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <pattern>
 *  SEQUENCE {
 *      strComponent                   OCTET STRING,
 *      lstTemplateResultList          AsnEmlCommonTempWithRetResultList
 *  }
 * </pattern>
 */

public class AsnEmlCommonTempCompWithRetResult implements FStruct
{
    /**
     * No default value; stays null until it is assigned or decoded.
     */
    public byte[] strComponent;
    /**
     * Created at construction because deserialize fills this instance in place. The list's
     * deserialize appends, so decoding twice into one object leaves both batches in it.
     */
    public AsnEmlCommonTempWithRetResultList lstTemplateResultList = new AsnEmlCommonTempWithRetResultList();

    public AsnEmlCommonTempCompWithRetResult() {
    }

    /**
     * Requires arg.strComponent to be non-null, since its length is read. The bytes are copied
     * into a new array and the list is rebuilt through its copy constructor.
     */
    public AsnEmlCommonTempCompWithRetResult(AsnEmlCommonTempCompWithRetResult arg) {
        this.strComponent = new byte[arg.strComponent.length];
        System.arraycopy(arg.strComponent, 0, this.strComponent, 0, arg.strComponent.length);
        this.lstTemplateResultList = new AsnEmlCommonTempWithRetResultList(arg.lstTemplateResultList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Writes the octet string before the list; deserialize reads them back in that same order.
        enc.serializeOctetString(strComponent);
        lstTemplateResultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * strComponent is replaced by the decoded array, while the result list receives new elements
     * appended to whatever it already holds.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strComponent = dec.deserializeOctetString();
        lstTemplateResultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Both members are always printed at indent + 2 spaces. The component line ends with a comma,
     * and the list's brace block is followed by a plain newline and then the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strComponent = ");
        os.print(FStruFormat.convertToString(this.strComponent));
        os.println(',');


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTemplateResultList = ");
        this.lstTemplateResultList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text of print(os, 0) in a byte buffer and returns it after close flushes the
     * stream.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
