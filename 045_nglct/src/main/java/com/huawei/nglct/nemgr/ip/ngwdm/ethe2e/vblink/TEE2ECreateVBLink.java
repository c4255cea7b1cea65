/*
 * Creates a VB link on an Ethernet board: createVBLink loads the VB managed object from the
 * database, rejects a missing VB or an existing link, caps the number of link IDs, assigns an ID,
 * sends the link to the NE if it is active, then saves it to the DB. The NE path runs
 * createVBLinkToNENoDB, which uses getSfid to pick a command ID, getCreateDelVBLinkBeanSaveDB to
 * pick a bean and getCreateDelInput to build a one-row parameter set, then calls
 * performBussinessProcess on the bean. Service type 5 takes the VB branch and 6 takes the PB
 * branch. Results are int codes, with 0 meaning success, and failures also add entries to
 * rspErrList.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECreateError4VBLink;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache.TEVBMOCache;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEEthInfUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEObjTypeIDCreator;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TECfgPBMountPortBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TECfgVBMountPortBean;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.List;

import org.slf4j.Logger;

/**
 * Create vb link
 * 创建VB link
 */
public final class TEE2ECreateVBLink {

	/**
	 * Static E2E logger shared by all error messages in this class.
	 */
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();
	/**
	 * Compared with the PE type string read by queryPeType; a match selects link type 0 or 1 in
	 * getCfgPBLinkInput.
	 */
	private static final String C_AWARE = "5";
    /**
     * 工具类不用构造方法
     */
    private TEE2ECreateVBLink() {
    }

    /**
     * Create vb link
     * 创建vb link；主要完成以下两方面工作：下发到NE并保存到DB。
     */
    public static int createVBLink(QAsnEthXCInfo asnVBLink, QAsnErrInfoList rspErrList,
                                   List<QAsnEthXCInfo> createdXCInfoList,
                                   TELinkIDGenerator linkIDGenerator) {
        // Passed to logFuncBegin and logFuncEnd to bracket this call in the E2E log.
        String FUNC_NAME = "TEE2ECreateVBLink.createVBLink";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        //0.获取vb mo数据
        int neID = asnVBLink.xcIndex.neID;
        int slotID = asnVBLink.xcIndex.slotID;
        int vbID = asnVBLink.xcAttr.vbID;
        int retCode = 0;
        // The cache is filled from the DB for just this one VB before the lookup; a null result is
        // treated as a missing VB.
        TEVBMOCache vbMOCache = new TEVBMOCache();
        vbMOCache.initMOFromDB(neID, slotID, vbID);
        TEEtherBridgeMOPO vbMO = vbMOCache.getMO(neID, slotID, vbID);
        if (null == vbMO) {
            logVBMONullError(neID, slotID, vbID);
            // The same code is both returned and turned into error entries built from asnVBLink.
            retCode = 1090598181;
            rspErrList.addAll(TEEthE2ECreateError4VBLink.createQAsnErrInfo(retCode, asnVBLink));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        
        //1.检查vblink是否存在
        if (TEE2EVBLinkUtil.isVbLinkExist(asnVBLink, vbMO)) {
            retCode = 1090598185;
            rspErrList.addAll(TEEthE2ECreateError4VBLink.createQAsnErrInfo(retCode, asnVBLink));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        //2.检查缓存中vb link size是否达上限
        if (linkIDGenerator.getGeneratedLinkIDList().size() >= 65535) {
            retCode = 1090650122;
            rspErrList.add(TEEthE2ECreateError4VBLink.createQAsnErrInfo(40005, new int[] { neID, slotID, vbID }));
            return retCode;
        }
        //3.获取当前vb link Id
        int xcID = linkIDGenerator.generateLinkID();
        // Written back into asnVBLink. For an active link, createVBLinkToNENoDB replaces it with
        // an ID from its own generator before the DB save reads it.
        asnVBLink.xcIndex.xcID = xcID;
        
        //4.下发vblink到NE
        if (1 == asnVBLink.xcAttr.isActive) {
            retCode = createVBLinkToNENoDB(asnVBLink, rspErrList,false);
            if (0 != retCode) {
                logCreateVBLinkToNENoDBError(neID, slotID, vbID, xcID);
                rspErrList.addAll(TEEthE2ECreateError4VBLink.createQAsnErrInfo(retCode, asnVBLink));
                TEEthE2ELog.logFuncEnd(FUNC_NAME);
                return retCode;
            }
        }

        //5.保存vblink到DB
        retCode = TEE2EVBLinkUtil.saveVBLinkToDB(asnVBLink, rspErrList, vbMO);
        if (0 != retCode) {
            logSaveVBLinkToDBError(neID, slotID, vbID, xcID);
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        // Appended only after both steps succeed, so the caller's list holds only created links.
        createdXCInfoList.add(asnVBLink);
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * Create vb link to ne
     */
    protected static int createVBLinkToNENoDB(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList, boolean isNotify) {
        String FUNC_NAME = "TEE2ECreateVBLink.createVBLinkToNENoDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        int retCode = 0;
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        // The service type drives three choices below: the command ID, the bean and the input
        // builder.
        int serviceType = ethXCInfo.xcIndex.xcType;
        //生成新的linkID
        TELinkIDGenerator linkIDGenerator = new TELinkIDGenerator();
        // A fresh generator, set up for this NE and slot, is used on each call, separate from the
        // one given to createVBLink.
        linkIDGenerator.init(neID, slotID);
        int xcID = linkIDGenerator.generateLinkID();
        // Must be set before getCreateDelInput, which reads xcIndex.xcID as the "linkid"
        // parameter.
        ethXCInfo.xcIndex.xcID = xcID;
        int sfid = getSfid(serviceType);
        TENEMgrInterface bean = getCreateDelVBLinkBeanSaveDB(neID, serviceType,isNotify);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        // isCreate true makes getCfgVBLinkInput send the mapped source port instead of 0.
        Datainterface inputData = getCreateDelInput(ethXCInfo, serviceType, true);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        if (null == outputData) {
            String tipStr = "createVBLinkToNESaveDB: create vblink to ne fail! outputData is null!";
            // retCode is still 0 when this message is built; the error code is assigned after
            // logging.
            tipStr += String.format("[neID:%d,slotID:%d,vbID:%d,xcID:%d,retCode:%d]", neID, slotID, vbID, xcID, retCode);
            e2eLogger.error(tipStr);
            retCode = 1090646019;
            rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] { neID, slotID, vbID }));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }
        // The NE reply's error code arrives as a string; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != retCode) {
            String tipStr = "createVBLinkToNESaveDB: create vblink to ne fail! ";
            tipStr += String.format("[neID:%d,slotID:%d,vbID:%d,xcID:%d,retCode:%d]", neID, slotID, vbID, xcID, retCode);
            e2eLogger.error(tipStr);
            // The reply's own errors are copied into rspErrList, and the nonzero code is still
            // returned to the caller.
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrList);
        }
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * get sfid based on serviceType
     * 根据serviceType获取Sfid
     */
    protected static int getSfid(int serviceType) {
        // Any type other than 5 or 6 falls back to the type-5 value: for example, serviceType 7
        // logs an error and returns 2116197.
        int cmdID = 2116197;
        if (5 == serviceType) {
            cmdID = 2116197;
        } else if (6 == serviceType) {
            cmdID = 2555973;
        } else {
            e2eLogger.error("The serviceType is invalid, will use default! serviceType->" + serviceType);
        }
        return cmdID;
    }

