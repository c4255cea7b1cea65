/*
 * Processes a request to create VLANs on one virtual bridge (NE, slot, VB) and fills the response
 * with per-object errors and an overall result code. handleRequestImpl first runs checkCondition.
 * It then sends each active VLAN to the device through a bean from getManageVlanBeanNoDB, using a
 * row built by createInputData. It then saves every VLAN still in the request to the database and
 * announces the saved ones in one add notification. The response's errList is shared: the check,
 * device and save steps all append to it. VLANs that fail on the device are removed from the
 * request list, so the save pass never sees them. The public static overloads do the same device
 * step with ports taken from a stored MO, and report into a caller-supplied QAsnErrInfoReturn.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVLanRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAddDelRpt;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanCreateInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPort;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPortList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EDelVlanMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event.TEE2EVlanNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEManageVLANBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2ECreateVlanHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Always returns 0; success or failure is reported only through rsp.result. The device pass
     * comes before the save pass, and the save pass only sees VLANs that passed the device step or
     * were skipped by it.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, final TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnCreateVLanReq begin.");
        QAsnCreateVLanReq req = (QAsnCreateVLanReq) qReq;
        QAsnCreateVLanRsp rsp = (QAsnCreateVLanRsp) qRsp;

        int neID = req.vbIndex.neID;
        int slotID = req.vbIndex.slotID;
        int vbID = req.vbIndex.vbID;
        int vlanID = -1;

        // The list must exist before checkCondition and the fill helpers run, because they all
        // append to it.
        rsp.result.errList = new QAsnErrInfoList();
        // On a failed check, checkCondition has already set the result to 0x4102000A and added one
        // error, so no VLAN is touched.
        if (!checkCondition(req.vbIndex, rsp)) {
            e2eLogger.info("handleRequestImpl: handle QAsnCreateVLanReq end.");
            return 0;
        }

        // Any failure in either pass clears isAllSuccess, and any success clears isAllFail. For
        // example, with two VLANs where the first fails on the device and the second is saved,
        // both flags end up false and the result is partial success.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        int result = 0;
        QAsnVLanCreateInfo createInfo = null;
        // 先创建VLAN到单板
        Iterator<?> iter = req.vlanCreateInfoList.iterator();
        List<String> createVlanLogs = new ArrayList<String>();
        while (iter.hasNext()) {
            createInfo = (QAsnVLanCreateInfo) iter.next();
            vlanID = createInfo.vlanID;
            result = 0;
            int isActive = createInfo.vlanattr.isActive;
            // A VLAN whose isActive is not 1 is not sent to the device; result stays 0, so it
            // still goes on to the save pass.
            if (isActive == 1) {
                // 创建VLAN(到单板)时,没有入库
                result = createVLanToNENoDB(createInfo, req.vbIndex, rsp);
            }
            if (0 != result) {
                createVlanLogs.add(String
                        .format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID), Integer.valueOf(vlanID)));
                isAllSuccess = false;
                // Removing the entry from req.vlanCreateInfoList keeps the save pass from storing
                // a VLAN the device rejected. This needs the list's iterator to support remove.
                iter.remove();
                continue;
            }
            isAllFail = false;
        }
        if (createVlanLogs.size() > 0) {
            e2eLogger.error("handleRequestImpl: create vlan to ne fail!--->" + createVlanLogs);
        }
        Set<TECFVlanEntryMOPO> successVlanMOSet = new HashSet<TECFVlanEntryMOPO>();
        List<String> saveVlanLogs = new ArrayList<String>();
        // The size is read after the removals above, so it counts only the surviving VLANs.
        int iLength = req.vlanCreateInfoList.size();
        for (int i = 0; i < iLength; i++) {
            createInfo = (QAsnVLanCreateInfo) req.vlanCreateInfoList.get(i);
            vlanID = createInfo.vlanID;
            // saveVlanToDB also receives rsp, so save failures can add their own entries to the
            // error list.
            result = TEE2EVlanUtil.saveVlanToDB(neID, slotID, vbID, createInfo, rsp);
            if (0 != result) {
                saveVlanLogs.add(
                        String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID), Integer.valueOf(vlanID)));
                isAllSuccess = false;
            } else {
                // Only saved VLANs are converted to MOs for the notification; the HashSet merges
                // MOs that compare equal.
                Set<TECFVlanEntryMOPO> vlanMOSet = TEE2EVlanUtil.convertVlanAsnToMO(neID, slotID, vbID, createInfo);
                successVlanMOSet.addAll(vlanMOSet);
                isAllFail = false;
            }
        }
        if (saveVlanLogs.size() > 0) {
            e2eLogger.error("handleRequestImpl: save vlan to db fail!--->" + saveVlanLogs);
        }

        // 发送新增VLAN消息
        if (!successVlanMOSet.isEmpty()) {
            // No notification is sent when nothing was saved.
            sendCreateVlanMessage(neID, slotID, vbID, successVlanMOSet);
        }

        // 构建最终错误码
        constructGlobalErrCode(rsp, isAllSuccess, isAllFail);

        e2eLogger.info("handleRequestImpl: handle QAsnCreateVLanReq end.");
        return 0;
    }

    /**
     * 发送新增VLAN消息
     * 
     * @param neID
     * @param slotID
     * @param vbID
     * @param vlanMOSet
     */
    private void sendCreateVlanMessage(int neID, int slotID, int vbID, Set<TECFVlanEntryMOPO> vlanMOSet) {
        // isAdd = 1 marks the report as an addition. The MO set is converted back to ASN entries
        // by TEE2EVlanUtil.mo2Asn and sent through sendCreateNtf.
        QAsnVLanAddDelRpt addRpt = new QAsnVLanAddDelRpt();
        addRpt.isAdd = 1;// add vlan
        addRpt.vlanInfoList.addAll(TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet));
        TEE2EVlanMessage vlanMsg = new TEE2EDelVlanMsg(addRpt);
        TEE2EVlanNoticeMgr.sendCreateNtf(vlanMsg);
    }

    /**
     * 构建最终错误码
     * 
     * @param rsp
     * @param isAllSuccess
     * @param isAllFail
     */
    private void constructGlobalErrCode(QAsnCreateVLanRsp rsp, boolean isAllSuccess, boolean isAllFail) {
        // 构建最终错误码
        if (isAllSuccess) {
            // 全部成功
            rsp.result.result = 0x0;
        } else if (isAllFail) {
            // 全部失败
            rsp.result.result = 0x4102000A;
        } else {
            // 部分成功
            rsp.result.result = 0x41020009;
        }
    }

    /**
     * 下发创建VLAN到单板
     * 
     * @param createInfo
     * @param vbIndex
     * @param rsp
     * @return 0：成功；非0：失败
     */
    private int createVLanToNENoDB(QAsnVLanCreateInfo createInfo, QAsnVBIndex vbIndex, QAsnCreateVLanRsp rsp) {
        // Returns the device's error code, 0 on success. The caller treats any other value as a
        // failure for this VLAN. This step writes nothing to the database, because the bean's DB
        // hooks return false.
        e2eLogger.info("createVLanToNE: create vlan to ne begin...");
        int neID = vbIndex.neID;
        int slotID = vbIndex.slotID;
        int vbID = vbIndex.vbID;
        // 获取下发vlan的类
        TENEMgrInterface manageVLanBean = getManageVlanBeanNoDB(neID, 2105378);
        SubFunc subFunction = TEEthXCUtil.createSubFunc(neID, 2105378);

        // 构造下发到设备的VLAN信息
        Datainterface inputData = createInputData(createInfo, vbIndex);

        // 下发创建VLAN到设备
        Datainterface output = manageVLanBean.performBussinessProcess(neID, subFunction, inputData, null, null, null);
        int retCode = 0;
        // A null output means the device call gave no answer. A fixed code 0x4101F003 is recorded
        // against the NE and returned; this non-zero value makes the caller drop the VLAN.
        if (null == output) {
            String tipStr = "createVLanToNE: create vlan to ne fail! outputData is null!!!!";
            tipStr += String.format("[neID:%d, slotID:%d, newVBID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID));
            e2eLogger.error(tipStr);
            retCode = 0x4101F003;
            TEE2EVBUtil.fillErrorToRsp(rsp.result.errList, neID, retCode);
            rsp.result.result = 0x4102000A;
            e2eLogger.info("createVLanToNE: create vlan to ne end...");
            return retCode;
        }

        // 处理invoke的错误码
        retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
        // The code comes from the error message text via Integer.parseInt, which throws if it is
        // not a decimal number. When it is non-zero, the device's row errors are copied into the
        // response.
        if (0 != retCode) {
            String tipStr = "createVLanToNE: create vb to ne fail! outputData is null!!!";
            tipStr += String.format("[neID:%d, slotID:%d, newVBID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID));
            e2eLogger.error(tipStr);
            TEEthXCUtil.fillErrorToRsp(neID, slotID, output, rsp.result.errList);
            rsp.result.result = 0x4102000A;
        }
        e2eLogger.info("createVLanToNE: create vlan to ne end...");
        return retCode;
    }

    /**
     * 下发创建VLAN到单板(不入库)
     * 
     * @param neID
     * @param slotID
     * @param vbID
     * @param vlanID
     * @param vlanMO
     * @param errInfoReturn
     * @return 0：成功；非0：失败
     */
    public static int createVLanToNENoDB(int neID, int slotID, int vbID, int vlanID, TECFVlanEntryMOPO vlanMO, QAsnErrInfoReturn errInfoReturn) {
        // Same steps as the instance version, with two differences: errors and the result go into
        // the caller's errInfoReturn, and row errors are also printed. The ports come from a
        // stored VLAN MO instead of a request.
        e2eLogger.info("createVLanToNENoDB: create vlan to ne begin...");
        // 获取下发vlan的类
        TENEMgrInterface manageVLanBean = getManageVlanBeanNoDB(neID, 2105378);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, 2105378);

        // 构造下发到设备的VLAN信息
        Datainterface inputData = createInputData(neID, slotID, vbID, vlanID, vlanMO);

        // add vlan to ne
        Datainterface outputData = manageVLanBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        int code = 0;
        if (null == outputData) {
            String strTip = "createVLanToNENoDB: create vlan to ne fail! outputData is null!!!";
            strTip += String.format("[neID:%d, slotID:%d, newVBID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID));
            e2eLogger.error(strTip);
            code = 0x4101F003;
            TEE2EVBUtil.fillErrorToRsp(errInfoReturn.errList, neID, code);
            errInfoReturn.result = 0x4102000A;
            e2eLogger.info("createVLanToNENoDB: create vlan to ne end.");
            return code;
        }

        code = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != code) {
            String tipStr = "createVLanToNENoDB: create vb to ne fail! outputData is null!!!";
            tipStr += String.format("[neID:%d, slotID:%d, newVBID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(vbID));
            e2eLogger.error(tipStr);
            // 与单板交互失败时打印错误码
            TEE2EVBUtil.printRowError(outputData);
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, errInfoReturn.errList);
            errInfoReturn.result = 0x4102000A;
        }
        e2eLogger.info("createVLanToNENoDB: create vlan to ne end...");
        return code;
    }

    /**
     * 构造下发到设备的VLAN信息
     * 
     * @param neID
     * @param slotID
     * @param vbID
     * @param vlanID
     * @param vlanMO
     * @return
     */
    private static Datainterface createInputData(int neID, int slotID, int vbID, int vlanID, TECFVlanEntryMOPO vlanMO) {
        // Builds one row in the same parameter layout as the request-based overload, but the ports
        // come from the MO's two forwarding-port fields.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams row = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(row);

        row.addParam(new Param("neid", String.valueOf(neID)));
        row.addParam(new Param("slotid", String.valueOf(slotID)));
        row.addParam(new Param("vlanid", String.valueOf(vlanID)));
        row.addParam(new Param("flag", "1"));
        row.addParam(new Param("vbid", String.valueOf(vbID)));

        String portNOStr = "";
        StringBuffer sb = new StringBuffer();
        // The two port fields are joined with a comma, so the second field's ports always split
        // out as separate entries.
        String vblpPortStr = vlanMO.getVlanFwPort() + "," + vlanMO.getVlanFwPortEx();
        // Empty elements are skipped; any other element must be a decimal integer, or parseInt
        // throws.
        String[] vblpPortArr = vblpPortStr.split(",");
        int portCount = 0;
        for (String str : vblpPortArr) {
            if (str.isEmpty()) {
                continue;
            }
            // Each port is rewritten from decimal to hex and the pieces are joined with no
            // separator. For example, fields "12,,3" and "20" give elements 12, empty, 3 and 20.
            // This produces "c" + "3" + "14" = "c314" with a count of 3.
            sb.append(Integer.toHexString(Integer.parseInt(str)));
            portCount++;
        }
        portNOStr = sb.toString();
        // The port list and count go into the same row as the NE, slot, VLAN and VB keys, with
        // flag set to "1".
        row.addParam(new Param("portNoList", portNOStr));
        // The count is the number of non-empty elements, not the length of the hex string.
        row.addParam(new Param("portcount", String.valueOf(portCount)));

        return inputData;
    }

    /**
     * 构造下发到设备的VLAN信息
     * 
     * @param createInfo
     * @param vbIndex
     * @return
     */
    private Datainterface createInputData(QAsnVLanCreateInfo createInfo, QAsnVBIndex vbIndex) {
        int vbNEID = vbIndex.neID;
        int slotID = vbIndex.slotID;
        int vbID = vbIndex.vbID;
        int vlanID = createInfo.vlanID;
        // The map from Ethernet ports to VBLP ports for this VB is fetched once and reused for
        // every port in the loop.
        Map<Integer, Integer> ethPortVBLPMap = TEE2EVlanUtil.getEthPortVBLPMap(vbNEID, slotID, vbID);
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        rowparams.addParam(new Param("neid", String.valueOf(vbNEID)));
        rowparams.addParam(new Param("slotid", String.valueOf(slotID)));
        rowparams.addParam(new Param("vbid", String.valueOf(vbID)));
        rowparams.addParam(new Param("vlanid", String.valueOf(vlanID)));
        rowparams.addParam(new Param("flag", "1"));
        QAsnVLanForwardPortList portList = createInfo.vlanattr.portList;
        StringBuffer portStrBuf = new StringBuffer();
        int vblpPortID = -1;
        int portcount = 0;
        List<String> vblpPortIdLogs = new ArrayList<String>();
        int iLength = portList.size();
        for (int i = 0; i < iLength; i++) {
            QAsnVLanForwardPort port = (QAsnVLanForwardPort) portList.get(i);
            // -1 means the port has no VBLP mapping. Such a port is logged and skipped, and it
            // does not count toward portcount.
            vblpPortID = TEE2EVlanUtil.getVblpPortFromEthPort(vbNEID, slotID, port, ethPortVBLPMap);
            if (-1 == vblpPortID) {
                vblpPortIdLogs.add(String
                        .format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]", Integer.valueOf(vbNEID), Integer.valueOf(slotID), Integer.valueOf(vbID), Integer.valueOf(vlanID)));
                continue;
            }
            // rowParams下发格式要求是16进制
            portStrBuf.append(Integer.toHexString(vblpPortID));
            portcount++;
        }
        if (vblpPortIdLogs.size() > 0) {
            e2eLogger.error("createInputData: vblpPortID is -1!--->" + vblpPortIdLogs);
        }
        // If no port could be mapped, an empty list with count 0 is still sent; the VLAN is not
        // rejected here.
        rowparams.addParam(new Param("portNoList", portStrBuf.toString()));
        rowparams.addParam(new Param("portcount", String.valueOf(portcount)));
        return inputData;
    }

    /**
     * 获取构造下发到设备的VLAN信息的类(不入库)
     * 
     * @param neID
     * @param cmdID
     * @return
     */
    public static TENEMgrInterface getManageVlanBeanNoDB(int neID, int cmdID) {
        TENEMgrInterface manageVlanBean = null;
        // Version 1 selects the v2r7c01 bean, version 2 selects the v2r7c02 bean, and any other
        // value selects the base ethlanservice bean.
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neID, cmdID);
        if (1 == vbCodeVersion) {
            // In each branch, the anonymous subclass turns off the operation log and the DB save
            // and delete hooks, and reports the call as E2E-triggered. This leaves the database
            // write to handleRequestImpl.
            manageVlanBean = new TEManageVLANBean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                public boolean isSaveVlanToDB() {
                    return false;
                }

                @Override
                public boolean isDelVlanFromDB() {
                    return false;
                }

                @Override
                public boolean isTriggerByE2E(){
                    return true;
                }
            };
        } else if (2 == vbCodeVersion) {
            manageVlanBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02.TEManageVLANBean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                public boolean isSaveVlanToDB() {
                    return false;
                }

                @Override
                public boolean isDelVlanFromDB() {
                    return false;
                }

                @Override
                public boolean isTriggerByE2E(){
                    return true;
                }
            };
        } else {
            manageVlanBean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEManageVLANBean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                public boolean isSaveVlanToDB() {
                    return false;
                }

                @Override
                public boolean isDelVlanFromDB() {
                    return false;
                }

                @Override
                public boolean isTriggerByE2E(){
                    return true;
                }
            };
        }
        // A new bean instance is created on every call; nothing is cached.
        return manageVlanBean;
    }

    /**
     * 校验同步时带过来的节点信息、单板信息和SBI建链处理
     * 
     * @param vbIndex
     * @param rsp
     * @return
     */
    private boolean checkCondition(QAsnVBIndex vbIndex, QAsnCreateVLanRsp rsp) {
        // Runs three checks in order: the NE exists, the board exists in the slot, and the SBI
        // link succeeds. The first failure adds one error, sets the result to 0x4102000A and
        // stops.
        int neID = vbIndex.neID;
        int slotID = vbIndex.slotID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            String tipStr = "checkCondition: The ne is not exist! ";
            tipStr += String.format("[neID:%d]", Integer.valueOf(neID));
            e2eLogger.error(tipStr);

            QAsnErrInfo errInfo = new QAsnErrInfo();
            // The missing-NE error identifies its object by neID only.
            errInfo.errCode = (int) 0x41012E21;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 0x4102000A;
            return false;
        }

        TEBoard board = ne.getBoard(slotID);
        if (null == board) {
            String tipStr = "checkCondition: The board is not exist! ";
            tipStr += String.format("[neID:%d, slotID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID));
            e2eLogger.error(tipStr);

            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = (int) 0x4101F005;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            // The missing-board error identifies its object by both neID and slotID.
            errInfo.objID.add(slotID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 0x4102000A;
            return false;
        }

        // SBI建链处理
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result) {
            // 建链失败
            String tipStr = "checkCondition: connect ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID));
            e2eLogger.error(tipStr);

            QAsnErrInfo errInfo = new QAsnErrInfo();
            // The non-zero link result itself is used as the error code, instead of a fixed code.
            errInfo.errCode = (int) result;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 0x4102000A;
            return false;
        }
        // true tells the caller that the VB index is usable and the NE link is up.
        return true;
    }
}
