/*
 * Fetches IGMPv3 snooping member-port records from an NE and turns each one into one row per
 * member port. getOperation rewrites the group and source IP strings as integers before the
 * superclass builds the request. handleMessage converts the reply, drops rows whose indexID is
 * negative, and cuts each row's hex portData into 48-character port records. Port display names
 * come from queryPortName, which sends ELAN/ETREE name queries the first time a UNI or non-UNI
 * record appears and caches the names in two maps. Those maps, the queryUNI/queryNNI flags and the
 * parsed definitions persist for the life of the instance, so later replies reuse names fetched
 * for the first service index seen.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping_u2kv2r15c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/*
 * IGMPSnooping V3成员端口信息查询
 *
 */
public class TEQueryIGMPV3MemPortInfoBean extends TENEExplorerBean  {
    //uni端口id及名称pair集合
    private HashMap<Integer, String> uniPortNameMap = new HashMap<Integer, String>();

    //nni端口id及名称pair集合
    private HashMap<Integer, String> nniPortNameMap = new HashMap<Integer, String>();

    //协议报文处理对象
    private Definitions definitions = null;

    //Elan业务
    private static final String ELAN = "2";
    //Etree业务
    private static final String ETREE = "3";

    //无效的子槽位类型
    private static int INVALID_SUBSLOT = 255;

    //PW
    private static final int PW = 1;
    //PORT
    private static final int PORT = 3;
    //QINQ
    private static final int QINQ = 4;
    //UNI类型
    private static final int UNI = 1;

    //UNI 是否执行查询
    private boolean queryUNI = false;
    //NNI 是否执行查询
    private boolean queryNNI = false;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Each input row is edited in place, so the superclass receives the already converted IP
        // values when it builds the operations.
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        int len = business.getRowParamsCount();

