/*
 * Keeps a cached list, per NE, of the slot-port pairs used by PLA slave ports, plus a flag that
 * tells whether that list must be read from the NE again. getPLASlaveUsedPortList fills the cache
 * through TERtnPlaUtil.queryPLAData and genPLAPortList. setPlaPortRefreshFlag forces the next read
 * to query again, and clearPLACache drops both entries. NEs without PLA or EPLA support, and those
 * isRtn9051C reports, are never cached and always get an empty list. isPortUseable checks a slot
 * and port against such a list.
 */
package com.huawei.nglct.nemgr.necommon.rtn.pla;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本类是专门用来维护RTN设备PLA端口的，PLA使用的端口不能作为一般用户端口
 * 
 * 空闲的判定原则是：NE连接过来之后，登录之后，只要执行过获取PLA列表就认为当前就是空闲的。 前台NE删除PLA，则设置标志位认为端口是空闲的。
 * 
 */
public class TERtnPlaFilter
{

    /**
     * Created lazily by getInstance, which is synchronized so that only one instance is built.
     */
    private static TERtnPlaFilter instance = null;

    private TERtnPlaFilter()
    {
    }

    public static synchronized TERtnPlaFilter getInstance()
    {
        if (null == instance)
        {
            instance = new TERtnPlaFilter();
        }
        return instance;
    }

    /**
     * key为NEID，标识是否需要从NE上查询信息<br/>
     * true 每次都查<br/>
     * false 直接从缓存中查
     * 
     */
    private Map<Integer, Boolean> nePLAPortNeedRefreshFlag = new HashMap<>();

    /**
     * key为NEID，表示当前NE上的PLA端口列表
     */
    private Map<Integer, List<TEPLAPortBean>> nePLAPort = new HashMap<>();

    /**
     * 设置NE上PLA端口需要刷新标志
     * 
     * @param neId
     *            网元ID
     */
    public void setPlaPortRefreshFlag(int neId)
    {
        // 不需要过滤的网元不记录刷新标志
        if (!isNeNeedFilter(neId))
        {
            return;
        }
        nePLAPortNeedRefreshFlag.put(neId, true);
    }

    /**
     * 查询网元上PLA Slave使用的端口列表
     * 
     * 如果已有缓存则直接从缓存中取数据，再查一次则将标志设置为false，下次不再查
     * 
     * @param neID
     *            网元id
     * @return PLA Slave使用的端口列表
     */
    public List<TEPLAPortBean> getPLASlaveUsedPortList(int neID)
    {
        // For NEs that need no filtering this fresh list is returned without being cached.
        List<TEPLAPortBean> portList = new ArrayList<>();

        if (!isNeNeedFilter(neID))
        {
            return portList;
        }

        if (!isNeedQuery(neID))
        {
            // The cached list object itself is returned, so a caller that changes it changes the
            // cache.
            return nePLAPort.get(neID);
        }
        // The empty list is cached before the query runs. A failed query, or an NE with no PLA
        // rows, therefore leaves an empty list cached, but the flag is not set to false, so the
        // next call queries again.
        nePLAPort.put(neID, portList);

        Datainterface outputData = TERtnPlaUtil.queryPLAData(neID);

        // Both checks must pass: "00" parses to 0 but is not equal to "0", so it counts as a
        // failure.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        // 通道执行失败，直接返回空列表
        if (0 != errorCode || !"0".equals(outputData.getErrorMessage().getErrorcode()))
        {
            return portList;
        }

        BussinessParams data = outputData.getBussinessParams();

        int rowcount = data.getRowParamsCount();
        // 当前没有任何PLA
        if (rowcount <= 0)
        {
            return portList;
        }

        genPLAPortList(portList, data);

        // Queries stop only after a successful query that returned rows, and they resume after
        // setPlaPortRefreshFlag or clearPLACache.
        nePLAPortNeedRefreshFlag.put(neID, false);
        return portList;
    }

    /**
     * 判断当前网元是否需要过滤PLA端口
     * 
     * @param neid
     *            网元ID
     * @return 当前网元是否使用该过滤器处理，true：处理，false：不处理
     */
    private boolean isNeNeedFilter(int neid)
    {
        // 不支持PLA的网元不用执行处理
        if (!TERtnPlaUtil.isSupportPLA(neid) && !TERtnPlaUtil.isSupportEPLA(neid))
        {
            return false;
        }
        // RTN905-C网元不需要过滤
        if (TERtnPlaUtil.isRtn9051C(neid))
        {
            return false;
        }
        return true;
    }

