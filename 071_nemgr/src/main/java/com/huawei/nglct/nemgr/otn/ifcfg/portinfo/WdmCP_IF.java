/*
 * Reads and writes per-port configuration attributes on a network element by packing each request
 * into general key/value elements and handing the whole list to TEWNEMgrService in one batch.
 * getObjectID builds each element's object ID. isSupportPortLevel chooses between a port-level
 * address (path 0) and a path-level address (path 1). The single-port setters may add a companion
 * element: a wave-band attribute split off a packed wavelength value, or a frequency-width
 * attribute next to a centre frequency. The list reader first expands whole-slot and whole-board
 * entries into enabled OTN ports. Both list methods can redirect attribute 0x42012 to another
 * path.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.TESingleReturn;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.jni.TEWNEMgrService;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 超100G公用接口ON波口模块 (O - Optical wave)
 * <p>
 * 西向接口中的一系列.
 */
public class WdmCP_IF {
    // 接收波宽
    public static final int W32PORT_ATTR_RECWAVEBAND = 0x42835;

    // 接收波长索引
    public static final int W32PORT_ATTR_RECWAVELEN = 0x42836;

    // 光纤类型
    public static final int W32PORT_ATTR_FIBERTYPE = 0x4283B;

    //业务配置中心频率
    public static final int W32PORT_ATTR_CFG_MIDFREQ = 11000001;

    //业务配置频宽
    public static final int W32PORT_ATTR_CFG_FREQWIDTH = 11000002;

    //业务接收频宽
    public static final int W32PORT_ATTR_RECFREQWIDTH = 11000007;

    //业务接收中心频率
    public static final int W32PORT_ATTR_RECMIDFREQ = 11000008;

    //通道
    private static final int W32PORT_ATTR_PATHLOOPBACK = 10003010;

    /**
     * 获取指定端口的固定属性.
     */
    public static Result<Map<TEGenKey, TEGenValue>> queryPortAttr(int neID, int slotID, int portID, Vector<Integer> attrIDList) {
        // Turns the raw elements into a map keyed by the decimal attribute ID, so attribute
        // 0x4283B is keyed "272443" with a null first key field.
        Map<TEGenKey, TEGenValue> genMap = new HashMap<TEGenKey, TEGenValue>();
        Result<List<TEGnlValueElement>> ret = getPortAttrFromNE(neID, slotID, portID, attrIDList);
        if (ret.getResultObj() != null) {
            for (TEGnlValueElement gnl : ret.getResultObj()) {
                String name = String.valueOf(gnl.getGnlKeyValue().getAttrID());
                TEGenKey key = new TEGenKey(null, name);
                TEGenValue value = new TEGenValue();
                value.setErrCode(gnl.getGnlValue().getErrCode());
                value.setErrorInfo(gnl.getGnlValue().getErrorInfo());
                value.setAccessFlg(gnl.getGnlValue().getAccess());
                // The value defaults to the decimal form of the integer value. It is replaced by
                // the string value only when that string is non-empty. The error code, error text
                // and access flag are copied unchanged.
                value.setsValue(String.valueOf(gnl.getGnlValue().getiValue()));
                String sValue = gnl.getGnlValue().getsValue();
                if (null != sValue && !sValue.isEmpty()) {
                    value.setsValue(gnl.getGnlValue().getsValue());
                }
                genMap.put(key, value);
            }
        }
        // The error code comes from getPortAttrFromNE, which returns success whatever the device
        // answered. Per-attribute failures show only in each value's own error code.
        return new Result<Map<TEGenKey, TEGenValue>>(ret.getErrcode(), genMap);
    }

