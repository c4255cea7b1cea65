/*
 * Holds the static description of one board type: its identity, flags packed into
 * addibleBoardType, and lists of board-level function blocks, static function blocks, static and
 * dynamic ports, cross-connect and alarm variables. The setters turn raw records into
 * TEPortProperty and TEFunBlockProperty objects, looking up each port's function blocks through
 * TEPortDescription and each block's type through TEFuncBlockDescription. The getters then merge
 * these lists, for example board and port function blocks, or search them for a port by number or
 * AID prefix. Lists are returned by reference except where a method builds a new one.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.nelist.model.TEFunBlockID;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEStaticFBCount;

import java.util.ArrayList;

/**
 * setPortList, setFunctionBlockList and setStaticFunblockDataList replace their list, while
 * setSupportedDynPortList, setXCStaticList and addPort append to the current one.
 */
public final class TEBoardTypeProperty {
    /**
     * 单板类型
     */
    private int boardType = -1;
    /**
     * 是否是DWDM相关单板
     */
    private boolean isWDMBoardType = false;
    /**
     * WDM单板的功能
     */
    private int wdmFunType = 0xff;
    /**
     * 单板类型名
     */
    private String boardTypeName = "";
    /**
     * 单板名
     */
    private String boardName = "";
    /**
     * 单板可占用的槽位数
     */
    private int occupiedSlotNum = 1;
    /**
     * 哪种类型的单扳可安装到此单板上
     */
    private int addibleBoardType = -1;
    /**
     * 支持的功能模块列表
     */
    private ArrayList funBlockPropertyList = new ArrayList();

    /**
     * 支持的静态功能模块列表
     */
    private ArrayList staticFunBlockPropertyList = new ArrayList();// TEStaticFBCount

    /**
     * 可安装端口信息
     */
    private ArrayList portPropertyList = new ArrayList();// TEPortProperty

    /**
     * 动态端口信息
     */
    private ArrayList dynportPropertyList = new ArrayList();// TEPortProperty

    /**
     * 交叉变量列表
     */
    private ArrayList xcStaticList = new ArrayList();

    /**
     * SD,SF告警变量列表
     */
    private ArrayList autoexcList = new ArrayList();

    /**
     * 端口参数列表
     */
    private ArrayList portParaList = null;

    /**
     * 端口激活属性列表
     */
    private ArrayList portExcLevel = null;

    /**
     * 接口单板支持的命令集列表
     */
    public ArrayList supportLevelList = new ArrayList();

    /**
     * 构造函数
     * 
     * @param boardtype int[in] 单板类型
     * @param strBoardTypeName String[in] 名称
     * @param iAddibleBoardType int[in] 哪种类型的单扳可安装到此单板上
     * @param isDWDMBoardType boolean[in] 是否是DWDM单板
     * @param occupiedSlotNum int[in] occupiedSlotNum
     * @param levellist ArrayList[in] 该单板支持的命令级别列表
     */
    public TEBoardTypeProperty(int boardtype, String strBoardTypeName, int iAddibleBoardType,
            boolean isDWDMBoardType, int occupiedSlotNum, ArrayList levellist) {
        // addibleBoardType feeds the bit tests in isProcessBoardType, isIntefaceBoardType,
        // isMutativeBoardType and isSupportDynPortType.
        boardType = boardtype;
        boardTypeName = strBoardTypeName;
        addibleBoardType = iAddibleBoardType;
        isWDMBoardType = isDWDMBoardType;
        this.occupiedSlotNum = occupiedSlotNum;
        // Stores the caller's list itself, so later changes to it show through getLevelList.
        supportLevelList = levellist;
    }

    /**
     * 获取命令级别列表
     * 
     * @return list
     */
    public ArrayList getLevelList() {
        return supportLevelList;
    }

    /**
     * 得到端口列表
     * 
     * @return ArrayList
     */
    public ArrayList getPortPropertyList() {
        return portPropertyList;
    }

    /**
     * 查询改单板额外端口信息
     * 
     * @return ：ArrayList 动态端口列表
     */
    public ArrayList getDynPropertyList() {
        return dynportPropertyList;
    }

    public void setXCStaticList(ArrayList xcStaticList) {
        // Copies the elements into the existing list instead of keeping the argument, so repeated
        // calls accumulate entries.
        this.xcStaticList.addAll(xcStaticList);
    }

    public ArrayList getXCStaticList() {
        return xcStaticList;
    }

