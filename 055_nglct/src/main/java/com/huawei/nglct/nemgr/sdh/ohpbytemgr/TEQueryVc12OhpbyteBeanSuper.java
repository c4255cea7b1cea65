/*
 * Shared base for VC12 overhead-byte queries. performBussinessProcess records the slot of the
 * first input row and loads that board's configuration model into genCfgModel before handing over
 * to the generic query flow. isSupportByte later depends on that model, so the model must be
 * loaded first. processByte trims a J2 value to the length its byte mode implies.
 * getQueryAttrOperationList turns one attribute definition into protocol operations and notes V5
 * attributes in the inherited queryAttrListBuff. writeLog turns that buffer into a "<board>:
 * <attributes>" description. getFilterErrorCodeList supplies the error codes handed to the reply
 * conversion.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;

/**
 * SDH Vc12支路开销字节超类
 */
public class TEQueryVc12OhpbyteBeanSuper extends TEGenCfgQueryBean {

    /**
     * The slot number of the first input row, set in performBussinessProcess.
     */
    protected int slotid;

    /**
     * 支持
     */
    protected static final String SUPPORT = "1";

    /**
     * 不支持
     */
    protected static final String NOTSUPPORT = "0";

    /**
     * 单字节
     */
    protected static final String J0MODESINGLE = "3";

    /**
     * 十六字节
     */
    protected static final String J0MODE16 = "0";

    /**
     * 无效值
     */
    protected static final String INVAILABLEVALUE = "-1";

    /**
     * Board model for the queried slot. It stays null when the NE or board is not found, and
     * isSupportByte then reports no byte mode as supported.
     */
    protected TEGenCfgModel genCfgModel = null;

    protected static final String ATTR_STJ2_1BYTEMODE = "ATTR_STJ2_1BYTEMODE";

    protected static final String ATTR_STJ2_16BYTEMODE = "ATTR_STJ2_16BYTEMODE";

    /**
     * eft传送系统中路径属性_SRJ2段字节模式
     */
    protected static final String ATTR_SRJ2_1BYTEMODE = "ATTR_SRJ2_1BYTEMODE";

    protected static final String ATTR_SRJ2_16BYTEMODE = "ATTR_SRJ2_16BYTEMODE";

    /**
     * eft传送系统中路径属性_RJ2段字节模式
     */
    protected static final String ATTR_RJ2_1BYTEMODE = "ATTR_RJ2_1BYTEMODE";

    protected static final String ATTR_RJ2_16BYTEMODE = "ATTR_RJ2_16BYTEMODE";

    /**
     * pdh传送系统中路径属性_STJ2段字节模式
     */
    protected static final String PDHPATH_ATTR_STJ2BYTEMODE = "PDHPATH_ATTR_STJ2BYTEMODE";

    /**
     * pdh传送系统中路径属性_STJ2
     */
    protected static final String PDHPATH_ATTR_STJ2 = "PDHPATH_ATTR_STJ2";

    /**
     * pdh传送系统中路径属性_SRJ2段字节模式
     */
    protected static final String PDHPATH_ATTR_SRJ2BYTEMODE = "PDHPATH_ATTR_SRJ2BYTEMODE";

    /**
     * pdh传送系统中路径属性_SRJ2
     */
    protected static final String PDHPATH_ATTR_SRJ2 = "PDHPATH_ATTR_SRJ2";

    /**
     * pdh传送系统中路径属性_RJ2段字节模式
     */
    protected static final String PDHPATH_ATTR_RJ2BYTEMODE = "PDHPATH_ATTR_RJ2BYTEMODE";

