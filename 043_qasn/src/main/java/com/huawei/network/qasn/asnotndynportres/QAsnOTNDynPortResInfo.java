package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Тип, представляющий ASN.1 SEQUENCE определенный здесь:<br>
 * <pre>
 *  QAsnOTNDynPortResInfo ::= SEQUENCE {
 *      portId       INTEGER,
 *      inName       [0] OCTET STRING OPTIONAL,
 *      outName      [1] OCTET STRING OPTIONAL,
 *      nmPortInfo   QAsnOTNDynPortBaseInfo,
 *      neLgcPortInfo[2] QAsnOTNDynPortBaseInfo OPTIONAL,
 *      nePhyPortInfo[3] QAsnOTNDynPortBaseInfo OPTIONAL
 *  }
 * </pre>
 *
 */
public class QAsnOTNDynPortResInfo
    implements FStruct
{
    /**
     * Поле {@link FStruInteger} <b>portId</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип int для FStruJava.<br>
     * Дефолтное значение -1.
     */
    public int portId = -1;

    /**
     * Поле {@link FStruOctetString} <b>inName</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип byte[] для FStruJava.<br>
     * Это необязательное значение. Если значение было установлено, не-null<br>
     * ссылка возвращается. Если значение не было послано, null возвращается.<br>
     * Дефолтное значение - <u>null</u>.
     */
    public byte[] inName = null;

    /**
     * Поле {@link FStruOctetString} <b>outName</b>. Может быть установлено и считано<br>
     * прямо, так как используется примитивный, простой тип byte[] для FStruJava.<br>
     * Это необязательное значение. Если значение было установлено, не-null<br>
     * ссылка возвращается. Если значение не было послано, null возвращается.<br>
     * Дефолтное значение - <u>null</u>.
     */
    public byte[] outName = null;

    /**
     * Поле {@link QAsnOTNDynPortBaseInfo} <b>nmPortInfo</b>.<br>
     * Дефолтное значение - new {@link QAsnOTNDynPortBaseInfo}().
     */
    public QAsnOTNDynPortBaseInfo nmPortInfo = new QAsnOTNDynPortBaseInfo();

    /**
     * Поле {@link QAsnOTNDynPortBaseInfo} <b>neLgcPortInfo</b>.<br>
     * Это необязательное значение. Если значение было установлено, не-NULL<br>
     * указатель возвращается. Если значение не было послано, NULL указатель возвращается.<br>
     * Дефолтное значение - <u>null</u>.
     */
    public QAsnOTNDynPortBaseInfo neLgcPortInfo = null;

    /**
     * Поле {@link QAsnOTNDynPortBaseInfo} <b>nePhyPortInfo</b>.<br>
     * Это необязательное значение. Если значение было установлено, не-NULL<br>
     * указатель возвращается. Если значение не было послано, NULL указатель возвращается.<br>
     * Дефолтное значение - <u>null</u>.
     */
    public QAsnOTNDynPortBaseInfo nePhyPortInfo = null;

    /**
     * Стандартный конструктор.
     */
    public QAsnOTNDynPortResInfo()
    {
    }

    /**
     * конструктор копирования.<br>
     * Делает полную копию, включая все компоненты.
     *
     * @param operand образец для оперирования.
     */

    public QAsnOTNDynPortResInfo(QAsnOTNDynPortResInfo operand)
    {
        // Byte arrays are copied element by element, and nested port infos through their copy
        // constructors. A null optional field stays null.
        portId = operand.portId;
        if (null != operand.inName) {
            // A new array of the same length receives the bytes, so the copy never shares a buffer
            // with the operand.
            inName=new byte[operand.inName.length];
            System.arraycopy(operand.inName, 0, inName, 0, operand.inName.length);
        }
        if (null != operand.outName) {
            outName=new byte[operand.outName.length];
            System.arraycopy(operand.outName, 0, outName, 0, operand.outName.length);
        }
        // nmPortInfo is required and is always copied, so the operand's nmPortInfo must not be
        // null.
        nmPortInfo = new QAsnOTNDynPortBaseInfo(operand.nmPortInfo);
        // Optional port infos are copied only when present, so absence is kept.
        if (null != operand.neLgcPortInfo)
            neLgcPortInfo = new QAsnOTNDynPortBaseInfo(operand.neLgcPortInfo);
        if (null != operand.nePhyPortInfo)
            nePhyPortInfo = new QAsnOTNDynPortBaseInfo(operand.nePhyPortInfo);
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
        // Field order here must match deserialize: portId, [0], [1], nmPortInfo, [2], [3].
        int seq_nr = enc.serializeSequence();

        // An unset portId is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf(portId));
        if (null != inName) {
            // Tag [0] marks inName. Each implicit tag is set immediately before the value it
            // applies to.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(inName);
        }
        if (null != outName) {
            // Tag [1] marks outName, so the two octet strings can be told apart when only one is
            // present.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(outName);
        }
        // nmPortInfo has no tag and is always written, so it must be non-null.
        nmPortInfo.serialize(enc);
        if (null != neLgcPortInfo) {
            // Context tags [2] and [3] tell apart the two optional port infos, which have the same
            // type.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            neLgcPortInfo.serialize(enc);
        }
        if (null != nePhyPortInfo) {
            // The tag is set just before serialize, because the implicit setting applies to the
            // next element only.
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            nePhyPortInfo.serialize(enc);
        }

        // Closes the sequence after all present fields have been written.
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
        // When the decoder returns null, portId keeps its previous value. Values beyond int range
        // are truncated.
        if (null != bi) portId = bi.intValue();

        // When the [0] element is absent, inName keeps whatever value it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            inName = dec.deserializeOctetString();
        }
        // The same rule applies to outName with tag [1].
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            outName = dec.deserializeOctetString();
        }
        // The required nmPortInfo is decoded into the existing object, not into a new one.
        nmPortInfo.deserialize(dec);
        // A new object is created only when tag [2] is present. Otherwise neLgcPortInfo is left as
        // it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            neLgcPortInfo = new QAsnOTNDynPortBaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            neLgcPortInfo.deserialize(dec);
        }
        // Tag [3] must be checked after [2], in schema order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            nePhyPortInfo = new QAsnOTNDynPortBaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            nePhyPortInfo.deserialize(dec);
        }

        // Closes the sequence opened at the start of deserialize.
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
        // The brace continues the caller's "name = " line, so it has no indent.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("portId = ");
        os.print(portId);
        os.println(',');
        // Absent optional fields are skipped entirely in the printout.
        if (null != inName) {
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            os.print("inName = ");
            // The raw bytes are rendered as text by FStruFormat.
            os.print(FStruFormat.convertToString(inName));
            os.println(',');
        }
        if (null != outName) {
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            os.print("outName = ");
            os.print(FStruFormat.convertToString(outName));
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("nmPortInfo = ");
        nmPortInfo.print(os, indent + 2);
        // nmPortInfo ends with a comma, since optional fields may follow it.
        os.println(',');
        if (null != neLgcPortInfo) {
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            os.print("neLgcPortInfo = ");
            neLgcPortInfo.print(os, indent + 2);
            // When nePhyPortInfo is absent, the trailing comma after neLgcPortInfo is still
            // printed.
            os.println(',');
        }
        if (null != nePhyPortInfo) {
            for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
            os.print("nePhyPortInfo = ");
            nePhyPortInfo.print(os, indent + 2);
            // nePhyPortInfo, the last field, ends with a newline and no comma.
            os.println();
        }

        // The brace is aligned to the caller's indent, and no newline follows it.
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
        // The object is rendered through print into a memory buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