    /**
     * get vb create or delete sf bean based on serviceType
     * 根据serviceType获取BEAN
     */
    protected static TENEMgrInterface getCreateDelVBLinkBeanSaveDB(int neID, int sfid,boolean isNotify) {
        // Although the parameter is named sfid, createVBLinkToNENoDB passes the service type; 5
        // and 6 are the only values that give a bean, and any other returns null.
        TENEMgrInterface bean = null;
        if (5 == sfid) {
            bean = getCfgVBLinkBeanSaveDB(neID,isNotify);
        } else if (6 == sfid) {
            bean = getCfgPBLinkBeanSaveDB(neID,isNotify);
        } else {
            e2eLogger.error("The serviceType is invalid, bean is null! serviceType->" + sfid);
        }
        return bean;
    }

    private static TENEMgrInterface getCfgVBLinkBeanSaveDB(int neID, boolean isNotify) {
        TENEMgrInterface bean = null;
        // The version decides which package's TECfgVBMountPortBean is used: 1 picks the imported
        // ethlanservice_v2r7c01 class, and any other value picks the ethlanservice one.
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neID, 2116197);
        if (1 == vbCodeVersion) {
            // The anonymous subclass takes notification from the caller's flag, marks the call as
            // E2E-triggered and turns off the operation log.
            bean = new TECfgVBMountPortBean() {
                // 由调用方决定是否发送通知
                @Override
                protected boolean isSendNotify() {
                    return isNotify;
                }

                @Override
                public boolean isTriggerByE2E() {
                    return true;
                }

                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        } else {
            // Same three overrides as the version-1 branch, applied to the other package's bean.
            bean = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TECfgVBMountPortBean() {
                @Override
                protected boolean isSendNotify() {
                    return isNotify;
                }

                @Override
                public boolean isTriggerByE2E() {
                    return true;
                }

                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        }
        return bean;
    }

    private static TENEMgrInterface getCfgPBLinkBeanSaveDB(int neID,boolean isNotify) {
        // Only isTriggerByE2E is overridden here; isNotify is not used in this method.
        TENEMgrInterface bean = new TECfgPBMountPortBean() {
            @Override
            public boolean isTriggerByE2E() {
                return true;
            }
        };
        return bean;
    }

    /**
     * construct input data for vb create or delete sf, base on serviceType
     * 根据serviceType构造VB创建、删除的输入参数
     */
    protected static Datainterface getCreateDelInput(QAsnEthXCInfo ethXCInfo, int sfid, boolean isCreate) {
        // Same 5/6 dispatch as getCreateDelVBLinkBeanSaveDB; any other value leaves the result
        // null.
        Datainterface inputData = null;
        if (5 == sfid) {
            inputData = getCfgVBLinkInput(ethXCInfo, isCreate);
        } else if (6 == sfid) {
            inputData = getCfgPBLinkInput(ethXCInfo, isCreate);
        } else {
            e2eLogger.error("The serviceType is invalid, bean is null! serviceType->" + sfid);
        }
        return inputData;
    }

    private static Datainterface getCfgVBLinkInput(QAsnEthXCInfo ethXCInfo, boolean isCreate) {
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        int linkID = ethXCInfo.xcIndex.xcID;
        int srcPort = ethXCInfo.xcAttr.srcEndTP.portID;
        int srcPortType = ethXCInfo.xcAttr.srcEndTP.portType;
        int snkPort = ethXCInfo.xcAttr.snkEndTP.portID;
        int snkPortType = ethXCInfo.xcAttr.snkEndTP.portType;
        // For create, the source port is mapped to its WebLCT ID; for delete, 0 is sent.
        int webSrcPortID = -1;
        // 删除时源端口填0
        if (isCreate) {
            webSrcPortID = TEEthXCUtil.getWebLCTPortID(srcPort, srcPortType);
        } else {
            webSrcPortID = 0;
        }
        // The sink port is always mapped and sent as "vbport", while the source port goes in
        // "portid".
        int webSnkPortID = TEEthXCUtil.getWebLCTPortID(snkPort, snkPortType);
        // All parameters go into a single row of one BussinessParams.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotID", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("vbid", String.valueOf(vbID));
        rowparams.addParam(param);
        param = new Param("vbport", String.valueOf(webSnkPortID));
        rowparams.addParam(param);
        // Always "1" for both create and delete.
        param = new Param("changeLinkFlg", "1");
        rowparams.addParam(param);
        param = new Param("linkid", String.valueOf(linkID));
        rowparams.addParam(param);
        param = new Param("portid", String.valueOf(webSrcPortID));
        rowparams.addParam(param);
        return inputData;
    }

    private static Datainterface getCfgPBLinkInput(QAsnEthXCInfo ethXCInfo, boolean isCreate) {
        int neID = ethXCInfo.xcIndex.neID;
        int slotID = ethXCInfo.xcIndex.slotID;
        int vbID = ethXCInfo.xcAttr.vbID;
        int linkID = ethXCInfo.xcIndex.xcID;
        // This starting value is replaced in every branch below; only the PE type and the source
        // VLANs decide the sent linktype.
        int linkType = ethXCInfo.xcIndex.xcType;
        int srcPort = ethXCInfo.xcAttr.srcEndTP.portID;
        int srcPortType = ethXCInfo.xcAttr.srcEndTP.portType;
        int srcCVlan = ethXCInfo.xcAttr.srcEndTP.vlanID;
        int srcSVlan = ethXCInfo.xcAttr.srcEndTP.svlanID;
        int snkPort = ethXCInfo.xcAttr.snkEndTP.portID;
        int snkPortType = ethXCInfo.xcAttr.snkEndTP.portType;
        // The direction is always sent as 0.
        int direction = 0;
        int webSrcPortID = TEEthXCUtil.getWebLCTPortID(srcPort, srcPortType);
        int webSnkPortID = TEEthXCUtil.getWebLCTPortID(snkPort, snkPortType);
        // Only the source end's C-VLAN and S-VLAN are read and mapped; the sink end's VLANs are
        // not used.
        int webSrcCVlan = TEEthXCUtil.getWebLCTVlanID(srcCVlan);
        int webSrcSVlan = TEEthXCUtil.getWebLCTVlanID(srcSVlan);
        Datainterface inputData1 = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData1.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("slotID", String.valueOf(slotID));
        rowparams.addParam(param);
        param = new Param("vbid", String.valueOf(vbID));
        rowparams.addParam(param);
        param = new Param("linkid", String.valueOf(linkID));
        rowparams.addParam(param);
        // 查询源端口的PE类型，据此和VLAN配置确定linkType
        String peType = queryPeType(neID, slotID, webSrcPortID, srcPortType);
        // Worked cases: PE type "5" with srcCVlan -1 gives 0, and with srcCVlan 100 gives 1. Any
        // other PE type, including a null result, gives 3 when srcSVlan is set (for example 200)
        // and 2 when it is -1. A null result falls to the else branch because equals is called on
        // the constant.
        if (C_AWARE.equals(peType)) {
            if (srcCVlan == -1) {
                linkType = 0;
            } else {
                linkType = 1;
            }
        } else {
            if (srcSVlan != -1) {
                linkType = 3;
            } else {
                linkType = 2;
            }
        }

        param = new Param("linktype", String.valueOf(linkType));
        rowparams.addParam(param);

        param = new Param("vbport", String.valueOf(webSnkPortID));
        rowparams.addParam(param);

        param = new Param("portid", String.valueOf(webSrcPortID));
        rowparams.addParam(param);

        // These keys are sent with empty string values.
        param = new Param("porttype", "");
        rowparams.addParam(param);

        param = new Param("direction", String.valueOf(direction));
        rowparams.addParam(param);

        param = new Param("portenable", "");
        rowparams.addParam(param);

        param = new Param("portTag", "");
        rowparams.addParam(param);

        param = new Param("VLAN", "");
        rowparams.addParam(param);

        param = new Param("VLANPRIORITY", "");
        rowparams.addParam(param);

        param = new Param("ATTR_ETHOVERSDH_MAC_WORKMODE", "");
        rowparams.addParam(param);

        param = new Param("hubspoke", "");
        rowparams.addParam(param);

        param = new Param("cvlan", String.valueOf(webSrcCVlan));
        rowparams.addParam(param);

        param = new Param("svlan", String.valueOf(webSrcSVlan));
        rowparams.addParam(param);

        // Always sent as "false" from this builder.
        param = new Param("deleteold", "false");
        rowparams.addParam(param);

        return inputData1;
    }

    /**
     * Reads the PE type attribute of one port from the DB as a string, using a key made of an
     * attribute ID and an object ID.
     */
    private static String queryPeType(int neid, int slotid, int portid, int portType) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        int objTpID = 61603;
        String attrName = "ATTR_ETHOVERSDH_MAC_PE_TYPE";
        // Port type 1 selects object type 61602 with the VCG attribute; any other port type keeps
        // 61603 with the MAC attribute.
        if (portType == 1) {
            objTpID = 61602;
            attrName = "ATTR_ETHOVERSDH_VCG_PE_TYPE";
        }

        key.setAttrID(TEEthInfUtil.getAttrID(attrName));
        Input input = new Input();
        // The object ID is built from parts named "slotid" and "port", in that order, plus the NE
        // ID and the object type.
        Part part = new Part();
        part.setName("slotid");
        part.setValue(String.valueOf(slotid));
        input.addPart(part);
        part = new Part();
        part.setName("port");
        part.setValue(String.valueOf(portid));
        input.addPart(part);
        TEPartSource partSource = new TEPartSource(input);
        int[] objTypeID = TEObjTypeIDCreator.getInstance().createObjectID(neid, objTpID, partSource);
        key.setTeObjectID(objTypeID);
        // Read through the no-lock accessor; the caller only compares the result with C_AWARE.
        return TEEthInfUtil.getAttrValueFromDB_NoLock(key);
    }

    /**
     * 打印日志
     */
    private static void logCreateVBLinkToNENoDBError(int neID, int slotID, int vbID, int xcID) {
        // xcID here is createVBLink's local value, drawn before createVBLinkToNENoDB replaced the
        // one in asnVBLink.
        String tipStr = "createVBLink: create vb link to ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, xcID:%d]",
            neID,
            slotID,
            vbID,
            xcID);
        e2eLogger.error(tipStr);
    }

    /**
     * 打印日志
     */
    private static void logSaveVBLinkToDBError(int neID, int slotID, int vbID, int xcID) {
        // This logs the same four keys as the NE failure message and differs only in its text.
        String tipStr = "createVBLink: save vb link to db fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, xcID:%d]",
            neID,
            slotID,
            vbID,
            xcID);
        e2eLogger.error(tipStr);
    }

    /**
     * 打印日志
     */
    private static void logVBMONullError(int neID, int slotID, int vbID) {
        // Logged when the cache has no MO for the key, just before the error code is returned.
        String tipStr = "createVBLink: The vbMO is not exist! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
}
