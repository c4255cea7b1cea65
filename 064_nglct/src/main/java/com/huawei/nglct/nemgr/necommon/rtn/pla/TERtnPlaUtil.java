/*
 * Helpers for the RTN PLA feature. They build input data for NE queries of PLA groups, SePla
 * slaves and standby ports, pick the command code from NE type, shelf type or special attributes,
 * and run the query. Each query looks up the subfunction for the NE first and then the general
 * one, and returns null when neither exists; any exception instead yields a result with empty
 * business data and the message for error 1090646019. decodeSlaveObjs and getPortString turn raw
 * slave and master fields into comma-separated slot-port text. Capability checks read special
 * attributes, and constructPlaFdnID builds the byte form of a PLA group FDN.
 */
package com.huawei.nglct.nemgr.necommon.rtn.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.List;

/**
 * RTN设备PLA功能使用的工具类、静态量
 * 
 * 
 */
public class TERtnPlaUtil
{
    /**
     * 从WNP侧查询PLA成组信息
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP = 0x2142C1;


    /**
     * 905从WNP侧查询PLA成组信息
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_EXT = 0x214436;
    
    /**
     * 查询SeplaSlave列表命令码
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_SLAVE = 0x2149D3;

    /**
     * Slave端口信息查询
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO = 0x2142CC;

    /**
     * Slave端口信息查询
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO_EXT = 0x214438;
    
    /**
     * 905从WNP侧查询PLA成组信息扩展版本(查询NBNE信息)
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO_NEW = 0x214627;

    /**
     * SePlaSlave类型的成组对象类型
     */
    public static final String PLA_GROUP_TYPE_SEPLA_SLAVE = "6";

    /**
     * SDB  Slave类型的成组对象类型,8i版本
     */
    private static final String PLA_GROUP_TYPE_SDB_SLAVE_GENERATION_2 = "8";
    
    /**
     * SDB  Slave类型的成组对象类型 ,9i版本
     */
    private static final String PLA_GROUP_TYPE_SDB_SLAVE_GENERATION_3 = "10";
    
    
    /**
     * Slave Info长度
     */
    private static final int SLAVE_INFO_LENGTH = 8;

