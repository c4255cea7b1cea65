/*
 * Carries out an SDB configuration request for one NE. It makes sure the NE is logged in, then, by
 * sdbConfigType, either deletes or creates a group through TEWNEMgrBussinessProcess, and fills the
 * response from the resulting error code and row errors. delSdbData and createSdbData pick the
 * subfunction and take their input row from createDelInputData or createCreateInputData; they turn
 * an exception into an error Datainterface. The create row is flattened into hyphen and comma
 * separated strings, and its layout depends on whether the request type is the SEPLA master type.
 */
package com.huawei.nglct.nemgr.rtn.pla.sdb;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbConfigReq;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbConfigRsp;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbMasterMember;
import com.huawei.nglct.webtrans.nce.sdb.asnbean.AsnMWSDNSdbSlaveMember;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述 : nce接口执行任务下发网元
 */
public class TEReceiveNceSdbConfigTask {
    /**
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(TEReceiveNceSdbConfigTask.class);

    /**
     * These are the accepted values of req.sdbConfigType; any other value fails the request
     * without sending anything to the NE.
     */
    private static final int DELETE_SDB = 0;

    private static final int CREATE_SDB = 1;

    /**
     * These are the values of member.role for master-type members; a member with any other role is
     * logged and gets no slot, port or channel entry.
     */
    private static final int ROLE_SLAVE = 0;

    private static final int ROLE_MASTER = 1;

    /**
     * These sdbType values are the same numbers as GGROUPTYPE_S_EPLA and GGROUPTYPE_S_EPLA_SLAVE
     * in TEQueryPLABeanPlugin. Only the master value is tested; every other type takes the path
     * that reads sdbSlaveMembers.
     */
    private static final int SDB_TYPE_SEPLA_MASTER = 5;

    private static final int SDB_TYPE_SEPLA_SLAVE = 6;

    /**
     * Hyphens separate the fields of one member in the flattened strings, and a comma follows each
     * member, including the last.
     */
    private static final String SPILT_HOR = "-";

    private static final String SPILT_COMMA = ",";

    /**
     * 成员端口优先级
     */
    private static final String MEMBER_PORT_PRI = "0";

    /**
     * 接口任务处理
     *
     * @param req NCE下发的请求
     * @param rsp 返回给NCE的响应
     * @param task 任务
     */
    public static void onReceiveAsnNceSdb(AsnMWSDNSdbConfigReq req, AsnMWSDNSdbConfigRsp rsp, Task task) {
        logger.info("TEReceiveNceSdbConfigTask start: " + req);
        // Any exception in this block, including a non-numeric error code in Integer.parseInt, is
        // caught and only logged, so rsp keeps whatever fields were set before it was thrown.
        try {
            // 保证sbi连接是成功的
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(req.neId);
            // A failed login marks the response as failed and returns, so no create or delete
            // is sent.
            if (0 != retCode) {
                logger.error("Login in Ne Failed, neId = " + req.neId);
                AsnUtil.setDefaultAsnValue(rsp);
                rsp.errCode.isSuccess = false;
                return;
            }
            int sdbConfigType = req.sdbConfigType;
            Datainterface outputData = null;
            // Default ASN values are applied after the login check.
            AsnUtil.setDefaultAsnValue(rsp);
            logger.info("TEReceiveNceSdbConfigTask: get sdbType = " + sdbConfigType);
            int sdbId = req.sdbId;
            int neId = req.neId;
            if (sdbConfigType == DELETE_SDB) {
                logger.info("TEReceiveNceSdbConfigTask: start delete neid = " + neId + "sdbId = " + sdbId);
                outputData = delSdbData(req);
                logger.info("TEReceiveNceSdbConfigTask: end delete neid = " + neId + "sdbId = " + sdbId);
                // The value -1 means there is no output, which happens when neither subfunction
                // lookup finds the command. genRspFromOutputError then reports failure with no row
                // errors.
                int errorCode = -1;
                if (null != outputData) {
                    errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                }
                logger.info("TEReceiveNceSdbConfigTask: end delete errorCode = " + errorCode);
                genRspFromOutputError(rsp, outputData, req, errorCode, "delete");
            } else if (sdbConfigType == CREATE_SDB) {
                logger.info("TEReceiveNceSdbConfigTask: start create sdb neid = " + neId + "sdbId = " + sdbId);
                outputData = createSdbData(req);
                logger.info("TEReceiveNceSdbConfigTask: end create sdb");
                int errorCode = -1;
                if (null != outputData) {
                    errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                }
                logger.info("TEReceiveNceSdbConfigTask: end create errorCode = " + errorCode);
                genRspFromOutputError(rsp, outputData, req, errorCode, "create");
            } else {
                // An unknown type sets isSuccess to false but leaves the reason at its default
                // value.
                logger.error("error sdbConfigType from NCE : " + sdbConfigType);
                rsp.errCode.isSuccess = false;
            }
        } catch (Exception e) {
            logger.info("onReceiveAsnNceSdb error: ", e);
        }
        logger.info("onReceiveAsnNceSdb end:" + rsp);
    }

