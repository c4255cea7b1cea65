/*
 * Saves the DCC protocol-type and enable-status settings carried by Qx set operations into the
 * NE's board configuration DB. processQxOperationFromDB picks the DB attribute by operation name.
 * saveToDB parses slot, port and path from the operation input, and queryMOFromDB finds the
 * existing records of that attribute on the port. createOrUpdateMO deletes those records, then
 * creates one new record through createNewMO. The final DB result code is written back onto the
 * operation as a fault code by setOperateErrorcode.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDBMgrSuperBean;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEModifyDCCSpeedBytesDBBean extends TENEQxDBMgrSuperBean {

    /**
     * These attribute names are also the ones the DCC script export and the DCC read bean in this
     * package query, so the stored records stay visible to both.
     */
    protected String W32PATH_ATTR_DCC_PROTOCOLTYPE = "W32PATH_ATTR_DCC_PROTOCOLTYPE";
    protected String W32PATH_ATTR_DCC_ENABLESTATUS = "W32PATH_ATTR_DCC_ENABLESTATUS";
    /**
     * Object type stamped on each record built by createNewMO.
     */
    protected int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;

    /**
     * Operation names other than the two set commands are ignored, and the operation's output is
     * left untouched.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    	//DCC_PROTOCOL_MODE_CONFIG
    	if ("NSCMD_ECC_SET_OHPCHAN".equals(oper.getName())) {
			// 存在时，则删除，再生成；不存在时,直接生成。
			saveToDB(ne, oper, "protocolType", W32PATH_ATTR_DCC_PROTOCOLTYPE);
		} else if("NSCMD_ECC_SET_FIBERPORT".equals(oper.getName())){
			//DCC_ENABLE_STATUS_CONFIG
			saveToDB(ne, oper, "enableDisable", W32PATH_ATTR_DCC_ENABLESTATUS);
		}

    }

    /**
     * The slot, port and dccSpeedBytes parts must hold decimal integers, otherwise
     * Integer.parseInt throws NumberFormatException before any DB access. The dccSpeedBytes value
     * is stored as the record's path, and the part named by attrNMSName becomes the record's
     * value.
     */
    private void saveToDB(TENE ne, Operation oper, String attrNMSName, String attrDBName) {
        // 1 获取参数值
        int slotid = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
        int portid = Integer.parseInt(oper.getInput().getPart("port").getValue());
        int pathid = Integer.parseInt(oper.getInput().getPart("dccSpeedBytes").getValue());

        String attrValue = oper.getInput().getPart(attrNMSName).getValue();
        TELogFactory.getNormalLogger()
                .info("Params In Input of Operation: dccSpeedBytes = " + pathid + " , protocolType = " + attrValue);

        // 2 查询是否对应记录
        TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult = queryMOFromDB(ne, slotid, portid, attrDBName);

        // 3 创建或更新对应的记录
        createOrUpdateMO(moResult, ne, oper, slotid, portid, pathid, attrDBName, attrValue);
    }

    /**
     * Filters only on port and attribute name within the given slot, so the path takes no part in
     * the match. For example, slot 5, port 2 with the enable-status attribute returns that port's
     * enable-status records, whatever their path.
     */
    private TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> queryMOFromDB(TENE ne, int slotid, int portid,
            String attrDBName) {
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Port", String.valueOf(portid));
        TEDaoNameValuePair bPair = new TEDaoNameValuePair("AttrName", attrDBName);
        criteria.add(aPair);
        criteria.add(bPair);

        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();
        TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult =
                dbmgr.getMOFromDB(ne.getNEID(), slotid, TEWebLCTBoardGenCfgMOPO.class, criteria);
        return moResult;
    }

    /**
     * Because the query ignores the path, a save replaces all matched records of that port and
     * attribute with a single record carrying the new path and value. The code reported to the
     * operation is that of the last DB call made.
     */
    private void createOrUpdateMO(TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult, TENE ne, Operation oper,
            int slotid, int portid, int pathid, String attrDBName, String attrValue) {
        int result = 0;

        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();

        // 若能查出，则将其删除，然后再创建新的
        if (moResult.getErrInfoRet().getResult() == 0 && moResult.getReturnObject() != null
                && !moResult.getReturnObject().isEmpty()) {
            TELogFactory.getNormalLogger().info("Find out MO.");
            // A failed delete is only logged and the loop goes on. Its code is then overwritten by
            // the create result.
            for (int i = 0; i < moResult.getReturnObject().size(); i++) {
                TEWebLCTBoardGenCfgMOPO mo = moResult.getReturnObject().get(i);
                // 若存在则删除
                result = dbmgr.delMOFromDB(ne.getNEID(), slotid, mo).getResult();
                if (result != 0) {
                    TELogFactory.getNormalLogger().info("Deleting MO Failed.");
                }
            }

            TELogFactory.getNormalLogger().info("create MO.");
            result = createNewMO(ne.getNEID(), slotid, portid, pathid, attrDBName, attrValue);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("creating MO Failed.");
            }
        } else { // 查询失败或未查出时，直接创建新的
            // A failed query is handled like an empty one, so the record is created without
            // deleting anything.
            TELogFactory.getNormalLogger().info("Directly create MO.");
            result = createNewMO(ne.getNEID(), slotid, portid, pathid, attrDBName, attrValue);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("Directly creating MO Failed.");
            }
        }

        // 返回设置
        setOperateErrorcode(oper, result);
    }

    /**
     * Builds the record with empty extend parameters and a grade and level of -1. It returns the
     * DB manager's result code, which callers treat as failure when nonzero.
     */
    protected int createNewMO(int neid, int slotid, int portid, int pathid, String attrName, String attrValue) {
        TEWebLCTBoardGenCfgMOPO newMO = new TEWebLCTBoardGenCfgMOPO();
        newMO.setAttrName(attrName);
        newMO.setAttrValue(attrValue);
        newMO.setExtendPara1("");
        newMO.setExtendPara2("");
        newMO.setExtendPara3("");
        newMO.setGrade(-1);
        newMO.setLevel(-1);
        newMO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
        newMO.setPath(pathid);
        newMO.setPort(portid);
        newMO.setSlotId(slotid);
        // 根据配置的oper创建新的MO
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();
        int result = dbmgr.createMOToDB(neid, slotid, newMO).getResult();
        return result;
    }

    /**
     * Wraps the code in a Fault inside a new Output. It then replaces the operation's first
     * output, or inserts the Output at index 0 when there is none, so the result is always read
     * from output 0.
     */
    @Override
    public void setOperateErrorcode(Operation oper, int errorCode) {
        Output output = new Output();

        Fault fault = new Fault();
        fault.setCode(String.valueOf(errorCode));

        if (output.getFaultCount() > 0) {
            output.setFault(0, fault);
        } else {
            output.addFault(fault);
        }

        if (oper.getOutputCount() > 0) {
            oper.setOutput(0, output);
        } else {
            oper.addOutput(0, output);
        }
    }

    private void updateRelativeMO(TENE ne, Operation oper, String attrNMSName, String attrDBName) {
        // 1 获取关键到参数
        int slotid = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
        int portid = Integer.parseInt(oper.getInput().getPart("port").getValue());
        int pathid = Integer.parseInt(oper.getInput().getPart("dccSpeedBytes").getValue());
        TELogFactory.getNormalLogger()
                .info("Params In Input of updateRelativeMO Operation: dccSpeedBytes = " + pathid);
        // 2 查询对应到MO是否存在
        TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult = queryMOFromDB(ne, slotid, portid, attrDBName);

        /**
         * 3 更新MO 理论上必然会存在。
         */
        int result = 0;
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();
        if (moResult.getErrInfoRet().getResult() == 0 && moResult.getReturnObject() != null
                && !moResult.getReturnObject().isEmpty()) {
            TELogFactory.getNormalLogger().info("Find out MO.");
            for (int i = 0; i < moResult.getReturnObject().size(); i++) {
                TEWebLCTBoardGenCfgMOPO mopo = moResult.getReturnObject().get(i);
                if (mopo != null) {
                    mopo.setPath(pathid);
                    // 更新对应的mo
                    TELogFactory.getNormalLogger().info("modify MO.");
                    result = dbmgr.updateMOToDB(ne.getNEID(), slotid, mopo).getResult();
                    if (result != 0) {
                        TELogFactory.getNormalLogger().info("modifying MO Failed.");
                    }
                }
            }
        }

        // 返回设置
        setOperateErrorcode(oper, result);
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    }
}