    /**
     * 将查询到的数据解析后加入列表
     * 
     * @param portList
     *            要添加的列表
     * @param data
     *            查询到的数据
     */
    private void genPLAPortList(List<TEPLAPortBean> portList, BussinessParams data)
    {
        // Rows with row errors, or without slaveslotids or slaveportnum, are skipped. Example:
        // slaveportnum 4 and nbneportnum 1 decode the first 3 eight-character entries of
        // slaveslotids; a missing nbneportnum counts as 0.
        int size = data.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams row = data.getRowParams(i);
            // 有错误的数据不要
            if (0 != row.getRowErrorsCount())
            {
                continue;
            }

            Param slaveslotids = row.getParam("slaveslotids");
            Param slaveportnum = row.getParam("slaveportnum");
            Param nbneportnum = row.getParam("nbneportnum");
            if (null == slaveslotids || null == slaveportnum)
            {
                continue;
            }
            // 从端口数中减去NBNE端口数
            int intslaveportnum = Integer.parseInt(slaveportnum.getValue());
            int intnbneportnum = 0;
            if (null != nbneportnum)
            {
                intnbneportnum = Integer.parseInt(nbneportnum.getValue());
            }
            intslaveportnum = intslaveportnum - intnbneportnum;
            String slaveslotidObjs = TERtnPlaUtil.decodeSlaveObjs(intslaveportnum, slaveslotids.getValue());
            // Decoded entries look like "11-1"; any entry that does not split into exactly two
            // parts is dropped, so an empty decode adds nothing.
            String[] ports = slaveslotidObjs.split(",");
            for (String port : ports)
            {
                String[] details = port.split("-");
                if (2 == details.length)
                {
                    TEPLAPortBean plaPort = new TEPLAPortBean();
                    plaPort.setSlotId(details[0]);
                    plaPort.setPortId(details[1]);
                    portList.add(plaPort);
                }
            }
        }
    }

    /**
     * 判断是否需要重新查询<br/>
     * <ul>
     * <li>如果没有查询过，则需要实时查询</li>
     * <li>如果刷新标志为true，则需要实时查询</li>
     * </ul>
     * 
     * @param neID
     *            网元ID
     * @return true需要重新查询，false不需要查询
     */
    private boolean isNeedQuery(int neID)
    {
        // A query is skipped only when the NE has both a cached list and a flag and that flag is
        // false; an NE seen for the first time has neither.
        if (null != nePLAPort.get(neID) && null != nePLAPortNeedRefreshFlag.get(neID))
        {
            if (nePLAPortNeedRefreshFlag.get(neID))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 查询当前保存的PLA可用列表中是否包含有当前端口<br/>
     * 包含代表则可以放过去，可以将端口用作主备复用端口；<br/>
     * 不包含是表示端口不可用作主备复用端口<br/>
     * 
     * @param ports
     *            要查询的可用列表
     * @param slotId
     *            要判断的槽位ID
     * @param portId
     *            要判断的端口ID
     * @return true：可用，false:不可用
     */
    public boolean isPortUseable(List<TEPLAPortBean> ports, String slotId, String portId)
    {
        // Both values must be exactly equal as strings, and decoded values have no leading zeros,
        // so slot "011" does not match 11; an empty list gives false.
        for (TEPLAPortBean teplaPortBean : ports)
        {
            if (teplaPortBean.getSlotId().equals(slotId) && teplaPortBean.getPortId().equals(portId))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 清空指定网元的PLA缓存
     * 
     * @param neID
     *            网元ID
     */
    public void clearPLACache(int neID)
    {
        // 没有缓存时无需清除
        if (null == nePLAPort.get(neID) && null == nePLAPortNeedRefreshFlag.get(neID))
        {
            // Nothing is stored for this NE, so there is nothing to remove.
            return;
        }
        // With both entries gone, isNeedQuery returns true, so the next getPLASlaveUsedPortList
        // queries the NE.
        nePLAPortNeedRefreshFlag.remove(neID);
        nePLAPort.remove(neID);
    }

}
