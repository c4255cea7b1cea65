/*
 * Static helpers shared by the ERPS code. They look up Erps MOs through the default DAO, either by
 * a key MO or by device and ring ID. They convert an ErrorInfo into a QAsnErrInfo and create MOs
 * by reflection. They map interface names to resource IDs and back through Interface queries, pick
 * the lowest free ERPS ring ID from 1 to 128, and build a default resource ID that carries only
 * the NE ID. Lookups that find nothing return null, an empty string or the default resource ID
 * rather than throwing, so callers must check for these values.
 */
package com.huawei.trans.ptn.erps.common;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * ERPS util
 * 
 */
public class ErpsUtil
{

    // 端口模式清本节点的所有倒换
    public static final int CLEAR = 0;
    // 端口模式人工触发东向端口
    public static final int EAST_PORT_MS = 1;
    // 端口模式人工触发西向端口
    public static final int WEST_PORT_MS = 2;
    // 端口模式强制触发东向端口
    public static final int EAST_PORT_FS = 3;
    // 端口模式强制触发西向端口
    public static final int WEST_PORT_FS = 4;

    // 环网级别为NE级别的环网
    public static final int ERPS_NELEVEL = 1;
    // 环网级别为BOARD级别的环网
    public static final int ERPS_BOARDLEVEL = 2;

    // 不支持分离链路,邻居等配置
    public static final int ERPS_VERSION_1 = 1;
    // 支持分离链路,邻居等配置
    public static final int ERPS_VERSION_2 = 2;

    // 不支持RPL功能
    public static final int ERPS_SUPPORT_NOT_RPL = 0;
    // 是否只支持RPL
    public static final int ERPS_SUPPORT_RPL = 1;
    // 是否支持neighborly
    public static final int ERPS_SUPPORT_NEIGHBORLY = 2;
    // 是否支持next-neighborly
    public static final int ERPS_SUPPORT_NEXT_NEIGHBORLY = 3;

    // 配置环网环路检测
    public static final int ERPS_SUPPORT_LOOPDETECT = 1;
    // 不配置环网环路检测
    public static final int ERPS_NOT_SUPPORT_LOOPDETECT = 0;

    // 最小恢复延时
    public static final int ERPS_WTR_TIME_MIN_1 = 5;
    // 最小恢复延时
    public static final int ERPS_WTR_TIME_MIN_2 = 1;
    // 最大恢复延时
    public static final int ERPS_WTR_TIME_MAX = 12;

    // 最小保证延时
    public static final int ERPS_GUARD_TIME_MIN = 10;
    // 最大保证延时
    public static final int ERPS_GUARD_TIME_MAX_1 = 2000;
    // 最大保证延时
    public static final int ERPS_GUARD_TIME_MAX_2 = 10000;
    // 步长
    public static final int ERPS_GUARD_TIME_STEP_LEN = 10;

    // 最小保持延时
    public static final int ERPS_HOLDOFF_TIME_MIN = 0;
    // 最大保持延时
    public static final int ERPS_HOLDOFF_TIME_MAX = 10000;
    // 步长
    public static final int ERPS_HOLDOFF_TIME_STEP_LEN = 100;

    // ERPS发送心跳报文间隔的最小范围值
    public static final int ERPS_SEND_INTERVAL_MIN = 1;

    // ERPS发送心跳报文间隔的最大范围值
    public static final int ERPS_SEND_INTERVAL_MAX = 10;

    // ERPS_ID 为无效
    public static final int ERPSID_INVALID = -1;
    
    // 返回值 0
    public static final int ZERO = 0;

    // ERPS组ID时的最小值
    public static final int ERPSID_MIN = 1;

    // ERPS组ID的最大值
    public static final int ERPSID_MAX = 128;
    /**
     * 定义没有休眠的初始值
     */
    public static final int INVALID = -1;

    /**
     * 定义允许状态常量
     */
    public static final int ENABLE = 1;
    
    /**
     * 定义是否是板卡级别的环网
     */
    public static final int NE_LEVER = 0;

    public static final Logger logger = LoggerFactory.getLogger(ErpsUtil.class);

