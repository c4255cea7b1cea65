/*
 * Implements an ordered list of single-result items on top of a raw Vector, coded by fstru as a
 * sequence-of. serialize opens the sequence-of, encodes each element in list order and closes it
 * with the returned handle. deserialize opens it and keeps decoding new elements until finishedBy
 * reports the end, so the element count comes from the encoded data rather than a stored length.
 * print walks the same order and places commas between elements.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** ASN.1 'SEQUENCE OF'结构类型类
 *
 * @deprecated
 */
@Deprecated
public class AsnSingleReturnList
    extends Vector implements FStruct
{
    /** 构造一个新的AsnSingleReturnList对象。
     */
    public AsnSingleReturnList()
    {
    }

    /** 构造一个AsnSingleReturnList对象作为另一个AsnSingleReturnList对象的完整拷贝。
     * @param arg 被拷贝的AsnSingleReturnList对象。
     */
    public AsnSingleReturnList(final AsnSingleReturnList arg)
    {
        // Elements are appended in arg's enumeration order, so indexes in the copy match those in
        // arg.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnSingleReturn)((AsnSingleReturn)e.nextElement()));
        }
    }

    /** 将当前AsnSingleReturnList对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // Every element must be an AsnSingleReturn. Any other object in the Vector fails the cast
        // below with ClassCastException during encoding.
        int seq_of_nr = enc.serializeSequenceOf();

        {
            Enumeration e = elements();

            // Elements are encoded in index order, and that order is the order deserialize
            // rebuilds.
            while (e.hasMoreElements()) {
                ((AsnSingleReturn)e.nextElement()).serialize(enc);
            }
        }

        enc.finishedBy(seq_of_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnSingleReturnList对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Here finishedBy serves as the loop test as well as the close, so there is no separate
        // close call after the loop. An empty encoded list ends the loop at once and adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        // New elements are appended after anything already in the list. For example, a list
        // holding 2 items that decodes 3 more ends up with 5.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnSingleReturn tmp = new AsnSingleReturn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /** 打印当前AsnSingleReturnList对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // nonePrinted makes the comma go before every element except the first. With two elements
        // at indent 0 the output is the header, "  " plus the first element, ",", a newline, "  "
        // plus the second element, a newline, then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        {
            Enumeration e = elements();

            while (e.hasMoreElements()) {
                // Placing the comma before later elements, instead of after each one, ensures the
                // last element never ends with a comma.
                if (! nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;

                for (int ii = 0; ii < (indent + 2); ii++) {
                    os.print(' ');
                }
                ((AsnSingleReturn)e.nextElement()).print(os, indent + 2);

                // Only the last element gets a newline here, so an empty list prints the header
                // line followed directly by the closing brace.
                if (! e.hasMoreElements()) {
                    os.println();
                }
            }
        }

        // The closing brace returns to the caller's indent with no newline, matching the other
        // structures' dumps.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnSingleReturnList对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        print(os, 0);
    }
}
