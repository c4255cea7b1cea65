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
 *  QAsnOTNDynPortResInfoList ::= SEQUENCE OF QAsnOTNDynPortResInfo
 * </pre>
 <br>
 */
public class QAsnOTNDynPortResInfoList
    extends Vector
    implements FStruct
{
    /**
     * Стандартный конструктор.
     */

    public QAsnOTNDynPortResInfoList()
    {
    }

    /**
     * конструктор копирования.<br>
     * Копирует ссылки на элементы, сами элементы не копируются.
     *
     * @param operand образец для оперирования.
     */

    public QAsnOTNDynPortResInfoList(QAsnOTNDynPortResInfoList operand)
    {
        // A shallow copy: the element objects are shared with the operand.
        QAsnOTNDynPortResInfo tmp=null;

        // Each element is cast to QAsnOTNDynPortResInfo, so an element of any other type throws
        // ClassCastException.
        for (Enumeration e = operand.elements(); e.hasMoreElements();) {
            tmp = (QAsnOTNDynPortResInfo)e.nextElement();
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
        // An empty list is encoded as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        // Elements are encoded in Vector order.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnOTNDynPortResInfo)e.nextElement()).serialize(enc);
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
        // Results are appended to the current contents. The list is not cleared before decoding.
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop reads elements until finishedBy reports that the SEQUENCE OF has been consumed.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOTNDynPortResInfo tmp = new QAsnOTNDynPortResInfo();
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
        // This flag suppresses the comma before the first element.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // если это не первый элемент, завершает предыдущую линию
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            // Each element is indented two columns beyond the list.
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            ((QAsnOTNDynPortResInfo)e.nextElement()).print(os, indent + 2);

            // если больше нет элементов, завершает последнюю линию
            if (!e.hasMoreElements()) os.println();
        }

        // For an empty list, the brace follows the header line directly.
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
        // The list's printout is built in a memory buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
