package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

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
 *  QAsnOTNDynPortBaseInfo ::= SEQUENCE {
 *      portType       INTEGER,
 *      signalType     INTEGER,
 *      interfaceLevel INTEGER,
 *      poExAttrList   [0] QAsnNVSList OPTIONAL
 *  }
 * </pre>
 *
 */
public class QAsnOTNDynPortBaseInfo
    implements FStruct
{
    /**
     * Поле {@link FStruInteger} <b>portType</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int portType = -1;

    /**
     * Поле {@link FStruInteger} <b>signalType</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int signalType = -1;

    /**
     * Поле {@link FStruInteger} <b>interfaceLevel</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int interfaceLevel = -1;

    /**
     * Поле {@link QAsnNVSList} <b>poExAttrList</b>.<br>
     * Это необязательное значение. Если значение было установлено, не-NULL<br>
     * указатель возвращается. Если значение не было послано, NULL указатель возвращается.<br>
     * Дефолтное значение - <u>null</u>.
     */
    public QAsnNVSList poExAttrList = null;

    /**
     * Стандартный конструктор.
     */
    public QAsnOTNDynPortBaseInfo()
    {
    }

    /**
     * конструктор копирования.<br>
     * Делает полную копию, включая все компоненты.
     *
     * @param operand образец для оперирования.
     */

    public QAsnOTNDynPortBaseInfo(QAsnOTNDynPortBaseInfo operand)
    {
        // The three integers are copied directly. The optional list is copied only when it is
        // present.
        portType = operand.portType;
        signalType = operand.signalType;
        interfaceLevel = operand.interfaceLevel;
        // A missing poExAttrList stays null in the copy, which keeps the field absent on the wire.
        if (null != operand.poExAttrList)
            poExAttrList = new QAsnNVSList(operand.poExAttrList);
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
        // The integers go first, in fixed order, and the optional tagged field comes last.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(portType));
        enc.serializeInteger(BigInteger.valueOf(signalType));
        // Unset integers are encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(interfaceLevel));
        // A null list means the OPTIONAL field is left out of the encoding entirely.
        if (null != poExAttrList) {
            // The implicit context tag [0] must be set right before the list's serialize, so that
            // it replaces the list's own tag. Decode expects the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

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

        // Each null return leaves the matching field at its previous value. intValue truncates
        // oversized values.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) portType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) signalType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) interfaceLevel = bi.intValue();
        // isNextOptional returns true when the [0] element is absent, so the list stays null. A
        // list left over from earlier is not reset.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh list is created only when the tag is present.
            poExAttrList = new QAsnNVSList();
            // The implicit tag must match the one used in serialize, or decoding will fail.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        // Closes the sequence. The optional field must be the last thing read.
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
        // The brace is unindented because it continues the caller's line.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("portType = ");
        os.print(portType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("signalType = ");
        os.print(signalType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("interfaceLevel = ");
        os.print(interfaceLevel);
        // interfaceLevel always ends with a comma, even when poExAttrList is absent and this field
        // is the last one printed.
        os.println(',');
        // An absent optional list is simply not printed.
        if (null != poExAttrList) {
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        // The closing brace is aligned with the caller's indent, and no newline follows it.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
        // print writes into a memory buffer, and the buffer is returned as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
