/*
 * Groups a component byte string with the list of templates that belong to it, encoded as a
 * two-member SEQUENCE with no optional parts. serialize and deserialize handle strComponent and
 * then the list, opening a sequence and closing it through finishedBy with the number the opening
 * call returned. The list instance is created at construction and filled in place when decoding.
 * print nests the list's brace block under this one.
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
 *      lstTemplateList                AsnEmlCommonTemplateList    
 *  }
 * </pattern>
 */

public class AsnEmlCommonTemplateComponent implements FStruct
{
    /**
     * No default value; null until it is assigned or decoded.
     */
    public byte[] strComponent;
    /**
     * Created eagerly because deserialize fills it in place. Decoding twice into one object
     * appends the second set of templates after the first.
     */
    public AsnEmlCommonTemplateList lstTemplateList = new AsnEmlCommonTemplateList();

    public AsnEmlCommonTemplateComponent() {
    }

    /**
     * Requires arg.strComponent to be non-null, since its length is read. The bytes are copied
     * into a new array and the list is rebuilt through its copy constructor.
     */
    public AsnEmlCommonTemplateComponent(AsnEmlCommonTemplateComponent arg) {
        this.strComponent = new byte[arg.strComponent.length];
        System.arraycopy(arg.strComponent, 0, this.strComponent, 0, arg.strComponent.length);
        this.lstTemplateList = new AsnEmlCommonTemplateList(arg.lstTemplateList);
    }

    /**
     * The component bytes come before the list, matching the order deserialize reads.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strComponent);
        lstTemplateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * strComponent is replaced by the decoded array, while lstTemplateList gets new elements
     * appended through its own deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strComponent = dec.deserializeOctetString();
        lstTemplateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Always prints both members at indent + 2 spaces. The component line ends with a comma, and
     * the list's block is followed by a newline and then the closing brace at indent spaces.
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
        os.print("lstTemplateList = ");
        this.lstTemplateList.print(os, indent + 2);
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
     * Returns the text of print(os, 0), gathered in memory and flushed by close.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
