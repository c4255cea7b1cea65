/*
 * Exports Ethernet DBPS protection-group data for one network element as script commands, while
 * import does nothing and returns 0. doExport checks that the element is in the NE list and then
 * hands off to writeExportDataToScript. That method reads all DBPS objects and all VLAN-group
 * objects from the database and groups the VLAN groups by DBPS ID. It then writes one command per
 * DBPS, or one per DBPS/VLAN-group pair, through TEScriptOperationMgr. constructScriptCmd turns
 * each object into named parameters, skipping fields that hold the -1 or empty-string markers,
 * converting hex port lists with assPortConvert and mapping protocol and service-type codes to
 * keywords.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSDbMgr;
import com.huawei.nglct.nemgr.ngwdm.dbps.db.TEDBPSVlanDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherDBPSVlanGrpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 以太网保护倒换组数据脚本处理类
 */
public class TEDBPSScriptHandler implements TEScriptHandler {

    /**
     * 日志输出工具
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 整型数据的默认值,标志MO层数据是否有效
     */
    private static final int INT_DEFAULT_VALUE = -1;

    /**
     * 字符串类型数据的默认值,标志MO层数据是否有效
     */
    private static final String STR_DEFAULT_VALUE = "";

    /**
     * 进行数据脚本的导出处理
     *
     * @param nEID nEID
     * @param nCmdCode nCmdCode
     * @return int
     */
    @Override
    public int doExport(int nEID, int nCmdCode) {
        int result = 0;
        // Elements not yet added to the NE list export nothing and still report success (0).
        if (!TENEListMgr.getInstance().isAddedNE(nEID)) {
            return result;
        }
        return writeExportDataToScript(nEID, nCmdCode);
    }

    /**
     * 将待导出的数据写入数据脚本
     *
     * @param neId 操作的网元ID
     * @param nCmdCode 命令码
     * @return int 错误码
     */
    private int writeExportDataToScript(int neId, int nCmdCode) {
        //step1  获取脚本命令
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TEEtherDBPSMOPO> dbpsObjRes = TEDBPSDbMgr.getAllEtherDBPSMOFromDB(neId, errRet);
        // errRet carries the query status; any non-zero result stops the export before any command
        // is written and returns a fixed error code.
        if (0 != errRet.getResult()) {
            return 1092743443;
        }
        //查询所有dbps对象为空
        if (dbpsObjRes.isEmpty()) {
            // No DBPS objects means there is nothing to export, which counts as success, and the
            // VLAN query is never run.
            logger.info("dbps MO is null! neID->" + neId);
            return 0;
        }

        // errRet is reused here. A failed VLAN query returns the same error code as a failed DBPS
        // query and writes nothing.
        List<TEEtherDBPSVlanGrpMOPO> dbpsVlanObjRes = TEDBPSVlanDbMgr.getAllEtherDBPSVlanMOFromDB(neId, errRet);
        if (0 != errRet.getResult()) {
            return 1092743443;
        }
        Map<Integer, List<TEEtherDBPSVlanGrpMOPO>> vlanMap = new HashMap<Integer, List<TEEtherDBPSVlanGrpMOPO>>(
                dbpsVlanObjRes.size());
        // Groups VLAN ranges by the DBPS ID they belong to, keeping database order within each
        // list; for example, groups g1, g2, g3 with IDs 3, 5, 3 give {3:[g1,g3], 5:[g2]}.
        for (TEEtherDBPSVlanGrpMOPO vlanMo : dbpsVlanObjRes) {
            List<TEEtherDBPSVlanGrpMOPO> valueRes;
            if (vlanMap.containsKey(vlanMo.getDbpsID())) {
                valueRes = vlanMap.get(vlanMo.getDbpsID());
            } else {
                valueRes = new ArrayList<TEEtherDBPSVlanGrpMOPO>();
            }
            valueRes.add(vlanMo);
            vlanMap.put(vlanMo.getDbpsID(), valueRes);
        }
        for (TEEtherDBPSMOPO dbpsMo : dbpsObjRes) {
            int dbpsID = dbpsMo.getDbpsID();
            List<TEEtherDBPSVlanGrpMOPO> vlanMoRes = vlanMap.get(dbpsID);
            // A DBPS with no VLAN group still gets one command without vlanbegin/vlanend, while
            // one with VLAN groups gets one command per group, each repeating the DBPS parameters;
            // groups whose DBPS ID matches no DBPS object are never written.
            if (vlanMoRes == null) {
                // 第一步 根据获取的对象列表生成脚本命令实例
                TEScriptCmd cmd = constructScriptCmd(dbpsMo, null, nCmdCode);
                // A null command stops the loop at this point; commands already written are kept
                // and 0 is still returned.
                if (null == cmd) {
                    return 0;
                }
                TEScriptOperationMgr.getInstance().writeCommand(neId, nCmdCode, cmd);
            } else {
                for (TEEtherDBPSVlanGrpMOPO vlanObj : vlanMoRes) {
                    // 第一步 根据获取的对象列表生成脚本命令实例
                    TEScriptCmd cmd = constructScriptCmd(dbpsMo, vlanObj, nCmdCode);
                    if (null == cmd) {
                        return 0;
                    }
                    TEScriptOperationMgr.getInstance().writeCommand(neId, nCmdCode, cmd);
                }
            }

        }
        return 0;
    }

