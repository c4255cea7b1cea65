/*
 * Tells, for each requested interface, whether it is a sub-interface with a main interface and, if
 * so, gives the main interface's FDN, its name and the sub-interface VLAN. Names with no dot after
 * the first character are answered at once as having no main interface; the rest are gathered as
 * EthSubIf keys, getEthSubVlan looks them up in one batch and marks each one found, and a second
 * loop builds their answers. The vrID of each gathered EthSubIf serves as a found flag: 0 when
 * gathered, 1 once the database returns a matching row. Entries with no main interface are added
 * first, so response order differs from request order when both kinds appear.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_pms_oam.QAsnGetMainIFInfobyIFReq;
import com.huawei.network.qasn.m_q_pms_oam.QAsnGetMainIFbyIFRsp;
import com.huawei.network.qasn.m_q_pms_oam.QAsnIFInfo;
import com.huawei.network.qasn.m_q_pms_oam.QAsnMainIFInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 根据接口信息查询其主接口信息及子接口VLAN
 * 
 */
public class QAsnGetMainIFInfoByIFTask extends AbstractQTask<QAsnGetMainIFInfobyIFReq, QAsnGetMainIFbyIFRsp>
{
    private static final  Logger  LOGGER = LoggerFactory.getLogger(QAsnGetMainIFInfoByIFTask.class);
    /**
     * Builds the FDNs of sub-interfaces and main interfaces from a device ID and an interface
     * name.
     */
    private InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
    
    /**
     * The dot that separates a main interface name from its sub-interface number.
     */
    private static final String IF_NOT_MASK = ".";
    private static final int HAS_MAIN_IF = 1;
    private static final int NOT_HAS_MAIN_IF = 0;
    /**
     * Used both as the substring start in getMainIfName and as the not-yet-found vrID value.
     */
    private static final int IF_BEGIN_POS = 0;
    /**
     * VLAN sent for any interface that has no main interface or no stored VLAN.
     */
    private static final int DEFAULT_VLAN = -1;
    
    /**
     * 执行本Task的抽象方法
     * 
     * @param req 请求消息结构
     * @param rsp 响应消息结构
     * @param task Task定义
     */
    @Override
    public void executeTask(QAsnGetMainIFInfobyIFReq req, QAsnGetMainIFbyIFRsp rsp, Task task)
    {
        Collection<EthSubIf> subIfs = new ArrayList<>();
        // 过滤表，如果是主接口，则子接口Vlan为-1，strMainIFDN为空，否则，需要将vrid设置为1.
        for (Object obj : req.lstIFInfo)
        {
            QAsnIFInfo oAsn = (QAsnIFInfo) obj;
            int iDevID = oAsn.neID;
            String strIfName = AsnUtil.strValue(oAsn.strIFName);
            String strFDN = AsnUtil.strValue(oAsn.strIFFDN);
            // An empty main name covers null and empty names, names without a dot, and names
            // starting with a dot; each gets a no-main-interface entry carrying the request's own
            // FDN.
            if(getMainIfName(strIfName).isEmpty())
            {
                QAsnMainIFInfo oMainIfInfo = new QAsnMainIFInfo();
                oMainIfInfo.strIfFDN = AsnUtil.getBytes(strFDN);
                oMainIfInfo.bMainIFFlag = BigInteger.valueOf(NOT_HAS_MAIN_IF);
                oMainIfInfo.strMainIFDN = AsnUtil.getBytes("");
                oMainIfInfo.strMainIName = AsnUtil.getBytes("");
                oMainIfInfo.isubIFVlanID = BigInteger.valueOf(DEFAULT_VLAN);
                rsp.lstMainIfInfo.add(oMainIfInfo);
            }
            else
            {
                EthSubIf subIf = new EthSubIf();
                // VRID先置为0，查到子接口后再设置为1
                subIf.setIfName(strIfName);
                subIf.setDevID(iDevID);
                // vrID 0 means not found; getEthSubVlan sets it to 1 for each interface the
                // database returns.
                subIf.setVrID(IF_BEGIN_POS);
                subIfs.add(subIf);
            }
        }
        // 获取子接口的VLAN信息
        getEthSubVlan(subIfs);
        // 遍历子接口集合,使用索引匹配获取子VlanID
        for (EthSubIf ethSubIf : subIfs)
        {
            // 子接口名称
            String strIfName = ethSubIf.getIfName();
            Interface tmpIf = new Interface();
            tmpIf.setIfName(strIfName);
            tmpIf.setDevID(ethSubIf.getDevID());
            // 当前接口FDN
            String strIfFDN = ifmFdnParser.getFdn(tmpIf);
            // 主接口名称
            String strMainIfName = getMainIfName(strIfName);
            tmpIf.setIfName(strMainIfName);
            // 主接口FDN
            String strMainIfFDN =  ifmFdnParser.getFdn(tmpIf);
            QAsnMainIFInfo oMainIfInfo = new QAsnMainIFInfo();
            oMainIfInfo.strIfFDN = AsnUtil.getBytes(strIfFDN);
            // Sub-interfaces that were not found are reported like main interfaces, with empty
            // main fields and VLAN -1.
            if(ethSubIf.getVrID() != 1)
            {
                oMainIfInfo.bMainIFFlag = BigInteger.valueOf(NOT_HAS_MAIN_IF);
                oMainIfInfo.strMainIFDN = AsnUtil.getBytes("");
                oMainIfInfo.strMainIName = AsnUtil.getBytes("");
                oMainIfInfo.isubIFVlanID = BigInteger.valueOf(DEFAULT_VLAN);
            }
            else
            {
                oMainIfInfo.bMainIFFlag = BigInteger.valueOf(HAS_MAIN_IF);
                oMainIfInfo.strMainIFDN = AsnUtil.getBytes(strMainIfFDN);
                oMainIfInfo.strMainIName = AsnUtil.getBytes(strMainIfName);
                
                if(null == ethSubIf.getVlanTypeVid())
                {
                    oMainIfInfo.isubIFVlanID = BigInteger.valueOf(DEFAULT_VLAN);
                }
                else
                {
                    oMainIfInfo.isubIFVlanID = BigInteger.valueOf(ethSubIf.getVlanTypeVid());
                }
            }
            rsp.lstMainIfInfo.add(oMainIfInfo);
        }
        // Set after both loops; this method has no path that reports a non-zero code.
        rsp.errMsg.errorCode = BigInteger.valueOf(0L);
    }
    
