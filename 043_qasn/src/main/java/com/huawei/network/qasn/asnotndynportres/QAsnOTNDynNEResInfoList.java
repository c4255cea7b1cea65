package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Тип, представляющий ASN.1 SEQUENCE OF определенный здесь:<br>
 * <pre>
 *  QAsnOTNDynNEResInfoList ::= SEQUENCE OF QAsnOTNDynNEResInfo
 * </pre>
 <br>
 */
public class QAsnOTNDynNEResInfoList
    extends Vector
    implements FStruct
{
    /**
     * Стандартный конструктор.
     */

    public QAsnOTNDynNEResInfoList()
    {
    }

    /**
     * конструктор копирования.<br>
     * Копирует ссылки на элементы, сами элементы не копируются.
     *
     * @param operand образец для оперирования.
     */

    public QAsnOTNDynNEResInfoList(QAsnOTNDynNEResInfoList operand)
    {
        // Only references are copied, so the new list and the operand share the same element
        // objects.
        QAsnOTNDynNEResInfo tmp=null;

        // Every element is cast to QAsnOTNDynNEResInfo, so an element of any other type throws
        // ClassCastException.
        for (Enumeration e = operand.elements(); e.hasMoreElements();) {
            tmp = (QAsnOTNDynNEResInfo)e.nextElement();
            addElement(tmp);
        }
    }

    /**
     * Сериализация.<br>
     *
     * @param enc кодер, который должен использоваться для сериализации.
     *
     * @throws FStruException ASN.1 Ошибка во время кодирования.
     */

    public void serialize(Encoder enc)
        throws FStruException
    {
        // An empty list still writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        // Elements are written in Vector order. A foreign element type fails here with
        // ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOTNDynNEResInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Десериализация.<br>
     *
     * @param dec декодер, который должен использоваться для десериализации.
     *
     * @throws FStruException ASN.1 Ошибка во время декодирования.
     */

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoded elements are appended to whatever the list already holds. Nothing is cleared
        // first.
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy here is used as a test: it returns true once the SEQUENCE OF has been fully
        // consumed.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOTNDynNEResInfo tmp = new QAsnOTNDynNEResInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Функция для того, чтобы вставить содержимое указанное в этом SEQUENCE OF в<br>
     * указанный {@link PrintStream}.
     *
     * @param os {@link PrintStream} куда разместить содержимое.
     * @param indent выравнивание для всех размещенных строк (для дочернего элемента по умолчанию <br>
     * для праймеров).
     */

    public void print(PrintStream os, int indent)
    {
        // This flag tracks whether a separator comma is needed before the next element.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // если это не первый элемент, завершает предыдущую линию
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            // Each element starts on its own line at indent + 2.
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            ((QAsnOTNDynNEResInfo)e.nextElement()).print(os, indent + 2);

            // если больше нет элементов, завершает последнюю линию
            if (!e.hasMoreElements()) os.println();
        }

        // With an empty list, the closing brace comes straight after the header line.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');

    }

    /**
     * Функция для того, чтобы вставить содержимое указанное в этом SEQUENCE OF в<br>
     * указанный {@link PrintStream}.
     *
     * @param os {@link PrintStream} куда разместить содержимое.
     */

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Возвращает строку, которая содержит все объекты в строчном формате.
     *
     * @return строчное представление объекта.
     */

    @Override
    public String toString()
    {
        // The list is rendered through print into a memory buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
