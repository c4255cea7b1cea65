/*
 * Creates EVPL Ethernet cross-connects on a network element and reports failures per entry.
 * createEVPL splits a request into single-direction entries and gives each a link ID from the
 * shared TELinkIDGenerator. It skips an entry whose EVPL is already found in the generator's
 * container; otherwise it sends an active entry to the NE through a bean chosen by code version,
 * with a command ID from getSfid and parameters built by createCreateInputData. Errors go into the
 * caller's rspErrInfoList, and entries that succeed go into newAsnXCInfoList.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECreateError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01.TECreateEVPLBean;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * EVPL交叉创建
 * <br>
 */
public class TECreateEthXCEVPL {

    /**
     * Every method in this class writes to this end-to-end logger.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TECreateEthXCEVPL() {
    }

    /**
     * 创建EthXC EVPL交叉
     * 
     * @param ethXCInfo
     *            创建以太网交叉的请求内容
     * @param rspErrInfoList
     *            用于返回错误信息
     * @param newAsnXCInfoList
     *            用于存放创建成功的交叉信息
     * @param linkIDGenerator
     *            TELinkIDGenerator
     * @return 返回执行错误码
     */
    public static int createEVPL(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrInfoList,
            List<QAsnEthXCInfo> newAsnXCInfoList, TELinkIDGenerator linkIDGenerator) {
        // 判断输入参数
        if (null == ethXCInfo) {
            e2eLogger.error("ethXCInfo is null!");
            // A null argument ends the call at once with a general error code; no entry is
            // processed and nothing is added to either list.
            return 1090646019;
        }
        if (null == rspErrInfoList) {
            e2eLogger.error("rspErrInfoList is null!");
            return 1090646019;
        }
        if (null == newAsnXCInfoList) {
            e2eLogger.error("newAsnXCInfoList is null!");
            return 1090646019;
        }

        e2eLogger.info("createEVPL: create evpl begin.");
        // neID and slotID come from the original request and are used as the error object of every
        // split entry.
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int result = 0;

        // Each entry is handled on its own, so one failure does not stop the rest. result starts
        // at 0 and is set to the same failure code by any failed entry, so it stays 0 only when
        // every entry succeeds.
        List<QAsnEthXCInfo> asnInfoList = TEEthXCUtil.getSingleDirAsnInfoList(ethXCInfo);
        for (QAsnEthXCInfo xcInfo : asnInfoList) {
            int retCode = 0;

            // 判断链路数超过最大链路数
            if (linkIDGenerator.getGeneratedLinkIDList().size() >= 65535) {
                // Once the generator holds 65535 or more link IDs, the entry gets no ID and error
                // 40005 is recorded against [neID, slotID].
                result = 1090650122;
                rspErrInfoList.add(TEEthE2ECreateError.createQAsnErrInfo(40005, new int[] { neID, slotID }));
                continue;
            }
            // 申请链路号
            xcInfo.xcIndex.xcID = linkIDGenerator.generateLinkID();

            // 判断链路是否存在
            TEEtherEVPLContainer container = linkIDGenerator.getEVPLContainer();
            // The link ID assigned above stays on xcInfo even when this check skips the entry;
            // isLinkExist has already added the error.
            if (isLinkExist(rspErrInfoList, neID, slotID, xcInfo, container)) {
                result = 1090650122;
                continue;
            }

            // 调用创建交叉的方法
            if (1 == xcInfo.xcAttr.isActive) {
                // Only entries with isActive 1 are sent to the NE. An inactive entry keeps retCode
                // 0, so it is returned as created without any device call.
                retCode = createEVPLToNE(xcInfo, rspErrInfoList);
            }

            // 下发成功才将交叉加入返回列表
            if (0 == retCode) {
                newAsnXCInfoList.add(xcInfo);
            } else {
                result = 1090650122;
            }
        }

        e2eLogger.info("createEVPL: create evpl end.");
        return result;
    }

    /**
     * Looks up matching EVPL records through TEEthXCUtil.getEVPLMOFromDB. unDirXCInfoList is a
     * scratch list that is thrown away afterwards. Any match adds one error with objID [neID,
     * slotID] and returns true.
     */
    private static boolean isLinkExist(QAsnErrInfoList rspErrInfoList, int neID, int slotID, QAsnEthXCInfo xcInfo,
            TEEtherEVPLContainer container) {
        List<QAsnEthXCInfo> unDirXCInfoList = new ArrayList<QAsnEthXCInfo>();
        List<TEEtherEVPLMOPO> evplMOList = TEEthXCUtil.getEVPLMOFromDB(xcInfo, unDirXCInfoList, container);
        if (!evplMOList.isEmpty()) {
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = 1090598185;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            rspErrInfoList.add(errInfo);
            return true;
        }
        return false;
    }

