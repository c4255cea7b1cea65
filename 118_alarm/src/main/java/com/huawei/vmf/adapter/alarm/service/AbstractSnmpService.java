/*
 * Reads one value from an SNMP agent with a single GETNEXT request and returns it together with
 * the OID it came from. Subclasses supply the request and destination through createPDU and
 * createTarget. They build these with the shared settings in setPDUCommonPara and
 * setTargetCommonPara, and may register security in addSecurityModelAndUser. getMibInfo binds a
 * local UDP port from a fixed range, opens an Snmp session on it and sends the request to the
 * target field. It closes the session in every path once the session exists. The target field must
 * be set before getMibInfo runs, as the SnmpV1AndV2Service constructor does.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;

import java.io.IOException;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.springframework.util.CollectionUtils;

/**
 * 
 * snmp 抽象类 v1或v2版本的Snmp交互内部循环调用抽取即可，往下实例化w传入v3子类实现 ，需有一个公共的方法，例如快速获取MibInfo(输入需尽量和底层接口类似)
 * 子类实现抽象类并在调用方调用MibInfo方法
 * 
 */

public abstract class AbstractSnmpService {
    
    /**
     * 日志打印类
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractSnmpService.class);
    
    /**
     * Built once by the subclass constructor and reused for every getMibInfo call; getMibInfo
     * dereferences it without a null check.
     */
    protected Target target;
    protected String ip;
    // snmp参数
    protected VMFSnmpPara snmpPara;
    
    /**
     * snmp本地端口范围，防止和已有端口冲突
     */
    private int SNMP_PORT_BEGIN = 14371;   
    /**
     * Inclusive upper bound: getUdpTransPort tries 14371 through 14420, which is 50 ports, before
     * giving up.
     */
    private int SNMP_PORT_END = 14420;
    public AbstractSnmpService(VMFSnmpPara snmpPara, String ip) {
        super();
        this.snmpPara = snmpPara;
        this.ip = ip;
    }
    
    /**
     * Converts the configured timeout, taken as seconds, to the milliseconds that
     * Target.setTimeout expects; for example a timeout of 5 becomes 5000.
     */
    private static final long MILLIS_PER_SECOND = 1000;
    
    /**
     * 
     * getMibInfo:通过oID获取返回PDU中的VariableBinding，VariableBindings中只取第一个value 。 abstract中对v1v2和v3进行拆分实现
     * 
     * @param oid
     * @return vector<String>，vector
     *         的０为VariableBindings.iterator.next().getVariable().toString()、1为VariableBindings
     *         .iterator.next.oID.toString() ，默认取第一个数值型和oid
     */
    public Vector<String> getMibInfo(String oid)
    {
        // Return contract: null when no local port could be bound or the target has no address. An
        // empty vector when no response arrived, the response had no bindings, or an IOException
        // occurred. Otherwise two entries, the value at index 0 and its OID at index 1.
        Vector<String> mibInfo = new Vector<String>();
        PDU pdu = null;
        TransportMapping<UdpAddress> transport = null;
        Snmp snmp = null;
        try
        {
            // create pdu
            pdu = createPDU(oid);
            
            // snmp service
            transport = getUdpTransPort();
            if (null == transport)
            {
                logger.error("snmp getMibInfo getUdpTransPort() is null, please check port");
                mibInfo = null;
                return mibInfo;
            }
            // The transport must be listening before the send so that it can receive the agent's
            // reply.
            transport.listen();
            snmp = new Snmp(transport);
            
            // v3
            addSecurityModelAndUser(snmp);
            
            // service send
            if (target.getAddress() == null)
            {
                logger.error("snmp getMibInfo taget.getAddress() is null, please check address");
                mibInfo = null;
                return mibInfo;
            }
            // pdu, target
            ResponseEvent responseEvent = snmp.send(pdu, target);
            // return the value
            PDU responsePDU = responseEvent.getResponse();
            
            if (null != responsePDU)
            {
                Vector<? extends VariableBinding> responseVBS = responsePDU.getVariableBindings();
                
                // Only the first binding is read; with GETNEXT it holds the object after the
                // requested OID, so the OID stored at index 1 can differ from the oid argument.
                String strResponse = CollectionUtils.isEmpty(responseVBS) ? null
                        : responseVBS.iterator().next().getVariable().toString();
                if (null != strResponse)
                {
                    mibInfo.add(strResponse);
                    mibInfo.add(responseVBS.iterator().next().getOid().toString());
                }
            }
        } catch (IOException e)
        {
            logger.error("snmp getMibInfo error", e);
        } finally
        {
            // snmp is still null after the early return for a missing transport, so nothing is
            // closed in that case.
            if (null != snmp)
            {
                try
                {
                    snmp.close();
                } catch (IOException e)
                {
                    logger.error("snmp close", e);
                }
            }
        }
        return mibInfo;
    }
    