    /**
     * A nonzero errorCode marks failure and takes the reason text for that code from
     * TEErrorResourceUtil. It also adds one AsnMWSDNError for each row error in outputData, naming
     * the NE and the SDB ID. Zero marks success and still fills the reason with the text for code
     * 0.
     */
    private static void genRspFromOutputError(AsnMWSDNSdbConfigRsp rsp, Datainterface outputData,
        AsnMWSDNSdbConfigReq req, int errorCode, String type) {
        logger.info("TEReceiveNceSdbConfigTask: genRspFromOutputError = " + JSONUtil.getInstance().toJSONString(outputData));
        if (0 != errorCode) {
            String tipStr = "Query NE SDB sloltid from ne fail! ";
            tipStr = tipStr + String.format("[neID:%d, errCode:%d]", req.neId, errorCode);
            logger.error(type + " sdb Error : " + tipStr);
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(req.neId, errorCode).getErrorinfo().getBytes();
            AsnMWSDNError error = null;
            // outputData or its business params may be null, as when no subfunction was found, and
            // then only the top-level reason is set.
            if (null != outputData && null != outputData.getBussinessParams()) {
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    for (RowErrors rowError : rowPara.getRowErrors()) {
                        error = new AsnMWSDNError();
                        error.neErrorCode = rowError.getErrorMessage().getErrorcode().getBytes();
                        error.neErrorInfo = rowError.getErrorMessage().getErrorinfo().getBytes();
                        // The NE is looked up again for each row error. Its name goes into neName
                        // and also into the error object string, for example the name followed by
                        // ",SDBId:7" for SDB 7.
                        TENE neObj = TENEListMgr.getInstance().getNE(req.neId);
                        error.neId = req.neId;
                        error.neName = neObj.getNEName().getBytes();
                        String neErrorObj = neObj.getNEName() + ",SDBId:" + req.sdbId;
                        error.neErrorObj = neErrorObj.getBytes();
                        rsp.mwSDNSdbErrorList.add(error);
                    }
                }
            }
        } else {
            rsp.errCode.isSuccess = true;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(req.neId, errorCode).getErrorinfo().getBytes();
        }
    }

    /**
     * Deletes the group whose ID is req.sdbId, using a fixed subfunction code. The NE-specific
     * lookup is tried first and the generic one second. If both return null the method returns
     * null, which the caller reads as error code -1.
     */
    private static Datainterface delSdbData(AsnMWSDNSdbConfigReq req) {
        int sdbId = req.sdbId;
        int neId = req.neId;
        Datainterface allData = null;
        int sfid = 0;
        try {
            sfid = 2179776;
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if(null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if(null == subFunc) {
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // The call gets an empty Datainterface as memory data and the same trailing arguments
            // as in createSdbData. Its return value is the output whose error code the caller
            // parses.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, createDelInputData(neId, sdbId),
                memeryData, null,null, 1);
        } catch(Exception e) {
            // Any exception becomes an output that carries the error message for a fixed code, so
            // the caller parses a code instead of getting null.
            logger.info("delSdbData exception.", e);
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }
        return allData;
    }

    /**
     * Picks one subfunction code for the SEPLA master type and another for every other sdbType. It
     * then runs the create with the row from createCreateInputData, using the same lookup fallback
     * and exception handling as delSdbData.
     */
    private static Datainterface createSdbData(AsnMWSDNSdbConfigReq req) {
        int neId = req.neId;
        Datainterface allData = null;
        int sfid = 0;
        try {
            if (req.sdbType == SDB_TYPE_SEPLA_MASTER) {
                sfid = 2181596;
            } else {
                sfid = 2181588;
            }
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if(null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if(null == subFunc) {
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, createCreateInputData(req),
                memeryData, null,null, 1);
        } catch(Exception e) {
            logger.info("createSdbData exception.", e);
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }
        return allData;
    }

    /**
     * The delete input is a single row that holds only the NE ID and the group ID, taken from
     * sdbId.
     */
    private static Datainterface createDelInputData(int neID, int sdbId) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", String.valueOf(sdbId));
        bussiness.addRowParams(row);
        return inputData;
    }

    /**
     * Builds the single create row. The keys neid, ggroupid and ggrouptype are always set; the
     * rest differs between the master type and any other type, as traced below.
     */
    private static Datainterface createCreateInputData(AsnMWSDNSdbConfigReq req) {
        // 拼接inputData入参to网管接口
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        StringBuffer slots = new StringBuffer();
        StringBuffer ports = new StringBuffer();
        int slaveNum = 0;
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(req.neId));
        row.addParam("ggroupid", String.valueOf(req.sdbId));
        row.addParam("ggrouptype", String.valueOf(req.sdbType));
        StringBuffer masterChannelBuffer = new StringBuffer();
        StringBuffer slaveChannelBuffer = new StringBuffer();
        if (req.sdbType == SDB_TYPE_SEPLA_MASTER) {
            row.addParam("bandwidth", String.valueOf(req.bandwidth));
            // Master-role members set mainslotid and mainportid and come first in channelmembers.
            // Slave-role members are counted and listed in slaveslotids and slaveportids. Example:
            // master slot 3 port 1 channel 10 and slave slot 4 port 2 channel 11 give slaveportnum
            // 1, slaveslotids "4,", slaveportids "2,", and channelmembers "3-1-10-0,4-2-11-0,".
            for (AsnMWSDNSdbMasterMember member : req.sdbMasterMembers) {
                if (member.role == ROLE_MASTER) {
                    row.addParam("mainslotid", String.valueOf(member.slotId));
                    row.addParam("mainportid", String.valueOf(member.portId));
                    masterChannelBuffer.append(member.slotId).append(SPILT_HOR).append(member.portId)
                            .append(SPILT_HOR).append(member.serviceChannelId).append(SPILT_HOR).append(MEMBER_PORT_PRI)
                            .append(SPILT_COMMA);
                } else if (member.role == ROLE_SLAVE) {
                    slaveNum = slaveNum + 1;
                    slots.append(member.slotId).append(SPILT_COMMA);
                    ports.append(member.portId).append(SPILT_COMMA);
                    slaveChannelBuffer.append(member.slotId).append(SPILT_HOR).append(member.portId)
                            .append(SPILT_HOR).append(member.serviceChannelId).append(SPILT_HOR).append(MEMBER_PORT_PRI)
                            .append(SPILT_COMMA);
                } else {
                    logger.error("error sdb Role from NCE : " + member.role);
                }
            }
            row.addParam("slaveportnum", String.valueOf(slaveNum));
            row.addParam("slaveslotids", slots.toString());
            row.addParam("slaveportids", ports.toString());
            // channelnum counts every member in the request, including any with an unknown role
            // that got no channel entry.
            row.addParam("channelnum", String.valueOf(req.sdbMasterMembers.size()));
            // append changes masterChannelBuffer in place, so channelmembers holds the master
            // entries followed by the slave entries.
            row.addParam("channelmembers", masterChannelBuffer.append(slaveChannelBuffer).toString());
            row.addParam("scheduletype", String.valueOf(req.sdbMode));
        } else {
            row.addParam("bandwidth", "0");
            // The main slot and port come from the first slave member. An empty list throws here,
            // and createSdbData turns that into its error output.
            AsnMWSDNSdbSlaveMember firstMember = req.sdbSlaveMembers.get(0);
            row.addParam("mainslotid", String.valueOf(firstMember.memberSlotId));
            row.addParam("mainportid", String.valueOf(firstMember.memberPortId));
            row.addParam("slaveportnum", "0");
            row.addParam("slaveslotids", "00000000");

            row.addParam("relationnum", String.valueOf(req.sdbSlaveMembers.size()));
            StringBuffer relationinfo = new StringBuffer();
            // Each member adds memberSlot-memberPort-serviceSlot-servicePort-channel followed by a
            // comma. For example, member 2/1, service 5/3 and channel 7 give "2-1-5-3-7,". The
            // same string is stored under both relationinfo and relationinfolog.
            for (AsnMWSDNSdbSlaveMember member : req.sdbSlaveMembers) {
                relationinfo.append(member.memberSlotId).append(SPILT_HOR).append(member.memberPortId).append(SPILT_HOR)
                        .append(member.serviceSlotId).append(SPILT_HOR).append(member.servicePortId).append(SPILT_HOR)
                        .append(member.serviceChannelId).append(SPILT_COMMA);
            }
            row.addParam("relationinfo", relationinfo.toString());
            row.addParam("relationinfolog", relationinfo.toString());
        }
        bussiness.addRowParams(row);
        logger.info("createCreateInputData inputData:" + JSONUtil.getInstance().toJSONString(inputData));
        return inputData;
    }
}
