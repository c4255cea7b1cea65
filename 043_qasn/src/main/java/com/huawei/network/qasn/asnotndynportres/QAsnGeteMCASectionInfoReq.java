package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Тип, представляющий ASN.1 SEQUENCE определенный здесь:<br>
 * <pre>
 *  QAsnGeteMCASectionInfoReq ::= SEQUENCE {
 *      userID        INTEGER,
 *      sectionIDList QAsnSectionIDList
 *  }
 * </pre>
 *
 */
public class QAsnGeteMCASectionInfoReq
    implements FStruct
{
    /**
     * Поле {@link FStruInteger} <b>userID</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int userID = -1;

    /**
     * Поле {@link QAsnSectionIDList} <b>sectionIDList</b>.<br>
     * Дефолтное значение - new {@link QAsnSectionIDList}().
     */
    public QAsnSectionIDList sectionIDList = new QAsnSectionIDList();

    /**
     * Стандартный конструктор.
     */
    public QAsnGeteMCASectionInfoReq()
    {
    }

    /**
     * конструктор копирования.<br>
     * Делает полную копию, включая все компоненты.
     *
     * @param operand образец для оперирования.
     */

    public QAsnGeteMCASectionInfoReq(QAsnGeteMCASectionInfoReq operand)
    {
        userID = operand.userID;
        // The section list is copied through its own copy constructor, not shared with the
        // operand.
        sectionIDList = new QAsnSectionIDList(operand.sectionIDList);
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
        // Fields are written in schema order. The number returned here is passed to finishedBy at
        // the end to close the sequence.
        int seq_nr = enc.serializeSequence();

        // An unset userID is sent as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        sectionIDList.serialize(enc);

        enc.finishedBy(seq_nr);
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
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        // A null result leaves userID at its current value. intValue truncates values outside the
        // int range.
        if (null != bi) userID = bi.intValue();
        sectionIDList.deserialize(dec);

        // Pairs with deserializeSequence above.
        dec.finishedBy(seq_nr);
    }

    /**
     * Функция для того, чтобы вставить содержимое указанное в этом SEQUENCE в<br>
     * указанный {@link PrintStream}.
     *
     * @param os {@link PrintStream} куда разместить содержимое.
     * @param indent выравнивание для всех размещенных строк (для дочернего элемента по умолчанию <br>
     * для праймеров).
     */

    public void print(PrintStream os, int indent)
    {
        // The first line has no leading indent, because the caller prints the field name before
        // it.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("sectionIDList = ");
        // The list prints its own braces at indent + 2, which nests it under this field.
        sectionIDList.print(os, indent + 2);
        // This is the last field, so it gets no trailing comma.
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        // No newline is printed after the brace, so the enclosing printer can add a separator.
        os.print('}');

    }

    /**
     * Функция для того, чтобы вставить содержимое указанное в этом SEQUENCE в<br>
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
        // The stream is closed before the buffer is read, so any buffered output is flushed first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
