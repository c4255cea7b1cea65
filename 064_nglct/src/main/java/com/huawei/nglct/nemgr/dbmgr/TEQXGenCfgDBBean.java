/*
 * Bridges QX protocol operations and the configuration database for one network element.
 * processQxOperationFromDB answers get, set and delete requests from stored values, and
 * processQxOperationToDB stores the results of operations the device has already answered. Both
 * entry points first put the NE id and the operation's mapping into fields that every handler
 * reads, so they must run before any handler. Input parts become a TEGenCfgOperObject through
 * getGencfgObject, which subclasses may expand into several objects. Subclasses fill in the three
 * abstract DB hooks and may override the two convert hooks to control where and in what form
 * values are stored.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

public abstract class TEQXGenCfgDBBean implements TENEQxDbMgrInterface {
    protected int neID = -1;

    private QxOperationGencfgMapping genCfgMapping = null;

    private Logger logger = TELogFactory.getNormalLogger();

    /**
     * Result codes for which handleGetOperationToDB deletes the stored attributes of the queried
     * object instead of saving values.
     */
    public static final List<Integer> errs = Arrays.asList(38720, 38722, 38671, 38737, 38664, 57901, 37898, 57383, 41677, 57936);

    /**
     * Returns null when nothing is stored; handleGetOperationFromDB then falls back to the
     * attribute's default.
     */
    abstract protected String queryAttrValueFromDB(TEGenCfgOperObject operObj, String attrName);

    /**
     * Returns 0 on success; any other value is copied into an output fault code or logged by the
     * callers.
     */
    abstract protected int setAttrValueToDB(TEGenCfgOperObject operObj, String attrName, String attrValue);

    abstract protected int delAttrValueToDB(TEGenCfgOperObject operObj, String attrName);

    /**
     * Hook applied to every value put into a reply part, including defaults and null values; the
     * base returns the value unchanged.
     */
    protected String convertPartValue(TEGenCfgOperObject operObj, String attrValue) {
        // DB==>qx,根据查询的属性设置修改值
        return attrValue;
    }

    /**
     * Hook applied to every value before it is written to the database; the base returns it
     * unchanged.
     */
    protected String convertDBValue(TEGenCfgOperObject operObj, String attrValue) {
        // qx==>DB,根据输入参数设置修改值
        return attrValue;
    }
    
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        neID = ne.getNEID();
        genCfgMapping = mapping.getQxGencfgMapping();
        // Operate types other than get, set and del are ignored, and the operation is left
        // untouched.
        if (genCfgMapping.getOperateType().equals(TEQXGenCfgDBMgr.OPERATE_TYPE_GET)) {
            handleGetOperationFromDB(oper);
        } else if (genCfgMapping.getOperateType().equals(TEQXGenCfgDBMgr.OPERATE_TYPE_SET)) {
            handleSetOperationFromDB(oper);
        } else if (genCfgMapping.getOperateType().equals(TEQXGenCfgDBMgr.OPERATE_TYPE_DELETE)) {
            handleDelOperationFromDB(oper);
        }
    }

    /**
     * 将操作结果保存到数据库中
     *
     * @param oper 从EMS收到的协议内容
     */
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // 初始化成员变量信息
        neID = ne.getNEID();
        genCfgMapping = mapping.getQxGencfgMapping();
        // Only get and set results are stored; delete results are ignored on this path.
        if (genCfgMapping.getOperateType().equals(TEQXGenCfgDBMgr.OPERATE_TYPE_GET)) {
            // 获取数据
            handleGetOperationToDB(oper);
        } else if (genCfgMapping.getOperateType().equals(TEQXGenCfgDBMgr.OPERATE_TYPE_SET)) {
            // 设置数据
            handleSetOperationToDB(oper);
        }
    }

    /**
     * 从数据库中获取相关配置项
     */
    protected void handleGetOperationFromDB(Operation oper) {
        // 获取输入参数=>DB的参数
        TEGenCfgOperObject genObj = getGencfgObject(oper.getInput().getPart(), genCfgMapping);

        // 根据槽位或者函数LevelId展开运算对象
        List<TEGenCfgOperObject> portList = expendOperObject(genObj, genCfgMapping);

        // Writes into the first fault of the first existing output, so the request must already
        // carry one.
        if (portList.isEmpty()) {
            // 失败，设置子节点输出异常
            oper.getOutput(0).getFault(0).setCode(String.valueOf(1090594587));
            return;
        }

        // Existing outputs are dropped so that the reply holds one output per expanded object.
        oper.clearOutput();
        // 重复操作
        for (int i = 0, len = portList.size(); i < len; i++) {
            TEGenCfgOperObject operObj = portList.get(i);
            // 页面参数QXPart
            Output output = createOperOutput(operObj, genCfgMapping);

            // 获取每项具体的属性
            List<QxOperationParam> attrList = genCfgMapping.getAttrList();
            for (int j = 0, attrCount = attrList.size(); j < attrCount; j++) {
                QxOperationParam qxParam = attrList.get(j);
                // An attribute with no DB name but with a default exists only in the protocol; its
                // default is returned and the database is not read.
                if (qxParam.getDbAttrName() == null && qxParam.getDefaultValue() != null) {
                    // qx协议独有字段
                    output.addPart(
                        createPart(qxParam.getQxName(), convertPartValue(operObj, qxParam.getDefaultValue())));
                } else {
                    // 数据库表值
                    String attrValue = queryAttrValueFromDB(operObj, qxParam.getDbAttrName());
                    // A missing stored value that has a default is answered with the default and
                    // also written back, so later reads find it. If that write fails, its result
                    // code goes into the output fault, but the default is still returned.
                    if (attrValue == null) {
                        // 可能没有默认值
                        if (qxParam.getDefaultValue() != null) {
                            // 放默认值到查询结果
                            attrValue = qxParam.getDefaultValue();

                            // 设置默认值到设备
                            int result = setAttrValueToDB(operObj, qxParam.getDbAttrName(), attrValue);
                            if (result != 0) {
                                // Each failure overwrites the code, so the last failing attribute
                                // decides the output's fault code.
                                output.getFault(0).setCode(String.valueOf(result));
                                logger.error("handleGetOperationFromDB"
                                    + " Save GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + ";result=" + result);
                            }
                        } else {
                            // 没有值直接赋异常
                            if (output.getFault().length > 0) {
                                // Without a default, the output gets this code, and the part is
                                // still added below with a null value passed through
                                // convertPartValue.
                                output.getFault(0).setCode(String.valueOf(1090777617));
                            } else {
                                Fault fault = new Fault();
                                fault.setCode(String.valueOf(1090777617));
                                output.addFault(fault);
                            }
                        }
                    }
                    // qx名称和DB值
                    output.addPart(createPart(qxParam.getQxName(), convertPartValue(operObj, attrValue)));
                }
            }

            // 多个记录则多个返回值
            oper.addOutput(output);
        }
    }

    protected void handleSetOperationFromDB(Operation oper) {
        TEGenCfgOperObject genObj = getGencfgObject(oper.getInput().getPart(), genCfgMapping);

        List<QxOperationParam> attrList = genCfgMapping.getAttrList();
        // 先赋予输出Code成功,然后进行具体业务
        oper.getOutput(0).getFault(0).setCode(String.valueOf(0));

        // Success is set first and any failed attribute overwrites it, so a later failure replaces
        // an earlier one while the loop still writes the remaining attributes.
        for (int i = 0, len = attrList.size(); i < len; i++) {
            QxOperationParam qxParam = attrList.get(i);
            // A value missing from the input reaches setAttrValueToDB as null after
            // convertDBValue; the NE bean rejects that with -1.
            String attrValue = oper.getInput().getPartValue(qxParam.getQxName());
            // 保存数据
            int result = setAttrValueToDB(genObj, qxParam.getDbAttrName(), convertDBValue(genObj, attrValue));
            if (result != 0) {
                oper.getOutput(0).getFault(0).setCode(String.valueOf(result));
                logger.error("handleSetOperationFromDB"
                    + " Save GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + ";result=" + result);
            }
        }
    }

    protected void handleDelOperationFromDB(Operation oper) {
        TEGenCfgOperObject genObj = getGencfgObject(oper.getInput().getPart(), genCfgMapping);
        // 删除多个子项的数据
        List<QxOperationParam> attrList = genCfgMapping.getAttrList();
        // 先赋予输出Code成功,然后进行具体业务
        oper.getOutput(0).getFault(0).setCode(String.valueOf(0));

        // Deletes each mapped attribute of the single object built from the input, with no
        // expansion; the last failing code wins.
        for (int i = 0, len = attrList.size(); i < len; i++) {
            QxOperationParam qxParam = attrList.get(i);
            int result = delAttrValueToDB(genObj, qxParam.getDbAttrName());
            if (result != 0) {
                oper.getOutput(0).getFault(0).setCode(String.valueOf(result));
                logger.error("handleDeleteOperationFromDB"
                    + " GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + ";result=" + result);
            }
        }
    }

    /**
     * 保存查询信息到数据库中
     * 
     */
    protected void handleGetOperationToDB(Operation oper) {
        // 重复操作
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            Output output = oper.getOutput(i);
            // Only the first fault of each output decides whether it is stored.
            String errorCode = output.getFault(0).getCode();
            // For a successful output, the object key is read from that output's own parts, so
            // each output is stored under the slot, port and path it reports.
            if (errorCode != null && errorCode.equals(String.valueOf(0))) {
                // 仅处理成功的返回参数
                // 获取输入参数=>DB的参数
                TEGenCfgOperObject genObj = getGencfgObject(output.getPart(), genCfgMapping);
                // 获取每项具体的属性
                List<QxOperationParam> attrList = genCfgMapping.getAttrList();
                for (int j = 0, attrCount = attrList.size(); j < attrCount; j++) {
                    QxOperationParam qxParam = attrList.get(j);
                    Part attrPart = output.getPart(qxParam.getQxName());
                    if (attrPart != null && attrPart.getValue() != null) {
                        // DB值信息
                        String partValue = attrPart.getValue();
                        // 不同类型数据的特殊处理
                        if ("string".equalsIgnoreCase(qxParam.getType()) || "var".equals(qxParam.getType())) {
                            // String and var values are passed through replaceSpecialStr and
                            // trimmed; the type test ignores case for string but is exact for var.
                            partValue = IOStreamConvertor.replaceSpecialStr(partValue).trim();
                        }
                        if ("int".equalsIgnoreCase(qxParam.getType())) {
                            // Device values are turned into signed 16-bit text; see
                            // getIntValueFromUnint.
                            partValue = getIntValueFromUnint(partValue);
                        }
                        // 保存数据
                        int result = setAttrValueToDB(genObj, qxParam.getDbAttrName(), convertDBValue(genObj, partValue));
                        // Failures here are only logged, and the output's fault code is not
                        // changed.
                        if (result != 0) {
                            logger.error("handleGetOperationToDB"
                                + " Save GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + " dbvalue ="
                                + convertDBValue(genObj, attrPart.getValue()) + ";result=" + result);
                        }
                    }
                }
            }else {
                // A null or non-numeric code makes Integer.valueOf throw; the catch below logs it
                // and the output is skipped.
                try {
                    // 查询对象无效时删除数据库中的对应信息
                    if( errs.contains(Integer.valueOf(errorCode))) {
                        // 获取输入参数=>DB的参数
                        TEGenCfgOperObject genObj = getGencfgObject(oper.getInput().getPart(), genCfgMapping);        
                    	// For a code in errs, the object is built from the request input, not the
                    	// output, and every mapped attribute is deleted. A failed delete puts its
                    	// code into the first output.
                    	List<QxOperationParam> attrList = genCfgMapping.getAttrList();
                        for (int j = 0, attrCount = attrList.size(); j < attrCount; j++) {
                            QxOperationParam qxParam = attrList.get(j);
                            int result = delAttrValueToDB(genObj, qxParam.getDbAttrName());
                            if (result != 0) {
                                oper.getOutput(0).getFault(0).setCode(String.valueOf(result));
                                logger.error("handleDeleteOperationFromDB"
                                    + " GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + ";result=" + result);
                            }
                        }
                    }
                } catch (Exception e) {
                    logger.error("handleDeleteOperationFromDB GenCfg DBBean fail!", e);
                }
            }
        }
    }

    /**
     * 保存设置信息到数据库中
     * 
     */
    protected void handleSetOperationToDB(Operation oper) {
        // 重复操作
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            Output output = oper.getOutput(i);
            String errorCode = output.getFault(0).getCode();
            // Unlike the get path, both the object key and the values come from the request input,
            // so each successful output writes the same values again.
            if (errorCode != null && errorCode.equals(String.valueOf(0))) {
                // 仅处理成功的返回参数
                // 获取输入参数=>DB的参数
                TEGenCfgOperObject genObj = getGencfgObject(oper.getInput().getPart(), genCfgMapping);

                // 获取每项具体的属性
                List<QxOperationParam> attrList = genCfgMapping.getAttrList();
                for (int j = 0, attrCount = attrList.size(); j < attrCount; j++) {
                    QxOperationParam qxParam = attrList.get(j);
                    Part attrPart = oper.getInput().getPart(qxParam.getQxName());
                    if (attrPart != null && attrPart.getValue() != null) {
                        // DB值信息
                        String partValue = attrPart.getValue();
                        // 不同类型数据的特殊处理
                        if ("string".equalsIgnoreCase(qxParam.getType()) || "var".equals(qxParam.getType())) {
                            // No int conversion is done here; only string and var values are
                            // cleaned and trimmed.
                            partValue = IOStreamConvertor.replaceSpecialStr(partValue).trim();
                        }
                        // 保存数据
                        int result = setAttrValueToDB(genObj, qxParam.getDbAttrName(), convertDBValue(genObj, partValue));
                        if (result != 0) {
                            logger.error("handleGetOperationToDB"
                                + " Save GenCfg DBBean fail! DBName=" + qxParam.getDbAttrName() + ";result=" + result);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each reply output starts with one fault whose code is 0; handlers overwrite it on failure
     * and subclasses append key parts.
     */
    public Output createOperOutput(TEGenCfgOperObject operObj, QxOperationGencfgMapping qxMapping) {
        Output output = new Output();

        // 默认获取成功
        Fault fault = new Fault();
        fault.setCode(String.valueOf(0));
        output.addFault(fault);

        return output;
    }

    /**
     * 根据槽位或者LevelId等属性展开运算对象
     * 
     * @param genObj
     * @param genCfgMapping
     * @return
     */
    protected List<TEGenCfgOperObject> expendOperObject(TEGenCfgOperObject genObj,
            QxOperationGencfgMapping genCfgMapping) {
        // 按槽位或者LevelId展开运算对象
        List<TEGenCfgOperObject> portList = new ArrayList<TEGenCfgOperObject>();
        // By default there is no expansion, only the request object itself.
        portList.add(genObj);
        return portList;
    }

    /**
     * Keys the mapping does not name, or that are missing or empty in the parts, are left as
     * TEGenCfgOperObject sets them. A non-numeric value throws NumberFormatException from
     * Integer.parseInt.
     */
    public TEGenCfgOperObject getGencfgObject(Part[] parts, QxOperationGencfgMapping qxMapping) {
        TEGenCfgOperObject gencfgObj = new TEGenCfgOperObject();
        gencfgObj.setObjectType(qxMapping.getObjectType());

        // qxMapping 中QX协议比数据库更精细
        String qxSlotName = qxMapping.getOperQXName(TEQXGenCfgDBMgr.OPER_DB_SLOTID);
        if (qxSlotName != null && !qxSlotName.isEmpty()) {
            String slot = getPartValue(parts, qxSlotName);
            if (slot != null && !slot.isEmpty()) {
                gencfgObj.setSlotId(Integer.parseInt(slot));
            } else {
                // EMS的外层槽位名称ifslotid
                slot = getPartValue(parts, "ifslotid");
                // The ifslotid part is tried only when the mapping names a slot part and that part
                // is absent or empty.
                if (slot != null && !slot.isEmpty()) {
                    gencfgObj.setSlotId(Integer.parseInt(slot));
                }
            }
        }

        String qxPortName = qxMapping.getOperQXName(TEQXGenCfgDBMgr.OPER_DB_PORT);
        if (qxPortName != null && !qxPortName.isEmpty()) {
            String port = getPartValue(parts, qxPortName);
            if (port != null && !port.isEmpty()) {
                gencfgObj.setPort(Integer.parseInt(port));
            }
        }

        String qxPathName = qxMapping.getOperQXName(TEQXGenCfgDBMgr.OPER_DB_PATH);
        if (qxPathName != null && !qxPathName.isEmpty()) {
            String path = getPartValue(parts, qxPathName);
            if (path != null && !path.isEmpty()) {
                gencfgObj.setPath(Integer.parseInt(path));
            }
        }
        return gencfgObj;
    }

    public String getPartValue(Part[] parts, String name) {
        String result = null;
        for (int i = 0, len = parts.length; i < len; i++) {
            // Names are compared trimmed and ignoring case; the first match wins, and null is
            // returned when none matches.
            if (parts[i].getName().trim().equalsIgnoreCase(name.trim())) {
                result = parts[i].getValue();
                break;
            }
        }
        return result;
    }

    protected Part createPart(String name, String value) {
        Part part = new Part();
        part.setType("");
        part.setName(name);
        part.setValue(value);
        return part;
    }

    /**
     * Keeps only the low 16 bits as a signed short: "65535" becomes int 65535, then short -1,
     * giving "-1"; "32768" gives "-32768", and "100" stays "100". Text that is not an integer
     * throws NumberFormatException from the BigInteger constructor.
     */
    private static String getIntValueFromUnint(String uint) {
        int temp = new BigInteger(uint).intValue();
        short value = (short) temp;
        return String.valueOf(value);
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }
}
