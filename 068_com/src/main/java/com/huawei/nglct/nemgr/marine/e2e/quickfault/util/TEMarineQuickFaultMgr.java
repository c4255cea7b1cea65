/*
 * Converts quick-fault monitor groups and heartbeat monitor groups between ASN message objects and
 * PO objects, and builds localized log strings for them. The ASN side carries numeric fields as
 * BigInteger and names as byte arrays, while the PO side uses int and String. Conversion narrows
 * with intValue in one direction and widens with BigInteger.valueOf in the other, and names are
 * decoded or encoded with the platform default charset. The list converters hand each element to
 * the single-object converters. Log strings take their labels from a per-language ini resource
 * that getTEResourceUtil locates from the current system language.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.util;

import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineHBQuickFaultMonGrpList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultMonGrpList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineHBQuickFaultMonGrpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultMonGrpPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * <p>
 * 功能详细描述：快速故障监视组管理类
 */
public class TEMarineQuickFaultMgr {

    /**
     * Lazily created singleton. The class holds no other fields, so the instance carries no state
     * between calls.
     */
    private static TEMarineQuickFaultMgr instance = null;

    /**
     * 构造函数
     */
    private TEMarineQuickFaultMgr() {
    }

    /**
     * 单例模式
     * 
     * @return 单例对象
     */
    public synchronized static TEMarineQuickFaultMgr getInstance() {
        if (null == instance) {
            instance = new TEMarineQuickFaultMgr();
        }
        return instance;
    }

    /**
     * 
     * 【函数功能】获取快速故障资源文件 【参数说明】无
     * 
     * @return 【返回值】快速故障资源文件
     */
    public TEResourceUtil getTEResourceUtil() {
        // With a language value of en and a separator of /, the path ends in
        // quickfault/quickfault_en.ini, with the marine directory and RESOURCE_PROFILE_PATH in
        // front of it.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("quickfault")
                .append(File.separator).append("quickfault").append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The resource is looked up again on every call, so each log string resolves the file
        // anew.
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        return res;
    }

    /**
     * 将Asn层的监视组列表转换为TEMarineQuickFaultMonGrpPO列表
     */
    public List<TEMarineQuickFaultMonGrpPO> createMonGrpListFromAsn(AsnMarineQuickFaultMonGrpList monGrpAsnList) {
        // The list is presized to the input size, and an empty input gives an empty list. Each
        // element is cast to AsnMarineQuickFaultMonGrp, so an element of another type throws
        // ClassCastException.
        List<TEMarineQuickFaultMonGrpPO> monGrpPOList = new ArrayList<TEMarineQuickFaultMonGrpPO>(monGrpAsnList.size());
        for (Object element : monGrpAsnList) {
            monGrpPOList.add(createMonGrpFromAsn((AsnMarineQuickFaultMonGrp) element));
        }
        return monGrpPOList;
    }

    /**
     * 将Asn层的监视组信息转换为PO层对象
     */
    public TEMarineQuickFaultMonGrpPO createMonGrpFromAsn(AsnMarineQuickFaultMonGrp monGrpAsn) {
        TEMarineQuickFaultMonGrpPO monGrpPO = new TEMarineQuickFaultMonGrpPO();
        // BigInteger.intValue keeps only the low 32 bits, so an out-of-range value wraps silently;
        // for example, 2^32 + 5 becomes 5.
        monGrpPO.setMonGrpID(monGrpAsn.monGrpID.intValue());
        monGrpPO.setSlmNeID(monGrpAsn.slmNeID.intValue());
        monGrpPO.setLineID(monGrpAsn.lineID.intValue());
        monGrpPO.setNeID(monGrpAsn.neID.intValue());
        monGrpPO.setShelfNo(monGrpAsn.shelfNo.intValue());
        monGrpPO.setSlotNo(monGrpAsn.slotNo.intValue());
        monGrpPO.setPortNo(monGrpAsn.portNo.intValue());
        // Names are decoded with the platform default charset. createAsnMonGrpFromPO encodes with
        // getBytes, which uses the same charset, so on the same JVM a round trip keeps names that
        // the charset can represent.
        monGrpPO.setBoardName(new String(monGrpAsn.boardName));
        monGrpPO.setPortName(new String(monGrpAsn.portName));
        return monGrpPO;
    }