    /**
     * <功能简述>
     * 得到存在的ERPS
     * <功能详细描述>
     *@param erps 要获取数据的对象
     * @return 返回实例
     * @exception VMFException 数据访问异常
     */
    public static Erps getErpsMoByKey(Erps erps)
                                                throws VMFException
    {
        // A null argument is logged and yields null rather than an exception; an empty query
        // result also yields null, so callers must check for null.
        if (erps == null)
        {
            logger.error("erps is null.");
            return null;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Erps> conditions = new ArrayList<>();
        conditions.add(erps);
        
        Collection<Erps> erpsgroup = null;
        // The given MO itself is the key condition; when several rows match, only the first one
        // returned by the iterator is used.
        erpsgroup = dao.queryByKey(Erps.class, conditions, true);
        if (CollectionUtils.isEmpty(erpsgroup))
        {
            logger.error("the erps is not exist. neid = " + erps.getDevID());
            return null;
        }
        return erpsgroup.iterator().next();
    }
    
    /**
     * <功能简述>
     * 得到存在的ERPS
     * <功能详细描述>
     * @param devID 设备ID
     * @param ringID 环号
     * @return 返回实例
     * @exception VMFException 数据访问异常
     */
    public static Erps getErpsMoByKey(int devID, int ringID)
                                                throws VMFException
    {
        
        // Builds a key filter from device and ring ID only; the lookup and the null-on-miss rule
        // match the other overload.
        Erps filterMo = new Erps();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Erps> conditions = new ArrayList<>();
        filterMo.setDevID(devID);
        filterMo.setRingID(ringID);
        conditions.add(filterMo);
        
        Collection<Erps> erps = null;
        erps = dao.queryByKey(Erps.class, conditions, true);
        if (CollectionUtils.isEmpty(erps))
        {
            logger.error("the erps is not exist. neid = " + devID);
            return null;
        }
        return erps.iterator().next();
    }

    /**
     * 转换成错误码信息
     * 
     * @param objID 对像ID
     * @param objName 对像名称
     * @param error 错误信息
     * @return OAN错误信息
     */
    public static QAsnErrInfo convertToQAsnErrInfo(int objID, String objName, ErrorInfo error)
    {
        QAsnErrInfo result = new QAsnErrInfo();

        // errCode is 0 whenever AsnTranslatorUtil.isSuccess accepts error, and the error's own
        // code otherwise.
        result.errCode = AsnTranslatorUtil.isSuccess(error) ? 0 : error.getErrorCode();
        // -1 means no object ID: the objID list is left as created instead of receiving -1.
        if (-1 != objID)
        {
            result.objID.add(objID);
        }
        result.objName = AsnUtil.getBytes(objName);

        // Without an error the operation description is left unset.
        if (null != error)
        {
            result.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
        }

        return result;
    }

    /**
     * 创建MO
     * 
     * @param <T> 类型
     * @param clazz 类
     * @return MO
     */
    public static <T extends VmfMO> T createMo(Class<T> clazz)
    {
        T filterMo = null;
        try
        {
            // 创建MO实例
            filterMo = clazz.newInstance();
            return filterMo;
        }
        catch (InstantiationException e)
        {
            logger.error(e.toString());
            return null;
        }
        catch (IllegalAccessException e)
        {
            logger.error(e.toString());
            return null;
        }
    }

    /**
     * 查询ERPS信息
     * 
     * @param moIndexes MO对象
     * @return 集合
     * @throws VMFException VMF异常
     */
    @SuppressWarnings("unchecked")
    public static Collection<Erps> queryErpsMoInfosNoCheck(List<Erps> moIndexes)
        throws VMFException
    {
        // Null or empty input returns an immutable empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Erps filterMoIndex = moIndexes.iterator().next();
        // The query class is the runtime class of the first element, so the list is expected to
        // hold one MO type; a subclass instance would make the query use that subclass.
        Class<Erps> clazz = (Class<Erps>)filterMoIndex.getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }

  /**
   * 通过接口名获取接口FDN
   * <功能详细描述>
   * 
   *@param devID 设备ID
   * @param portname 接口名
   *@return 返回获取到的接口fdn
   */
  public static QAsnUniResID getPortFdnFromMo(int devID, String portname) {
      
      // A missing name returns the default resource ID with only the device ID set, the same value
      // returned when no interface matches.
      if (StringUtil.isEmpty(portname))
      {
          return getDefaultUniResID(devID);
      }
      
      Collection<Interface> ifmIndexs = new ArrayList<Interface>();
      Interface ifm = new Interface();
      ifm.setDevID(devID);
      ifm.setIfName(portname);
      ifmIndexs.add(ifm);
      
      // The cast holds because queryInterfaceByETH always returns an ArrayList.
      List<Object> motypeWithInterface =
          (List<Object>)queryInterfaceByETH(ifmIndexs);
      
      // Only the first non-null interface found is used, and its resource ID comes from
      // InterfaceFdnParser.
      for (Object obj: motypeWithInterface)
      {
          if (null == obj)
          {
              continue;
          }

          Interface inf = (Interface)obj;
          
          InterfaceFdnParser fdnParser = new InterfaceFdnParser();
          return fdnParser.getUniResID(inf);
      }

      return getDefaultUniResID(devID);
  }

    /**
     * 根据接口FDN获取接口名
     * 
     * @param devID 设备ID
     * @param fdn fdn
     * @return 接口名
     */
    public static String getPortNameByFdnFromMo(int devID, String fdn)
    {
        if (StringUtil.isEmpty(fdn))
        {
            return "";
        }

        Collection<Interface> ifmIndexs = new ArrayList<Interface>();
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        ifm.setFdn(fdn);
        ifmIndexs.add(ifm);

        List<Object> motypeWithInterface =
            (List<Object>)queryInterfaceByETH(ifmIndexs);

        for (Object obj : motypeWithInterface)
        {
            if (null == obj)
            {
                continue;
            }

            Interface inf = (Interface)obj;

            // Unlike getPortFdnFromMo, this compares the result's FDN again, and only an exact
            // match returns its name; an empty string means no match.
            if (null != inf.getFdn() && inf.getFdn().equals(fdn))
            {
                return inf.getIfName();
            }
        }
        return "";
    }

    /**
     * 根据IFM对象查询相应ETH接口
     * 
     * @param ifmIndexs IFM集合
     * @return ETH类数组
     */
    public static Collection<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs)
    {
        // Never returns null: empty input, empty results and a failed query all give an empty
        // list.
        Collection<Object> res = new ArrayList<>();

        if (CollectionUtils.isEmpty(ifmIndexs))
        {
            return res;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<Interface> resIfms =
                dao.queryByKeyNoCheck(Interface.class, ifmIndexs, true);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                res.addAll(resIfms);
            }
            return res;
        }
        catch (VMFException e)
        {
            // The query error is only logged at debug level and swallowed, so callers cannot tell
            // a failure from having no matching interface.
            logger.debug("QQueryVplsPortResTask by queryInterfaceByETH is fail: " + e);
        }
        return res;
    }

   /**
   * <功能简述>
   * 获取一个可用的ERPS的id
   * 当前网元上最多有128组ERPS,id取值范围为1到128.
   * <功能详细描述>
   * @param neID ne对象
   * @return id
   */
  public static int getERPSID(int neID) {
      List<Erps> moIndexes = new ArrayList<Erps>();
      Erps erps = new Erps();
      
      // Only the device ID is set, so the query returns every ERPS group on that NE.
      erps.setDevID(neID);
      
      moIndexes.add(erps);
      
      List<Integer> erpsIdList = new ArrayList<Integer>(moIndexes.size());
      
      try {
          Collection<Erps> mos = ErpsUtil.queryErpsMoInfosNoCheck(moIndexes);
          for (Erps mo : mos)
          {
              erpsIdList.add(mo.getRingID());
          }
      }catch (VMFException e) {
          // On a failed query the ID list stays empty, and the loop below then returns 1.
          logger.error("Get MO Info Failed!" + FilterExceptionUtil.filterException(e));
      }
      
      // Returns the smallest ID from 1 to 128 that is not in use, so existing ring IDs {1, 2, 4}
      // give 3; the bound equals ERPSID_MAX.
      int bigValue = 128;
      for (int k = 1; k <= bigValue; k++)
      {
          if (!erpsIdList.contains(k))
          {
              return k;
          }
      }
      // 0 means all 128 IDs are taken, and it lies below ERPSID_MIN, so it is never a valid ID.
      return 0;
  }

    /**
     * 将数字转换为BigInteger类型
     * 
     * @param val 数字
     * @return BigInteger
     */
    public static BigInteger genBigInteger(Integer val)
    {
        if (null == val)
        {
            // Null maps to -1, the same value as ERPSID_INVALID and INVALID.
            return BigInteger.valueOf(-1);
        }

        return BigInteger.valueOf(val.intValue());
    }

    /**
     * 返回默认FDN
     * 
     * @param neID NE对象
     * @return RID
     */
    public static QAsnUniResID getDefaultUniResID(int neID)
    {
        // Only neID is meaningful; the FDN, MOC and serial number are empty byte arrays, as in
        // ErpsUniResIDParser.getDefaultUniResID.
        QAsnUniResID inPortID = new QAsnUniResID();
        // FDN
        inPortID.strFDN = "".getBytes();
        inPortID.strMOC = "".getBytes();
        inPortID.neID = neID;
        inPortID.poSerialNum = "".getBytes();
        return inPortID;
    }
}