        // 将IP地址string类型转换为int类型
        for (int i = 0; i < len; i++) {
            row = business.getRowParams(i);

            // 将IP地址string类型转换为int类型
            refreshInputIPParam(row, "groupip");

            // 将IP地址string类型转换为int类型
            refreshInputIPParam(row, "srcipadress");
        }

        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * [将IP地址string类型转换为int类型]
     *
     * @param row  [参数行]
     * @param name [参数名]
     */
    private void refreshInputIPParam(RowParams row, String name) {
        Param ipParam = row.getParam(name);
        if (ipParam != null && ipParam.getValue() != null) {
            // The value becomes the decimal string of the integer that IPAddressUtil returns. A
            // missing parameter or a null value is left untouched, so rows without these fields
            // pass through unchanged.
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The result goes into the inherited outputData field. Everything below edits its business
        // params in place, and that reshaped data is what the caller reads afterwards.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Error codes 0 and 1 are both processed. Any other code returns early, leaving outputData
        // with the rows exactly as converted.
        if ((0 != errorCode) && (1 != errorCode)) {
            return;
        }

        BussinessParams bp = outputData.getBussinessParams();
        // Collects the expanded per-port rows, which replace every original row at the end of the
        // method.
        ArrayList tmpRowParamList = new ArrayList();
        ArrayList rowList = bp.getRowParamList();
        RowParams row = null;
        // 新行
        RowParams tmpRow = null;
        // The index is read from each row, so a row with a negative index is dropped and the
        // others are kept.
        Param index = null;
        String portData = null;
        int portNum = -1;
        // 遍历行
        Iterator iter = rowList.iterator();
        // An explicit Iterator is used so that iter.remove() can drop a row safely in the middle
        // of the traversal.
        while (iter.hasNext()) {
            row = (RowParams) iter.next();
            index = row.getParam("indexID");
            //当index为负数时,移除行
            BigInteger indexIDLong = new BigInteger(index.getValue());
            if (0 > indexIDLong.longValue()) {
                iter.remove();
                continue;
            }

            //portData字段
            portData = row.getParam("portData").getValue();
            // portData is hex text made of 48-character records: porttype 2, portid 4, portSrcType
            // 2, remaintime 2, grouptimer 8, fitermode 2, compatmode 2, v1hostlivetime 8,
            // v2hostlivetime 8, srciptimer 8 and srcipsrc 2 characters.
            StringBuffer portDataStrbuf = new StringBuffer(portData);

            //portNum字段
            portNum = Integer.valueOf(row.getParam("portNum").getValue());

            // offset is reset for each snooping row and advances continuously across that row's
            // port records.
            int offset = 0;
            for (int i = 0; i < portNum; i++) {
                // Record i is parsed only while the string reaches past 48*i characters. For
                // example, portNum 3 with a 96-character portData yields two records, because
                // 96-144 is not above zero, so the third record is skipped.
                tmpRow = new RowParams();
                // 每个端口数据占48个字符
                if ((portDataStrbuf.length() - 48 * i) > 0) {

                    //porttype字段
                    int portType = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    // The first two hex characters give the port type. For example, "01" parses to
                    // 1, which selects the UNI name map below.
                    tmpRow.addParam("porttype", String.valueOf(portType));
                    offset += 2;

                    //portid 字段
                    int portID = Integer.parseInt(portDataStrbuf.substring(offset, offset + 4), 16);
                    // Four hex characters, such as "000A" giving 10, form the id that keys the
                    // vuniId or vnniId name maps.
                    tmpRow.addParam("portid", String.valueOf(portID));
                    offset += 4;

                    // Port names are fetched on the first UNI or NNI record only and cached in the
                    // maps, using the index of the first row that needs them. Later rows with
                    // another service reuse those names.
                    queryPortName(portType,index.getValue());

                    // Only type 1 uses the UNI map; every other type looks in the NNI map. An id
                    // with no cached name makes get() return null for the port value.
                    if (UNI == portType) {
                        tmpRow.addParam("port", uniPortNameMap.get(portID));
                    } else {
                        tmpRow.addParam("port", nniPortNameMap.get(portID));
                    }

                    //portsrctype 字段
                    int portSrcType = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    tmpRow.addParam("portSrcType", String.valueOf(portSrcType));
                    offset += 2;

                    //remaintime 字段
                    int remaintime = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    tmpRow.addParam("remaintime", String.valueOf(remaintime));
                    offset += 2;

                    //grouptimer 字段
                    int grouptimer = Integer.parseInt(portDataStrbuf.substring(offset, offset + 8), 16);
                    // The eight-character fields are read as base-16 integers, so "0000003C"
                    // becomes 60.
                    tmpRow.addParam("grouptimer", String.valueOf(grouptimer));
                    offset += 8;

                    //fitermode 字段
                    int fitermode = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    tmpRow.addParam("fitermode", String.valueOf(fitermode));
                    offset += 2;

                    //compatmode 字段
                    int compatmode = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    tmpRow.addParam("compatmode", String.valueOf(compatmode));
                    offset += 2;

                    //v1hostlivetime 字段
                    int v1hostlivetime = Integer.parseInt(portDataStrbuf.substring(offset, offset + 8), 16);
                    tmpRow.addParam("v1hostlivetime", String.valueOf(v1hostlivetime));
                    offset += 8;

                    //v2hostlivetime 字段
                    int v2hostlivetime = Integer.parseInt(portDataStrbuf.substring(offset, offset + 8), 16);
                    tmpRow.addParam("v2hostlivetime", String.valueOf(v2hostlivetime));
                    offset += 8;

                    //srciptimer 字段
                    int srciptimer = Integer.parseInt(portDataStrbuf.substring(offset, offset + 8), 16);
                    tmpRow.addParam("srciptimer", String.valueOf(srciptimer));
                    offset += 8;

                    //srcipsrc 字段
                    int srcipsrc = Integer.parseInt(portDataStrbuf.substring(offset, offset + 2), 16);
                    tmpRow.addParam("srcipsrc", String.valueOf(srcipsrc));
                    offset += 2;

                    // A fresh RowParams is built on each iteration, but it is kept only when the
                    // record was present in portData.
                    tmpRowParamList.add(tmpRow);
                }
            }
        }

        // After the rows are replaced, the output has one row per port record. A snooping row with
        // portNum 0 or an empty portData contributes no rows.
        bp.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++) {
            bp.addRowParams((RowParams) tmpRowParamList.get(i));
        }

    }

