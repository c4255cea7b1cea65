/*
 * Queries SDH overhead-byte attributes through the generic query bean. performBussinessProcess
 * saves the slot of the first input row in a field before delegating, and getMod2 later reads that
 * field to find the board type. handleMessage rewrites each result row: the AID becomes a
 * generic-config object name with the current mod2 appended, SST is merged into PST, and the three
 * J0 trace values are passed through TETL1FaultUtil.subStringSpecial. convertAttrID maps
 * port-advanced PST/SST attribute IDs to their SDH equivalents.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.sdhophbyte;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgQueryBean;

import java.util.ArrayList;

/**
 * OH的查询bean
 *
 */

    public class TETL1QuerySDHohpbyteBean extends TETL1GenCfgQueryBean {

        /**
         * Set once per query from the first input row. getMod2 uses it in place of its own slotid
         * argument.
         */
        private int slotid;

        @Override
        public Datainterface performBussinessProcess(
            int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
            // 保存slotid，getMod2中用于获取单板类型
            String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue();
            // The field is assigned before super is called, so any getMod2 call made during the
            // inherited query already sees this slot.
            this.slotid = Integer.parseInt(slotid);

            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                ipAddress);
        }

        /**
         * 解析tl1消息
         *
         * @param neid neid
         * @param subfunc subfunc
         * @param operationList operationList
         * @param filterErrorCodeList filterErrorCodeList
         */
        public void handleMessage(
            int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
            this.outputData = convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList, this.aidAndTypeList);

            // These checks leave outputData unchanged when there are no rows to process.
            if (null == this.outputData) {
                return;
            }
            if (null == this.outputData.getBussinessParams()) {
                return;
            }
            if (0 == this.outputData.getBussinessParams().getRowParamsCount()) {
                return;
            }
            RowParams temp = null;
            String aid = null;
            String pst = null;
            // 遍历查询结果
            for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                temp = this.outputData.getBussinessParams().getRowParams(i);
    
                // Rows with no parameters are skipped, not removed. Nothing is deleted in this
                // loop, so the reverse order has no effect on indexes here.
                if (temp.getParamCount() == 0) {
                    continue;
                }
                // aid处理
                if (null != temp.getParam("AID")) {
                    aid = temp.getParam("AID").getValue();
                    // When CurrentMOD2 has a value, the AID becomes object + "-" + mod2. For
                    // example, object "O" with mod2 "M" becomes "O-M". Otherwise only the object
                    // part is kept.
                    if (temp.getParam("CurrentMOD2") != null &&
                        temp.getParam("CurrentMOD2").getValue() != null) {
                        temp.getParam("AID").setValue(
                            TETL1CommonUtil.getGencfgObjFromAID(neid, aid) + "-" +
                                temp.getParam("CurrentMOD2").getValue());
                    } else {
                        temp.getParam("AID").setValue(
                            TETL1CommonUtil.getGencfgObjFromAID(neid, aid));
                    }
                }

                // PST和SST组合值
                if (null != temp.getParam("DWDMTL1_ATTRSDH_PST")) {
                    pst = temp.getParam("DWDMTL1_ATTRSDH_PST").getValue();

                    if (null != temp.getParam("DWDMTL1_ATTRSDH_SST")) {
                        String sst = temp.getParam("DWDMTL1_ATTRSDH_SST").getValue();
                        // As in PST handling elsewhere, an empty or "/" SST is ignored. Otherwise
                        // PST "A" with SST "B" becomes "A,B".
                        if (!sst.equals("") && !sst.equals("/")) {
                            pst += "," + sst;
                        }
                    }
                    temp.getParam("DWDMTL1_ATTRSDH_PST").setValue(pst);
                }

                // 处理EXPTRCJ0,TRCJ0,INCTRCJ0的值
                if (null != temp.getParam("DWDMTL1_ATTRSDH_EXPTRCJ0")) {
                    String value = temp.getParam("DWDMTL1_ATTRSDH_EXPTRCJ0").getValue();
    
                    temp.getParam("DWDMTL1_ATTRSDH_EXPTRCJ0").setValue(TETL1FaultUtil.subStringSpecial(value));
                }

                if (null != temp.getParam("DWDMTL1_ATTRSDH_TRCJ0")) {
                    String value = temp.getParam("DWDMTL1_ATTRSDH_TRCJ0").getValue();
                    temp.getParam("DWDMTL1_ATTRSDH_TRCJ0").setValue(TETL1FaultUtil.subStringSpecial(value));
                }

                if (null != temp.getParam("DWDMTL1_ATTRSDH_INCTRCJ0")) {
                    String value = temp.getParam("DWDMTL1_ATTRSDH_INCTRCJ0").getValue();
                    temp.getParam("DWDMTL1_ATTRSDH_INCTRCJ0").setValue(TETL1FaultUtil.subStringSpecial(value));
                }
            }
        }

        /**
         * 每个配置单位都不同，在子类中实现本方法
         *
         * @param neid neid
         * @param slotid slotid
         * @param portid portid
         * @param pathid pathid
         * @param attrID attrID
         * @return String
         */
        protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID) {

            TETL1GenCfgFunAttr attr = this.funCmd.getGenCfgFunAttr(attrID,
                "query");
            if (attr != null) {

                ArrayList list = attr.getModifierList();
                ArrayList mod2List = null;
                // A positive pathid gets the path-level mod2 list. Zero or a negative value gets
                // the port-level list.
                if (pathid > 0) {
                    mod2List = this.aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
                } else {
                    mod2List = this.aidAndTypeList.getAllMod2(neid, slotid, portid);
                }
                // The board type comes from the neid and slotid fields, not from the method's
                // arguments.
                int bdType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid,
                    this.slotid);
                if (2556130 == this.subfunc.getCode()) {
                    // For these three board types, XGETH wins whenever it is present, whatever
                    // order the lists are in.
                    if ((60031 == bdType
                        || 2109 == bdType
                        || 2110 == bdType)
                        && mod2List.contains("XGETH")) {
                        return "XGETH";
                    }

                    // The first mod2 in the port's list that also appears in the modifier list
                    // decides the result, returned as "<TL1 description>&&<mod2>". For example,
                    // with port list [X, Y] and modifier list [Y], the result is the description
                    // of Y + "&&Y".
                    for (int i = 0, len = mod2List.size(); i < len; i++) {
                        String mod2 = (String) mod2List.get(i);
                        for (int j = 0, size = list.size(); j < size; j++) {
                            String tempMod2 = (String) list.get(j);
                            if (mod2.equals(tempMod2)) {
                                String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(
                                    mod2);
                                return tl1Mod2 + "&&" + mod2;
                            }
                        }
                    }
                }
            }

            return "UNKNOWN";
        }

        /**
         * 将端口高级属性的PST/SST映射为SDH的属性ID
         *
         * @param attrID attrID
         * @return string
         */
        public String convertAttrID(String attrID) {
            if (attrID == null) {
                return null;
            }
            if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")) {
                return "DWDMTL1_ATTRSDH_PST";
            } else if (attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")) {
                return "DWDMTL1_ATTRSDH_SST";
            } else {
                return attrID;
            }
        }
    }
