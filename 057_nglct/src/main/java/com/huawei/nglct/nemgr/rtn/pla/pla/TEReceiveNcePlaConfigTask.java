/*
 * Creates or deletes one PLA group on a single NE, as an NCE request directs. After an SBI login,
 * plaConfigType 0 deletes the group named by plaId and 1 creates it from the request's member
 * list. Any other value marks the response as failed. Both paths run a sub-function through the
 * business process. genRspFromOutputError then sets the response's success flag and reason text,
 * and adds one error record per row error. When creating, the cascade type decides which
 * sub-function is used, and createPlaInputData flattens the members into a single row of
 * comma-separated lists.
 */
package com.huawei.nglct.nemgr.rtn.pla.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.webtrans.nce.pla.asnbean.AsnMWSDNPlaConfigReq;
import com.huawei.nglct.webtrans.nce.pla.asnbean.AsnMWSDNPlaConfigRsp;
import com.huawei.nglct.webtrans.nce.pla.asnbean.AsnMWSDNPlaMember;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNcePlaConfigTask {
    private static final Logger logger = LoggerFactory.getLogger(TEReceiveNcePlaConfigTask.class);

    /**
     * Fills rsp in place. A failed login sets isSuccess to false and returns before default ASN
     * values are applied. An exception anywhere is logged, and rsp keeps the fields that were
     * already written.
     */
    public static void onReceiveAsnNcePla(AsnMWSDNPlaConfigReq req, AsnMWSDNPlaConfigRsp rsp, Task task) {
        logger.info("TEReceiveNcePlaConfigTask start: " + req);

        try {
            int plaId = req.plaId;
            int neId = req.neId;

            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                logger.error("Login in Ne Failed, neId = " + neId);
                rsp.errCode.isSuccess = false;
                return;
            }

            int plaType = req.plaConfigType;
            Datainterface outputData = null;

            // Defaults are applied only after a successful login and before either branch writes
            // its fields.
            AsnUtil.setDefaultAsnValue(rsp);
            logger.info("TEReceiveNcePlaConfigTask: get plaType = " + plaType);

            if (plaType == 0) {
                logger.info("TEReceiveNcePlaConfigTask: start delete neid = " + neId + "pla = " + plaId);
                outputData = delPlaData(neId, plaId);
                logger.info("TEReceiveNcePlaConfigTask: end delete neid = " + neId + "epla = " + plaId);
                // Stays -1 when delPlaData finds no sub-function and returns null, so the delete
                // is reported as failed.
                int errorCode = -1;
                if (outputData != null) {
                    errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                }

                logger.info("TEReceiveNcePlaConfigTask: end delete errorCode = " + errorCode);
                genRspFromOutputError(rsp, outputData, req, errorCode, "delete");
            } else if (plaType == 1) {
                logger.info("TEReceiveNcePlaConfigTask: start create neid = " + neId + "pla = " + plaId);
                outputData = createPlaData(neId, plaId, req);
                logger.info("TEReceiveNcePlaConfigTask: end create neid = " + neId + "pla = " + plaId);
                // Stays -1 when createPlaData finds no sub-function and returns null, so the
                // create is reported as failed.
                int errorCode = -1;
                if (null != outputData) {
                    errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                }

                logger.info("TEReceiveNcePlaConfigTask: end create errorCode = " + errorCode);
                genRspFromOutputError(rsp, outputData, req, errorCode, "create");
            } else {
                logger.error("error plaType from NCE : " + plaType);
                rsp.errCode.isSuccess = false;
            }
        } catch (Exception e) {
            logger.info("onReceiveAsnNcePla error: ", e);
        }

        logger.info("onReceiveAsnNcePla end:" + req);
    }

    /**
     * On a non-zero code, this sets isSuccess false and takes the reason from the error resource
     * for that code. It then adds one AsnMWSDNError per RowErrors element in the output rows. On
     * zero, it sets isSuccess true and still fills the reason from the resource for code 0. The
     * type argument appears only in log text.
     */
    private static void genRspFromOutputError(AsnMWSDNPlaConfigRsp rsp, Datainterface outputData, AsnMWSDNPlaConfigReq pla,
                                              int errorCode, String type) {
        logger.info("TEReceiveNcePlaConfigTask: genRspFromOutputError = " + outputData);
        if (0 != errorCode) { // error processing
            String tipStr = String.format("operate PLA  fail! [neID:%d, errCode:%d]", pla.neId, errorCode);
            logger.error(type + " pla Error : " + tipStr);
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(pla.neId, errorCode).getErrorinfo().getBytes();

            AsnMWSDNError error = null;
            if (outputData != null && outputData.getBussinessParams() != null) {
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    for (RowErrors rowError : rowPara.getRowErrors()) {
                        error = new AsnMWSDNError();

                        // Copies the row error's own code and text, not the overall errorCode.
                        error.neErrorCode = (rowError.getErrorMessage().getErrorcode()).getBytes();
                        error.neErrorInfo = (rowError.getErrorMessage().getErrorinfo()).getBytes();

                        TENE neObj = TENEListMgr.getInstance().getNE(pla.neId);
                        error.neId = pla.neId;
                        error.neName = neObj.getNEName().getBytes();
                        // The object label is the NE name, then ",PLA:", then the group id. For
                        // example, NE name A with plaId 3 gives "A,PLA:3".
                        String neErrorObj = neObj.getNEName() + ",PLA:" + pla.plaId;
                        error.neErrorObj = neErrorObj.getBytes();

                        rsp.mwSDNPlaErrorList.add(error);
                    }
                }
            }
        } else { // everything is fine
            rsp.errCode.isSuccess = true;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(pla.neId, errorCode).getErrorinfo().getBytes();
        }
    }

    /**
     * Looks up the NE-specific sub-function first, then the generic one. It returns null when
     * neither exists. An exception becomes a Datainterface with empty business params and a fixed
     * error message, so the caller still gets an error code.
     */
    private static Datainterface delPlaData(int neId, int plaId) {
        Datainterface allData = null;
        int sfid = 0;

        try {
            sfid = 2179776;
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);

            if (subFunc == null) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (subFunc == null) {
                    return null;
                }
            }

            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, createInputData(neId, plaId),
                    memeryData, null, null, 1);
        } catch (Exception e) {
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());

            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }

        return allData;
    }

    /**
     * Works like delPlaData, except that cascadeType 1 selects one sub-function id and every other
     * value selects the other. Its input comes from createPlaInputData and not from
     * createInputData.
     */
    private static Datainterface createPlaData(int neId, int plaId, AsnMWSDNPlaConfigReq req) {
        int cascadeType = req.cascadeType;
        int sfid = 0;
        Datainterface allData = null;

        try {
            // the sub function depends on the cascade type
            if (cascadeType == 1) {
                sfid = 2180719;
            } else {
                sfid = 2179775;
            }

            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return null;
                }
            }

            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc,
                    createPlaInputData(neId, plaId, req), memeryData, null, null, 1);
        } catch (Exception e) {
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());

            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }

        return allData;
    }

    /**
     * A delete needs just one row naming the NE and the group, with plaId sent as ggroupid.
     */
    private static Datainterface createInputData(int neID, int plaId) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", String.valueOf(plaId));
        bussiness.addRowParams(row);

        return inputData;
    }

    /**
     * Sorts members by role into slot and port strings. Role 1 is the main member, appended with
     * no separator and not counted. Roles 0, 2, 3 and 4 each add a trailing comma after every
     * value and count their members. Roles 2 and 3 write each port as port-channel. For example,
     * slaves at slot 1 port 2 and slot 3 port 4 give slaveslotids "1,3,", slaveportids "2,4," and
     * slaveportnum 2. An unknown role is logged and left out.
     */
    private static Datainterface createPlaInputData(int neId, int plaId, AsnMWSDNPlaConfigReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();

        StringBuffer mainSlots = new StringBuffer();
        StringBuffer mainPorts = new StringBuffer();
        StringBuffer slaveSlots = new StringBuffer();
        StringBuffer slavePorts = new StringBuffer();

        StringBuffer adjacentSlots = new StringBuffer();
        StringBuffer adjacentPorts = new StringBuffer();

        StringBuffer localSlots = new StringBuffer();
        StringBuffer localPorts = new StringBuffer();

        StringBuffer serviceSlots = new StringBuffer();
        StringBuffer servicePorts = new StringBuffer();

        int slaveNum = 0;
        int adjacentNum = 0;
        int localNum = 0;
        int serviceNum = 0;

        inputData.setBussinessParams(bussiness);

        // The member list is raw, and every element is cast to AsnMWSDNPlaMember.
        for (Object object : req.plaMemberlist) {
            AsnMWSDNPlaMember member = (AsnMWSDNPlaMember) object;
            if (member.role == 1) {
                mainSlots.append(member.slotID);
                mainPorts.append(member.portID);
            } else if (member.role == 0) {
                slaveNum++;
                slaveSlots.append(member.slotID).append(',');
                slavePorts.append(member.portID).append(',');
            } else if (member.role == 2) {
                adjacentNum++;
                adjacentSlots.append(member.slotID).append(',');
                adjacentPorts.append(member.portID).append('-').append(member.channelID).append(',');
            } else if (member.role == 3) {
                localNum++;
                localSlots.append(member.slotID).append(',');
                localPorts.append(member.portID).append('-').append(member.channelID).append(',');
            } else if (member.role == 4) {
                serviceNum++;
                serviceSlots.append(member.slotID).append(',');
                servicePorts.append(member.portID).append(',');
            } else {
                logger.error("error pla Role from NCE : " + member.role);
            }
        }

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neId));
        row.addParam("ggroupid", String.valueOf(plaId));
        row.addParam("ggrouptype", String.valueOf(req.plaType));
        row.addParam("cascadetype", String.valueOf(req.cascadeType));
        // Request fields go to parameters with different names: accessWay is sent as protecttype
        // and neRole as nestatus.
        row.addParam("protecttype", String.valueOf(req.accessWay));
        row.addParam("nestatus", String.valueOf(req.neRole));

        row.addParam("mainslotid", mainSlots.toString());
        row.addParam("mainportid", mainPorts.toString());

        row.addParam("slaveportnum", String.valueOf(slaveNum));
        row.addParam("slaveslotids", slaveSlots.toString());
        row.addParam("slaveportids", slavePorts.toString());

        row.addParam("nbneportnum", String.valueOf(adjacentNum));
        row.addParam("nbneslotids", adjacentSlots.toString());
        row.addParam("nbneports", adjacentPorts.toString());

        row.addParam("lcneportnum", String.valueOf(localNum));
        row.addParam("lcneslotids", localSlots.toString());
        row.addParam("lcneports", localPorts.toString());

        row.addParam("svcportnum", String.valueOf(serviceNum));
        row.addParam("svcslotid", serviceSlots.toString());
        row.addParam("svcportid", servicePorts.toString());
        // The whole group goes to the sub-function as this single row.
        bussiness.addRowParams(row);

        return inputData;
    }
}