    /**
     * 按端口类型查询端口名称，每类只查询一次
     *
     * @param portType 端口类型
     * @param serviceIndex 业务索引
     */
    private void queryPortName(int portType, String serviceIndex) {
        // Each flag is set before its query runs, so a query that fails, for example on a
        // definitions parse error, is not retried by this instance. Any portType other than UNI
        // goes down the NNI path.
        if (UNI == portType) {
            if (!queryUNI) {
                queryUNI = true;
                getUniPortName(serviceIndex);
            }
        } else {
            if (!queryNNI) {
                queryNNI = true;
                getNniPortName(serviceIndex);
            }
        }

    }

    /**
     * 查询UNI端口名称
     *
     * @param serviceIndex 业务索引
     */
    private void getUniPortName(String serviceIndex) {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        // definitions is parsed lazily once and shared with getNniPortName. If parsing fails, the
        // method logs the error and returns, leaving the UNI map empty.
        if (null == definitions) {
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } catch (Exception ex) {
                TELogFactory.getNormalLogger().error("getOperation fail!", ex);
                return;
            }
        }


        //协议指令执行,执行结果保存在uniPortList中
        ArrayList uniPortList = new ArrayList();
        // One request is added for each service type the NE supports, ELAN first and then ETREE.
        // Both use the same command and differ only in servType, and each asks with vuniId 0.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_ELAN")) {
            //获取operation
            Operation elanOper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");
            if (null != elanOper) {
                Input elanInput = elanOper.getInput();
                elanInput.setPartValue("servType", ELAN);
                elanInput.setPartValue("servIndex", serviceIndex + "");
                elanInput.setPartValue("vuniId", "0");
                // The clone is what gets sent and filled with outputs, so the operation held in
                // definitions stays a reusable template for the ETREE request and for later calls.
                uniPortList.add(elanOper.clone());
            }
        }
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_ETREE")) {
            //获取operation
            Operation etreeOper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");
            if (null != etreeOper) {
                Input etreeInput = etreeOper.getInput();
                etreeInput.setPartValue("servType", ETREE);
                etreeInput.setPartValue("servIndex", serviceIndex + "");
                etreeInput.setPartValue("vuniId", "0");
                uniPortList.add(etreeOper.clone());
            }
        }
        // sendCommand fills in the outputs of every operation in the list. When neither attribute
        // is supported, the list is empty and no names are cached.
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());

        int ksize = uniPortList.size();
        for (int k = 0; k < ksize; k++) {
            Operation tmpOper = (Operation) uniPortList.get(k);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                // Only outputs whose first fault code is 0 produce a name; the rest are skipped.
                if (Integer.valueOf(output.getFault()[0].getCode()).intValue() == 0) {
                    int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int boardType = configurationData.getBoardType(neid, slotid);
                    String boardName = configurationData.getBoardTypeName(neid, boardType);
                    StringBuffer portAllName = new StringBuffer();

                    // A slot of 0xffff drops the slot and board prefix. Otherwise, slot 3 with
                    // board name B, subslot 255 and port name P gives "3-B-P".
                    if (0xffff != slotid) {
                        portAllName.append(slotid).append("-").append(boardName).append("-");
                    }

                    int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                    // Subslot 255 is treated as no subcard, so no subslot segment is added.
                    if (INVALID_SUBSLOT != subslotid) {
                        int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                        String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                        portAllName.append(subslotid).append("-").append(subboardName).append("-");
                    }
                    int port = Integer.parseInt(output.getPartValue("port"));
                    String portName = configurationData.getPortName(neid, slotid, boardType, port);
                    portAllName.append(portName);

                    //tagNum字段不为0 展示与标签相关的信息
                    int tagNum = Integer.parseInt(output.getPartValue("tagNum"));
                    if (0 != tagNum) {
                        String tagIds = output.getPartValue("tagIds");
                        // tagIds holds eight hex characters per tag. For example,
                        // "0000001400000015" gives 20 and 21, which is appended as "[20-21]".
                        int tagidLen = 8;
                        StringBuffer buf = new StringBuffer();
                        int vlanLen = tagIds.length();
                        for (int z = 0; z < vlanLen; z += tagidLen) {
                            int tagID = Integer.parseInt(tagIds.substring(z, z + tagidLen), 16);
                            buf.append(tagID).append(',');
                        }

                        // The trailing comma is cut off before the list is compacted into ranges.
                        String tagidStr = buf.delete(buf.length() - 1, buf.length()).toString();
                        tagidStr = "[" + parseEncapsValueList(tagidStr) + "]";
                        portAllName.append(tagidStr);
                    }

                    //获取vuniid
                    String vuniId = output.getPartValue("vuniId");
                    // Names are keyed by vuniId. If an ETREE output has the same id as an ELAN
                    // output, it overwrites the earlier name.
                    uniPortNameMap.put(Integer.valueOf(vuniId), portAllName.toString());
                }
            }
        }

        uniPortList.clear();
    }

    /**
     * 分析业务管理状态显示中以逗号隔开的封装值列表,如20,30,50,51,60,70,71转为20,30,50-51,60,70-71
     *
     * @param str 以逗号隔开的封装值列表
     * @return 格式化后的封装值列表
     */
    private String parseEncapsValueList(String str) {
        // The method parses the values, sorts them numerically and collapses runs of consecutive
        // numbers. For example, "5,3,4,9" sorts to 3,4,5,9 and comes out as "3-5,9".
        String[] parts = str.split(",");
        int[] intArray = new int[parts.length];
        int len = parts.length;
        for (int j = 0; j < len; j++) {
            intArray[j] = Integer.parseInt(parts[j]);
        }
        // 先对数组排序
        Arrays.sort(intArray);
        // 转为正常的字符串以逗号隔开的形式
        ArrayList encapsValues = new ArrayList();
        int count = parts.length;
        for (int j = 0; j < count; j++) {
            encapsValues.add(intArray[j] + "");
        }
        // 生成格式化后的字符串
        String result = "";
        // 有2个或以上的封装值需要格式化
        if (encapsValues.size() >= 2) {
            Iterator it = encapsValues.iterator();
            int curNum = Integer.parseInt((String) it.next());
            // curNum marks the start of the current run and offset counts how far the run extends
            // past it. The run's last value is therefore curNum+offset.
            int offset = 0;
            String s = curNum + "";
            StringBuffer builder = new StringBuffer(s);
            while (it.hasNext()) {
                int nextNum = Integer.parseInt((String) it.next());
                // 不连续
                if (nextNum != (curNum + offset + 1)) {
                    // 非第一个
                    if (offset != 0) {
                        builder.append("-").append(curNum + offset);
                        builder.append(",").append(nextNum);
                    }
                    // 第一个
                    else {
                        builder.append(",").append(nextNum);
                    }
                    // offset归零，并重置curNum
                    offset = 0;
                    curNum = nextNum;
                }
                // 连续
                else {
                    offset++;
                }
            }
            // A run that is still open when the input ends gets closed here; without this step a
            // trailing run such as 70,71 would appear only as "70".
            if (offset > 0) {
                builder.append("-").append(curNum + offset);
            }
            result = builder.toString();
        }
        // 1个封装值，直接设置就好了
        else if (encapsValues.size() == 1) {
            result = encapsValues.get(0).toString();
        }
        return result;
    }

    /**
     * 查询NNI端口名称
     *
     * @param serviceIndex 业务索引
     */
    private void getNniPortName(String serviceIndex) {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if (null == definitions) {
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }


        //协议指令执行,执行结果保存在nniPortList中
        ArrayList nniPortList = new ArrayList();
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_ELAN")) {
            //获取operation
            Operation elanOper;
            // ELAN uses the EVNNI_1 command when the NE has that extra attribute, while ETREE
            // always uses EVNNI. Later steps tell the two replies apart by operation name.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING",
                    "ATTR_TE_ATTR_SUPPORT_IGMPV3_EVNNI_1")) {
                elanOper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI_1");
            } else {
                elanOper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
            }
            if (null != elanOper) {
                Input elanInput = elanOper.getInput();
                elanInput.setPartValue("servType", ELAN);
                elanInput.setPartValue("servIndex", serviceIndex + "");
                elanInput.setPartValue("vnniId", "0");
                nniPortList.add(elanOper.clone());
            }
        }
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMPSNOOPING", "TE_ATTR_SUPPORT_IGMPV3_ETREE")) {
            //获取operation
            Operation etreeOper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
            if (null != etreeOper) {
                Input etreeInput = etreeOper.getInput();
                etreeInput.setPartValue("servType", ETREE);
                etreeInput.setPartValue("servIndex", serviceIndex + "");
                etreeInput.setPartValue("vnniId", "0");
                nniPortList.add(etreeOper.clone());
            }
        }
        TENECommMgr.getInstance().sendCommand(neid, nniPortList, getTimeOut());

        int ksize = nniPortList.size();
        for (int k = 0; k < ksize; k++) {
            Operation tmpOper = (Operation) nniPortList.get(k);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                if (Integer.valueOf(output.getFault()[0].getCode()).intValue() == 0) {
                    StringBuffer portAllName = new StringBuffer();

                    //获取vnniid
                    String vnniId = output.getPartValue("vnniId");
                    int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
                    // Carrier type 1 is PW, 3 is PORT and 4 is QinQ. Any other carrier type leaves
                    // the name as an empty string, which is still stored under its vnniId.
                    if (PW == carrierType) {
                        long pwIndex;
                        // EVNNI_1 replies carry the PW or QinQ index in param3, whereas EVNNI
                        // replies carry it in port.
                        if (tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI_1")) {
                            pwIndex = Long.parseLong(output.getPartValue("param3"));
                        } else {
                            pwIndex = Long.parseLong(output.getPartValue("port"));
                        }
                        // Each PW carrier triggers its own separate NE query to turn the index
                        // into a PW ID.
                        String pwID = getPWID(pwIndex);
                        portAllName.append("PW-").append(pwID);
                    }
                    if (QINQ == carrierType) {
                        long QINQIndex;
                        if (tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI_1")) {
                            QINQIndex = Long.parseLong(output.getPartValue("param3"));
                        } else {
                            QINQIndex = Long.parseLong(output.getPartValue("port"));
                        }
                        portAllName.append("QinQ-").append(QINQIndex);
                    }
                    if (PORT == carrierType) {
                        // Unlike the UNI path, the PORT carrier always includes the slot and board
                        // prefix, with no check for slot 0xffff.
                        int slotid = Integer.parseInt(output.getPartValue("slotid"));
                        int boardType = configurationData.getBoardType(neid, slotid);
                        String boardName = configurationData.getBoardTypeName(neid, boardType);
                        portAllName.append(slotid).append("-").append(boardName).append("-");

                        int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                        if (INVALID_SUBSLOT != subslotid) {
                            int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                            String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                            portAllName.append(subslotid).append("-").append(subboardName).append("-");
                        }
                        int port = Integer.parseInt(output.getPartValue("port"));
                        String portName = configurationData.getPortName(neid, slotid, boardType, port);
                        portAllName.append(portName);
                    }

                    nniPortNameMap.put(Integer.valueOf(vnniId), portAllName.toString());
                }
            }
        }
        nniPortList.clear();
    }

    /**
     * 根据PW索引查询PW ID
     *
     * @param pwIndex PW索引
     * @return PW ID，查询失败时为空字符串
     */
    private String getPWID(long pwIndex) {
        String pwID = "";

        List pwIDList = new ArrayList();
        // The operation comes from the factory rather than from definitions. If it cannot be
        // obtained, the method returns an empty string.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        if (null == oper) {
            return pwID;
        }
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());

        // Only one cloned operation was sent, so the reply is read from element 0.
        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        // The value of the last output wins, and fault codes are not checked here. With no outputs
        // at all, the result stays an empty string.
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            pwID = output.getPartValue("pwID");
        }

        return pwID;
    }
}
