/*
 * Turns each queued SNMP operation into a PDU for a network element looked up by IP, sends it
 * through the shared TESnmpMgr, and writes results or errors back into the operation as Toutput
 * entries. sendMessage walks the operation list in order: constructReq builds the bindings,
 * "getall" operations go out as bulk requests handled by a TESnmpReceiver, and all others are sent
 * synchronously and parsed by handleResponse. A timeout or SNMP error status records a Terror
 * through handleTimeOut or handleError and stops the remaining operations of that call. One
 * instance is shared process-wide and keeps the TESnmpMgr obtained when it was built.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.snmpfunctions.SubFun;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Terror;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tinput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toperation;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toutput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tparam;
import com.huawei.nglct.nelist.TESnmpNEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**协议SNMP操作通用处理类。<br>
 * 
 * 提供发SNMPGet请求，获取返回值的通用方法
 * 
 */
public class TESnmpSrvMgr
{

    /**
     * 用于记录运行过程中的日志。
     */
    private static Logger log = TELogFactory.getNormalLogger();

    // 操作超时，默认的超时时间(单位：秒)。
    private static int TIMEOUT = 60;

    /**
     * Created lazily by getInstance under the class lock; every caller shares it and its snmpMgr.
     */
    private static TESnmpSrvMgr instance = null;

    /**
     * Sender used for both synchronous commands and bulk requests; set once in the constructor
     * from TESnmpMgr.getInstance().
     */
    private TESnmpMgr snmpMgr = null;

