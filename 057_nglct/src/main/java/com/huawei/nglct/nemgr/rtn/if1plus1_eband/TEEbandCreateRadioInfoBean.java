/*
 * Prepares and orders the commands that create a 1+1 radio protection group. modifyInputParams
 * packs the service port count and port ids of the first row into one hex SrvPortInfo value.
 * getOperation places extra command mappings around the inherited list before the superclass
 * builds the operations; handleMessage only delegates.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_eband;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

public class TEEbandCreateRadioInfoBean extends TECommonWriteLogBean {

    /**
     * For each of SrvPortnum ports this appends, as hex, a fixed slot 1 (width 4), a fixed
     * subboard 255 (width 2) and the port id from Srvpid0, Srvpid1 and so on (width 2). With
     * SrvPortnum 0, SrvPortInfo is added empty.
     */
    protected void modifyInputParams() {
        RowParams[] rows = this.inputData.getBussinessParams().getRowParams();
        // 处理业务的SrvPortInfo配置
        int portNum = Integer.parseInt(rows[0].getParam("SrvPortnum").getValue());
        String portid = "";
        StringBuffer portbuffer = new StringBuffer();
        for (int i = 0; i < portNum; i++)
        {
            // 获得Srv子接口Slotid
            portbuffer.append(TEStringUtils.convertStringToProtolType(
                    Integer.toHexString(Integer.parseInt("1")), 4));
            // 获得Srv子接口Subboardid
            portbuffer.append(TEStringUtils.convertStringToProtolType(
                    Integer.toHexString(Integer.parseInt("255")), 2));
            // 获得Srv子接口Subportid
            portid = "Srvpid" + i;
            portbuffer
            .append(TEStringUtils.convertStringToProtolType(Integer
                    .toHexString(Integer.parseInt(rows[0].getParam(portid)
                            .getValue())), 2));
        }

        rows[0].addParam("SrvPortInfo", portbuffer.toString());
    }

    /**
     * Head insertions go to index 0, so BEGIN, added later, lands before the cascade command. The
     * final order is BEGIN, cascade port if supported, existing mappings, RDI enable if pgType is
     * not "1", then END.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // 路由命令集合
        ArrayList retList = null;
        // 支持级联端口时在最前面下发级联端口命令
        boolean isSupportCascadePort = TESpecialAttrMgr
                .getInstance()
                .isNESupport(neid, "TE_FUNC_RTN_LINKCONFIG","TE_ATTR_SUPPORT_1J1_CASXCADEPORT");
        if (isSupportCascadePort) {
            addQxMapping("NSCMD_RTN_CFG_SET_1J1_CASCADEPID", true, subFunc);
        }

        // PG类型不为1时在最后下发RDI使能命令
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        // A missing pgType adds no RDI command.
        Param pgTtypePara = rowParamsArr[0].getParam("pgType");
        if (pgTtypePara != null) {
            if (!pgTtypePara.getValue().equals( "1")) {
                addQxMapping("NSCMD_RTN_CFG_SET_RADIO_1J1PG_RDI_EN", false, subFunc);
            }
        }
        addQxMapping("NSCMD_CFG_TRANSACTION_BEGIN", true, subFunc);
        addQxMapping("NSCMD_CFG_TRANSACTION_END", false, subFunc);
        retList = super.getOperation(neid, subFunc, inputData, memeryData);
        return retList;
    }

    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * The serial number is the count plus one at the time of adding, not the position, so a head
     * entry can carry the highest serial.
     */
    private void addQxMapping(String cmdName, boolean isHead, SubFunc subFunc) {
        QxMapping qxMapping = new QxMapping();

        qxMapping.setContent(cmdName);
        int cnt = subFunc.getQxMappingCount();
        qxMapping.setSerialno(cnt + 1);
        if (isHead) {
            subFunc.addQxMapping(0, qxMapping);
        } else {
            subFunc.addQxMapping(qxMapping);
        }

    }
}
