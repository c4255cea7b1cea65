package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Q3接口实体
 * 查询物理位置信息响应
 */
@Deprecated
public class QAsnGetPhysicalLocationInfoRsp implements FStruct {
    /**
     * 结果
     */
    public QAsnSingleReturn result =  new QAsnSingleReturn();

    /**
     *  子架信息列表
     */
    public QAsnSubshelfInfoList subshelfInfo =  new QAsnSubshelfInfoList();

    /**
     * 机柜信息列表
     */
    public QAsnCabinetInfoList cabinetInfo =  new QAsnCabinetInfoList();

    /**
     * 机房信息列表
     */
    public QAsnEquipmentRoomInfoList equipmentRoomInfo =  new QAsnEquipmentRoomInfoList();

    /**
     * 查询物理位置信息响应
     */
    public QAsnGetPhysicalLocationInfoRsp() {
    }

    /**
     *  物理信息响应
     * @param arg struct instance to copy.
     */
    public QAsnGetPhysicalLocationInfoRsp(QAsnGetPhysicalLocationInfoRsp arg) {
        // Every field is rebuilt through its own copy constructor, but the list constructors copy
        // only references, so list elements stay shared with arg.
        result = new QAsnSingleReturn(arg.result);
        subshelfInfo = new QAsnSubshelfInfoList(arg.subshelfInfo);
        cabinetInfo = new QAsnCabinetInfoList(arg.cabinetInfo);
        equipmentRoomInfo = new QAsnEquipmentRoomInfoList(arg.equipmentRoomInfo);
    }

    /**
     *  序列化
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The four fields are written in a fixed order, result, subshelfInfo, cabinetInfo, then
        // equipmentRoomInfo, which deserialize must follow.
        final int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        subshelfInfo.serialize(enc);
        cabinetInfo.serialize(enc);
        equipmentRoomInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // The fields are decoded into the objects already in place, so the three lists keep any
        // earlier elements and append the new ones after them.
        result.deserialize(dec);
        subshelfInfo.deserialize(dec);
        cabinetInfo.deserialize(dec);
        equipmentRoomInfo.deserialize(dec);
        // The return of finishedBy is ignored here, so nothing checks that the sequence ends after
        // equipmentRoomInfo.
        dec.finishedBy(seq_nr);
    }

    /**
     * @param os     the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnGetPhysicalLocationInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // Every field but the last is followed by a comma, and only equipmentRoomInfo is followed
        // by a bare line break.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subshelfInfo = ");
        subshelfInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cabinetInfo = ");
        cabinetInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("equipmentRoomInfo = ");
        equipmentRoomInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  打印
     * @param os the output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