    /**
     * 获取指定端口的固定属性.
     */
    public static Result<List<TEGnlValueElement>> getPortAttrFromNE(int neID, int slotID, int portID, Vector<Integer> attrIDList) {
        // Builds one empty element per requested attribute, in request order, then reads them all
        // in a single call. The results are read from these same element objects after the call,
        // so the returned list is the list that was passed in.
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>(attrIDList.size());
        for (int attrID : attrIDList) {
            // Only the fiber-type attribute and 0x424AF are addressed at port level (path 0).
            // Every other attribute is addressed on path 1.
            int pathID = (isSupportPortLevel(attrID)) ? 0 : 1;
            TEGeneralKeyValue genKey = new TEGeneralKeyValue();
            genKey.setAttrID(attrID);
            genKey.setTeObjectID(getObjectID(neID, slotID, portID, pathID));
            TEGeneralValue genValue = new TEGeneralValue();
            TEGnlValueElement gnlElement = new TEGnlValueElement();
            gnlElement.setGnlKeyValue(genKey);
            gnlElement.setGnlValue(genValue);
            gnlList.add(gnlElement);
        }

        TEWNEMgrService.getGenCfgFromNE(gnlList, "");

        return Result.SUCESS(gnlList);
    }

    /**
     * 设置指定端口的固定属性.
     */
    public static TESingleReturn setPortAttr(int neID, int slotID, int portID, int attrID, int value) {
        // The object ID is chosen the same way as for reads, so a set addresses the same object
        // that getPortAttrFromNE reads.
        int pathID = (isSupportPortLevel(attrID)) ? 0 : 1;
        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        genKey.setAttrID(attrID);
        genKey.setTeObjectID(getObjectID(neID, slotID, portID, pathID));
        TEGeneralValue genValue = new TEGeneralValue();
        genValue.setiValue(value);
        genValue.setsValue("");
        // Must run before the list is built, because for 0x42002 and the receive wavelength it
        // rewrites genValue in place. It keeps the low 16 bits as the wavelength and returns a
        // band element carrying the high bits. For example, value 0x00030025 is sent as wavelength
        // 37 plus band 3.
        TEGnlValueElement waveBandElement = getWaveBandAttr(genKey, genValue);
        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        gnlElement.setGnlValue(genValue);
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>();
        gnlList.add(gnlElement);
        if (waveBandElement != null) {
            gnlList.add(waveBandElement);
        }
        // Both elements go in one call, with the main attribute first.
        TEWNEMgrService.setGenCfgToNE(gnlList, "");

        TESingleReturn retCode = new TESingleReturn();
        // Only the main attribute's error code and text are reported. The companion band element's
        // result is not examined.
        Iterator<TEGnlValueElement> iterator = gnlList.iterator();
        if (iterator.hasNext()) {
            TEGnlValueElement gnl = iterator.next();
            retCode.setErrCode(gnl.getGnlValue().getErrCode());
            retCode.strReason = gnl.getGnlValue().getErrorInfo();
        }

        return retCode;
    }

