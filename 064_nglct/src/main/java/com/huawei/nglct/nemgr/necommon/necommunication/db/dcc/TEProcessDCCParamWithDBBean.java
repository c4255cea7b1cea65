/*
 * Answers DCC read queries from the NE's board configuration DB. processQxOperationFromDB stores
 * the NE id in the inherited neid field, then dispatches on the Qx command id. The
 * protocol-channel query returns the records of one slot and port, and the enable-status query
 * returns every enable-status record of the NE. Each record becomes one Output holding its
 * parameters and a fault code of 0.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDBMgrSuperBean;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEProcessDCCParamWithDBBean extends TENEQxDBMgrSuperBean {
    /**
     * Command ids of the two supported queries; any other id is logged and the operation is left
     * as it came.
     */
    private static final int NSCMD_ECC_GET_OHPCHAN = 0x7056;
    private static final String W32PATH_ATTR_DCC_PROTOCOLTYPE = "W32PATH_ATTR_DCC_PROTOCOLTYPE";// DCC协议配置

    private static final int NSCMD_ECC_GET_BDINFO_EX = 0x7057;
    private static final String W32PATH_ATTR_DCC_ENABLESTATUS = "W32PATH_ATTR_DCC_ENABLESTATUS";// DCC使能状态

    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // Set before dispatch because both query helpers build their DB utility from this field.
        neid = ne.getNEID();

        // 依据QXCMD值分派各个操作。
        switch (oper.getCmdid()) {
            case NSCMD_ECC_GET_OHPCHAN:
                getDCCOhpChanFromDB(oper);
                break;
            case NSCMD_ECC_GET_BDINFO_EX:
                getDCCStautsFromDB(oper);
                break;

            default:
                TELogFactory.getNormalLogger().info("Unkown qx cmd:" + oper.getCmdid());
                return;
        }
    }

    /**
     * Reads slot and port from the input. The DB query filters on port within that slot and the
     * loop checks the port again, so only the requested port is returned, with one Output per
     * record carrying its path as dccSpeedBytes and its protocolType. With no record, outputs are
     * kept and only code 0 is set through the inherited setOperateErrorcode.
     */
    private void getDCCOhpChanFromDB(Operation oper) {
        // 先获取参数
        int slotid = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
        int portid = Integer.parseInt(oper.getInput().getPart("port").getValue());

        // 再查询，根据需要现场组织参数
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);

        // 构造初始参数
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Port", String.valueOf(portid));
        criteria.add(aPair);

        // 查询
        List<TEWebLCTBoardGenCfgMOPO> mopoList =
                dbutil.queryAttListFromBoardDB(criteria, slotid, W32PATH_ATTR_DCC_PROTOCOLTYPE);

        // 组织返回参数
        if (!mopoList.isEmpty()) {
            // 清空所有out
            oper.clearOutput();
            // Runs after the existing outputs were cleared; each kept record adds its Output at
            // the loop index.
            for (int i = 0; i < mopoList.size(); i++) {
                TEWebLCTBoardGenCfgMOPO mopo = mopoList.get(i);
                if (portid == mopo.getPort()) {
                    Output output = new Output();
                    output.addPart(createPart("slotid", String.valueOf(slotid)));
                    output.addPart(createPart("port", String.valueOf(portid)));
                    output.addPart(createPart("dccSpeedBytes", String.valueOf(mopo.getPath())));
                    output.addPart(createPart("protocolType", String.valueOf(mopo.getAttrValue())));
                    
                    Fault fault = new Fault();
                    fault.setCode(String.valueOf(0));
                    output.addFault(fault);

                    oper.addOutput(i, output);
                }
            }
        } else {
            // 返回设置
            super.setOperateErrorcode(oper, 0);
        }
    }

    /**
     * Ignores the operation input and returns the enable-status records of all boards of the NE.
     * Each Output names its own slot, port, enableDisable value and path, and is appended after
     * the cleared outputs. With no records, only code 0 is set through the inherited
     * setOperateErrorcode.
     */
    private void getDCCStautsFromDB(Operation oper) {
        // 1 从DB中查询
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        List<TEWebLCTBoardGenCfgMOPO> mopoList =
                dbutil.getAttrValueListFromBoardDB(W32PATH_ATTR_DCC_ENABLESTATUS);

        // 2组织返回值
        if (!mopoList.isEmpty()) {
            // 清空所有out
            oper.clearOutput();
            for (TEWebLCTBoardGenCfgMOPO mopo : mopoList) {
                Output output = new Output();
                output.addPart(createPart("slotid", String.valueOf(mopo.getSlotId())));
                output.addPart(createPart("port", String.valueOf(mopo.getPort())));
                output.addPart(createPart("enableDisable", String.valueOf(mopo.getAttrValue())));
                output.addPart(createPart("dccSpeedBytes", String.valueOf(mopo.getPath())));
                
                Fault fault = new Fault();
                fault.setCode(String.valueOf(0));
                output.addFault(fault);

                oper.addOutput(output);
            }
        } else {
            // 返回设置
            super.setOperateErrorcode(oper, 0);
        }
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    }
}
