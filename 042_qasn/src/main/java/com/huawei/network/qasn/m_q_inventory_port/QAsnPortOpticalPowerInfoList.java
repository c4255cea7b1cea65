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
 * {@link QAsnPortOpticalPowerInfo} の SEQUENCE OF クラス
 *
 * <pre>
 * QAsnPortOpticalPowerInfoList ::= SEQUENCE OF QAsnPortOpticalPowerInfo
 * </pre>
 *
 */
public class QAsnPortOpticalPowerInfoList extends Vector implements FStruct {

    /**
     * {@link QAsnPortOpticalPowerInfoList} のコンストラクタ。
     */
    public QAsnPortOpticalPowerInfoList() {
        super();
        // nothing to do
    }

    /**
     * {@link QAsnPortOpticalPowerInfoList} のコピーコンストラクタ。
     *
     * @param arg
     *            コピー元
     */
    public QAsnPortOpticalPowerInfoList(final QAsnPortOpticalPowerInfoList arg) {
        super();

        // The copy holds the same element objects as arg, not new copies, so a change to an
        // element is seen through both lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((QAsnPortOpticalPowerInfo) ((QAsnPortOpticalPowerInfo) e.nextElement()));
        }
    }

    /**
     * {@link QAsnPortOpticalPowerInfoList} のデータをシリアライズするメソッド。
     *
     * @param enc
     *            {@link Encoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The marker returned here ties this SEQUENCE OF to the finishedBy call below. An empty
        // list is still opened and closed.
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortOpticalPowerInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * {@link QAsnPortOpticalPowerInfoList} のデータをデシリアライズするメソッド。
     *
     * @param dec
     *            {@link Decoder}
     *
     * @throws FStruException
     *             F構造体ユーティリティ実行時のエラー
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // Decoded elements are appended, so a list that is not empty keeps its earlier contents
        // ahead of the new ones.
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops when the decoder reports the end of the marked SEQUENCE OF. If the
        // SEQUENCE OF is empty, no element is created.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnPortOpticalPowerInfo tmp = new QAsnPortOpticalPowerInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * {@link QAsnPortOpticalPowerInfoList} にインデントつけてデータを出力するメソッド。
     *
     * @param os
     *            出力先オブジェクト
     * @param indent
     *            インデント
     */
    public void print(final PrintStream os, final int indent) {

        boolean first = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // From the second element on, the previous element's line is ended with a comma.
            if (!first) {
                os.println(',');
            }
            first = false;

            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }

            ((QAsnPortOpticalPowerInfo) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line without a comma, so the closing brace starts on
            // a fresh line at the outer indent.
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
     * {@link QAsnPortOpticalPowerInfoList} にデータを出力するメソッド。
     *
     * @param os
     *          出力先オブジェクト
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * {@link QAsnPortOpticalPowerInfoList} のデータを {@link String} 型に変換するメソッド。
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