    /**
     * 将PO层的TEMarineQuickFaultMonGrpPO集合转成Asn层列表
     */
    public AsnMarineQuickFaultMonGrpList createAsnMonGrpListFromPO(Collection<TEMarineQuickFaultMonGrpPO> monGrpPOList) {
        AsnMarineQuickFaultMonGrpList monGrpAsnList = new AsnMarineQuickFaultMonGrpList();
        // Elements are added in the collection's iteration order.
        for (TEMarineQuickFaultMonGrpPO monGrpPO : monGrpPOList) {
            monGrpAsnList.add(createAsnMonGrpFromPO(monGrpPO));
        }
        return monGrpAsnList;
    }

    /**
     * 将PO层的TEMarineQuickFaultMonGrpPO转成Asn层对象
     */
    public AsnMarineQuickFaultMonGrp createAsnMonGrpFromPO(TEMarineQuickFaultMonGrpPO monGrpPO) {
        AsnMarineQuickFaultMonGrp monGrpAsn = new AsnMarineQuickFaultMonGrp();
        // BigInteger.valueOf widens an int exactly, so the PO-to-ASN direction loses no numeric
        // information.
        monGrpAsn.monGrpID = BigInteger.valueOf(monGrpPO.getMonGrpID());
        monGrpAsn.slmNeID = BigInteger.valueOf(monGrpPO.getSlmNeID());
        monGrpAsn.lineID = BigInteger.valueOf(monGrpPO.getLineID());
        monGrpAsn.neID = BigInteger.valueOf(monGrpPO.getNeID());
        monGrpAsn.shelfNo = BigInteger.valueOf(monGrpPO.getShelfNo());
        monGrpAsn.slotNo = BigInteger.valueOf(monGrpPO.getSlotNo());
        monGrpAsn.portNo = BigInteger.valueOf(monGrpPO.getPortNo());
        // A null board or port name throws NullPointerException here.
        monGrpAsn.boardName = monGrpPO.getBoardName().getBytes();
        monGrpAsn.portName = monGrpPO.getPortName().getBytes();
        return monGrpAsn;
    }

    /**
     * 日志打印函数
     * 
     * @param monGrpPO 【参数说明】要打印的端口组
     */
    public String getMonGrpStr4Log(TEMarineQuickFaultMonGrpPO monGrpPO) {
        // The result takes the form LINE_ID label, colon, board name, the "and" text, fault_port
        // label, colon, port name. Each label is replaced by its localized text. No spaces are
        // added around the "and" text, so any spacing must come from the resource.
        String slmNEInfo = monGrpPO.getBoardName();
        String monitorNEInfo = monGrpPO.getPortName();
        StringBuilder stringBuilder = new StringBuilder();
        TEResourceUtil res = getTEResourceUtil();
        stringBuilder.append(res.getString("LINE_ID")).append(":");
        stringBuilder.append(slmNEInfo);
        stringBuilder.append(res.getString("and"));
        stringBuilder.append(res.getString("fault_port")).append(":");
        stringBuilder.append(monitorNEInfo);
        return stringBuilder.toString();
    }

