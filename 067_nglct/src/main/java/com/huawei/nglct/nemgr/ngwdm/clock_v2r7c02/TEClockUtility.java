/*
 * Turns clock source ids into display names and builds the slot prefix of such ids.
 * getClockSourceName reads a hex id: its first four characters are a slot in NE subrack form, and
 * characters six and seven are the port. It then names the source from board and port data.
 * convertNMToNEHexString goes the other way for the slot part, and both rely on TEBoardUtil's
 * NE/NM subrack conversions.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c02;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 时钟工具类
 * 
 */
public class TEClockUtility {
    /**
     * 语言包文件名
     */
    private static final String filename = "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Fixed once at class load from the system language at that moment, then resolved against each
     * NE's files inside getClockSourceName.
     */
    private static String PAKAGE_PATH = "res" + File.separator + filename;

    /**
     * 获得时钟id对应的时钟名称
     * 
     * @param neid
     *            网元id
     * @param clockid
     *            时钟id字符串
     * @return 时钟名称
     */
    public static String getClockSourceName(int neid, String clockid)
    {
        String path = TEGetFilePath.getFilePath(neid, PAKAGE_PATH);
        int neslotid = 0;
        int portid = 0;
        byte[] temp = new byte[4];
        byte[] clockBytes = clockid.getBytes();
        // clockid must hold at least eight characters, since shorter ids make this copy or the
        // substring calls below throw.
        System.arraycopy(clockBytes, 0, temp, 0, 4);
        // The slot characters are parsed as hex text, and then converted from the NE subrack
        // form to the NM form.
        neslotid = Integer.parseInt(clockid.substring(0, 4), 16);

        neslotid = TEBoardUtil.subrackIDNEToNM(neslotid);

        temp = new byte[2];
        System.arraycopy(clockBytes, 4, temp, 0, 2);

        temp = new byte[2];
        System.arraycopy(clockBytes, 6, temp, 0, 2);
        // Characters four and five of the id play no part in the name. For the id 0005FF0A the raw
        // slot is 0x0005 = 5 before conversion and the port is 0x0A = 10.
        portid = Integer.parseInt(clockid.substring(6, 8), 16);
        String clockname = null;

        // Converted slot 0 with port 0xF0 (240) is named as the internal clock from the language
        // resource, with no board or port lookup.
        if ((neslotid == 0) && (portid == 240)) {
            clockname = TEResourceUtil.getInstance(path).getString("innerclock");
            return clockname;
        }
        // 板名称
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, neslotid);
        int boardtype = board.getBoardType();
        // 端口名称
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, neslotid,
                boardtype, portid);
        // 组织名称: 板名称-端口名称
        StringBuffer name = new StringBuffer();
        // The name is the shelf-qualified board name and the port name joined by a hyphen.
        name.append(TEBoardUtil.getShelfBoardName(neid, neslotid)).append("-")
                .append(portname);
        return name.toString();
    }

    /**
     * 将槽位id由网管格式转为网元格式 (上层为网管格式,底层为网元格式)
     * 
     * @param slotid
     *            槽位id
     * @return 转换后字符串
     */
    public static String convertNMToNEHexString(int slotid)
    {
        // Maps the NM slot to NE subrack form, then renders it as an unsigned 16-bit value in hex.
        // This is the slot prefix that TEGetAllClockSource places before "FF" and the port in each
        // id.
        int tempSlotid = TEBoardUtil.subrackIDNMToNE(slotid);
        byte[] b = IOStreamConvertor.unsignedShort2Bytes(tempSlotid);
        return IOStreamConvertor.hexChangToString(b);
    }
}