    /**
     * 从从端口列表中解析出每一个端口的slot-port信息，<br/>
     * 
     * @param slaveportnums
     *            端口数
     * @param slavesloidsvar
     *            从端口信息
     * @return 11-1,11-2,11-3,11-4格式的从端口信息
     */
    public static String decodeSlaveObjs(int slaveportnums, String slavesloidsvar)
    {

        StringBuffer sb = new StringBuffer();
        // Entry j covers characters (j-1)*8 to j*8, so slavesloidsvar must hold at least 8 times
        // slaveportnums characters. Characters 0-3 give the slot and 6-7 the port, both read as
        // hex; characters 4-5 are not used. Example: "000B0001" becomes "11-1". A count of 0 or
        // less gives an empty string.
        for (int j = 1; j <= slaveportnums; j++)
        {
            // 把每八位对应一个slave slot和port。
            String eatchRowDate = slavesloidsvar.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
            // 将前四位转为slaveslot
            int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
            // 将后第七八位转为slaveport
            int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
            sb.append(slavesloid).append("-").append(slaveport);

            // The comma goes only between entries, so the result never ends with one.
            if (j < slaveportnums)
            {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * 主端口列表格式化
     * 
     * @param slotids
     *            主槽位列表
     * @param portids
     *            主端口列表
     * @return 格式化后的"槽位--端口"格式、逗号分隔的主端口列表
     */
    public static String getPortString(String slotids, String portids)
    {
        // 数据格式为b,c
        String[] masterslotidArr = slotids.split(",");
        // Entries are paired by index, so portids needs at least as many comma-separated entries
        // as slotids.
        String[] masterportidArr = portids.split(",");
        String masterportString = "";
        StringBuilder masterportSb = new StringBuilder("");
        for (int k = 0; k < masterslotidArr.length; k++)
        {
            // Example: slotids "1,2" and portids "3-0,4-1" give "1--3,2--4"; only the part before
            // "-" in each port entry is kept, and slot and port are joined by a double dash.
            int tmpMasterslot = Integer.parseInt(masterslotidArr[k]);
            // 端口列表逗号分隔
            String[] tmpMasterportPath = masterportidArr[k].split("-");
            // 端口查询内容 b-a,取主机端口
            int tmpMasterport = Integer.parseInt(tmpMasterportPath[0]);
            masterportSb.append(tmpMasterslot).append('-').append('-').append(tmpMasterport).append(',');
        }
        // 最后一个为逗号
        if (masterportSb.length() > 0)
        {
            // Removes the comma that the loop leaves after the last entry.
            masterportString = masterportSb.substring(0, masterportSb.length() - 1);
        }
        return masterportString;
    }

    /**
     * 取出SlaveSlot部分
     * 
     * @param arr
     *            slaveslotid
     * @return 前4位字符
     */
    private static String convertSlaveSlot(String arr)
    {
        // Callers pass a single 8-character entry, so both slices fit.
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /**
     * 取出SlavePort部分
     * 
     * @param arr
     *            slaveslotid
     * @return 第7、8位字符
     */
    private static String convertSlavePort(String arr)
    {
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }

    /**
     * 构造WNP侧的PLA查询参数数据
     * 
     * @param neID
     *            网元ID
     */
    private static Datainterface createInputData(int neID)
    {
        // A single row with the NE id and ggroupid "0"; queryPLAData sends it.
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row = new RowParams();

        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", "0");

        bussiness.addRowParams(row);

        return inputData;
    }
    
    /**
     * 构造WNP侧的SePla Slave查询参数数据
     * 
     * @param neID
     *            网元ID
     */
    private static Datainterface createSelaSlaveInputData(int neID)
    {
        // Three rows with the same NE id and ggroupid "0", one for each group type ("6", "8" and
        // "10"), so a single query covers all three slave kinds.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row;
        
        row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", "0");
        row.addParam("ggrouptype", PLA_GROUP_TYPE_SEPLA_SLAVE);
        bussiness.addRowParams(row);
        
        row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", "0");
        row.addParam("ggrouptype", PLA_GROUP_TYPE_SDB_SLAVE_GENERATION_2);
        bussiness.addRowParams(row);
        
        row = new RowParams();
        row.addParam("neid", String.valueOf(neID));
        row.addParam("ggroupid", "0");
        row.addParam("ggrouptype", PLA_GROUP_TYPE_SDB_SLAVE_GENERATION_3);
        bussiness.addRowParams(row);
        
        return inputData;
    }

    /**
     * 查询当前NE上的自主PLA信息<br/>
     * 
     * @param neID
     *            查询的网元ID
     * @return 查询到的数据，找不到子功能时返回null
     */
    public static Datainterface queryPLAData(int neID)
    {
        Datainterface allData = null;
        int sfid = 0;
        try
        {
            // 查询PLA数据
            sfid = TECMDCODE_RTN_QUERY_PLA_GROUP;
            TENE neObjMgr = TENEListMgr.getInstance().getNE(neID);
            int shelfType = neObjMgr.getShelfType();
            // The EXT command is used only when the NE type is 95 and the shelf type is 18; all
            // other NEs use the basic group query.
            if (95 == neObjMgr.getNEType() && shelfType == 18)
            {
                sfid = TECMDCODE_RTN_QUERY_PLA_GROUP_EXT;
            }
            // The NE-specific subfunction is tried first and the general one second. When both are
            // missing, null is returned, so callers must handle null as well as error results.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // 强制从NE上读取数据
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, createInputData(neID),
                    memeryData, null, null, 1);
        }
        catch (Exception e)
        {
            // 如果此处出现异常，则直接做失败处理
            allData = new Datainterface();
            // On any exception the caller still gets a non-null result, with empty business data
            // and the message for error 1090646019.
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }

    /**
     * 查询当前RTN设备NE上的SEPLA中SLAVE信息<br/>
     * 
     * @param neID
     *            查询的网元ID
     * @return 查询到的数据，找不到子功能时返回null
     */
    public static Datainterface querySalveSEPLAData(int neID)
    {
        Datainterface allData = null;
        int sfid = 0;
        try
        {
            // 查询SePla Slave数据
            sfid = TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_SLAVE;
            // Uses the same two-step lookup as queryPLAData, but with one fixed command code and
            // no shelf check.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            // 强制从NE上读取数据
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, createSelaSlaveInputData(neID),
                    memeryData, null, null, 1);
        }
        catch (Exception e)
        {
            // 如果此处出现异常，则直接做失败处理
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }
    

    /**
     * 获取备用端口列表信息
     * 
     * @param neID
     *            网元ID
     * @param ggroupID
     *            成组ID
     * @param cascadetype
     *            成组对象类型，大于0时才下发
     * @return 返回结果
     */
    public static Datainterface getStandbyPortList(int neID, int ggroupID, int cascadetype)
    {

        // 网元是否支持成组对象类型
        boolean isSupportCascadeType = TESpecialAttrMgr.getInstance().isNESupport(neID,
                "TE_FUNC_PLA", "PLA_SUPPORT_CASCADETYPE");

        // 网元是否支持智能方式
        boolean isSupportSmartMode = TESpecialAttrMgr.getInstance().isNESupport(neID,
                "TE_FUNC_PLA", "PLA_SUPPORT_SMART_MODE");

        Datainterface allData = null;
        int err = 0;
        try
        {
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rowParam = new RowParams();
            bus.addRowParams(rowParam);

            Param p = null;
            p = new Param("neid", String.valueOf(neID));
            rowParam.addParam(p);
            p = new Param("ggroupid", String.valueOf(ggroupID));
            rowParam.addParam(p);
            // 主备端口
            if (cascadetype > 0)
            {
                // cascadetype is added only when it is positive; 0 or a negative value leaves it
                // out of the row.
                p = new Param("cascadetype", String.valueOf(cascadetype));
                rowParam.addParam(p);
            }
            // 查询SlaveInfo
            int sfid = TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO;
            // Smart mode takes precedence: an NE that supports both uses the EXT command, and only
            // an NE without smart mode but with cascade type uses the NEW one.
            if (isSupportSmartMode)
            {
                sfid = TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO_EXT;
            }
            else if (isSupportCascadeType)
            {
                sfid = TECMDCODE_RTN_QUERY_PLA_SLAVEPORTINFO_NEW;
            }
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    return null;
                }
            }
            // The bean class comes from the subfunction's class mapping, or TENEExplorerBean when
            // no mapping is set. It is created by reflection through its no-argument constructor;
            // a missing class or a failed cast lands in the catch block.
            TENEMgrInterface neMgrBean = null;
            if (null == subFunc.getClassMapping())
            {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
            if (null != neMgrBean)
            {
                // Memory data, user and IP address are all passed as null.
                allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            }
        }
        catch (Exception e)
        {
            // 如果此处出现异常，则直接做失败处理
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }


    /**
     * 判断是否为RTN9051C网元
     * 
     * @param neid
     *            网元ID
     * @return true 为RTN9051C网元，false 为其他网元
     */
    public static boolean isRtn9051C(int neid)
    {
        // Only NEs that have this attribute are checked further; the NE's shelf type is compared
        // with each attribute value parsed as a decimal integer, and the first match returns true.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA",
                "RTN_ATTR_NOT_SUPPORT_PLA_905_SHELF_QX"))
        {
            TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
            // An NE that is not in the list is logged and reported as false.
            if (null == neObjMgr)
            {
                TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
                return false;
            }
            int shelfType = neObjMgr.getShelfType();
            List<String> supporTypes = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                    "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_NOT_SUPPORT_PLA_905_SHELF_QX");
            for (String type : supporTypes)
            {
                int supportType = Integer.parseInt(type);
                if (supportType == shelfType)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断RTN网元是否支持PLA功能
     * 
     * @param neid 网元ID
     * @return true：支持，false:不支持
     */
    public static boolean isSupportPLA(int neid)
    {
        // True only when the NE has the RTN_ATTR_SUPPORT_PLA attribute; isSupportEPLA checks the
        // EPLA attribute the same way.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_PLA");
    }

    /**
     * 判断RTN网元是否支持EPLA功能
     * 
     * @param neid 网元ID
     * @return true：支持，false:不支持
     */
    public static boolean isSupportEPLA(int neid)
    {
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_EPLA");
    }
    
    /**
     * 输入组Id，构造组的id的fdn对象
     * 
     * @param neID 网元ID
     * @param plaID PLA组ID
     * @return byte[] 转化后的byte数组
     */
    public static byte[] constructPlaFdnID(int neID, int plaID) {
        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        // The logical port part is built from the fixed values 16 and 65568 plus the group ID, and
        // is appended after the NE part.
        int portDomain = 16;
        String fdn = FDNUtil.buildFDNValue(new String[] { String.valueOf(portDomain), "65568",String.valueOf(plaID)});
        builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
        return convertToBytes(builder.getValue());
    }
    
    /**
     * 将字符串转换成byte[]
     * 
     * @param strObj 待转换的字符串
     * @return byte 转化后的byte数组
     */
    public static byte[]convertToBytes(String strObj)
    {
        if(null == strObj)
            return null;
        
        // getBytes without a charset uses the platform default; a null string returns null.
        return strObj.getBytes();
    }

}