    /**
     * pdh传送系统中路径属性_RJ2
     */
    protected static final String PDHPATH_ATTR_RJ2 = "PDHPATH_ATTR_RJ2";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        //获取网元对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Only row 0 is read, so every row is treated as belonging to this one slot.
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue();
        // The local String slotid shadows the field, and this line stores its parsed value into
        // the field.
        this.slotid = Integer.parseInt(slotid);
        // If the network element or the board is missing, genCfgModel keeps its earlier value,
        // which is null on a fresh bean.
        if (null != neObj) {
            //获取board对象
            TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
            if (null != boardObj) {
                genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
            }
        }
        // The model is set before delegating, so that isSupportByte sees it during the generic
        // processing.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                ipAddress);
    }

    /**
     * key1 names the byte-mode parameter and key2 names the byte-value parameter. Both must exist
     * in the row.
     */
    protected void processByte(RowParams rowparams, String key1, String key2) {
        String temp = "";
        String J0byteMode = rowparams.getParam(key1).getValue();//J0的字节模式
        //无效值，直接返回
        if (J0byteMode.equals(TEQueryVc12OhpbyteBeanSuper.INVAILABLEVALUE)
                || J0byteMode.equalsIgnoreCase("/")) {
            // A mode of "-1" or "/" leaves the value exactly as received.
            return;
        }
        // 去掉J0开销的入口字节的两个特殊字符
        String value = IOStreamConvertor
                .replaceSpecialPrototype(rowparams.getParam(key2).getValue());
        // In 16-byte mode the first two characters are dropped and at most 30 are kept. For
        // example, a 40-char value gives substring(2, 32), which is 30 chars. A value of length 1
        // is cleared.
        if (J0byteMode.equals(TEQueryVc12OhpbyteBeanSuper.J0MODE16)) {
            // offset is min(length, 32). A length of 2 gives substring(2, 2), which is empty.
            int length = value.length();
            if (length > 1) {
                int offset = 32;
                if (length < 32) {
                    offset = length;
                }
                temp = value.substring(2, offset);
            }
        } else if (J0byteMode.equals(TEQueryVc12OhpbyteBeanSuper.J0MODESINGLE)) {
            // 单字节模式下只保留前两个字符
            temp = rowparams.getParam(key2).getValue().substring(0, 2);
        }
        // Any other mode stores "", because temp starts empty. For example, a mode of "5" clears
        // the value.
        rowparams.getParam(key2).setValue(temp);
    }

    /**
     * 判断给定端口是否支持给定的属性
     * @param portid 端口号
     * @param byteMode   属性id
     * @return 是否支持 boolean
     */
    protected boolean isSupportByte(int portid, String byteMode) {
        // With no board model, or no attribute for byteMode, the answer is false.
        TEGenCfgAttribute genCfgAttri = null == genCfgModel ? null : genCfgModel
                .getAttrFromId(byteMode);
        if (null == genCfgAttri) {
            return false;
        }
        // The search returns true on the first port entry whose number equals portid.
        ArrayList portList = genCfgAttri.getPortList();
        TEGenCfgPortAttribute port = null;
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            port = (TEGenCfgPortAttribute) portList.get(i);
            if (portid == port.getPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The operation names are the function's protocol code first, followed by the additional
     * command when it is non-blank.
     */
    public void getQueryAttrOperationList(TEGenCfgFunAttr funAttr, ArrayList operationList,
            String attrId, Datainterface inputData) {
        if (null == funAttr) {
            return;
        }
        String operationName = funAttr.getPtcode();
        ArrayList operationNameList = new ArrayList();
        operationNameList.add(operationName);
        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim())) {
            operationNameList.add(additioncmd);
        }
        Datainterface convertData = inputData;
        // An expanded attribute uses the expansion result instead of inputData. A null expansion
        // yields no operations and no log entry.
        if (isNeedExpandOperObj(attrId)) {
            convertData = performExpandOperObj(attrId, funAttr, inputData);
            if (null == convertData) {
                return;
            }
        }
        // neid is the inherited network element id of the current request.
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, convertData,
                neid, operationNameList);
        // When conversion yields nothing, the V5 name below is not logged either.
        if (null == subOperationList || subOperationList.isEmpty()) {
            return;
        }
        // V5 attributes log their display name here, compared case-insensitively.
        if (attrId.equalsIgnoreCase("PDHPATH_ATTR_STV5")
                || attrId.equalsIgnoreCase("PDHPATH_ATTR_SRV5")
                || attrId.equalsIgnoreCase("PDHPATH_ATTR_RV5")) {
            queryAttrListBuff.append(",").append(res.getString(attrId));
        }
        operationList.addAll(subOperationList);
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        // Copied into finals so that the anonymous logger can read them.
        final Datainterface etfvc12InputData = inputData;
        final int vc12neid = neid;

        //记录查询日志
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {

                String detailDes = "";
                String detailRes = "";

                // The board name is prefixed only when row 0 carries a slotid.
                if (null != etfvc12InputData.getBussinessParams().getRowParams(0)
                        .getParam("slotid")) {
                    int slotid = Integer.parseInt(etfvc12InputData.getBussinessParams()
                            .getRowParams(0).getParam("slotid").getValue());
                    detailDes += TEBoardUtil.getShelfBoardName(vc12neid, slotid);
                }
                boolean isNull = queryAttrListBuff.toString().equals("");
                if (!isNull) {
                    String queryEftVc12AttrList = queryAttrListBuff.toString();
                    // Only a buffer that starts with a comma is used, with that comma dropped. For
                    // example, ",A,B" becomes "A,B".
                    if (0 == queryEftVc12AttrList.indexOf(",")) {
                        detailRes += queryEftVc12AttrList.substring(1);
                    }
                } else {
                    // An empty buffer falls back to the J1 byte and J1 mode labels.
                    detailRes += res.getString("PDHPATH_ATTR_J1BYTE_LOG") + ","
                            + res.getString("PDHPATH_ATTR_J1MODE_LOG");
                }
                detailDes = detailDes + ": " + detailRes;
                return detailDes;
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, holding ten codes boxed as Integer.
        ArrayList codeList = new ArrayList();
        //需要过滤的错误码
        codeList.add(Integer.valueOf(38662));
        codeList.add(Integer.valueOf(38664));
        codeList.add(Integer.valueOf(38737));
        codeList.add(Integer.valueOf(40004));
        codeList.add(Integer.valueOf(38671));
        codeList.add(Integer.valueOf(38684));
        codeList.add(Integer.valueOf(39997));
        codeList.add(Integer.valueOf(41731));
        codeList.add(Integer.valueOf(38759));
        codeList.add(Integer.valueOf(38777));
        return codeList;
    }

}