    /**
     * Sends one cross-connect to the NE and returns 0 on success. Otherwise it returns the NE's
     * error code, or a general code when there is no reply, and records the failure in
     * rspErrInfoList.
     */
    private static int createEVPLToNE(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrInfoList) {
        int retCode = 0;
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int serviceType = ethXCInfo.xcIndex.xcType;
        int linkType = ethXCInfo.xcIndex.linkType;
        int direction = ethXCInfo.xcAttr.direction;

        // An unknown linkType under xcType 4 yields -1, and that value is passed on unchanged to
        // bean selection and the sub-function.
        int sfid = getSfid(serviceType, linkType, direction);

        // 获取下发指令
        TENEMgrInterface bean = getCreateEVPLBean(neID, sfid);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        Datainterface inputData = createCreateInputData(ethXCInfo);

        // 下发指令
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        // 判断结果
        if (null == outputData) {
            logOutputDataNullError(neID, slotID, inputData);
            
            retCode = 1090646019;
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            rspErrInfoList.add(errInfo);
            e2eLogger.info("createEVPLToNE: create evpl end.");
            return retCode;
        } else {
            // Integer.parseInt throws NumberFormatException if the error code string is not
            // numeric, and the exception reaches the caller of createEVPL.
            retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (0 != retCode) {
                logBeanOperError(retCode, neID, slotID, inputData);
                TEE2EVBUtil.printRowError(outputData);

                // 填写创建的错误信息
                TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrInfoList);
            }
        }
        return retCode;
    }

    private static void logBeanOperError(int retCode, int neID, int slotID, Datainterface inputData) {
        String tipStr = "createEVPLToNE: create evpl to ne fail! ";
        // For example, neID 5, slotID 3 and retCode 7 give "[neID:5, slotID:3, retCode:7]",
        // followed by a newline and the full input parameters.
        tipStr += String.format("[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
        tipStr += '\n' + inputData.toString();
        e2eLogger.error(tipStr);
    }

    private static void logOutputDataNullError(int neID, int slotID, Datainterface inputData) {
        // The slot tag is added directly after "null!" with no space, and is followed by the input
        // dump.
        String tipStr = "createEVPLToNE: create evpl to ne fail! outputData is null!";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        tipStr += '\n' + inputData.toString();
        e2eLogger.error(tipStr);
    }

    /**
     * 根据代码版本选择下发的指令
     * 
     * @param neID
     *            网元ID
     * @param sfid
     *            下发指令ID
     * @return 下发指令的bean
     */
    public static TENEMgrInterface getCreateEVPLBean(int neID, int sfid) {
        // A code version of 1 selects the service_v2r6c01 bean, and any other value selects the
        // bean from the service package. Both anonymous subclasses override the same three hooks
        // to return false, turning off the operation log, the create notification and the database
        // save whichever bean is used.
        TENEMgrInterface bean = null;

        int codeVersion = TEEthXCUtil.getEVPLCodeVersion(neID, sfid);
        if (1 == codeVersion) {
            bean = new TECreateEVPLBean() {

                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                protected boolean isNeedSendCreateNtf() {
                    return false;
                }

                @Override
                protected boolean isNeedSaveDBOnCreate() {
                    return false;
                }

            };
        } else {
            bean = new com.huawei.nglct.nemgr.ip.ngwdm.service.TECreateEVPLBean() {

                @Override
                protected boolean isNeedSendCreateNtf() {
                    return false;
                }

                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                protected boolean isNeedSaveDBOnCreate() {
                    return false;
                }
            };
        }

        return bean;
    }

    /**
     * 创建下发EVPL交叉的指令
     * 
     * @param ethXCInfo
     *            以太网交叉参数
     * @return 下发指令
     */
    public static Datainterface createCreateInputData(QAsnEthXCInfo ethXCInfo) {
        // A null request is logged and returns an empty Datainterface that has no parameter rows.
        if (null == ethXCInfo) {
            e2eLogger.error("ethXCInfo is null!");
            return new Datainterface();
        }

        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int xcType = ethXCInfo.xcIndex.xcType;
        int linkType = ethXCInfo.xcIndex.linkType;

        int srcPort = ethXCInfo.xcAttr.srcEndTP.portID;
        int srcPortType = ethXCInfo.xcAttr.srcEndTP.portType;
        // VLAN IDs are mapped to WebLCT values here; ports are mapped below using their port type
        // as well.
        int srcCVlan = TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.vlanID);
        int srcSVlan = TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.srcEndTP.svlanID);

        int snkPort = ethXCInfo.xcAttr.snkEndTP.portID;
        int snkPortType = ethXCInfo.xcAttr.snkEndTP.portType;
        int snkCVlan = TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.snkEndTP.vlanID);
        int snkSVlan = TEEthXCUtil.getWebLCTVlanID(ethXCInfo.xcAttr.snkEndTP.svlanID);

        // 将传入的端口ID转为WEBLCT的ID
        srcPort = TEEthXCUtil.getWebLCTPortID(srcPort, srcPortType);
        snkPort = TEEthXCUtil.getWebLCTPortID(snkPort, snkPortType);

        // 下发参数
        Datainterface inputData = new Datainterface();
        // The command carries one BussinessParams holding a single RowParams, filled with
        // name/value string parameters in a fixed order.
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("slotID", String.valueOf(slotID));
        rowparams.addParam(param);

        // linkID is the xcID that createEVPL assigned, so it must be set before this method is
        // called.
        param = new Param("linkID", String.valueOf(ethXCInfo.xcIndex.xcID));
        rowparams.addParam(param);

        param = new Param("srcPort", String.valueOf(srcPort));
        rowparams.addParam(param);

        param = new Param("srcCVlan", String.valueOf(srcCVlan));
        rowparams.addParam(param);

        param = new Param("srcSVlan", String.valueOf(srcSVlan));
        rowparams.addParam(param);

        param = new Param("snkPort", String.valueOf(snkPort));
        rowparams.addParam(param);

        param = new Param("snkCVlan", String.valueOf(snkCVlan));
        rowparams.addParam(param);

        param = new Param("snkSVlan", String.valueOf(snkSVlan));
        rowparams.addParam(param);

        // Any xcType other than 4 adds direction "unilateralism". xcType 4 never gets a direction:
        // with linkType 7 it gets operateType AddDouble, with 9 DeleteDouble, and with any other
        // linkType neither parameter.
        if (4 != xcType) {
            param = new Param("direction", "unilateralism");
            rowparams.addParam(param);
        }

        if ((4 == xcType) && (7 == linkType)) {
            param = new Param("operateType", "AddDouble");
            rowparams.addParam(param);
        }

        if ((4 == xcType) && (9 == linkType)) {
            param = new Param("operateType", "DeleteDouble");
            rowparams.addParam(param);
        }

        return inputData;
    }

    /**
     * 根据交叉参数判断下发指令的ID
     * 
     * @param serviceType
     *            业务类型
     * @param linkType
     *            交叉类型
     * @param direction
     *            方向
     * @return 下发指令ID
     */
    public static int getSfid(int serviceType, int linkType, int direction) {
        // The command ID defaults to 2108699 and serviceType 0 or 1 keeps it. For serviceType 4,
        // linkType 6 or 7 maps to 3091599, 8 or 9 to 3091601, 10 to 3091602 and 20 to 2108699. For
        // example, serviceType 4 with linkType 8 returns 3091601.
        int sfid = 2108699;

        if (0 == serviceType) {
            sfid = 2108699;
        } else if (1 == serviceType) {
            sfid = 2108699;
        } else if (4 == serviceType) {
            switch (linkType) {
            case 6:
                sfid = 3091599;
                break;
            case 7:
                sfid = 3091599;
                break;
            case 8:
                sfid = 3091601;
                break;
            case 9:
                sfid = 3091601;
                break;
            case 10:
                sfid = 3091602;
                break;
            case 20:
                sfid = 2108699;
                break;
            default:
                // Any other linkType under serviceType 4 returns -1 and logs it.
                sfid = -1;
                e2eLogger.error("The linkType is error! linkType->" + linkType);
                break;
            }
        } else {
            // An unlisted serviceType is logged but still returns the default 2108699.
            e2eLogger.error(String.format("The serviceType is undefined!serviceType:%d", serviceType));
        }

        return sfid;
    }
}
