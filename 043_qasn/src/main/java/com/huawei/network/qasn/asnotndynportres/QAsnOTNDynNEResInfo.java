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
 *  QAsnOTNDynNEResInfo ::= SEQUENCE {
 *      neID         INTEGER,
 *      slotInfolist QAsnOTNDynSlotResInfoList
 *  }
 * </pre>
 *
 */
public class QAsnOTNDynNEResInfo
    implements FStruct
{
    /**
     * Поле {@link FStruInteger} <b>neID</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int neID = -1;

    /**
     * Поле {@link QAsnOTNDynSlotResInfoList} <b>slotInfolist</b>.<br>
     * Дефолтное значение - new {@link QAsnOTNDynSlotResInfoList}().
     */
    public QAsnOTNDynSlotResInfoList slotInfolist = new QAsnOTNDynSlotResInfoList();

    /**
     * Стандартный конструктор.
     */
    public QAsnOTNDynNEResInfo()
    {
    }

    /**
     * конструктор копирования.<br>
     * Делает полную копию, включая все компоненты.
     *
     * @param operand образец для оперирования.
     */

    public QAsnOTNDynNEResInfo(QAsnOTNDynNEResInfo operand)
    {
        neID = operand.neID;
        // The slot list is copied through its own copy constructor, so later edits to either
        // object do not affect the other's list.
        slotInfolist = new QAsnOTNDynSlotResInfoList(operand.slotInfolist);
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
        // The order neID, then slotInfolist, must match deserialize and the ASN.1 schema.
        int seq_nr = enc.serializeSequence();

        // An unset neID is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(neID));
        slotInfolist.serialize(enc);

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
        // When the decoder returns null, neID keeps its previous value. Wider values are cut to
        // the low 32 bits.
        if (null != bi) neID = bi.intValue();
        // The slot list is read straight after neID, with no tag check.
        slotInfolist.deserialize(dec);

        // Closes the sequence opened above.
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
        // The brace is printed unindented, continuing the caller's "name = " line.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("slotInfolist = ");
        // The nested list is printed two columns deeper than this level.
        slotInfolist.print(os, indent + 2);
        // The last field ends with a bare newline, not a comma.
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        // No newline follows the brace, so the enclosing printer controls what comes after it.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