    /**
     * Counts individual port numbers, not port records: two records holding four and two port
     * numbers give 6. Dynamic ports are not counted.
     */
    public int getPortNum() {
        int portNum = 0;
        if (portPropertyList != null) {
            for (int i = 0; i < portPropertyList.size(); i++) {
                portNum += ((TEPortProperty)portPropertyList.get(i)).getPortNoList().size();
            }
        }

        return portNum;
    }

    /**
     * 查询改单板上支持的其功能模块列表。
     * 
     * @return ArrayList 其功能模块列表
     */
    public ArrayList getFunBlockPropertyList() {
        // Builds a new list, board-level blocks first and then those of each static port, so
        // callers can change it without touching funBlockPropertyList; static and dynamic-port
        // blocks are not included.
        ArrayList funBlockList = new ArrayList(funBlockPropertyList.size());
        funBlockList.addAll(funBlockPropertyList);
        funBlockList.addAll(getPortFunBlockPropertyList()); // port's FunctionBlock
        return funBlockList;
    }

    /**
     * 获取单板支持的功能模块的类型名称
     * 
     * @return 单板支持的功能模块的类型列表
     */
    public ArrayList getSupportedFunBlockTypeList() {
        // No duplicates are removed, so a type present on the board and on a port, or also as a
        // static block, appears more than once.
        ArrayList allFunBlockList = getFunBlockPropertyList();
        ArrayList typeList = new ArrayList(allFunBlockList.size());
        int size = allFunBlockList.size();
        for (int i = 0; i < size; i++) {
            typeList.add(new Integer(((TEFunBlockProperty)allFunBlockList.get(i))
                    .getFuctionBlockType()));
        }
        // 静态功能模块列表
        int size1 = staticFunBlockPropertyList.size();
        // Static function block types are appended after the types from getFunBlockPropertyList.
        for (int j = 0; j < size1; j++) {
            TEStaticFBCount fbcount = (TEStaticFBCount)staticFunBlockPropertyList.get(j);
            typeList.add(new Integer(fbcount.getFuctionBlockType()));
        }

        return typeList;
    }

    /**
     * 获取单板的功能模块列表
     * 
     * @return ArrayList
     */
    public ArrayList getBoardFunBlockList() {
        // Unlike getFunBlockPropertyList, this returns the stored list itself, without port
        // blocks.
        return funBlockPropertyList;
    }

