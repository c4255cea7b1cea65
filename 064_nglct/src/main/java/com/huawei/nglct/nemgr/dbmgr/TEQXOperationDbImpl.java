/*
 * Routes batches of QX operations for a network element between the operations and the element's
 * database data, in either direction. Both public entry points resolve the element's bundle name
 * from its type, look up a mapping for each operation by command id and name through
 * TEQx2DBDescribeMgr, and pair each mapped operation with its mapping. processQxOperation then
 * gives each pair to a handler class loaded by name from the mapping or, when there is no class
 * name, to the general-configuration bean for the element and object type. Its boolean flag picks
 * the FromDB or ToDB handler method, and each return yields an OperationResult of 0 and an empty
 * string.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.moduleif.QXOperationDbIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.weblct.refactorframe.classloader.TEClassLoader;

import java.util.ArrayList;
import java.util.List;

public class TEQXOperationDbImpl implements QXOperationDbIF {

    /**
     * Command ids for which a missing mapping leaves the operation's fault code untouched;
     * contains compares the boxed cmdid by Integer equality, not by reference.
     */
    private static final List<Integer> NOT_VERIFY_QXCMD = new ArrayList<Integer>();

    static
    {
        // 无DB映射时不记录错误码的QX命令
        NOT_VERIFY_QXCMD.add(0x670F);
    }

    /**
     * 从网管DB引擎获取数据处理QX操作消息，供QX接口调用
     *
     * @param ne
     *            TENE
     * @param operationList
     *            List<Operation>
     * @return OperationResult
     */
    @Override
    public OperationResult processQxOperationFromDB(TENE ne, List<Operation> operationList) {
        // The bundle name is the key into the mapping registry; a null ne throws here before any
        // operation is looked up.
        String bundleName = TEGetNEDomainVersion.getInstance().getBundleName(ne.getNEType());
        List<QxOperationAndDbMapping> operAndMapingList = new ArrayList<QxOperationAndDbMapping>();

        for (int i = 0; i < operationList.size(); i++) {
            Operation oper = operationList.get(i);
            // Both id and name are passed: when several mappings share one id, the name picks
            // among them, otherwise the first registered one is used.
            QxOperation2DBMaping dbmapping = TEQx2DBDescribeMgr.getQxOperion2DBMaping(bundleName, oper.getCmdid(),
                    oper.getName());
            if (dbmapping != null) {

                QxOperationAndDbMapping mapping = new QxOperationAndDbMapping(oper, dbmapping);
                operAndMapingList.add(mapping);
            }
            else
            {
                // An operation with no mapping is left out of the batch; unless its id is listed
                // above, the constant 0x411105C7 is written in decimal text form as the code of
                // the first fault of its first output.
                if(!NOT_VERIFY_QXCMD.contains(oper.getCmdid()))
                {
                    //给QX记录错误码
                    if (oper.getOutput(0) != null)
                    {
                        oper.getOutput(0).getFault(0).setCode(String.valueOf(0x411105C7));
                    }
                    else
                    {
                        TELogFactory.getNormalLogger().info("oper.getOutput(0) is null!operartionid="+oper.getCmdid());
                    }
                }
            }
        }

        OperationResult result;
        // When no operation found a mapping, no handler runs and a result of 0 is built directly.
        if (!operAndMapingList.isEmpty()) {
            result = processQxOperation(ne, operAndMapingList, true);
        } else {
            result = new OperationResult(0, "");
        }
        return result;
    }

    /**
     * 处理QX操作消息，供QX接口调用
     *
     * @param ne
     *            TENE
     * @param operAndMapingList
     *            List<QxOperationAndDbMapping>
     * @param bFrom
     *            boolean
     * @return OperationResult
     */

    public OperationResult processQxOperation(TENE ne, List<QxOperationAndDbMapping> operAndMapingList, boolean bFrom) {
        TELogFactory.getNormalLogger().info("begin process qx operation to database!");
        // Pairs are handled one at a time in list order; a handler class that cannot be found,
        // accessed or instantiated is logged and skipped, and the loop goes on with the next pair.
        for (int i = 0; i < operAndMapingList.size(); i++) {
            String classmaping = operAndMapingList.get(i).mapping.getClassMapping();
            // 返回输出部分由具体的类去完成，把MAPPING等定义传过去
            if (classmaping != null) {
                try {
                    // A fresh handler instance is created for every pair from the trimmed class
                    // name, and the cast requires that class to implement TENEQxDbMgrInterface.
                    TENEQxDbMgrInterface binf = (TENEQxDbMgrInterface) TEClassLoader.getInstance()
                            .newInstance(classmaping.trim());
                    // A true flag calls the handler's processQxOperationFromDB and a false flag
                    // its processQxOperationToDB, with the same NE, operation and mapping.
                    if (bFrom) {
                        binf.processQxOperationFromDB(ne, operAndMapingList.get(i).oper, operAndMapingList.get(i).mapping);
                    } else {
                        binf.processQxOperationToDB(ne, operAndMapingList.get(i).oper, operAndMapingList.get(i).mapping);
                    }
                } catch (InstantiationException e) {
                    TELogFactory.getNormalLogger().error("", e);
                } catch (IllegalAccessException e) {
                    TELogFactory.getNormalLogger().error("", e);
                } catch (ClassNotFoundException e) {
                    TELogFactory.getNormalLogger().error("", e);
                }
            } else {
                // 处理单板的一般配置
                if (operAndMapingList.get(i).mapping.getQxGencfgMapping() != null) {
                    // With no class mapping, only a general-configuration mapping is served: the
                    // bean is looked up by NE id and the mapping's object type, and a missing
                    // mapping or bean leaves the pair unhandled without a log.
                    TEQXGenCfgDBBean genCfgDBBean = TEQXGenCfgDBMgr.getInstance().getDBBean(ne.getNEID(),
                            operAndMapingList.get(i).mapping.getQxGencfgMapping().getObjectType());
                    if (genCfgDBBean != null) {
                        if (bFrom) {
                            genCfgDBBean.processQxOperationFromDB(ne, operAndMapingList.get(i).oper,
                                    operAndMapingList.get(i).mapping);
                        } else {

                            genCfgDBBean.processQxOperationToDB(ne, operAndMapingList.get(i).oper,
                                    operAndMapingList.get(i).mapping);
                        }
                    }
                }
            }
        }
        TELogFactory.getNormalLogger().info("end process qx operation to database!");
        // The result does not carry any handler outcome; this method always builds it from 0 and
        // an empty string.
        OperationResult result = new OperationResult(0, "");
        return result;
    }

    /**
     * 获取该接口实现类的名称
     *
     * @return String
     */
    @Override
    public String getInterfaceName() {
        return TEQXOperationDbImpl.class.getName();
    }

    /**
     * 将网元实际的配置同步到网管DB,保存
     *
     * @param ne
     *            TENE
     * @param operationList
     *            List<Operation>
     * @return OperationResult
     */
    @Override
    public OperationResult processQxOperationToDB(TENE ne, List<Operation> operationList) {
        // A null or empty list returns at once, before the NE's bundle name is resolved.
        if(null == operationList || operationList.isEmpty())
        {
            OperationResult result = new OperationResult(0, "");
            return result;
        }

        try {
            String bundleName = TEGetNEDomainVersion.getInstance().getBundleName(ne.getNEType());
            List<QxOperationAndDbMapping> operAndMapingList = new ArrayList<QxOperationAndDbMapping>();

            // Unlike the read path, an operation without a mapping is skipped silently and no
            // fault code is written into it.
            for (int i = 0; i < operationList.size(); i++) {
                Operation oper = operationList.get(i);
                QxOperation2DBMaping dbmapping = TEQx2DBDescribeMgr.getQxOperion2DBMaping(bundleName, oper.getCmdid(),
                        oper.getName());
                if (dbmapping != null) {

                    QxOperationAndDbMapping mapping = new QxOperationAndDbMapping(oper, dbmapping);
                    operAndMapingList.add(mapping);
                }
            }

            OperationResult result;
            if (!operAndMapingList.isEmpty()) {
                result = processQxOperation(ne, operAndMapingList, false);
            } else {
                result = new OperationResult(0, "");
            }
            return result;
        }
        catch (Exception e)
        {
            // Any exception during lookup or handling is logged and answered with the same 0
            // result as a normal return.
            TELogFactory.getNormalLogger().error("processQxOperationToDB() fail!", e);
            OperationResult result = new OperationResult(0, "");
            return result;
        }
    }
}
