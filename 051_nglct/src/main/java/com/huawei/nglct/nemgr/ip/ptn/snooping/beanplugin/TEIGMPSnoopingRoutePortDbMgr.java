/*
 * Turns IGMP snooping route-port request and reply data into TEPtnIGMPSnpRoutePortMOPO lists for
 * the database. getOperSucRouteMOList reads the reply's error code and gathers the rows the reply
 * reports as failed. It then builds the request's port objects through constructRoutePortObj and
 * returns only those that match no failure. constructRoutePortObj reads flat row parameters for
 * create and delete, but for query it hands each row to handleQueryRouteData, which unpacks a
 * packed port record string. The operType passed in must be one of the three ROUTE_ constants so
 * that the right parameter names are read.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnIGMPSnpRoutePortMOPO;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEIGMPSnoopingRoutePortDbMgr {

    /**
     * 日志打印
     */
    public static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 查询动态组播路由操作类型
     */
    public static final int ROUTE_QUERY = 1;

    /**
     * 创建组播路由操作类型
     */
    public static final int ROUTE_CREATE = 2;

    /**
     * 删除组播路由操作类型
     */
    public static final int ROUTE_DELETE = 3;

    /**
     * Router port state that handleQueryRouteData keeps; query records with any other state are
     * dropped.
     */
    private static final int ROUTEPORTSTATE_STATIC = 1;

    /**
     * 构造路由端口实体
     * 
     * @param outputData
     * @param operType
     * @return
     */
    public static List<TEPtnIGMPSnpRoutePortMOPO> constructRoutePortObj(Datainterface outputData,
            int operType) {
        List<TEPtnIGMPSnpRoutePortMOPO> routePortList = new ArrayList<TEPtnIGMPSnpRoutePortMOPO>();
        // With error code 2 nothing is built and an empty list is returned. A null error message
        // skips this check and every row is processed.
        if (outputData.getErrorMessage() != null
                && Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 2) {
            normalLogger.error("operate igmp routemgr:fail and not save data to DB");
            return routePortList;
        }
        TEPtnIGMPSnpRoutePortMOPO routeObj = null;
        // For create and delete each row yields exactly one object; for query a row yields as many
        // objects as it holds static ports, possibly none.
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            routeObj = new TEPtnIGMPSnpRoutePortMOPO();
            if (operType == ROUTE_QUERY) {
                routePortList.addAll(handleQueryRouteData(row));
            }
            else {
                // Create and delete name the interface with different parameters, infID/infType
                // versus portID/portType. Any other non-query operType leaves interface ID and
                // type unset while the remaining fields are still filled.
                if (operType == ROUTE_DELETE) {
                    routeObj.setLogicalInterfaceID(Integer.valueOf(row.getParam("portID").getValue()));
                    routeObj.setLogicalInterfaceType(Integer.valueOf(row.getParam("portType")
                            .getValue()));
                }
                else if (operType == ROUTE_CREATE) {
                    routeObj.setLogicalInterfaceID(Integer.valueOf(row.getParam("infID").getValue()));
                    routeObj.setLogicalInterfaceType(Integer.valueOf(row.getParam("infType")
                            .getValue()));
                }
                // indexID and vlanID must be present and numeric, otherwise parsing throws and the
                // whole call fails with no list returned.
                routeObj.setServiceID(Long.parseLong(row.getParam("indexID").getValue()));
                routeObj.setVlanID(Integer.valueOf(row.getParam("vlanID").getValue()));
                int portState = 0;
                // routerPortState is optional; when it is absent the setter is not called at all.
                if (row.getParam("routerPortState") != null) {
                    portState = Integer.valueOf(row.getParam("routerPortState").getValue());
                    routeObj.setRouterPortState(portState);
                }
                routePortList.add(routeObj);
            }
        }
        return routePortList;
    }

    /**
     * Expands one query reply row into port objects. It reads portNum fixed-size records from the
     * bytes of portData and stamps each one with the row's serviceID and vlanID.
     */
    private static List<TEPtnIGMPSnpRoutePortMOPO> handleQueryRouteData(RowParams rowParams) {
        List<TEPtnIGMPSnpRoutePortMOPO> routePortList = new ArrayList<TEPtnIGMPSnpRoutePortMOPO>();
        TEPtnIGMPSnpRoutePortMOPO portObj = null;

        long serviceID = Long.parseLong(rowParams.getParam("serviceID").getValue());
        int vlanId = Integer.valueOf(rowParams.getParam("vlanID").getValue());
        int portNum = Integer.parseInt(rowParams.getParam("portNum").getValue());
        String portData = rowParams.getParam("portData").getValue();

        // Offsets below count bytes of this array, so portData must hold at least portNum × 24
        // bytes for every record to be read.
        byte[] portDataArray1 = portData.getBytes();

        int arrayIndex = 0;
        int portType = 0;
        int portID = 0;
        int portState = 0;

        // Each record takes 24 bytes: type (2 bytes) at offset 0, interface ID (4) at 2, state (2)
        // at 6, then 16 reserved bytes. With portNum 2, the second record's type is read at 24,
        // its ID at 26 and its state at 30.
        for (int j = 0; j < portNum; j++) {
            portObj = new TEPtnIGMPSnpRoutePortMOPO();

            portObj.setServiceID(serviceID);

            portObj.setVlanID(vlanId);

            portType = IOStreamConvertor.readPositiveShort(portDataArray1, arrayIndex);
            arrayIndex += 2;
            portObj.setLogicalInterfaceType(portType);

            portID = IOStreamConvertor.readPositiveInt(portDataArray1, arrayIndex);
            arrayIndex += 4;
            portObj.setLogicalInterfaceID(portID);

            portState = IOStreamConvertor.readPositiveShort(portDataArray1, arrayIndex);
            arrayIndex += 2;
            portObj.setRouterPortState(portState);

            arrayIndex += 16; // rsv byte=16 预留字节数为16个字节

            // Only records in the static state are returned, though every record still advances
            // arrayIndex so the next one stays aligned.
            if (portState == ROUTEPORTSTATE_STATIC) {
                routePortList.add(portObj);
            }
        }
        return routePortList;
    }

    /**
     * 操作成功VBR动态/静态组播路由
     * 
     * @param inputData
     * @param outputData
     * @param operType
     * @return
     */
    public static List<TEPtnIGMPSnpRoutePortMOPO> getOperSucRouteMOList(Datainterface inputData,
            Datainterface outputData, int operType) {
        // 操作成功成员端口
        List<TEPtnIGMPSnpRoutePortMOPO> routePortList = new ArrayList<TEPtnIGMPSnpRoutePortMOPO>();
        List<TEPtnIGMPSnpRoutePortMOPO> errorRouteMOList = new ArrayList<TEPtnIGMPSnpRoutePortMOPO>();
        // The reply must carry an error message here. Code 2 returns an empty list, code 1
        // collects failed rows, and any other code treats every request object as successful.
        int errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errCode == 2) {
            normalLogger.error("oper igmp routemgr:fail and not save data to DB");
            return routePortList;
        }
        if (errCode == 1) {
            TEPtnIGMPSnpRoutePortMOPO rputePortMOPO = null;
            // 取错误配置信息
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int size = outBusinessparams.getRowParamsCount();
            for (int row = 0; row < size; row++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(row)
                        .getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    long serviceID = Long.parseLong(rowError.getParam("serviceID").getValue());
                    int vlanID = Integer.valueOf(rowError.getParam("vlanID").getValue());
                    int logicalInterfaceID;
                    int logicalInterfaceType;
                    // Failed rows name the interface with infID/infType for create and with
                    // portID/portType for every other operType, matching constructRoutePortObj's
                    // create and delete branches.
                    if (operType == ROUTE_CREATE) {
                        logicalInterfaceID = Integer.valueOf(rowError.getParam("infID").getValue());
                        logicalInterfaceType = Integer.valueOf(rowError.getParam("infType")
                                .getValue());
                    }
                    else {
                        logicalInterfaceID = Integer.valueOf(rowError.getParam("portID").getValue());
                        logicalInterfaceType = Integer.valueOf(rowError.getParam("portType")
                                .getValue());
                    }
                    rputePortMOPO = new TEPtnIGMPSnpRoutePortMOPO();
                    rputePortMOPO.setServiceID(serviceID);
                    rputePortMOPO.setVlanID(vlanID);
                    rputePortMOPO.setLogicalInterfaceID(logicalInterfaceID);
                    rputePortMOPO.setLogicalInterfaceType(logicalInterfaceType);
                    errorRouteMOList.add(rputePortMOPO);
                }
            }
        }
        // 操作成功构造路由端口MO
        List<TEPtnIGMPSnpRoutePortMOPO> inputRouteMOList = constructRoutePortObj(inputData,
                operType);
        int size = inputRouteMOList.size();
        for (int i = 0; i < size; i++) {
            final TEPtnIGMPSnpRoutePortMOPO routeObj = inputRouteMOList.get(i);
            // A request object is dropped when it equals any failed one, so the outcome depends on
            // which fields TEPtnIGMPSnpRoutePortMOPO.equals compares. With code 1 but no row
            // errors, all request objects are returned.
            if (!errorRouteMOList.contains(routeObj)) {
                routePortList.add(routeObj);
            }
        }
        return routePortList;
    }
}
