/*
 * Builds query-table rows for inactive virtual bridges, and for the inactive VLANs of one bridge.
 * Each builder loads records from the database, keeps those whose active state is 0, and turns
 * each into a RowParams through an mo2Row overload. The mo2Row overloads add name/value params one
 * at a time with appendParam. Bridge rows carry isVBData set to IS_VB_DATA_TRUE, while VLAN rows
 * have no such param. VLAN rows also get an ethportList, which getEthPortList maps from the VLAN's
 * forwarding ports.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.TEE2EVlanUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEQueryVBBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TEInactiveVBMgr {

    /**
     * Value written to the isVBData param of each bridge row.
     */
    public static final int IS_VB_DATA_TRUE = 1; // 判断是否是虚拟桥数据行
    public static final int IS_VB_DATA_FALSE = 0;

    private TEInactiveVBMgr() {
    }
    /*
     * 构建未激活虚拟桥的表格行数据
     */
    public static List<RowParams> buildInactiveVBRow(int neID, int slotID) {
        // A nonzero code from the database lookup gives an empty list, as does a board with no
        // inactive bridges.
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();
        int retCode = TEE2EVBUtil.getVBMOFromDB(neID,slotID,vbMOList);
        if (0 != retCode) {
            return new ArrayList<RowParams>(0);
        }

        vbMOList = getInactiveVBMO(vbMOList);

        List<RowParams> rowList = new ArrayList<RowParams>(vbMOList.size());
        RowParams rowparams = null;
        // 转换为查询表格行数据
        for (TEEtherBridgeMOPO vbMO:vbMOList) {
            rowparams = mo2Row(neID,slotID,vbMO);
            rowList.add(rowparams);
        }
        return rowList;
    }
    /*
     * 构建指定虚拟桥下未激活VLAN的表格行数据
     */
    public static List<RowParams> buildInactiveVlanRow(int neID, int slotID,int vbID) {
        // A missing bridge gives an empty list.
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID,slotID,vbID);
        if (null == vbMO) {
            return new ArrayList<RowParams>(0);
        }

        List<TECFVlanEntryMOPO> unactiveVlanMOList = new ArrayList<TECFVlanEntryMOPO>();
        Set<TECFVlanEntryMOPO> vlanMOSet = vbMO.getVlanFibDB();
        Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
        TECFVlanEntryMOPO tmpVlanMO = null;
        while (iter.hasNext()) {
            tmpVlanMO = iter.next();
            if (0 == tmpVlanMO.getActiveState()) { // 0代表未激活
                unactiveVlanMOList.add(tmpVlanMO);
            }
        }

        // Rows follow the iteration order of the bridge's VLAN set.
        List<RowParams> rowList = new ArrayList<RowParams>(unactiveVlanMOList.size());
        RowParams rowparams = null;
        // 转换为查询表格行数据
        for (TECFVlanEntryMOPO vlanMO:unactiveVlanMOList) {
            rowparams = mo2Row(neID,slotID,vbID,vlanMO);
            rowList.add(rowparams);
        }
        return rowList;
    }

    /**
     * Returns a new list that keeps the input order and leaves the input list unchanged.
     */
    private static List<TEEtherBridgeMOPO> getInactiveVBMO(List<TEEtherBridgeMOPO> vbMOList) {
        List<TEEtherBridgeMOPO> unActiveList = new ArrayList<TEEtherBridgeMOPO>();
        for (TEEtherBridgeMOPO vbMO:vbMOList) {
            if (0 == vbMO.getVBActiveState()) { // 0代表未激活
                unActiveList.add(vbMO);
            }
        }

        return unActiveList;
    }

    /**
     * Adds one named string param to the row, for example name "vbid" with value "12".
     */
    private static void appendParam(RowParams rowParams, String paramName, String paramValue) {
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }

    /**
     * A null record gives an empty row. The switch type is derived by TEQueryVBBean.getVBMode from
     * the learn mode and the filter flag, and those same two strings are also written as
     * vbstudytype and ingressfilter.
     */
    private static RowParams mo2Row(int neID, int slotID, TEEtherBridgeMOPO mo) {
        RowParams rowParams = new RowParams();

        if (null == mo) {
            return rowParams;
        }

        String vbstudytype = String.valueOf(mo.getVBLearnMode());
        String ingressfilter = String.valueOf(mo.getVBFilterEnable());
        String vbswitchtype = TEQueryVBBean.getVBMode(vbstudytype, ingressfilter);

        appendParam(rowParams, "neid", String.valueOf(neID));
        appendParam(rowParams, "slotid", String.valueOf(slotID));
        appendParam(rowParams, "boardname",
                TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardName());
        appendParam(rowParams, "vbid", String.valueOf(mo.getVBID()));
        appendParam(rowParams, "vbname", mo.getVBName());
        // The bridge type stored in the record is converted with e2e2NEVBType before it is
        // written.
        appendParam(rowParams, "vbtype", String.valueOf(TEE2EVBUtil.e2e2NEVBType(mo.getBridgeType())));
        appendParam(rowParams, "vbswitchtype", vbswitchtype);
        appendParam(rowParams, "vbstudytype", vbstudytype);
        appendParam(rowParams, "ingressfilter", ingressfilter);
        appendParam(rowParams, "macaddrenable", TEQueryVBBean.getMacenable(String.valueOf(mo.getVBMacLrnEnable())));
        appendParam(rowParams, "isVBData", String.valueOf(IS_VB_DATA_TRUE));
        appendParam(rowParams, "isactive",String.valueOf(mo.getVBActiveState()));

        return rowParams;
    }

    /**
     * A null VLAN gives an empty row. Otherwise the row holds neid, slotid, vbid, boardname,
     * vlanid, portNoList, ethportList and isactive.
     */
    private static RowParams mo2Row(int neID, int slotID, int vbID, TECFVlanEntryMOPO vlanMO) {
        RowParams rowParams = new RowParams();

        if (null == vlanMO) {
            return rowParams;
        }
        appendParam(rowParams, "neid", String.valueOf(neID));
        appendParam(rowParams, "slotid", String.valueOf(slotID));
        appendParam(rowParams, "vbid", String.valueOf(vbID));
        appendParam(rowParams, "boardname",
            TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardName());
        appendParam(rowParams, "vlanid", String.valueOf(vlanMO.getVlanID()));

        // portNoList 直接使用VLAN转发端口（VB端口，以“,”号隔开）
        String vlanFwPort = vlanMO.getVlanFwPort();
        appendParam(rowParams, "portNoList", vlanFwPort);

        // 获取VLAN 转发端口映射
        String ethportList = getEthPortList(neID,slotID,vbID,vlanMO);
        appendParam(rowParams, "ethportList", ethportList);
        appendParam(rowParams, "isactive",String.valueOf(vlanMO.getActiveState()));
        return rowParams;
    }

    /**
     * Maps each forwarding port through the map from VBLP ports to Ethernet ports and skips ports
     * with no mapping. For example, forwarding ports "1,2,3" with the map {1:5, 3:7} give "5,7".
     * When getVBlpPortSet returns an empty set, "0" is returned without parsing anything, and when
     * no port maps at all the result is an empty string.
     */
    private static String getEthPortList(int neID,int slotID,int vbID,TECFVlanEntryMOPO vlanMO) {
        String ethportList = null;

        Set<Integer> vblpPortSet = TEE2EVlanUtil.getVBlpPortSet(vlanMO);
        Map<Integer, Integer> vblpEthPortMap = TEE2EVlanUtil.getVBLPEthPortMap(neID, slotID, vbID);
        // 是否有要转换为以太端口的VBLP端口
        if (vblpPortSet.isEmpty()) {
            ethportList = "0";
            return ethportList;
        }

        StringBuffer buffer = new StringBuffer();
        String vlanFwPort = vlanMO.getVlanFwPort();
        String[] vblpPortArr = vlanFwPort.split(",");
        Integer ethPort = null;
        for (String str:vblpPortArr) {
            // Each token is parsed with Integer.parseInt, so a blank or non-numeric token throws
            // NumberFormatException.
            ethPort = vblpEthPortMap.get(Integer.parseInt(str));
            if (null != ethPort) {
                // A comma is written only before the second and later mapped ports, so the result
                // has no leading or trailing separator.
                if (0 != buffer.length()) {
                    buffer.append(',');
                }
                buffer.append(ethPort);
            }
        }
        ethportList = buffer.toString();
        return ethportList;
    }
}
