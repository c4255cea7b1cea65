package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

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
 *  QAsnGetWDMPortAttrWithLevelReq ::= SEQUENCE {
 *      userID             INTEGER,
 *      attrIDList         QAsnTinyIntList,
 *      pathIndexLevelList QAsnWDMPathLevelList
 *  }
 * </pre>
 *
 */
public class QAsnGetWDMPortAttrWithLevelReq
    implements FStruct
{
    /**
     * Поле {@link FStruInteger} <b>userID</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int userID = -1;

    /**
     * Поле {@link QAsnTinyIntList} <b>attrIDList</b>.<br>
     * Дефолтное значение - new {@link QAsnTinyIntList}().
     */
    public QAsnTinyIntList attrIDList = new QAsnTinyIntList();

    /**
     * Поле {@link QAsnWDMPathLevelList} <b>pathIndexLevelList</b>.<br>
     * Дефолтное значение - new {@link QAsnWDMPathLevelList}().
     */
    public QAsnWDMPathLevelList pathIndexLevelList = new QAsnWDMPathLevelList();

    /**
     * Стандартный конструктор.
     */
    public QAsnGetWDMPortAttrWithLevelReq()
    {
    }

    /**
     * конструктор копирования.<br>
     * Делает полную копию, включая все компоненты.
     *
     * @param operand образец для оперирования.
     */

    public QAsnGetWDMPortAttrWithLevelReq(QAsnGetWDMPortAttrWithLevelReq operand)
    {
        // Nested lists are built with their own copy constructors, so the new request does not
        // share them with the operand.
        userID = operand.userID;
        attrIDList = new QAsnTinyIntList(operand.attrIDList);
        pathIndexLevelList = new QAsnWDMPathLevelList(operand.pathIndexLevelList);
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
        // The sequence number opened here must be handed to finishedBy once every field has been
        // written, and the fields must be written in schema order.
        int seq_nr = enc.serializeSequence();

        // userID is encoded as a plain INTEGER, so the default of -1 goes on the wire if the field
        // was never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        attrIDList.serialize(enc);
        // The path level list follows the attribute list, and deserialize reads the two in the
        // same order.
        pathIndexLevelList.serialize(enc);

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
        // A null from the decoder leaves userID as it was. bi.intValue keeps only the low 32 bits,
        // so a value wider than an int loses its high bits.
        if (null != bi) userID = bi.intValue();
        attrIDList.deserialize(dec);
        pathIndexLevelList.deserialize(dec);

        // Closes the sequence opened above, with the same number.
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
        // The opening brace is printed without indentation, because the caller has already
        // positioned the cursor after "name = ".
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("attrIDList = ");
        // The child is printed at indent + 2 so that its closing brace lines up under this field's
        // name.
        attrIDList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("pathIndexLevelList = ");
        pathIndexLevelList.print(os, indent + 2);
        // The last field ends with a newline and no comma, so the closing brace goes on its own
        // line.
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        // The closing brace is printed with no newline, so the caller can add a comma or a line
        // break after it.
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
        // toString prints into a memory buffer, using the platform default charset for both the
        // stream and the conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