    /**
     * 获取实例
     * 
     * @return 返回本类的实例
     */
    public static synchronized TESnmpSrvMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TESnmpSrvMgr();
        }
        return instance;
    }

    /**
     * 私有构造方法，不允许创建实例
     */
    private TESnmpSrvMgr()
    {
        snmpMgr = TESnmpMgr.getInstance();
    }

    /**
     * 用于发送操作。<br>
     * 该方法接收operation参数，根据operation里的操作类型构造一个PDU发送给指定的网元。
     * 
     * @param neIP 网元IP
     * @param operationList operation信息
     * @param subfun 方法
     * @param perBulkTimeOut bulk等待时间
     */
    public void sendMessage(String neIP, ArrayList operationList,
            SubFun subfun, int perBulkTimeOut)
    {
        Toperation top = null;
        TESnmpNEInfo neInfo = null;
        neInfo = TESnmpNEListMgr.getInstance().getNE(neIP);

        ResponseEvent response = null;
        PDU request = null;

        // Only exactly 0 is replaced by the 60-second default; any other value, including a
        // negative one, is passed to the bulk sender as given.
        if (perBulkTimeOut == 0)
        {
            perBulkTimeOut = TIMEOUT;
        }

        int count = operationList.size();
        for (int i = 0; i < count; i++)
        {
            top = (Toperation) operationList.get(i);
            request = constructReq(top, neInfo);
            // constructReq returns null when a parameter value cannot be converted to its SNMP
            // type; only that operation is dropped and the loop moves on.
            if (request == null)
            {
                log.error("skip operation,because constructReq is null");
                continue;
            }
            // A "getall" request is handed to sendBulkRequest along with a receiver holding the
            // operation and subfun, and its outcome does not stop the loop.
            if (top.getMiboper().equals("getall"))
            {
                TESnmpReceiver receiver = new TESnmpReceiver(top, subfun);
                snmpMgr.sendBulkRequest(neInfo, request, receiver,
                        perBulkTimeOut);
            }
            else
            {
                // The target is chosen by the request type, so GETNEXT and SET PDUs may use
                // different targets; the call returns a response event that handleResponse checks
                // for a timeout or error status.
                response = snmpMgr.sendCommand(request, neInfo.getTarget(request
                        .getType()));
                if (!handleResponse(top, response, subfun))
                {
                  // The failed operation already carries its Terror output at this point; the
                  // later operations in the list are not sent.
                  return;
                }
            }
        }
    }

    /**
     * 构造PDU，根据operation的操作类型确定发送给网元的请求
     * 
     * @param top 操作信息
     * @param neInfo 网元信息
     * @return 返回构造的PDU
     */
    private PDU constructReq(Toperation top, TESnmpNEInfo neInfo)
    {
        // The PDU starts with no target and no bindings.
        PDU request = neInfo.createPDU((Target) null);

        // Both "getnext" and "getall" use GETNEXT, so a column OID returns its next instance; any
        // other miboper keeps whatever type createPDU gave.
        if (top.getMiboper().equals("getnext") || top.getMiboper().equals("getall"))
        {
            request.setType(PDU.GETNEXT);
        }
        else if (top.getMiboper().equals("set"))
        {
            request.setType(PDU.SET);
        }

        Tinput tinput = null;
        // 遍历operation列表
        int opCount = top.getTinputCount();
        for (int ti = 0; ti < opCount; ti++)
        {
            // 某个Tinput
            tinput = top.getTinput(ti);

            Tparam tp = null;
            VariableBinding vb = null;
            OID oid = null;

            // tinput中的参数
            int pCount = tinput.getTparamCount();
            for (int pi = 0; pi < pCount; pi++)
            {
                tp = tinput.getTparam(pi);
                // Index parameters are never sent; their values are rebuilt from response OIDs in
                // handleResponse.
                if (!tp.getIsIndex())
                {
                    oid = new OID(tp.getOid());
                    vb = new VariableBinding(oid);
                    // A null or empty value leaves the binding without a value; only non-empty
                    // values are converted.
                    if (tp.getValue() != null && !tp.getValue().equals(""))
                    {
                        // 当前使用，没再扩展，如有特殊要求可以到该类扩展.
                        try
                        {
                            Variable var = SnmpUtil.getVariable(tp.getValue(),
                                    tp.getType());
                            vb.setVariable(var);
                        }
                        catch (IllegalArgumentException e)
                        {
                            log.error("constructReq failed.",e);
                            // One bad value discards the whole request, not just that binding.
                            return null;
                        }
                    }
                    request.add(vb);
                }
            }
        }

        return request;
    }

    /**
     * 对响应的处理
     * 
     * @param top 操作信息
     * @param response 返回的响应信息
     * @param subfun 绑定的方法对象
     * @return 正常响应返回true，超时或错误返回false
     */
    private boolean handleResponse(Toperation top, ResponseEvent response,
            SubFun subfun)
    {

        // A null response PDU is how SNMP4J reports that no reply arrived within the target's
        // timeout.
        PDU rsp = response.getResponse();

        // 处理超时错误
        if (rsp == null)
        {
            // 超时错误
            handleTimeOut(top);
            return false;
        }
        else if (rsp.getErrorStatus() != 0)
        {
            // 处理SNMP本身错误
            handleError(top, response);
            return false;
        }

        VariableBinding vb = null;
        // 用于保存一次snmpget返回的所有节点信息

        Toutput output = new Toutput();
        Tparam tparam = null;

        // Only the first Tinput is matched against the response, even when constructReq bound
        // parameters from several.
        Tinput tinput = top.getTinput(0);
        Tparam tparamOut = null;

        // 用于取得索引值
        OID index = null;

        int count = rsp.getVariableBindings().size();
        for (int i = 0; i < count; i++)
        {
            // Each returned binding is matched to the first non-index parameter whose OID is a
            // prefix of the binding's OID.
            vb = rsp.get(i);

            // 检索与操作请求相匹配的返回节点值,去除索引
            tparam = null;
            OID oid = null;

            // tinput中的参数
            int piCount = tinput.getTparamCount();
            for (int pi = 0; pi < piCount; pi++)
            {
                // 某个节点
                tparam = tinput.getTparam(pi);
                if (!tparam.getIsIndex())
                {
                    oid = new OID(tparam.getOid());
                    // This is a sub-identifier prefix test on the OID. For example, a
                    // parameter OID of 1.3.6.1.2.1.2.2.1.2 matches a response OID of
                    // 1.3.6.1.2.1.2.2.1.2.5.
                    if (vb.getOid().startsWith(oid))
                    {
                        // The index is the response OID's sub-identifiers after the parameter's:
                        // for the example above, offset 10 with length 11 - 10 = 1 gives index 5.
                        index = new OID(vb.getOid().getValue(), oid.size(), vb.getOid().size()-oid.size());
                        break;
                    }
                }
            }
            // 索引为空时置0
            if (index != null && index.toString().equals(""))
            {
                index = new OID("0");
            }

            if (tparam != null)
            {
                tparamOut = new Tparam();
                tparamOut.setName(tparam.getName());
                tparamOut.setOid(tparam.getOid());
                tparamOut.setType(tparam.getType());
                // The value is the variable's string form; name, OID and type are copied from the
                // matched request parameter.
                tparamOut.setValue(vb.getVariable().toString());
                output.addTparam(tparamOut);
            }
        }

        // 对于index类型的参数，只取值，不需要发送到网元。
        // 根据vb中的oid对Toutput中的index值进行还原。
        int tiCount = tinput.getTparamCount();
        for (int ti = 0; ti < tiCount; ti++)
        {
            Tparam p = tinput.getTparam(ti);
            // Every index parameter gets the same value, taken from the last matched binding; if
            // no binding matched, its value stays unset.
            if (p.getIsIndex())
            {
                tparamOut = new Tparam();
                tparamOut.setIsIndex(true);
                tparamOut.setName(p.getName());
                if (index != null)
                {
                    tparamOut.setValue(index.toString());
                }
                output.addTparam(tparamOut);
            }
        }

        // One Toutput is appended per successful response, holding the value parameters in
        // response order followed by the index parameters.
        top.addToutput(output);
        return true;
    }

    /**
     * 用于处理超时的情况,把超时的错误码设置进Terror中
     * 
     * @param top 包含当前正在执行的操作
     */
    public void handleTimeOut(Toperation top)
    {
        // 生成超时的错误，放在返回参数中。
        Toutput output = new Toutput();
        Terror error = new Terror();
        // 131080 is the code looked up in the error resource for the description; this output
        // carries only the Terror, no parameters.
        error.setCode(131080);
        error.setDesc(TEErrorResourceUtil.getErrorMessage(131080)
                .getErrorinfo());
        output.setTerror(error);
        top.addToutput( output);
    }

    /**
     * 错误处理，如果发生错误，则与发生错误相关的变量不会得到响应。 <br>
     * 这些错误大部分为snmp本身定义，少部分为页面增加的标识
     * 
     * @param top 包含当前正在执行的操作
     * @param event 响应事件
     */
    public void handleError(Toperation top, ResponseEvent event)
    {

        Toutput output = new Toutput();
        Terror error = new Terror();
        PDU rsp = event.getResponse();
        PDU req = event.getResponse();

        // 生成错误信息列表
        error.setCode(rsp.getErrorStatus());
        int errorIndex = rsp.getErrorIndex();
        // SNMP error indexes are 1-based into the binding list; 0 names no binding, so no
        // parameter is singled out.
        VariableBinding vb = (errorIndex > 0) ? req.get(errorIndex - 1) : null;
        Tinput tinput = top.getTinput(0);

        int tiCount = tinput.getTparamCount();
        for (int ti = 0; ti < tiCount; ti++)
        {
            Tparam param = tinput.getTparam(ti);
            if (param.getOid() != null)
            {
                // Appending a dot to both sides makes this a whole sub-identifier test: a binding
                // OID 1.3.6.1.2 matches parameter 1.3.6.1.2.1 but not 1.3.6.1.20.
                if (vb != null && (param.getOid() + ".").startsWith(vb.getOid().toString() + "."))
                {
                    // 仅写入出错数据
                    error.setDesc(param.getName());
                    // If several parameters match, the last one's name and value are kept.
                    error.setValue(param.getValue());
                }
            }
            // 返回页面的Tiput信息
            Tparam oParam = new Tparam();
            oParam.setIsIndex(param.getIsIndex());
            oParam.setName(param.getName());
            oParam.setOid(param.getOid());
            oParam.setType(param.getType());
            // 初始化此值，区分未返回val和val为null两种情况
            oParam.setValue("ERROR_UNKNOWN_VALUE_2008_9_8");
            output.addTparam(oParam);
        }
        output.setTerror(error);
        top.addToutput(output);
    }

}