    /**
     * .获取指定列表端口的固定属性.
     */
    public static Result<List<TEGnlValueElement>> getPortListAttrFromNE(List<int[]> objList, int attrID) {
        // Only entries with slot 0 (whole NE) or port 0 (whole slot) are expanded; an entry naming
        // a specific slot and port is added to the target list as given.
        final ArrayList<int[]> targetObjList = new ArrayList<int[]>();

        // Each input entry is an array of NE, slot and port, optionally followed by a path. The
        // first pass turns the input into the concrete target list.
        final int size = objList.size();
        for (int i = 0; i < size; i++) {
            TEGeneralKeyValue genKey = new TEGeneralKeyValue();
            genKey.setAttrID(attrID);
            int[] targetObj = objList.get(i);

            // Entries with fewer than three elements are dropped without any error.
            if (targetObj.length >= 3) {
                int neID = targetObj[0];
                int slotID = targetObj[1];
                int portID = targetObj[2];

                if (slotID == 0) {
                    // 遍历该框下的所有板，然后再遍历该板下的端口
                    Result<List<TETransBoard>> resultBoardList = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
                    // If the board query fails, this entry adds no targets and processing
                    // continues with the next entry.
                    if (resultBoardList.isSucess()) {
                        List<TETransBoard> boardList = resultBoardList.getResultObj();
                        for (TETransBoard board : boardList) {
                            // The 0 and 0xff arguments are passed exactly as in the whole-slot
                            // branch below.
                            Result<List<TETransPort>> ret = TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neID, 0, board.getSlotid(), 0xff);//获取所有端口
                            if (ret.isSucess() && ret.getResultObj() != null) {
                                for (TETransPort port : ret.getResultObj()) {
                                    // OTU、OT不属于TM/Client/FGE口
                                    if (isOtnPort(port)) {
                                        int[] objectID = new int[3];
                                        objectID[0] = neID;
                                        objectID[1] = board.getSlotid();
                                        objectID[2] = port.getPortid();
                                        targetObjList.add(objectID);
                                    }
                                }
                            }
                        }
                    }
                } else if (portID == 0) {
                    // Every enabled port on the slot that passes isOtnPort becomes its own
                    // three-element target.
                    Result<List<TETransPort>> ret = TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neID, 0, slotID, 0xFF);
                    if (ret.isSucess() && ret.getResultObj() != null) {
                        for (TETransPort port : ret.getResultObj()) {
                            if (isOtnPort(port)) {
                                int[] objectID = new int[3];
                                objectID[0] = neID;
                                objectID[1] = slotID;
                                objectID[2] = port.getPortid();
                                targetObjList.add(objectID);
                            }
                        }
                    }
                } else {
                    // The array is added as given, so any fourth path element survives into the
                    // second pass.
                    targetObjList.add(targetObj);
                }
            }
        }

        final int targetListSize = targetObjList.size();
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>(targetListSize);

        for (int i = 0; i < targetListSize; i++) {
            // For 0x42012 this default is overwritten below by the fourth element of the target
            // array when it has one.
            int pathID = (isSupportPortLevel(attrID)) ? 0 : 1;
            TEGeneralKeyValue genKey = new TEGeneralKeyValue();
            genKey.setAttrID(attrID);

            int[] targetObj = targetObjList.get(i);

            if (targetObj.length >= 3) {
                int neID = targetObj[0];
                int slotID = targetObj[1];
                int portID = targetObj[2];
                // Target arrays expanded above have exactly three elements and keep the default
                // path; only entries passed as given may carry a fourth element.
                if (attrID == 0x42012 && targetObj.length > 3) {
                    // Example: entry [5, 3, 2, 4] for 0x42012 is read as attribute 10003010 on
                    // object [0xf045, 5, 3, 2, 4]. A fourth element of 1 keeps 0x42012 on path 1.
                    // A fourth element of 0 uses the loopback attribute on the four-element port
                    // object.
                    pathID = targetObj[3];
                    if (pathID != 1) {
                        genKey.setAttrID(W32PORT_ATTR_PATHLOOPBACK);
                    }
                }
                genKey.setTeObjectID(getObjectID(neID, slotID, portID, pathID));
                TEGeneralValue genValue = new TEGeneralValue();
                TEGnlValueElement gnlElement = new TEGnlValueElement();
                gnlElement.setGnlKeyValue(genKey);
                gnlElement.setGnlValue(genValue);
                gnlList.add(gnlElement);
            }
        }

        // When no target remains, the NE call is skipped and an empty list is returned as success.
        if (gnlList.size() > 0) {
            TEWNEMgrService.getGenCfgFromNE(gnlList, "");
        }

        return Result.SUCESS(gnlList);

    }

    /**
     * Returns false when the port type is one of the codes listed in the condition, and true for
     * every other type, including codes not listed.
     */
    private static boolean isOtnPort(TETransPort port) {
        // OMx、M40、台面端口不算OTN端口
        if (port.getPortType() != 63210 && port.getPortType() != 63213
                && port.getPortType() != 63210 && port.getPortType() != 63213
                && port.getPortType() != 1025 && port.getPortType() != 63800
                && port.getPortType() != 1) {
            return true;
        }

        return false;
    }

    /**
     * .设置指定列表端口的固定属性.
     */
    public static Result<List<TEGnlValueElement>> setPortListAttr(List<int[]> objList, List<Integer> valueList, int attrID) {
        // valueList is matched to objList by index. An entry shorter than three is skipped, but
        // its value's index is still used up, so later values stay aligned.
        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>(objList.size());

        final int size = objList.size();
        for (int i = 0; i < size; i++) {
            int pathID = (isSupportPortLevel(attrID)) ? 0 : 1;

            TEGeneralKeyValue genKey = new TEGeneralKeyValue();
            genKey.setAttrID(attrID);

            int[] targetObj = objList.get(i);


            if (targetObj.length >= 3) {
                int neID = targetObj[0];
                int slotID = targetObj[1];
                // The port number is converted with getPortRelativeID before addressing, which the
                // list reader does not do.
                int portID = TEDomainMgr.getPortRelativeID(targetObj[2]);

                // For 0x42012 each entry must carry a fourth element. A value of 1 keeps the
                // attribute on path 1. Any other value becomes the path and switches the element
                // to the loopback attribute.
                if (attrID == 0x42012) {
                    if (targetObj[3] != 1) {
                        pathID = targetObj[3];
                        genKey.setAttrID(W32PORT_ATTR_PATHLOOPBACK);
                    }
                }
                genKey.setTeObjectID(getObjectID(neID, slotID, portID, pathID));
                TEGeneralValue genValue = new TEGeneralValue();
                genValue.setiValue(valueList.get(i));
                TEGnlValueElement gnlElement = new TEGnlValueElement();
                gnlElement.setGnlKeyValue(genKey);
                gnlElement.setGnlValue(genValue);
                gnlList.add(gnlElement);
            }
        }
        // Unlike the list reader, this call is made even when the list is empty.
        TEWNEMgrService.setGenCfgToNE(gnlList, "");

        // Always reports success. Per-element outcomes stay in the error fields of the returned
        // elements.
        return Result.SUCESS(gnlList);

    }

    // 端口级的属性列表
    private static boolean isSupportPortLevel(int attrID) {
        switch (attrID) {
            case 0x424AF:
            case W32PORT_ATTR_FIBERTYPE:
                return true;
            default:
                return false;
        }
    }

    /**
     * @param neID        neID
     * @param slotID      slotID
     * @param portID      portID
     * @param componentID 某些属性需要区分通道
     * @return teObjectID
     */
    private static int[] getObjectID(int neID, int slotID, int portID, int componentID) {
        List<Integer> objIDList = new ArrayList<Integer>();
        // A component of 0 or less gives a four-element port object, and a positive component
        // gives a five-element path object. Example: (5, 3, 2, 1) gives [0xf045, 5, 3, 2, 1],
        // while (5, 3, 2, 0) gives [0xf003, 5, 3, 2].
        if (componentID <= 0) {
            objIDList.add(0xf003);     // type
            objIDList.add(neID);               // objid2
            objIDList.add(slotID);             // objid3
            objIDList.add(portID);             // objid4
        } else {
            objIDList.add(0xf045);
            objIDList.add(neID);
            objIDList.add(slotID);
            objIDList.add(portID);
            objIDList.add(componentID);
        }

        int[] objectID = new int[objIDList.size()];
        for (int i = 0; i < objIDList.size(); i++) {
            objectID[i] = objIDList.get(i);
        }
        return objectID;
    }

    /**
     * 接收波长索引属性，需要对应设置接收波段属性
     */
    private static TEGnlValueElement getWaveBandAttr(TEGeneralKeyValue genKey, TEGeneralValue genValue) {
        // Transmit wavelength 0x42002 is paired with 0x4101F, and receive wavelength is paired
        // with receive waveband. A null return tells the setter to send the main element alone.
        int attrID = 0;

        if (genKey.getAttrID() == 0x42002) {//发送波长索引
            attrID = 0x4101F;
        } else if (genKey.getAttrID() == W32PORT_ATTR_RECWAVELEN) {
            attrID = W32PORT_ATTR_RECWAVEBAND;
        } else {
            return null;
        }

        int waveBand = getWaveBand(genValue.getiValue());
        int realWaveno = getRealWaveNo(genValue.getiValue());

        if (genKey.getAttrID() == 0x42002 || genKey.getAttrID() == W32PORT_ATTR_RECWAVELEN) {
            genValue.setiValue(realWaveno);
        }

        TEGeneralKeyValue waveBandKey = new TEGeneralKeyValue();
        waveBandKey.setAttrID(attrID);
        // The companion shares the main key's object ID array rather than a separate copy.
        waveBandKey.setTeObjectID(genKey.getTEOBJECTID());// 可认为对象ID相同

        TEGeneralValue waveBandValue = new TEGeneralValue();
        waveBandValue.setiValue(waveBand);
        waveBandValue.setsValue("");

        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(waveBandKey);
        gnlElement.setGnlValue(waveBandValue);
        return gnlElement;
    }

    /**
     * 查看窗口属性是否支持
     *
     * @param neID   网元ID
     * @param cpType CP版类型
     * @param attrID 属性ID
     * @return True or False
     */
    public static boolean isBoardSupportAttr(int neID, int cpType, int attrID) {
    	// The support table is looked up by attribute name, so the numeric ID is first translated
    	// through TEGnlAttrMgr.
    	String attrname = TEGnlAttrMgr.getInstance().getAttrName(attrID);
    	return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, attrname);
    }

    /**
     * @param genWaveNo 整型波长值
     * @return 波宽
     */
    public static int getWaveBand(int genWaveNo) {
        // Arithmetic shift of the high 16 bits: 0x00030025 gives band 3. An input with the top bit
        // set gives a negative band.
        return genWaveNo >> 16;
    }

    /**
     * @param genWaveNo 整型波长值
     * @return 0 to 65535
     */
    public static int getRealWaveNo(int genWaveNo) {
        // Keeps the low 16 bits only: 0x00030025 gives 37.
        return genWaveNo & 0xFFFF;
    }

    /**
     * 设置端口的业务配置频率属性.
     *
     * @param neID      网元neID
     * @param slotID    槽位号
     * @param portID    端口号
     * @param attrID    属性号
     * @param midFreq   中心频率
     * @param freqWidth 频宽
     */
    public static TESingleReturn setPortFlexAttr(int neID, int slotID, int portID, int attrID, int midFreq, int freqWidth) {
        int pathID = (isSupportPortLevel(attrID)) ? 0 : 1;
        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        genKey.setAttrID(attrID);
        genKey.setTeObjectID(getObjectID(neID, slotID, portID, pathID));
        TEGeneralValue genValue = new TEGeneralValue();
        genValue.setiValue(midFreq);
        genValue.setsValue("");

        // A width element is created only when attrID is one of the two centre-frequency
        // attributes. For any other attribute, freqWidth is never sent.
        TEGnlValueElement widthElement = getWaveFlexWidthAttr(genKey, freqWidth);
        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        gnlElement.setGnlValue(genValue);

        List<TEGnlValueElement> gnlList = new ArrayList<TEGnlValueElement>();
        gnlList.add(gnlElement);
        if (widthElement != null) {
            gnlList.add(widthElement);
        }
        TEWNEMgrService.setGenCfgToNE(gnlList, "");

        TESingleReturn retCode = new TESingleReturn();

        // Only the centre-frequency element's error code and text are returned. The width
        // element's outcome is not checked.
        Iterator<TEGnlValueElement> iterator = gnlList.iterator();
        if (iterator.hasNext()) {
            TEGnlValueElement gnl = iterator.next();
            retCode.setErrCode(gnl.getGnlValue().getErrCode());
            retCode.strReason = gnl.getGnlValue().getErrorInfo();
        }
        return retCode;
    }

    /**
     * 设置端普配频宽属性.
     */
    private static TEGnlValueElement getWaveFlexWidthAttr(TEGeneralKeyValue genKey, int genValue) {
        int attrID = 0;

        // The configured centre frequency pairs with the configured width, and the received centre
        // frequency pairs with the received width. Unlike getWaveBandAttr, the main value is left
        // untouched.
        if (genKey.getAttrID() == W32PORT_ATTR_CFG_MIDFREQ) {
            attrID = W32PORT_ATTR_CFG_FREQWIDTH;
        } else if (genKey.getAttrID() == W32PORT_ATTR_RECMIDFREQ) {
            attrID = W32PORT_ATTR_RECFREQWIDTH;
        } else {
            return null;
        }

        TEGeneralKeyValue waveBandKey = new TEGeneralKeyValue();
        waveBandKey.setAttrID(attrID);
        waveBandKey.setTeObjectID(genKey.getTEOBJECTID());// 可认为对象ID相同

        TEGeneralValue waveBandValue = new TEGeneralValue();
        waveBandValue.setiValue(genValue);
        waveBandValue.setsValue("");

        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(waveBandKey);
        gnlElement.setGnlValue(waveBandValue);
        return gnlElement;
    }

}
