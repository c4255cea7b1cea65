/*
 * Describes one group of command codes that must not run at the same time on the same object,
 * together with the error code reported when they collide. A group is built either in code or from
 * a configuration element. containCmdCode is what FunctionMutexUtil asks when it checks whether a
 * held command and a requested command share a group.
 */
package com.huawei.core.util.funcmutex;

import com.huawei.core.util.errinfo.ErrInfo;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 命令码互斥组
 * 
 */
public class MutexCmdCodeBean {
    /**
     * Logger
     */
    private final Logger logger = LoggerFactory.getLogger(MutexCmdCodeBean.class);

    /**
     * 错误信息
     */
    private ErrInfo errorInfo;

    /**
     * 命令码列表
     */
    private List<String> cmdCodeList;

    /**
     * 通配标识，配置了"*"时与所有命令码互斥
     */
    private boolean isOnlyMutexFlg = false;

    /**
     * 构造器
     * 
     * @param cmdList
     *            命令码列表
     */
    public MutexCmdCodeBean(final List<String> cmdList) {
        // Without an explicit code, the group reports 1090646034, the same fallback used when the
        // errorcode attribute cannot be parsed.
        errorInfo = new ErrInfo();
        errorInfo.setErrorCode(1090646034);
        cmdCodeList = cmdList;
    }

    /**
     * 构造器
     * 
     * @param errorCode
     *            错误码
     * @param cmdList
     *            命令码列表
     */
    public MutexCmdCodeBean(final int errorCode, final List<String> cmdList) {
        errorInfo = new ErrInfo();
        errorInfo.setErrorCode(errorCode);
        cmdCodeList = cmdList;
    }

    /**
     * 构造器
     * 
     * @param errorCode
     *            错误码
     * @param cmdList
     *            命令码列表
     */
    public MutexCmdCodeBean(final ErrInfo errorCode, final List<String> cmdList) {
        // The given ErrInfo is stored as passed, so later changes to it show through getErrorCode.
        errorInfo = errorCode;
        cmdCodeList = cmdList;
    }

    /**
     * 配置文件读取构造器
     * 
     * @param aNode
     *            配置文件数据
     */
    public MutexCmdCodeBean(final Element aNode) {
        // Only an element named TEMutexCmdCodeBean, in any letter case, is read; for any other
        // name no field is set here.
        if (aNode.getNodeName().equalsIgnoreCase("TEMutexCmdCodeBean")) {
            errorInfo = new ErrInfo();
            // Without an errorcode attribute, the code is whatever a new ErrInfo holds; a
            // non-numeric value logs the error and falls back to 1090646034.
            if (aNode.hasAttribute("errorcode")) {
                try {
                    errorInfo.setErrorCode(Integer.parseInt((aNode.getAttribute("errorcode"))));
                } catch (NumberFormatException e) {
                    logger.error("TEMutexCmdCodeBean():", e);
                    errorInfo.setErrorCode(1090646034);
                }
            }
            // 取所有的子节点
            NodeList children = aNode.getChildNodes();
            cmdCodeList = new Vector<String>();
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node bNode = children.item(i);
                if (bNode instanceof Element) {
                    Element cmdEl = (Element) bNode;
                    if (cmdEl.getNodeName().equalsIgnoreCase("cmdcode")) {
                        // Child cmdcode elements without an id are ignored. For example, <cmdcode
                        // id="A"/><cmdcode id="B"/> gives the list [A, B].
                        if (cmdEl.hasAttribute("id")) {
                            String idvalue = cmdEl.getAttribute("id");
                            cmdCodeList.add(idvalue);
                            // A "*" id is still kept in the list, and it also turns on the
                            // wildcard flag.
                            if ("*".equals(idvalue)) {
                                isOnlyMutexFlg = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取错误码
     * 
     * @return 错误码
     */
    public int getErrorCode() {
        return errorInfo.getErrorCode();
    }

    /**
     * 判断命令码是否在此配置中
     * 
     * @param cmdCode
     *            命令码
     * @return true为包含，false为不包含
     */
    public boolean containCmdCode(final String cmdCode) {
        // With the wildcard flag set, every code counts as a member, including codes that are not
        // in the list.
        if (isOnlyMutexFlg) {
            return true;
        }
        return cmdCodeList.contains(cmdCode);
    }

    /**
     * 对象数据字符串化
     * 
     * @return 完整的字符串数据
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label matchType= is followed by a line break and the command list, not by a match
        // type.
        sb.append("MutexCmdCodeBean{").append("errorCode=").append(getErrorCode()).append(",matchType=");
        sb.append(System.getProperty("line.separator")).append(getCmdCodeList().toString()).append("}");
        return sb.toString();
    }

    public ErrInfo getErrorInfo() {
        return errorInfo;
    }

    public List<String> getCmdCodeList() {
        return cmdCodeList;
    }

}