    /**
     * 功能描述: 获取主接口名称<br>
     * @param strSubIf 子接口名称
     * @return 主接口名称，可以根据.分割
     */
    private String getMainIfName(String strSubIf)
    {
        if(null == strSubIf || strSubIf.isEmpty())
        {
            return ""; 
        }
        
        int iPos = strSubIf.indexOf(IF_NOT_MASK);
        // Example: "GE0/0/1.100" has its dot at 7 and returns "GE0/0/1"; ".5" has its dot at 0 and
        // returns "", the same as a name with no dot.
        if(iPos > 0)
        {
            return strSubIf.substring(IF_BEGIN_POS, iPos);
        }
 
        return "";
    }
    
    /**
     * 功能描述: 批量获取子接口的VlanID<br>
     * @param subIfs
     */
    private void getEthSubVlan(Collection<EthSubIf> subIfs)
    {
        if(CollectionUtils.isEmpty(subIfs))
        {
            return;
        }
        
        // Query keys are fresh copies with vrID 0, so the found flag on the originals never
        // becomes part of the key.
        Collection<EthSubIf> indexs = new ArrayList<>(subIfs.size());
        Map<String, EthSubIf> ifmMap = new HashMap<>();
        //获得索引
        for (EthSubIf ifm : subIfs)
        {
            EthSubIf sub = new EthSubIf();
            sub.setDevID(ifm.getDevID());
            sub.setIfName(ifm.getIfName());
            sub.setVrID(IF_BEGIN_POS);
            indexs.add(sub);
            // Keyed by devID and name joined with an underscore; when two request entries share a
            // device and name, only the later one is in the map and gets updated.
            ifmMap.put(ifm.getDevID()+"_"+ifm.getIfName(), ifm);
        }
        
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            Collection<EthSubIf> ethSubIfs = dao.queryByKey(EthSubIf.class,indexs, false);
            if(!CollectionUtils.isEmpty(ethSubIfs))
            {
                for (EthSubIf subif : ethSubIfs)
                {
                    EthSubIf ifm = ifmMap.get(subif.getDevID()+"_"+subif.getIfName());
                    if(null != ifm)
                    {
                        // Copies the VLAN and sets the vrID flag to 1 on the caller's object, not
                        // on the query result.
                        ifm.setVlanTypeVid(subif.getVlanTypeVid());
                        ifm.setVrID(HAS_MAIN_IF);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // A failed query is only logged, leaving every gathered interface at vrID 0 and so
            // reported as having no main interface.
            LOGGER.error("failed to getEthSubVlan!", e);
        }
    }
}