    /**
     * createPDU:供子类实现,v1,v2用PDU，v3用ScopedPDU
     * 
     * @param oid
     * @return
     */
    protected abstract PDU createPDU(String oid);
    
    /**
     * snmp v3 addSecurityModelAndUser:
     * 
     */
    protected void addSecurityModelAndUser(Snmp snmp) {
    }
    
    /**
     * createTarget:目标对象 class：v1、v2:CommunityTarget,v3:UserTarget 供子类实现
     * 
     * @return
     */
    protected abstract Target createTarget();
    
    /**
     * setPDUCommonPara:对pDU的一些公共设置，如oid,variableBinding,type
     * 
     * @param pdu
     * @param oid
     */
    protected void setPDUCommonPara(PDU pdu, String oid)
    {
        // GETNEXT asks the agent for the first object after this OID, so a subtree or table prefix
        // can be passed and the first instance under it comes back.
        pdu.add(new VariableBinding(new OID(oid)));
        // GETNEXT请求
        pdu.setType(PDU.GETNEXT);
    }
    
    /**
     * setTargetCommonPara: 对target的一些公共设置，如ip、port，重试次数、超时时间、地址、版本类型
     * 
     * @param target
     */
    protected void setTargetCommonPara(Target target)
    {
        // Builds SNMP4J address text such as udp:<ip>/161; GenericAddress.parse returns null for
        // text it cannot parse, and getMibInfo checks for that through target.getAddress().
        Address targetAddress = GenericAddress.parse("udp:" + this.ip + "/" + snmpPara.getPort());
        target.setAddress(targetAddress);
        // 设置连接次数
        target.setRetries(snmpPara.getReTries());
        target.setTimeout(MILLIS_PER_SECOND * snmpPara.getTimeOut());// 设置连接时间
        // The configured number is passed straight through, so it must use SNMP4J's version
        // values, which the constants in SnmpServiceFactory mirror.
        target.setVersion(snmpPara.getVersion());
    }
    
    /**
     * Binding happens in the DefaultUdpTransportMapping constructor, which throws IOException when
     * the port is taken. The loop keeps the first port that binds and returns null once all 50
     * have failed.
     */
    private TransportMapping<UdpAddress> getUdpTransPort()
    {
        /*
         * 在端口范围内依次尝试，已占用的端口会报错，换下一个端口继续尝试
         */
        int iPort = 0;
        TransportMapping<UdpAddress> transport = null;
        int snmpPortBegin = SNMP_PORT_BEGIN;
        int snmpPortEnd = SNMP_PORT_END;
        
        for (iPort = snmpPortBegin; iPort <= snmpPortEnd; iPort++)
        {
            try
            {
                
                Address oUdpAddress = new UdpAddress(iPort);
                transport = new DefaultUdpTransportMapping((UdpAddress) oUdpAddress);
                
            } catch (IOException e)
            {
                // 端口已被占用，尝试下一个端口
                transport = null;
                logger.error("get snmpport error, port is " + iPort);
            }
            
            // 获取成功则退出循环
            if (null != transport)
            {
                logger.error("get snmpport succes, port is " + iPort);
                break;
            }
        }
        
        return transport;
    }
}
