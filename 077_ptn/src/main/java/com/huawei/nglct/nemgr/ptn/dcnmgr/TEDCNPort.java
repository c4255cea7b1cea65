/*
 * Holds the location of a DCN port (slot, subcard, port and channel) together with access data,
 * and builds a readable port name from the board configuration in TEConfigurationDataMgr. Callers
 * set the public fields directly, then call getportname for a configuration-based name or
 * hashvalue for a key built from the numbers alone. isChineseChar and isMatchChinese decide
 * whether the PTN port name is kept or replaced by the board port name.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 该类主要用于获取DCN端口信息
 *
 * @see TEDCNPort
 */
public class TEDCNPort {
    /**
     * 槽位id
     */
    public int soltid = 0;
    /**
     * 子卡id 0xff为无子卡值
     */
    public int subboardid = 0xff;
    /**
     * 端口id
     */
    public int portid = 0;
    /**
     * 通道id
     */
    public int channel = 0;

    /**
     * 从DCN通道信息提取的其他信息
     *
     * ACCESS接入状态
     */
    public int accesssta = 0;
    /**
     * 接入IP
     */
    public long accessip = 0;
    /**
     *  maskcode 掩码
     */
    public long maskcode = 0;
    /**
     * OSPF索引
     */
    public int ospfid = 0xFFFF;
    /**
     * 不带通道的端口名
     */
    public String portNameWithoutChannel = "";

    /**
     * 获取通道名称
     *
     * @param neid   设备的标识
     *
     * @return 按照"槽位-单板类型-子卡-子卡类型-端口名称"或"槽位-单板类型-端口名称"形式组成的通道名称,通道非0时末尾追加"-通道"
     */
    public String getportname(int neid) {
    	// 从TEConfigurationDataMgr获取槽位的信息
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, soltid);
        StringBuffer name = new StringBuffer();
        // Stays -1 when the slot has no board, and that value is still passed to getBoardTypeName.
        int boardtype = -1;
        if (board != null) {
            boardtype = board.getBoardType();
        }
        // 从TEConfigurationDataMgr获取单板类型信息
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // 0xFF (255) means the port has no subcard, so the else branch builds the name without
        // subcard parts.
        if(subboardid != 0xFF){
        	// 有子卡的情况
        	// 获取子卡类型
            int subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid,soltid,subboardid);
            // 获取子卡名字
            String subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            // 获取子卡的端口名字
            String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, soltid,subboardtype,
                    portid,16);
            // 如果端口名含不可识别的中文字符则改用单板的端口名
            if(isChineseChar(portname) && !isMatchChinese(portname)){
                // Falls back when the name contains a character from the first CJK range but does
                // not consist entirely of the characters accepted by isMatchChinese. A name made
                // only of ASCII letters and digits has no CJK character and is kept as it is.
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,soltid,boardtype,portid);
            }
            // 根据单板信息,子卡信息,端口信息得出端口名称
            name.append(soltid).append("-").append(boardname).append("-").append(subboardid).append("-").
                    append(subboardname).append("-").append(portname);
            // 备份无通道状态的端口名
            portNameWithoutChannel = name.toString();
            // A channel of 0 means no channel, so no suffix is added.
            if (channel != 0) {
                name.append("-").append(channel);
            }
        }else{
        	// 无子卡的情况
        	// 获取端口名称
            String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, soltid,
                    boardtype, portid,16);
            if(isChineseChar(portname) && !isMatchChinese(portname)){
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,soltid,boardtype,portid);
            }
            // 根据单板信息,端口信息得出端口名称
            name.append(soltid).append("-").append(boardname).append("-").append(portname);
            // 备份无通道状态的端口名
            portNameWithoutChannel = name.toString();
            if(channel != 0) {
                name.append("-").append(channel);
            }
        }
        return name.toString();

    }

    /**
     * 生成由槽位、子卡、端口、通道组成的标识串
     *
     * @return "槽位-子卡-端口-通道"形式的字符串
     */
    public String hashvalue(){
        StringBuffer s = new StringBuffer();
        // Uses only the numeric fields, with no configuration lookup. Example: slot 3, no subcard,
        // port 1 and channel 0 give "3-255-1-0".
        s.append(soltid).append('-').append(subboardid).append('-').append(portid).append('-').append(channel);
        return s.toString();
    }

    /**
     * Returns true if any character of str lies in U+4E00 to U+9FA5; find searches the whole
     * string, so an empty string gives false.
     */
    public boolean isChineseChar(String str) {
        boolean temp = false;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            temp = true;
        }
        return temp;
    }

    /**
     * Returns true only if the entire string consists of characters from the class; because of the
     * * an empty string also matches. Without the UNICODE_CHARACTER_CLASS flag, \w and \s cover
     * ASCII characters only.
     */
    public boolean isMatchChinese(String str){
        String n = "[\u4e00-\u9f5a\u3000\\s\\w!@#$%^&*()-_+=，：。“”、（）——／-]*";
        boolean flag = false;
        Pattern p = Pattern.compile(n);
        Matcher m = p.matcher(str);
        if(m.matches()) {
            flag = true;
            return flag;
        }else{
            return flag;
        }
    }
}