    /**
     * 将Asn层的心跳监视组列表转换为TEMarineHBQuickFaultMonGrpPO列表
     */
    public List<TEMarineHBQuickFaultMonGrpPO> createHBMonGrpListFromAsn(AsnMarineHBQuickFaultMonGrpList monGrpAsnList) {
        // Same pattern as createMonGrpListFromAsn. Each element must be an
        // AsnMarineHBQuickFaultMonGrp or the cast fails.
        List<TEMarineHBQuickFaultMonGrpPO> monGrpPOList = new ArrayList<TEMarineHBQuickFaultMonGrpPO>(monGrpAsnList.size());
        for (Object element : monGrpAsnList) {
            monGrpPOList.add(createHBMonGrpFromAsn((AsnMarineHBQuickFaultMonGrp) element));
        }
        return monGrpPOList;
    }

    /**
     * 将Asn层的心跳监视组信息转换为PO层对象
     */
    public TEMarineHBQuickFaultMonGrpPO createHBMonGrpFromAsn(AsnMarineHBQuickFaultMonGrp monGrpAsn) {
        TEMarineHBQuickFaultMonGrpPO monGrpPO = new TEMarineHBQuickFaultMonGrpPO();
        // Heartbeat groups carry plan and line-group IDs instead of shelf, slot, port and names.
        // intValue narrows them with the same low-32-bit wrap.
        monGrpPO.setHBMonGrpID(monGrpAsn.hbMonGrpID.intValue());
        monGrpPO.setSlmNeID(monGrpAsn.slmNeID.intValue());
        monGrpPO.setLineID(monGrpAsn.lineID.intValue());
        monGrpPO.setNeID(monGrpAsn.neID.intValue());
        monGrpPO.setPlanID(monGrpAsn.planID.intValue());
        monGrpPO.setLineGroupID(monGrpAsn.lineGroupID.intValue());
        return monGrpPO;
    }

    /**
     * 将PO层的TEMarineHBQuickFaultMonGrpPO转成Asn层对象
     */
    public AsnMarineHBQuickFaultMonGrp createAsnHBMonGrpFromPO(TEMarineHBQuickFaultMonGrpPO monGrpPO) {
        AsnMarineHBQuickFaultMonGrp monGrpAsn = new AsnMarineHBQuickFaultMonGrp();
        // Widening is exact here as well, so every int field survives the conversion unchanged.
        monGrpAsn.hbMonGrpID = BigInteger.valueOf(monGrpPO.getHBMonGrpID());
        monGrpAsn.slmNeID = BigInteger.valueOf(monGrpPO.getSlmNeID());
        monGrpAsn.lineID = BigInteger.valueOf(monGrpPO.getLineID());
        monGrpAsn.neID = BigInteger.valueOf(monGrpPO.getNeID());
        monGrpAsn.planID = BigInteger.valueOf(monGrpPO.getPlanID());
        monGrpAsn.lineGroupID = BigInteger.valueOf(monGrpPO.getLineGroupID());
        return monGrpAsn;
    }

    /**
     * 日志打印函数
     * 
     * @param monGrpPO 【参数说明】要打印的心跳监视组
     */
    public String getHBMonGrpStr4Log(TEMarineHBQuickFaultMonGrpPO monGrpPO) {
        // Uses the same labels as getMonGrpStr4Log, but prints the numeric line ID and NE ID
        // rather than board and port names.
        TEResourceUtil res = getTEResourceUtil();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(res.getString("LINE_ID")).append(":");
        stringBuilder.append(monGrpPO.getLineID());
        stringBuilder.append(res.getString("and"));
        stringBuilder.append(res.getString("fault_port")).append(":");
        stringBuilder.append(monGrpPO.getNeID());
        return stringBuilder.toString();
    }

    /**
     * 
     * 功能描述：获取网元的名称
     */
    private String getSlmName(String name) {
        // Reads funcdesres_<language>.ini through TEResourceUtil.getInstance, directly under
        // RESOURCE_PROFILE_PATH with no marine prefix, unlike the quick-fault resource above.
        StringBuffer filePath = new StringBuffer();
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres")
                .append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res4dev = TEResourceUtil.getInstance(filePath.toString());
        String value = res4dev.getString(name);
        return value;
    }

}