    /**
     * 查询该单板上各个静态端口上支持的其功能模块列表。
     * 
     * @return ArrayList 其功能模块列表
     */
    public ArrayList getPortFunBlockPropertyList() {
        // Flattens the function block lists of every static port in port order; no static ports
        // gives an empty result.
        ArrayList portFunBlockList = new ArrayList();
        int size = portPropertyList.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty)portPropertyList.get(i);
            portFunBlockList.addAll(portProperty.getFunBlockPropertyList());
        }
        return portFunBlockList;
    }

    /**
     * 查询该单板上各个动态端口上支持的其功能模块列表。
     * 
     * @return ArrayList 其功能模块列表
     */
    public ArrayList getDynPortFunBlockPropertyList() {
        // Same flattening as getPortFunBlockPropertyList, but over the dynamic ports.
        ArrayList dynPortFunBlockList = new ArrayList();
        int size = dynportPropertyList.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty)dynportPropertyList.get(i);
            dynPortFunBlockList.addAll(portProperty.getFunBlockPropertyList());
        }
        return dynPortFunBlockList;
    }

    /**
     * 查询单扳类型
     * 
     * @return int : 单板类型
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * 获取单板的面板类型名
     * 
     * @return String : 面板类型名
     */
    public String getBoardTypeName() {
        return boardTypeName;
    }

    /**
     * 获取单板可占用的槽位数
     * 
     * @return int : 可占用的槽位数
     */
    public int getOccupiedSlotNum() {
        return occupiedSlotNum;
    }

    /**
     * 给端口动态类型属性列表赋值
     * 
     * @param dynPortList : 动态端口列表
     */
    public void setSupportedDynPortList(ArrayList dynPortList) {
        // A null list leaves the current dynamic ports unchanged; otherwise entries are appended
        // to the existing list rather than replacing it.
        if (null == dynPortList) {
            return;
        }
        int size = dynPortList.size();

        TECPAddiblePortRecord portInfo;
        TEPortProperty portProperty;
        ArrayList portFBList;
        for (int i = 0; i < size; i++) {
            portInfo = (TECPAddiblePortRecord)dynPortList.get(i);
            // The property is built with portDynType, while the function-block lookup below uses
            // portType.
            portProperty = new TEPortProperty(portInfo.signalType, portInfo.portDynType,
                    portInfo.m_interface, portInfo.portNoList);
            portFBList = TEPortDescription.getInstance().getPortFBList(portInfo.portType,
                    portInfo.m_interface, true);

            portProperty.setFunBlockPropertyList(portFBList);
            dynportPropertyList.add(portProperty);
        }
    }

    public void setPortParaList(ArrayList portParaList) {
        this.portParaList = portParaList;
    }

    public ArrayList getPortParaList() {
        // Null until setPortParaList is called.
        return portParaList;
    }

    public void setPortExcLevel(ArrayList portExcLevel) {
        this.portExcLevel = portExcLevel;
    }

    public ArrayList getPortExcLevel() {
        // Null until setPortExcLevel is called.
        return portExcLevel;
    }

    /**
     * 给端口类型属性列表赋值
     * 
     * @param installPortList : ArrayList 静态端口列表
     */
    public void setPortList(ArrayList installPortList) {
        // A null argument keeps the previous static ports; otherwise a new list replaces them,
        // dropping ports added earlier through addPort.
        if (installPortList == null) {
            return;
        }
        int size = installPortList.size();
        portPropertyList = new ArrayList(size);

        TEInstallCPPortRecord installCPPortRecord;
        TEPortProperty portProperty;
        ArrayList portFBList;
        for (int i = 0; i < size; i++) {
            installCPPortRecord = (TEInstallCPPortRecord)installPortList.get(i);
            portProperty = new TEPortProperty(installCPPortRecord.signalType,
                    installCPPortRecord.portType, installCPPortRecord.interfaceLevel,
                    installCPPortRecord.portIDList);
            // Usage, AID prefix and offset are copied so getPortProperty(String) can later match
            // on prefix and offset.
            portProperty.setPortUsage(installCPPortRecord.portUsage);
            portProperty.setAidFrefix(installCPPortRecord.aidFrefix);
            portProperty.setPortOffset(installCPPortRecord.portOffset);
            portFBList = TEPortDescription.getInstance().getPortFBList(
                    installCPPortRecord.portType, installCPPortRecord.interfaceLevel, true);

            portProperty.setFunBlockPropertyList(portFBList);
            portProperty.setBelongCPModel(installCPPortRecord.cpMode);
            portPropertyList.add(portProperty);
        }
    }

    /**
     * 添加一个端口属性列表
     * 
     * @param port : TEPortProperty 端口
     */
    public void addPort(TEPortProperty port) {
        // Appends to whichever list setPortList last installed, so a later setPortList call drops
        // this port.
        portPropertyList.add(port);
    }

    /**
     * 给功能模块属性列表赋值
     * 
     * @param containedFunctionBlockList : ArrayList
     */
    public void setFunctionBlockList(ArrayList containedFunctionBlockList) {
        // A null argument keeps the previous list; any other call replaces it, even when no record
        // yields a block.
        if (containedFunctionBlockList == null) {
            return;
        }
        int size = containedFunctionBlockList.size();
        funBlockPropertyList = new ArrayList(size);
        TESDContianMOCount moCountRecord;
        ArrayList ttpIDList;
        for (int i = 0; i < size; i++) {
            moCountRecord = (TESDContianMOCount)containedFunctionBlockList.get(i);
            // Null records and records with a count of zero or less are skipped.
            if (moCountRecord != null && moCountRecord.moCount > 0) {
                ttpIDList = new ArrayList(moCountRecord.moCount);
                // IDs are numbered from 1: a count of 3 gives TEFunBlockID(1, 0), (2, 0) and (3,
                // 0).
                for (int j = 0; j < moCountRecord.moCount; j++) {
                    ttpIDList.add(new TEFunBlockID((j + 1), 0));
                }
                int fbType = TEFuncBlockDescription.getInstance().getFBTypeClassName(
                        moCountRecord.moName);

                // A lookup result of 255 drops the record; otherwise the type is also written back
                // into the caller's record.
                if (255 != fbType) {
                    moCountRecord.setFBType(fbType);
                    TEFunBlockProperty funblockproperty = new TEFunBlockProperty(
                            moCountRecord.fbType, ttpIDList);
                    funBlockPropertyList.add(funblockproperty);
                }
            }
        }
    }

    /**
     * 给静态功能模块属性列表赋值
     * 
     * @param fbDataList : ArrayList 功能模块类型列表
     */
    public void setStaticFunblockDataList(ArrayList fbDataList) {
        // A null or empty list keeps the previous static blocks; otherwise each type gets its own
        // TEStaticFBCount with count 1, and duplicates in the input stay duplicates.
        if (fbDataList != null && fbDataList.size() > 0) {
            int size = fbDataList.size();
            staticFunBlockPropertyList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                int fbType = ((Integer)fbDataList.get(i)).intValue();
                TEStaticFBCount fbcount = new TEStaticFBCount(fbType, 1);
                staticFunBlockPropertyList.add(fbcount);
            }
        }
    }

    /**
     * 查询WDM单板的功能
     * 
     * @return int WDM单板的功能
     */
    public int getBoardWDMFunType() {
        // Stays 0xff until setBoardWDMFunType is called.
        return wdmFunType;
    }

    /**
     * 设置WDM单板的功能
     * 
     * @param wdmfuntype : int WDM单板的功能
     */
    public void setBoardWDMFunType(int wdmfuntype) {
        wdmFunType = wdmfuntype;
    }

    /**
     * 设置单板名字
     * 
     * @param boardName : String[in] 名字
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * 查询单板名字 ：String
     * 
     * @return ：String 单板名字
     */
    public String getBoardName() {
        // Empty until setBoardName is called; the constructor sets only boardTypeName.
        return boardName;
    }

    /**
     * 查询此单扳类型是否支持可变接口板
     * 
     * @return boolean : 是否支持可变接口板
     */
    public boolean isMutativeBoardType() {
        // The flags are independent bits of addibleBoardType: a value of 0x0A makes this and
        // isIntefaceBoardType true but isProcessBoardType false.
        return (addibleBoardType & 0x08) != 0;
    }

    /**
     * 查询此单扳类型是否是接口板
     * 
     * @return boolean : 是否是接口板
     */
    public boolean isIntefaceBoardType() {
        return ((addibleBoardType & 0x02) != 0);
    }

    /**
     * 查询此单扳类型是否是处理板
     * 
     * @return boolean : 是否是处理板
     */
    public boolean isProcessBoardType() {
        return ((addibleBoardType & 0x01) != 0);
    }

    /**
     * 查询此单扳类型是否是支持动态端口类型
     * 
     * @return boolean : 是否支持动态端口类型
     */
    public boolean isSupportDynPortType() {
        return ((addibleBoardType & 0x20) != 0);
    }

    /**
     * 此板是否是WDM相关板
     * 
     * @return boolean : 是否是WDM相关板
     */
    public boolean isDWDMBoardType() {
        return isWDMBoardType;
    }

    /**
     * 查询端口号为portNo的静态端口的静态端口信息
     * 
     * @param portNo : int[in] 端口号
     * @return ：TEPortProperty 找到的端口信息
     */
    public TEPortProperty getPortProperty(int portNo) {
        // Returns the first static port whose number list contains portNo, or null; the int is
        // boxed so contains compares Integer values.
        int size = portPropertyList.size();
        TEPortProperty tmpPort;
        for (int i = 0; i < size; i++) {
            tmpPort = (TEPortProperty)portPropertyList.get(i);
            if (tmpPort.getPortNoList().contains(new Integer(portNo))) {
                return tmpPort;
            }
        }
        return null;
    }

    /**
     * 查询AID前缀为aidFrefix的静态端口信息
     * 
     * @param aidFrefix : String[in] AID前缀
     * @return ：TEPortProperty 找到的端口信息，未找到时为null
     */
    public TEPortProperty getPortProperty(String aidFrefix) {
        int size;
        TEPortProperty tmpPort;
        // For this board type only a port with a nonzero offset can match, and the first such one
        // in list order wins.
        if (boardType == 60010) {
            size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                tmpPort = (TEPortProperty)portPropertyList.get(i);
                // 存在单板中AID前缀相同，而PortOffset不同，所以进一步判断
                if (tmpPort.getAidFreFix().equals(aidFrefix) && tmpPort.getPortOffset() != 0) {
                    return tmpPort;
                }
            }
        } else {
            size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                tmpPort = (TEPortProperty)portPropertyList.get(i);
                // Other board types return the first static port with an equal prefix; dynamic
                // ports are never searched.
                if (tmpPort.getAidFreFix().equals(aidFrefix)) {
                    return tmpPort;
                }
            }
        }
        return null;
    }

    /**
     * @param autoexcList ArrayList to autoexcList
     */
    public void setAutoexcList(ArrayList autoexcList) {
        // Keeps the caller's list itself, unlike setXCStaticList, which copies elements.
        this.autoexcList = autoexcList;
    }

    /**
     * 获得autoexcList
     * 
     * @return the autoexcList
     */
    public ArrayList getAutoexcList() {
        return autoexcList;
    }

}
