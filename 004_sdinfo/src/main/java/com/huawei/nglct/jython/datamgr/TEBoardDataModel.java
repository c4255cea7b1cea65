/*
 * Collects the configuration data found for one board type and then either loads it into shared
 * in-memory managers or writes it out as XML. Four stores are kept, all keyed by IDs: function
 * descriptions, generated-configuration attributes with their port/path records, value-range
 * conditions, and one board support-function object. The add methods fill or merge these stores.
 * After that, updateToWeblctMemory pushes each store to its singleton manager under cpType, and
 * writeToXmlFile prints each non-empty store as its own package element. Both read the stores as
 * they are when called, so every add must come first.
 */
package com.huawei.nglct.jython.datamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.datamgr.TEPNPConfigUtil;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortModeCondition;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.configmodel.TESpecailAttr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.datamgr.TEBoardSpecialAttrDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortPathAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import gnu.trove.list.array.TIntArrayList;

public class TEBoardDataModel {
    /**
     * Board type used as the key for every singleton manager, and resolved to a type name for the
     * XML file name and attributes.
     */
    private int cpType = 0;

    /**
     * Function descriptions keyed by function ID. The first object stored for an ID is kept, and
     * later additions are merged into its lists.
     */
    private Map<Integer, TEFunctionDescrib> functionDescribMap = new ConcurrentHashMap<>();

    /**
     * Attribute ID mapped to its port/path records. An empty set still marks the attribute as
     * supported; it just produces no port items.
     */
    private Map<String, Set<TEGenCfgPortPathAttribute>> genCfgAttributeMap = new ConcurrentHashMap<>();

    /**
     * Value-range conditions per attribute name. For non-empty names, a condition equal to one
     * already in the list is not added again.
     */
    private Map<String, List<AttrValueRangeConditions>> valueRangeMap = new ConcurrentHashMap<>();

    /**
     * The first support-function object added is stored by reference, and later objects are merged
     * into it, so the caller's first object is modified.
     */
    private TEPNPBDSupportFunObj funObj = null;

    public TEBoardDataModel(int cpType) {
        this.cpType = cpType;
    }

    /**
     * Each step reads only its own store, so these four pushes do not depend on one another.
     */
    public void updateToWeblctMemory() {
        updateGenAttributeToWeblctMemory(cpType);
        updateFunDescribToWeblctMemory(cpType);
        updateAttrValueRangeToWeblctMemory(cpType);
        updateBDSupportFunToWeblctMemory(cpType);
    }


