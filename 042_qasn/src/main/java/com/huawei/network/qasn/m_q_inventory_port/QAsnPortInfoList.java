package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * {@link QAsnPortInfo} の SEQUENCE OF クラス
 *
 * <pre>
 * QAsnPortInfoList ::= SEQUENCE OF QAsnPortInfo
 * </pre>
 *
 */
public class QAsnPortInfoList extends Vector implements FStruct {

    /**
     * {@link QAsnPortInfoList} のコンストラクタ。
     */
    public QAsnPortInfoList() {
        super();
        // nothing to do
    }

    /**
     * {@link QAsnPortInfoList} のコピーコンストラクタ。
     *
     * @param arg
     *            コピー元
     */
    public QAsnPortInfoList(final QAsnPortInfoList arg) {
        super();

        // The new list holds the same element objects as arg, so a change made through one list's
        // element shows in the other; only the list itself is new.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnPortInfo) ((QAsnPortInfo) e.nextElement()));
        }
    }

    /**
     * {@link QAsnPortInfoList} のデータをシリアライズするメソッド。
     *
     * @param enc
     *            {@link Encoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here marks this SEQUENCE OF and must be passed back to finishedBy
        // once every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortInfo) e.nextElement()).serialize(enc);
        }

        // Closes the SEQUENCE OF that was opened above. An empty list still gets opened and
        // closed, so it is written as zero elements.
        enc.finishedBy(seq_of_nr);
    }

    /**
     * {@link QAsnPortInfoList} のデータをデシリアライズするメソッド。
     *
     * @param dec
     *            {@link Decoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // The loop below reads elements until the decoder reports that the marked SEQUENCE OF is
        // used up. Elements are appended to whatever the list already holds.
        int seq_of_nr = dec.deserializeSequenceOf();

        // If the SEQUENCE OF is empty, this check is true at once and the list is left unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnPortInfo tmp = new QAsnPortInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * {@link QAsnPortInfoList} にインデントつけてデータを出力するメソッド。
     *
     * @param os
     *            出力先オブジェクト
     * @param indent
     *            インデント
     */
    public void print(final PrintStream os, final int indent) {

        boolean first = true;

        // An empty list prints as the header line followed by the closing brace.
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // Each element after the first is put on a new line after a comma, so the last element
            // gets no comma.
            if (!first) {
                os.println(',');
            }
            first = false;

            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }

            ((QAsnPortInfo) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line, so the closing brace starts on a fresh line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * {@link QAsnPortInfoList} にデータを出力するメソッド。
     *
     * @param os
     *          出力先オブジェクト
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * {@link QAsnPortInfoList} のデータを {@link String} 型に変換するメソッド。
     *
     * @return データ文字列
     */
    public String toString() {

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
