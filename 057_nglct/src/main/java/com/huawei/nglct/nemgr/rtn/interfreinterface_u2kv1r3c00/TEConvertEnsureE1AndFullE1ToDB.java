/*
 * Moves a board port's protected ("ensure") E1 count, full E1 count and Ethernet bandwidth between
 * a Qx operation and the board generic-config table. processQxOperationFromDB reads the two count
 * records for the input slot and port, creates them with defaults 4 and 255 when absent, then
 * rebuilds the operation's outputs through refactorOper, fillOutPut and addOutPut.
 * processQxOperationToDB goes the other way: it matches each output's "mode" part against the mode
 * records stored for the port, then writes the counts and a bandwidth string through the
 * createOrUpdate helpers. Every method takes the slot from the "slotid" input part, else
 * "ifslotid", and the port from the "port" part.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDBMgrSuperBean;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEConvertEnsureE1AndFullE1ToDB extends TENEQxDBMgrSuperBean {
    /**
     * Object type set on each record this class creates, so those records share one type value.
     */
    private int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;

    /**
     * Ensure count written when processQxOperationFromDB finds no ensure record for the port.
     */
    private String DEFAULT_ENSUREE1_NUM = "4"; // 4E1

    /**
     * Full count written when no full record exists; createOrUpdateEnsureE1NumToDB also skips
     * outputs that carry this value when it picks an ensure count.
     */
    private String DEFAULT_FULLE1_NUM = "255"; // 255E1

    /**
     * Records are looked up by this AttrName together with the Port column, so each port has its
     * own count record.
     */
    private String DBATTRNAME_ENSUREE1NUM = "IFPORT_ATTR_ENSUREE1NUM";

    private String DBATTRNAME_FULLE1NUM = "IFPORT_ATTR_FULLE1NUM";

    /**
     * Mode records: an output whose "mode" part equals the stored value counts as the protected
     * output (this one) or the full output (ALLMODE).
     */
    private String DBATTRNAME_ENSUREMODE = "W32PORT_ATTR_ENSURECALMODE";

    private String DBATTRNAME_ALLMODE = "W32PORT_ATTR_ALLCALMODE";

    private String DBATTRNAME_ETHBAND = "ethband";

    /**
     * Part names used in Qx outputs; both addOutPut and the write path read the count from the
     * part named by QXATTRNAME_REPLACEABLE_ENSUREE1NUM.
     */
    protected String QXATTRNAME_REPLACEABLE_ENSUREE1NUM = "IFPORT_ATTR_ENSUREE1NUM";

    protected String QXATTRNAME_REPLACEABLE_FULLE1NUM = "IFPORT_ATTR_ENSUREE1NUM_RANGE";

    protected String QXATTRNAME_REPLACEABLE_PORTID = "port";

    private final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 操作下发到设备前从数据库准备相关参数
     *
     * @param ne      网元
     * @param oper    操作
     * @param mapping 操作与数据库的映射
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        logger.info("TEConvertEnsureE1AndFullE1ToDB:start refactor operation from DB! the operation name is " + oper
            .getName());
        // process DB
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
        // An empty or missing "slotid" falls back to "ifslotid"; the same fallback is repeated in
        // every method below.
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        // Integer.parseInt throws NumberFormatException if neither slot part holds a number, and
        // this aborts the whole read.
        int slotid = Integer.parseInt(slotidStr);
        int portid = Integer.parseInt(oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID));
        // Each lookup returns null both when no record matches and when the query fails, and
        // either case leads to a new record below.
        TEWebLCTBoardGenCfgMOPO ensureE1MO = queryBoardGenCfgMO(ne, oper, DBATTRNAME_ENSUREE1NUM);
        TEWebLCTBoardGenCfgMOPO fullE1MO = queryBoardGenCfgMO(ne, oper, DBATTRNAME_FULLE1NUM);
        // These fresh results stay in place when a record already exists, so only a creation can
        // change what gets reported.
        TEErrInfoReturn result_ensure = new TEErrInfoReturn();
        TEErrInfoReturn result_full = new TEErrInfoReturn();
        if (null == ensureE1MO) {
            // 设置缺省的保护电路数
            ensureE1MO = new TEWebLCTBoardGenCfgMOPO();
            ensureE1MO.setAttrName(DBATTRNAME_ENSUREE1NUM);
            ensureE1MO.setAttrValue(DEFAULT_ENSUREE1_NUM);
            ensureE1MO.setExtendPara1("");
            ensureE1MO.setExtendPara2("");
            ensureE1MO.setExtendPara3("");
            ensureE1MO.setGrade(-1);
            ensureE1MO.setLevel(-1);
            ensureE1MO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            ensureE1MO.setPath(-1);
            ensureE1MO.setPort(portid);
            ensureE1MO.setSlotId(slotid);
            // The default record is written to the DB before it is used to fill the output, so
            // later reads find it.
            result_ensure = dbmgr.createMOToDB(ne.getNEID(), slotid, ensureE1MO);
        }
        if (null == fullE1MO) {
            // 设置缺省的非保护电路数
            fullE1MO = new TEWebLCTBoardGenCfgMOPO();
            fullE1MO.setAttrName(DBATTRNAME_FULLE1NUM);
            fullE1MO.setAttrValue(DEFAULT_FULLE1_NUM);
            fullE1MO.setExtendPara1("");
            fullE1MO.setExtendPara2("");
            fullE1MO.setExtendPara3("");
            fullE1MO.setGrade(-1);
            fullE1MO.setLevel(-1);
            fullE1MO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            fullE1MO.setPath(-1);
            fullE1MO.setPort(portid);
            fullE1MO.setSlotId(slotid);
            result_full = dbmgr.createMOToDB(ne.getNEID(), slotid, fullE1MO);
        }
        // The first failure wins: if creating the ensure record failed, its result is reported;
        // otherwise the full record's result is.
        TEErrInfoReturn finalResult = (result_ensure.getResult() == 0) ?
            result_full : result_ensure;

        // set Output.
        refactorOper(ne.getNEID(), finalResult, oper, ensureE1MO, fullE1MO);

        logger.info("TEConvertEnsureE1AndFullE1ToDB:start refactor operation from DB! the operation name is " + oper
            .getName());
    }

    /**
     * refactor QX operation.
     *
     * @param neid       NE id.
     * @param result     result of the DB operations.
     * @param oper       [in and out] refactored operation.
     * @param ensureE1MO Ensure E1 Num MO.
     * @param fullE1MO   Full E1 Num MO.
     */
    private void refactorOper(int neid, TEErrInfoReturn result, Operation oper,
        TEWebLCTBoardGenCfgMOPO ensureE1MO, TEWebLCTBoardGenCfgMOPO fullE1MO) {
        TEErrInfoReturn errInfo = result;
        // On a DB error the existing outputs are kept and only the fault code of output 0 is
        // replaced with the DB result code.
        if (errInfo.getResult() != 0) {
            refactorFault(oper, errInfo);
            return;
        } else {
            // refactor a few Part.在查询时进行填充
            oper.clearOutput();
            try {
                fillOutPut(neid, oper, ensureE1MO, fullE1MO);
            } catch (Exception e) {
                logger.info("TEConvertEnsureE1AndFullE1ToDB,fillOutput throws a Exception.", e);
            }
        }
    }

    private void fillOutPut(int neid, Operation oper,
        TEWebLCTBoardGenCfgMOPO ensureE1MO, TEWebLCTBoardGenCfgMOPO fullE1MO) {
        // The order is fixed: output 0 describes the ensure record and output 1 the full record,
        // and the write path depends on their "mode" parts to tell them apart.
        addOutPut(neid, oper, ensureE1MO, fullE1MO, true);
        addOutPut(neid, oper, ensureE1MO, fullE1MO, false);
    }

    private void addOutPut(int neid, Operation oper,
        TEWebLCTBoardGenCfgMOPO ensureE1MO, TEWebLCTBoardGenCfgMOPO fullE1MO, boolean isEnsure) {
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);

        // Looks up the board type of the slot in the NE list; boards that are not IF boards get no
        // output at all, so the operation is left with no outputs.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int bdType = currentNE.getBoard(slotid).getBoardType();
        boolean isIFBoard = TEConfigurationDataMgr.getInstance().isIFboard(bdType);
        if (!isIFBoard) {
            return;
        }
        TEWebLCTDBGenCfgUtil util = new TEWebLCTDBGenCfgUtil(neid);
        // Both mode records are queried by the ensure record's slot only, with no port criterion.
        TEWebLCTBoardGenCfgMOPO ensureCalModeMO = util.queryAttrFromBoardDB(ensureE1MO.getSlotId(),
            DBATTRNAME_ENSUREMODE); // 保护电路模式
        TEWebLCTBoardGenCfgMOPO allCalModeMO = util.queryAttrFromBoardDB(ensureE1MO.getSlotId(), DBATTRNAME_ALLMODE); // 非保护电路模式
        // isEnsure chooses which count record and which mode record feed this output.
        TEWebLCTBoardGenCfgMOPO e1Mo = isEnsure ? ensureE1MO : fullE1MO;
        TEWebLCTBoardGenCfgMOPO modeMo = isEnsure ? ensureCalModeMO : allCalModeMO;
        Output output = new Output();
        Fault fault = new Fault();
        // Each rebuilt output carries its own fault with code "0" to show success.
        fault.setCode(String.valueOf(0));
        output.addFault(fault);
        Part part = new Part();
        part.setName("slotid");
        part.setValue(String.valueOf(e1Mo.getSlotId()));
        output.addPart(part);

        part = new Part();
        part.setName("subslotid");
        // Subslot is always reported as "255".
        part.setValue("255");
        output.addPart(part);

        part = new Part();
        part.setName(QXATTRNAME_REPLACEABLE_PORTID);
        part.setValue("" + e1Mo.getPort());
        output.addPart(part);


        part = new Part();
        part.setName("mode");
        // The "mode" part is left out when no mode record exists, and processQxOperationToDB skips
        // any output that has no mode.
        if (null != modeMo) {
            part.setValue(modeMo.getAttrValue());
            output.addPart(part);
        }

        part = new Part();
        // Both outputs put their count under the same part name, e.g. ensure output gets "4" and
        // full output "255" when defaults were just created.
        part.setName(QXATTRNAME_REPLACEABLE_ENSUREE1NUM);
        part.setValue(e1Mo.getAttrValue());
        output.addPart(part);

        part = new Part();
        part.setName(QXATTRNAME_REPLACEABLE_FULLE1NUM);
        part.setValue("75");
        output.addPart(part);

        part = new Part();
        // Bandwidth is always reported as "0" here; the stored ethband record is not read back.
        part.setName("ethband");
        part.setValue("0");
        output.addPart(part);
        oper.addOutput(output);
    }

    /*
     * modify fault code when error happened
     *
     * @param oper
     *            [in out] refactored operation
     */
    private void refactorFault(Operation oper, TEErrInfoReturn result) {
        // Assumes the operation already has at least one output, which holds on the error path
        // because outputs are cleared only on success.
        Output out = oper.getOutput(0);
        out.clearFault();
        Fault newFault = new Fault();
        if (0 == result.getResult()) {
            newFault.setCode(String.valueOf(0));
        } else {
            // The DB result code becomes the fault code as text, e.g. result 5 gives code "5".
            newFault.setCode(String.valueOf(result.getResult()));
        }
        oper.getOutput(0).addFault(newFault);
    }

    /**
     * Queries the board config MO of the input port with the given attribute name.
     *
     * @param ne       NE
     * @param oper     operation holding slot and port
     * @param attrName attribute name
     * @return the first matching MO, or null if none
     */
    private TEWebLCTBoardGenCfgMOPO queryBoardGenCfgMO(TENE ne, Operation oper, String attrName) {
        TEWebLCTBoardGenCfgMOPO resultMO = null;
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);
        // The port stays a string because it is used only as a criterion value.
        String portid = oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID);
        // The criteria are Port and AttrName; the slot and NE id are passed to getMOFromDB
        // separately.
        List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair = new TEDaoNameValuePair();
        pair.setName("Port");
        pair.setValue(portid);
        criteriaList.add(pair);
        pair = new TEDaoNameValuePair();
        pair.setName("AttrName");
        pair.setValue(attrName);
        criteriaList.add(pair);
        TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult =
            dbmgr.getMOFromDB(ne.getNEID(), slotid, TEWebLCTBoardGenCfgMOPO.class, criteriaList);

        // Only the first match is returned; a failed query, a null list and an empty list all give
        // null.
        if (moResult.getErrInfoRet().getResult() == 0 &&
            moResult.getReturnObject() != null && moResult.getReturnObject().size() > 0) {
            resultMO = moResult.getReturnObject().get(0);
        }
        return resultMO;
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);
        // The port is kept as text for the DB criteria and parsed only when a record is created.
        String portid = oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID);
        // 获取保护电路时的AtifPort表对应的MO
        List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair = new TEDaoNameValuePair();
        pair.setName("Port");
        pair.setValue(portid);
        criteriaList.add(pair);
        TEWebLCTDBGenCfgUtil util = new TEWebLCTDBGenCfgUtil(ne.getNEID());
        // Mode used by the protected output of this port; without it nothing is stored.
        TEWebLCTBoardGenCfgMOPO ensureCalModeMO =
            util.queryAttrFromBoardDB(criteriaList, slotid, DBATTRNAME_ENSUREMODE); // 保护电路模式
        //获取非保护电路时的AtifPort表对应的MO
        List<TEDaoNameValuePair> criteriaList1 = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair1 = new TEDaoNameValuePair();
        pair1.setName("Port");
        pair1.setValue(portid);
        criteriaList1.add(pair1);
        // Mode used by the full output of this port; without it nothing is stored either.
        TEWebLCTBoardGenCfgMOPO allCalModeMO = util.queryAttrFromBoardDB(criteriaList1, slotid, DBATTRNAME_ALLMODE); // 非保护电路模式
        //获取当前板卡使用的是普通E1还是32E1 "W32PORT_ATTR_MANUALMODE
        List<TEDaoNameValuePair> criteriaList2 = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair2 = new TEDaoNameValuePair();
        pair2.setName("Port");
        pair2.setValue(portid);
        criteriaList.add(pair2);
        // Manual-mode record, queried with the port number as an extra argument; Integer.valueOf
        // throws NumberFormatException for a non-numeric port.
        TEWebLCTBoardGenCfgMOPO ensureCalModeMO2 =
            util.queryAttrFromBoardDB(criteriaList2, slotid, "W32PORT_ATTR_MANUALMODE", Integer.valueOf(portid));
        // 如果没有查询到相关的AT值,则在QX下发到NE设备报文中无法获取到相应的保护电路模式/非保护电路模式
        if (null != oper.getOutput() && 0 != oper.getOutput().length) {
            if (null == ensureCalModeMO || null == allCalModeMO) {
                return;
            }
            String ensureCalModeValue = ensureCalModeMO.getAttrValue();
            String allCalModeValue = allCalModeMO.getAttrValue();
            // The manual mode is optional; when it is null, mode.equals(manModeValue) is false and
            // only the two other modes match.
            String manModeValue = (null != ensureCalModeMO2) ? ensureCalModeMO2.getAttrValue() : null;
            TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
            // The bandwidth bounds are gathered across all outputs; a later matching output
            // overwrites a bound set by an earlier one.
            String ethbandLow = "";
            String ethbandHigh = "";
            for (int i = 0; i < oper.getOutputCount(); i++) {
                // 获得每一个Output中的mode属性
                String mode = oper.getOutput(i).getPartValue("mode");
                // 比较获取到的mode参数是否和之前获取到的保护模式/非保护模式相同,相同则存入数据库
                if (null != mode) {
                    // An output in protected or manual mode supplies the low bound and its count
                    // is stored as the ensure count.
                    if (mode.equals(ensureCalModeValue) || mode.equals(manModeValue)) {
                        ethbandLow = oper.getOutput(i).getPartValue("ethband");
                        // A manual-mode output also supplies the high bound, so when it is the
                        // only match low and high are equal.
                        if (mode.equals(manModeValue)) {
                            //再进行一次判断，把manualmode下面的ethband拿过来，如果所选pdh是普通E1，就在manualmode下方
                            ethbandHigh = oper.getOutput(i).getPartValue("ethband");
                        }
                        // A failed store returns at once, so the remaining outputs and the
                        // bandwidth are not written.
                        TEErrInfoReturn result_ensure = createOrUpdateEnsureE1NumToDB(dbmgr, ne, oper, i);
                        if (result_ensure.getResult() != 0) {
                            logger.info("TEConvertEnsureE1AndFullE1ToDB:Store Ensure E1 error.");
                            return;
                        }
                    }
                    // Checked separately from the protected case, so an output whose mode equals
                    // both stored values updates both records.
                    if (mode.equals(allCalModeValue)) {
                        ethbandHigh = oper.getOutput(i).getPartValue("ethband");
                        TEErrInfoReturn result_full = createOrUpdateFullE1NumToDB(dbmgr, ne, oper, i);
                        if (result_full.getResult() != 0) {
                            logger.info("TEConvertEnsureE1AndFullE1ToDB:Store Full E1 error.");
                            return;
                        }
                    }
                }
            }
            // Example: ensure mode "1" and all mode "2", with outputs (mode 1, ethband 2048) and
            // (mode 2, ethband 8192), give low "2048", high "8192" and a stored value of
            // "2.048-8.192".
            createOrUpdateEthBandToDB(dbmgr, ne, oper, ethbandLow, ethbandHigh);
        }
    }

    /**
     * Stores the Ensure E1 number of the given output to DB.
     *
     * @param dbmgr DB manager
     * @param ne    NE
     * @param oper  operation
     * @param i     index of the output
     * @return result of the DB operation
     */
    private TEErrInfoReturn createOrUpdateEnsureE1NumToDB(TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr, TENE ne,
        Operation oper, int i) {
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);
        String portid = oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID);
        // 获得不同模式下的Ensure E1数目
        String e1num = oper.getOutput(i).getPartValue(QXATTRNAME_REPLACEABLE_ENSUREE1NUM);
        // A value of 255 is replaced by the last output whose count differs; e.g. counts [255, 4]
        // store "4". If every output holds 255 the value stays "255", and an output without the
        // part gives null.
        if (DEFAULT_FULLE1_NUM.equals(e1num)) {
            for (int n = oper.getOutputCount() - 1; n >= 0; n--) {
                String tempE1Num = oper.getOutput(n).getPartValue(QXATTRNAME_REPLACEABLE_ENSUREE1NUM);
                if (!DEFAULT_FULLE1_NUM.equals(tempE1Num)) {
                    e1num = tempE1Num;
                    break;
                }
            }
        }
        // Updates the existing record for this port in place, or creates one with the same fixed
        // fields as the defaults.
        TEWebLCTBoardGenCfgMOPO ensureE1MO = queryBoardGenCfgMO(ne, oper, DBATTRNAME_ENSUREE1NUM);
        TEErrInfoReturn result_ensure = new TEErrInfoReturn();
        if (null != ensureE1MO) {
            // 更新
            ensureE1MO.setAttrValue(e1num);
            result_ensure = dbmgr.updateMOToDB(ne.getNEID(), slotid, ensureE1MO);
        } else {
            // 新建
            ensureE1MO = new TEWebLCTBoardGenCfgMOPO();
            ensureE1MO.setAttrName(DBATTRNAME_ENSUREE1NUM);
            ensureE1MO.setAttrValue(e1num);
            ensureE1MO.setExtendPara1("");
            ensureE1MO.setExtendPara2("");
            ensureE1MO.setExtendPara3("");
            ensureE1MO.setGrade(-1);
            ensureE1MO.setLevel(-1);
            ensureE1MO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            ensureE1MO.setPath(-1);
            ensureE1MO.setPort(Integer.parseInt(portid));
            ensureE1MO.setSlotId(slotid);
            result_ensure = dbmgr.createMOToDB(ne.getNEID(), slotid, ensureE1MO);
        }
        return result_ensure;
    }

    /**
     * Stores the Full E1 number of the given output to DB.
     *
     * @param dbmgr DB manager
     * @param ne    NE
     * @param oper  operation
     * @param i     index of the output
     * @return result of the DB operation
     */
    private TEErrInfoReturn createOrUpdateFullE1NumToDB(TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr, TENE ne,
        Operation oper, int i) {
        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);
        String portid = oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID);
        // 获得不同模式下的Ensure E1数目
        String e1num = oper.getOutput(i).getPartValue(QXATTRNAME_REPLACEABLE_ENSUREE1NUM);
        // As with the ensure count, an existing record is updated and a missing one is created.
        TEWebLCTBoardGenCfgMOPO fullE1MO = queryBoardGenCfgMO(ne, oper, DBATTRNAME_FULLE1NUM);
        TEErrInfoReturn result_ensure = new TEErrInfoReturn();
        if (null != fullE1MO) {
            // 更新
            fullE1MO.setAttrValue(e1num);
            result_ensure = dbmgr.updateMOToDB(ne.getNEID(), slotid, fullE1MO);
        } else {
            // 新建
            fullE1MO = new TEWebLCTBoardGenCfgMOPO();
            fullE1MO.setAttrName(DBATTRNAME_FULLE1NUM);
            fullE1MO.setAttrValue(e1num);
            fullE1MO.setExtendPara1("");
            fullE1MO.setExtendPara2("");
            fullE1MO.setExtendPara3("");
            fullE1MO.setGrade(-1);
            fullE1MO.setLevel(-1);
            fullE1MO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            fullE1MO.setPath(-1);
            fullE1MO.setPort(Integer.parseInt(portid));
            fullE1MO.setSlotId(slotid);
            result_ensure = dbmgr.createMOToDB(ne.getNEID(), slotid, fullE1MO);
        }
        return result_ensure;
    }

    private TEErrInfoReturn createOrUpdateEthBandToDB(TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr, TENE ne,
        Operation oper,
        String ethbandLow, String ethbandHigh) {
        // Returned unchanged when there is no bandwidth to store.
        TEErrInfoReturn result_ensure = new TEErrInfoReturn();

        String slotidStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotidStr)) {
            slotidStr = oper.getInput().getPartValue("ifslotid");
        }
        int slotid = Integer.parseInt(slotidStr);
        String portid = oper.getInput().getPartValue(QXATTRNAME_REPLACEABLE_PORTID);

        // Nothing is stored if either bound is null (a matched output without an "ethband" part)
        // or both are empty (no output matched).
        if (null == ethbandLow || null == ethbandHigh || ("".equals(ethbandLow) && "".equals(ethbandHigh))) {
            return result_ensure;
        }
        // 获得不同模式下ethband
        String ethBandValue = "0.00";
        if (null != ethbandLow) {
            // An empty bound takes the value of the other bound.
            if ("".equals(ethbandLow)) {
                ethbandLow = ethbandHigh;
            } else if ("".equals(ethbandHigh)) {
                ethbandHigh = ethbandLow;
            }
            // Values are divided by 1000: equal bounds "2048" store "2.048", while unequal bounds
            // store "low-high"; a non-numeric bound throws NumberFormatException.
            ethBandValue = ethbandLow.equals(ethbandHigh) ? "" + Float.parseFloat(ethbandLow) / 1000.00f :
                Float.parseFloat(ethbandLow) / 1000.00f + "-" + Float.parseFloat(ethbandHigh) / 1000.00f;
        }
        // The bandwidth record is keyed by the "ethband" attribute name and port, and is updated
        // if present or created otherwise.
        TEWebLCTBoardGenCfgMOPO ethBandMO = queryBoardGenCfgMO(ne, oper, DBATTRNAME_ETHBAND);
        if (null != ethBandMO) {
            // 更新
            ethBandMO.setAttrValue(ethBandValue);
            result_ensure = dbmgr.updateMOToDB(ne.getNEID(), slotid, ethBandMO);
        } else {
            ethBandMO = new TEWebLCTBoardGenCfgMOPO();
            ethBandMO.setAttrName(DBATTRNAME_ETHBAND);
            ethBandMO.setAttrValue(ethBandValue);
            ethBandMO.setExtendPara1("");
            ethBandMO.setExtendPara2("");
            ethBandMO.setExtendPara3("");
            ethBandMO.setGrade(-1);
            ethBandMO.setLevel(-1);
            ethBandMO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            ethBandMO.setPath(-1);
            ethBandMO.setPort(Integer.parseInt(portid));
            ethBandMO.setSlotId(slotid);
            result_ensure = dbmgr.createMOToDB(ne.getNEID(), slotid, ethBandMO);
        }
        return result_ensure;
    }
}