    /**
     * 数据脚本保存数据转换 关联端口字段接口返回为十六进制字符串 转为以xx&表示
     *
     * @param hexStr 16进制的关联端口字段数据
     * @return String 转换后的关联端口字段数据
     */
    public String assPortConvert(String hexStr) {
        StringBuilder sb = new StringBuilder();
        int iLength = hexStr.length();
        // Reads the input as consecutive 4-digit hex words, so its length must be a multiple of 4,
        // or substring throws StringIndexOutOfBoundsException; non-hex digits make parseInt throw
        // NumberFormatException. Example: "0001FFFE000A" yields 1, skips 0xFFFE, then yields 10,
        // giving "1&10".
        for (int i = 0; i < iLength; i = i + 4) {
            int port = Integer.parseInt(hexStr.substring(i, i + 4), 16);
            // 0xFFFE 表示无效端口, 不输出
            if (port != 65534) {
                sb.append(port).append("&");
            }
        }
        // Drops the trailing '&'. If every port is 0xFFFE, or the input is empty, sb is empty and
        // an empty string is returned.
        if (sb.length() == 0) {
            return STR_DEFAULT_VALUE;
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * 根据MO实例 生成对应的脚本命令
     *
     * @param dbpsObj MO实例
     * @param vlanObj VLAN组MO实例, 可为null
     * @param commandId 命令ID
     * @return TEScriptCmd dbps命令
     */
    private TEScriptCmd constructScriptCmd(TEEtherDBPSMOPO dbpsObj, TEEtherDBPSVlanGrpMOPO vlanObj,
            int commandId) {
        // A fresh command is built on every call, so commands for different DBPS/VLAN pairs never
        // share parameters; the command code is the caller's nCmdCode.
        TEScriptCmd cmd = new TEScriptCmd();
        // 设置命令码
        cmd.setCmdCode(commandId);

        int dbpsID = dbpsObj.getDbpsID();
        int mastBID = dbpsObj.getMastBID();
        int slvBID = dbpsObj.getSlvBID();
        int protocol = dbpsObj.getProtocol();
        int mastBRA = dbpsObj.getMastBRASPort();
        int slvBRA = dbpsObj.getSlvBRASPort();
        String mastCom = dbpsObj.getMastComported();
        String slvCom = dbpsObj.getSlvComported();
        String assPort = dbpsObj.getAssoPort();
        int serviceType = dbpsObj.getServiceType();
        String mastSerPort = dbpsObj.getWserport();
        String slvSerPort = dbpsObj.getPserport();
        String vrrpVlan = dbpsObj.getVrrpVLanList();

        // 根据获取对象参数 分别生成对应的脚本参数
        if (null != vlanObj) {
            int vlanBegin = vlanObj.getVlanBegin();
            int vlanEnd = vlanObj.getVlanEnd();
            if (-1 != vlanBegin) {
                cmd.addPara("vlanbegin", vlanBegin, false, false);
            }
            if (-1 != vlanEnd) {
                cmd.addPara("vlanend", vlanEnd, false, false);
            }
        }
        // Integer fields use -1 as the no-value marker, and each is tested separately, so a
        // command carries only the fields that hold a value.
        if (-1 != dbpsID) {
            cmd.addPara("dbpsid", dbpsID, false, false);
        }
        if (-1 != mastBID) {
            cmd.addPara("mastbid", mastBID, false, false);
        }

        if (-1 != slvBID) {
            cmd.addPara("slvbid", slvBID, false, false);
        }
        if (-1 != mastBRA) {
            cmd.addPara("mastbrasport", mastBRA, false, false);
        }

        if (-1 != slvBRA) {
            cmd.addPara("slvbrasport", slvBRA, false, false);
        }
        // An empty string marks a field with no valid value. Only non-empty port fields are
        // converted; a non-empty field whose ports are all 0xFFFE converts to an empty
        // string.
        if (!STR_DEFAULT_VALUE.equals(assPort)) {
            // 转换关联端口为xx&的字符串
            cmd.addPara("assoport", this.assPortConvert(assPort), false, false);
        }

        // The comported strings and the VRRP VLAN list are written as they are, without
        // conversion.
        if (!STR_DEFAULT_VALUE.equals(mastCom)) {
            cmd.addPara("mastcomported", mastCom, false, false);
        }
        if (!STR_DEFAULT_VALUE.equals(slvCom)) {
            cmd.addPara("slvcomported", slvCom, false, false);
        }
        // The working and protection service-port fields go through the same hex-to-decimal '&'
        // conversion as the associated port.
        if (!STR_DEFAULT_VALUE.equals(mastSerPort)) {
            // 转端口列表
            cmd.addPara("mastserportlist", this.assPortConvert(mastSerPort), false, false);
        }
        if (!STR_DEFAULT_VALUE.equals(slvSerPort)) {
            // 转端口列表
            cmd.addPara("slvserportlist", this.assPortConvert(slvSerPort), false, false);
        }
        if (!STR_DEFAULT_VALUE.equals(vrrpVlan)) {
            cmd.addPara("vrrpvlanlist", vrrpVlan, false, false);
        }
        // 数据转换 将枚举类型的参数转换为字符串
        String protocolVal = "";
        // Protocol is always written: codes 0 to 3 map to disable, arp, vrrp and arpvrrp, and any
        // other code, including -1, falls back to arp.
        switch (protocol) {
            case 0:
                protocolVal = "disable";
                break;
            case 1:
                protocolVal = "arp";
                break;
            case 2:
                protocolVal = "vrrp";
                break;
            case 3:
                protocolVal = "arpvrrp";
                break;
            default:
                protocolVal = "arp";
        }
        cmd.addPara("protocol", protocolVal, false, false);

        // 数据转换 将枚举类型的参数转换为字符串
        String serviceTypeVal;
        // Service type 0 maps to sncp and 1 to erps; any other code yields an empty keyword, so
        // the servicetype parameter is left out rather than written empty.
        switch (serviceType) {
            case 0:
                serviceTypeVal = "sncp";
                break;
            case 1:
                serviceTypeVal = "erps";
                break;
            default:
                serviceTypeVal = "";
        }
        if (!STR_DEFAULT_VALUE.equals(serviceTypeVal)) {
            cmd.addPara("servicetype", serviceTypeVal, false, false);
        }
        return cmd;
    }

    /**
     * 处理导入，暂时不需要做
     *
     * @param nEID nEID
     * @param nCmdCode nCmdCode
     * @param contents contents
     * @return int
     */
    @Override
    public int doImport(int nEID, int nCmdCode, final List<TEScriptCmd> contents) {
        // Import writes nothing and reports success for every input.
        return 0;
    }
}