    public void writeToXmlFile() {
        // The file is named after the board type's defined name plus ".xml". It is opened relative
        // to the working directory and replaced if it exists.
        String cpTypeName = TECircuitPackDescription.getInstance().getTypeDefineName(cpType);
        String fileName = cpTypeName + ".xml";
        FileOutputStream out = null;
        PrintStream os = null;
        try {
            out = new FileOutputStream(new File(fileName));
            // Up to four package elements are printed back to back with no single root element. A
            // section is left out when its store is empty, so the file can end up with no content
            // at all.
            os = new PrintStream(out);
            //写入功能描述XML文件
            writeFunctionDescribToxmlFile(os, cpTypeName);
            //写入属性值域XML文件
            writeAttriValueRangeToxmlFile(os, cpTypeName);
            //写入生成配置XML文件
            writeGenAttributeToxmlFile(os, cpTypeName);
            // 写入板卡属性XML文件
            writeBDSupportFunToxmlFile(os, cpTypeName);
            os.flush();
            os.close();
            out.close();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("failed to write xml file: " + fileName);
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("failed to close stream", e);
            }
        }
    }

    /**
     * A new ID stores the given object itself. For a known ID, each of the three incoming lists is
     * appended to the stored one unless the stored list already contains every element. The check
     * is all-or-nothing, so a partly overlapping list is appended whole.
     */
    public void addBoardConfigModelAttr(int funcID, TEFunctionDescrib funDescrib) {
        if (!this.functionDescribMap.containsKey(funcID)) {
            this.functionDescribMap.put(funcID, funDescrib);
        } else {
            TEFunctionDescrib funResult = this.functionDescribMap.get(funcID);
            List<TESpecailAttr> supportAttrList = funResult.getSupportSpecailAttrList();
            List<TESpecailAttr> notSupportAttrList = funResult.getNotSupportSpecailAttrList();
            List<TESpecialAttrDescrip> attrDescripList = funResult.getAttrDescripList();

            if (!funDescrib.getSupportSpecailAttrList().isEmpty() && !supportAttrList.containsAll(funDescrib.getSupportSpecailAttrList())) {
                supportAttrList.addAll(funDescrib.getSupportSpecailAttrList());
            }

            if (!funDescrib.getNotSupportSpecailAttrList().isEmpty() && !notSupportAttrList.containsAll(funDescrib.getNotSupportSpecailAttrList())) {
                notSupportAttrList.addAll(funDescrib.getNotSupportSpecailAttrList());
            }

            if (!funDescrib.getAttrDescripList().isEmpty() && !attrDescripList.containsAll(funDescrib.getAttrDescripList())) {
                attrDescripList.addAll(funDescrib.getAttrDescripList());
            }
        }
    }

    /**
     * Registers the attribute with an empty set only if it is absent, so records already added for
     * that ID are kept.
     */
    public void addSupportGenCfgAttri(String attrID) {
        if (!this.genCfgAttributeMap.containsKey(attrID)) {
            Set<TEGenCfgPortPathAttribute> portPatAttriList = new HashSet<>();
            this.genCfgAttributeMap.put(attrID, portPatAttriList);
        }
    }

    public void addSupportGenCfgAttriPortPath(String attrID, TEGenCfgPortPathAttribute portPathAttr) {
        // Creates the set on first use, so records can be added without a prior
        // addSupportGenCfgAttri call.
        Set<TEGenCfgPortPathAttribute> portPatAttriList = genCfgAttributeMap.get(attrID);
        if (portPatAttriList == null) {
            portPatAttriList = new HashSet<>();
            genCfgAttributeMap.put(attrID, portPatAttriList);
        }

        // Duplicates collapse only as far as the record type's equals and hashCode allow. Any
        // exception raised while adding is logged, and the record is dropped.
        try{
            portPatAttriList.add(portPathAttr);
        }catch (Exception e){
            TELogFactory.getNormalLogger().error("failed to add portPathAttr: ", e);
        }
    }

    public void addPnpBDSupportFun(TEPNPBDSupportFunObj funObj) {
        // The first object is kept as is. For later objects, function IDs not yet supported are
        // appended, and every special-function entry is passed on to addSpecialFun.
        TEPNPBDSupportFunObj bdFunObj = this.funObj;
        if (null == bdFunObj) {
            this.funObj = funObj;
        } else {
            for (Integer funId : funObj.getSupportFunIdList()) {
                if (!bdFunObj.isSupportFunId(funId)) {
                    bdFunObj.addSupportFunId(funId);
                }
            }
            Map<Integer, String> specialFunMap = funObj.getSpecialFunMap();
            if (null != specialFunMap && !specialFunMap.isEmpty()) {
                Set<Map.Entry<Integer, String>> funSet = specialFunMap.entrySet();
                for (Map.Entry<Integer, String> funEn : funSet) {
                    bdFunObj.addSpecialFun(funEn.getKey(), funEn.getValue());
                }
            }
        }
    }

    /**
     * 添加属性到XML内存
     */
    public void addAttriValueRange(String attrName, AttrValueRangeConditions rageCon) {
        // A fresh single-element list is built up front but is used only when the name is empty or
        // has no list yet.
        ArrayList<AttrValueRangeConditions> rangeList = new ArrayList<>();
        rangeList.add(rageCon);
        // For an empty name, the stored list is replaced instead of extended, so only the latest
        // condition is kept under that key.
        if (StringUtils.isEmpty(attrName)) {
            valueRangeMap.put(attrName, rangeList);
        } else if (null == valueRangeMap.get(attrName)) {
            valueRangeMap.put(attrName, rangeList);
        } else {
            // Equal conditions are skipped, so adding the same condition twice leaves one entry.
            if (!valueRangeMap.get(attrName).contains(rageCon)) {
                valueRangeMap.get(attrName).add(rageCon);
            }
        }

    }

    /**
     * 追加生成配置属性数据
     */
    private void updateGenAttributeToWeblctMemory(int cpType) {
        // 添加数据 *********************************************************
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance()
                .getGenCfgMode(cpType);
        // With no model registered for the type, a new model is created and handed to
        // fillGencfgData before the attributes are added to it.
        if (null == genCfgModel) {
            genCfgModel = new TEGenCfgModel();
            TEGenCfgDataMgr.getInstance().fillGencfgData(cpType, genCfgModel);
        }

        // 遍历
        Set<Map.Entry<String, Set<TEGenCfgPortPathAttribute>>> entrySet = this.genCfgAttributeMap.entrySet();
        Iterator<Map.Entry<String, Set<TEGenCfgPortPathAttribute>>> iter = entrySet.iterator();

        TEGenCfgAttribute attrObj = null;

        while (iter.hasNext()) {
            Map.Entry<String, Set<TEGenCfgPortPathAttribute>> entry = iter.next();
            String attrID = entry.getKey();
            Set<TEGenCfgPortPathAttribute> portPathAttributeList = entry.getValue();

            // An existing attribute node with this ID is reused; otherwise a node is created and
            // added to the model as supported.
            attrObj = genCfgModel.getAttrFromId(attrID);
            if (null == attrObj) {
                // 新建生成配置属性节点
                attrObj = new TEGenCfgAttribute();
                attrObj.setAttrId(attrID);
                genCfgModel.addSupportAttr(attrObj);
            }

            // The records are expanded into one port attribute per port and path pair. The pairs
            // are sorted and then passed to uniqueAddPortList, which merges them into the node.
            Set<TEGenCfgPortAttribute> portAttriSet = getGenCfgPortAttributeSet(portPathAttributeList);

            // 将数据添加到属性下面
            ArrayList<TEGenCfgPortAttribute> portAttrList = new ArrayList<>();
            portAttrList.addAll(portAttriSet);
            Collections.sort(portAttrList);

            attrObj.uniqueAddPortList(portAttrList);
        }
    }

    /**
     * 更新功能描述数据到Memory
     */
    private void updateFunDescribToWeblctMemory(int cpType) {
        // Each function description is registered under the pair of board type and function ID.
        Set<Map.Entry<Integer, TEFunctionDescrib>> entrySet = functionDescribMap.entrySet();
        Iterator<Map.Entry<Integer, TEFunctionDescrib>> iter = entrySet.iterator();
        TEFunctionDescrib funDescrib = null;
        int funcID = 0;
        while (iter.hasNext()) {
            Map.Entry<Integer, TEFunctionDescrib> entry = iter.next();
            funcID = entry.getKey();
            funDescrib = entry.getValue();
            //添加单板配置描述信息
            TEBoardSpecialAttrDataMgr.getInstance().addBoardConfigModel(cpType, funcID, funDescrib);
        }
    }

    /**
     * 更新XmlMemory中的属性值域配置到Memory
     */
    private void updateAttrValueRangeToWeblctMemory(int cpType) {
        // Every condition in every list is registered separately, keyed by attribute ID alone.
        Set<Map.Entry<String, List<AttrValueRangeConditions>>> entrySet = valueRangeMap.entrySet();
        Iterator<Map.Entry<String, List<AttrValueRangeConditions>>> iter = entrySet.iterator();
        List<AttrValueRangeConditions> attrValueRangeList = null;
        String attrID = "";
        while (iter.hasNext()) {
            Map.Entry<String, List<AttrValueRangeConditions>> entry = iter.next();
            attrID = entry.getKey();
            attrValueRangeList = entry.getValue();
            for (AttrValueRangeConditions rageCon : attrValueRangeList) {
                //添加值域控制属性到内存数据
                TEGnlAttrMgr.getInstance().addValueRangeConditions(attrID, rageCon);
            }
        }
    }

    private void updateBDSupportFunToWeblctMemory(int cpType) {
        // Nothing is pushed when no support-function object was ever added.
        if (null == this.funObj) {
            return;
        }
        TEPNPBDCfgDataMgr.getInstance().addPnpBDSupportFun(cpType, this.funObj);
    }

    /**
     * 获取生成配置portAttribute列表
     */
    private Set<TEGenCfgPortAttribute> getGenCfgPortAttributeSet(Set<TEGenCfgPortPathAttribute> portPathAttributeList) {
        // The result is a set, so equal pairs coming from different records collapse into one.
        Set<TEGenCfgPortAttribute> portAttriSet = new HashSet<>();

        for (TEGenCfgPortPathAttribute portPathAttr : portPathAttributeList) {
            String attrId = portPathAttr.getAttrId();
            int fbType = portPathAttr.getFbtype();
            List<Integer> portList = portPathAttr.getPortList();
            List<Integer> pathList = portPathAttr.getPathList();
            TEGenCfgPortAttribute portObj = null;
            // Each record yields ports × paths items. For example, ports [1,2] with paths [3,4]
            // give (1,3),(1,4),(2,3),(2,4).
            for (int portId : portList) {
                // An empty path list gets 1 added to the record's own list. So ports [1,2] give
                // (1,1) and (2,1), and the record keeps [1] afterwards. A record with no ports
                // leaves its path list untouched.
                if (pathList.isEmpty()) {
                    pathList.add(1);  //path列表为空时，path默认取为1
                }
                for (int pathID : pathList) {
                    portObj = new TEGenCfgPortAttribute();
                    portObj.setPort(portId);
                    portObj.setAttrId(attrId);
                    portObj.setFbtype(fbType);
                    portObj.setPath(pathID);
                    portAttriSet.add(portObj);
                }
            }
        }

        return portAttriSet;
    }

    /**
     * 生成生成配置属性XML数据
     */
    private void writeGenAttributeToxmlFile(PrintStream os, String cpTypeName) {
        // The whole gencfg_interpreter package is left out when no attribute was registered.
        if (TEPNPConfigUtil.isEmpty(this.genCfgAttributeMap)) {
            return;
        }

        os.println("<package interpreter=\"gencfg_interpreter\">");
        String outStr = "   <define cpType=\"" + cpTypeName + "\">";
        os.println(outStr);
        // Every registered attribute ID is listed in brackets, including IDs that have no port
        // records.
        for (String attrID: genCfgAttributeMap.keySet()) {
            outStr = "     <support_attr value=\"[" + attrID + "]\"/>";
            os.println(outStr);
        }
        
        // The ne_type value is fixed text and does not depend on cpType.
        outStr = "     <port_attr ne_type=\"OSN8800T32\">";
        os.println(outStr);

        Set<Map.Entry<String, Set<TEGenCfgPortPathAttribute>>> entrySet = this.genCfgAttributeMap.entrySet();
        Iterator<Map.Entry<String, Set<TEGenCfgPortPathAttribute>>> iter = entrySet.iterator();

        while (iter.hasNext()) {
            Map.Entry<String, Set<TEGenCfgPortPathAttribute>> entry = iter.next();
            Set<TEGenCfgPortPathAttribute> portPathAttributeList = entry.getValue();
            // One item is written per raw record, not per expanded pair. The port and path lists
            // are written as given, except where an earlier update has already added the default
            // path.
            for (TEGenCfgPortPathAttribute cfgAttr : portPathAttributeList) {
                int fbType = cfgAttr.getFbtype();
                os.print("         <item attr_id_list=\"");
                os.print(cfgAttr.getAttrId());
                os.print("\" portid_list=\"");
                os.print(TEStringUtils.parseIntegerList(cfgAttr.getPortList()));
                os.print("\"");
                // pathid_list is left out for an empty path list, and fbtype is left out for type
                // 0. Any other fbtype is written as the name returned by getBType.
                if (!cfgAttr.getPathList().isEmpty()) {
                    os.print(" pathid_list=\"");
                    os.print(TEStringUtils.parseIntegerList(cfgAttr.getPathList()));
                    os.print("\"");
                }
                if (fbType != 0) {
                    os.print(" fbtype=\"");
                    os.print(TEPNPConfigUtil.getBType(fbType));
                    os.print("\"");
                }
                os.print("/>");
                os.println();
            }
        }
        os.println("     </port_attr>");

        os.println("   </define>");

        os.println("</package>");
    }

    /**
     * 将单板描述属性写入XML文件
     */
    private void writeFunctionDescribToxmlFile(PrintStream os, String cpTypeName) {
        // Nothing is written when no function description was added.
        if (TEPNPConfigUtil.isEmpty(this.functionDescribMap)) {
            return;
        }

        SDXMLInterpreterMgr sdXMLMgr = SDXMLInterpreterMgr.getInstance();

        os.println("<package interpreter=\"cp_attr_interpreter\">");
        String outStr = "  <support_cptype cptype=\"" + cpTypeName + "\">";
        os.println(outStr);

        Set<Map.Entry<Integer, TEFunctionDescrib>> entrySet = this.functionDescribMap.entrySet();
        Iterator<Map.Entry<Integer, TEFunctionDescrib>> iter = entrySet.iterator();
        TEFunctionDescrib funDescrib = null;
        int funcID = 0;
        while (iter.hasNext()) { //获取（键，值）进行迭代
            Map.Entry<Integer, TEFunctionDescrib> entry = iter.next();
            funcID = entry.getKey(); //返回对应于该项的键
            funDescrib = entry.getValue(); //返回该对应项的值
            // Function IDs are written as the names returned by the interpreter manager, not as
            // numbers.
            os.println("    <support_function functionID=\"" + sdXMLMgr.getCfgModelAttrNameById(Integer.valueOf(funcID)) + "\">");
            writeFunctionAttrItemToxmlFile(os, funDescrib);
            os.println("   </support_function>");
        }
        os.println("  </support_cptype>");
        os.println("</package>");
    }

    /**
     * 将单板模块配置描述属性单独写入XML文件
     */
    private void writeFunctionAttrItemToxmlFile(PrintStream os, TEFunctionDescrib funDescrib) {
        // Each TESpecailAttr holds a list of attribute IDs. Every ID becomes its own bracketed
        // element, supported ones first and then unsupported ones.
        List<TESpecailAttr> supportAttrs = funDescrib.getSupportSpecailAttrList(); //List<TESpecailAttr> supportAttrs包含List<String> attrList
        for (TESpecailAttr attr : supportAttrs) {
            for (String attrID : attr.getAttrList()) {
                os.println("        <support_attribID attrID=\"[" + attrID + "]\"/>");
            }
        }
        List<TESpecailAttr> notSupportAttrs = funDescrib.getNotSupportSpecailAttrList(); //List<TESpecailAttr> notSupportAttrs包含List<String> attrList
        for (TESpecailAttr attr : notSupportAttrs) {
            for (String attrID : attr.getAttrList()) {
                os.println("        <not_support_attribID attrID=\"[" + attrID + "]\"/>");
            }
        }

        // Each special attribute description is written with its name, type and value taken as
        // they are.
        List<TESpecialAttrDescrip> attrDescrips = funDescrib.getAttrDescripList();
        for (TESpecialAttrDescrip attrDescrip : attrDescrips) {
            // 输出属性名称(name)、属性类型(type)和属性值(value)
            os.println("        <attr_descrip attr_id=\"" + attrDescrip.getName() + "\" attr_type=\""
                    + attrDescrip.getType() + "\" attr_value=\"" + attrDescrip.getValue() + "\"/>");
        }
    }


    /**
     * 将XmlMemory中的属性值域配置写入物理XML文件
     */
    private void writeAttriValueRangeToxmlFile(PrintStream os, String cpTypeName) {
        // Nothing is written when no value range was added.
        if (TEPNPConfigUtil.isEmpty(this.valueRangeMap)) {
            return;
        }

        os.println("<package interpreter=\"gencfg_adapt_interpreter\">");
        Set<Map.Entry<String, List<AttrValueRangeConditions>>> entrySet = this.valueRangeMap.entrySet();
        Iterator<Map.Entry<String, List<AttrValueRangeConditions>>> iter = entrySet.iterator();
        List<AttrValueRangeConditions> attrValueRangeList = null;
        String attrID = "";
        while (iter.hasNext()) {
            Map.Entry<String, List<AttrValueRangeConditions>> entry = iter.next();
            attrID = entry.getKey();
            attrValueRangeList = entry.getValue();
            //写入XML
            os.println("    <attr id=\"" + attrID + "\">");
            os.println("        <value_range>");
            for (AttrValueRangeConditions attrRange : attrValueRangeList) {
                writeAttriValueRangeItemToxmlFile(os, cpTypeName, attrRange);
            }
            os.println("        </value_range>");
            os.println("    </attr>");
        }
        os.println("</package>");

    }

    /**
     * 将单个属性值域配置项写入XML文件
     */
    private void writeAttriValueRangeItemToxmlFile(PrintStream os, String cpTypeName, AttrValueRangeConditions attrRange) {
        StringBuilder sb = new StringBuilder();
        sb.append("            <item value=\"");
        // Value type 1 is treated as a bounded range whose first two entries are cast to String.
        // For example, "0" and "100" give value="(0)~(100)". Any other type writes the range
        // object's string form.
        if (attrRange.getValueType() == 1) {
            sb.append("(").append((String) attrRange.getAttrValueRange().get(0))
                    .append(")").append("~");
            sb.append("(").append((String) attrRange.getAttrValueRange().get(1))
                    .append(")").append("\"");
        } else {
            sb.append(attrRange.getAttrValueRange()).append("\"");
        }

        // A default attribute is added only when the default is non-null and non-empty.
        if (attrRange.getDefaultValue() != null && !attrRange.getDefaultValue().isEmpty()) {
            sb.append(" default=\"").append(attrRange.getDefaultValue())
                    .append("\"");
        }

        List<ConditionInterface> conditions = attrRange.getConditions();
        ArrayList<Integer> portList = new ArrayList<>();
        ArrayList<Integer> pathList = new ArrayList<>();
        ArrayList<Integer> boardModeList = new ArrayList<>();
        ArrayList<Integer> portModeList = new ArrayList<>();
        // Conditions are merged by kind. Port and path numbers from every PortAndPathCondition are
        // deduplicated and kept in first-seen order, so ports [1,2] and [2,3] give 1,2,3. Board
        // and port modes keep only numeric strings, without deduplication.
        for (ConditionInterface conditionInterface : conditions) {
            if (conditionInterface instanceof PortAndPathCondition) {
                PortAndPathCondition portPathCond = (PortAndPathCondition) conditionInterface;
                TIntArrayList supportPortList = portPathCond.getSupportPortList();
                for (int i = 0; i < supportPortList.size(); i++) {
                    if (!portList.contains(supportPortList.get(i))) {
                        portList.add(supportPortList.get(i));
                    }
                }
                TIntArrayList supportPathList = portPathCond.getSupportPathList();
                for (int i = 0; i < supportPathList.size(); i++) {
                    if (!pathList.contains(supportPathList.get(i))) {
                        pathList.add(supportPathList.get(i));
                    }
                }
            }
            if (conditionInterface instanceof BoardModeCondition) {
                BoardModeCondition boardModeCondition = (BoardModeCondition) conditionInterface;
                for (String boardMode : boardModeCondition.supportBoardMode) {
                    if (TEStringUtils.isNumeric(boardMode)) {
                        boardModeList.add(Integer.valueOf(boardMode));
                    }
                }
            }
            if (conditionInterface instanceof PortModeCondition) {
                PortModeCondition portModeCondition = (PortModeCondition) conditionInterface;
                for (String portMode : portModeCondition.supportPortMode) {
                    if (TEStringUtils.isNumeric(portMode)) {
                        portModeList.add(Integer.valueOf(portMode));
                    }
                }
            }
        }
        // Each merged list is written only if it is non-empty, wrapped in brackets.
        if (!portList.isEmpty()) {
            sb.append(" port_no_list=\"[").append(TEStringUtils.parseIntegerList(portList)).append("]\"");
        }
        if (!pathList.isEmpty()) {
            sb.append(" path_list=\"[").append(TEStringUtils.parseIntegerList(pathList)).append("]\"");
        }
        if (!boardModeList.isEmpty()) {
            sb.append(" boardmode=\"[").append(TEStringUtils.parseIntegerList(boardModeList)).append("]\"");
        }
        if (!portModeList.isEmpty()) {
            sb.append(" portmode=\"[").append(TEStringUtils.parseIntegerList(portModeList)).append("]\"");
        }
        // Every item carries the board type name in brackets, since the attr element itself has no
        // type.
        sb.append(" cpType=\"[").append(cpTypeName).append("]\"");
        sb.append("/>");

        os.println(sb.toString());
    }

    /**
     * 单板属性写XML文件
     */
    private void writeBDSupportFunToxmlFile(PrintStream os, String cpTypeName) {
        // Nothing is written when no support-function object was added.
        if (null == this.funObj) {
            return;
        }
        TEPNPBDSupportFunObj tePNPBDSupportFunObj = this.funObj;
        StringBuilder funcIdStr = new StringBuilder();
        List<Integer> supportFunIdList = tePNPBDSupportFunObj.getSupportFunIdList();
        funcIdStr.append("[");
        // Supported function IDs are joined with commas inside brackets; for example, [1,2,3] is
        // written as "[1,2,3]", and an empty list as "[]".
        funcIdStr.append(StringUtils.join(supportFunIdList, ","));
        funcIdStr.append("]");
        os.println("<package interpreter=\"function_interpreter\">");
        os.println("    <supportFun cp_type=\"" + cpTypeName + "\" ids=\"" + funcIdStr.toString() + "\">");
        Map<Integer, String> specialFunMap = tePNPBDSupportFunObj.getSpecialFunMap();
        // One specialFun line is written per map entry, with the function ID and its flag text.
        if (null != specialFunMap && !specialFunMap.isEmpty()) {
            Set<Map.Entry<Integer, String>> entrySet = specialFunMap.entrySet();
            for (Map.Entry<Integer, String> entry : entrySet) {
                os.println("        <specialFun funID=\"" + entry.getKey() + "\" flag=\"" + entry.getValue() + "\" />");
            }
        }
        os.println("    </supportFun>");
        os.println("</package>");
    }
}
